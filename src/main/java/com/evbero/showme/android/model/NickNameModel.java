/*
 * Carries the two fields of a nickname change, the member's id and the new nickname, both as text
 * and unchecked here.
 */
package com.evbero.showme.android.model;

/**
 * Body of POST /api/member/Member/UpdateMember that changes the nickname.
 */
public class NickNameModel {

    private String id;

    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
