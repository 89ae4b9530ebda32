package com.evbero.showme.android.net;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * The member's bound devices (GET /api/member/Device/GetList). Each entry also holds the app's
 * runtime state of that device.
 */
public class MyDeviceBean {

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
     * One bound device.
     */
    public static class DataDTO {

        /**
         * Id of the member's device entry (for rename, unbind and WeChat sync).
         */
        private Integer id;

        /**
         * The device's broadcast code.
         */
        private String deviceCode;

        private String deviceName;

        private String deviceMAC;

        /**
         * 1 when the device is synced to WeChat sport.
         */
        private int isSyncWXIOT;

        private int shineScreenSizeWidth;

        private int shineScreenSizeHeight;

        private DeviceInfoDTO deviceInfo;

        private BMResponsesMemberDeviceListDataWechatIot wechatIot;

        /**
         * The connected or scanned device; runtime state.
         */
        private transient BleDevice bleDevice;

        /**
         * Runtime state: the device is connected now.
         */
        private boolean canConnect;

        /**
         * Runtime state: the device was found in OTA mode.
         */
        private boolean pPlusOTA;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getDeviceMAC() {
            return deviceMAC;
        }

        public void setDeviceMAC(String deviceMAC) {
            this.deviceMAC = deviceMAC;
        }

        public int getIsSyncWXIOT() {
            return isSyncWXIOT;
        }

        public void setIsSyncWXIOT(int isSyncWXIOT) {
            this.isSyncWXIOT = isSyncWXIOT;
        }

        public int getShineScreenSizeWidth() {
            return shineScreenSizeWidth;
        }

        public void setShineScreenSizeWidth(int shineScreenSizeWidth) {
            this.shineScreenSizeWidth = shineScreenSizeWidth;
        }

        public int getShineScreenSizeHeight() {
            return shineScreenSizeHeight;
        }

        public void setShineScreenSizeHeight(int shineScreenSizeHeight) {
            this.shineScreenSizeHeight = shineScreenSizeHeight;
        }

        public DeviceInfoDTO getDeviceInfo() {
            return deviceInfo;
        }

        public void setDeviceInfo(DeviceInfoDTO deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public BMResponsesMemberDeviceListDataWechatIot getWechatIot() {
            return wechatIot;
        }

        public void setWechatIot(BMResponsesMemberDeviceListDataWechatIot wechatIot) {
            this.wechatIot = wechatIot;
        }

        public BleDevice getBleDevice() {
            return bleDevice;
        }

        public void setBleDevice(BleDevice bleDevice) {
            this.bleDevice = bleDevice;
        }

        public boolean isCanConnect() {
            return canConnect;
        }

        public void setCanConnect(boolean canConnect) {
            this.canConnect = canConnect;
        }

        public boolean isPPlusOTA() {
            return pPlusOTA;
        }

        public void setPPlusOTA(boolean pPlusOTA) {
            this.pPlusOTA = pPlusOTA;
        }

        /**
         * The device model, with the catalogue fields of SupportDeviceBean.DataDTO.
         */
        public static class DeviceInfoDTO {

            private String id;

            private String name;

            private int deviceCategoryId;

            private String deviceCategoryName;

            private String thumbnailRelativePath;

            private int styleFlag;

            private String serviceUUID;

            private String uuid;

            private String readUUID;

            private String writeUUID;

            private String notifyUUID;

            private String bluetoothName;

            private int wxiotAppProductId;

            private String lastVersionNo;

            private int bindMaxNum;

            private String deviceFlag;

            private int otaType;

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

            public int getDeviceCategoryId() {
                return deviceCategoryId;
            }

            public void setDeviceCategoryId(int deviceCategoryId) {
                this.deviceCategoryId = deviceCategoryId;
            }

            public String getDeviceCategoryName() {
                return deviceCategoryName;
            }

            public void setDeviceCategoryName(String deviceCategoryName) {
                this.deviceCategoryName = deviceCategoryName;
            }

            public String getThumbnailRelativePath() {
                return thumbnailRelativePath;
            }

            public void setThumbnailRelativePath(String thumbnailRelativePath) {
                this.thumbnailRelativePath = thumbnailRelativePath;
            }

            public int getStyleFlag() {
                return styleFlag;
            }

            public void setStyleFlag(int styleFlag) {
                this.styleFlag = styleFlag;
            }

            public String getServiceUUID() {
                return serviceUUID;
            }

            public void setServiceUUID(String serviceUUID) {
                this.serviceUUID = serviceUUID;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getReadUUID() {
                return readUUID;
            }

            public void setReadUUID(String readUUID) {
                this.readUUID = readUUID;
            }

            public String getWriteUUID() {
                return writeUUID;
            }

            public void setWriteUUID(String writeUUID) {
                this.writeUUID = writeUUID;
            }

            public String getNotifyUUID() {
                return notifyUUID;
            }

            public void setNotifyUUID(String notifyUUID) {
                this.notifyUUID = notifyUUID;
            }

            public String getBluetoothName() {
                return bluetoothName;
            }

            public void setBluetoothName(String bluetoothName) {
                this.bluetoothName = bluetoothName;
            }

            public int getWxiotAppProductId() {
                return wxiotAppProductId;
            }

            public void setWxiotAppProductId(int wxiotAppProductId) {
                this.wxiotAppProductId = wxiotAppProductId;
            }

            public String getLastVersionNo() {
                return lastVersionNo;
            }

            public void setLastVersionNo(String lastVersionNo) {
                this.lastVersionNo = lastVersionNo;
            }

            public int getBindMaxNum() {
                return bindMaxNum;
            }

            public void setBindMaxNum(int bindMaxNum) {
                this.bindMaxNum = bindMaxNum;
            }

            public String getDeviceFlag() {
                return deviceFlag;
            }

            public void setDeviceFlag(String deviceFlag) {
                this.deviceFlag = deviceFlag;
            }

            public int getOtaType() {
                return otaType;
            }

            public void setOtaType(int otaType) {
                this.otaType = otaType;
            }
        }
    }
}
