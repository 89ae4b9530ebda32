package com.evbero.showme.android.model;

/**
 * Answer to POST /api/pk/PkRoom/GetFriendRoomData. No screen reads its data.
 */
public class FriendPkRoomListBean {

    private Integer errorNumber;

    private String errorMessage;

    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }
}
