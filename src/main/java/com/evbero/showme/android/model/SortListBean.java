/*
 * Holds a ranking answer: the error envelope around a DataDTO that pairs the member's own entry
 * with the ranked list. Both use the same Item2DTO type, with member id, nickname, avatar URL and
 * a count. No field holds a rank number, so a place can only come from an entry's position in
 * item2.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Ranking of jump-rope sessions; times is the ranked jump count.
 */
public class SortListBean {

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
     * item1 is the member's own entry, item2 the ranking list.
     */
    public static class DataDTO {

        /**
         * Same type as the list entries but held apart from them; null until set.
         */
        private Item2DTO item1;

        private List<Item2DTO> item2;

        public Item2DTO getItem1() {
            return item1;
        }

        public void setItem1(Item2DTO item1) {
            this.item1 = item1;
        }

        public List<Item2DTO> getItem2() {
            return item2;
        }

        public void setItem2(List<Item2DTO> item2) {
            this.item2 = item2;
        }

        /**
         * One ranked member.
         */
        public static class Item2DTO {

            /**
             * The only field that can match item1 to its row in item2, by equals on the string.
             */
            private String memberId;

            private String nickName;

            private String avatarUrl;

            /**
             * An int, so 0 when unset, which cannot be told apart from a real count of zero.
             */
            private int times;

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }
    }
}
