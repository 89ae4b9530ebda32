/*
 * Holds the result of a finished random PK so it can be handed on whole: the error fields sit
 * beside data, whose DataDTO pairs the earned growth value with an Item2DTO for the room, and that
 * room lists one PkMembersDTO per member. Every class in the chain implements Serializable because
 * Java serialization walks each non-transient field, and any reachable object that is not
 * serializable makes the write fail with NotSerializableException.
 */
package com.evbero.showme.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to POST /api/pk/PkRoom/FinishRandomPK: growth earned and the finished room. Serializable
 * because the whole bean travels in the "pkResult" extra.
 */
public class FinishRandomPkBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM computes one from the class's structure; adding
     * or removing a field changes it, and a stream written under the old shape no longer reads
     * back.
     */
    private Integer errorNumber;

    private String errorMessage;

    private DataDTO data;

    /**
     * Typed Object, so the bean serializes only while the value held here is itself serializable
     * or null.
     */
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
     * item1 is the growth value earned, item2 the finished room.
     */
    public static class DataDTO implements Serializable {

        /**
         * Growth value earned; primitive, so 0 when never set.
         */
        private int item1;

        /**
         * The finished room; null unless set.
         */
        private Item2DTO item2;

        public int getItem1() {
            return item1;
        }

        public void setItem1(int item1) {
            this.item1 = item1;
        }

        public Item2DTO getItem2() {
            return item2;
        }

        public void setItem2(Item2DTO item2) {
            this.item2 = item2;
        }

        /**
         * The finished room.
         */
        public static class Item2DTO implements Serializable {

            /**
             * Target count of a counting match.
             */
            private int setNum;

            /**
             * Seconds of a timed match.
             */
            private int setTime;

            /**
             * Raw text, not parsed here.
             */
            private String createtime;

            /**
             * The declared List type is not Serializable itself, so the bean writes only if the
             * runtime list implementation is, as ArrayList is.
             */
            private List<PkMembersDTO> pkMembers;

            public int getSetNum() {
                return setNum;
            }

            public void setSetNum(int setNum) {
                this.setNum = setNum;
            }

            public int getSetTime() {
                return setTime;
            }

            public void setSetTime(int setTime) {
                this.setTime = setTime;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public List<PkMembersDTO> getPkMembers() {
                return pkMembers;
            }

            public void setPkMembers(List<PkMembersDTO> pkMembers) {
                this.pkMembers = pkMembers;
            }

            /**
             * One member's result.
             */
            public static class PkMembersDTO implements Serializable {

                private String memberId;

                private String memberName;

                private String memberAvatarUrl;

                /**
                 * This and the next two counts are primitive ints, so a member missing them reads
                 * 0.
                 */
                private int useTime;

                private int number;

                private int calories;

                /**
                 * 1 for the winner.
                 */
                private int pkSportRanking;

                /**
                 * Kept as received text; no unit conversion happens here.
                 */
                private String pace;

                public String getMemberId() {
                    return memberId;
                }

                public void setMemberId(String memberId) {
                    this.memberId = memberId;
                }

                public String getMemberName() {
                    return memberName;
                }

                public void setMemberName(String memberName) {
                    this.memberName = memberName;
                }

                public String getMemberAvatarUrl() {
                    return memberAvatarUrl;
                }

                public void setMemberAvatarUrl(String memberAvatarUrl) {
                    this.memberAvatarUrl = memberAvatarUrl;
                }

                public int getUseTime() {
                    return useTime;
                }

                public void setUseTime(int useTime) {
                    this.useTime = useTime;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public int getCalories() {
                    return calories;
                }

                public void setCalories(int calories) {
                    this.calories = calories;
                }

                public int getPkSportRanking() {
                    return pkSportRanking;
                }

                public void setPkSportRanking(int pkSportRanking) {
                    this.pkSportRanking = pkSportRanking;
                }

                public String getPace() {
                    return pace;
                }

                public void setPace(String pace) {
                    this.pace = pace;
                }
            }
        }
    }
}
