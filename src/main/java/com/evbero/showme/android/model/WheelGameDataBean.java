/*
 * Maps a wheel game data response in an envelope of exception, data, errorNumber and errorMessage.
 * Gson binds each field to the JSON key of the same name, except where @SerializedName gives
 * another key. DataDTO carries three totals, an exhibitHad object and a todayCutNum object with
 * per-kind counts. Keys with no matching field are skipped, and absent keys leave fields null.
 */
package com.evbero.showme.android.model;

import com.google.gson.annotations.SerializedName;

public class WheelGameDataBean {

    /**
     * Typed as Object, so Gson fills it with a map, list, String, Double or Boolean depending on
     * the JSON shape, and callers must check the type before casting.
     */
    private Object exception;
    private DataDTO data;
    private Integer errorNumber;
    private String errorMessage;

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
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
             * "10001" is not a legal Java identifier, so this annotation binds that key to
             * exhibit10001, and any other key under exhibitHad is skipped during parsing.
             */
            @SerializedName("10001")
            private Integer exhibit10001;

            public Integer getExhibit10001() {
                return exhibit10001;
            }

            public void setExhibit10001(Integer exhibit10001) {
                this.exhibit10001 = exhibit10001;
            }
        }

        /**
         * Its sm, hx and zt are read under those exact names and are separate from the smNum,
         * hxNum and ztNum fields one level up in DataDTO.
         */
        public static class TodayCutNumDTO {

            private Integer sm;
            private Integer hx;
            private Integer zt;

            public Integer getSm() {
                return sm;
            }

            public void setSm(Integer sm) {
                this.sm = sm;
            }

            public Integer getHx() {
                return hx;
            }

            public void setHx(Integer hx) {
                this.hx = hx;
            }

            public Integer getZt() {
                return zt;
            }

            public void setZt(Integer zt) {
                this.zt = zt;
            }
        }
    }
}
