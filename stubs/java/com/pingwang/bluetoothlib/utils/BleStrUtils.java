// Stand-in for the AILink SDK's com.pingwang.bluetoothlib.utils.BleStrUtils (the SDK is not served).
package com.pingwang.bluetoothlib.utils;

import java.util.Locale;

public class BleStrUtils {

    /**
     * Upper-case hex, two characters a byte; "" for null.
     */
    public static String byte2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        return text.toString();
    }
}
