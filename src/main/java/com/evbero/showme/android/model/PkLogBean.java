/*
 * Models a reply with an int error number, an Object message and exception, and a payload of an
 * int item1 plus a list of room records in item2. Each record holds the room's id, number, type,
 * timing settings, status, owner, name, creation time, and a nickname with an avatar, and every
 * name field is typed String. The avatar getter is the only method that does more than return or
 * store a field; it puts a fixed base in front of a relative path. None of the types here
 * implement Serializable, unlike PkFinishBean.
 */
package com.evbero.showme.android.model;

import java.util.List;

public class PkLogBean {
    private DataDTO data;
    /**
     * A primitive int, so an unset error number reads 0.
     */
    private int errorNumber;
    /**
     * errorMessage and exception are Object, so their runtime type must be checked before a cast.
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

    public static class DataDTO {
        private int item1;
        /**
         * item2 is a list here, where PkFinishBean carries a single record; it may be null and is
         * returned without copying.
         */
        private List<Item2DTO> item2;

        public int getItem1() {
            return item1;
        }

        public void setItem1(int item1) {
            this.item1 = item1;
        }

        public List<Item2DTO> getItem2() {
            return item2;
        }

        public void setItem2(List<Item2DTO> item2) {
            this.item2 = item2;
        }

        /**
         * Has the same fields as the Item2DTO of PkFinishBean, except that it has no members list
         * and types id, pkTypeName and statusName as String, so values copied from one to the
         * other need conversion.
         */
        public static class Item2DTO {
            private String id;
            private String roomNo;
            /**
             * pkType, setTime, setNum and status read 0 when never set.
             */
            private int pkType;
            private String pkTypeName;
            private int setTime;
            private int setNum;
            /**
             * setPKTime, pkTime and createtime are kept as raw strings, with no parsing or format
             * check.
             */
            private String setPKTime;
            private String pkTime;
            private int status;
            private String statusName;
            private String ownerId;
            private String name;
            private String createtime;
            private String memAvatarUrl;
            private String memNickName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getPkTypeName() {
                return pkTypeName;
            }

            public void setPkTypeName(String pkTypeName) {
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

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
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
             * Null or empty yields an empty string, and a value containing http is returned as it
             * is. Otherwise the fixed base is put in front, so a stored a/b.png reads back as that
             * base followed by a/b.png.
             */
            public String getMemAvatarUrl() {
                if (memAvatarUrl != null&&!memAvatarUrl.equals("")) {
                    return memAvatarUrl.contains("http") ? memAvatarUrl : "https://app.vendor.example/" + memAvatarUrl;

                } else {
                    return "";
                }
            }

            /**
             * Stores the value without the prefix, which appears only in what the getter returns.
             */
            public void setMemAvatarUrl(String memAvatarUrl) {
                this.memAvatarUrl = memAvatarUrl;
            }
        }
    }
}
