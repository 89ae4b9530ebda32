package com.evbero.showme.android.model.event;

/**
 * Posted by the WeChat entry screen with the auth code of a "bind" request.
 */
public class EventBind {

    private String code;

    /**
     * Stored as given; nothing here checks it for null.
     */
    public EventBind(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
