/*
 * Holds a blood pressure report. The usual errorNumber, errorMessage and exception envelope wraps
 * a list of DataDTO entries, each pairing average systolic and diastolic values with a timeDate
 * and a timeDateInterval string. Unlike the other watch beans, data is a list rather than a single
 * object.
 */
package com.evbero.showme.android.model;

import java.util.List;

public class WatchPressureReportBean {

    private Integer errorNumber;
    private String errorMessage;
    private Object exception;
    /**
     * Stays null when not set, so check it before iterating; an empty list and a missing one are
     * distinct states.
     */
    private List<DataDTO> data;

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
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


    public static class DataDTO {

        /**
         * Boxed Integer averages are null when absent, and unboxing them into int would throw
         * NullPointerException.
         */
        private Integer avgSystolicBloodPressure;
        private Integer avgDiastolicBloodPressure;
        /**
         * Both time values are plain strings. Nothing here parses them or checks that timeDate
         * falls within timeDateInterval.
         */
        private String timeDate;
        private String timeDateInterval;

        public Integer getAvgSystolicBloodPressure() {
            return avgSystolicBloodPressure;
        }

        public void setAvgSystolicBloodPressure(Integer avgSystolicBloodPressure) {
            this.avgSystolicBloodPressure = avgSystolicBloodPressure;
        }

        public Integer getAvgDiastolicBloodPressure() {
            return avgDiastolicBloodPressure;
        }

        public void setAvgDiastolicBloodPressure(Integer avgDiastolicBloodPressure) {
            this.avgDiastolicBloodPressure = avgDiastolicBloodPressure;
        }

        public String getTimeDate() {
            return timeDate;
        }

        public void setTimeDate(String timeDate) {
            this.timeDate = timeDate;
        }

        public String getTimeDateInterval() {
            return timeDateInterval;
        }

        public void setTimeDateInterval(String timeDateInterval) {
            this.timeDateInterval = timeDateInterval;
        }
    }
}
