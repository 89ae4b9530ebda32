/*
 * Lists the downloadable H5 game packages: the error fields sit beside data, a List with one
 * DataDTO per package giving its sport category, version, package URL and size. DataDTO also
 * carries filePath, which the stored copy uses to remember where each game was unzipped, so one
 * class serves both the server list and the saved local state.
 */
package com.evbero.showme.android.model;

import java.util.List;

/**
 * The H5 games (GET api/device/Game/GetList). The app keeps a copy in preferences with filePath
 * set to where the game was unzipped.
 */
public class GameSetBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null unless set; one entry per game package.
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
     * One game package.
     */
    public static class DataDTO {

        /**
         * 2 grip curve game, 4 wheel game.
         */
        private int sportCategoryId;

        /**
         * Kept as a String; compared as text, "10" sorts before "9".
         */
        private String version;

        /**
         * Location of the remote archive; the unzipped copy's folder goes in filePath instead.
         */
        private String packageUrl;

        /**
         * Size in MB.
         */
        private double fileSize;

        /**
         * Local folder of the unzipped game; null until downloaded.
         */
        private String filePath;

        /**
         * Returns 0 when the field was never set, which matches neither 2 nor 4.
         */
        public int getSportCategoryId() {
            return sportCategoryId;
        }

        public void setSportCategoryId(int sportCategoryId) {
            this.sportCategoryId = sportCategoryId;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getPackageUrl() {
            return packageUrl;
        }

        public void setPackageUrl(String packageUrl) {
            this.packageUrl = packageUrl;
        }

        public double getFileSize() {
            return fileSize;
        }

        public void setFileSize(double fileSize) {
            this.fileSize = fileSize;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }
}
