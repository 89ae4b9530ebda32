/*
 * Carries the login request fields as a plain bean. loginType decides which fields matter: a
 * caller sets it and then fills either the phone number and password or the two WeChat ids.
 */
package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/Login. loginType 1 logs in by phone and password, 2 by WeChat.
 */
public class LoginModel {

    /**
     * A primitive int, so a model built without calling setLoginType holds 0, which matches
     * neither of the two documented login types.
     */
    private int loginType;

    private String phoneNumber;

    private String password;

    private String weChatOpenId;

    private String weChatUnionId;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWeChatOpenId() {
        return weChatOpenId;
    }

    public void setWeChatOpenId(String weChatOpenId) {
        this.weChatOpenId = weChatOpenId;
    }

    public String getWeChatUnionId() {
        return weChatUnionId;
    }

    public void setWeChatUnionId(String weChatUnionId) {
        this.weChatUnionId = weChatUnionId;
    }
}
