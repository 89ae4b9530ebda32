/*
 * Maps an overall wrist report response in the exception, data, errorNumber and errorMessage
 * envelope. Its DataDTO holds peak and total figures, a time interval, calories and durations.
 * Every getter returns the stored value as is, except getTotalPower, which turns null into 0.
 */
package com.evbero.showme.android.model;

public class WristAllReport {

    private Object exception;
    private DataDTO data;
    private Integer errorNumber;
    private String errorMessage;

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

    public static class DataDTO {

        private Integer maxRpm;
        /**
         * This is a String while totalTimes is an Integer, so the two cannot be compared without
         * parsing this one first.
         */
        private String finishTimes;
        private Integer totalTimes;
        private Integer maxPower;
        private Integer totalPower;
        /**
         * Kept as raw text, since nothing here splits or parses it into dates.
         */
        private String timeDateInterval;
        private Integer calories;
        /**
         * Boxed like the other numbers, so reading it into an int without a null check throws when
         * it was never set.
         */
        private Integer durations;

        public Integer getMaxRpm() {
            return maxRpm;
        }

        public void setMaxRpm(Integer maxRpm) {
            this.maxRpm = maxRpm;
        }

        public Integer getTotalTimes() {
            return totalTimes;
        }

        public void setTotalTimes(Integer totalTimes) {
            this.totalTimes = totalTimes;
        }

        public Integer getMaxPower() {
            return maxPower;
        }

        public void setMaxPower(Integer maxPower) {
            this.maxPower = maxPower;
        }

        public Integer getTotalPower() {
            // Maps null to 0 so callers can unbox it without a null check. For example, a report
            // with no totalPower gives 0 here while getMaxPower returns null. Setting null still
            // stores null.
            return totalPower == null ?0:totalPower;
        }

        public void setTotalPower(Integer totalPower) {
            this.totalPower = totalPower;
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
