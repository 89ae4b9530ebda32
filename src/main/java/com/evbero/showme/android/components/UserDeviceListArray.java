/*
 * Serializable holder for one device's display and status data: a name, an image given both as a
 * resource id and as a path, a text state, several numeric ids and status codes, a device code and
 * a connection flag. The constructor sets every field, and each field has a plain getter and
 * setter, so instances are mutable.
 */
package com.evbero.showme.android.components;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields makes earlier serialized instances unreadable.
 */
public class UserDeviceListArray implements Serializable {

    private String name;
    private int imageId;
    private String imagePath;
    private String state;
    private String deviceCode;
    private int id;
    private int wxiotAppProductId;

    private int status;
    private int wechatIotStatus;
    private String wxiLinkIMSDKId;
    private boolean connectFlag;

    public void setName(String name) {
        this.name = name;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWxiotAppProductId(int wxiotAppProductId) {
        this.wxiotAppProductId = wxiotAppProductId;
    }

    public void setWechatIotStatus(int wechatIotStatus) {
        this.wechatIotStatus = wechatIotStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWxiLinkIMSDKId(String wxiLinkIMSDKId) {
        this.wxiLinkIMSDKId = wxiLinkIMSDKId;
    }

    /**
     * isConnectFlag and getConnectFlag both return the same connectFlag field.
     */
    public boolean isConnectFlag() {
        return connectFlag;
    }

    public void setConnectFlag(boolean connectFlag) {
        this.connectFlag = connectFlag;
    }

    /**
     * The arguments are positional, and four ints sit together (id, wxiotAppProductId, status,
     * wechatIotStatus), so swapping any of them still compiles but stores the wrong values.
     */
    public UserDeviceListArray(String name, int imageId, String imagePath, String state, String deviceCode, int id, int wxiotAppProductId, int status, int wechatIotStatus, String wxiLinkIMSDKId, boolean connectFlag) {
        this.name = name;
        this.imageId = imageId;
        this.imagePath = imagePath;
        this.state = state;
        this.deviceCode = deviceCode;
        this.id = id;
        this.wxiotAppProductId = wxiotAppProductId;
        this.status = status;
        this.wechatIotStatus = wechatIotStatus;
        this.wxiLinkIMSDKId = wxiLinkIMSDKId;
        this.connectFlag = connectFlag;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getState() {
        return state;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getId() {
        return id;
    }

    public int getWxiotAppProductId() {
        return wxiotAppProductId;
    }

    public int getStatus() {
        return status;
    }

    public int getWechatIotStatus() {
        return wechatIotStatus;
    }

    public String getWxiLinkIMSDKId() {
        return wxiLinkIMSDKId;
    }

    public  boolean getConnectFlag(){
        return connectFlag;
    }
}
