// Part of the FastBle stand-in (FastBle is not served): a simulated connection-less jump rope
// ("SL18") that shows its count only in its advertisement, as util/blue/BMBroadcastUtils reads it.
package com.clj.fastble.sim;

import android.os.Handler;
import android.os.Looper;

/**
 * The rope never connects; scans see its advertisement change. Scan record bytes:
 * <pre>
 *   0..2    flags
 *   3..29   manufacturer data: 15..17 the rope's id, 19 state bits (battery level in the high
 *           4 bits, then 2 bits state: 00 idle, 01 jumping, 10 session over; then 2 bits mode:
 *           00 free, 01 count, 10 time), 20..21 count target, 22..23 time target (s),
 *           24..25 count, 26..27 seconds, 28..29 calories (numbers big-endian)
 *   31..    scan response: the name SL18
 * </pre>
 * Calories are a tenth of a kilocalorie a jump. A session's seconds advance by themselves; its
 * final state stays advertised for 3 s, then the rope is idle again.
 */
public class BroadcastRope {

    private static final int IDLE = 0;
    private static final int JUMPING = 1;
    private static final int OVER = 2;

    private final byte[] id;
    private int power = 4;
    private int state = IDLE;
    private int mode;
    private int targetCount;
    private int targetSeconds;
    private int count;
    private int seconds;
    private SimulatedPeripheral peripheral;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Runnable backToIdle = () -> {
        state = IDLE;
        count = 0;
        seconds = 0;
        update();
    };

    /**
     * id: the rope's 3-byte id as 6 hex characters.
     */
    public BroadcastRope(String id) {
        this.id = SportDevice.bytes(id);
    }

    public SimulatedPeripheral register(String mac) {
        peripheral = SimulatedPeripherals.register("SL18", mac, advert(), null);
        return peripheral;
    }

    public void setPower(int level) {
        power = level;
        update();
    }

    /**
     * mode as SportDevice.MODE_*; target is a count for MODE_COUNT, seconds for MODE_TIME.
     */
    public void startSession(int mode, int target) {
        handler.removeCallbacks(backToIdle);
        state = JUMPING;
        this.mode = mode;
        targetCount = mode == SportDevice.MODE_COUNT ? target : 0;
        targetSeconds = mode == SportDevice.MODE_TIME ? target : 0;
        count = 0;
        seconds = 0;
        update();
        handler.postDelayed(tick, 1000);
    }

    public void jump(int n) {
        if (state != JUMPING) {
            return;
        }
        count += n;
        if (targetCount > 0 && count >= targetCount) {
            endSession();
        } else {
            update();
        }
    }

    public void endSession() {
        if (state != JUMPING) {
            return;
        }
        handler.removeCallbacks(tick);
        state = OVER;
        update();
        handler.postDelayed(backToIdle, 3000);
    }

    private void tick() {
        if (state != JUMPING) {
            return;
        }
        seconds++;
        if (targetSeconds > 0 && seconds >= targetSeconds) {
            endSession();
            return;
        }
        update();
        handler.postDelayed(tick, 1000);
    }

    private void update() {
        if (peripheral != null) {
            peripheral.setScanRecord(advert());
        }
    }

    private byte[] advert() {
        byte[] record = new byte[62];
        record[0] = 2;
        record[1] = 1;
        record[2] = 6;
        record[3] = 26;
        record[4] = (byte) 0xff;
        record[5] = (byte) 0xff;
        record[6] = (byte) 0xff;
        System.arraycopy(id, 0, record, 15, 3);
        record[19] = (byte) ((power << 4) | (state << 2) | mode);
        int[] numbers = {targetCount, targetSeconds, count, seconds, count / 10};
        for (int i = 0; i < numbers.length; i++) {
            record[20 + 2 * i] = (byte) (numbers[i] >> 8);
            record[21 + 2 * i] = (byte) numbers[i];
        }
        record[31] = 5;
        record[32] = 0x09;
        System.arraycopy(new byte[]{'S', 'L', '1', '8'}, 0, record, 33, 4);
        return record;
    }
}
