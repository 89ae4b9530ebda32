package com.evbero.showme.android.model;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Supported device catalogue (GET api/device/Device/GetList). The DataDTO is also the app's record
 * of a scanned or connected device: next to the catalogue fields it holds runtime state.
 */
public class SupportDeviceBean {

    /**
     * Boxed, so null when never set; check it before unboxing.
     */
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

    /**
     * Null until set; check it before iterating the catalogue.
     */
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
     * One device model, or one scanned or connected device built from it.
     */
    public static class DataDTO {

        /**
         * Catalogue id of the device model; sent as deviceId in the bind, OTA and upload requests.
         */
        private String id;

        private String name;

        /**
         * 1 jump rope, 2 grip trainer, 4 ab wheel, 9 wrist ball.
         */
        private int deviceCategoryId;

        private String deviceCategoryName;

        private String thumbnailRelativePath;

        /**
         * 2 draws the light start button, 3 offers the DIY screen image.
         */
        private int styleFlag;

        private String serviceUUID;

        private String uuid;

        private String readUUID;

        private String writeUUID;

        private String notifyUUID;

        private String bluetoothName;

        /**
         * 0 when the model has no WeChat IoT product.
         */
        private int wxiotAppProductId;

        private String lastVersionNo;

        private int bindMaxNum;

        /**
         * Matched, lower-cased, against the flag in the scan record (or "s5", "bodyfatscale").
         */
        private String deviceFlag;

        /**
         * 2 upgrades through the PhyCore library, anything else through the frame protocol.
         */
        private int otaType;

        private int shineScreenSizeWidth;

        private int shineScreenSizeHeight;

        private List<DeviceSportsCategoriesDTO> deviceSportsCategories;

        /**
         * The scanned device. Transient: it is runtime state, so the history list that is stored
         * as JSON leaves it out and the scan sets it again.
         */
        private transient BleDevice bleDevice;

        /**
         * 16 hex characters that prefix every command frame to this device.
         */
        private String broadCastCode;

        /**
         * Battery level 0 to 4, as the device last reported it.
         */
        private int powerNumber;

        /**
         * Firmware version read from the device (hex text).
         */
        private String currentDeviceVersion;

        /**
         * Milliseconds of the last connection, as text.
         */
        private String connectTime;

        /**
         * The name the member gave the device in the device list.
         */
        private String myName;

        /**
         * Id of the member's device-list entry; null for a device not bound yet.
         */
        private Integer myListId;

        private String deviceMac;

        /**
         * True for a device found in OTA (PPlusOTA) mode.
         */
        private boolean pPlusOTA;

        /**
         * Hash code of the BluetoothDevice, the key that stops a scan from listing a device twice.
         */
        private String bleDeviceHashCode;

        /**
         * One id per model, shared by every device of that model, so it cannot tell two devices
         * apart; during a scan, bleDeviceHashCode is the per-device key.
         */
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

        /**
         * Same codes as categoryId in SportDetailBean.
         */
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

        /**
         * Any other value, 0 included, gets neither the light button nor the DIY image.
         */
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

        /**
         * Check for 0 before using it as a product id.
         */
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

        /**
         * An unset otaType reads 0 and so takes the frame-protocol path.
         */
        public int getOtaType() {
            return otaType;
        }

        public void setOtaType(int otaType) {
            this.otaType = otaType;
        }

        /**
         * 0 when unset, so guard any division or scaling by it.
         */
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

        /**
         * Each element has no fields, so copying the list carries only the number of entries.
         */
        public List<DeviceSportsCategoriesDTO> getDeviceSportsCategories() {
            return deviceSportsCategories;
        }

        public void setDeviceSportsCategories(List<DeviceSportsCategoriesDTO> deviceSportsCategories) {
            this.deviceSportsCategories = deviceSportsCategories;
        }

        /**
         * Null for a record read back from the stored history until a scan sets it again; check it
         * before connecting or writing.
         */
        public BleDevice getBleDevice() {
            return bleDevice;
        }

        /**
         * As the only transient field, it is also the only one a stored history record loses.
         * powerNumber, connectTime, myName and the rest come back as last stored.
         */
        public void setBleDevice(BleDevice bleDevice) {
            this.bleDevice = bleDevice;
        }

        /**
         * 16 hex characters stand for 8 bytes.
         */
        public String getBroadCastCode() {
            return broadCastCode;
        }

        public void setBroadCastCode(String broadCastCode) {
            this.broadCastCode = broadCastCode;
        }

        /**
         * Five levels; a record the device never reported to reads 0, the lowest.
         */
        public int getPowerNumber() {
            return powerNumber;
        }

        public void setPowerNumber(int powerNumber) {
            this.powerNumber = powerNumber;
        }

        /**
         * Read from the device, unlike lastVersionNo, which comes from the catalogue.
         */
        public String getCurrentDeviceVersion() {
            return currentDeviceVersion;
        }

        public void setCurrentDeviceVersion(String currentDeviceVersion) {
            this.currentDeviceVersion = currentDeviceVersion;
        }

        /**
         * Null until set. Parse with Long.parseLong before comparing: as text, "999" sorts after
         * "1000".
         */
        public String getConnectTime() {
            return connectTime;
        }

        public void setConnectTime(String connectTime) {
            this.connectTime = connectTime;
        }

        public String getMyName() {
            return myName;
        }

        public void setMyName(String myName) {
            this.myName = myName;
        }

        /**
         * Boxed so that null can mean not bound; unboxing it unchecked throws
         * NullPointerException.
         */
        public Integer getMyListId() {
            return myListId;
        }

        public void setMyListId(Integer myListId) {
            this.myListId = myListId;
        }

        public String getDeviceMac() {
            return deviceMac;
        }

        public void setDeviceMac(String deviceMac) {
            this.deviceMac = deviceMac;
        }

        /**
         * False by default, so a record counts as a normal-mode device until set.
         */
        public boolean isPPlusOTA() {
            return pPlusOTA;
        }

        public void setPPlusOTA(boolean pPlusOTA) {
            this.pPlusOTA = pPlusOTA;
        }

        /**
         * Text, so compare with equals rather than ==.
         */
        public String getBleDeviceHashCode() {
            return bleDeviceHashCode;
        }

        public void setBleDeviceHashCode(String bleDeviceHashCode) {
            this.bleDeviceHashCode = bleDeviceHashCode;
        }

        /**
         * A sport category the device model serves. The app copies the list between records and
         * reads no member of it.
         */
        public static class DeviceSportsCategoriesDTO {
        }
    }
}
