// Part of the FastBle stand-in (FastBle is not served): a simulated wrist (gyro) ball.
package com.clj.fastble.sim;

/**
 * A wrist ball (group 0b). Besides SportDevice's conversation:
 * <pre>
 *   0b01 status   [34..36) battery
 *   0b17 live     [34..42) turns, [42..46) seconds, [46..50) calories, [50..54) speed (rpm),
 *                 [54..58) top speed, [58..60) pull in kg
 *   0b19 end      [34..46) start ms, [46..58) end ms, [64..72) turns, [72..76) seconds,
 *                 [76..80) calories, [80..84) top speed, [88..90) top pull
 * </pre>
 * Calories: a fiftieth of a kilocalorie a turn.
 */
public class WristBallDevice extends SportDevice {

    private int speed;
    private int maxSpeed;
    private int pull;
    private int maxPull;

    public WristBallDevice(String deviceFlag, String code) {
        super("0b", deviceFlag, code);
    }

    /**
     * turns more turns at rpm with a pull of kg, counted while a session runs (the app starts it).
     */
    public void spin(int turns, int rpm, int kg) {
        if (!running || paused) {
            return;
        }
        speed = rpm;
        maxSpeed = Math.max(maxSpeed, rpm);
        pull = kg;
        maxPull = Math.max(maxPull, kg);
        rep(turns);
    }

    @Override
    protected void onSessionStart() {
        speed = 0;
        maxSpeed = 0;
        pull = 0;
        maxPull = 0;
    }

    @Override
    protected int calories() {
        return count / 50;
    }

    @Override
    protected String liveFields() {
        return hex(count, 4) + hex(seconds, 2) + hex(calories(), 2) + hex(speed, 2) + hex(maxSpeed, 2) + hex(pull, 1);
    }

    @Override
    protected String endNumber() {
        return "19";
    }

    @Override
    protected String endFields(long startMillis, long endMillis) {
        return hex(startMillis, 6) + hex(endMillis, 6) + "000000" + hex(count, 4) + hex(seconds, 2) + hex(calories(), 2)
                + hex(maxSpeed, 2) + "0000" + hex(maxPull, 1);
    }
}
