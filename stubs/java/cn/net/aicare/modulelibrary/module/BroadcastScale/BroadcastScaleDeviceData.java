// Stand-in for the AiCare SDK's BroadcastScaleDeviceData (the SDK is not served): reads a
// broadcast body scale's manufacturer data, in the plain format of the simulated scale
// com.clj.fastble.sim.ScaleDevice.
package cn.net.aicare.modulelibrary.module.BroadcastScale;

/**
 * The scale's data (the manufacturer data after cid, vid and pid), 11 bytes, numbers big-endian:
 * <pre>
 *   0      state: 0 weighing, 1 measuring impedance, 2 impedance done, 3 impedance failed, 0xff done
 *   1      bits: 0 weight steady, 1 weight negative, 2 temperature negative, 3 temperature in F
 *   2      weight unit: 0 kg, 1 jin, 2 lb:oz, 3 oz, 4 st:lb, 5 g, 6 lb
 *   3      number of decimals of the weight
 *   4..5   weight, as an integer with that many decimals
 *   6..7   impedance in ohm, 0 if none
 *   8      heart rate, 0 if none
 *   9..10  temperature in tenths of a degree, 0xffff if the scale has no sensor
 * </pre>
 */
public class BroadcastScaleDeviceData {

    public interface onNotifyData {
        /**
         * Every packet: the data as received and as read (the same here: the simulated scale does
         * not encrypt), and the packet's cid.
         */
        default void onData(byte[] data, byte[] payload, int type) {
        }

        default void getWeightData(int state, int temperatureUnit, int weightUnit, int decimals, int steady,
                                   int weightNegative, int weight, int impedance, int heartRate,
                                   int temperatureNegative, int temperature) {
        }
    }

    private static BroadcastScaleDeviceData instance;
    private onNotifyData listener;

    public static synchronized BroadcastScaleDeviceData getInstance() {
        if (instance == null) {
            instance = new BroadcastScaleDeviceData();
        }
        return instance;
    }

    public void setOnNotifyData(onNotifyData listener) {
        this.listener = listener;
    }

    /**
     * Reads one packet of the scale at mac and passes it to the listener.
     */
    public void onNotifyData(String mac, byte[] data, int cid, int vid, int pid) {
        onNotifyData current = listener;
        if (current == null || data == null) {
            return;
        }
        current.onData(data, data, cid);
        if (data.length < 11) {
            return;
        }
        int bits = data[1] & 0xff;
        current.getWeightData(data[0] & 0xff, (bits >> 3) & 1, data[2] & 0xff, data[3] & 0xff, bits & 1,
                (bits >> 1) & 1, word(data, 4), word(data, 6), data[8] & 0xff, (bits >> 2) & 1, word(data, 9));
    }

    private static int word(byte[] data, int at) {
        return (data[at] & 0xff) << 8 | (data[at + 1] & 0xff);
    }
}
