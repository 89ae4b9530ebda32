/*
 * Runs a firmware update over GATT from the Bluetooth callbacks. On connect it asks for a larger
 * MTU, then discovers services, sorts the device by which OTA characteristics it has, and turns on
 * the response characteristic. The caller then sends the first command. Each reply that reaches
 * handleResponse picks the next step, so the transfer is a chain of command, reply and next
 * command. Data goes out one packet per confirmed write, in bursts of 16 that the device
 * acknowledges; mWriting, mAfterWrite and mResendBurst stop a reply that arrives mid-write from
 * starting a second write. All transfer fields are shared by these callbacks and reset on
 * disconnect, failure or a new file.
 */
package com.galnodor.otalib.ble;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.util.Log;

import com.galnodor.otalib.bean.BasePhyDevice;
import com.galnodor.otalib.bean.DeviceType;
import com.galnodor.otalib.bean.FileType;
import com.galnodor.otalib.bean.FirmWareFile;
import com.galnodor.otalib.utils.AESTool;
import com.galnodor.otalib.utils.EasySP;
import com.galnodor.otalib.utils.HexString;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the OTA library's GATT callback (the library itself is not available). It finds
 * the device type, turns on the OTA responses and runs the OTA protocol; PhyCore starts each
 * step with a command and hears the results through {@link BleGattCallbackImpl}.
 *
 * <p>Commands go to the command characteristic as hex, responses come back on the response
 * characteristic. In OTA mode a response is [error, code]:
 * <ul>
 * <li>01 nn 00 start with nn partitions → 00 81</li>
 * <li>05 addr size erase (resource files only) → 00 89</li>
 * <li>02 idx flash run size check partition info → 00 84, then the data on the data
 * characteristic in packets of MTU-3 bytes; every 16 packets → 00 87 (error ≠ 0: resend them);
 * partition done → 00 85, last partition done → 00 83</li>
 * <li>04 reboot (no response)</li>
 * </ul>
 * Secure OTA (a 16-byte AES key "AESKey" in EasySP) proves the key both ways before the start:
 * the app sends AES(key, random) and gets AES(key, sRandom), sends random and gets sRandom,
 * sends AES(key, AES(random, sRandom)) and gets the device's own value of it. In OTA mode the
 * commands are 06/07/08 with replies 8b/8c/8d, in application mode 05/06/07 with 71/72/73;
 * application mode then gets 0102 to reboot into OTA mode.
 *
 * <p>Assumed, since the library is not at hand: the device never reports itself as
 * {@link DeviceType#DEV_SLB} here (its service layout is not known), and a self-load boot image
 * is sent as one partition of the protocol above after an info request (02).
 */
@SuppressLint("MissingPermission")
public class BleGattCallback extends BluetoothGattCallback {
    private static final String TAG = "BleGattCallback";
    /**
     * The smallest ATT MTU, used when the larger one is refused or cannot be asked for.
     */
    private static final int DEFAULT_MTU = 23;
    /** The device keeps a packet length in one byte, so the MTU asked for stays below 258. */
    private static final int REQUEST_MTU = 247;
    /**
     * The number of packets the device acknowledges together with 00 87.
     */
    private static final int BURST_PACKETS = 16;
    /**
     * Each packet write and each burst resend is retried this many times before the transfer
     * fails.
     */
    private static final int RETRY_TIMES = 3;

    /**
     * Step codes come as the second byte of a two-byte reply, and the security codes below come as
     * the first byte of a 17-byte reply.
     */
    private static final int RSP_START_OTA = 0x81;
    private static final int RSP_OTA_COMPLETE = 0x83;
    private static final int RSP_PARTITION_INFO = 0x84;
    private static final int RSP_PARTITION_COMPLETE = 0x85;
    private static final int RSP_BLOCK_BURST = 0x87;
    private static final int RSP_ERASE = 0x89;
    private static final int RSP_REBOOT = 0x8A;
    private static final int RSP_SEC_CONFIRM = 0x8B;
    private static final int RSP_RND_CHANGE = 0x8C;
    private static final int RSP_VERIFY_KEY = 0x8D;
    private static final int APP_RSP_SEC_CONFIRM = 0x71;
    private static final int APP_RSP_RND_CHANGE = 0x72;
    private static final int APP_RSP_VERIFY_KEY = 0x73;

    /**
     * Must be set before connecting, since every callback calls it without a null check.
     */
    private BleGattCallbackImpl mImpl;
    private DeviceType mDeviceType = DeviceType.UNKNOWN;
    private int mMtu = DEFAULT_MTU;

    private FirmWareFile mFirmWareFile;
    private FileType mFileType;
    /**
     * Set while the 02 info request is out, so the next long reply starting with 00 is read as
     * version text rather than a step code.
     */
    private boolean mAwaitInfo;

    /**
     * All four are hex strings passed to AESTool unchanged. mDeviceKey holds the device's
     * encrypted challenge, and mConfirm holds the value the device must return last.
     */
    private String mPassword;
    private String mRandomStr;
    private String mDeviceKey;
    private String mConfirm;

    /**
     * The current partition, the next flash address for partitions that run from RAM, the byte
     * offset within the current partition, and the offset where the current burst began.
     */
    private int mPartitionIndex;
    private long mFlashOffset;
    private int mDataOffset;
    private int mBurstStart;
    private int mPacketsInBurst;
    private int mPacketLength;
    /**
     * True from the start of a data write until its onCharacteristicWrite; no second write is
     * started while it holds.
     */
    private boolean mWriting;
    /**
     * The device acknowledged the current burst while its last packet was still being written;
     * onDataWritten then starts the next burst.
     */
    private boolean mBurstAcked;
    /**
     * A resend request arrived mid-write; the rewind waits until that write completes.
     */
    private boolean mResendBurst;
    /** A partition or OTA end reply that came while a data packet was still being written. */
    private Runnable mAfterWrite;
    private int mPacketRetries;
    private int mBurstRetries;
    /**
     * Bytes sent across all partitions, used for progress; a rewind subtracts the bytes that will
     * be sent again.
     */
    private long mSentBytes;

    public BleGattCallback(Context context) {
        // EasySP storage is set up with the context before anything else uses it.
        EasySP.init(context);
    }

    public void setBleGattCallback(BleGattCallbackImpl impl) {
        mImpl = impl;
    }

    /** The partitions to send and their kind; resource files go to flash address 0. */
    public void setFirmWareFile(FirmWareFile firmWareFile, FileType fileType) {
        mFirmWareFile = firmWareFile;
        mFileType = fileType;
        resetTransfer();
    }

    /** The image of a self-load boot device, sent as one partition. */
    public void setBinData(byte[] binData) {
        // The whole image is one file. FILE_SLB makes the final 83 report onSlbUpgradeSuccess
        // instead of onFinish.
        mFirmWareFile = new FirmWareFile(0, binData);
        mFileType = FileType.FILE_SLB;
        resetTransfer();
    }

    /** The AES key of secure OTA, as hex. */
    public void setPassword(String password) {
        mPassword = password;
    }

    /** The random challenge of secure OTA, as hex. */
    public void setRandomStr(String randomStr) {
        mRandomStr = randomStr;
    }

    /** Asks a self-load boot device for its info and version; the image follows the answer. */
    public void sendGetDeviceVersionCmd(BluetoothGatt gatt) {
        // Set before sending so the reply is recognised, and cleared again if the command could
        // not be sent.
        mAwaitInfo = true;
        if (!BleHelper.sendCmd(gatt, "02", mDeviceType, true)) {
            mAwaitInfo = false;
            fail(gatt, "版本查询发送失败");
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // A failed status counts as disconnected, even when the state is STATE_CONNECTED.
        boolean connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
        if (!connected) {
            // Any drop clears the progress and closes the gatt, so a new connection needs a new
            // BluetoothGatt.
            resetTransfer();
            mDeviceType = DeviceType.UNKNOWN;
            gatt.close();
        }
        mImpl.onConnectionStateChange(connected, status, newState);
        // If the MTU request cannot be sent, discovery starts at once with the default MTU;
        // otherwise onMtuChanged starts it.
        if (connected && !gatt.requestMtu(REQUEST_MTU)) {
            mMtu = DEFAULT_MTU;
            gatt.discoverServices();
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // Example: an accepted 247 gives data packets of 244 bytes, while a failed request leaves
        // packets of 20.
        mMtu = status == BluetoothGatt.GATT_SUCCESS ? mtu : DEFAULT_MTU;
        mImpl.onMtuChanged(mMtu);
        gatt.discoverServices();
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // The command characteristic alone means application mode, and with the data
        // characteristic too it means OTA mode. Without the command characteristic the device type
        // is unknown.
        BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS
                ? gatt.getService(BleHelper.OTA_SERVICE_UUID) : null;
        if (service == null || service.getCharacteristic(BleHelper.OTA_COMMAND_UUID) == null) {
            mDeviceType = DeviceType.UNKNOWN;
        } else if (service.getCharacteristic(BleHelper.OTA_DATA_UUID) != null) {
            mDeviceType = DeviceType.DEV_SBH_OTA;
        } else {
            mDeviceType = DeviceType.DEV_SBH_APP;
        }
        mImpl.onDeviceType(mDeviceType);
        // Only failure is reported here; success comes from onDescriptorWrite once the CCCD write
        // completes.
        if (mDeviceType == DeviceType.UNKNOWN || !enableResponse(gatt, service)) {
            mImpl.onDeviceReady(false);
        }
    }

    @SuppressWarnings("deprecation")
    private boolean enableResponse(BluetoothGatt gatt, BluetoothGattService service) {
        BluetoothGattCharacteristic response = service.getCharacteristic(BleHelper.OTA_RESPONSE_UUID);
        if (response == null || !gatt.setCharacteristicNotification(response, true)) {
            return false;
        }
        BluetoothGattDescriptor cccd = response.getDescriptor(BleHelper.CCCD_UUID);
        if (cccd == null) {
            return false;
        }
        // Indication is used when the characteristic offers it, and notification otherwise.
        boolean indicate = (response.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
        cccd.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(cccd);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Only the response CCCD matters here; other descriptor writes pass without a report.
        if (BleHelper.CCCD_UUID.equals(descriptor.getUuid())
                && BleHelper.OTA_RESPONSE_UUID.equals(descriptor.getCharacteristic().getUuid())) {
            mImpl.onDeviceReady(status == BluetoothGatt.GATT_SUCCESS);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (BleHelper.OTA_DATA_UUID.equals(characteristic.getUuid())) {
            onDataWritten(gatt, status == BluetoothGatt.GATT_SUCCESS);
        } else if (BleHelper.OTA_COMMAND_UUID.equals(characteristic.getUuid())) {
            // The reboot command restarts the device at once, so no response follows it.
            if (Arrays.equals(characteristic.getValue(), new byte[]{0x04})) {
                mImpl.onReboot(gatt);
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (BleHelper.OTA_RESPONSE_UUID.equals(characteristic.getUuid())) {
            handleResponse(gatt, characteristic.getValue());
        }
    }

    /**
     * Newer Android versions deliver the value as a parameter. Both overloads end in
     * handleResponse, so each reply is handled once.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        if (BleHelper.OTA_RESPONSE_UUID.equals(characteristic.getUuid())) {
            handleResponse(gatt, value);
        }
    }

    /**
     * The checks run in a fixed order: 17-byte security replies first, then the awaited info
     * reply, then one-byte errors, resend requests and other errors, and finally the step codes.
     * Example: 00 84 after a partition info command starts the first burst, while 01 87 asks for
     * the last burst again.
     */
    private void handleResponse(BluetoothGatt gatt, byte[] value) {
        if (value == null || value.length == 0) {
            return;
        }
        Log.d(TAG, "response: " + HexString.hexify(value));
        int first = value[0] & 0xFF;
        if (value.length == 17 && isSecurityResponse(first)) {
            handleSecurity(gatt, first, HexString.hexify(Arrays.copyOfRange(value, 1, 17)));
            return;
        }
        // A reply starting with 00 and longer than 7 bytes counts as the info answer only while
        // one is awaited, and the upgrade start is sent right after it.
        if (mAwaitInfo && first == 0 && value.length > 7) {
            // 00, the 6-byte address, then the version text
            mAwaitInfo = false;
            mImpl.onStatus("设备版本: " + new String(value, 7, value.length - 7).trim());
            sendStart(gatt);
            return;
        }
        // A one-byte reply carries only an error byte; 00 alone is ignored.
        if (value.length < 2) {
            if (first != 0) {
                fail(gatt, "OTA错误: " + HexString.int2ByteString(first));
            }
            return;
        }
        int code = value[1] & 0xFF;
        // 87 with a nonzero first byte is a resend request, not a failure, so it is checked before
        // the general error test.
        if (code == RSP_BLOCK_BURST && first != 0) {
            // The device dropped part of the last 16 packets and expects them again.
            resendBurst(gatt);
            return;
        }
        if (first != 0) {
            fail(gatt, "OTA错误: " + HexString.hexify(value));
            return;
        }
        // Step replies that arrive without a file have nothing to act on; only reboot is still
        // passed on.
        if (mFirmWareFile == null && code != RSP_REBOOT) {
            Log.d(TAG, "response without a file: " + HexString.hexify(value));
            return;
        }
        switch (code) {
            case RSP_START_OTA:
                // The flash offset starts again at 0 for the first partition that runs from RAM.
                mPartitionIndex = 0;
                mFlashOffset = 0;
                if (mFileType == FileType.FILE_RES) {
                    sendErase(gatt);
                } else {
                    sendPartitionInfo(gatt);
                }
                break;
            case RSP_ERASE:
                sendPartitionInfo(gatt);
                break;
            case RSP_PARTITION_INFO:
                mDataOffset = 0;
                startBurst(gatt);
                break;
            // A good acknowledgement clears the burst retries. It then either starts the next
            // burst now or, if a write is in progress, is stored for onDataWritten. Once the
            // partition's data is all sent it does nothing.
            case RSP_BLOCK_BURST:
                mBurstRetries = 0;
                if (mWriting) {
                    mBurstAcked = true;
                } else if (mDataOffset < currentData().length) {
                    startBurst(gatt);
                }
                break;
            // Partition end and OTA end can arrive while the final packet's write confirmation is
            // still pending, so they wait for it and the next command does not overlap that write.
            case RSP_PARTITION_COMPLETE:
                runAfterWrite(() -> nextPartition(gatt));
                break;
            case RSP_OTA_COMPLETE:
                runAfterWrite(() -> {
                    mImpl.onProgress(100f);
                    if (mFileType == FileType.FILE_SLB) {
                        mImpl.onSlbUpgradeSuccess();
                    } else {
                        mImpl.onFinish(gatt);
                    }
                });
                break;
            case RSP_REBOOT:
                mImpl.onReboot(gatt);
                break;
            default:
                Log.d(TAG, "response ignored: " + HexString.hexify(value));
                break;
        }
    }

    /** Runs the step now, or once the packet being written is done, so writes do not overlap. */
    private void runAfterWrite(Runnable step) {
        // Only one step is held; a second deferred step replaces the first.
        if (mWriting) {
            mAfterWrite = step;
        } else {
            step.run();
        }
    }

    private static boolean isSecurityResponse(int code) {
        return code == RSP_SEC_CONFIRM || code == RSP_RND_CHANGE || code == RSP_VERIFY_KEY
                || code == APP_RSP_SEC_CONFIRM || code == APP_RSP_RND_CHANGE || code == APP_RSP_VERIFY_KEY;
    }

    private void handleSecurity(BluetoothGatt gatt, int code, String payload) {
        // 8b to 8d are OTA mode and 71 to 73 application mode. base+1 and base+2 give the next two
        // commands: 07 and 08 in OTA mode, 06 and 07 in application mode.
        boolean otaMode = code >= RSP_SEC_CONFIRM;
        // application mode numbers its security commands one lower than OTA mode
        int base = otaMode ? 0x06 : 0x05;
        switch (code) {
            case RSP_SEC_CONFIRM:
            case APP_RSP_SEC_CONFIRM:
                // AES(key, sRandom): kept until sRandom itself arrives
                mDeviceKey = payload;
                sendSecurityCmd(gatt, base + 1, mRandomStr);
                break;
            case RSP_RND_CHANGE:
            case APP_RSP_RND_CHANGE:
                // The device proves it holds the key: its random, encrypted with the shared key,
                // must equal what it sent first.
                String deviceKey = AESTool.encrypt(payload, mPassword);
                if (deviceKey == null || !deviceKey.equalsIgnoreCase(mDeviceKey)) {
                    fail(gatt, "设备密钥校验失败");
                    return;
                }
                // The final proof encrypts the device's random under the app's random and then
                // under the key, and the device must return the same value.
                mConfirm = AESTool.encrypt(AESTool.encrypt(payload, mRandomStr), mPassword);
                sendSecurityCmd(gatt, base + 2, mConfirm);
                break;
            default:
                if (mConfirm == null || !mConfirm.equalsIgnoreCase(payload)) {
                    fail(gatt, "加密确认失败");
                    return;
                }
                mImpl.onStatus("加密校验通过");
                if (otaMode) {
                    mImpl.onStartSecurityData();
                } else if (!BleHelper.sendCmd(gatt, "0102", mDeviceType, true)) {
                    // 01 02: reboot into OTA mode
                    fail(gatt, "进入OTA模式失败");
                }
                break;
        }
    }

    private void sendSecurityCmd(BluetoothGatt gatt, int cmd, String payload) {
        // The command is the command byte as two hex digits followed by the payload hex. A missing
        // payload, such as when no random was set, fails the same way as a failed send.
        if (payload == null || !BleHelper.sendCmd(gatt, HexString.int2ByteString(cmd) + payload, mDeviceType, true)) {
            fail(gatt, "加密OTA校验失败");
        }
    }

    private void sendStart(BluetoothGatt gatt) {
        if (mFirmWareFile == null || mFirmWareFile.getList().isEmpty()) {
            fail(gatt, "没有升级文件");
            return;
        }
        // Example: 3 partitions give 01 03 00.
        String cmd = "01" + HexString.int2ByteString(mFirmWareFile.getList().size()) + "00";
        if (!BleHelper.sendCmd(gatt, cmd, mDeviceType, true)) {
            fail(gatt, "命令发送失败");
        }
    }

    /** Erases the flash a resource file covers, in whole 4 KB sectors. */
    private void sendErase(BluetoothGatt gatt) {
        // Example: a start of 0x11012345 and 0x3000 bytes give address 0x11012000 and size (0x345
        // + 0x3000 + 0xFFF) & ~0xFFF = 0x4000, sent as 05 00200111 00400000.
        List<FirmWareFile.Partition> partitions = mFirmWareFile.getList();
        long start = partitions.get(0).getAddress();
        long address = start & 0xFFFFF000L;
        long size = ((start & 0xFFFL) + mFirmWareFile.getLength() + 0xFFFL) & 0xFFFFF000L;
        if (!BleHelper.sendCmd(gatt, "05" + le(address, 4) + le(size, 4), mDeviceType, true)) {
            fail(gatt, "擦除命令发送失败");
        }
    }

    private void sendPartitionInfo(BluetoothGatt gatt) {
        // The flash address is 0 for resource files, the run address for code that runs in place,
        // and otherwise the running offset kept by nextPartition.
        FirmWareFile.Partition partition = mFirmWareFile.getList().get(mPartitionIndex);
        long runAddress = partition.getAddress();
        long flashAddress;
        if (mFileType == FileType.FILE_RES) {
            flashAddress = 0;
        } else if (isXip(runAddress)) {
            flashAddress = runAddress;
        } else {
            flashAddress = mFlashOffset;
        }
        byte[] data = partition.getData();
        String check;
        if (mFileType == FileType.FILE_HEX_SECURITY && data.length >= 4) {
            // an encrypted partition ends with its 4-byte MIC, which takes the place of the CRC
            check = HexString.hexify(Arrays.copyOfRange(data, data.length - 4, data.length));
        } else {
            // Every other file sends the partition checksum as two little-endian bytes.
            check = le(partition.getChecksum(), 2);
        }
        // The layout is 02, then the index, then flash address, run address and length as 4
        // little-endian bytes each, then the check. Example: partition 1 with run address
        // 0x1FFF4000 and 0x1234 bytes, stored at flash offset 0x2000, gives 02 01 00200000
        // 0040FF1F 34120000 followed by the check.
        String cmd = "02" + HexString.int2ByteString(mPartitionIndex) + le(flashAddress, 4)
                + le(runAddress, 4) + le(data.length, 4) + check;
        mImpl.onStatus("发送分区 " + (mPartitionIndex + 1) + "/" + mFirmWareFile.getList().size());
        if (!BleHelper.sendCmd(gatt, cmd, mDeviceType, true)) {
            fail(gatt, "分区信息发送失败");
        }
    }

    private void nextPartition(BluetoothGatt gatt) {
        // Example: a RAM partition of 0x1235 bytes moves the flash offset by 0x1234 + 16 = 0x1244.
        FirmWareFile.Partition done = mFirmWareFile.getList().get(mPartitionIndex);
        if (!isXip(done.getAddress())) {
            // partitions that run from RAM are stored one after another, word aligned, 16 bytes apart
            mFlashOffset += (done.getData().length & ~3) + 16;
        }
        mPartitionIndex++;
        // After the last partition nothing is sent; the 83 that follows ends the upgrade.
        if (mPartitionIndex < mFirmWareFile.getList().size()) {
            sendPartitionInfo(gatt);
        }
    }

    /** Code that runs in place from flash: its flash address is its run address. */
    private static boolean isXip(long address) {
        // Both bounds are inclusive, a span of 512 KB.
        return address >= 0x11000000L && address <= 0x1107FFFFL;
    }

    private byte[] currentData() {
        return mFirmWareFile.getList().get(mPartitionIndex).getData();
    }

    private void startBurst(BluetoothGatt gatt) {
        // Each burst remembers where it began, so a resend can rewind to that point.
        mBurstStart = mDataOffset;
        mPacketsInBurst = 0;
        mBurstAcked = false;
        sendPacket(gatt);
    }

    private void sendPacket(BluetoothGatt gatt) {
        byte[] data = currentData();
        if (mDataOffset >= data.length) {
            return;
        }
        // Three bytes of each ATT write are header, so a packet carries MTU-3 bytes and the last
        // one is shorter. Example: MTU 247 with 600 bytes left sends 244, 244, then 112.
        mPacketLength = Math.min(mMtu - 3, data.length - mDataOffset);
        // Set before the write, so a reply that comes before onCharacteristicWrite is deferred
        // instead of starting another write.
        mWriting = true;
        if (!BleHelper.sendData(gatt, Arrays.copyOfRange(data, mDataOffset, mDataOffset + mPacketLength))) {
            mWriting = false;
            fail(gatt, "数据发送失败");
        }
    }

    private void onDataWritten(BluetoothGatt gatt, boolean success) {
        // Callbacks that arrive after a failure or reset, when no write is pending, are ignored.
        if (!mWriting || mFirmWareFile == null) {
            return;
        }
        mWriting = false;
        if (!success) {
            // A failed write sends the same packet again, up to three more times, with offsets and
            // counters unchanged.
            if (mPacketRetries++ < RETRY_TIMES) {
                sendPacket(gatt);
            } else {
                fail(gatt, "数据写入失败");
            }
            return;
        }
        // A deferred partition end or OTA end takes priority over a pending resend and over the
        // next packet.
        mPacketRetries = 0;
        mDataOffset += mPacketLength;
        mSentBytes += mPacketLength;
        mPacketsInBurst++;
        mImpl.onProgress(mSentBytes * 100f / mFirmWareFile.getLength());
        if (mAfterWrite != null) {
            Runnable step = mAfterWrite;
            mAfterWrite = null;
            step.run();
        } else if (mResendBurst) {
            mResendBurst = false;
            rewindBurst(gatt);
        } else if (mDataOffset < currentData().length) {
            // Packets within a burst go back to back. After 16, the next burst waits for the
            // acknowledgement, unless it already came mid-write.
            if (mPacketsInBurst < BURST_PACKETS) {
                sendPacket(gatt);
            } else if (mBurstAcked) {
                startBurst(gatt);
            }
        }
    }

    private void resendBurst(BluetoothGatt gatt) {
        // Three burst resends are allowed and the fourth request fails; a good acknowledgement
        // sets the count back to zero.
        if (mBurstRetries++ >= RETRY_TIMES) {
            fail(gatt, "数据校验失败");
            return;
        }
        if (mWriting) {
            mResendBurst = true;
        } else {
            rewindBurst(gatt);
        }
    }

    private void rewindBurst(BluetoothGatt gatt) {
        // Example: a burst that began at 3904 with the offset now at 7808 takes 3904 bytes off the
        // progress count, and sending restarts at 3904.
        mSentBytes -= mDataOffset - mBurstStart;
        mDataOffset = mBurstStart;
        startBurst(gatt);
    }

    /**
     * The file, file type, device type and security values are kept; only transfer progress is
     * cleared.
     */
    private void resetTransfer() {
        mPartitionIndex = 0;
        mFlashOffset = 0;
        mDataOffset = 0;
        mBurstStart = 0;
        mPacketsInBurst = 0;
        mPacketLength = 0;
        mWriting = false;
        mBurstAcked = false;
        mResendBurst = false;
        mAfterWrite = null;
        mPacketRetries = 0;
        mBurstRetries = 0;
        mSentBytes = 0;
        mAwaitInfo = false;
    }

    /**
     * Progress is cleared before onFailed, so the next attempt starts from partition 0. Without a
     * gatt, the device name and address are reported as null.
     */
    private void fail(BluetoothGatt gatt, String reason) {
        Log.e(TAG, reason);
        resetTransfer();
        String name = null;
        String address = null;
        if (gatt != null) {
            name = gatt.getDevice().getName();
            address = gatt.getDevice().getAddress();
        }
        mImpl.onFailed(new BasePhyDevice(name, address, reason));
    }

    /** value as little-endian hex of the given number of bytes. */
    private static String le(long value, int bytes) {
        // Example: le(0x1234, 4) gives 34120000, low byte first.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(HexString.int2ByteString((int) (value >> (8 * i))));
        }
        return sb.toString();
    }
}
