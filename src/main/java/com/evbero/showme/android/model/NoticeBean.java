/*
 * Describes announcement tabs as a list of DataDTO entries, each holding a list of ContentsDTO
 * items with an activity id, title, label and label colour. The envelope around them reports the
 * outcome. Both nested types implement Serializable, so a tab and its entries can go into a Bundle
 * as one object. The outer bean does not implement Serializable, so it cannot travel that way.
 */
package com.evbero.showme.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Announcements and activities of the community tab (GET
 * /api/community/Announcement/GetAnnouncements).
 */
public class NoticeBean {

    /**
     * Boxed, so an unset error number reads as null rather than 0.
     */
    private Integer errorNumber;

    private String errorMessage;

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
     * One tab of entries. Serializable because it is passed to its fragment in the arguments.
     */
    public static class DataDTO implements Serializable {

        /**
         * Serializing a tab also serializes this list, so the list object itself must be
         * serializable, as ArrayList is, or writing the arguments throws.
         */
        private List<ContentsDTO> contents;

        public List<ContentsDTO> getContents() {
            return contents;
        }

        public void setContents(List<ContentsDTO> contents) {
            this.contents = contents;
        }

        /**
         * One entry.
         */
        public static class ContentsDTO implements Serializable {

            /**
             * Primitive int, so an entry whose activity id was never set reads as 0.
             */
            private int activityId;

            private String title;

            private String labelName;

            /**
             * A colour such as #ff6600.
             */
            private String labelNameColor;

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getLabelNameColor() {
                return labelNameColor;
            }

            /**
             * Stored unchecked. Parsing a malformed or null colour string, for example with
             * Color.parseColor, throws, so the code that reads it should guard that call.
             */
            public void setLabelNameColor(String labelNameColor) {
                this.labelNameColor = labelNameColor;
            }
        }
    }
}
