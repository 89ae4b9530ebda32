/*
 * Holds the weighings for the weight chart in the shared envelope of error number, message, data
 * list and exception. Each DataDTO row pairs the time a weighing was taken with its value.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Weighings for the weight chart (POST /api/health/WeightRelated/GetReportTotalDataByDates).
 */
public class WeightChartBean {

    private Integer errorNumber;

    private String errorMessage;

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
     * One weighing.
     */
    public static class DataDTO {

        /**
         * Kept as the string the reply sent. The bean parses no date from it, so any sorting or
         * date handling happens in the caller.
         */
        private String detectionTime;

        /**
         * An int, with no unit or scale stated in the bean.
         */
        private int value;

        public String getDetectionTime() {
            return detectionTime;
        }

        public void setDetectionTime(String detectionTime) {
            this.detectionTime = detectionTime;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
