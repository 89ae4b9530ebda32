/*
 * Holds one grip reading, with counts, time, calorie and power kept as strings and the percentage
 * as an int. Three constructors fill different subsets of fields, and the rest stay null or 0
 * until set. Both six-argument constructors share the first four arguments; the type of the last
 * argument decides which one runs. The fifth String argument is gripPower in one and startTime in
 * the other, so argument order matters.
 */
package com.evbero.showme.android.model.event;

public class GripEventBean {
    private int status;
    private String gripNumber;
    private String gripTime;
    private String gripCalorie;
    private String gripPower;
    //百分比
    private int gripPercentage;

    private String startTime;
    private String endTime;

    public GripEventBean() {

    }

    /**
     * Leaves startTime and endTime null and gripPercentage at 0.
     */
    public GripEventBean(int status, String gripNumber, String gripTime, String gripCalorie, String gripPower) {
        this.status = status;
        this.gripNumber = gripNumber;
        this.gripTime = gripTime;
        this.gripCalorie = gripCalorie;
        this.gripPower = gripPower;
    }

    public GripEventBean(int status, String gripNumber, String gripTime, String gripCalorie, String gripPower, int gripPercentage) {
        this.status = status;
        this.gripNumber = gripNumber;
        this.gripTime = gripTime;
        this.gripCalorie = gripCalorie;
        this.gripPower = gripPower;
        this.gripPercentage = gripPercentage;
    }


    /**
     * Chosen over the percentage constructor because its last argument is a String, not an int;
     * here the fifth argument becomes startTime, and gripPower stays null.
     */
    public GripEventBean(int status, String gripNumber, String gripTime, String gripCalorie, String startTime, String endTime) {
        this.status = status;
        this.gripNumber = gripNumber;
        this.gripTime = gripTime;
        this.gripCalorie = gripCalorie;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getGripPercentage() {
        return gripPercentage;
    }

    public void setGripPercentage(int gripPercentage) {
        this.gripPercentage = gripPercentage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGripNumber() {
        return gripNumber;
    }

    public void setGripNumber(String gripNumber) {
        this.gripNumber = gripNumber;
    }

    public String getGripTime() {
        return gripTime;
    }

    public void setGripTime(String gripTime) {
        this.gripTime = gripTime;
    }

    public String getGripCalorie() {
        return gripCalorie;
    }

    public void setGripCalorie(String gripCalorie) {
        this.gripCalorie = gripCalorie;
    }

    public String getGripPower() {
        return gripPower;
    }

    public void setGripPower(String gripPower) {
        this.gripPower = gripPower;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
