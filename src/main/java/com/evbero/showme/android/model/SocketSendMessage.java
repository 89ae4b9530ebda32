/*
 * Carries one member's room, status, count and time as a plain value object, filled through the
 * all-arguments constructor or the setters and printed by toString. It has no serialization
 * annotations, so any serializer that works from field names would use the capitalized names as
 * written.
 */
package com.evbero.showme.android.model;

public class SocketSendMessage {

    private String RoomId;
    private String MemberId;
    private int MemberStatus;
    private int PKSportNum;
    private int PKUseTime;

    public SocketSendMessage(){}

    /**
     * The parameters share the fields' names, so the this. prefix is what makes each assignment
     * reach the field rather than reassign the parameter.
     */
    public SocketSendMessage(String RoomId,String MemberId,int MemberStatus,int PKSportNum,int PKUseTime){
        this.RoomId = RoomId;
        this.MemberId = MemberId;
        this.MemberStatus = MemberStatus;
        this.PKSportNum = PKSportNum;
        this.PKUseTime = PKUseTime;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public int getMemberStatus() {
        return MemberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        MemberStatus = memberStatus;
    }

    public int getPKSportNum() {
        return PKSportNum;
    }

    public void setPKSportNum(int PKSportNum) {
        this.PKSportNum = PKSportNum;
    }

    /**
     * Despite "User" in its name, this pair reads and writes PKUseTime, the same field toString
     * prints.
     */
    public int getPKUserTime() {
        return PKUseTime;
    }

    public void setPKUserTime(int PKUserTime) {
        this.PKUseTime = PKUserTime;
    }

    @Override
    public String toString() {
        return "{" +
                "RoomId='" + RoomId + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", MemberStatus=" + MemberStatus +
                ", PKSportNum=" + PKSportNum +
                ", PKUseTime=" + PKUseTime +
                '}';
    }
}
