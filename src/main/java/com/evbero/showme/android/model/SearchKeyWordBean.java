/*
 * Holds the keyword suggestion answer: the error envelope and a list of DataDTO, each wrapping one
 * suggestion text. getData hands out the stored list itself, so it can be null and edits to it
 * change the bean.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Search suggestions (POST /api/community/Activity/GetSearchKeywordListRequest).
 */
public class SearchKeyWordBean {

    /**
     * Boxed: an absent error number stays null, and unboxing it to compare with an int throws
     * NullPointerException.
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
     * One suggestion.
     */
    public static class DataDTO {

        private String searchKeywordContent;

        public String getSearchKeywordContent() {
            return searchKeywordContent;
        }

        public void setSearchKeywordContent(String searchKeywordContent) {
            this.searchKeywordContent = searchKeywordContent;
        }
    }
}
