/*
 * Lists the member's PK rooms as DataDTO entries inside the response envelope. Each entry carries
 * the room's identity, its owner with nickname and avatar, time strings, and integer codes whose
 * meanings are given on DataDTO. Those codes are plain ints with no range checks, so a reader must
 * handle values outside the documented ones itself. Accessors read and write fields without
 * checks.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * The member's PK rooms (POST /api/pk/PkRoom/GetPKRoom).
 */
public class PkLogListBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Stays null until setData is called; getData returns this same list rather than a copy.
     */
    private List<DataDTO> data;

    private Object exception;

    public Integer getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(Integer errorNumber) {
        this.errorNumber = errorNumber;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    /**
     * One room; pkType 1 a random match, 2 a friend room; roomType 1 is timed, otherwise counted;
     * status 3 is finished.
     */
    public static class DataDTO {

        private String id;

        private String roomNo;

        private String name;

        /**
         * Primitive int, so 0 when unset, which matches neither 1 nor 2; a switch over it needs a
         * default branch.
         */
        private int pkType;

        /**
         * Under the rule on DataDTO, any value other than 1 counts as a counted room, so roomType
         * 2 and an unset roomType of 0 are treated alike.
         */
        private int roomType;

        private int setTime;

        private int setNum;

        /**
         * Only 3 is singled out as finished. status and statusName are set separately, so nothing
         * here keeps them consistent.
         */
        private int status;

        private String statusName;

        /**
         * A text id, so deciding whether the member owns a room means comparing it with equals
         * against the member's id.
         */
        private String ownerId;

        private String memNickName;

        private String memAvatarUrl;

        /**
         * Held as text in whatever format the response used, so comparing or sorting by time needs
         * parsing first.
         */
        private String createtime;

        /**
         * Text like createtime; it stays null until setEndTime is called.
         */
        private String endTime;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPkType() {
            return pkType;
        }

        public void setPkType(int pkType) {
            this.pkType = pkType;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }

        public String getMemNickName() {
            return memNickName;
        }

        public void setMemNickName(String memNickName) {
            this.memNickName = memNickName;
        }

        public String getMemAvatarUrl() {
            return memAvatarUrl;
        }

        public void setMemAvatarUrl(String memAvatarUrl) {
            this.memAvatarUrl = memAvatarUrl;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
