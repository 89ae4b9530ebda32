/*
 * Simulates a P+ rope's firmware-update exchange on Robolectric's GATT shadows. The constructor
 * hooks the device's GATT connection so that open builds the service and wraps the app's callback;
 * each characteristic write is then handled before the app's own write callback, in
 * applicationMode until the restart command and in otaMode on the device at the next MAC. The
 * transfer fields hold the state of one update: the command that announces the partition count
 * must come before each partition header, the header before its data, and the restart only takes
 * effect once every partition has been accepted. Answers are handed to the app later, through the
 * main-looper handler.
 */
package com.evbero.showme.android.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.sim.RopeDevice;
import com.galnodor.otalib.ble.BleHelper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stand-in for a device: the OTA side of a P+ rope (the PHY OTA service that com.galnodor.otalib talks to), on
 * Robolectric's GATT shadows. In application mode the service has a command and a response characteristic, and
 * "01 02" restarts the rope in OTA mode: it then advertises as "PPlusOTA" under its MAC plus one, with a data
 * characteristic too. There it answers "01 nn 00" (nn partitions) with 00 81 and each partition's "02 idx flash run
 * size crc" with 00 84, takes the data, answers 00 87 every 16 packets, checks the partition's CRC-16/ARC (00 85,
 * after the last one also 00 83; 01 85 when it is wrong) and on "04" restarts into the new image. The rope then
 * reports the version that the image carries in its first two bytes. Answers come on the main looper, as a device's
 * notifications come after the write.
 */
public final class PhyOtaRope {

    /**
     * Number of data packets in a partition between two 00 87 answers.
     */
    private static final int BURST_PACKETS = 16;

    private final RopeDevice rope;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Accepted partitions in arrival order; only the first one's first two bytes are read, as the
     * new version.
     */
    private final List<byte[]> image = new ArrayList<>();
    private int partitions;
    /**
     * Buffer for the partition being received; it is null until the first partition header
     * arrives.
     */
    private ByteArrayOutputStream partition;
    private int partitionSize;
    private int partitionCrc;
    /**
     * Data packets received for the current partition, reset by each header.
     */
    private int packets;

    /** The P+ rope that device (the app's BluetoothDevice of a simulated rope) stands for. */
    public PhyOtaRope(RopeDevice rope, BluetoothDevice device) {
        this.rope = rope;
        // The interceptor runs on each connection to this device and always opens it in
        // application mode.
        shadowOf(device).setGattConnectionInterceptor(gatt -> open(gatt, false));
    }

