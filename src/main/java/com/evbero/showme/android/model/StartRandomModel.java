/*
 * Holds the answer to starting a random match: the error envelope with data as one plain string.
 * Since data is a string rather than an object, any structure in it is left to the caller.
 */
package com.evbero.showme.android.model;

/**
 * Answer to POST /api/pk/PkRoom/StartRandomPK; the match itself arrives over the PK hub.
 */
public class StartRandomModel {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null when the answer has no data.
     */
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }
}
