/*
 * Describes a firmware offer: the envelope plus one DataDTO with a version label, a forced-update
 * flag, release notes and the package download address. Accessors store and return values
 * unchanged. Splitting the notes and comparing versions are left to the reader.
 */
package com.evbero.showme.android.model;

/**
 * Latest firmware for a device (POST /api/device/Device/GetOtaPackage).
 */
public class OtaVersionBean {

    private Integer errorNumber;

    private String errorMessage;

    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    /**
     * The firmware package.
     */
    public static class DataDTO {

        /**
         * Held as text, so comparing two versions needs parsing; a plain string comparison puts
         * 1.10 before 1.9.
         */
        private String versionNo;

        /**
         * 1 when the update is mandatory.
         */
        private int forceUpdate;

        /**
         * Release notes, lines separated by "|".
         */
        private String content;

        private String packageUrl;

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        /**
         * Returns the raw int. Any value other than 1, including 0 when the field was never set,
         * means the update is not mandatory.
         */
        public int getForceUpdate() {
            return forceUpdate;
        }

        public void setForceUpdate(int forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        /**
         * String.split takes a regular expression, so splitting these notes on the bar needs "\\|"
         * or Pattern.quote; split("|") breaks the text between every character.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPackageUrl() {
            return packageUrl;
        }

        public void setPackageUrl(String packageUrl) {
            this.packageUrl = packageUrl;
        }
    }
}
