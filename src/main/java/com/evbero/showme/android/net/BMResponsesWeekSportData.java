/*
 * Weekly sport summary read from JSON: three boxed totals plus a list of per-day detail records of
 * type WeekSportDataDetailsModel. Getters and setters only pass values through, and the getters
 * are ordered differently from the field declarations.
 */
package com.evbero.showme.android.net;

import com.evbero.showme.android.model.WeekSportDataDetailsModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BMResponsesWeekSportData {

    /**
     * Integer rather than int, so each of the three totals is null when the server leaves it out;
     * unboxing one without a check throws NullPointerException.
     */
    @SerializedName("consecutiveDay")
    @Expose
    private Integer consecutiveDay;
    @SerializedName("totalCalorie")
    @Expose
    private Integer totalCalorie;
    @SerializedName("totalDay")
    @Expose
    private Integer totalDay;
    /**
     * Elements are WeekSportDataDetailsModel from the model package. The list is null, not empty,
     * when the key is absent.
     */
    @SerializedName("weekSportDataDetails")
    @Expose
    private List<WeekSportDataDetailsModel> weekSportDataDetails;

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

    public Integer getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(Integer totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public List<WeekSportDataDetailsModel> getWeekSportDataDetails() {
        return weekSportDataDetails;
    }

    public void setWeekSportDataDetails(List<WeekSportDataDetailsModel> weekSportDataDetails) {
        this.weekSportDataDetails = weekSportDataDetails;
    }


}
