/*
 * Holds a response envelope whose data carries three boxed Integer values, with no logic, defaults
 * or checks. Nothing here enforces that minValue is at most avgValue and avgValue at most
 * maxValue; each is kept as received.
 */
package com.evbero.showme.android.model;

/**
 * Lowest, average and highest value (blood oxygen in %, or sleep in minutes).
 */
public class BloodOxygenTotalBean {

    /**
     * Boxed, so null when the response omits it.
     */
    private Integer errorNumber;

    private String errorMessage;

    private DataDTO data;

    /**
     * Untyped; whatever the response puts here is kept as it is.
     */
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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    /**
     * The three values.
     */
    public static class DataDTO {

        /**
         * Integer rather than int, so a missing value is null, not 0; assigning it to an int
         * without a check throws NullPointerException. The same holds for the two values below.
         */
        private Integer minValue;

        private Integer avgValue;

        private Integer maxValue;

        public Integer getMinValue() {
            return minValue;
        }

        public void setMinValue(Integer minValue) {
            this.minValue = minValue;
        }

        public Integer getAvgValue() {
            return avgValue;
        }

        public void setAvgValue(Integer avgValue) {
            this.avgValue = avgValue;
        }

        public Integer getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(Integer maxValue) {
            this.maxValue = maxValue;
        }
    }
}
