package com.evbero.showme.android.model;

import java.util.List;

/**
 * The days of the training plan strip (POST api/member/DailyTask/GetDailyTasks).
 */
public class PlayTaskDayBean {

    /**
     * Boxed, so null when never set. Check for null before comparing it as an int, or unboxing
     * throws NullPointerException.
     */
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

    /**
     * Null until set; check it before iterating.
     */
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
     * One day.
     */
    public static class DataDTO {

        /**
         * What the strip shows: "今日" for today, otherwise the date (yyyy-MM-dd HH:mm:ss).
         */
        private String taskDate;

        /**
         * The day's date, sent back as taskDate when tasks of the day are read or deleted.
         */
        private String realData;

        private String weekDay;

        /**
         * 1 greys the day out, 2 and 3 mark a day with a plan; 3 also shows the task icon.
         */
        private int status;

        public String getTaskDate() {
            return taskDate;
        }

        public void setTaskDate(String taskDate) {
            this.taskDate = taskDate;
        }

        /**
         * Pass this, not taskDate, when reading or deleting the day's tasks: taskDate may hold
         * "今日" instead of a date.
         */
        public String getRealData() {
            return realData;
        }

        public void setRealData(String realData) {
            this.realData = realData;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        /**
         * An int, so an unset status reads 0, which is none of the codes 1 to 3.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
