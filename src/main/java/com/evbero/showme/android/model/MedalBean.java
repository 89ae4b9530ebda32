/*
 * Models the medal-wall response as a three-level tree: a list of DataDTO groups, each holding
 * CategoriesDTO categories, and each category holding MemberAchievesDTO medals. The envelope
 * fields report the outcome beside that list. Groups also carry open, a local flag that lets a row
 * remember whether it is expanded while the same objects are reused. Accessors read or write
 * fields directly, and the list getters hand back the stored list itself, so a caller that edits a
 * returned list edits the bean.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * The medal wall (POST /api/member/MemberAchieve/GetAchieveAchieves).
 */
public class MedalBean {

    /**
     * Boxed, so an unset error number reads as null; unbox it only after a null check.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Stays null until setData is called with a list, so check it before iterating over the
     * groups.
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
     * A medal group; open is the local expanded state of its row.
     */
    public static class DataDTO {

        private String name;

        /**
         * Medals earned but not yet seen.
         */
        private int waitGets;

        /**
         * Stays null until set. getCategories returns this same list, so changes to it show
         * through the group.
         */
        private List<CategoriesDTO> categories;

        /**
         * Defaults to false, so every group starts collapsed until setOpen(true) is called.
         * Toggling it changes only this object.
         */
        private boolean open;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getWaitGets() {
            return waitGets;
        }

        /**
         * Stores the count exactly as given. Nothing ties it to the isNew flags of the medals
         * below, so after medals are marked seen, the two agree only if the caller also lowers
         * this count.
         */
        public void setWaitGets(int waitGets) {
            this.waitGets = waitGets;
        }

        public List<CategoriesDTO> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesDTO> categories) {
            this.categories = categories;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        /**
         * A medal category within the group.
         */
        public static class CategoriesDTO {

            private String name;

            private List<MemberAchievesDTO> memberAchieves;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<MemberAchievesDTO> getMemberAchieves() {
                return memberAchieves;
            }

            public void setMemberAchieves(List<MemberAchievesDTO> memberAchieves) {
                this.memberAchieves = memberAchieves;
            }

            /**
             * One medal.
             */
            public static class MemberAchievesDTO {

                /**
                 * Primitive int, so a medal whose id was never set reads as 0.
                 */
                private int achieveAchieveId;

                /**
                 * HTML text.
                 */
                private String statusName;

                /**
                 * Stored exactly as given; a value relative to a server base needs joining before
                 * it can be loaded.
                 */
                private String icon;

                /**
                 * 1 until the member has seen the medal.
                 */
                private int isNew;

                /**
                 * Free text stored unchanged; it stays null until setBalloonTooltips is called.
                 */
                private String balloonTooltips;

                public int getAchieveAchieveId() {
                    return achieveAchieveId;
                }

                public void setAchieveAchieveId(int achieveAchieveId) {
                    this.achieveAchieveId = achieveAchieveId;
                }

                public String getStatusName() {
                    return statusName;
                }

                public void setStatusName(String statusName) {
                    this.statusName = statusName;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getIsNew() {
                    return isNew;
                }

                /**
                 * Writing 0 here records the medal as seen, under the rule on the field. The
                 * change is local to this object, and nothing in this bean reports it anywhere.
                 */
                public void setIsNew(int isNew) {
                    this.isNew = isNew;
                }

                public String getBalloonTooltips() {
                    return balloonTooltips;
                }

                public void setBalloonTooltips(String balloonTooltips) {
                    this.balloonTooltips = balloonTooltips;
                }
            }
        }
    }
}
