/*
 * Carries the answer to rejoining a friend PK room: the usual error envelope around one DataDTO
 * that gives the room id and its status.
 */
package com.evbero.showme.android.model;

/**
 * Answer to POST /api/pk/PkRoom/RecoverJoinFriendPK: the room the member is back in.
 */
public class RecoverJoinRoomBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null when the answer has no data, so check getData before reading getStatus.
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
     * The room; status 2 means the match has started.
     */
    public static class DataDTO {

        private String id;

        /**
         * A plain int: a missing status reads as 0, so a test for status 2 treats it as not
         * started.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
