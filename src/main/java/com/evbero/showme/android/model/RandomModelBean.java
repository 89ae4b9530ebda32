/*
 * Holds the answer listing the random PK modes: the error envelope of number, message and an
 * untyped exception around a list of DataDTO modes. Nothing here checks or converts values, and
 * each getter returns the stored reference as it was set.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Random PK modes (GET /api/pk/RandomMode/GetList).
 */
public class RandomModelBean {

    /**
     * Boxed, so an answer without this key leaves null rather than 0, and comparing it with an int
     * unboxes it and throws NullPointerException on null.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null until set; getData returns this list itself, not a copy, so a caller's changes to it
     * show in the bean.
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
     * One mode: a timed (duration seconds) or counted (number) match.
     */
    public static class DataDTO {

        private int id;

        private String name;

        private int sportCategoryId;

        private int type;

        /**
         * Both counts are plain ints that default to 0, so an unset duration or number cannot be
         * told apart from a real 0.
         */
        private int duration;

        private int number;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSportCategoryId() {
            return sportCategoryId;
        }

        public void setSportCategoryId(int sportCategoryId) {
            this.sportCategoryId = sportCategoryId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
