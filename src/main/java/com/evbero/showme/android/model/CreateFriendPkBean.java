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

        private List<PkMembersDTO> pkMembers;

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
             * 3 when the member has finished.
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

            public int getMemberStatus() {
                return memberStatus;
            }

            public void setMemberStatus(int memberStatus) {
                this.memberStatus = memberStatus;
            }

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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
