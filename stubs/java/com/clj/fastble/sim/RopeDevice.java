// Part of the FastBle stand-in (FastBle is not served): a simulated smart jump rope.
package com.clj.fastble.sim;

import java.util.LinkedList;

/**
 * A jump rope (group 03). Besides SportDevice's conversation:
 * <pre>
 *   0301 status   [34..36) battery, [36..38) 01 if a session runs, [40..42) 00 (no PK room),
 *                 [48..50) mode, [50..54) time target, [54..58) count target,
 *                 [58..62) count, [62..66) seconds, [66..70) calories
 *   0303          session started on the rope: [42..44) mode, [44..48) time target, [48..52) count target
 *   0317 live     [34..38) count, [38..42) seconds, [42..46) calories (payload length 12)
 *   0319 end      [34..46) start ms, [46..58) end ms, [64..68) count, [68..72) seconds, [72..76) calories
 *   031b record   a session that ended while not connected, sent after the 0302 ack, one at a time
 *                 until each is acked with 031c: [34..36) records left after it, [36..48) start ms,
 *                 [48..60) end ms, [60..62) 00 (no PK room), [68..70) mode, [70..74) count,
 *                 [74..78) seconds, [78..82) calories, [86..90) time target, [90..94) count target
 *   app 030d      mode: [34..36) mode, [36..40) time target, [40..44) count target, as the app's
 *                 own frames put them (util.CommandUtils, "030D00000003000001" for count mode)
 *   app 030f      user's weight in kg at [34..36), used for calories (60 kg until told)
 *   app 0326      ends the session like 031d
 * </pre>
 * Calories: about a tenth of a kilocalorie a jump at 60 kg, in proportion to weight.
 */
public class RopeDevice extends SportDevice {

    private int weight = 60;
    private final LinkedList<String> offlineRecords = new LinkedList<>();

    public RopeDevice(String deviceFlag, String code) {
        super("03", deviceFlag, code);
    }

    public void startSession(int mode) {
        startSession(mode, 0);
    }

    /**
     * The user starts on the rope itself: target is a count for MODE_COUNT, seconds for
     * MODE_TIME. The app hears 0303.
     */
    public void startSession(int mode, int target) {
        if (running) {
            return;
        }
        setMode(mode, target, target);
        begin();
        send("0303", "00000000" + hex(mode, 1) + hex(targetSeconds, 2) + hex(targetCount, 2));
    }

    /** The user's weight in kg, as the app last told it (030f). */
    public int getWeight() {
        return weight;
    }

    public void jump(int n) {
        rep(n);
    }

    @Override
    protected int calories() {
        return count * weight / 600;
    }

    @Override
    protected String statusFields() {
        return (running ? "01" : "00") + "00" + "00" + "000000" + hex(mode, 1)
                + hex(targetSeconds, 2) + hex(targetCount, 2) + hex(count, 2) + hex(seconds, 2) + hex(calories(), 2);
    }

    @Override
    protected String liveFields() {
        return hex(count, 2) + hex(seconds, 2) + hex(calories(), 2) + "00000000";
    }

    @Override
    protected String endNumber() {
        return "19";
    }

    @Override
    protected String endFields(long startMillis, long endMillis) {
        return hex(startMillis, 6) + hex(endMillis, 6) + "000000" + hex(count, 2) + hex(seconds, 2) + hex(calories(), 2);
    }

    @Override
    protected void onEndedOffline(long startMillis, long endMillis) {
        offlineRecords.add(hex(startMillis, 6) + hex(endMillis, 6) + "00" + "000000" + hex(mode, 1)
                + hex(count, 2) + hex(seconds, 2) + hex(calories(), 2) + "0000" + hex(targetSeconds, 2) + hex(targetCount, 2));
    }

    @Override
    protected void onConnected() {
        sendNextRecord();
    }

    private void sendNextRecord() {
        if (!offlineRecords.isEmpty()) {
            send("031b", hex(offlineRecords.size() - 1, 1) + offlineRecords.getFirst());
        }
    }

    @Override
    protected void onCommand(String number, String fields) {
        switch (number) {
            case "0d":
                setMode(fields.length() >= 2 ? Integer.parseInt(fields.substring(0, 2), 16) : MODE_FREE,
                        fields.length() >= 6 ? Integer.parseInt(fields.substring(2, 6), 16) : 0,
                        fields.length() >= 10 ? Integer.parseInt(fields.substring(6, 10), 16) : 0);
                break;
            case "0f":
                if (fields.length() >= 2) {
                    weight = Integer.parseInt(fields.substring(0, 2), 16);
                }
                break;
            case "1c":
                offlineRecords.pollFirst();
                sendNextRecord();
                break;
            case "26":
                endSession();
                break;
            default:
                super.onCommand(number, fields);
                break;
        }
    }
}
