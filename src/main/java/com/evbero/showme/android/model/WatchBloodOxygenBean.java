/*
 * Holds one day of blood-oxygen samples read from the watch: the date as separate year, month and
 * day ints, the sampling interval, and a list of samples. Each sample carries an hour, a minute
 * and a reading. The field names are the parser's keys, so the underscored spellings must stay as
 * they are. Nothing here validates a reading or its time.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Blood-oxygen history of one day from the watch (keys of the Starmax parser).
 */
public class WatchBloodOxygenBean {

    private int year;

    private int month;

    private int day;

    /**
     * Minutes between samples.
     */
    private int interval;

    /**
     * Each sample carries its own hour and minute, so its time does not depend on its position in
     * the list. With interval 5, a full day would hold 288 samples (24 × 60 / 5).
     */
    private List<BloodOxygenListDTO> blood_oxygen_list;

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

    public List<BloodOxygenListDTO> getBlood_oxygen_list() {
        return blood_oxygen_list;
    }

    public void setBlood_oxygen_list(List<BloodOxygenListDTO> blood_oxygen_list) {
        this.blood_oxygen_list = blood_oxygen_list;
    }

    /**
     * One sample.
     */
    public static class BloodOxygenListDTO {

        private int hour;

        private int minute;

        private int blood_oxygen;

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

        public int getBlood_oxygen() {
            return blood_oxygen;
        }

        public void setBlood_oxygen(int blood_oxygen) {
            this.blood_oxygen = blood_oxygen;
        }
    }
}
