/*
 * Mutable holder for the login and refresh answers: the BMResponsesBase envelope fields, with data
 * as a nested DataDTO of token and lifetime.
 */
package com.evbero.showme.android.net;

/**
 * Answer to login and token refresh: the token and its lifetime.
 */
public class BMResponsesLogin {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null when the answer has no payload, so check it before calling getToken.
     */
    private DataDTO data;

    private Object exception;

    public Integer getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(Integer errorNumber) {
        this.errorNumber = errorNumber;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    /**
     * The token; expires is its lifetime in seconds.
     */
    public static class DataDTO {

        private String token;

        /**
         * A long, so turning seconds into milliseconds cannot overflow: expires 7200 times 1000
         * gives 7,200,000, which added to System.currentTimeMillis() gives the expiry instant.
         */
        private long expires;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getExpires() {
            return expires;
        }

        public void setExpires(long expires) {
            this.expires = expires;
        }
    }
}
