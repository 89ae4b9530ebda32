/*
 * Holds a grip data response envelope: a payload, an error number, an error message and an
 * exception object, each with a plain getter and setter. The payload holds a time interval, total
 * days, finish times, total times, maximum times, calories and durations, all stored and returned
 * unchanged. Neither class implements Serializable.
 */
package com.evbero.showme.android.model;

public class GripDataBean {

    private DataDTO data;
    private Integer errorNumber;
    /**
     * Typed as Object, unlike the String errorMessage of the other envelopes, so callers must
     * check its type or call toString, and calling toString on a null value throws
     * NullPointerException.
     */
    private Object errorMessage;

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

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Has the same field names and types as AllReportData.DataDTO but is a separate,
     * non-Serializable class, so one cannot be assigned to the other.
     */
    public static class DataDTO {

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
