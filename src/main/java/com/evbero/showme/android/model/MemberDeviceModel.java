/*
 * Carries one device record (an Integer id, a read UUID, a Bluetooth name and a device code)
 * through plain getters and setters, with Gson annotations tying each field to a JSON key.
 */
package com.evbero.showme.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户绑定的设备信息实体类
 */
public class MemberDeviceModel {
    @SerializedName("deviceId")
    @Expose
    private Integer deviceId;
    @SerializedName("readUUID")
    @Expose
    private String readUUID;

    @SerializedName("bluetoothName")
    @Expose
    private String bluetoothName;
    @SerializedName("deviceCode")
    @Expose
    private String deviceCode;

    public Integer getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    public String getReadUUID() {
        return readUUID;
    }

    public void setReadUUID(String readUUID) {
        this.readUUID = readUUID;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
