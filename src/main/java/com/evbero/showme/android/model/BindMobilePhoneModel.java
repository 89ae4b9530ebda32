/*
 * Carries a mobile phone number and a code as two plain string properties; nothing here checks
 * their format, emptiness or null.
 */
package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/BindMobilePhone.
 */
public class BindMobilePhoneModel {

    private String mobilePhone;

    private String code;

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
}
