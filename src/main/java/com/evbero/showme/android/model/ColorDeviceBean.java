/*
 * Holds a response envelope whose data is a list of entries rather than a single object, each
 * entry pairing an int id with two URL strings, one for an image and one for a hex file. Only
 * getters and setters, with no checks or defaults.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Screen images for a DIY rope (GET /api/device/ColorDevice/GetColorDevices).
 */
public class ColorDeviceBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null, not empty, when the payload omits it; getData returns this list itself, so changes a
     * caller makes show up in this bean.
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
     * One image and its firmware hex file.
     */
    public static class DataDTO {

        /**
         * Primitive, so an entry without an id reads as 0.
         */
        private int id;

        private String imagerUrl;

        /**
         * Stored as received; nothing here checks that it is a valid URL.
         */
        private String hexFileUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImagerUrl() {
            return imagerUrl;
        }

        public void setImagerUrl(String imagerUrl) {
            this.imagerUrl = imagerUrl;
        }

        public String getHexFileUrl() {
            return hexFileUrl;
        }

        public void setHexFileUrl(String hexFileUrl) {
            this.hexFileUrl = hexFileUrl;
        }
    }
}
