/*
 * Holds a jump-rope report as read from JSON: two summary counts kept as strings and a list of
 * per-entry records, each a BMResponsesJumpRopeDataForReportDataSportDatas. Each @SerializedName
 * names the Gson JSON key. A key missing from the payload leaves its field null, including the
 * list, so callers check before iterating.
 */
package com.evbero.showme.android.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BMResponsesJumpRopeDataForReportData {

    /**
     * Kept as the raw string the server sends; nothing here parses it or checks that it is
     * numeric.
     */
    @SerializedName("totalTimes")
    @Expose
    private String totalTimes;
    @SerializedName("maxTimes")
    @Expose
    private String maxTimes;
    @SerializedName("sportDatas")
    @Expose
    private List<BMResponsesJumpRopeDataForReportDataSportDatas> sportDatas;

    public String getTotalTimes() {
        return totalTimes;
    }

    public void setTotalTimes(String totalTimes) {
        this.totalTimes = totalTimes;
    }

    public String getMaxTimes() {
        return maxTimes;
    }

    public void setMaxTimes(String maxTimes) {
        this.maxTimes = maxTimes;
    }

    public List<BMResponsesJumpRopeDataForReportDataSportDatas> getSportDatas() {
        return sportDatas;
    }

    public void setSportDatas(List<BMResponsesJumpRopeDataForReportDataSportDatas> sportDatas) {
        this.sportDatas = sportDatas;
    }

}
