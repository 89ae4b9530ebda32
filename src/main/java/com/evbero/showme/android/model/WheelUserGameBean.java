/*
 * Maps a user's wheel game response in the same envelope as the other wheel beans. Its DataDTO
 * holds three totals, an exhibitHad object with the keys "3" and "4", and a todayCutNum object.
 * Unlike WheelGameDataBean, exception is a String and todayCutNum has no fields.
 */
package com.evbero.showme.android.model;

import com.google.gson.annotations.SerializedName;

public class WheelUserGameBean {

    /**
     * With Gson, a JSON object or array under this key cannot become a String, so parsing fails
     * with a JsonSyntaxException instead of filling the field.
     */
    private String exception;
    private DataDTO data;
    private Integer errorNumber;
    private String errorMessage;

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

        private Integer smNum;
        private Integer hxNum;
        private Integer ztNum;
        private ExhibitHadDTO exhibitHad;
        private TodayCutNumDTO todayCutNum;

        public Integer getSmNum() {
            return smNum;
        }

        public void setSmNum(Integer smNum) {
            this.smNum = smNum;
        }

        public Integer getHxNum() {
            return hxNum;
        }

        public void setHxNum(Integer hxNum) {
            this.hxNum = hxNum;
        }

        public Integer getZtNum() {
            return ztNum;
        }

        public void setZtNum(Integer ztNum) {
            this.ztNum = ztNum;
        }

        public ExhibitHadDTO getExhibitHad() {
            return exhibitHad;
        }

        public void setExhibitHad(ExhibitHadDTO exhibitHad) {
            this.exhibitHad = exhibitHad;
        }

        public TodayCutNumDTO getTodayCutNum() {
            return todayCutNum;
        }

        public void setTodayCutNum(TodayCutNumDTO todayCutNum) {
            this.todayCutNum = todayCutNum;
        }

        public static class ExhibitHadDTO {

            /**
             * Numeric keys are not legal identifiers, so these annotations bind "3" to exhibit3
             * and "4" to exhibit4, and any other key under exhibitHad is skipped.
             */
            @SerializedName("3")
            private Integer exhibit3;
            @SerializedName("4")
            private Integer exhibit4;

            public Integer getExhibit3() {
                return exhibit3;
            }

            public void setExhibit3(Integer exhibit3) {
                this.exhibit3 = exhibit3;
            }

            public Integer getExhibit4() {
                return exhibit4;
            }

            public void setExhibit4(Integer exhibit4) {
                this.exhibit4 = exhibit4;
            }
        }

        /**
         * With no fields, every key inside todayCutNum is ignored, so the parsed value is either
         * null or an empty instance that carries no data.
         */
        public static class TodayCutNumDTO {
        }
    }
}
