/*
 * Holds a per-period report used for either heart rate or blood oxygen, in the shared envelope of
 * error number, message, data list and exception. Each DataDTO row is one chart bar with a period
 * label and the lowest, mean and highest value for that period. The bean does not record which
 * measure it carries, so the caller must know which request produced it.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Heart-rate or blood-oxygen report by period, one row per bar.
 */
public class WatchRateReportBean {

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
     * One period.
     */
    public static class DataDTO {

        private String timeDate;

        private int minValue;

        /**
         * An int, so the mean arrives as a whole number, for example 72 rather than 72.4. The bean
         * does not check that minValue ≤ avgValue ≤ maxValue.
         */
        private int avgValue;

        private int maxValue;

        public String getTimeDate() {
            return timeDate;
        }

        public void setTimeDate(String timeDate) {
            this.timeDate = timeDate;
        }

        public int getMinValue() {
            return minValue;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public int getAvgValue() {
            return avgValue;
        }

        public void setAvgValue(int avgValue) {
            this.avgValue = avgValue;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }
    }
}
