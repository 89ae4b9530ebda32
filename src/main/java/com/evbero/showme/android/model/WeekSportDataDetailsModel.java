package com.evbero.showme.android.model;

/**
 * One day of the weekly sport summary.
 */
public class WeekSportDataDetailsModel {

    /**
     * 1 when the member did sport that day.
     */
    private int isSport;

    /**
     * A missing value reads as 0, the same as no sport.
     */
    public int getIsSport() {
        return isSport;
    }

    public void setIsSport(int isSport) {
        this.isSport = isSport;
    }
}
