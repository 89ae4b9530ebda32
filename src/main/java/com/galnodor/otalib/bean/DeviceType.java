package com.galnodor.otalib.bean;

/**
 * Stand-in for the OTA library's device type (the library itself is not available).
 */
public enum DeviceType {
    /** Self-load boot device: the application itself takes the new firmware. */
    DEV_SLB,
    /** Single-bank device running its application; it must reboot into OTA mode first. */
    DEV_SBH_APP,
    /** Single-bank device in OTA mode (its boot loader), ready for the partitions. */
    DEV_SBH_OTA,
    UNKNOWN
}
