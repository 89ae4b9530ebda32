/*
 * Wraps the end of a friend PK session: the error fields sit beside data, a DataDTO whose single
 * int item1 holds the growth value earned.
 */
package com.evbero.showme.android.model;

/**
 * Answer to POST /api/pk/PkRoom/FinishFriendPK.
 */
public class FinishFriendPkBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null unless set, so getData().getItem1() needs a null check first.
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
     * item1 is the growth value the session earned.
     */
    public static class DataDTO {

        /**
         * Primitive int, so it is 0 when never set and cannot signal absence.
         */
        private int item1;

        public int getItem1() {
            return item1;
        }

        public void setItem1(int item1) {
            this.item1 = item1;
        }
    }
}
