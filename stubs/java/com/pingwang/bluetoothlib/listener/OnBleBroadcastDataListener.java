// Stand-in for the AILink SDK's com.pingwang.bluetoothlib.listener.OnBleBroadcastDataListener
// (the SDK is not served).
package com.pingwang.bluetoothlib.listener;

import com.pingwang.bluetoothlib.bean.BleValueBean;

public interface OnBleBroadcastDataListener {

    /**
     * One advertisement seen by the broadcast scan; broadcast is the raw scan record.
     */
    void onBleBroadcastData(BleValueBean bleValueBean, byte[] broadcast);
}
