// Stand-in for FastBle's com.clj.fastble.data.BleDevice (FastBle is not served).
package com.clj.fastble.data;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * One scan result: the advertised name, the MAC and the raw scan record (advertisement plus
 * scan response). The app keeps these inside beans it saves as JSON, so the BluetoothDevice is
 * transient and is looked up again from the MAC when asked for.
 */
public class BleDevice {

    private String name;
    private String mac;
    private byte[] scanRecord;
    private transient BluetoothDevice device;

    public BleDevice(String name, String mac, byte[] scanRecord) {
        this.name = name;
        this.mac = mac;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public BluetoothDevice getDevice() {
        if (device == null) {
            device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        }
        return device;
    }
}
