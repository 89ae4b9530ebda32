package com.galnodor.otalib.ble;

import android.bluetooth.BluetoothGatt;

import com.galnodor.otalib.bean.BasePhyDevice;
import com.galnodor.otalib.bean.DeviceType;

/**
 * Stand-in for the OTA library's GATT listener (the library itself is not available).
 * BleGattCallback reports the connection and the OTA protocol through it; PhyCore implements it.
 */
public interface BleGattCallbackImpl {

    /**
     * Called after the transfer state is cleared and, on a disconnect, after the gatt is closed.
     */
    void onConnectionStateChange(boolean isConnected, int status, int newState);

    /** The device type found from the device's OTA service. */
    void onDeviceType(DeviceType deviceType);

    /**
     * The MTU in use: the negotiated value, or 23 when the exchange failed.
     */
    void onMtuChanged(int mtu);

    /** Notifications of the OTA response are on (true) or could not be turned on (false). */
    void onDeviceReady(boolean isReady);

    /** The secure OTA key check passed; the partitions can be sent. */
    void onStartSecurityData();

    /** Progress in percent, 0 to 100. */
    void onProgress(float progress);

    /**
     * Carries the device name, the address and the reason. The transfer has already been reset.
     */
    void onFailed(BasePhyDevice device);

    /** All partitions were written; the device can be told to reboot. */
    void onFinish(BluetoothGatt gatt);

    /** The reboot command went out. */
    void onReboot(BluetoothGatt gatt);

    void onStatus(String status);

    void onSpecialExceptionHandling(int code);

    /** A self-load boot device took the whole image. */
    void onSlbUpgradeSuccess();
}
