package com.galnodor.otalib.bean;

/**
 * Stand-in for the OTA library's upgrade state (the library itself is not available).
 * PhyCore reads a disconnect against it.
 */
public enum UpgradeState {
    /**
     * No OTA step has begun yet, so a disconnect is not read against any upgrade step.
     */
    INIT,
    /** The device was told to reboot into OTA mode; the next disconnect starts a scan for it. */
    SCAN_DEVICE,
    /** Data is being sent; a disconnect is an interruption. */
    IN_UPGRADE,
    /** The reboot command was sent; a disconnect means the upgrade is done. */
    REBOOT
}
