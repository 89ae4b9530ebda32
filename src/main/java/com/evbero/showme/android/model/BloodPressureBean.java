/*
 * Holds a blood-pressure response envelope: a payload plus an error message, an error number and
 * an exception object. The payload carries average systolic and diastolic values, a detection time
 * of unspecified type and a list of readings. Each reading stores its detection time and its
 * systolic and diastolic values. It derives its index value from the detection time when
 * setIndexValue runs, so setDetectionTime has to be called first.
 */
package com.evbero.showme.android.model;

import java.util.List;

public class BloodPressureBean {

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

        private Integer avgSystolicBloodPressure;
        private Integer avgDiastolicBloodPressure;
        /**
         * Object here, while each reading's detectionTime is a String; only the reading's string
         * is parsed for the index.
         */
        private Object bloodPressureDetectionTime;
        private List<BloodPressuresDTO> bloodPressures;

        public Object getBloodPressureDetectionTime() {
            return bloodPressureDetectionTime;
        }

        public void setBloodPressureDetectionTime(Object bloodPressureDetectionTime) {
            this.bloodPressureDetectionTime = bloodPressureDetectionTime;
        }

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

        public List<BloodPressuresDTO> getBloodPressures() {
            return bloodPressures;
        }

        public void setBloodPressures(List<BloodPressuresDTO> bloodPressures) {
            this.bloodPressures = bloodPressures;
        }

        public static class BloodPressuresDTO {

            private String detectionTime;
            private Integer systolicBloodPressure;
            private Integer diastolicBloodPressure;
            private Integer indexValue;

            /**
             * Null until setIndexValue has run; setting detectionTime alone does not fill it.
             */
            public Integer getIndexValue() {
                return indexValue;
            }

            /**
             * Requires detectionTime to be set and to contain a space followed by hours and
             * minutes separated by a colon. A null detectionTime throws NullPointerException, a
             * missing space or colon throws ArrayIndexOutOfBoundsException, and non-digit hours or
             * minutes throw NumberFormatException.
             */
            public void setIndexValue(Integer index) {

                // For a time part of 08:30:15, 8 times 60 plus 30 gives 510; seconds are dropped,
                // so valid clock times yield 0 to 1439.
                String[] ss = detectionTime.split(" ");
                // argument ignored: index is the minute of the day taken from "date HH:mm:ss"
                indexValue=Integer.parseInt(ss[1].split(":")[0])*60+Integer.parseInt(ss[1].split(":")[1]);
            }

            public String getDetectionTime() {
                return detectionTime;
            }

            public void setDetectionTime(String detectionTime) {
                this.detectionTime = detectionTime;
            }

            public Integer getSystolicBloodPressure() {
                return systolicBloodPressure;
            }

            public void setSystolicBloodPressure(Integer systolicBloodPressure) {
                this.systolicBloodPressure = systolicBloodPressure;
            }

            public Integer getDiastolicBloodPressure() {
                return diastolicBloodPressure;
            }

            public void setDiastolicBloodPressure(Integer diastolicBloodPressure) {
                this.diastolicBloodPressure = diastolicBloodPressure;
            }
        }
    }
}
