/*
 * Holds a grip report response envelope: a payload plus an error message, an error number and an
 * exception object, each with a plain getter and setter. The payload carries a time interval
 * string, calories, durations, finish times and total times, all stored and returned unchanged.
 * Unlike AllReportData, neither class is Serializable.
 */
package com.evbero.showme.android.model;

public class GripAllReport {

    private DataDTO data;
    private String errorMessage;
    private Integer errorNumber;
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
     * Carries five of the seven fields of GripDataBean.DataDTO and AllReportData.DataDTO, lacking
     * totalDay and maxTimes, so the types are not interchangeable and moving values between them
     * means copying field by field.
     */
    public static class DataDTO {

        private String timeDateInterval;
        private Integer calories;
        private Integer durations;
        /**
         * finishTimes is a String while totalTimes is an Integer, so comparing the two needs a
         * conversion.
         */
        private String finishTimes;
        private Integer totalTimes;

        public Integer getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(Integer totalTimes) {
            this.totalTimes = totalTimes;
        }

        public String getTimeDateInterval() {
            return timeDateInterval;
        }

        public void setTimeDateInterval(String timeDateInterval) {
            this.timeDateInterval = timeDateInterval;
        }

        public Integer getCalories() {
            return calories;
        }

        public void setCalories(Integer calories) {
            this.calories = calories;
        }

        public String getFinishTimes() {
            return finishTimes;
        }

        public void setFinishTimes(String finishTimes) {
            this.finishTimes = finishTimes;
        }

        public Integer getDurations() {
            return durations;
        }

        public void setDurations(Integer durations) {
            this.durations = durations;
        }
    }
}
