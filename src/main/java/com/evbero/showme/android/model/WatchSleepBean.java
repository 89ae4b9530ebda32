/*
 * Holds one day of step and sleep history read from the watch: a date split into year, month and
 * day, the minutes between samples, and two separate lists that share that date and interval. Step
 * samples carry an hour, a minute, and values for steps, calorie and distance. Sleep samples carry
 * an hour, a minute and a sleep_status code. The field names are the parser's keys, so the
 * underscored names must stay as they are.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Step and sleep history of one day from the watch (keys of the Starmax parser).
 */
public class WatchSleepBean {

    private int year;

    private int month;

    private int day;

    /**
     * Minutes between samples.
     */
    private int interval;

    /**
     * Each list is filled on its own, so one can be null or empty while the other holds data.
     * Readers must check both before use.
     */
    private List<StepListDTO> step_list;

    private List<SleepListDTO> sleep_list;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public List<StepListDTO> getStep_list() {
        return step_list;
    }

    public void setStep_list(List<StepListDTO> step_list) {
        this.step_list = step_list;
    }

    public List<SleepListDTO> getSleep_list() {
        return sleep_list;
    }

    public void setSleep_list(List<SleepListDTO> sleep_list) {
        this.sleep_list = sleep_list;
    }

    /**
     * One step sample.
     */
    public static class StepListDTO {

        private int hour;

        private int minute;

        private int steps;

        private int calorie;

        /**
         * Stored as a raw int with no unit conversion here. The steps, calorie and distance of one
         * sample are not checked against each other.
         */
        private int distance;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSteps() {
            return steps;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        public int getCalorie() {
            return calorie;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }

    /**
     * One sleep sample.
     */
    public static class SleepListDTO {

        private int hour;

        private int minute;

        /**
         * An int code passed through as read. The bean maps it to no label.
         */
        private int sleep_status;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSleep_status() {
            return sleep_status;
        }

        public void setSleep_status(int sleep_status) {
            this.sleep_status = sleep_status;
        }
    }
}
