/*
 * Holds five Integer sport totals for a member, each bound by Gson to the JSON key of the same
 * name and marked @Expose so Gson builds that keep only exposed fields still read it.
 */
package com.evbero.showme.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberSportModel {
    /**
     * All five fields are Integer, so any key missing from the JSON stays null, and code that
     * unboxes one into an int, for example to add totals, must check for null first.
     */
    @SerializedName("growthValue")
    @Expose
    private Integer growthValue;
    @SerializedName("totalDay")
    @Expose
    private Integer totalDay;
    @SerializedName("consecutiveDay")
    @Expose
    private Integer consecutiveDay;
    @SerializedName("totalDuration")
    @Expose
    private Integer totalDuration;
    @SerializedName("totalCalorie")
    @Expose
    private Integer totalCalorie;

    public Integer getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(Integer growthValue) {
        this.growthValue = growthValue;
    }

    public Integer getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(Integer totalDay) {
        this.totalDay = totalDay;
    }

    public Integer getConsecutiveDay() {
        return consecutiveDay;
    }

    public void setConsecutiveDay(Integer consecutiveDay) {
        this.consecutiveDay = consecutiveDay;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public Integer getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(Integer totalCalorie) {
        this.totalCalorie = totalCalorie;
    }
}
