/*
 * Holds one night's sleep answer: the error envelope around a DataDTO that gives the total
 * duration and the list of samples, each a detection time and a stage type. Samples are kept in
 * the order the list was set, and detectionTime stays a raw string, so any sorting or time parsing
 * is left to the caller.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * One night of sleep (GET /api/health/Sleep/Get).
 */
public class SleepDetailBean {

    private Integer errorNumber;

    private String errorMessage;

    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    /**
     * The night; duration in minutes.
     */
    public static class DataDTO {

        /**
         * Comes as given and is not summed from sleepDetails; with ten-minute samples, 48 samples
         * would match 480 minutes, but nothing here checks that.
         */
        private int duration;

        /**
         * Null until set, so iterate it only after a null check.
         */
        private List<SleepDetailsDTO> sleepDetails;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public List<SleepDetailsDTO> getSleepDetails() {
            return sleepDetails;
        }

        public void setSleepDetails(List<SleepDetailsDTO> sleepDetails) {
            this.sleepDetails = sleepDetails;
        }

        /**
         * One ten-minute sample.
         */
        public static class SleepDetailsDTO {

            private String detectionTime;

            /**
             * 1 deep, 2 light, 3 awake, 4 low oxygen.
             */
            private int type;

            public String getDetectionTime() {
                return detectionTime;
            }

            public void setDetectionTime(String detectionTime) {
                this.detectionTime = detectionTime;
            }

            /**
             * Returns the raw stage code; values outside 1 to 4 pass through unchanged.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
