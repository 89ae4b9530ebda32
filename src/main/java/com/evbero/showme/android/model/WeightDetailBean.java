/*
 * Mutable holder for one weighing's answer: the same four envelope fields as BMResponsesBase, but
 * with data as a nested DataDTO instead of text. DataDTO holds the weight as text plus two lists
 * of rows, and the two row types carry identical fields. A reader fills the bean through its
 * setters, screens read it back through the getters, and nothing in between checks or converts a
 * value.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * One weighing in detail (GET /api/health/WeightRelated/Get).
 */
public class WeightDetailBean {

    /**
     * Boxed, so it is null when the answer leaves it out; unboxing it straight into an int
     * comparison such as errorNumber == 0 then throws a NullPointerException, so test for null
     * first.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null when the answer carries no payload, so check it before calling getItem0 or
     * getWeightValue.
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
     * item0 are the headline rows, item1 the body-composition rows.
     */
    public static class DataDTO {

        /**
         * Kept as text, so any arithmetic needs a parse first: Double.parseDouble("65.3") gives
         * 65.3, while an empty string throws NumberFormatException.
         */
        private String weightValue;

        private String weightUnit;

        /**
         * Either list may be null or empty; the getter returns this same list object, so changes
         * made through it change the bean.
         */
        private List<Item0DTO> item0;

        private List<Item1DTO> item1;

        public String getWeightValue() {
            return weightValue;
        }

        public void setWeightValue(String weightValue) {
            this.weightValue = weightValue;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public void setWeightUnit(String weightUnit) {
            this.weightUnit = weightUnit;
        }

        public List<Item0DTO> getItem0() {
            return item0;
        }

        public void setItem0(List<Item0DTO> item0) {
            this.item0 = item0;
        }

        public List<Item1DTO> getItem1() {
            return item1;
        }

        public void setItem1(List<Item1DTO> item1) {
            this.item1 = item1;
        }

        /**
         * One row of the weighing detail; type 17 rows show info instead of value and unit.
         */
        public static class Item0DTO {

            private String title;

            /**
             * A double, so a comparison with the int 17 widens to 17.0 and matches a stored 17.0
             * exactly.
             */
            private double type;

            private String info;

            private String value;

            private String unit;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getType() {
                return type;
            }

            public void setType(double type) {
                this.type = type;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }

        /**
         * One row of the weighing detail; type 17 rows show info instead of value and unit.
         */
        public static class Item1DTO {

            /**
             * Same five fields as Item0DTO but a separate class, so a List<Item0DTO> cannot be
             * passed where a List<Item1DTO> is expected, and code that handles both rows needs one
             * version per type.
             */
            private String title;

            private double type;

            private String info;

            private String value;

            private String unit;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getType() {
                return type;
            }

            public void setType(double type) {
                this.type = type;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
