/*
 * WeChat-related link data of a member device: an integer status plus two strings for the device
 * ticket and IMSDK id, using the same JSON keys as BMResponsesSyncWeiXinSportData.
 */
package com.evbero.showme.android.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BMResponsesMemberDeviceListDataWechatIot {

    /**
     * Primitive int, so a missing "status" key leaves 0, which can't be told apart from a real 0;
     * the two string fields stay null instead.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("wxiLinkDeviceTicket")
    @Expose
    private String wxiLinkDeviceTicket;
    @SerializedName("wxiLinkIMSDKId")
    @Expose
    private String wxiLinkIMSDKId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getWxiLinkDeviceTicket() {
        return wxiLinkDeviceTicket;
    }

    public void setWxiLinkDeviceTicket(String wxiLinkDeviceTicket) {
        this.wxiLinkDeviceTicket = wxiLinkDeviceTicket;
    }

    public String getWxiLinkIMSDKId() {
        return wxiLinkIMSDKId;
    }

    public void setWxiLinkIMSDKId(String wxiLinkIMSDKId) {
        this.wxiLinkIMSDKId = wxiLinkIMSDKId;
    }
}
