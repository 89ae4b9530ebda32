/*
 * Models a PK room's detail response. Its DataDTO holds a list of MembersDTO results, each with a
 * member id, name, avatar, time used and sport count. Nothing here ranks the members or picks a
 * winner, and the list keeps whatever order setMembers received. Accessors read or write fields
 * directly, and getMembers returns the stored list itself.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * A room PK with its members (GET api/pk/Room/GetPKRoomInfo).
 */
public class PkDetailBean {

    /**
     * Boxed, so it reads as null when unset.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null until setData is called, so guard it before reaching the member list.
     */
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
     * The room.
     */
    public static class DataDTO {

        private List<MembersDTO> members;

        public List<MembersDTO> getMembers() {
            return members;
        }

        public void setMembers(List<MembersDTO> members) {
            this.members = members;
        }

        /**
         * One member's result.
         */
        public static class MembersDTO {

            /**
             * A text id, so finding a given member's row in the list needs equals rather than ==.
             */
            private String memberId;

            private String memberName;

            private String memberAvatarUrl;

            /**
             * A primitive int with no unit stated here. When unset it reads as 0, which cannot be
             * told from a member who used no time.
             */
            private int pkUseTime;

            /**
             * Also a primitive int, so a member with no count set reads as 0.
             */
            private int pkSportNum;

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

            public int getPkUseTime() {
                return pkUseTime;
            }

            public void setPkUseTime(int pkUseTime) {
                this.pkUseTime = pkUseTime;
            }

            public int getPkSportNum() {
                return pkSportNum;
            }

            public void setPkSportNum(int pkSportNum) {
                this.pkSportNum = pkSportNum;
            }
        }
    }
}
