/*
 * Holds the sport categories a training task can pick from, wrapped in the usual error number,
 * message, data list and exception. Each DataDTO row pairs an id and a name with a thumbnail path.
 * The path is kept exactly as sent, and the bean adds no base to it. Both the outer bean and its
 * rows implement Serializable, which lets the whole object be written into an extra in one piece.
 */
package com.evbero.showme.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * The sports a training task can use (GET api/sport/Category/GetList). Serializable because the
 * whole bean travels in the "taskProject" extra.
 */
public class TaskProjectBean implements Serializable {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * The nested DataDTO also implements Serializable. Without that, writing the whole bean would
     * fail at the first row with NotSerializableException.
     */
    private List<DataDTO> data;

    /**
     * Declared as Object, so the bean stays serializable only while whatever fills this slot is
     * serializable or null.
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
     * One sport category.
     */
    public static class DataDTO implements Serializable {

        private int id;

        private String name;

        private String thumbnailRelativePath;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumbnailRelativePath() {
            return thumbnailRelativePath;
        }

        public void setThumbnailRelativePath(String thumbnailRelativePath) {
            this.thumbnailRelativePath = thumbnailRelativePath;
        }
    }
}
