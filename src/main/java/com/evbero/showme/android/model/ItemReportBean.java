/*
 * Holds a chart report as a List with one DataDTO per period, each giving a label, the period's
 * date span, the charted value and several totals. Every numeric field is a boxed Integer, so a
 * field absent for one kind of report stays null rather than 0 and must be checked before
 * unboxing.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Report rows by day, week, month or year, one per bar of the chart.
 */
public class ItemReportBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * One row per bar; null unless set.
     */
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
     * One period of the report.
     */
    public static class DataDTO {

        /**
         * Label of the period.
         */
        private String timeDate;

        /**
         * The period's dates, "start-end" or a single date.
         */
        private String timeDateInterval;

        /**
         * The charted value.
         */
        private Integer value;

        /**
         * Summing across rows, e.g. calories 120, null and 80, needs the null skipped to give 200;
         * plain unboxing throws at the second row.
         */
        private Integer calories;

        private Integer times;

        private Integer number;

        private Integer maxRpm;

        private Integer maxPower;

        /**
         * Two separate fields, durations and duration, each with its own getter; reading the one
         * that was never set yields null rather than an error.
         */
        private Integer durations;

        private Integer duration;

        public String getTimeDate() {
            return timeDate;
        }

        public void setTimeDate(String timeDate) {
            this.timeDate = timeDate;
        }

        /**
         * Returns the raw text; nothing here splits it into start and end.
         */
        public String getTimeDateInterval() {
            return timeDateInterval;
        }

        public void setTimeDateInterval(String timeDateInterval) {
            this.timeDateInterval = timeDateInterval;
        }

        /**
         * Returns the boxed value; calling intValue() on it throws NullPointerException when the
         * period has no value.
         */
        public Integer getValue() {
            return value;
        }

        public void setValue(Integer value) {
            this.value = value;
        }

        public Integer getCalories() {
            return calories;
        }

        public void setCalories(Integer calories) {
            this.calories = calories;
        }

        public Integer getTimes() {
            return times;
        }

        public void setTimes(Integer times) {
            this.times = times;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public Integer getMaxRpm() {
            return maxRpm;
        }

        public void setMaxRpm(Integer maxRpm) {
            this.maxRpm = maxRpm;
        }

        public Integer getMaxPower() {
            return maxPower;
        }

        public void setMaxPower(Integer maxPower) {
            this.maxPower = maxPower;
        }

        public Integer getDurations() {
            return durations;
        }

        public void setDurations(Integer durations) {
            this.durations = durations;
        }

        public Integer getDuration() {
            return duration;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }
    }
}
