package com.galnodor.otalib.bean;

/**
 * Stand-in for the OTA library's file type (the library itself is not available).
 */
public enum FileType {
    /** Application firmware, .hex / .hex16 / .hexe */
    FILE_HEX,
    /** Resource data, .res */
    FILE_RES,
    /** Firmware for devices with secure OTA, .hexe16 */
    FILE_HEX_SECURITY,
    /** Self-load boot firmware, .bin */
    FILE_SLB
}
