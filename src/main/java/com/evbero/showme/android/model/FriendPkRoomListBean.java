/*
 * Reports the current state of a friend PK room; its data field is typed with the DataDTO nested
 * in CreateFriendPkBean, so this answer and the room-creation answer parse into the same class and
 * any field change there changes both.
 */
package com.evbero.showme.android.model;

/**
 * Answer to POST /api/pk/PkRoom/GetFriendRoomData: the friend room with its members as they stand
 * now (FriendPkRoomActivity).
 */
public class FriendPkRoomListBean {

    private Integer errorNumber;

    private String errorMessage;

    private CreateFriendPkBean.DataDTO data;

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

    public CreateFriendPkBean.DataDTO getData() {
        return data;
    }

    public void setData(CreateFriendPkBean.DataDTO data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }
}
