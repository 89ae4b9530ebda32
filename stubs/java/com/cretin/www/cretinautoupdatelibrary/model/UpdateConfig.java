/* Stand-in for cretin AutoUpdateProject (com.github.MZCretin:AutoUpdateProject, not served): only the members this app calls. */
package com.cretin.www.cretinautoupdatelibrary.model;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.Map;

/** The update settings the app gives at init; each setter returns this. */
public class UpdateConfig {
    private boolean debug;
    private boolean showNotification = true;
    private int notificationIconRes;
    private int uiThemeType;
    private Map<String, Object> requestHeaders;
    private Map<String, Object> requestParams;
    private boolean autoDownloadBackground;
    private Class<?> customActivityClass;
    private boolean needFileMD5Check;
    private FileDownloadHelper.ConnectionCreator customDownloadConnectionCreator;

    public UpdateConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public UpdateConfig setNotificationIconRes(int notificationIconRes) {
        this.notificationIconRes = notificationIconRes;
        return this;
    }

    public int getNotificationIconRes() {
        return notificationIconRes;
    }

    public UpdateConfig setUiThemeType(int uiThemeType) {
        this.uiThemeType = uiThemeType;
        return this;
    }

    public int getUiThemeType() {
        return uiThemeType;
    }

    public UpdateConfig setRequestHeaders(Map<String, Object> requestHeaders) {
        this.requestHeaders = requestHeaders;
        return this;
    }

    public Map<String, Object> getRequestHeaders() {
        return requestHeaders;
    }

    public UpdateConfig setRequestParams(Map<String, Object> requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public Map<String, Object> getRequestParams() {
        return requestParams;
    }

    public UpdateConfig setAutoDownloadBackground(boolean autoDownloadBackground) {
        this.autoDownloadBackground = autoDownloadBackground;
        return this;
    }

    public boolean isAutoDownloadBackground() {
        return autoDownloadBackground;
    }

    public UpdateConfig setCustomActivityClass(Class<?> customActivityClass) {
        this.customActivityClass = customActivityClass;
        return this;
    }

    public Class<?> getCustomActivityClass() {
        return customActivityClass;
    }

    public UpdateConfig setNeedFileMD5Check(boolean needFileMD5Check) {
        this.needFileMD5Check = needFileMD5Check;
        return this;
    }

    public boolean isNeedFileMD5Check() {
        return needFileMD5Check;
    }

    public UpdateConfig setCustomDownloadConnectionCreator(FileDownloadHelper.ConnectionCreator creator) {
        this.customDownloadConnectionCreator = creator;
        return this;
    }

    public FileDownloadHelper.ConnectionCreator getCustomDownloadConnectionCreator() {
        return customDownloadConnectionCreator;
    }
}
