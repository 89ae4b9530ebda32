/*
 * Holds the reply to the member-task request in the envelope that the server beans here share: an
 * error number and message, a list of task rows and an exception slot. Each nested DataDTO row
 * gives a task's type, name and description, plus two growth values. Nothing here computes or
 * checks anything. Callers read the fields once they are filled, and any field the reply leaves
 * out keeps its Java default: null for the boxed and reference fields, 0 for the int ones.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * The member's growth tasks (GET /api/member/Task/GetMemberTask).
 */
public class TaskDayBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null rather than empty until set, so a reader must check it before iterating.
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
     * One task.
     */
    public static class DataDTO {

        private int taskType;

        private String taskName;

        private String taskDescription;

        /**
         * Paired with maxGrowthValue, but the bean never compares the two or keeps one below the
         * other, so a row left unfilled reads 0 for both.
         */
        private int doneGrowthValue;

        private int maxGrowthValue;

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskDescription() {
            return taskDescription;
        }

        public void setTaskDescription(String taskDescription) {
            this.taskDescription = taskDescription;
        }

        public int getDoneGrowthValue() {
            return doneGrowthValue;
        }

        public void setDoneGrowthValue(int doneGrowthValue) {
            this.doneGrowthValue = doneGrowthValue;
        }

        public int getMaxGrowthValue() {
            return maxGrowthValue;
        }

        public void setMaxGrowthValue(int maxGrowthValue) {
            this.maxGrowthValue = maxGrowthValue;
        }
    }
}
