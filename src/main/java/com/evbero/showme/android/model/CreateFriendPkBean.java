/*
 * Holds a friend PK room response: a status envelope, the room with its settings, status, times
 * and members, and per member the jump count, seconds used and a server-worded result. The
 * envelope and both nested types implement Serializable, so a room or a member can ride in an
 * Intent extra. Java serialization walks every field, so each value held at runtime must itself be
 * serializable, including the untyped exception and the member list. There is no logic, only
 * getters and setters.
 */
package com.evbero.showme.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Friend PK room as created by POST api/pk/PkRoom/CreateFriendPK.
 */
public class CreateFriendPkBean implements Serializable {

    private Integer errorNumber;

    private String errorMessage;

    private DataDTO data;

    /**
     * Declared Object; if it ever holds a non-serializable value, serializing the envelope throws
     * NotSerializableException, while null is fine.
     */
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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    /**
     * The room. Serializable because it travels in the "pkRoomInfo" extra.
     */
    public static class DataDTO implements Serializable {

        private String id;

        private String roomNo;

        private String name;

        /**
         * 1 a timed room (setTime seconds), 2 a counted one (setNum jumps).
         */
        private int roomType;

        /**
         * Read for roomType 1; for example 60 means a sixty-second room. Primitive, so 0 when
         * absent.
         */
        private int setTime;

        /**
         * Read for roomType 2; for example 100 means a hundred jumps. Primitive, so 0 when absent.
         */
        private int setNum;

        /**
         * 2 while the room is open, 3 once its time is over.
         */
        private int status;

        private String ownerId;

        /**
         * Kept as received text; nothing here parses it.
         */
        private String createtime;

        /**
         * When the room closes, "yyyy-MM-dd HH:mm:ss".
         */
        private String endTime;

        /**
         * The List interface is not Serializable itself, so the runtime list must be, such as an
         * ArrayList; otherwise writing this room throws NotSerializableException.
         */
        private List<PkMembersDTO> pkMembers;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        /**
         * Primitive, so an absent status reads as 0, which matches neither 2 nor 3.
         */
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        /**
         * Nothing here parses it; to get the time left, parse it with the stated pattern and
         * subtract now, for example an endTime of 10:05:00 read at 10:04:30 leaves 30 seconds.
         */
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        /**
         * Returns the stored list itself, not a copy; null when the payload has none.
         */
        public List<PkMembersDTO> getPkMembers() {
            return pkMembers;
        }

        public void setPkMembers(List<PkMembersDTO> pkMembers) {
            this.pkMembers = pkMembers;
        }

        /**
         * One member of a friend PK room. Serializable because it travels in the "myInfo" extra.
         */
        public static class PkMembersDTO implements Serializable {

            private String memberId;

            private String memberName;

            private String memberAvatarUrl;

            /**
             * 3 while the member is jumping in the room.
             */
            private int memberStatus;

            /**
             * Jumps made.
             */
            private int number;

            /**
             * Seconds used.
             */
            private int useTime;

            /**
             * The result as the server words it.
             */
            private String score;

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

            public String getMemberAvatarUrl() {
                return memberAvatarUrl;
            }

            public void setMemberAvatarUrl(String memberAvatarUrl) {
                this.memberAvatarUrl = memberAvatarUrl;
            }

            /**
             * Only 3 has a stated meaning; other values are passed through as received.
             */
            public int getMemberStatus() {
                return memberStatus;
            }

            public void setMemberStatus(int memberStatus) {
                this.memberStatus = memberStatus;
            }

            /**
             * With useTime this gives a rate, for example 120 jumps in 60 seconds is 2 per second;
             * check for a useTime of 0 before dividing, since int division by zero throws
             * ArithmeticException.
             */
            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getUseTime() {
                return useTime;
            }

            public void setUseTime(int useTime) {
                this.useTime = useTime;
            }

            /**
             * A String, so not for sums or sorting; number and useTime hold the raw values.
             */
            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
