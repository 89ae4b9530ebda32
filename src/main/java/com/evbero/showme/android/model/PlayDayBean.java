package com.evbero.showme.android.model;

import java.io.Serializable;

/**
 * One day cell of a calendar strip, as built by Utils.getMonthDay. Serializable because a chosen-
 * day list travels in the "chooseDay" extra.
 */
public class PlayDayBean implements Serializable {

    /**
     * The whole date, yyyy-MM-dd.
     */
    private String allData;

    /**
     * Day of month shown in the cell.
     */
    private String day;

    /**
     * Month label, shown where the month changes.
     */
    private String month;

    /**
     * Weekday label.
     */
    private String week;

    /**
     * Whether the member has picked this day.
     */
    private boolean choose;

    /**
     * Fields are Strings and a boolean, all serializable. A new field of another type must be
     * serializable or transient, or the "chooseDay" extra cannot be written.
     */
    public String getAllData() {
        return allData;
    }

    public void setAllData(String allData) {
        this.allData = allData;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * A new cell starts unpicked, since the field defaults to false.
     */
    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
