package com.evbero.showme.android.model;

/**
 * Result the H5 curve game reports with "gameFinish": start and end in milliseconds, and the
 * score.
 */
public class GameBean {

    /**
     * Milliseconds, paired with overTime; for example, 5000 and 65000 give a 60000 ms, one-minute
     * game.
     */
    private long startTime;

    private long overTime;

    private String score;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
