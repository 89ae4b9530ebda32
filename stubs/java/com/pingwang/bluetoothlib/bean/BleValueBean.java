// Stand-in for the AILink SDK's com.pingwang.bluetoothlib.bean.BleValueBean (the SDK is not served).
package com.pingwang.bluetoothlib.bean;

import com.pingwang.bluetoothlib.config.BleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * One advertisement, read from its scan record. An AILink broadcast module lists the service
 * UUID BleConfig.UUID_SERVER_BROADCAST_AILINK and carries manufacturer data (AD type 0xff) of
 * cid (2 bytes), vid (2), pid (2), big-endian, then its data.
 */
public class BleValueBean {

    private final String name;
    private final String mac;
    private final List<Integer> serviceUuids = new ArrayList<>();
    private byte[] manufacturerData;
    private int cid;
    private int vid;
    private int pid;

    public BleValueBean(String name, String mac, byte[] scanRecord) {
        this.name = name;
        this.mac = mac;
        int i = 0;
        while (scanRecord != null && i < scanRecord.length) {
            int length = scanRecord[i] & 0xff;
            if (length == 0 || i + length >= scanRecord.length) {
                i++;
                continue;
            }
            int type = scanRecord[i + 1] & 0xff;
            if (type == 0x02 || type == 0x03) {
                for (int j = i + 2; j + 1 <= i + length; j += 2) {
                    serviceUuids.add((scanRecord[j] & 0xff) | (scanRecord[j + 1] & 0xff) << 8);
                }
            } else if (type == 0xff && length >= 7) {
                cid = (scanRecord[i + 2] & 0xff) << 8 | (scanRecord[i + 3] & 0xff);
                vid = (scanRecord[i + 4] & 0xff) << 8 | (scanRecord[i + 5] & 0xff);
                pid = (scanRecord[i + 6] & 0xff) << 8 | (scanRecord[i + 7] & 0xff);
                manufacturerData = Arrays.copyOfRange(scanRecord, i + 8, i + 1 + length);
            }
            i += length + 1;
        }
    }

    /**
     * Whether the advertisement lists the (16-bit) service UUID.
     */
    public boolean hasServiceUuid(UUID uuid) {
        return serviceUuids.contains((int) (uuid.getMostSignificantBits() >>> 32) & 0xffff);
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public boolean isBroadcastModule() {
        return manufacturerData != null && hasServiceUuid(BleConfig.UUID_SERVER_BROADCAST_AILINK);
    }

    /**
     * The manufacturer data after cid, vid and pid.
     */
    public byte[] getManufacturerData() {
        return manufacturerData;
    }

    public int getCid() {
        return cid;
    }

    public int getVid() {
        return vid;
    }

    public int getPid() {
        return pid;
    }
}
