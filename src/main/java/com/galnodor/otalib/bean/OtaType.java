package com.galnodor.otalib.bean;

/**
 * Stand-in for the OTA library's OTA type (the library itself is not available).
 * Without a type PhyCore upgrades one device chosen by the app.
 */
public enum OtaType {
    /** The upgrade starts by itself as soon as the device is ready (PhyCore.startUpgradeMulti). */
    MULTIPLE_DEVICES
}
