// Part of the FastBle stand-in (FastBle is not served): a simulated sports device (jump rope,
// grip trainer, wrist ball) that answers the app's writes with the frames that the app's own
// parser, util/blue/BMBlueUtils, reads.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

/**
 * The part the rope, grip and wrist ball share: handshake, session, live reports.
 * <p>
 * A frame, as hex text (two characters a byte, numbers big-endian):
 * <pre>
 *   [0..2)    a5
 *   [2..18)   device code, 8 bytes
 *   [18..22)  command: group (03 rope, 05 grip, 0b wrist ball; 01, 02, 0f shared) + number
 *   [22..26)  block index (firmware and image transfer), else 0000
 *   [26..30)  payload length in bytes
 *   [30..34)  payload: two zero bytes, then the fields, which BMBlueUtils reads from [34) on
 *   then a CRC-16/MODBUS, low byte first (the app does not check it)
 * </pre>
 * The conversation (g = the device's group):
 * <pre>
 *   app enables notify (first time a connection)  device 0101 handshake: [50..66) code, [66..70) firmware
 *   app 0102 (code confirmed or issued)           device takes the code from the frame, 0103
 *   app 0104                                      device 0201 (time sync)
 *   app 0202                                      device 0203
 *   app 0204                                      device g01 status, [34..36) battery level 0-4
 *   app g02                                       connected (the rope then sends its offline records)
 *   app g0d mode: [42..44) mode, then [44..48) time target, [48..52) count target if present
 *                 (the grip's and wrist ball's frames; the rope reads its own, see RopeDevice)
 *   app g05 start, g07 pause (byte 01) or resume, g1d end    device ends with its end frame
 *   app 02a0 / 02a2 block n / 02a4 (firmware)      device 02a1 status 01 (ready) / 02a3 n / 02a5, then reports
 *       [34..38) version, [38..46) size          the version announced in 02a0 as its firmware
 *   app 0f01 / 0f03 block n / 0f05 (image)         device 0f02 block 0 / 0f04 n / 0f06
 * </pre>
 * While a session runs the device reports g17 live data every second and after every rep.
 */
public abstract class SportDevice implements SimulatedPeripheral.Responder {

    public static final int MODE_FREE = 0;
    public static final int MODE_COUNT = 1;
    public static final int MODE_TIME = 2;

    private final String group;
    private final String deviceFlag;
    private String code;
    private String firmware = "0100";
    /** The firmware being transferred (02a0), the device's own once the transfer ends (02a4). */
    private String newFirmware;
    private int power = 4;
    private SimulatedPeripheral peripheral;
    private boolean greeted;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    protected int mode;
    protected int targetSeconds;
    protected int targetCount;
    protected boolean running;
    protected boolean paused;
    protected int count;
    protected int seconds;
    private long startMillis;

    /**
     * deviceFlag and code are 16 hex characters each: the flag says what kind of device this is
     * (the key of the server's supported-device list), the code is the device's own.
     */
    protected SportDevice(String group, String deviceFlag, String code) {
        this.group = group;
        this.deviceFlag = deviceFlag.toLowerCase(Locale.ROOT);
        this.code = code.toLowerCase(Locale.ROOT);
    }

    /**
     * Puts the device in range under name and mac, with its GATT service and characteristics.
     */
    public SimulatedPeripheral register(String name, String mac, UUID service, UUID write, UUID notify) {
        return SimulatedPeripherals.register(name, mac, advert(name), this).gatt(service, write, notify);
    }

    /**
     * The scan record: flags; manufacturer data holding the device flag at bytes 12..19 and the
     * code at bytes 20..27 (where the app's scan reads them); the name in the scan response.
     */
    public byte[] advert(String name) {
        byte[] record = new byte[62];
        System.arraycopy(bytes("020106"), 0, record, 0, 3);
        record[3] = 24;
        record[4] = (byte) 0xff;
        record[5] = (byte) 0xff;
        record[6] = (byte) 0xff;
        System.arraycopy(bytes(deviceFlag), 0, record, 12, 8);
        System.arraycopy(bytes(code), 0, record, 20, 8);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        int length = Math.min(nameBytes.length, 29);
        record[31] = (byte) (length + 1);
        record[32] = 0x09;
        System.arraycopy(nameBytes, 0, record, 33, length);
        return record;
    }

