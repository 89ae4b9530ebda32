/*
 * Holds a response envelope for a curve game's settings: a payload plus an error message, an error
 * number and an exception object. The payload carries an id, the configuration both as a raw
 * string and as a structured CurveConfigDTO, and a list of bands given as lists of doubles. The
 * configuration holds speed, health-point, colour-rate, tip and rank settings as boxed numbers, a
 * boolean flag and nested integer lists. All accessors store and return values unchanged, with no
 * parsing, defaults or range checks.
 */
package com.evbero.showme.android.model;

import java.util.List;

public class CurveGameBean {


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

        private Integer id;
        /**
         * Nothing here parses this string into curveConfig or writes curveConfig back into it, so
         * the two can differ unless whoever fills the object keeps them in step.
         */
        private String curveConfigStr;
        private CurveConfigDTO curveConfig;
        /**
         * Each inner list is one band of doubles; no length or ordering of the inner lists is
         * enforced here.
         */
        private List<List<Double>> bands;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public CurveConfigDTO getCurveConfig() {
            return curveConfig;
        }

        public void setCurveConfig(CurveConfigDTO curveConfig) {
            this.curveConfig = curveConfig;
        }

        public String getCurveConfigStr() {
            return curveConfigStr;
        }

        public void setCurveConfigStr(String curveConfigStr) {
            this.curveConfigStr = curveConfigStr;
        }

        public List<List<Double>> getBands() {
            return bands;
        }

        public void setBands(List<List<Double>> bands) {
            this.bands = bands;
        }

        /**
         * Every field is boxed, so an absent value stays null, and unboxing it into a primitive
         * such as an int or boolean throws NullPointerException.
         */
        public static class CurveConfigDTO {

            private Integer initSpeed;
            private Integer circleStart;
            private Integer speedMultiple;
            private Integer maxSpeedMultipleTimes;
            /**
             * The rate fields are Double while stableTipsRate is Integer, so a fractional value
             * for that one cannot be held in its field.
             */
            private Double distanceRedColorRate;
            private Integer maxHp;
            private Integer hpAddChange;

            /**
             * A list of integer lists with no enforced inner length or position meaning, so
             * readers must check sizes before indexing.
             */
            private List<List<Integer>> hpSubChange;

            private Double orangeHpRate;
            private Double redHpRate;
            private Double autoRightOffsetRate;
            private Integer stableTipsRate;

            /**
             * Same nested shape as hpSubChange, and equally unchecked.
             */
            private List<List<Integer>> rankRate;
            private Boolean debug;

            public Integer getInitSpeed() {
                return initSpeed;
            }

            public void setInitSpeed(Integer initSpeed) {
                this.initSpeed = initSpeed;
            }

            public Integer getCircleStart() {
                return circleStart;
            }

            public void setCircleStart(Integer circleStart) {
                this.circleStart = circleStart;
            }

            public Integer getSpeedMultiple() {
                return speedMultiple;
            }

            public void setSpeedMultiple(Integer speedMultiple) {
                this.speedMultiple = speedMultiple;
            }

            public Integer getMaxSpeedMultipleTimes() {
                return maxSpeedMultipleTimes;
            }

            /**
             * Stored as given; no bound is checked against speedMultiple or initSpeed.
             */
            public void setMaxSpeedMultipleTimes(Integer maxSpeedMultipleTimes) {
                this.maxSpeedMultipleTimes = maxSpeedMultipleTimes;
            }

            public Double getDistanceRedColorRate() {
                return distanceRedColorRate;
            }

            public void setDistanceRedColorRate(Double distanceRedColorRate) {
                this.distanceRedColorRate = distanceRedColorRate;
            }

            public Integer getMaxHp() {
                return maxHp;
            }

            public void setMaxHp(Integer maxHp) {
                // maxHp is not checked against hpAddChange or the hpSubChange entries.
                this.maxHp = maxHp;
            }

            public Integer getHpAddChange() {
                return hpAddChange;
            }

            public void setHpAddChange(Integer hpAddChange) {
                this.hpAddChange = hpAddChange;
            }

            public List<List<Integer>> getHpSubChange() {
                return hpSubChange;
            }

            public void setHpSubChange(List<List<Integer>> hpSubChange) {
                this.hpSubChange = hpSubChange;
            }

            public Double getOrangeHpRate() {
                return orangeHpRate;
            }

            /**
             * No check that orangeHpRate and redHpRate lie in any range or in any order relative
             * to each other.
             */
            public void setOrangeHpRate(Double orangeHpRate) {
                this.orangeHpRate = orangeHpRate;
            }

            public Double getRedHpRate() {
                return redHpRate;
            }

            public void setRedHpRate(Double redHpRate) {
                this.redHpRate = redHpRate;
            }

            public Double getAutoRightOffsetRate() {
                return autoRightOffsetRate;
            }

            public void setAutoRightOffsetRate(Double autoRightOffsetRate) {
                this.autoRightOffsetRate = autoRightOffsetRate;
            }

            public Integer getStableTipsRate() {
                return stableTipsRate;
            }

            public void setStableTipsRate(Integer stableTipsRate) {
                this.stableTipsRate = stableTipsRate;
            }

            public List<List<Integer>> getRankRate() {
                return rankRate;
            }

            public void setRankRate(List<List<Integer>> rankRate) {
                this.rankRate = rankRate;
            }

            /**
             * Returns the boxed value, so a caller writing if (config.getDebug()) throws
             * NullPointerException when the flag was never set.
             */
            public Boolean getDebug() {
                return debug;
            }

            public void setDebug(Boolean debug) {
                this.debug = debug;
            }
        }
    }
}
