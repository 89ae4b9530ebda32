/*
 * Holds the fields of a registration request: phone number, code, the password entered twice and a
 * channel id. It checks nothing itself, so password and confirmPassword are stored as given even
 * when they differ.
 */
package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/Register.
 */
public class RegisterModel {

    private String mobilePhone;

    private String code;

    private String password;

    private String confirmPassword;

    /**
     * An int, so an unset channel reads 0 rather than null.
     */
    private int channelId;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}
