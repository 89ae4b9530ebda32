/*
 * Holds a response envelope whose payload is a list of banner entries, alongside an error message,
 * an error number and an exception object. Each DataDTO entry carries an id, a name, platform
 * values, a display index, an image URL, link content, a jump link and an end time. Every field is
 * stored and returned as given, except that the jump link getter replaces null. Neither class
 * implements Serializable.
 */
package com.evbero.showme.android.model;

import java.util.List;

public class BannerBean {

    /**
     * The getter returns this same list reference, so changes made to the returned list change
     * this object's data.
     */
    private List<DataDTO> data;
    private String errorMessage;
    private Integer errorNumber;

    private Object exception;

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

    /**
     * One banner entry; every field except jumpLink is returned exactly as set, null included.
     */
    public static class DataDTO {
        private Integer id;
        private String name;
        private Integer platform;

        private Integer visibleIndex;
        private Integer platformType;
        private String bannerUrl;
        private String linkContent;

        private String jumpLink;
        private String endTime;

        /**
         * Builds a debug string from most fields; jumpLink is left out, so two entries that differ
         * only in that link print the same.
         */
        @Override
        public String toString() {
            return "DataDTO{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", platform=" + platform +
                    ", platformType=" + platformType +
                    ", bannerUrl='" + bannerUrl + '\'' +
                    ", linkContent='" + linkContent + '\'' +
                    ", visableIndex=" + visibleIndex +
                    ", endTime='" + endTime + '\'' +
                    '}';
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getPlatform() {
            return platform;
        }

        public void setPlatform(Integer platform) {
            this.platform = platform;
        }

        public Integer getPlatformType() {
            return platformType;
        }

        public void setPlatformType(Integer platformType) {
            this.platformType = platformType;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getLinkContent() {
            return linkContent;
        }

        public void setLinkContent(String linkContent) {
            this.linkContent = linkContent;
        }


        public String getJumpLink() {

            // Maps null to an empty string, so callers can call methods such as isEmpty on the
            // result without a null check; the field itself still holds null, and the setter does
            // not reject null.
            return jumpLink==null?"":jumpLink;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        public Integer getVisibleIndex() {
            return visibleIndex;
        }

        public void setVisibleIndex(Integer visibleIndex) {
            this.visibleIndex = visibleIndex;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
