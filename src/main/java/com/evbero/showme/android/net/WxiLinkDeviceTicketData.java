/*
 * Wraps the single device ticket string returned by the server, under the same JSON key as the
 * other device link classes. It stays null when the key is absent.
 */
package com.evbero.showme.android.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WxiLinkDeviceTicketData {

    /**
     * wxiLinkDeviceTicket : 服务端缓存设备ticket code
     */

    @SerializedName("wxiLinkDeviceTicket")
    @Expose
    private String wxiLinkDeviceTicket;

    public String getWxiLinkDeviceTicket() {
        return wxiLinkDeviceTicket;
    }

    public void setWxiLinkDeviceTicket(String wxiLinkDeviceTicket) {
        this.wxiLinkDeviceTicket = wxiLinkDeviceTicket;
    }
}
