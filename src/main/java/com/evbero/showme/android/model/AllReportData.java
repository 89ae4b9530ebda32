/*
 * Holds one response envelope for an overall report: a data payload plus an error message, an
 * error number and an exception object, each with a plain getter and setter that neither checks
 * nor derives anything. The payload DataDTO carries the report's totals as given, with some counts
 * and times kept as strings and others as integers. Both classes implement Serializable, so an
 * instance can be written to an object stream or passed where Serializable is required.
 */
package com.evbero.showme.android.model;

import java.io.Serializable;

public class AllReportData implements Serializable {
    private DataDTO data;
    private String errorMessage;
    private Integer errorNumber;

    /**
     * Typed as Object, so any value may be stored here; if that value is not Serializable,
     * serializing the whole envelope fails.
     */
    private Object exception;

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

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

    /**
     * DataDTO must also be Serializable because the outer class holds it in a non-transient field;
     * serializing an AllReportData with a non-null data would otherwise throw
     * NotSerializableException.
     */
    public static class DataDTO implements  Serializable{

        private String timeDateInterval;
        private Integer totalDay;
        private String finishTimes;

        private Integer totalTimes;

        private String maxTimes;

        private Integer calories;

        private Integer durations;

        public String getTimeDateInterval() {
            return timeDateInterval;
        }

        public void setTimeDateInterval(String timeDateInterval) {
            this.timeDateInterval = timeDateInterval;
        }

        public Integer getTotalDay() {
            return totalDay;
        }

        public void setTotalDay(Integer totalDay) {
            this.totalDay = totalDay;
        }

        public String getFinishTimes() {
            return finishTimes;
        }

        public void setFinishTimes(String finishTimes) {
            this.finishTimes = finishTimes;
        }

        public Integer getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(Integer totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getMaxTimes() {
            return maxTimes;
        }

        public void setMaxTimes(String maxTimes) {
            this.maxTimes = maxTimes;
        }

        public Integer getCalories() {
            return calories;
        }

        public void setCalories(Integer calories) {
            this.calories = calories;
        }

        public Integer getDurations() {
            return durations;
        }

        public void setDurations(Integer durations) {
            this.durations = durations;
        }
    }
}
