package com.evbero.showme.android.util;

import java.util.UUID;

/**
 * BLE service UUIDs and app-wide flags.
 */
public class Constants {

    /**
     * GATT service of the rope, grip, wrist ball and wheel.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000b201-0000-1000-8000-00805f9b34fb");

    /**
     * GATT service of the watch; its write and notify characteristics are found on it at connect
     * time.
     */
    public static final UUID WATCH_SERVICE_UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");

    /**
     * True while the app update is being downloaded (set by AppUpdateActivity), so a second
     * update prompt waits.
     */
    public static boolean isDownload = false;
}
