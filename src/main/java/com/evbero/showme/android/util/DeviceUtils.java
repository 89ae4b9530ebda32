/*
 * Holds the latest BLE scan result list in a static field shared across the app; getInstance
 * replaces that field with the caller's own list, and clearData empties that same list in place.
 */
package com.evbero.showme.android.util;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * 保存扫描到的设备信息
 */
public class DeviceUtils {

    private static DeviceUtils deviceUtils = null;

    public static List<BleDevice> getScanResultList() {
        return scanResultList;
    }

    private static List<BleDevice> scanResultList;

    private DeviceUtils( List<BleDevice> scanResultList){
        DeviceUtils.scanResultList = scanResultList;
    }

    public static synchronized DeviceUtils getInstance(List<BleDevice> scanResultList){
        deviceUtils = new DeviceUtils(scanResultList);
        return deviceUtils;
    }

    public static void clearData() {
        if (scanResultList != null && scanResultList.size() > 0) {
            scanResultList.clear();
        }
    }

}
