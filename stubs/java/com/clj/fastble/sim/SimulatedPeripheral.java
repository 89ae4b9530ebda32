// Part of the FastBle stand-in (FastBle is not served): one simulated BLE peripheral.
package com.clj.fastble.sim;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;
import java.util.function.Consumer;

/**
 * A peripheral in range: what it advertises, and, once gatt(...) is set, one GATT service with a
 * write and a notify characteristic. Its Responder plays the device: it gets what the app writes
 * and answers through sendNotification.
 */
public class SimulatedPeripheral {

    /**
     * The device behind a peripheral. Calls come on the thread of the app's BLE callbacks (main).
     */
    public interface Responder {
        void onWrite(SimulatedPeripheral peripheral, UUID characteristic, byte[] value);

        default void onRegistered(SimulatedPeripheral peripheral) {
        }

        /**
         * The app has enabled the notify characteristic (it may do so more than once a connection).
         */
        default void onNotifyEnabled(SimulatedPeripheral peripheral) {
        }

        default void onDisconnected(SimulatedPeripheral peripheral) {
        }
    }

    private final String name;
    private final String mac;
    private final Responder responder;
    private byte[] scanRecord;
    private BluetoothGattService service;

    private boolean connected;
    private Runnable onLinkLost;
    private Consumer<byte[]> notificationSink;

    SimulatedPeripheral(String name, String mac, byte[] scanRecord, Responder responder) {
        this.name = name;
        this.mac = mac;
        this.scanRecord = scanRecord == null ? new byte[0] : scanRecord.clone();
        this.responder = responder;
    }

    /**
     * Gives the peripheral its GATT service. write and notify may be the same characteristic.
     */
    public SimulatedPeripheral gatt(UUID serviceUuid, UUID writeUuid, UUID notifyUuid) {
        BluetoothGattService gattService = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        if (writeUuid.equals(notifyUuid)) {
            gattService.addCharacteristic(new BluetoothGattCharacteristic(writeUuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                    BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ));
        } else {
            gattService.addCharacteristic(new BluetoothGattCharacteristic(writeUuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            gattService.addCharacteristic(new BluetoothGattCharacteristic(notifyUuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ));
        }
        this.service = gattService;
        return this;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public synchronized byte[] getScanRecord() {
        return scanRecord.clone();
    }

    /**
     * Changes what the peripheral advertises; running scans see the new record at once.
     */
    public void setScanRecord(byte[] record) {
        byte[] copy = record.clone();
        synchronized (this) {
            scanRecord = copy;
        }
        SimulatedPeripherals.advertise(this, copy.clone());
    }

    public BluetoothGattService getService() {
        return service;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * True while connected with notifications enabled, when sendNotification reaches the app.
     */
    public boolean isSubscribed() {
        return connected && notificationSink != null;
    }

    /**
     * Notifies the app on the notify characteristic. Returns false if nobody is subscribed.
     */
    public boolean sendNotification(byte[] value) {
        Consumer<byte[]> sink = notificationSink;
        if (!connected || sink == null) {
            return false;
        }
        sink.accept(value.clone());
        return true;
    }

    /**
     * The device goes out of range or switches off: the app sees an unexpected disconnect.
     */
    public void dropConnection() {
        Runnable lost = onLinkLost;
        closeLink();
        if (lost != null) {
            lost.run();
        }
    }

    // The central's side, called by BleManager.

    public boolean acceptConnection(Runnable onLinkLost) {
        if (service == null) {
            return false;
        }
        connected = true;
        this.onLinkLost = onLinkLost;
        return true;
    }

    public void disconnect() {
        closeLink();
    }

    public void subscribe(Consumer<byte[]> sink) {
        if (!connected) {
            return;
        }
        notificationSink = sink;
        if (responder != null) {
            responder.onNotifyEnabled(this);
        }
    }

    public void unsubscribe() {
        notificationSink = null;
    }

    public void receive(UUID characteristic, byte[] value) {
        if (connected && responder != null) {
            responder.onWrite(this, characteristic, value);
        }
    }

    private void closeLink() {
        boolean wasConnected = connected;
        connected = false;
        notificationSink = null;
        onLinkLost = null;
        if (wasConnected && responder != null) {
            responder.onDisconnected(this);
        }
    }
}
