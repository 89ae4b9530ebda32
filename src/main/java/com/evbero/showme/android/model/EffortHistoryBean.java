/*
 * Holds one page of effort point history: the error fields sit beside data, whose DataDTO wraps a
 * list of ItemsDTO entries, each naming the kind of entry, when it was made and the points it
 * carried. It has the same shape as LevelHistoryBean with points in place of growthValue, yet the
 * two are separate types.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * History of effort points (POST /api/member/PointHistory/GetList).
 */
public class EffortHistoryBean {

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
     * A page of entries.
     */
    public static class DataDTO {

        /**
         * Null unless set; an empty list and a null one are different states for code that
         * iterates it.
         */
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * One entry.
         */
        public static class ItemsDTO {

            private String typeName;

            /**
             * Kept as the raw text; no date parsing happens here.
             */
            private String createTime;

            /**
             * Primitive int, so an entry without points reads as 0 rather than null.
             */
            private int points;

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }
        }
    }
}
