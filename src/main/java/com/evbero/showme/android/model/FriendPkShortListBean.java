/*
 * Holds a PK room's ranking as a flat list: data is the List of DataDTO directly, with no page
 * wrapper, and each DataDTO carries one member's name, avatar, score, time, count, calories, rank
 * and pace. Its fields match FinishRandomPkBean's PkMembersDTO plus score, but the classes are
 * unrelated types, so rows from one cannot be passed where the other is expected.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Ranking of a PK room (POST /api/pk/PkRoom/GetPKRoomRanking).
 */
public class FriendPkShortListBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null unless set; code that iterates it must guard against that.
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
     * One member's result in the room.
     */
    public static class DataDTO {

        private String memberId;

        private String memberName;

        private String memberAvatarUrl;

        /**
         * Kept as a String here, while GripGameSortBean's score is an int, so the two are not
         * interchangeable without parsing.
         */
        private String score;

        /**
         * This field and the next two are primitive ints, so an absent value reads 0 rather than
         * null.
         */
        private int useTime;

        private int number;

        private int calories;

        /**
         * Primitive int rank; 0 when never set.
         */
        private int pkSportRanking;

        /**
         * Kept as received text, with no conversion here.
         */
        private String pace;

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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getCalories() {
            return calories;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public int getPkSportRanking() {
            return pkSportRanking;
        }

        public void setPkSportRanking(int pkSportRanking) {
            this.pkSportRanking = pkSportRanking;
        }

        public String getPace() {
            return pace;
        }

        public void setPace(String pace) {
            this.pace = pace;
        }
    }
}
