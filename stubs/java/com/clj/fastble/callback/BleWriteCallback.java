// Stand-in for FastBle's com.clj.fastble.callback.BleWriteCallback (FastBle is not served).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

/**
 * Write results. A split write reports each packet: current counts from 1 to total.
 */
public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
