// Stand-in for FastBle's com.clj.fastble.BleManager (FastBle is not served). It works over the
// simulated peripherals of com.clj.fastble.sim.SimulatedPeripherals instead of a radio, and, like
// FastBle, delivers every callback on the main thread.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.sim.SimulatedPeripheral;
import com.clj.fastble.sim.SimulatedPeripherals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Scans, connects and talks to BLE peripherals. Scans see the registered simulated peripherals;
 * connections, MTU, notify and write succeed for a registered peripheral that has a GATT service,
 * and fail the way FastBle reports it otherwise.
 */
public class BleManager {

    private static final String TAG = "FastBle";
    /**
     * How long a connect to a device that is not in range waits before it fails.
     */
    private static final long CONNECT_TIMEOUT = 10000;
    /**
     * Android's status for a link that timed out.
     */
    private static final int STATUS_LINK_LOST = 8;
    private static final int SPLIT_SIZE = 20;

    private static BleManager instance;

    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private boolean log;
    private Scan scan;
    /**
     * Open connections by MAC.
     */
    private final Map<String, Link> links = new HashMap<>();

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        this.context = app;
    }

    public BleManager enableLog(boolean enable) {
        this.log = enable;
        return this;
    }

    /**
     * Kept for FastBle's API. A simulated connect fails only when the device is not in range, and
     * a retry would not change that.
     */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    /**
     * Kept for FastBle's API: simulated operations answer at once and never time out.
     */
    public BleManager setOperateTimeout(int timeout) {
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        this.scanRule = config;
    }

    // Scan

    public void scan(BleScanCallback callback) {
        if (!isBlueEnable() || getScanSate() == BleScanState.STATE_SCANNING) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        Scan newScan = new Scan(callback);
        scan = newScan;
        post(() -> callback.onScanStarted(true));
        SimulatedPeripherals.listen(newScan);
        long timeOut = scanRule.getScanTimeOut();
        if (timeOut > 0) {
            postDelayed(() -> {
                if (scan == newScan) {
                    cancelScan();
                }
            }, timeOut);
        }
    }

    /**
     * Stops the scan; as in FastBle, its onScanFinished still follows.
     */
    public void cancelScan() {
        Scan current = scan;
        scan = null;
        if (current != null && SimulatedPeripherals.isListening(current)) {
            SimulatedPeripherals.stopListening(current);
            List<BleDevice> found = new ArrayList<>(current.found);
            post(() -> current.callback.onScanFinished(found));
        }
    }

    public BleScanState getScanSate() {
        return SimulatedPeripherals.isListening(scan) ? BleScanState.STATE_SCANNING : BleScanState.STATE_IDLE;
    }

    private class Scan implements SimulatedPeripherals.Scanner {
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();

        Scan(BleScanCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdvert(SimulatedPeripheral peripheral, byte[] scanRecord) {
            BleDevice device = new BleDevice(peripheral.getName(), peripheral.getMac(), scanRecord);
            post(() -> {
                if (!SimulatedPeripherals.isListening(this)) {
                    return;
                }
                callback.onLeScan(device);
                for (BleDevice known : found) {
                    if (known.getMac().equals(device.getMac())) {
                        return;
                    }
                }
                found.add(device);
                callback.onScanning(device);
            });
        }
    }

    // Connection

    private static class Link {
        BleDevice device;
        BluetoothGatt gatt;
        BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    }

    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback callback) {
        // onStartConnect fires before any check here, so it comes even when Bluetooth is off or
        // the device is null, and a null callback throws NullPointerException. FastBle rejects a
        // null callback with IllegalArgumentException and calls onStartConnect only once a connect
        // attempt actually begins.
        callback.onStartConnect();
        if (!isBlueEnable()) {
            post(() -> callback.onConnectFail(bleDevice, new OtherException("Bluetooth not enable!")));
            return null;
        }
        if (bleDevice == null || bleDevice.getMac() == null) {
            post(() -> callback.onConnectFail(bleDevice, new OtherException("Not Found Device Exception Occurred!")));
            return null;
        }
        String mac = bleDevice.getMac().toUpperCase();
        SimulatedPeripheral peripheral = SimulatedPeripherals.find(mac);
        Link link = links.get(mac);
        if (link == null || peripheral == null || !peripheral.isConnected()) {
            if (peripheral == null || !peripheral.acceptConnection(() -> linkLost(mac))) {
                // Nothing answers at this address: the attempt runs into its timeout.
                postDelayed(() -> callback.onConnectFail(bleDevice, new TimeoutException()), CONNECT_TIMEOUT);
                return null;
            }
            link = new Link();
            link.gatt = openGatt(bleDevice.getDevice(), peripheral.getService());
            links.put(mac, link);
        }
        link.device = bleDevice;
        link.callback = callback;
        BluetoothGatt gatt = link.gatt;
        post(() -> callback.onConnectSuccess(bleDevice, gatt, BluetoothGatt.GATT_SUCCESS));
        return gatt;
    }

    public void disconnect(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getMac() == null) {
            return;
        }
        String mac = bleDevice.getMac().toUpperCase();
        Link link = links.remove(mac);
        SimulatedPeripheral peripheral = SimulatedPeripherals.find(mac);
        if (peripheral != null) {
            peripheral.disconnect();
        }
        if (link != null) {
            post(() -> link.callback.onDisConnected(true, link.device, link.gatt, BluetoothGatt.GATT_SUCCESS));
        }
    }

    public void disconnectAllDevice() {
        for (Link link : new ArrayList<>(links.values())) {
            disconnect(link.device);
        }
    }

    public boolean isConnected(BleDevice bleDevice) {
        return connectedLink(bleDevice) != null;
    }

    public boolean requestConnectionPriority(BleDevice bleDevice, int connectionPriority) {
        // This only reports whether the device is connected and ignores connectionPriority.
        // FastBle passes the priority to BluetoothGatt.requestConnectionPriority and returns that
        // call's result.
        return isConnected(bleDevice);
    }

    private void linkLost(String mac) {
        Link link = links.remove(mac);
        if (link != null) {
            post(() -> link.callback.onDisConnected(false, link.device, link.gatt, STATUS_LINK_LOST));
        }
    }

    private Link connectedLink(BleDevice bleDevice) {
        if (bleDevice == null || bleDevice.getMac() == null) {
            return null;
        }
        String mac = bleDevice.getMac().toUpperCase();
        SimulatedPeripheral peripheral = SimulatedPeripherals.find(mac);
        return peripheral != null && peripheral.isConnected() ? links.get(mac) : null;
    }

    /**
     * The app reads the device's characteristics from the BluetoothGatt it gets on connect.
     * Under Robolectric (this program's host) a BluetoothGatt's services come from its shadow's
     * discoverable list, and no public API fills that list, so it is reached by reflection.
     */
    private BluetoothGatt openGatt(BluetoothDevice device, BluetoothGattService service) {
        BluetoothGatt gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
        }, BluetoothDevice.TRANSPORT_LE);
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, gatt);
            shadow.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadow, service);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the simulated GATT needs the Robolectric host", e);
        }
        gatt.discoverServices();
        return gatt;
    }

    // GATT operations

    public void setMtu(BleDevice bleDevice, int mtu, BleMtuChangedCallback callback) {
        if (connectedLink(bleDevice) == null) {
            post(() -> callback.onSetMTUFailure(new OtherException("This device is not connected!")));
            return;
        }
        // Any requested mtu is echoed back unchanged as the new MTU. FastBle fails values above
        // 512 or below 23 through onSetMTUFailure, and reports the MTU that the device actually
        // agreed to.
        post(() -> callback.onMtuChanged(mtu));
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Link link = connectedLink(bleDevice);
        if (link == null) {
            post(() -> callback.onNotifyFailure(new OtherException("This device not connect!")));
            return;
        }
        SimulatedPeripheral peripheral = SimulatedPeripherals.find(bleDevice.getMac());
        UUID characteristic = characteristic(peripheral, uuidService, uuidNotify, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        if (characteristic == null) {
            post(() -> callback.onNotifyFailure(new OtherException("this characteristic not support notify!")));
            return;
        }
        link.notifyCallbacks.put(characteristic, callback);
        post(callback::onNotifySuccess);
        peripheral.subscribe(value -> post(() -> {
            BleNotifyCallback current = link.notifyCallbacks.get(characteristic);
            if (current != null && links.containsValue(link)) {
                current.onCharacteristicChanged(value);
            }
        }));
    }

    public boolean stopNotify(BleDevice bleDevice, String uuidService, String uuidNotify) {
        Link link = connectedLink(bleDevice);
        if (link == null) {
            return false;
        }
        SimulatedPeripheral peripheral = SimulatedPeripherals.find(bleDevice.getMac());
        UUID characteristic = characteristic(peripheral, uuidService, uuidNotify, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        if (characteristic == null || link.notifyCallbacks.remove(characteristic) == null) {
            return false;
        }
        if (link.notifyCallbacks.isEmpty()) {
            peripheral.unsubscribe();
        }
        return true;
    }

    /**
     * Writes data to the characteristic; with split, in packets of 20 bytes, each reported to
     * the callback. The device gets the whole data once the write has gone.
     */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data, boolean split,
                      BleWriteCallback callback) {
        if (data == null) {
            post(() -> callback.onWriteFailure(new OtherException("the data to be written is empty")));
            return;
        }
        if (connectedLink(bleDevice) == null) {
            post(() -> callback.onWriteFailure(new OtherException("This device not connect!")));
            return;
        }
        SimulatedPeripheral peripheral = SimulatedPeripherals.find(bleDevice.getMac());
        UUID characteristic = characteristic(peripheral, uuidService, uuidWrite,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
        if (characteristic == null) {
            post(() -> callback.onWriteFailure(new OtherException("this characteristic not support write!")));
            return;
        }
        byte[] value = data.clone();
        if (log) {
            Log.d(TAG, "write " + bleDevice.getMac() + " " + value.length + " bytes");
        }
        post(() -> {
            // Every packet is reported in this single main-thread task, one right after another.
            // FastBle's split writer sends each 20-byte packet only after the previous one has
            // been written. For example, 45 bytes gives total 3, with packets of 20, 20 and 5
            // bytes.
            if (split && value.length > SPLIT_SIZE) {
                int total = (value.length + SPLIT_SIZE - 1) / SPLIT_SIZE;
                for (int i = 0; i < total; i++) {
                    callback.onWriteSuccess(i + 1, total,
                            Arrays.copyOfRange(value, i * SPLIT_SIZE, Math.min(value.length, (i + 1) * SPLIT_SIZE)));
                }
            } else {
                callback.onWriteSuccess(1, 1, value);
            }
            peripheral.receive(characteristic, value);
        });
    }

    /**
     * The characteristic named by the two UUID strings, if the peripheral has it with one of the
     * properties; null otherwise (including unreadable UUID strings).
     */
    private static UUID characteristic(SimulatedPeripheral peripheral, String uuidService, String uuidCharacteristic,
                                       int properties) {
        if (peripheral == null || peripheral.getService() == null || uuidService == null || uuidCharacteristic == null) {
            return null;
        }
        try {
            if (!peripheral.getService().getUuid().equals(UUID.fromString(uuidService))) {
                return null;
            }
            BluetoothGattCharacteristic found = peripheral.getService().getCharacteristic(UUID.fromString(uuidCharacteristic));
            return found != null && (found.getProperties() & properties) != 0 ? found.getUuid() : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isBlueEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
