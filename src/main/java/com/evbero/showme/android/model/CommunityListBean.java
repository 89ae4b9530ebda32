/*
 * Holds a response envelope around one page of posts, each with author fields, text, a like count
 * and flag, plain picture paths and picture entries with a thumbnail and a full path. Nested types
 * go from page to post to picture; CommunityDetailBean reuses the picture type, so a change to
 * attachmentDetailsDTO also changes that response. There are no defaults: lists stay null when
 * absent and primitives read 0.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Page of community posts (POST /api/community/Activity/GetList).
 */
public class CommunityListBean {

    /**
     * Boxed, so null when the response omits it.
     */
    private Integer errorNumber;

    private String errorMessage;

    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    /**
     * A page of posts.
     */
    public static class DataDTO {

        /**
         * Null when the page has no items key; check it before iterating or taking its size.
         */
        private List<ItemsDTO> items;

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * One post.
         */
        public static class ItemsDTO {

            /**
             * A String, compared as text; for example "7" and "07" are different ids here.
             */
            private String id;

            /**
             * The list's view type for this row.
             */
            private int pageType;

            private String nickName;

            private String avatarUrl;

            private String whatUp;

            private String title;

            private String content;

            /**
             * Number of likes.
             */
            private int upNum;

            /**
             * 1 when the member has liked the post.
             */
            private Integer isUp;

            /**
             * Relative paths of the pictures; the count picks the grid layout.
             */
            private List<String> attachments;

            /**
             * Nothing ties this list to attachments: their lengths and order are not checked
             * against each other, so a caller reading both by the same index must check each size.
             */
            private List<attachmentDetailsDTO> attachmentDetails;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Primitive, so a row without the key gets view type 0.
             */
            public int getPageType() {
                return pageType;
            }

            public void setPageType(int pageType) {
                this.pageType = pageType;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getWhatUp() {
                return whatUp;
            }

            public void setWhatUp(String whatUp) {
                this.whatUp = whatUp;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * An int, unlike isUp, so a missing count reads as 0.
             */
            public int getUpNum() {
                return upNum;
            }

            public void setUpNum(int upNum) {
                this.upNum = upNum;
            }

            /**
             * May be null; a check like getIsUp() == 1 unboxes it and throws NullPointerException,
             * whereas Integer.valueOf(1).equals(getIsUp()) just gives false.
             */
            public Integer getIsUp() {
                return isUp;
            }

            public void setIsUp(Integer isUp) {
                this.isUp = isUp;
            }

            /**
             * The layout choice rests on size(); for example three paths give size 3, but a null
             * list has no size, so check it first.
             */
            public List<String> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<String> attachments) {
                this.attachments = attachments;
            }

            /**
             * Returns the stored list itself, so edits by a caller change this bean.
             */
            public List<attachmentDetailsDTO> getAttachmentDetails() {
                return attachmentDetails;
            }

            public void setAttachmentDetails(List<attachmentDetailsDTO> attachmentDetails) {
                this.attachmentDetails = attachmentDetails;
            }

            /**
             * One picture of a post: a thumbnail and the full image, both relative paths.
             */
            public static class attachmentDetailsDTO {

                private String thumbImageUrl;

                private String attachmentUrl;

                public String getThumbImageUrl() {
                    return thumbImageUrl;
                }

                public void setThumbImageUrl(String thumbImageUrl) {
                    this.thumbImageUrl = thumbImageUrl;
                }

                public String getAttachmentUrl() {
                    return attachmentUrl;
                }

                public void setAttachmentUrl(String attachmentUrl) {
                    this.attachmentUrl = attachmentUrl;
                }
            }
        }
    }
}
