/*
 * Holds walking distance per period in the shared envelope of error number, message, data list and
 * exception. Each DataDTO row is one chart bar, giving a period label and the summed distance. The
 * bean keeps the raw integer, and conversion for display happens outside it.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Walking distance by period, one row per bar.
 */
public class WatchDistanceReportBean {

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
     * One period; sumDistance in decimetres (shown divided by 10000 as km).
     */
    public static class DataDTO {

        private String timeDate;

        /**
         * For example, 25000 decimetres divided by 10000 gives 2.5 km. An int tops out at
         * 2147483647, which is about 214748 km per row.
         */
        private int sumDistance;

        public String getTimeDate() {
            return timeDate;
        }

        public void setTimeDate(String timeDate) {
            this.timeDate = timeDate;
        }

        public int getSumDistance() {
            return sumDistance;
        }

        public void setSumDistance(int sumDistance) {
            this.sumDistance = sumDistance;
        }
    }
}
