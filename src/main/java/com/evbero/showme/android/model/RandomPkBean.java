/*
 * Models a PK room read from the hub payload. Gson's @SerializedName maps each Pascal-case key to
 * a camel-case field, so the Java names can change freely but the annotation strings must match
 * the wire. The room holds its match settings and a list of MemberDatasDTO, each with a member's
 * identity, live count and ranking. MemberDatasDTO also implements Serializable, because writing
 * the room with Java serialization writes every element of that list too.
 */
package com.evbero.showme.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A PK room as the hub sends it in "PKRoomData" (Pascal-case keys, as in PkRoomBean). Serializable
 * because it travels in extras.
 */
public class RandomPkBean implements Serializable {

    @SerializedName("Id")
    private String id;

    @SerializedName("RoomNo")
    private String roomNo;

    /**
     * 1 a timed match (SetTime seconds), 2 a counted one (SetNum jumps).
     */
    @SerializedName("PKType")
    private int pKType;

    /**
     * A key missing from the payload leaves these int settings at 0.
     */
    @SerializedName("SetTime")
    private int setTime;

    @SerializedName("SetNum")
    private int setNum;

    /**
     * Null when the payload has no MemberDatas key; getMemberDatas returns this same list, not a
     * copy.
     */
    @SerializedName("MemberDatas")
    private List<MemberDatasDTO> memberDatas;

    /**
     * The accessors spell PK in capitals while the field starts with a lower-case p; Gson reads
     * and writes the field itself, so the accessor names play no part in the mapping.
     */
    public int getPKType() {
        return pKType;
    }

    public void setPKType(int pKType) {
        this.pKType = pKType;
    }

    public int getSetTime() {
        return setTime;
    }

    public void setSetTime(int setTime) {
        this.setTime = setTime;
    }

    public int getSetNum() {
        return setNum;
    }

    public void setSetNum(int setNum) {
        this.setNum = setNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public List<MemberDatasDTO> getMemberDatas() {
        return memberDatas;
    }

    public void setMemberDatas(List<MemberDatasDTO> memberDatas) {
        this.memberDatas = memberDatas;
    }

    /**
     * One member of the room with the live count.
     */
    public static class MemberDatasDTO implements Serializable {

        @SerializedName("MemberId")
        private String memberId;

        @SerializedName("MemberName")
        private String memberName;

        /**
         * The key is spelled this way on the wire, as in PkRoomBean.
         */
        @SerializedName("MemberAvatatUrl")
        private String memberAvatatUrl;

        /**
         * Jumps so far.
         */
        @SerializedName("PKSportNum")
        private int number;

        /**
         * 0 while the match runs.
         */
        @SerializedName("PKSportRanking")
        private int pKSportRanking;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberAvatatUrl() {
            return memberAvatatUrl;
        }

        public void setMemberAvatatUrl(String memberAvatatUrl) {
            this.memberAvatatUrl = memberAvatatUrl;
        }

        /**
         * Returns the PKSportNum value, whose Java name differs from its key, so tracing it means
         * searching for number rather than PKSportNum.
         */
        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getPKSportRanking() {
            return pKSportRanking;
        }

        public void setPKSportRanking(int pKSportRanking) {
            this.pKSportRanking = pKSportRanking;
        }
    }
}
