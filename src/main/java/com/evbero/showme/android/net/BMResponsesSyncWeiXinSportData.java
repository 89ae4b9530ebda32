/*
 * Carries the two device link strings returned by a sport-data sync call. They use the same keys
 * as BMResponsesMemberDeviceListDataWechatIot, but there is no status field, and either string is
 * null when its key is missing.
 */
package com.evbero.showme.android.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BMResponsesSyncWeiXinSportData {

    /**
     * wxiLinkDeviceTicket : 服务端缓存设备ticket code
     * wxiLinkIMSDKId : 服务端缓存设备IMSDK ID
     */

    @SerializedName("wxiLinkDeviceTicket")
    @Expose
    private String wxiLinkDeviceTicket;
    @SerializedName("wxiLinkIMSDKId")
    @Expose
    private String wxiLinkIMSDKId;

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
