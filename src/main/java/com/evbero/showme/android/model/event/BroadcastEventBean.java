/*
 * Holds one decoded device broadcast as mostly pass-through fields, with two getters that reshape
 * on read: getMacCode pads the stored MAC code to 16 characters, and getPower turns a
 * four-character binary power code into a single digit. Neither field has a default, so setMacCode
 * and setPower must run before those getters. toString shows the raw power and leaves out macCode,
 * calorie, bleCode, bleId and deviceHashCode.
 */
package com.evbero.showme.android.model.event;

/**
 * Event payload for a device broadcast. bleCode and bleId start with fixed defaults, so a bean
 * built without setters still carries them; status starts as "", the "rope gone" state that the
 * scan's clearing event carries and the screens read.
 */
public class BroadcastEventBean {
    private String broadcastString;
    private String macCode;
    private String power;
    private String status = "";
    private String model;
    private int targetNum;
    private int targetTime;
    private int calorie;
    private int jumpNum;
    private int jumpTime;
    private String bleCode = "SL18";
    private String bleId = "01db8dd333f945a48d0167f1cdfec754";

    private int deviceHashCode;


    public BroadcastEventBean() {

    }

    public BroadcastEventBean(String broadcastString) {
        this.broadcastString = broadcastString;
    }

    public String getBroadcastString() {
        return broadcastString;
    }

    public void setBroadcastString(String broadcastString) {
        this.broadcastString = broadcastString;
    }

    /**
     * Appends "0" until the value is 16 characters long and writes the result back into the field,
     * so the padding happens once and later calls return it unchanged; for example "A1B2C3D4E5F6"
     * (12 characters) becomes "A1B2C3D4E5F60000". Longer values are returned as they are, and a
     * null value throws NullPointerException on length().
     */
    public String getMacCode() {
        //macCode 有可能不足16位
        while (macCode.length() < 16) {
            macCode = macCode + "0";
        }
        return macCode;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    /**
     * Each code from "0000" to "0100" maps to its binary value as one digit, so "0011" gives "3";
     * anything else, such as "0101" or "", gives an empty string. A null power throws
     * NullPointerException, because a switch on a null String does.
     */
    public String getPower() {
        switch (power) {
            case "0000":
                return "0";

            case "0001":
                return "1";

            case "0010":
                return "2";
            case "0011":
                return "3";

            case "0100":
                return "4";
        }
        return "";
    }

    public int getDeviceHashCode() {
        return deviceHashCode;
    }

    public void setDeviceHashCode(int deviceHashCode) {
        this.deviceHashCode = deviceHashCode;
    }

    public String getBleCode() {
        return bleCode;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setBleCode(String bleCode) {
        this.bleCode = bleCode;
    }

    public String getBleId() {
        return bleId;
    }

    public void setBleId(String bleId) {
        this.bleId = bleId;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getStatus() {
        // Returns "" in place of null, so callers get "" even after setStatus(null).
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }

    public int getTargetTime() {
        return targetTime;
    }

    public void setTargetTime(int targetTime) {
        this.targetTime = targetTime;
    }

    public int getJumpNum() {
        return jumpNum;
    }

    public void setJumpNum(int jumpNum) {
        this.jumpNum = jumpNum;
    }

    public int getJumpTime() {
        return jumpTime;
    }

    public void setJumpTime(int jumpTime) {
        this.jumpTime = jumpTime;
    }

    @Override
    public String toString() {
        return "BroadcastEventBean{" +
                "power='" + power + '\'' +
                ", status='" + status + '\'' +
                ", model='" + model + '\'' +
                ", targetNum=" + targetNum +
                ", targetTime=" + targetTime +
                ", jumpNum=" + jumpNum +
                ", jumpTime=" + jumpTime +
                ", broadcastString='" + broadcastString + '\'' +
                '}';
    }
}
