/*
 * Holds the reply to a room join: a nullable Integer error number, an error message, an untyped
 * exception value and a payload that pairs a room with one member entry. Both payload types come
 * from CreateFriendPkBean, so this reply reuses that room and member shape. Both classes here
 * implement Serializable, and serializing a filled payload also needs the borrowed types to be
 * serializable.
 */
package com.evbero.showme.android.model;

import java.io.Serializable;

public class JoinFriendRoomBean implements Serializable {
    private DataDTO data;
    /**
     * Integer rather than int, so an unset error number stays null, and unboxing it into an int
     * without a null check throws.
     */
    private Integer errorNumber;
    private String errorMessage;
    private Object exception;

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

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

    public static class DataDTO implements Serializable{
        // the room that was joined
        private CreateFriendPkBean.DataDTO item1;
        // the joining member's entry in the room
        private CreateFriendPkBean.DataDTO.PkMembersDTO item2;

        public CreateFriendPkBean.DataDTO getItem1() {
            return item1;
        }

        public void setItem1(CreateFriendPkBean.DataDTO item1) {
            this.item1 = item1;
        }

        public CreateFriendPkBean.DataDTO.PkMembersDTO getItem2() {
            return item2;
        }

        public void setItem2(CreateFriendPkBean.DataDTO.PkMembersDTO item2) {
            this.item2 = item2;
        }

    }
}
