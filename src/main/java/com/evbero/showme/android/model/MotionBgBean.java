/*
 * Describes the background pictures offered for a session, each with server paths for a thumbnail
 * and a full picture. Besides those server fields, each DataDTO keeps two pieces of local state,
 * the saved file path and a downloading flag. With these a list can tell a picture that is fetched
 * from one being fetched and one not yet fetched. Accessors read and write fields with no checks.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * Session backgrounds (GET /api/application/SportBackgroundPicture/GetList).
 */
public class MotionBgBean {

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
     * One background picture; filePath and downloading are local state.
     */
    public static class DataDTO {

        private int id;

        private String thumbRelativePath;

        private String relativePath;

        /**
         * Where the picture was saved; null until downloaded.
         */
        private String filePath;

        /**
         * False by default. Only setDownloading changes it, so it stays true after a download that
         * fails unless the caller resets it.
         */
        private boolean downloading;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getThumbRelativePath() {
            return thumbRelativePath;
        }

        public void setThumbRelativePath(String thumbRelativePath) {
            this.thumbRelativePath = thumbRelativePath;
        }

        public String getRelativePath() {
            return relativePath;
        }

        public void setRelativePath(String relativePath) {
            this.relativePath = relativePath;
        }

        public String getFilePath() {
            return filePath;
        }

        /**
         * A non-null path here marks the picture as downloaded. The bean does not check that the
         * file exists.
         */
        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public boolean isDownloading() {
            return downloading;
        }

        public void setDownloading(boolean downloading) {
            this.downloading = downloading;
        }
    }
}
