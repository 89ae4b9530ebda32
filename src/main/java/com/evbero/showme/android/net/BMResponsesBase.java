package com.evbero.showme.android.net;

/**
 * The plain API envelope: errorNumber 0 means success (401 an expired token), and data is the
 * payload as text (a count, an id, a room code or a URL).
 */
public class BMResponsesBase {

    /**
     * Boxed, so it is null when the field is missing; check for null before comparing with 0 or
     * 401.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Always text: a count or id must be parsed by the caller, and may be null.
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
