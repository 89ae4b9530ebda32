/*
 * Mutable holder for the logged-in member's answer: the four envelope fields of BMResponsesBase
 * with data as a nested DataDTO. DataDTO carries the profile as text and int fields, the sport
 * totals as a MemberSportModel and the health readings in a further nested MemberHealthDTO, so a
 * full read runs getData(), then getMemberHealth(), then a value getter. The beans only store and
 * return values and hold no logic.
 */
package com.evbero.showme.android.net;

import com.evbero.showme.android.model.MemberSportModel;

/**
 * The logged-in member (GET /api/member/Member/GetCurrentMember).
 */
public class BMResponsesCurrentMember {

    /**
     * Boxed and null when absent; check for null before comparing it with an int, or unboxing
     * throws a NullPointerException.
     */
    private Integer errorNumber;

    private String errorMessage;

    /**
     * Null when the answer has no payload, so check it before reading any profile field.
     */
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
     * The member's profile, lifetime sport totals and latest health values.
     */
    public static class DataDTO {

        /**
         * Text, like the id field of WeightModel, so it can be copied there without conversion
         * when that request body is built.
         */
        private String id;

        private String nickName;

        private String avatarUrl;

        /**
         * Kept as text, so leading zeros and a leading plus sign survive; parsing it as a number
         * would drop them.
         */
        private String mobilePhone;

        private String whatUp;

        /**
         * Empty when no WeChat account is bound.
         */
        private String wxOpenOpenId;

        /**
         * 0 unknown, 1 male, 2 female.
         */
        private int sex;

        /**
         * cm
         */
        private int height;

        /**
         * kg
         */
        private int weight;

        /**
         * Effort points.
         */
        private int points;

        /**
         * An int like points and level, so each reads 0 when the answer leaves it out, which
         * cannot be told apart from a real 0.
         */
        private int growthValue;

        private int level;

        /**
         * Shown as text while level holds the number; nothing in this class keeps the two in step.
         */
        private String levelName;

        /**
         * Medals earned but not yet seen.
         */
        private int waitGetAchieves;

        /**
         * Null when the answer leaves the block out, so check it before reading totals from it.
         */
        private MemberSportModel sport;

        /**
         * Null when absent, so a chained call like getMemberHealth().getTodayStep() needs a null
         * check on the middle step first.
         */
        private MemberHealthDTO memberHealth;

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

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getWhatUp() {
            return whatUp;
        }

        public void setWhatUp(String whatUp) {
            this.whatUp = whatUp;
        }

        public String getWxOpenOpenId() {
            return wxOpenOpenId;
        }

        public void setWxOpenOpenId(String wxOpenOpenId) {
            this.wxOpenOpenId = wxOpenOpenId;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public int getGrowthValue() {
            return growthValue;
        }

        public void setGrowthValue(int growthValue) {
            this.growthValue = growthValue;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public int getWaitGetAchieves() {
            return waitGetAchieves;
        }

        public void setWaitGetAchieves(int waitGetAchieves) {
            this.waitGetAchieves = waitGetAchieves;
        }

        public MemberSportModel getSport() {
            return sport;
        }

        public void setSport(MemberSportModel sport) {
            this.sport = sport;
        }

        public MemberHealthDTO getMemberHealth() {
            return memberHealth;
        }

        public void setMemberHealth(MemberHealthDTO memberHealth) {
            this.memberHealth = memberHealth;
        }

        /**
         * Latest values from the watch; 0 when there is none.
         */
        public static class MemberHealthDTO {

            /**
             * All three are int, so a reading with a fraction cannot be stored here.
             */
            private int heartRateValue;

            private int bloodOxygenValue;

            private int todayStep;

            public int getHeartRateValue() {
                return heartRateValue;
            }

            public void setHeartRateValue(int heartRateValue) {
                this.heartRateValue = heartRateValue;
            }

            public int getBloodOxygenValue() {
                return bloodOxygenValue;
            }

            public void setBloodOxygenValue(int bloodOxygenValue) {
                this.bloodOxygenValue = bloodOxygenValue;
            }

            public int getTodayStep() {
                return todayStep;
            }

            public void setTodayStep(int todayStep) {
                this.todayStep = todayStep;
            }
        }
    }
}
