/*
 * Holds one day's sport totals: the outer object carries the error fields, and data nests a
 * DataDTO with the day's duration, finish count and calories.
 */
package com.evbero.showme.android.model;

/**
 * Totals of today's sport (GET /api/sportreport/Report/GetSportDataByDate).
 */
public class DayReportData {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Stays null unless set, so check it before reading any total.
     */
    private DataDTO data;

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
     * Today's totals; durations are seconds.
     */
    public static class DataDTO {

        /**
         * Seconds, so 3725 becomes 1 h 2 min 5 s: 3725 / 3600 = 1 hour, (3725 % 3600) / 60 = 2
         * minutes, and 3725 % 60 = 5 seconds.
         */
        private Integer durations;

        /**
         * Kept as a String while the other totals are Integer, so it must be parsed before any
         * arithmetic.
         */
        private String finishTimes;

        private Integer calories;

        public Integer getDurations() {
            return durations;
        }

        public void setDurations(Integer durations) {
            this.durations = durations;
        }

        public String getFinishTimes() {
            return finishTimes;
        }

        public void setFinishTimes(String finishTimes) {
            this.finishTimes = finishTimes;
        }

        public Integer getCalories() {
            return calories;
        }

        public void setCalories(Integer calories) {
            this.calories = calories;
        }
    }
}
