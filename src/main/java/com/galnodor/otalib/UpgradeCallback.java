package com.galnodor.otalib;

import com.galnodor.otalib.bean.BasePhyDevice;

/**
 * Stand-in for the OTA library's upgrade callback (the library itself is not available).
 * PhyCore reports the upgrade to the app through it.
 */
public interface UpgradeCallback {

    /** A human-readable step of the upgrade (connecting, partitions, reboot ...). */
    void onStatus(String status);

    /** Progress in percent, 0 to 100. */
    void onProgress(double progress);

    /** The upgrade failed; the device carries the reason in getCode(). */
    void onFailed(BasePhyDevice device);

    /**
     * Called when the upgrade has completed on the device.
     */
    void onSuccess();

    /**
     * Failures PhyCore handles itself: 2000 link lost during the upgrade, 2001 OTA device not
     * found by the scan, 2002 connect timed out three times, 2004 file type does not fit the
     * device.
     */
    void onSpecialExceptionHandling(int code);
}
