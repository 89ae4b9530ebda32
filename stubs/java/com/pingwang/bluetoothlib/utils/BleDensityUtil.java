// Stand-in for the AILink SDK's com.pingwang.bluetoothlib.utils.BleDensityUtil (the SDK is not served).
package com.pingwang.bluetoothlib.utils;

import java.math.BigDecimal;

public class BleDensityUtil {

    private static BleDensityUtil instance;

    public static synchronized BleDensityUtil getInstance() {
        if (instance == null) {
            instance = new BleDensityUtil();
        }
        return instance;
    }

    /**
     * A scale's integer reading with its number of decimals as text: (653, 1) gives "65.3",
     * (650, 1) gives "65.0".
     */
    public String holdDecimals(int value, int decimals) {
        return BigDecimal.valueOf(value, Math.max(decimals, 0)).toPlainString();
    }
}
