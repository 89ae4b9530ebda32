/*
 * Models a step query result. An envelope of errorNumber, errorMessage and an untyped exception
 * wraps a DataDTO. That DataDTO holds an untyped detection time, a step total and a list of
 * WalkStepsDTO entries, each with a detection time, a time range string and a step count. Every
 * member is a plain field access with no defaults.
 */
package com.evbero.showme.android.model;

import java.util.List;

//运动数据对象

public class WalkStepBean {

    /**
     * Numbers are boxed Integer, so an unset value is null, and unboxing it into an int throws
     * NullPointerException; check for null before doing arithmetic.
     */
    private Integer errorNumber;
    private String errorMessage;
    /**
     * Typed Object, so it holds whatever form the value takes; inspect its runtime type before
     * casting.
     */
    private Object exception;
    private DataDTO data;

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
         * This is Object, while each WalkStepsDTO keeps its own detectionTime as a String, so the
         * two are read differently.
         */
        private Object detectionTime;
        /**
         * The total is stored as received and never checked against the walkSteps entries. The
         * list stays null when absent, not empty.
         */
        private Integer sumStep;
        private List<WalkStepsDTO> walkSteps;

        public Object getDetectionTime() {
            return detectionTime;
        }

        public void setDetectionTime(Object detectionTime) {
            this.detectionTime = detectionTime;
        }

        public Integer getSumStep() {
            return sumStep;
        }

        public void setSumStep(Integer sumStep) {
            this.sumStep = sumStep;
        }

        public List<WalkStepsDTO> getWalkSteps() {
            return walkSteps;
        }

        public void setWalkSteps(List<WalkStepsDTO> walkSteps) {
            this.walkSteps = walkSteps;
        }


        public static class WalkStepsDTO {

            private String detectionTime;
            private String timeRange;
            private Integer step;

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

            public Integer getStep() {
                return step;
            }

            public void setStep(Integer step) {
                this.step = step;
            }
        }
    }
}
