/*
 * Mutable holder for the upload answer: BMResponsesBase's envelope fields, with data as a list of
 * DataDTO entries that each hold one path.
 */
package com.evbero.showme.android.net;

import java.util.List;

/**
 * Answer to a file upload: where each uploaded file was stored.
 */
public class BMResponsesUploadData {

    /**
     * Boxed and null when absent, so test for null before comparing with an int.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * May be null or empty; check the size before reading get(0), which otherwise throws.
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
     * One stored file.
     */
    public static class DataDTO {

        /**
         * Null when the entry leaves it out; the text is kept exactly as given.
         */
        private String relativePath;

        public String getRelativePath() {
            return relativePath;
        }

        public void setRelativePath(String relativePath) {
            this.relativePath = relativePath;
        }
    }
}
