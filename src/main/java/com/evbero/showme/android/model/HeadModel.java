/*
 * Request body that pairs a member id with a new avatar URL and carries only these two fields.
 */
package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/UpdateMember that changes the avatar.
 */
public class HeadModel {

    private String id;

    private String avatarUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
