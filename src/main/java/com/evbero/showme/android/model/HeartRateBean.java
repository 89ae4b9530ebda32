/*
 * Holds a heart-rate response envelope: a payload plus an error message, an error number and an
 * exception object. The payload carries maximum, minimum and average values, a detection time of
 * unspecified type and a list of readings. Each reading stores a detection time string and a
 * value. It derives its index value from that time when setIndexValue is called, which needs
 * setDetectionTime to have run first.
 */
package com.evbero.showme.android.model;

import android.util.Log;

import java.util.List;

public class HeartRateBean {

    private DataDTO data;
    private String errorMessage;
    private Integer errorNumber;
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

    public static class DataDTO {

        /**
         * Summary values come as given and are not recomputed from heartRates.
         */
        private Integer maxValue;
        private Integer minValue;
        private Integer avgValue;
        private Object detectionTime;
        private List<HeartRatesDTO> heartRates;

        public Object getDetectionTime() {
            return detectionTime;
        }

        public void setDetectionTime(Object detectionTime) {
            this.detectionTime = detectionTime;
        }

        public Integer getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(Integer maxValue) {
            this.maxValue = maxValue;
        }

        public Integer getMinValue() {
            return minValue;
        }

        public void setMinValue(Integer minValue) {
            this.minValue = minValue;
        }

        public Integer getAvgValue() {
            return avgValue;
        }

        public void setAvgValue(Integer avgValue) {
            this.avgValue = avgValue;
        }

        public List<HeartRatesDTO> getHeartRates() {
            return heartRates;
        }

        public void setHeartRates(List<HeartRatesDTO> heartRates) {
            this.heartRates = heartRates;
        }

        public static class HeartRatesDTO {

            private String detectionTime;
            private Integer value;
            private Integer indexValue;

            public String getDetectionTime() {
                return detectionTime;
            }

            public void setDetectionTime(String detectionTime) {
                this.detectionTime = detectionTime;
            }

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

            /**
             * Null until setIndexValue runs.
             */
            public Integer getIndexValue() {
                return indexValue;
            }

            /**
             * Throws NullPointerException if detectionTime is unset,
             * ArrayIndexOutOfBoundsException if it has no space or its time part has no colon, and
             * NumberFormatException if hours or minutes are not digits.
             */
            public void setIndexValue(Integer index) {
                // argument ignored: index is the minute of the day taken from "date HH:mm:ss"
                String[] ss = detectionTime.split(" ");
                // For a time part of 23:59:40, 23 times 60 plus 59 gives 1439, the largest value a
                // valid clock time yields; seconds are discarded.
                int i = Integer.parseInt(ss[1].split(":")[0]) * 60 + Integer.parseInt(ss[1].split(":")[1]);
                // Logs each computed index at error level through android.util.Log on every call.
                Log.e("123123", "xxx:" + i);
                this.indexValue = i;

            }
        }
    }
}
