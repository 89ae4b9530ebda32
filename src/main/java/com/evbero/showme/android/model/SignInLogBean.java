/*
 * Holds the week's sign-in answer: the error envelope and one DataDTO per weekday, giving the day
 * as text and the growth value earned. The bean keeps the list in the order it was set and does no
 * date handling, so weekDate stays a raw string.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Sign-ins of this week (GET /api/member/AttendanceHistory/GetWeekAttendanceData).
 */
public class SignInLogBean {

    private Integer errorNumber;

    private String errorMessage;

    private List<DataDTO> data;

    /**
     * Typed Object, so whatever it holds comes back untyped and must be cast or inspected by the
     * caller.
     */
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
     * One weekday; growthValue is 0 when the member did not sign in.
     */
    public static class DataDTO {

        /**
         * Being an int, a value missing from the answer also reads 0, the same as a day without
         * sign-in.
         */
        private int growthValue;

        private String weekDate;

        public int getGrowthValue() {
            return growthValue;
        }

        public void setGrowthValue(int growthValue) {
            this.growthValue = growthValue;
        }

        public String getWeekDate() {
            return weekDate;
        }

        public void setWeekDate(String weekDate) {
            this.weekDate = weekDate;
        }
    }
}
