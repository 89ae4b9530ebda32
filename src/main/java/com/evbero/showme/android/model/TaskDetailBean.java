/*
 * Carries one day's training tasks in the shared envelope of error number, message, row list and
 * exception. Each DataDTO row names a sport category and holds a target value and an actual value.
 * How those two numbers are read depends on targetMode, so a reader must branch on the mode before
 * formatting either one. The bean only stores values. Fields missing from a reply keep their Java
 * defaults: null for errorNumber, errorMessage, data and exception, and 0 for every int.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Training tasks of one day (POST api/member/DailyTask/GetDailyTasksByDate).
 */
public class TaskDetailBean {

    private Integer errorNumber;

    private String errorMessage;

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
     * One task; targetMode 1 counts, otherwise the target is a time.
     */
    public static class DataDTO {

        private int sportCategoryId;

        private String sportCategoryName;

        /**
         * Only the value 1 is singled out. Every other value, including an unset 0, falls to the
         * time reading.
         */
        private int targetMode;

        private int targetValue;

        /**
         * Stored beside targetValue, for example mode 1 with target 20 and actual 12. The bean
         * derives no progress from the pair, so status is whatever the reply sent.
         */
        private int actualValue;

        private int status;

        public int getSportCategoryId() {
            return sportCategoryId;
        }

        public void setSportCategoryId(int sportCategoryId) {
            this.sportCategoryId = sportCategoryId;
        }

        public String getSportCategoryName() {
            return sportCategoryName;
        }

        public void setSportCategoryName(String sportCategoryName) {
            this.sportCategoryName = sportCategoryName;
        }

        public int getTargetMode() {
            return targetMode;
        }

        public void setTargetMode(int targetMode) {
            this.targetMode = targetMode;
        }

        public int getTargetValue() {
            return targetValue;
        }

        public void setTargetValue(int targetValue) {
            this.targetValue = targetValue;
        }

        public int getActualValue() {
            return actualValue;
        }

        public void setActualValue(int actualValue) {
            this.actualValue = actualValue;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
