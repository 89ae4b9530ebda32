/*
 * Holds the figures of one wheel game session in a mutable bean: a count, three added amounts,
 * start and end times as Long values, and a game time as an Integer.
 */
package com.evbero.showme.android.model;

public class WheelGameBean {

    private Integer count;
    private Integer addHxNum;
    private Integer addSmNum;
    private Integer addZtNum;
    /**
     * Boxed, so it stays null until set, and unboxing an unset value into a long throws a
     * NullPointerException.
     */
    private Long startTime;
    private Long endTime;
    /**
     * Kept separately, since nothing here derives it from startTime and endTime, so the two can
     * disagree.
     */
    private Integer gameTime;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getAddHxNum() {
        return addHxNum;
    }

    public void setAddHxNum(Integer addHxNum) {
        this.addHxNum = addHxNum;
    }

    public Integer getAddSmNum() {
        return addSmNum;
    }

    public void setAddSmNum(Integer addSmNum) {
        this.addSmNum = addSmNum;
    }

    public Integer getAddZtNum() {
        return addZtNum;
    }

    public void setAddZtNum(Integer addZtNum) {
        this.addZtNum = addZtNum;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getGameTime() {
        return gameTime;
    }

    public void setGameTime(Integer gameTime) {
        this.gameTime = gameTime;
    }
}
