/*
 * Holds a response envelope around one post: author fields, text, a time string, poster images, a
 * like count and flag, and picture entries. The picture entries reuse CommunityListBean's nested
 * attachmentDetailsDTO, so the detail and list responses share one picture type and editing that
 * class changes both. There is no logic; every member is a plain getter or setter.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * One community post (POST /api/community/Activity/Get).
 */
public class CommunityDetailBean {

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
     * The post.
     */
    public static class DataDTO {

        private String id;

        private String nickName;

        private String avatarUrl;

        private String whatUp;

        private String title;

        private String content;

        /**
         * Kept as the string the server sends; nothing here parses it, so any date handling and
         * its format rules fall to the caller.
         */
        private String createtime;

        private String posterUrl;

        /**
         * Kept apart from posterUrl; the bean does not derive one from the other.
         */
        private String thumbPosterUrl;

        /**
         * Primitive, so a missing count reads as 0.
         */
        private int upNum;

        /**
         * 1 when the member has liked the post.
         */
        private int isUp;

        /**
         * Null when the payload has no such list; there is no empty default.
         */
        private List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> attachmentDetails;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public String getThumbPosterUrl() {
            return thumbPosterUrl;
        }

        public void setThumbPosterUrl(String thumbPosterUrl) {
            this.thumbPosterUrl = thumbPosterUrl;
        }

        public int getUpNum() {
            return upNum;
        }

        public void setUpNum(int upNum) {
            this.upNum = upNum;
        }

        /**
         * An int here, so a missing flag reads as 0, not liked; the list item's isUp is an Integer
         * and reads null instead, so code shared between both must handle each.
         */
        public int getIsUp() {
            return isUp;
        }

        public void setIsUp(int isUp) {
            this.isUp = isUp;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by a caller show up in this
         * bean.
         */
        public List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> getAttachmentDetails() {
            return attachmentDetails;
        }

        public void setAttachmentDetails(List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> attachmentDetails) {
            this.attachmentDetails = attachmentDetails;
        }
    }
}
