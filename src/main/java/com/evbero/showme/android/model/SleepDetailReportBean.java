/*
 * Holds a sleep report split into periods: the error envelope and a list of DataDTO, one per chart
 * bar, each a period label and a sleep total. The labels stay raw strings; nothing here sorts the
 * rows or parses a label.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Sleep report by period, one row per bar.
 */
public class SleepDetailReportBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null until set; getData returns this list itself.
     */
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
     * One period; value is minutes of sleep.
     */
    public static class DataDTO {

        private String timeDate;

        /**
         * Minutes as an int, so 450 means 7 hours 30 minutes; a missing value reads 0.
         */
        private int value;

        public String getTimeDate() {
            return timeDate;
        }

        public void setTimeDate(String timeDate) {
            this.timeDate = timeDate;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
