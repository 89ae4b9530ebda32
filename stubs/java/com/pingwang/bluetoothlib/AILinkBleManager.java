// Stand-in for the AILink SDK's com.pingwang.bluetoothlib.AILinkBleManager (the SDK is not
// served). Its broadcast scan sees the simulated peripherals of com.clj.fastble.sim (the same
// simulated air as the FastBle stand-in), e.g. a com.clj.fastble.sim.ScaleDevice, and delivers on
// the main thread.
package com.pingwang.bluetoothlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.sim.SimulatedPeripheral;
import com.clj.fastble.sim.SimulatedPeripherals;
import com.pingwang.bluetoothlib.bean.BleValueBean;
import com.pingwang.bluetoothlib.listener.OnBleBroadcastDataListener;

import java.util.UUID;

public class AILinkBleManager {

    public interface onInitListener {
        void onInitSuccess();

        void onInitFailure();
    }

    private static AILinkBleManager instance;
    private OnBleBroadcastDataListener broadcastListener;
    private SimulatedPeripherals.Scanner scanner;

    public static synchronized AILinkBleManager getInstance() {
        if (instance == null) {
            instance = new AILinkBleManager();
        }
        return instance;
    }

    public void init(Context context, onInitListener listener) {
        post(listener::onInitSuccess);
    }

    public void setOnBleBroadcastDataListener(OnBleBroadcastDataListener listener) {
        this.broadcastListener = listener;
    }

    /**
     * Scans for advertisements that list one of the service UUIDs (all, if none is given) until
     * stopScan, or for timeOutMs if it is above 0. Each one seen goes to the broadcast listener.
     */
    public void startScan(long timeOutMs, UUID... scanUuids) {
        stopScan();
        SimulatedPeripherals.Scanner newScanner = new SimulatedPeripherals.Scanner() {
            @Override
            public void onAdvert(SimulatedPeripheral peripheral, byte[] scanRecord) {
                post(() -> deliver(this, peripheral, scanRecord, scanUuids));
            }
        };
        scanner = newScanner;
        SimulatedPeripherals.listen(newScanner);
        if (timeOutMs > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (scanner == newScanner) {
                    stopScan();
                }
            }, timeOutMs);
        }
    }

    public void stopScan() {
        if (scanner != null) {
            SimulatedPeripherals.stopListening(scanner);
            scanner = null;
        }
    }

    private void deliver(SimulatedPeripherals.Scanner from, SimulatedPeripheral peripheral, byte[] scanRecord, UUID[] scanUuids) {
        OnBleBroadcastDataListener listener = broadcastListener;
        if (listener == null || !SimulatedPeripherals.isListening(from)) {
            return;
        }
        BleValueBean bean = new BleValueBean(peripheral.getName(), peripheral.getMac(), scanRecord);
        boolean wanted = scanUuids == null || scanUuids.length == 0;
        for (int i = 0; !wanted && i < scanUuids.length; i++) {
            wanted = bean.hasServiceUuid(scanUuids[i]);
        }
        if (wanted) {
            listener.onBleBroadcastData(bean, scanRecord);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
