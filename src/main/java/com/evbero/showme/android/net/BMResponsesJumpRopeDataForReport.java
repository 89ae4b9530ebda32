/*
 * Mutable holder for the jump-rope report answer: the envelope fields of BMResponsesBase with data
 * typed as BMResponsesJumpRopeDataForReportData.
 */
package com.evbero.showme.android.net;

/**
 * Jump-rope report (GET /api/sportreport/Report/GetJumpRopeReportData).
 */
public class BMResponsesJumpRopeDataForReport {

    /**
     * Boxed, so null when absent; unboxing it in an int comparison then throws a
     * NullPointerException.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null when the answer carries no report, so check it before reading from it.
     */
    private BMResponsesJumpRopeDataForReportData data;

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

    public BMResponsesJumpRopeDataForReportData getData() {
        return data;
    }

    public void setData(BMResponsesJumpRopeDataForReportData data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }
}
