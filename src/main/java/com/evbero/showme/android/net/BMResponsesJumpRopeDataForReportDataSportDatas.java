/*
 * One entry of the report's sportDatas list: a date string and a count string, both stored exactly
 * as received with no parsing or validation, and null when the key is absent.
 */
package com.evbero.showme.android.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BMResponsesJumpRopeDataForReportDataSportDatas {

    @SerializedName("timeDate")
    @Expose
    private String timeDate;
    @SerializedName("times")
    @Expose
    private String times;

    public String getTimeDate() {
        return timeDate;
    }

    public void setTimeDate(String timeDate) {
        this.timeDate = timeDate;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

}
