package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Device/SyncWeiXinSport: the id of the member's device entry.
 */
public class SyncWeiXinSportModel {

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
