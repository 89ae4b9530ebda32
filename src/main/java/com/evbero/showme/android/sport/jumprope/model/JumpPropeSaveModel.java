/*
 * Holds one finished jump-rope session as plain fields, each with a getter and setter, to be sent
 * as a JSON body. Nothing here checks or derives a value: whatever the caller sets is what gets
 * written.
 */
package com.evbero.showme.android.sport.jumprope.model;

/**
 * Body of POST /api/sport/Sport/CreateJumpRope: one finished jump-rope session. Getters are what
 * the JSON converter writes.
 */
public class JumpPropeSaveModel {

    /**
     * Primitive fields cannot be unset, so any number left unset is sent as 0.
     */
    private int categoryId;

    private String deviceId;

    private String deviceCode;

    /**
     * Seconds.
     */
    private int duration;

    private int calories;

    /**
     * Jumps per minute, as text.
     */
    private String pace;

    /**
     * Times are plain text, so the caller chooses a format the server accepts; no parsing happens
     * here.
     */
    private String startTime;

    private String endTime;

    private int times;

    /**
     * 1 free, 2 timed, 3 counted, 6 AI camera.
     */
    private int type;

    /**
     * targetDuration, actualDuration and duration are three separate fields. None is computed from
     * another, so the caller must set each.
     */
    private int targetDuration;

    private int actualDuration;

    private int targetTimes;

    private String provinceName;

    /**
     * With no location set, latitude and longitude both go out as 0.0 rather than being left out.
     */
    private double latitude;

    private double longitude;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Takes the value as is; nothing stops a negative number of seconds.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public String getPace() {
        return pace;
    }

    /**
     * Text rather than a number, so formatting the rate, and any rounding, is left to the caller.
     */
    public void setPace(String pace) {
        this.pace = pace;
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

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; a value outside the listed modes is sent unchanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getTargetDuration() {
        return targetDuration;
    }

    public void setTargetDuration(int targetDuration) {
        this.targetDuration = targetDuration;
    }

    public int getActualDuration() {
        return actualDuration;
    }

    public void setActualDuration(int actualDuration) {
        this.actualDuration = actualDuration;
    }

    public int getTargetTimes() {
        return targetTimes;
    }

    public void setTargetTimes(int targetTimes) {
        this.targetTimes = targetTimes;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