    private void open(BluetoothGatt gatt, boolean otaMode) {
        // Each connection builds a fresh service, so the OTA device's version also has the data
        // characteristic.
        BluetoothGattService service = new BluetoothGattService(BleHelper.OTA_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BleHelper.OTA_COMMAND_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic response = new BluetoothGattCharacteristic(BleHelper.OTA_RESPONSE_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // The client-configuration descriptor lets the app write to enable notifications on the
        // response characteristic.
        response.addDescriptor(new BluetoothGattDescriptor(BleHelper.CCCD_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(response);
        if (otaMode) {
            service.addCharacteristic(new BluetoothGattCharacteristic(BleHelper.OTA_DATA_UUID,
                    BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(response);
        // The app's callback is taken before it is replaced, so the wrapper can forward every
        // event to it.
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                // The rope takes the bytes before the app hears the write done and writes the next ones.
                Consumer<byte[]> answer = bytes -> handler.post(() -> app.onCharacteristicChanged(g, response, bytes));
                if (otaMode) {
                    // In OTA mode the answer goes out through the handler, so the app gets the
                    // write done before any notification.
                    otaMode(characteristic, characteristic.getValue(), answer);
                } else {
                    applicationMode(g, characteristic.getValue());
                }
                // Forwarded after handling, so by the time the app writes its next bytes the rope
                // has already taken these.
                app.onCharacteristicWrite(g, characteristic, status);
            }
        });
        // Posted so the connection is reported after connectGatt has returned to the app.
        handler.post(() -> shadow.notifyConnection(gatt.getDevice().getAddress()));
    }

    private void applicationMode(BluetoothGatt gatt, byte[] command) {
        // Only the exact two bytes 01 02 restart; any other write in application mode is ignored.
        if (command.length == 2 && command[0] == 1 && command[1] == 2) {
            // Posted so the current write callback completes before the disconnection is reported.
            handler.post(() -> restartInOtaMode(gatt));
        }
    }

    private void restartInOtaMode(BluetoothGatt gatt) {
        String mac = gatt.getDevice().getAddress();
        shadowOf(gatt).notifyDisconnection(mac);
        // Adds one to the last byte with wrap-around and no carry: AA:BB:CC:DD:EE:10 gives
        // AA:BB:CC:DD:EE:11, and AA:BB:CC:DD:EE:FF gives AA:BB:CC:DD:EE:00.
        String otaMac = mac.substring(0, 15) + String.format("%02X", (Integer.parseInt(mac.substring(15), 16) + 1) & 0xFF);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice ota = adapter.getRemoteDevice(otaMac);
        shadowOf(ota).setName("PPlusOTA");
        shadowOf(ota).setGattConnectionInterceptor(otaGatt -> open(otaGatt, true));
        byte[] name = "PPlusOTA".getBytes(StandardCharsets.US_ASCII);
        byte[] advertisement = new byte[name.length + 2];
        // One advertising structure: the length byte counts the type byte plus the name, so 8 name
        // bytes give 9, then type 0x09, the complete local name.
        advertisement[0] = (byte) (name.length + 1);
        advertisement[1] = 0x09;
        System.arraycopy(name, 0, advertisement, 2, name.length);
        ScanResult result = new ScanResult(ota, ScanRecord.parseFromBytes(advertisement), -50, SystemClock.elapsedRealtimeNanos());
        // The scanner's callback list is copied so a callback that stops the scan while handling
        // the result does not change the list being walked.
        handler.postDelayed(() -> {
            for (ScanCallback scan : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
                scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }, 100);
    }

    private void otaMode(BluetoothGattCharacteristic characteristic, byte[] value, Consumer<byte[]> answer) {
        // Data packets go to the data characteristic; every other write is a command whose first
        // byte selects the case.
        if (BleHelper.OTA_DATA_UUID.equals(characteristic.getUuid())) {
            partition.write(value, 0, value.length);
            packets++;
            // With a 4096-byte partition sent in 20-byte packets, 00 87 follows packets 16, 32 and
            // so on, but not the packet that completes the partition, which goes on to the CRC
            // check.
            if (partition.size() < partitionSize) {
                if (packets % BURST_PACKETS == 0) {
                    answer.accept(new byte[]{0, (byte) 0x87});
                }
                return;
            }
            byte[] data = partition.toByteArray();
            // The length check also catches a final packet that overshoots the announced size.
            if (data.length != partitionSize || crc16(data) != partitionCrc) {
                answer.accept(new byte[]{1, (byte) 0x85});
                return;
            }
            image.add(data);
            answer.accept(new byte[]{0, (byte) 0x85});
            // 00 83 comes straight after the 00 85 of the last announced partition.
            if (image.size() == partitions) {
                answer.accept(new byte[]{0, (byte) 0x83});
            }
            return;
        }
        switch (value[0]) {
            case 0x01:
                // Masked so a count above 127 is read as unsigned.
                partitions = value[1] & 0xFF;
                image.clear();
                answer.accept(new byte[]{0, (byte) 0x81});
                break;
            case 0x02:
                // The header's size is bytes 10 to 13 and its CRC bytes 14 and 15, both
                // little-endian; the index, flash and run fields before them are not read.
                partitionSize = (int) littleEndian(value, 10, 4);
                partitionCrc = (int) littleEndian(value, 14, 2);
                partition = new ByteArrayOutputStream();
                packets = 0;
                answer.accept(new byte[]{0, (byte) 0x84});
                break;
            case 0x04:
                // The version is set only when every announced partition has arrived; bytes 0x01
                // and 0x23 give "0123".
                if (image.size() == partitions && partitions > 0) {
                    rope.setFirmware(String.format("%02X%02X", image.get(0)[0], image.get(0)[1]));
                }
                break;
            default:
                // An unknown command is answered with 01 and that command's byte.
                answer.accept(new byte[]{1, value[0]});
                break;
        }
    }

    private static long littleEndian(byte[] bytes, int from, int count) {
        long value = 0;
        // Reads from the highest byte down, so bytes 00 10 00 00 give 0x00001000, which is 4096.
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[from + i] & 0xFF);
        }
        return value;
    }

    /** CRC-16/ARC: reflected polynomial 0xA001, starting at 0. */
    private static int crc16(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                // For the single byte 0x01 each of the eight steps is odd and gets the polynomial
                // applied, ending at 0xC0C1.
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
