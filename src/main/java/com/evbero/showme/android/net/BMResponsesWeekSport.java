/*
 * Mutable holder for this week's sport answer: BMResponsesBase's envelope fields, with data typed
 * as BMResponsesWeekSportData.
 */
package com.evbero.showme.android.net;

/**
 * This week's sport summary (GET /api/sportreport/Report/GetWeekSportData).
 */
public class BMResponsesWeekSport {

    /**
     * Boxed and null when absent, so test for null before comparing with an int.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null when the answer has no payload, so check it before reading from it.
     */
    private BMResponsesWeekSportData data;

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

    public BMResponsesWeekSportData getData() {
        return data;
    }

    public void setData(BMResponsesWeekSportData data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }
}
