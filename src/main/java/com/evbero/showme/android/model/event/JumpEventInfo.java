package com.evbero.showme.android.model.event;

/**
 * Live (status 1) or final (status 2) jump-rope figures from the rope. Times are seconds; the
 * final event also carries the session's start and end time.
 */
public class JumpEventInfo {

    private int status;

    private int num;

    private int time;

    private int calorie;

    private String startTime;

    private String endTime;

    /**
     * Live form: startTime and endTime stay null.
     */
    public JumpEventInfo(int status, int num, int time, int calorie) {
        this.status = status;
        this.num = num;
        this.time = time;
        this.calorie = calorie;
    }

    /**
     * Final form: the four figures go through the other constructor first, then the session start
     * and end times are set.
     */
    public JumpEventInfo(int status, int num, int time, int calorie, String startTime, String endTime) {
        this(status, num, time, calorie);
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public int getNum() {
        return num;
    }

    public int getTime() {
        return time;
    }

    public int getCalorie() {
        return calorie;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