    public String getCode() {
        return code;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Firmware version, 4 hex characters, reported in the handshake.
     */
    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getFirmware() {
        return firmware;
    }

    /**
     * Battery level 0-4, reported at once if connected.
     */
    public void setPower(int level) {
        power = level;
        send(group + "15", hex(level, 1));
    }

    /**
     * Ends the session as the device's own button does. Not connected, the result is kept
     * (see onEndedOffline).
     */
    public void endSession() {
        if (!running) {
            return;
        }
        running = false;
        handler.removeCallbacks(tick);
        // Under Robolectric the wall clock does not follow the simulated time, so the end is at
        // least the start plus the seconds counted.
        long endMillis = Math.max(System.currentTimeMillis(), startMillis + seconds * 1000L);
        if (!send(group + endNumber(), endFields(startMillis, endMillis))) {
            onEndedOffline(startMillis, endMillis);
        }
    }

    // What each device adds.

    /**
     * The end frame's command number within the group.
     */
    protected abstract String endNumber();

    protected abstract String liveFields();

    protected abstract String endFields(long startMillis, long endMillis);

    protected abstract int calories();

    /**
     * Status fields after the battery level.
     */
    protected String statusFields() {
        return "";
    }

    protected void onSessionStart() {
    }

    protected void onConnected() {
    }

    protected void onEndedOffline(long startMillis, long endMillis) {
    }

    /**
     * A command of the device's own group, by number; fields is the payload after its two zero
     * bytes.
     */
    protected void onCommand(String number, String fields) {
        switch (number) {
            case "02":
                onConnected();
                break;
            case "0d":
                setMode(fields.length() >= 10 ? Integer.parseInt(fields.substring(8, 10), 16) : MODE_FREE,
                        fields.length() >= 14 ? Integer.parseInt(fields.substring(10, 14), 16) : 0,
                        fields.length() >= 18 ? Integer.parseInt(fields.substring(14, 18), 16) : 0);
                break;
            case "05":
                begin();
                break;
            case "07":
                paused = fields.startsWith("01");
                break;
            case "1d":
                endSession();
                break;
            default:
                break;
        }
    }

    // Session.

    protected void setMode(int mode, int targetSeconds, int targetCount) {
        this.mode = mode;
        this.targetSeconds = mode == MODE_TIME ? targetSeconds : 0;
        this.targetCount = mode == MODE_COUNT ? targetCount : 0;
    }

    protected void begin() {
        if (running) {
            return;
        }
        running = true;
        paused = false;
        count = 0;
        seconds = 0;
        startMillis = System.currentTimeMillis();
        onSessionStart();
        handler.postDelayed(tick, 1000);
    }

    /**
     * n reps done by the user; counted only while a session runs. A count target ends it.
     */
    protected boolean rep(int n) {
        if (!running || paused) {
            return false;
        }
        count += n;
        send(group + "17", liveFields());
        if (mode == MODE_COUNT && targetCount > 0 && count >= targetCount) {
            endSession();
        }
        return true;
    }

    private void tick() {
        if (!running) {
            return;
        }
        if (!paused) {
            seconds++;
            send(group + "17", liveFields());
            if (mode == MODE_TIME && targetSeconds > 0 && seconds >= targetSeconds) {
                endSession();
                return;
            }
        }
        handler.postDelayed(tick, 1000);
    }

    // Link.

    @Override
    public void onRegistered(SimulatedPeripheral peripheral) {
        this.peripheral = peripheral;
    }

    @Override
    public void onNotifyEnabled(SimulatedPeripheral peripheral) {
        if (!greeted) {
            greeted = true;
            send("0101", "0000000000000000" + code + firmware);
        }
    }

    @Override
    public void onDisconnected(SimulatedPeripheral peripheral) {
        greeted = false;
    }

    @Override
    public void onWrite(SimulatedPeripheral peripheral, UUID characteristic, byte[] value) {
        String frame = hex(value);
        if (frame.length() < 34 || !frame.startsWith("a5")) {
            return;
        }
        String command = frame.substring(18, 22);
        String index = frame.substring(22, 26);
        int end = Math.max(34, Math.min(frame.length(), 30 + 2 * Integer.parseInt(frame.substring(26, 30), 16)));
        String fields = frame.substring(34, end);
        switch (command) {
            case "0102":
                String newCode = frame.substring(2, 18);
                if (!newCode.equals(code)) {
                    code = newCode;
                    peripheral.setScanRecord(advert(peripheral.getName()));
                }
                send("0103", "");
                break;
            case "0104":
                send("0201", "");
                break;
            case "0202":
                send("0203", "");
                break;
            case "0204":
                send(group + "01", String.format(Locale.ROOT, "%02d", power) + statusFields());
                break;
            case "02a0":
                // The firmware announced: its version (4 hex) then its size; it runs once the transfer ends.
                newFirmware = fields.length() >= 4 ? fields.substring(0, 4) : null;
                send("02a1", "01");
                break;
            case "02a2":
                send("02a3", index, "");
                break;
            case "02a4":
                if (newFirmware != null) {
                    firmware = newFirmware;
                    newFirmware = null;
                }
                send("02a5", "");
                break;
            case "0f01":
                send("0f02", "");
                break;
            case "0f03":
                send("0f04", index, "");
                break;
            case "0f05":
                send("0f06", "");
                break;
            default:
                if (command.startsWith(group)) {
                    onCommand(command.substring(2), fields);
                }
                break;
        }
    }

    // Frames.

    protected boolean send(String command, String fields) {
        return send(command, "0000", fields);
    }

    private boolean send(String command, String index, String fields) {
        if (peripheral == null || !peripheral.isSubscribed()) {
            return false;
        }
        String payload = "0000" + fields;
        byte[] frame = bytes("a5" + code + command + index + hex(payload.length() / 2, 2) + payload);
        int crc = crc16(frame);
        byte[] withCrc = new byte[frame.length + 2];
        System.arraycopy(frame, 0, withCrc, 0, frame.length);
        withCrc[frame.length] = (byte) crc;
        withCrc[frame.length + 1] = (byte) (crc >> 8);
        return peripheral.sendNotification(withCrc);
    }

    /**
     * value as byteCount bytes of hex.
     */
    protected static String hex(long value, int byteCount) {
        String text = String.format(Locale.ROOT, "%0" + (2 * byteCount) + "x", value);
        return text.substring(text.length() - 2 * byteCount);
    }

    static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return text.toString();
    }

    static byte[] bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static int crc16(byte[] bytes) {
        int crc = 0xffff;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xa001 : crc >>> 1;
            }
        }
        return crc;
    }
}
