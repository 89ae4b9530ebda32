/*
 * Holds a tutorial-guide response envelope: a payload plus an error message, an error number and
 * exception text. The payload carries a tutorial title and a list of tabs, each tab a numeric id
 * paired with a display name. All accessors store and return values unchanged.
 */
package com.evbero.showme.android.model;

import java.util.List;

public class GuideTypeBean {

    private DataDTO data;
    private String errorMessage;
    private Integer errorNumber;
    /**
     * A String here, where the other envelopes type exception as Object, so a non-string value
     * cannot be stored.
     */
    private String exception;

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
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

        private String tutorialTitle;
        /**
         * getTutorialTabs returns this same reference, so edits to that list change this payload;
         * nothing checks that tab ids are distinct.
         */
        private List<TutorialTabsDTO> tutorialTabs;

        public String getTutorialTitle() {
            return tutorialTitle;
        }

        public void setTutorialTitle(String tutorialTitle) {
            this.tutorialTitle = tutorialTitle;
        }

        public List<TutorialTabsDTO> getTutorialTabs() {
            return tutorialTabs;
        }

        public void setTutorialTabs(List<TutorialTabsDTO> tutorialTabs) {
            this.tutorialTabs = tutorialTabs;
        }

        public static class TutorialTabsDTO {

            /**
             * Boxed, so a missing id stays null.
             */
            private Integer tutorialTabId;
            private String tutorialTabName;

            public Integer getTutorialTabId() {
                return tutorialTabId;
            }

            public void setTutorialTabId(Integer tutorialTabId) {
                this.tutorialTabId = tutorialTabId;
            }

            public String getTutorialTabName() {
                return tutorialTabName;
            }

            public void setTutorialTabName(String tutorialTabName) {
                this.tutorialTabName = tutorialTabName;
            }
        }
    }
}
