// Stand-in for FastBle's com.clj.fastble.callback.BleNotifyCallback (FastBle is not served).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Result of enabling a notification, then every value the device notifies on that
 * characteristic.
 */
public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
