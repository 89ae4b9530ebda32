// Part of the FastBle stand-in (FastBle is not served): a simulated smart watch that answers the
// watch SDK's requests (com.calrano.bluetoothsdk.StarmaxSend) with the frames the SDK's own
// parser (AbstractStarmaxNotify / MapStarmaxNotify) reads, built with the SDK's frame class.
package com.clj.fastble.sim;

import com.calrano.bluetoothsdk.StarmaxSendRequest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * A watch that holds days of health history. A frame, both ways: 0xDA, command, payload length
 * (2 bytes, little-endian), payload, CRC-16/MODBUS low byte first (StarmaxSendRequest/CrcCode).
 * The watch answers a request with the request's command | 0x80:
 * <pre>
 *   8    set time                 0x88 status 0
 *   105  valid dates of a history 0xE9 status 0, then year-2000, month, day for each day that holds
 *        (payload: the history     data of that kind
 *        request's command)
 *   99   heart rate of a day      0xE3 status 0, interval 60, year-2000, month, day, length 24,
 *        (year-2000, month, day)   one value an hour (0 = none)
 *   100  blood pressure of a day  0xE4 the same head, length 48, systolic and diastolic an hour
 *   101  blood oxygen of a day    0xE5 the same head as heart rate
 *   98   steps and sleep of a day 0xE2 the same head with interval 10, length 6 a slot (144 slots):
 *                                 u16 type (high 4 bits: 1 steps, 2 sleep) and value (low 12 bits),
 *                                 u16 calories, u16 distance
 * </pre>
 * Notifications longer than one ATT packet (244 bytes at the MTU of 247 the app asks for) go in
 * packets; a packet after the first never starts with 0xDA, which the parser takes for a new frame.
 */
public class WatchDevice implements SimulatedPeripheral.Responder {

    private static final int HEADER = 0xDA;
    private static final int PACKET = 244;
    private static final int CMD_SET_TIME = 8;
    private static final int CMD_STEP = 98;
    private static final int CMD_HEART_RATE = 99;
    private static final int CMD_BLOOD_PRESSURE = 100;
    private static final int CMD_BLOOD_OXYGEN = 101;
    private static final int CMD_VALID_DATES = 105;
    /** Minutes a step or sleep slot covers. */
    public static final int SLOT_MINUTES = 10;

    /** Sleep states as the watch reports them: deep, light, awake. */
    public static final int SLEEP_DEEP = 1;
    public static final int SLEEP_LIGHT = 2;
    public static final int SLEEP_AWAKE = 3;

    /** One day's history. Every setter returns the day, so a run can write them in a chain. */
    public static final class Day {
        final int year;
        final int month;
        final int day;
        final int[] heartRate = new int[24];
        final int[] systolic = new int[24];
        final int[] diastolic = new int[24];
        final int[] oxygen = new int[24];
        final int[] steps = new int[144];
        final int[] calories = new int[144];
        final int[] distance = new int[144];
        final int[] sleep = new int[144];

        Day(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public Day heartRate(int hour, int bpm) {
            heartRate[hour] = bpm;
            return this;
        }

        public Day bloodPressure(int hour, int systolicValue, int diastolicValue) {
            systolic[hour] = systolicValue;
            diastolic[hour] = diastolicValue;
            return this;
        }

        public Day bloodOxygen(int hour, int percent) {
            oxygen[hour] = percent;
            return this;
        }

        /** Steps walked in the slot that starts at hour:minute (rounded down to the slot); at most 4095. */
        public Day steps(int hour, int minute, int count, int calorie, int meters) {
            int slot = (hour * 60 + minute) / SLOT_MINUTES;
            steps[slot] = count;
            calories[slot] = calorie;
            distance[slot] = meters;
            return this;
        }

        /** Asleep in the given state from hour:minute for minutes (whole slots). */
        public Day sleep(int hour, int minute, int minutes, int state) {
            int first = (hour * 60 + minute) / SLOT_MINUTES;
            for (int slot = first; slot < first + minutes / SLOT_MINUTES && slot < sleep.length; slot++) {
                sleep[slot] = state;
            }
            return this;
        }

        boolean holds(int command) {
            switch (command) {
                case CMD_HEART_RATE:
                    return any(heartRate);
                case CMD_BLOOD_PRESSURE:
                    return any(systolic);
                case CMD_BLOOD_OXYGEN:
                    return any(oxygen);
                case CMD_STEP:
                    return any(steps) || any(sleep);
                default:
                    return false;
            }
        }

        private static boolean any(int[] values) {
            return Arrays.stream(values).anyMatch(v -> v > 0);
        }
    }

    private final Map<String, Day> days = new TreeMap<>();
    private SimulatedPeripheral peripheral;
    private final List<Integer> commands = new ArrayList<>();

    /**
     * Puts the watch in range under name and mac, with its service and its write and notify
     * characteristics.
     */
    public SimulatedPeripheral register(String name, String mac, UUID service, UUID write, UUID notify) {
        peripheral = SimulatedPeripherals.register(name, mac, advert(name), this).gatt(service, write, notify);
        return peripheral;
    }

    /** The history of a day (month 1-12), made empty the first time it is asked for. */
    public Day day(int year, int month, int day) {
        return days.computeIfAbsent(key(year - 2000, month, day), k -> new Day(year, month, day));
    }

    /** The commands the app has written, in order. */
    public List<Integer> getCommands() {
        return new ArrayList<>(commands);
    }

    private static String key(int shortYear, int month, int day) {
        return String.format("%02d%02d%02d", shortYear, month, day);
    }

    /** Flags and the name: the watch advertises nothing else. */
    private static byte[] advert(String name) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        int length = Math.min(nameBytes.length, 29);
        byte[] record = new byte[62];
        record[0] = 2;
        record[1] = 0x01;
        record[2] = 0x06;
        record[3] = (byte) (length + 1);
        record[4] = 0x09;
        System.arraycopy(nameBytes, 0, record, 5, length);
        return record;
    }

    @Override
    public void onWrite(SimulatedPeripheral peripheral, UUID characteristic, byte[] value) {
        if (value.length < 6 || (value[0] & 0xff) != HEADER) {
            return;
        }
        int command = value[1] & 0xff;
        int length = (value[2] & 0xff) | (value[3] & 0xff) << 8;
        int[] payload = new int[Math.min(length, value.length - 6)];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = value[4 + i] & 0xff;
        }
        commands.add(command);
        switch (command) {
            case CMD_SET_TIME:
                send(command, 0);
                break;
            case CMD_VALID_DATES:
                send(command, validDates(payload.length > 0 ? payload[0] : 0));
                break;
            case CMD_HEART_RATE:
            case CMD_BLOOD_PRESSURE:
            case CMD_BLOOD_OXYGEN:
            case CMD_STEP:
                if (payload.length >= 3) {
                    send(command, history(command, days.get(key(payload[0], payload[1], payload[2]))));
                }
                break;
            default:
                break;
        }
    }

    private int[] validDates(int historyCommand) {
        List<Integer> out = new ArrayList<>();
        out.add(0);
        for (Day day : days.values()) {
            if (day.holds(historyCommand)) {
                out.add(day.year - 2000);
                out.add(day.month);
                out.add(day.day);
            }
        }
        return out.stream().mapToInt(Integer::intValue).toArray();
    }

    private static int[] history(int command, Day day) {
        if (day == null) {
            return new int[]{1};
        }
        List<Integer> values = new ArrayList<>();
        int interval = 60;
        switch (command) {
            case CMD_HEART_RATE:
                add(values, day.heartRate);
                break;
            case CMD_BLOOD_OXYGEN:
                add(values, day.oxygen);
                break;
            case CMD_BLOOD_PRESSURE:
                for (int hour = 0; hour < 24; hour++) {
                    values.add(day.systolic[hour]);
                    values.add(day.diastolic[hour]);
                }
                break;
            default:
                interval = SLOT_MINUTES;
                for (int slot = 0; slot < day.steps.length; slot++) {
                    boolean asleep = day.sleep[slot] > 0;
                    int word = asleep ? 2 << 12 | day.sleep[slot] : 1 << 12 | Math.min(day.steps[slot], 0xfff);
                    values.add(word & 0xff);
                    values.add(word >> 8);
                    values.add(asleep ? 0 : day.calories[slot] & 0xff);
                    values.add(asleep ? 0 : day.calories[slot] >> 8 & 0xff);
                    values.add(asleep ? 0 : day.distance[slot] & 0xff);
                    values.add(asleep ? 0 : day.distance[slot] >> 8 & 0xff);
                }
                break;
        }
        int[] out = new int[7 + values.size()];
        out[0] = 0;
        out[1] = interval;
        out[2] = day.year - 2000;
        out[3] = day.month;
        out[4] = day.day;
        out[5] = values.size() & 0xff;
        out[6] = values.size() >> 8;
        for (int i = 0; i < values.size(); i++) {
            out[7 + i] = values.get(i);
        }
        return out;
    }

    private static void add(List<Integer> values, int[] from) {
        for (int v : from) {
            values.add(v);
        }
    }

    /** Sends the answer to a command, in packets when it is longer than one. */
    private void send(int command, int... payload) {
        byte[] frame = new StarmaxSendRequest(command | 0x80, payload).getDatas();
        int start = 0;
        while (start < frame.length) {
            int end = Math.min(frame.length, start + PACKET);
            while (end < frame.length && end > start + 1 && (frame[end] & 0xff) == HEADER) {
                end--;
            }
            peripheral.sendNotification(Arrays.copyOfRange(frame, start, end));
            start = end;
        }
    }
}
