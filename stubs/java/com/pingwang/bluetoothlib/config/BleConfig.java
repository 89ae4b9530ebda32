// Stand-in for the AILink SDK's com.pingwang.bluetoothlib.config.BleConfig (the SDK is not served).
package com.pingwang.bluetoothlib.config;

import java.util.UUID;

public class BleConfig {

    /**
     * The 16-bit service UUID (0xffb0) that AILink broadcast modules, such as the body scale,
     * list in their advertisement.
     */
    public static final UUID UUID_SERVER_BROADCAST_AILINK = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb");
}
