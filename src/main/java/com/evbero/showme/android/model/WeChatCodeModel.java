package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/RegistByWeChatCode: the code WeChat returned.
 */
public class WeChatCodeModel {

    private String authCode;

    /**
     * The field name is the key sent in the body, so renaming it changes the request.
     */
    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
