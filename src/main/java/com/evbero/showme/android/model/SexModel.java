package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/UpdateMember that changes the sex (1 male, 2 female).
 */
public class SexModel {

    private String id;

    private int sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Stored as given. The unset default, 0, is neither 1 nor 2.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }
}
