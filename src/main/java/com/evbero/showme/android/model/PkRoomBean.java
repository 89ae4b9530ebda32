/*
 * Holds one PK room as decoded from JSON: Gson reads each @SerializedName key into its field, so
 * the room's settings, owner details and member records arrive in one object. Both the room and
 * its MemberDatasDTO entries implement Serializable, so a whole room, member list included, can go
 * through Java serialization. The getters and setters only read and write fields and add no checks
 * or conversions.
 */
package com.evbero.showme.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes it, and previously serialized rooms then fail to deserialize.
 */
public class PkRoomBean implements Serializable {

    /**
     * Gson matches on the annotation string, not on the field name. Fields and accessors can be
     * renamed freely, but each key string must stay exactly as the JSON spells it, capitals
     * included.
     */
    @SerializedName("Id")
    private String id;
    /**
     * When a key is missing, the int fields keep Java's default 0, so an absent value reads the
     * same as a real 0.
     */
    @SerializedName("SportCategoryId")
    private int sportCategoryId;
    @SerializedName("Name")
    private String name;
    @SerializedName("RoomNo")
    private String roomNo;
    /**
     * Gson binds through the field and its annotation, so the PKType spelling of the accessors has
     * no effect on decoding.
     */
    @SerializedName("PKType")
    private int pKType;
    @SerializedName("SetTime")
    private int setTime;
    @SerializedName("SetNum")
    private int setNum;
    @SerializedName("SetPKTime")
    private String setPKTime;
    /**
     * Both time values are kept as raw strings; nothing in this class parses or validates them.
     */
    @SerializedName("PKTime")
    private String pKTime;
    @SerializedName("Status")
    private int status;
    @SerializedName("OwnerId")
    private String ownerId;
    @SerializedName("OwnerNickName")
    private String ownerNickName;
    @SerializedName("OwnerAvatarUrl")
    private String ownerAvatarUrl;
    /**
     * Gson fills this in JSON array order. It stays null when the key is absent, so check it
     * before iterating.
     */
    @SerializedName("MemberDatas")
    private List<MemberDatasDTO> memberDatas;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSportCategoryId() {
        return sportCategoryId;
    }

    public void setSportCategoryId(int sportCategoryId) {
        this.sportCategoryId = sportCategoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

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

    public String getSetPKTime() {
        return setPKTime;
    }

    public void setSetPKTime(String setPKTime) {
        this.setPKTime = setPKTime;
    }

    public String getPKTime() {
        return pKTime;
    }

    public void setPKTime(String pKTime) {
        this.pKTime = pKTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public void setOwnerNickName(String ownerNickName) {
        this.ownerNickName = ownerNickName;
    }

    public String getOwnerAvatarUrl() {
        return ownerAvatarUrl;
    }

    public void setOwnerAvatarUrl(String ownerAvatarUrl) {
        this.ownerAvatarUrl = ownerAvatarUrl;
    }

    public List<MemberDatasDTO> getMemberDatas() {
        return memberDatas;
    }

    public void setMemberDatas(List<MemberDatasDTO> memberDatas) {
        this.memberDatas = memberDatas;
    }

    /**
     * Dumps every field on one line. The member list prints through List.toString, and
     * MemberDatasDTO does not override toString, so each member appears only as its class name and
     * hash code.
     */
    @Override
    public String toString() {
        return "{" +
                "id='" + id + '\'' +
                ", sportCategoryId=" + sportCategoryId +
                ", name='" + name + '\'' +
                ", roomNo='" + roomNo + '\'' +
                ", pKType=" + pKType +
                ", setTime=" + setTime +
                ", setNum=" + setNum +
                ", setPKTime='" + setPKTime + '\'' +
                ", pKTime='" + pKTime + '\'' +
                ", status=" + status +
                ", ownerId='" + ownerId + '\'' +
                ", ownerNickName='" + ownerNickName + '\'' +
                ", ownerAvatarUrl='" + ownerAvatarUrl + '\'' +
                ", memberDatas=" + memberDatas +
                '}';
    }

    /**
     * Must stay Serializable because it is reachable from memberDatas. Serializing a room with a
     * non-null member list would otherwise throw NotSerializableException.
     */
    public static class MemberDatasDTO implements Serializable {

        @SerializedName("MemberId")
        private String memberId;
        @SerializedName("MemberName")
        private String memberName;
        /**
         * The field and accessors copy this key's spelling, so getMemberAvatatUrl is the accessor
         * for this value.
         */
        @SerializedName("MemberAvatatUrl")
        private String memberAvatatUrl;
        @SerializedName("MemberType")
        private int memberType;
        @SerializedName("MemberStatus")
        private int memberStatus;
        @SerializedName("PKUseTime")
        private int pKUseTime;
        @SerializedName("PKSportNum")
        private int pKSportNum;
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

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public int getMemberStatus() {
            return memberStatus;
        }

        public void setMemberStatus(int memberStatus) {
            this.memberStatus = memberStatus;
        }

        public int getPKUseTime() {
            return pKUseTime;
        }

        public void setPKUseTime(int pKUseTime) {
            this.pKUseTime = pKUseTime;
        }

        public int getPKSportNum() {
            return pKSportNum;
        }

        public void setPKSportNum(int pKSportNum) {
            this.pKSportNum = pKSportNum;
        }

        public int getPKSportRanking() {
            return pKSportRanking;
        }

        public void setPKSportRanking(int pKSportRanking) {
            this.pKSportRanking = pKSportRanking;
        }


    }
}
