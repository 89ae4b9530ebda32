/*
 * Device details inside a member device list response: a service UUID string, a numeric product id
 * and a thumbnail path, each bound to its JSON key by @SerializedName and exposed through plain
 * getters and setters.
 */
package com.evbero.showme.android.net;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BMResponsesMemberDeviceListDataDeviceInfo {

    @SerializedName("serviceUUID")
    @Expose
    private String serviceUUID;
    /**
     * Boxed Integer, so an absent or null value stays null instead of becoming 0, and code that
     * unboxes it must check for null first.
     */
    @SerializedName("wxiotAppProductId")
    @Expose
    private Integer wxiotAppProductId;
    /**
     * Holds only a relative path; no base URL is joined to it here.
     */
    @SerializedName("thumbnailRelativePath")
    @Expose
    private String thumbnailRelativePath;

    public String getServiceUUID() {
        return serviceUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public Integer getWxiotAppProductId() {
        return wxiotAppProductId;
    }

    public void setWxiotAppProductId(Integer wxiotAppProductId) {
        this.wxiotAppProductId = wxiotAppProductId;
    }

    public String getThumbnailRelativePath() {
        return thumbnailRelativePath;
    }

    public void setThumbnailRelativePath(String thumbnailRelativePath) {
        this.thumbnailRelativePath = thumbnailRelativePath;
    }
}
