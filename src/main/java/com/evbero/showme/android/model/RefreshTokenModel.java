/*
 * Wraps the refresh token for the token refresh request; its one field stays null until
 * setRefreshToken is called.
 */
package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/RefreshToken.
 */
public class RefreshTokenModel {

    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
