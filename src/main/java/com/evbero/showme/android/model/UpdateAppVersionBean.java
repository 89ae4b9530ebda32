/*
 * Wraps the app versions newer than the running one in the shared envelope of error number,
 * message, data list and exception. Only the nested DataDTO is Serializable, so a single version
 * row can go into an extra while the outer bean cannot. Each row carries the version text, the
 * description, the package address and a forceUpdate flag. The bean holds no logic of its own.
 */
package com.evbero.showme.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * App versions newer than the running one (POST /api/application/Version/UpdateVersion).
 */
public class UpdateAppVersionBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null until set. The order is kept as sent, and the bean does not pick a newest entry itself.
     */
    private List<DataDTO> data;

    private Object exception;

    public Integer getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(Integer errorNumber) {
        this.errorNumber = errorNumber;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    /**
     * One version. Serializable because it travels in the "updateInfo" extra.
     */
    public static class DataDTO implements Serializable {

        /**
         * Version text as sent. The bean does no comparison against the running version.
         */
        private String lastVersion;

        private String updateDesc;

        /**
         * 1 when the update is mandatory.
         */
        private int forceUpdate;

        private String lastPackageUrl;

        public String getLastVersion() {
            return lastVersion;
        }

        public void setLastVersion(String lastVersion) {
            this.lastVersion = lastVersion;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public String getLastPackageUrl() {
            return lastPackageUrl;
        }

        public void setLastPackageUrl(String lastPackageUrl) {
            this.lastPackageUrl = lastPackageUrl;
        }
    }
}
