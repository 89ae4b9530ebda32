/*
 * Holds a blood-oxygen response envelope: a summary payload plus an error message, an error number
 * and an exception object. The payload gives maximum, minimum and average values and a list of
 * individual readings, each with a detection time, a time range string, a value and an index
 * value. Every accessor stores or returns its field unchanged, and nothing here computes the
 * summary from the readings.
 */
package com.evbero.showme.android.model;

import java.util.List;

public class BloodOxygenBean {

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
         * Summary values arrive ready-made; they are not recomputed from bloodOxygens, so they can
         * disagree with the list if the two are set independently.
         */
        private Integer maxValue;
        private Integer minValue;
        private Integer avgValue;
        /**
         * Typed as Object at summary level, while each reading's detectionTime is a String, so
         * callers must cast or convert this one themselves.
         */
        private Object detectionTime;
        private List<BloodOxygensDTO> bloodOxygens;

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

        public List<BloodOxygensDTO> getBloodOxygens() {
            return bloodOxygens;
        }

        public void setBloodOxygens(List<BloodOxygensDTO> bloodOxygens) {
            this.bloodOxygens = bloodOxygens;
        }

        /**
         * One reading; unlike the heart-rate and blood-pressure readings, it also carries a
         * timeRange string.
         */
        public static class BloodOxygensDTO {

            private String detectionTime;
            private String timeRange;

            private Integer indexValue;
            private Integer value;

            public String getDetectionTime() {
                return detectionTime;
            }

            public void setDetectionTime(String detectionTime) {
                this.detectionTime = detectionTime;
            }

            public String getTimeRange() {
                return timeRange;
            }

            public void setTimeRange(String timeRange) {
                this.timeRange = timeRange;
            }

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

            public Integer getIndexValue() {
                return indexValue;
            }

            /**
             * Stores the argument as given, so the index need not match detectionTime; the
             * heart-rate and blood-pressure setters instead ignore their argument and derive the
             * index.
             */
            public void setIndexValue(Integer indexValue) {
                this.indexValue = indexValue;
            }
        }
    }
}
