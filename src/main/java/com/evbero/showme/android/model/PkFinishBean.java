/*
 * Models a reply whose payload describes one PK room and its members: an int error number, an
 * Object message and exception, and a payload of an int item1 plus one room record in item2. The
 * room record holds settings, status, owner, creation time, a nickname and avatar, and a list of
 * member records with ranking, count and time figures. The room avatar getter and the member
 * avatar getter turn a stored path into a full address by prefixing a fixed base when the value
 * lacks http, and they return an empty string for null or empty input. All types here implement
 * Serializable.
 */
package com.evbero.showme.android.model;

import java.io.Serializable;
import java.util.List;

public class PkFinishBean implements Serializable {
    private DataDTO data;
    /**
     * errorNumber is a primitive int, so it reads 0 when never set, where JoinFriendRoomBean uses
     * a nullable Integer.
     */
    private int errorNumber;
    /**
     * errorMessage and exception are typed Object, so callers must test the runtime type before
     * they cast.
     */
    private Object errorMessage;
    private Object exception;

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

    public int getErrorNumber() {
        return errorNumber;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public static class DataDTO implements Serializable {
        /**
         * An int beside the room record; it reads 0 if never set.
         */
        private int item1;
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

        public static class Item2DTO implements Serializable {
            private String name;
            private String roomNo;
            /**
             * pkType, setTime, setNum and status are ints that read 0 when absent, while the
             * matching name fields pkTypeName and statusName are Object and may be null.
             */
            private int pkType;
            private Object pkTypeName;
            private int setTime;
            private int setNum;
            private String setPKTime;
            private String pkTime;
            private int status;
            private Object statusName;
            private String ownerId;
            /**
             * id is Object here but String in the Item2DTO of PkLogBean, so code that moves values
             * between the two must convert it.
             */
            private Object id;
            private String createtime;
            private String memNickName;
            private String memAvatarUrl;
            /**
             * members is returned as stored, so it may be null, and edits made through the getter
             * change this record.
             */
            private List<MembersDTO> members;

            public List<MembersDTO> getMembers() {
                return members;
            }

            public void setMembers(List<MembersDTO> members) {
                this.members = members;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRoomNo() {
                return roomNo;
            }

            public void setRoomNo(String roomNo) {
                this.roomNo = roomNo;
            }

            public int getPkType() {
                return pkType;
            }

            public void setPkType(int pkType) {
                this.pkType = pkType;
            }

            public Object getPkTypeName() {
                return pkTypeName;
            }

            public void setPkTypeName(Object pkTypeName) {
                this.pkTypeName = pkTypeName;
            }

            public int getSetTime() {
                return setTime;
            }

            public void setSetTime(int setTime) {
                this.setTime = setTime;
            }

            public int getSetNum() {
                return setNum;
            }

            public void setSetNum(int setNum) {
                this.setNum = setNum;
            }

            public String getSetPKTime() {
                return setPKTime;
            }

            public void setSetPKTime(String setPKTime) {
                this.setPKTime = setPKTime;
            }

            public String getPkTime() {
                return pkTime;
            }

            public void setPkTime(String pkTime) {
                this.pkTime = pkTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Object getStatusName() {
                return statusName;
            }

            public void setStatusName(Object statusName) {
                this.statusName = statusName;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getMemNickName() {
                return memNickName;
            }

            public void setMemNickName(String memNickName) {
                this.memNickName = memNickName;
            }

            /**
             * Null or empty gives an empty string. The test for a complete address is a substring
             * match, so any value containing http anywhere is returned unchanged. Anything else
             * gets the fixed base put in front, so a stored avatar/a.png comes back as the base
             * followed by avatar/a.png.
             */
            public String getMemAvatarUrl() {
                if (memAvatarUrl != null&&!memAvatarUrl.equals("")) {
                    return memAvatarUrl.contains("http") ? memAvatarUrl : "https://app.vendor.example/" + memAvatarUrl;

                } else {
                    return "";
                }
            }

            /**
             * Stores the path without a prefix, and the prefix is added only on read. Passing back
             * a value already read from the getter keeps it unchanged, because it then contains
             * http.
             */
            public void setMemAvatarUrl(String memAvatarUrl) {
                this.memAvatarUrl = memAvatarUrl;
            }

            /**
             * One participant of the room. pkSportRanking, pkSportNum and pkUseTime are ints that
             * read 0 when unset, so an unset member cannot be told apart from one whose values are
             * zero.
             */
            public static class MembersDTO implements Serializable {
                private String memberId;
                private String memberName;
                private String memberAvatarUrl;
                private int memberType;
                private int memberStatus;
                private int pkSportRanking;
                private int pkSportNum;
                private int pkUseTime;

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

                /**
                 * Same rule as getMemAvatarUrl: an empty string for null or empty input, the value
                 * unchanged when it contains http, and otherwise the fixed base plus the stored
                 * path, so a stored m/1.jpg gains the base in front.
                 */
                public String getMemberAvatarUrl() {
                    if (memberAvatarUrl != null&&!memberAvatarUrl.equals("")) {
                        return memberAvatarUrl.contains("http") ? memberAvatarUrl : "https://app.vendor.example/" + memberAvatarUrl;

                    } else {
                        return "";
                    }
                }

                public void setMemberAvatarUrl(String memberAvatarUrl) {
                    this.memberAvatarUrl = memberAvatarUrl;
                }

                public int getMemberType() {
                    return memberType;
                }

                public void setMemberType(int memberType) {
                    this.memberType = memberType;
                }

                public int getMemberStatus() {
                    return memberStatus;
                }

                public void setMemberStatus(int memberStatus) {
                    this.memberStatus = memberStatus;
                }

                public int getPkSportRanking() {
                    return pkSportRanking;
                }

                public void setPkSportRanking(int pkSportRanking) {
                    this.pkSportRanking = pkSportRanking;
                }

                public int getPkSportNum() {
                    return pkSportNum;
                }

                public void setPkSportNum(int pkSportNum) {
                    this.pkSportNum = pkSportNum;
                }

                public int getPkUseTime() {
                    return pkUseTime;
                }

                public void setPkUseTime(int pkUseTime) {
                    this.pkUseTime = pkUseTime;
                }
            }
        }
    }
}
