/*
 * Models a reply that carries an error number, an error message, an exception text and a list of
 * tutorial entries. Each entry holds ids, a name, relative cover and video paths, a video duration
 * and play count, a list of title and description pairs, and a list of platform links. The types
 * nest three deep, from the reply to DataDTO to TutorialDetailsDTO and
 * TutorialListItemPlatformsDTO, and all of them implement Serializable, so the whole graph can
 * pass through Java serialization. No field has an initializer, so every number, string and list
 * is null until it is set.
 */
package com.evbero.showme.android.model;

import java.io.Serializable;
import java.util.List;

public class MotionGuideContentBean implements Serializable {
    /**
     * exception is a String here, while JoinFriendRoomBean, PkFinishBean and PkLogBean type it as
     * Object.
     */
    private String exception;
    private Integer errorNumber;
    private String errorMessage;
    /**
     * The list is stored and returned as given, with no copy, so changes made through getData
     * alter this bean.
     */
    private List<DataDTO> data;

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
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
     * One tutorial entry. Its getters return values exactly as stored, so the relative path fields
     * come back with nothing prefixed, unlike the avatar getters in PkFinishBean and PkLogBean.
     */
    public static class DataDTO implements Serializable {
        private Integer tutorialTabId;
        private Integer tutorialListItemId;
        private String tutorialListItemCoverRelativePath;
        private String tutorialListItemThumbCoverRelativePath;
        private String tutorialListItemName;
        /**
         * Duration and play count are Integer, so they are null when absent and need a null check
         * before unboxing.
         */
        private Integer tutorialVideoDuration;
        private Integer tutorialVideoPlayTimes;
        private String tutorialVideoCoverRelativePath;
        private String tutorialVideoRelativePath;
        /**
         * Both nested lists may be null rather than empty, and the getters return the stored lists
         * themselves.
         */
        private List<TutorialDetailsDTO> tutorialDetails;
        private List<TutorialListItemPlatformsDTO> tutorialListItemPlatforms;

        public Integer getTutorialListItemId() {
            return tutorialListItemId;
        }

        public void setTutorialListItemId(Integer tutorialListItemId) {
            this.tutorialListItemId = tutorialListItemId;
        }

        public Integer getTutorialTabId() {
            return tutorialTabId;
        }

        public void setTutorialTabId(Integer tutorialTabId) {
            this.tutorialTabId = tutorialTabId;
        }

        public String getTutorialListItemCoverRelativePath() {
            return tutorialListItemCoverRelativePath;
        }

        public void setTutorialListItemCoverRelativePath(String tutorialListItemCoverRelativePath) {
            this.tutorialListItemCoverRelativePath = tutorialListItemCoverRelativePath;
        }

        public String getTutorialListItemThumbCoverRelativePath() {
            return tutorialListItemThumbCoverRelativePath;
        }

        public void setTutorialListItemThumbCoverRelativePath(
                String tutorialListItemThumbCoverRelativePath) {
            this.tutorialListItemThumbCoverRelativePath = tutorialListItemThumbCoverRelativePath;
        }

        public String getTutorialListItemName() {
            return tutorialListItemName;
        }

        public void setTutorialListItemName(String tutorialListItemName) {
            this.tutorialListItemName = tutorialListItemName;
        }

        public Integer getTutorialVideoDuration() {
            return tutorialVideoDuration;
        }

        public void setTutorialVideoDuration(Integer tutorialVideoDuration) {
            this.tutorialVideoDuration = tutorialVideoDuration;
        }

        public Integer getTutorialVideoPlayTimes() {
            return tutorialVideoPlayTimes;
        }

        public void setTutorialVideoPlayTimes(Integer tutorialVideoPlayTimes) {
            this.tutorialVideoPlayTimes = tutorialVideoPlayTimes;
        }

        public String getTutorialVideoCoverRelativePath() {
            return tutorialVideoCoverRelativePath;
        }

        public void setTutorialVideoCoverRelativePath(String tutorialVideoCoverRelativePath) {
            this.tutorialVideoCoverRelativePath = tutorialVideoCoverRelativePath;
        }

        public String getTutorialVideoRelativePath() {
            return tutorialVideoRelativePath;
        }

        public void setTutorialVideoRelativePath(String tutorialVideoRelativePath) {
            this.tutorialVideoRelativePath = tutorialVideoRelativePath;
        }

        public List<TutorialDetailsDTO> getTutorialDetails() {
            return tutorialDetails;
        }

        public void setTutorialDetails(List<TutorialDetailsDTO> tutorialDetails) {
            this.tutorialDetails = tutorialDetails;
        }

        public List<TutorialListItemPlatformsDTO> getTutorialListItemPlatforms() {
            return tutorialListItemPlatforms;
        }

        public void setTutorialListItemPlatforms(
                List<TutorialListItemPlatformsDTO> tutorialListItemPlatforms) {
            this.tutorialListItemPlatforms = tutorialListItemPlatforms;
        }

        /**
         * One title with its description, stored as an element of tutorialDetails.
         */
        public static class TutorialDetailsDTO implements Serializable {
            private String tutorialDetailTitle;
            private String tutorialDetailDescription;

            public String getTutorialDetailTitle() {
                return tutorialDetailTitle;
            }

            public void setTutorialDetailTitle(String tutorialDetailTitle) {
                this.tutorialDetailTitle = tutorialDetailTitle;
            }

            public String getTutorialDetailDescription() {
                return tutorialDetailDescription;
            }

            public void setTutorialDetailDescription(String tutorialDetailDescription) {
                this.tutorialDetailDescription = tutorialDetailDescription;
            }
        }

        /**
         * One platform entry: an Integer platform type id paired with the link text for that
         * platform. This class does not interpret the id values.
         */
        public static class TutorialListItemPlatformsDTO implements Serializable {
            private Integer platformTypeId;
            private String linkContent;

            /**
             * Integer, so a missing type id reads as null.
             */
            public Integer getPlatformTypeId() {
                return platformTypeId;
            }

            public void setPlatformTypeId(Integer platformTypeId) {
                this.platformTypeId = platformTypeId;
            }

            public String getLinkContent() {
                return linkContent;
            }

            public void setLinkContent(String linkContent) {
                this.linkContent = linkContent;
            }
        }
    }
}
