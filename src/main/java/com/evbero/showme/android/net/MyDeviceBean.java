/*
 * Mutable holder for the bound-device list answer: BMResponsesBase's envelope fields, with data as
 * a list of DataDTO. Each DataDTO mixes fields filled from the answer with runtime fields the app
 * sets later through setters, namely the BLE handle, the connected flag and the OTA flag, so the
 * same object carries both the server record and live device state. The nested DeviceInfoDTO
 * reuses the catalogue model by extending it without adding members.
 */
package com.evbero.showme.android.net;

import com.clj.fastble.data.BleDevice;
import com.evbero.showme.android.model.SupportDeviceBean;

import java.util.List;

/**
 * The member's bound devices (GET /api/member/Device/GetList). Each entry also holds the app's
 * runtime state of that device.
 */
public class MyDeviceBean {

    private Integer errorNumber;

    private String errorMessage;

    /**
     * May be null or empty; the getter returns this same list, so edits made through it change the
     * bean.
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

        /**
         * Plain text, so String.equals against another address matches only when case and
         * separators are identical; for example "AA:BB" differs from "aa:bb".
         */
        private String deviceMAC;

        /**
         * 1 when the device is synced to WeChat sport.
         */
        private int isSyncWXIOT;

        /**
         * Read as a pair with the next field; both are 0 when the answer leaves them out.
         */
        private int shineScreenSizeWidth;

        private int shineScreenSizeHeight;

        private DeviceInfoDTO deviceInfo;

        /**
         * Null when the answer leaves it out, so check it before reading from it.
         */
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

        /**
         * Returns the boxed id, which can be null; unboxing it into an int then throws a
         * NullPointerException.
         */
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

        /**
         * Null until the app stores a scanned or connected device here, and a reader that honours
         * transient, such as Java serialization or Gson by default, leaves it null too.
         */
        public BleDevice getBleDevice() {
            return bleDevice;
        }

        public void setBleDevice(BleDevice bleDevice) {
            this.bleDevice = bleDevice;
        }

        /**
         * Unlike bleDevice, this flag and pPlusOTA are not transient, so they are written whenever
         * the bean is serialized and are read back from that form; both default to false.
         */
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
         * The device model: the catalogue entry of SupportDeviceBean.DataDTO, as GetList nests it.
         */
        public static class DeviceInfoDTO extends SupportDeviceBean.DataDTO {
        }
    }
}
