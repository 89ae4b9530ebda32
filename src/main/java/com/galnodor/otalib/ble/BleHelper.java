package com.galnodor.otalib.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import com.galnodor.otalib.bean.DeviceType;
import com.galnodor.otalib.utils.HexString;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Stand-in for the OTA library's BLE helper (the library itself is not available).
 * The device's OTA service has a command characteristic (written), a response characteristic
 * (notified) and, in OTA mode, a data characteristic for the firmware bytes.
 */
@SuppressLint("MissingPermission")
public class BleHelper {
    private static final String TAG = "BleHelper";

    public static final UUID OTA_SERVICE_UUID = UUID.fromString("5833ff01-9b8b-5191-6142-22a4536ef123");
    public static final UUID OTA_COMMAND_UUID = UUID.fromString("5833ff02-9b8b-5191-6142-22a4536ef123");
    public static final UUID OTA_RESPONSE_UUID = UUID.fromString("5833ff03-9b8b-5191-6142-22a4536ef123");
    public static final UUID OTA_DATA_UUID = UUID.fromString("5833ff04-9b8b-5191-6142-22a4536ef123");
    /**
     * The standard Client Characteristic Configuration descriptor, written to turn on
     * notifications or indications.
     */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Writes a command without waiting for a write response. */
    public static boolean sendCmd(BluetoothGatt gatt, String hexCmd, DeviceType deviceType) {
        return sendCmd(gatt, hexCmd, deviceType, false);
    }

    /**
     * Writes a hex command to the OTA command characteristic.
     *
     * @param withResponse write with response (true) or without (false)
     * @return false when there is no connection, no OTA service (unknown device) or the command is
     * not hex
     */
    @SuppressWarnings("deprecation")
    public static boolean sendCmd(BluetoothGatt gatt, String hexCmd, DeviceType deviceType, boolean withResponse) {
        // UNKNOWN means the OTA service was not found, so nothing is written.
        if (deviceType == null || deviceType == DeviceType.UNKNOWN) {
            Log.e(TAG, "sendCmd: unknown device type");
            return false;
        }
        BluetoothGattCharacteristic characteristic = getCharacteristic(gatt, OTA_COMMAND_UUID);
        if (characteristic == null || hexCmd == null) {
            Log.e(TAG, "sendCmd: no command characteristic or no command");
            return false;
        }
        byte[] value;
        try {
            value = HexString.parseHexString(hexCmd);
        } catch (NumberFormatException e) {
            Log.e(TAG, "sendCmd: " + e.getMessage());
            return false;
        }
        // The write type stays on the characteristic object, so it is set again on every call.
        characteristic.setWriteType(withResponse
                ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        characteristic.setValue(value);
        Log.d(TAG, "sendCmd: " + hexCmd);
        // Android runs one GATT operation at a time; false also means another one is still
        // pending.
        return gatt.writeCharacteristic(characteristic);
    }

    /** Writes one packet of firmware data to the OTA data characteristic, without response. */
    @SuppressWarnings("deprecation")
    static boolean sendData(BluetoothGatt gatt, byte[] data) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(gatt, OTA_DATA_UUID);
        if (characteristic == null) {
            Log.e(TAG, "sendData: no data characteristic");
            return false;
        }
        // The next packet is still paced by onCharacteristicWrite, one write at a time.
        characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        characteristic.setValue(data);
        return gatt.writeCharacteristic(characteristic);
    }

    /**
     * Null when there is no gatt, no OTA service, or no such characteristic.
     */
    static BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, UUID uuid) {
        if (gatt == null) {
            return null;
        }
        BluetoothGattService service = gatt.getService(OTA_SERVICE_UUID);
        return service == null ? null : service.getCharacteristic(uuid);
    }

    /** 16 random bytes as 32 lower-case hex digits: the challenge of secure OTA. */
    public static String getRandomStr() {
        byte[] random = new byte[16];
        RANDOM.nextBytes(random);
        return HexString.hexify(random);
    }

    /**
     * The address the device uses in OTA mode: its normal address with the last byte plus one
     * (FF wraps to 00), e.g. "C0:00:00:00:00:1F" gives "C0:00:00:00:00:20".
     */
    public static String getOTAMac(String mac) {
        // Only the last group changes, with no carry into the group before it, so "…:FF" gives
        // "…:00". The last group must be hex, or parseInt throws NumberFormatException.
        int split = mac.lastIndexOf(':') + 1;
        int last = Integer.parseInt(mac.substring(split), 16);
        // The changed byte is always two upper-case digits; the rest keeps the input's case.
        return mac.substring(0, split) + String.format("%02X", (last + 1) & 0xFF);
    }
}
