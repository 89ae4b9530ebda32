/*
 * Holds the member-level response as a plain bean: an outer envelope with an error number, message
 * and exception slot, plus a DataDTO that holds a list of ItemsDTO levels, each with a name and a
 * minimum and maximum value. Each accessor reads or writes its field directly, with no checks or
 * copies. Callers walk getData().getItems() and must expect null at either step.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * The member levels (POST /api/member/Level/GetList).
 */
public class LevelListBean {

    /**
     * Boxed Integer, so an unset value stays null rather than reading as 0; check for null before
     * unboxing it into an int.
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
     * A page of levels.
     */
    public static class DataDTO {

        /**
         * getItems returns this same list, not a copy, so any change a caller makes to it shows
         * through the bean.
         */
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * One level and its growth-value range.
         */
        public static class ItemsDTO {

            private int id;

            private String levelName;

            /**
             * Both bounds are primitive ints, so a level whose bounds were never set reads 0 for
             * each.
             */
            private int minValue;

            private int maxValue;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public int getMinValue() {
                return minValue;
            }

            public void setMinValue(int minValue) {
                this.minValue = minValue;
            }

            public int getMaxValue() {
                return maxValue;
            }

            public void setMaxValue(int maxValue) {
                this.maxValue = maxValue;
            }
        }
    }
}
