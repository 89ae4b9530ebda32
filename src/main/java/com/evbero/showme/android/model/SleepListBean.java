package com.evbero.showme.android.model;

/**
 * A run of sleep samples of one type, each sample ten minutes, for the sleep bar chart.
 */
public class SleepListBean {

    private String startTime;

    private String endTime;

    /**
     * 1 deep, 2 light, 3 awake, 4 low oxygen.
     */
    private int type;

    /**
     * Number of samples in the run.
     */
    private int count;

    /**
     * There are no setters, so a run is fixed once built; build a new one to change it.
     */
    public SleepListBean(String startTime, String endTime, int type, int count) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
        this.count = count;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }

    /**
     * Samples are ten minutes each, so count 9 spans 90 minutes.
     */
    public int getCount() {
        return count;
    }

    /**
     * The type as the chart names it.
     */
    public String getTypeStr() {
        switch (type) {
            case 1:
                return "深睡";
            case 2:
                return "浅睡";
            case 3:
                return "清醒";
            case 4:
                return "低氧";
            // Any other type, 0 included, gets the generic sleep label instead of failing.
            default:
                return "睡眠";
        }
    }
}
