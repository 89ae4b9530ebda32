/*
 * Holds one parsed response: a status envelope of error number, message and untyped exception,
 * around data that pairs a count with the medal list. Every member is a plain getter or setter
 * with no defaults or checks, so fields missing from the payload stay null, or 0 for item1.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Medals of one sport for its home card (POST
 * /api/member/MemberAchieve/GetMemberAchieveAchieves_V2).
 */
public class AchieveAchievesBean {

    /**
     * Boxed, so it may be null; unboxing it to int without a check throws NullPointerException.
     */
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
     * item1 counts medals not yet seen, item2 lists the medals.
     */
    public static class DataDTO {

        /**
         * A primitive, so an absent value reads as 0, the same as no unseen medals.
         */
        private int item1;

        /**
         * No empty default: null when the list is absent, so check it before iterating.
         */
        private List<Item2DTO> item2;

        public int getItem1() {
            return item1;
        }

        public void setItem1(int item1) {
            this.item1 = item1;
        }

        public List<Item2DTO> getItem2() {
            return item2;
        }

        public void setItem2(List<Item2DTO> item2) {
            this.item2 = item2;
        }

        /**
         * One medal.
         */
        public static class Item2DTO {

            /**
             * HTML text.
             */
            private String statusName;

            private String icon;

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
