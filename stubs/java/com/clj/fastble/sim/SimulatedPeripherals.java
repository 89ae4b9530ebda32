// Part of the FastBle stand-in (FastBle is not served): the simulated air that its scans and
// connections reach instead of a Bluetooth radio.
package com.clj.fastble.sim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The peripherals in range. A run (a test or the start runner) registers them; BleManager's
 * scans and connections, and the AILink scale scan, only see what is registered here.
 */
public final class SimulatedPeripherals {

    /**
     * A scan in progress. It is told about every registered peripheral when it starts listening,
     * then again each time one is registered or changes its scan record.
     */
    public interface Scanner {
        void onAdvert(SimulatedPeripheral peripheral, byte[] scanRecord);
    }

    private static final Map<String, SimulatedPeripheral> peripherals = new LinkedHashMap<>();
    private static final List<Scanner> scanners = new CopyOnWriteArrayList<>();

    private SimulatedPeripherals() {
    }

    /**
     * Puts a peripheral in range, replacing any with the same MAC. responder may be null for a
     * device that only advertises; such a device is connectable only after gatt(...) is set.
     */
    public static SimulatedPeripheral register(String name, String mac, byte[] scanRecord,
                                               SimulatedPeripheral.Responder responder) {
        SimulatedPeripheral peripheral = new SimulatedPeripheral(name, mac.toUpperCase(Locale.ROOT), scanRecord, responder);
        SimulatedPeripheral old;
        synchronized (SimulatedPeripherals.class) {
            old = peripherals.put(peripheral.getMac(), peripheral);
        }
        if (old != null) {
            old.dropConnection();
        }
        if (responder != null) {
            responder.onRegistered(peripheral);
        }
        advertise(peripheral, peripheral.getScanRecord());
        return peripheral;
    }

    /**
     * Takes the peripheral out of range; a connection to it is lost.
     */
    public static void unregister(String mac) {
        SimulatedPeripheral old;
        synchronized (SimulatedPeripherals.class) {
            old = peripherals.remove(mac.toUpperCase(Locale.ROOT));
        }
        if (old != null) {
            old.dropConnection();
        }
    }

    public static synchronized SimulatedPeripheral find(String mac) {
        return mac == null ? null : peripherals.get(mac.toUpperCase(Locale.ROOT));
    }

    /**
     * Empties the air: no peripherals, no scan running. A run calls it between tests.
     */
    public static void clear() {
        List<SimulatedPeripheral> old;
        synchronized (SimulatedPeripherals.class) {
            old = new ArrayList<>(peripherals.values());
            peripherals.clear();
        }
        scanners.clear();
        for (SimulatedPeripheral peripheral : old) {
            peripheral.dropConnection();
        }
    }

    public static void listen(Scanner scanner) {
        scanners.add(scanner);
        List<SimulatedPeripheral> inRange;
        synchronized (SimulatedPeripherals.class) {
            inRange = new ArrayList<>(peripherals.values());
        }
        for (SimulatedPeripheral peripheral : inRange) {
            scanner.onAdvert(peripheral, peripheral.getScanRecord());
        }
    }

    public static void stopListening(Scanner scanner) {
        scanners.remove(scanner);
    }

    public static boolean isListening(Scanner scanner) {
        return scanner != null && scanners.contains(scanner);
    }

    static void advertise(SimulatedPeripheral peripheral, byte[] scanRecord) {
        if (find(peripheral.getMac()) != peripheral) {
            return;
        }
        for (Scanner scanner : scanners) {
            scanner.onAdvert(peripheral, scanRecord);
        }
    }
}
