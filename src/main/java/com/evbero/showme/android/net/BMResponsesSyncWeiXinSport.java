/*
 * Mutable holder for the WeChat sport sync answer: BMResponsesBase's envelope fields, with data
 * typed as BMResponsesSyncWeiXinSportData.
 */
package com.evbero.showme.android.net;

/**
 * Answer to POST /api/member/Device/SyncWeiXinSport.
 */
public class BMResponsesSyncWeiXinSport {

    /**
     * Boxed and null when absent, so test for null before comparing with an int.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null when the answer has no payload, so check it before reading from it.
     */
    private BMResponsesSyncWeiXinSportData data;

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

    public BMResponsesSyncWeiXinSportData getData() {
        return data;
    }

    public void setData(BMResponsesSyncWeiXinSportData data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }
}
