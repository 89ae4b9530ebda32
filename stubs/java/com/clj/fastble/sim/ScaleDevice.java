// Part of the FastBle stand-in (FastBle is not served): a simulated body scale that only
// advertises, as an AILink broadcast module (see the AILink SDK stand-in,
// com.pingwang.bluetoothlib.AILinkBleManager).
package com.clj.fastble.sim;

import com.pingwang.bluetoothlib.config.BleConfig;

import java.nio.charset.StandardCharsets;

/**
 * Scan record: flags; the 16-bit service UUID of BleConfig.UUID_SERVER_BROADCAST_AILINK;
 * manufacturer data of cid, vid, pid (2 bytes each) and the 11 data bytes that
 * cn.net.aicare.modulelibrary.module.BroadcastScale.BroadcastScaleDeviceData reads (state, bits,
 * unit kg, 1 decimal, weight, impedance, heart rate 0, no temperature); the name in the scan
 * response. The app lists the scale under its MAC.
 */
public class ScaleDevice {

    public static final int CID = 0x0001;
    public static final int VID = 0x0001;
    public static final int PID = 0x0001;

    private static final int WEIGHING = 0;
    private static final int MEASURING_IMPEDANCE = 1;
    private static final int DONE = 0xff;

    private final String name;
    private SimulatedPeripheral peripheral;

    public ScaleDevice(String name) {
        this.name = name;
    }

    public SimulatedPeripheral register(String mac) {
        peripheral = SimulatedPeripherals.register(name, mac, advert(WEIGHING, false, 0, 0), null);
        return peripheral;
    }

    /**
     * Someone steps on: the scale advertises the weight while it settles, then measures the
     * impedance and advertises the finished measurement.
     */
    public void stepOn(double kg, int impedance) {
        peripheral.setScanRecord(advert(WEIGHING, false, kg, 0));
        peripheral.setScanRecord(advert(MEASURING_IMPEDANCE, true, kg, 0));
        peripheral.setScanRecord(advert(DONE, true, kg, impedance));
    }

    public void stepOff() {
        peripheral.setScanRecord(advert(WEIGHING, false, 0, 0));
    }

    private byte[] advert(int state, boolean steady, double kg, int impedance) {
        int weight = (int) Math.round(kg * 10);
        int uuid16 = (int) (BleConfig.UUID_SERVER_BROADCAST_AILINK.getMostSignificantBits() >>> 32) & 0xffff;
        byte[] record = new byte[62];
        byte[] advert = {
                2, 0x01, 0x06,
                3, 0x03, (byte) uuid16, (byte) (uuid16 >> 8),
                18, (byte) 0xff, 0, (byte) CID, 0, (byte) VID, 0, (byte) PID,
                (byte) state, (byte) (steady ? 1 : 0), 0, 1,
                (byte) (weight >> 8), (byte) weight, (byte) (impedance >> 8), (byte) impedance,
                0, (byte) 0xff, (byte) 0xff};
        System.arraycopy(advert, 0, record, 0, advert.length);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        int length = Math.min(nameBytes.length, 29);
        record[31] = (byte) (length + 1);
        record[32] = 0x09;
        System.arraycopy(nameBytes, 0, record, 33, length);
        return record;
    }
}
