package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Device/UnBind: the id of the member's device entry.
 */
public class UnBindModel {

    /**
     * Boxed Integer, so it stays null until setId is called.
     */
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
