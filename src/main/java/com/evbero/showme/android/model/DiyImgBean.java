/*
 * Carries the result of turning an uploaded image into firmware: beside the error fields, data
 * wraps a single DataDTO whose only field is the address of the generated hex file.
 */
package com.evbero.showme.android.model;

/**
 * Answer to POST /api/member/ColorDevice/Create: the firmware hex file made from the uploaded
 * image.
 */
public class DiyImgBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null unless set; the hex file address is reachable only through it.
     */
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
     * The hex file.
     */
    public static class DataDTO {

        /**
         * A plain URL string; nothing here checks or downloads it.
         */
        private String hexFileUrl;

        public String getHexFileUrl() {
            return hexFileUrl;
        }

        public void setHexFileUrl(String hexFileUrl) {
            this.hexFileUrl = hexFileUrl;
        }
    }
}
