/*
 * Holds a list of sport sessions: the error envelope and one DataDTO per session, with the shared
 * figures (category, end time, duration, calories, pace) and four per-sport blocks. categoryId
 * tells which block carries data, and picking the matching getter is left to the caller. Each
 * block is its own static type: all four have times, and only the wrist ball adds maxRpm and
 * power.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Single sessions of a period, newest first. Only the block of the session's sport is filled.
 */
public class SportDetailBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null until set; the list keeps the order it was given in, since nothing here sorts it.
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
     * One session.
     */
    public static class DataDTO {

        /**
         * 1 rope, 2 grip, 4 wheel, 9 wrist ball.
         */
        private int categoryId;

        /**
         * Stored as sent and not derived from categoryId, so the two can disagree.
         */
        private String categoryName;

        /**
         * A raw string; nothing here parses it.
         */
        private String endTime;

        /**
         * Seconds.
         */
        private int duration;

        private int calories;

        /**
         * Kept as the received text, not as a number.
         */
        private String pace;

        /**
         * Holds data only when categoryId is 1; for other sessions it may be null, so calling
         * getTimes on it unchecked can throw NullPointerException.
         */
        private SportJumpRopeDTO sportJumpRope;

        /**
         * Goes with categoryId 2.
         */
        private SportDynamometerDTO sportDynamometer;

        /**
         * Goes with categoryId 4.
         */
        private SportPowerRollerDTO sportPowerRoller;

        /**
         * Goes with categoryId 9, the only block with more than a count.
         */
        private SportWristBallDTO sportWristBall;

        /**
         * Only 1, 2, 4 and 9 have a block in this class; any other id leaves all four blocks
         * unused.
         */
        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Seconds, so 95 shows as 1 minute 35 seconds when split into minutes and seconds.
         */
        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getCalories() {
            return calories;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public String getPace() {
            return pace;
        }

        public void setPace(String pace) {
            this.pace = pace;
        }

        public SportJumpRopeDTO getSportJumpRope() {
            return sportJumpRope;
        }

        public void setSportJumpRope(SportJumpRopeDTO sportJumpRope) {
            this.sportJumpRope = sportJumpRope;
        }

        public SportDynamometerDTO getSportDynamometer() {
            return sportDynamometer;
        }

        public void setSportDynamometer(SportDynamometerDTO sportDynamometer) {
            this.sportDynamometer = sportDynamometer;
        }

        public SportPowerRollerDTO getSportPowerRoller() {
            return sportPowerRoller;
        }

        public void setSportPowerRoller(SportPowerRollerDTO sportPowerRoller) {
            this.sportPowerRoller = sportPowerRoller;
        }

        public SportWristBallDTO getSportWristBall() {
            return sportWristBall;
        }

        public void setSportWristBall(SportWristBallDTO sportWristBall) {
            this.sportWristBall = sportWristBall;
        }

        /**
         * Rope figures.
         */
        public static class SportJumpRopeDTO {

            /**
             * Jump count of the session.
             */
            private int times;

            /**
             * The kind of rope session as sent; times is the only rope number here.
             */
            private String typeName;

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        /**
         * Grip figures.
         */
        public static class SportDynamometerDTO {

            /**
             * Same field name as in the other blocks but a separate type, so the four share no
             * code.
             */
            private int times;

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }

        /**
         * Ab-wheel figures.
         */
        public static class SportPowerRollerDTO {

            private int times;

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }
        }

        /**
         * Wrist-ball figures.
         */
        public static class SportWristBallDTO {

            private int times;

            /**
             * An int like the other figures; 0 when absent.
             */
            private int maxRpm;

            /**
             * Stored as an int with no unit given here.
             */
            private int power;

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public int getMaxRpm() {
                return maxRpm;
            }

            public void setMaxRpm(int maxRpm) {
                this.maxRpm = maxRpm;
            }

            public int getPower() {
                return power;
            }

            public void setPower(int power) {
                this.power = power;
            }
        }
    }
}
