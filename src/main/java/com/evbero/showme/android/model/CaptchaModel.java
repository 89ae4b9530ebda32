package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/GetCaptcha. type 1 registers, 4 changes the bound phone.
 */
public class CaptchaModel {

    /**
     * A primitive int, so an unset type is sent as 0, which is neither 1 nor 4.
     */
    private int type;

    private String mobilePhone;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
