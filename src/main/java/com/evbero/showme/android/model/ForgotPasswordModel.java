package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/ForgotPassword: a new password for the phone, proved by an SMS
 * code (the fields of RegisterModel).
 */
public class ForgotPasswordModel {

    private String mobilePhone;

    private String code;

    private String password;

    /**
     * Sent alongside password; nothing in this class checks that the two match.
     */
    private String confirmPassword;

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
}
