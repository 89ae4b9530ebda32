// Part of the FastBle stand-in (FastBle is not served): a simulated grip trainer.
package com.clj.fastble.sim;

/**
 * A grip trainer (group 05). Besides SportDevice's conversation:
 * <pre>
 *   0501 status   [34..36) battery
 *   0517 live     [34..38) squeezes, [38..42) seconds, [42..46) calories,
 *                 [62..64) force in percent of MAX_KG, [64..66) force in tenths of a kilogram
 *   051e end      [34..46) end ms, [46..58) start ms, [64..68) squeezes, [68..72) seconds, [72..76) calories
 * </pre>
 * Between squeezes the hand is open: the live report of each second carries force 0.
 * Calories: a twentieth of a kilocalorie a squeeze.
 */
public class GripDevice extends SportDevice {

    /**
     * The most the grip reports: one byte of tenths of a kilogram.
     */
    public static final double MAX_KG = 25.5;

    private double force;

    public GripDevice(String deviceFlag, String code) {
        super("05", deviceFlag, code);
    }

    /**
     * One squeeze with the given force, counted while a session runs (the app starts it).
     */
    public void squeeze(double kg) {
        force = Math.max(0, Math.min(kg, MAX_KG));
        rep(1);
        force = 0;
    }

    @Override
    protected int calories() {
        return count / 20;
    }

    @Override
    protected String liveFields() {
        int tenths = (int) Math.round(force * 10);
        return hex(count, 2) + hex(seconds, 2) + hex(calories(), 2) + "0000000000000000"
                + hex(tenths * 100 / 255, 1) + hex(tenths, 1);
    }

    @Override
    protected String endNumber() {
        return "1e";
    }

    @Override
    protected String endFields(long startMillis, long endMillis) {
        return hex(endMillis, 6) + hex(startMillis, 6) + "000000" + hex(count, 2) + hex(seconds, 2) + hex(calories(), 2);
    }
}
