// Stand-in for FastBle's com.clj.fastble.callback.BleScanCallback (FastBle is not served).
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Scan events. onLeScan gets every advertisement (a device that changes its advertisement is
 * reported again); onScanning gets each device once per scan; onScanFinished gets the devices
 * found when the scan times out or is cancelled.
 */
public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);

    public void onLeScan(BleDevice bleDevice) {
    }
}
