/*
 * Has the same envelope shape as WalkStepBean, with distances in place of steps. errorNumber,
 * errorMessage and an untyped exception wrap a DataDTO that holds a total distance, an untyped
 * detection time and a list of WalkDistancesDTO entries, each with a detection time string, a time
 * range string and a distance. Every member is a plain field access with no defaults.
 */
package com.evbero.showme.android.model;

import java.util.List;

//运动数据对象

public class WatchDistanceBean {

    /**
     * Boxed Integer fields are null when unset, so null-check them before unboxing to int or doing
     * arithmetic.
     */
    private Integer errorNumber;
    private String errorMessage;
    /**
     * Untyped, so check its runtime type before casting.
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
         * Kept as received and never recomputed from walkDistances, so the two can disagree if the
         * source sends inconsistent values.
         */
        private Integer sumDistance;
        private Object detectionTime;
        /**
         * Null when absent rather than empty, so loops over getWalkDistances need a null check
         * first.
         */
        private List<WalkDistancesDTO> walkDistances;

        public Object getDetectionTime() {
            return detectionTime;
        }

        public void setDetectionTime(Object detectionTime) {
            this.detectionTime = detectionTime;
        }

        public Integer getSumDistance() {
            return sumDistance;
        }

        public void setSumDistance(Integer sumDistance) {
            this.sumDistance = sumDistance;
        }

        public List<WalkDistancesDTO> getWalkDistances() {
            return walkDistances;
        }

        public void setWalkDistances(List<WalkDistancesDTO> walkDistances) {
            this.walkDistances = walkDistances;
        }


        public static class WalkDistancesDTO {

            private String detectionTime;
            private String timeRange;
            private Integer distance;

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

            public Integer getDistance() {
                return distance;
            }

            public void setDistance(Integer distance) {
                this.distance = distance;
            }
        }
    }
}
