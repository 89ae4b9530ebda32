/*
 * Three identifier strings returned when registering with a WeChat code, each mapped to its own
 * JSON key. The class only stores values and does no checks.
 */
package com.evbero.showme.android.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BMResponsesRegistByWeChatCodeData {

    /**
     * The three keys differ and are mapped one to one; renaming a field without its annotation
     * would change the key Gson looks for.
     */
    @SerializedName("wxOpenOpenId")
    @Expose
    private String wxOpenOpenId;
    @SerializedName("wxmpOpenId")
    @Expose
    private String wxmpOpenId;
    @SerializedName("wxUnionId")
    @Expose
    private String wxUnionId;

    public String getWxOpenOpenId() {
        return wxOpenOpenId;
    }

    public void setWxOpenOpenId(String wxOpenOpenId) {
        this.wxOpenOpenId = wxOpenOpenId;
    }

    public String getWxmpOpenId() {
        return wxmpOpenId;
    }

    public void setWxmpOpenId(String wxmpOpenId) {
        this.wxmpOpenId = wxmpOpenId;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }
}
