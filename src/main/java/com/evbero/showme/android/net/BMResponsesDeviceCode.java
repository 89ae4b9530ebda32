/*
 * Mutable holder for the device-code answer, with the same four fields and types as
 * BMResponsesBase; the code arrives as the text in data.
 */
package com.evbero.showme.android.net;

/**
 * Answer to POST /api/member/Device/GetDeviceCode: the broadcast code the device is to use.
 */
public class BMResponsesDeviceCode {

    /**
     * Boxed, so null when absent; test for null before comparing with an int.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null when the answer carries no code, so check it before use.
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
