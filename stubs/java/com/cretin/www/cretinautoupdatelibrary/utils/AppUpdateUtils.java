/* Stand-in for cretin AutoUpdateProject (com.github.MZCretin:AutoUpdateProject, not served): only the members this app calls. */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.app.Application;

import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Keeps the update settings and sets up FileDownloader with the given connection creator, which the
 * app's own update screen then uses for its download.
 */
public class AppUpdateUtils {
    private static final AppUpdateUtils INSTANCE = new AppUpdateUtils();
    private static Application sContext;
    private static UpdateConfig sUpdateConfig;

    private AppUpdateUtils() {
    }

    public static AppUpdateUtils getInstance() {
        return INSTANCE;
    }

    public static void init(Application context, UpdateConfig config) {
        sContext = context;
        sUpdateConfig = config;
        FileDownloader.setupOnApplicationOnCreate(context)
                .connectionCreator(config.getCustomDownloadConnectionCreator())
                .commit();
    }

    public static Application getContext() {
        return sContext;
    }

    public UpdateConfig getUpdateConfig() {
        return sUpdateConfig == null ? new UpdateConfig() : sUpdateConfig;
    }

    /**
     * Cancels the library's own download. That download is never started here: the app's update
     * screen (the custom activity) runs its own FileDownloader task and pauses it itself.
     */
    public void cancelTask() {
    }
}
