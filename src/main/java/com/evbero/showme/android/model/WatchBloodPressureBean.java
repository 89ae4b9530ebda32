/*
 * Holds one day of blood-pressure samples read from the watch: year, month and day as separate
 * ints, the sampling interval, and a list of samples. Each sample pairs an hour and minute with
 * the two readings ss and fz. The field names are the parser's keys, so the underscored list name
 * and the short ss and fz must stay as they are. Nothing here checks that a reading is in range.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Blood-pressure history of one day from the watch (keys of the Starmax parser); ss systolic, fz
 * diastolic.
 */
public class WatchBloodPressureBean {

    private int year;

    private int month;

    private int day;

    /**
     * Minutes between samples.
     */
    private int interval;

    private List<BloodPressureListDTO> blood_pressure_list;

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

    public List<BloodPressureListDTO> getBlood_pressure_list() {
        return blood_pressure_list;
    }

    public void setBlood_pressure_list(List<BloodPressureListDTO> blood_pressure_list) {
        this.blood_pressure_list = blood_pressure_list;
    }

    /**
     * One sample.
     */
    public static class BloodPressureListDTO {

        private int hour;

        private int minute;

        /**
         * Kept in its own field apart from fz. The bean never checks that ss is the larger, and a
         * sample the parser left unfilled reads 0 for both.
         */
        private int ss;

        private int fz;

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

        public int getSs() {
            return ss;
        }

        public void setSs(int ss) {
            this.ss = ss;
        }

        public int getFz() {
            return fz;
        }

        public void setFz(int fz) {
            this.fz = fz;
        }
    }
}
