/*
 * Maps the wheel game start-up response in the same exception, data, errorNumber and errorMessage
 * envelope. Its DataDTO holds an image root URL, an untyped exhibit value, a netErrorSecondTime
 * value and a list of WoodConfigDTO entries, each giving a name, a daily maximum and a cut count.
 */
package com.evbero.showme.android.model;

import java.util.List;

public class WheelGameInitBean {

    private Object exception;
    private DataDTO data;
    private Integer errorNumber;
    private String errorMessage;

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

        private String exhibitImageRootUrl;
        /**
         * Left as Object, so its shape is decided by the incoming data at parse time and must be
         * checked before any cast.
         */
        private Object exhibit;
        private Integer netErrorSecondTime;
        private List<WoodConfigDTO> woodConfig;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean, and it is null until something sets it.
         */
        public List<WoodConfigDTO> getWoodConfig() {
            return woodConfig;
        }

        /**
         * Keeps the given reference as is, so later changes to the caller's list show up here.
         */
        public void setWoodConfig(List<WoodConfigDTO> woodConfig) {
            this.woodConfig = woodConfig;
        }

        public String getExhibitImageRootUrl() {
            return exhibitImageRootUrl;
        }

        public void setExhibitImageRootUrl(String exhibitImageRootUrl) {
            this.exhibitImageRootUrl = exhibitImageRootUrl;
        }

        public Object getExhibit() {
            return exhibit;
        }

        public void setExhibit(Object exhibit) {
            this.exhibit = exhibit;
        }

        public Integer getNetErrorSecondTime() {
            return netErrorSecondTime;
        }

        public void setNetErrorSecondTime(Integer netErrorSecondTime) {
            this.netErrorSecondTime = netErrorSecondTime;
        }

        /**
         * No check here keeps cutTimes at or below dayMax, and both are boxed, so either may be
         * null.
         */
        public static class WoodConfigDTO {

            private String name;
            private Integer dayMax;
            private Integer cutTimes;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Integer getDayMax() {
                return dayMax;
            }

            public void setDayMax(Integer dayMax) {
                this.dayMax = dayMax;
            }

            public Integer getCutTimes() {
                return cutTimes;
            }

            public void setCutTimes(Integer cutTimes) {
                this.cutTimes = cutTimes;
            }
        }
    }
}
