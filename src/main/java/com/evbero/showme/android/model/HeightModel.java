package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/UpdateMember that changes the height (cm).
 */
public class HeightModel {

    private String id;

    /**
     * Centimetres as text, for example "175"; nothing here checks it is numeric.
     */
    private String height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
