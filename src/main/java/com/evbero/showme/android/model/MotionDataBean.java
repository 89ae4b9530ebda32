/*
 * Holds one sport's lifetime totals inside the standard response envelope: a session count, hours,
 * total days, consecutive days and calories. The counts are primitive ints, so a total the
 * response leaves out reads as 0 and cannot be told from a real zero. Only the hours arrive as
 * text.
 */
package com.evbero.showme.android.model;

/**
 * Lifetime totals of one sport (GET /api/member/MemberSportCategory/Get).
 */
public class MotionDataBean {

    /**
     * Boxed, so it stays null when unset; unboxing it without a check throws NullPointerException.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null until setData is called, so a call such as getData().getTotalNum() needs a null check
     * first.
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
     * The totals.
     */
    public static class DataDTO {

        private int totalNum;

        /**
         * Hours, as the server formats them.
         */
        private String totalDurationHour;

        private int totalDay;

        /**
         * A separate field from totalDay, set on its own; nothing here derives one from the other.
         */
        private int consecutiveDay;

        private int totalCalorie;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getTotalDurationHour() {
            return totalDurationHour;
        }

        /**
         * Stored as the given string so it can be shown unchanged; any arithmetic on it requires
         * the caller to parse it first.
         */
        public void setTotalDurationHour(String totalDurationHour) {
            this.totalDurationHour = totalDurationHour;
        }

        public int getTotalDay() {
            return totalDay;
        }

        public void setTotalDay(int totalDay) {
            this.totalDay = totalDay;
        }

        public int getConsecutiveDay() {
            return consecutiveDay;
        }

        public void setConsecutiveDay(int consecutiveDay) {
            this.consecutiveDay = consecutiveDay;
        }

        public int getTotalCalorie() {
            return totalCalorie;
        }

        public void setTotalCalorie(int totalCalorie) {
            this.totalCalorie = totalCalorie;
        }
    }
}
