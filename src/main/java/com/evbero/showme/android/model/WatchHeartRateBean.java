/*
 * Holds one day of heart-rate samples from the watch: year, month and day as separate ints, the
 * minutes between samples, and a list of samples. Each sample gives an hour, a minute and a
 * heart_rate reading. The field names are the parser's keys, which is why the underscored spelling
 * stays.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Heart-rate history of one day from the watch (keys of the Starmax parser).
 */
public class WatchHeartRateBean {

    private int year;

    private int month;

    private int day;

    /**
     * Minutes between samples.
     */
    private int interval;

    /**
     * Null until filled. Each entry keeps its own hour and minute, so with interval 10, a reading
     * at 8:00 is followed by one at 8:10 only if none was skipped.
     */
    private List<HeartRateListDTO> heart_rate_list;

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

    public List<HeartRateListDTO> getHeart_rate_list() {
        return heart_rate_list;
    }

    public void setHeart_rate_list(List<HeartRateListDTO> heart_rate_list) {
        this.heart_rate_list = heart_rate_list;
    }

    /**
     * One sample.
     */
    public static class HeartRateListDTO {

        private int hour;

        private int minute;

        private int heart_rate;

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

        public int getHeart_rate() {
            return heart_rate;
        }

        public void setHeart_rate(int heart_rate) {
            this.heart_rate = heart_rate;
        }
    }
}
