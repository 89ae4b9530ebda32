/*
 * Drives a Bluetooth LE firmware upgrade by connecting through a BleGattCallback, receiving that
 * callback's events through the BleGattCallbackImpl methods, and picking the next command from the
 * reported device type, the file type and mUpgradeState. For DEV_SLB a bin file is loaded and a
 * version query sent. For single-bank APP devices an APP command is sent, and the disconnect that
 * follows starts a scan for the matching OTA address, which is connected and upgraded once ready.
 * For single-bank OTA devices the partition count is sent, preceded by an encrypted check for
 * secure hex files. Connect and scan run under count-down timers, and setUpgradeCallback must be
 * called before connect because every path reports through the static callback without a null
 * check.
 */
package com.galnodor.otalib;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import com.galnodor.otalib.bean.BasePhyDevice;
import com.galnodor.otalib.bean.BinFile;
import com.galnodor.otalib.bean.DeviceType;
import com.galnodor.otalib.bean.FileType;
import com.galnodor.otalib.bean.FirmWareFile;
import com.galnodor.otalib.bean.OtaType;
import com.galnodor.otalib.bean.UpgradeState;
import com.galnodor.otalib.ble.BleGattCallback;
import com.galnodor.otalib.ble.BleGattCallbackImpl;
import com.galnodor.otalib.ble.BleHelper;
import com.galnodor.otalib.utils.AESTool;
import com.galnodor.otalib.utils.EasySP;
import com.galnodor.otalib.utils.HexString;

public class PhyCore implements BleGattCallbackImpl {
    public static final String TAG = "PhyCore";
    /**
     * Static, so every instance shares it; stays 0 until onMtuChanged reports a negotiated MTU.
     */
    public static int MTU_SIZE;
    private final BleGattCallback mGattCallback;
    private boolean isReady;
    private boolean isConnected;
    private boolean isUpgrade;
    private BluetoothGatt mGatt;
    private BluetoothDevice mDevice;
    private String mFilePath;  //用户选择的BIN文件路径
    private FileType mFileType;  //用户选择的文件类型
    private DeviceType mDeviceType;  // 设备类型 由固件返回的
    private MyScanCallBack myScanCallBack;
    //扫描倒计时
    private CountDownTimer scanCountDownTimer;
    private CountDownTimer connectCountDownTimer;
    /**
     * Static and shared by all instances; nothing here checks it for null, so it must be set
     * before connecting.
     */
    private static UpgradeCallback mUpgradeCallback;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PhyCore mInstance; //单例
    /**
     * Must be an Activity, because initCountDownTimer and onReboot cast it to one to reach the UI
     * thread.
     */
    private static Context mContext;
    /**
     * Decides what a disconnect means: SCAN_DEVICE starts the OTA scan, IN_UPGRADE reports code
     * 2000, REBOOT counts as success, and anything else, including the initial null, is a failure.
     */
    private UpgradeState mUpgradeState;
    /**
     * Timer lengths in milliseconds: 20 s scan, 15 s per connect attempt, one tick per second.
     */
    private final long SCAN_TIME = 20000;
    private final long CONNECT_TIME = 15000;
    private final long INTERVAL_TIME = 1000;
    private OtaType mOtaType;
    /**
     * Connect attempts left before giving up; counted down by connectCountDownTimer and restored
     * to 3 only after the last attempt fails.
     */
    private int mCountNum = 3; // 重连3次超时


    /**
     * Because the context is stored statically, building a second instance replaces the context
     * used by all instances.
     */
    public PhyCore(Context ctx) {
        PhyCore.mContext = ctx;
        mGattCallback = new BleGattCallback(PhyCore.mContext);
        mGattCallback.setBleGattCallback(this);
        // If called off the UI thread, the timers are created later on that thread, so connect
        // must not run before they exist.
        initCountDownTimer();
    }

    /**
     * 获取单例
     *
     * @param context 上下文
     * @return PhyCore
     */
    public static PhyCore getInstance(Context context) {
        // A context passed after the first call is ignored; the instance keeps the context it was
        // built with.
        if (mInstance == null) {
            synchronized (PhyCore.class) {
                if (mInstance == null) {
                    mInstance = new PhyCore(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Upgrade /升级回调
     *
     * @param upgradeCallback UpgradeCallback
     */
    public void setUpgradeCallback(UpgradeCallback upgradeCallback) {
        mUpgradeCallback = upgradeCallback;
    }

    /**
     * get Device Type
     *
     * @return DeviceType
     */
    public DeviceType getDeviceType() {
        return mDeviceType;
    }

    /**
     * set File Type
     *
     * @param fileType FileType
     */
    public void setFileType(FileType fileType) {
        mFileType = fileType;
    }


    /**
     * 获取设备类型
     *
     * @param deviceType DeviceType
     * @return String
     */
    private String getDeviceTypeInfo(DeviceType deviceType) {
        // Yields null for any value not listed, and that null is then passed to onStatus.
        String deviceHint = null;
        switch (deviceType) {
            case DEV_SLB:
                deviceHint = "SLB";
                break;
            case DEV_SBH_APP:
                deviceHint = "Single Bank APP";
                break;
            case DEV_SBH_OTA:
                deviceHint = "Single Bank OTA";
                break;
            case UNKNOWN:
                deviceHint = "Unknown Device";
                break;
            default:
                break;
        }
        return deviceHint;
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * 判断设备是否准备就绪 (Determine if the device is ready)
     *
     * @return boolean
     */
    public boolean isReady() {
        return isReady;
    }

    /**
     * 判断设备是否在升级中 (Determine if the device is in upgrade)
     *
     * @return boolean
     */
    public boolean isUpgrade() {
        return isUpgrade;
    }

    public void setOtaType(OtaType otaType) {
        mOtaType = otaType;
    }

    //连接蓝牙设备
    public void connect(BluetoothDevice device) {
        if (device == null) {
            Log.d(TAG, "connect: device is null");
            return;
        }

        mDevice = device;
        mUpgradeCallback.onStatus("连接中...");

        // On API 26 and above the connection also asks for the LE 2M PHY; older versions use the
        // default PHY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_2M_MASK);
        } else {
            mGatt = device.connectGatt(mContext, false, mGattCallback, BluetoothDevice.TRANSPORT_LE); // 低功耗
        }
        // Started again by every connect call and cancelled by the first connection state change,
        // whether connected or not.
        connectCountDownTimer.start();

    }

    //撤销连接
    public void disconnect() {
        // isConnected is cleared only when a GATT handle exists; with no handle the call does
        // nothing.
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
            isConnected = false;
        }
    }

    /**
     * 进入bin升级
     */
    public void startUpgrade(String filePath) {
        // mDeviceType must already have been set by onDeviceType, since it picks the branch below.
        mFilePath = filePath;
        isUpgrade = true;
        switch (mDeviceType) {
            case DEV_SLB:
                byte[] binData
                        = BinFile.readFileToByteArray(filePath);
                if (binData == null) {
                    mUpgradeCallback.onStatus("bin文件解析失败");
                    return;
                }
                mGattCallback.setBinData(binData);
                mGattCallback.sendGetDeviceVersionCmd(mGatt);
                break;
            case DEV_SBH_APP:

                // Setting SCAN_DEVICE after the APP command makes the device's next disconnect
                // start a scan for its OTA address instead of reporting a failure.
                String appCmd = createAppCmd();
                BleHelper.sendCmd(
                        mGatt, appCmd, mDeviceType, true);
                mUpgradeState = UpgradeState.SCAN_DEVICE;
                break;
            case DEV_SBH_OTA:
                // For secure hex files only the encrypted "06" check is sent here; partitions
                // follow when onStartSecurityData fires.
                if (mFileType == FileType.FILE_HEX_SECURITY) {
                    String hexCmd = this.getSecurityCmd("06");
                    BleHelper.sendCmd(
                            mGatt, hexCmd, mDeviceType, true);
                    // 加密
                    return;
                }
                sendPartitionCmd();
                break;
            default:
                break;
        }

    }

    /**
     * 多设备升级
     */
    public void startUpgradeMulti(String mac, String filePath) {
        // MULTIPLE_DEVICES with INIT makes onDeviceReady check the file against the device and
        // then start the upgrade without a caller step.
        mOtaType = OtaType.MULTIPLE_DEVICES;
        mUpgradeState = UpgradeState.INIT;
        mFilePath = filePath;
        // The file type comes from the extension, so "fw.hexe16" becomes FILE_HEX_SECURITY and
        // "fw.bin" FILE_SLB; any other extension leaves the previous mFileType in place.
        if (filePath.endsWith(".hex16") || filePath.endsWith(".hex") || filePath.endsWith(".hexe")) {
            mFileType = FileType.FILE_HEX;
        } else if (filePath.endsWith(".res")) {
            mFileType = FileType.FILE_RES;
        } else if (filePath.endsWith(".hexe16")) {
            mFileType = FileType.FILE_HEX_SECURITY;
        } else if (filePath.endsWith(".bin")) {
            mFileType = FileType.FILE_SLB;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        // BluetoothAdapter.getRemoteDevice throws IllegalArgumentException when the MAC string is
        // not a valid address.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);
        connect(device);
    }

    private void sendPartitionCmd() {
        FirmWareFile firmWareFile = new FirmWareFile(mFilePath);
        // Any code other than 200 counts as a parse failure and ends the upgrade through onFailed.
        if (firmWareFile.getCode() != 200) {
            onFailed(new BasePhyDevice(
                    mDevice.getName(), mDevice.getAddress(), "文件解析错误"
            ));
            return;
        }
        mGattCallback.setFirmWareFile(firmWareFile, mFileType);
        // Command "01", then the number of partitions in the file converted by
        // HexString.int2ByteString, then "00".
        String partitionCmd = "01"
                + HexString.int2ByteString(firmWareFile.getList().size())
                + "00";
        BleHelper.sendCmd(mGatt, partitionCmd, mDeviceType, true);
        Log.d(TAG, "Sending partitions");
        mUpgradeCallback.onStatus("发送分区");
    }

    /**
     * 拼接APP头部信息
     */
    private String createAppCmd() {
        // Returns null for other file types such as FILE_SLB.
        String res = null;
        switch (mFileType) {
            case FILE_HEX:
                res = "0102";
                break;
            case FILE_RES:
                res = "0103";
                break;
            case FILE_HEX_SECURITY:
                res = this.getSecurityCmd("05");
                break;
            default:
                break;
        }
        return res;
    }

    private String getSecurityCmd(String cmdInfo) {
        // Reads the key saved under "AESKey"; the command is the given prefix followed by the
        // random string encrypted with that key.
        String aesKey = EasySP.getString("AESKey", null);
        String randomData = BleHelper.getRandomStr();
        mUpgradeCallback.onStatus("加密OTA校验");
        // The key and random string go to the GATT callback, which keeps them after this command
        // is sent.
        mGattCallback.setPassword(aesKey);
        mGattCallback.setRandomStr(randomData);
        return cmdInfo + AESTool.encrypt(randomData, aesKey);
    }

    @Override
    public void onConnectionStateChange(boolean isConnected, int state, int newState) {
        // Cancelling first stops the connect timer from retrying once the stack has answered.
        connectCountDownTimer.cancel();
        this.isConnected = isConnected;
        mUpgradeCallback.onStatus(isConnected
                ? "连接成功" : "断开连接");
        Log.e(TAG, "onConnectionState: status：" + state + " newState：" + newState);
        if (!this.isConnected) {
            // Only disconnects are handled further; the branch depends on the type the firmware
            // reported before the link dropped.
            if (mDeviceType == DeviceType.DEV_SLB) {
                // 自启动
                handleSelfBootDisconnect(state);
            } else {
                handleSingleBankDisconnect(state);
            }
        }
    }

    /**
     * 自启动断开连接的处理
     * @param status 连接状态
     */
    private void handleSelfBootDisconnect(int status) {
        // IN_UPGRADE is set by onProgress, so a drop after the first progress report is treated as
        // an interrupted upgrade.
        if (mUpgradeState == UpgradeState.IN_UPGRADE) {
            mUpgradeCallback.onStatus("升级中断连");
            specialExceptionHandling(2000);
        } else {
            onFailed(new BasePhyDevice(
                    mDevice.getName(), mDevice.getAddress(), "连接异常 status：" + status
            ));
        }
    }

    /**
     * Codes used here: 2000 for a drop mid-upgrade, 2001 for scan timeout, 2002 for exhausted
     * connect attempts, 2004 for a file that does not fit the device; it resets state like
     * onFailed but reports through onSpecialExceptionHandling instead.
     */
    private void specialExceptionHandling(int state) {
        isUpgrade = false;
        isReady = false;
        mUpgradeState = UpgradeState.INIT;
        disconnect();
        mUpgradeCallback.onSpecialExceptionHandling(state);
    }

    /**
     * 单bin断开连接状态处理
     * @param status 连接状态
     */
    private void handleSingleBankDisconnect(int status) {
        // 单BIN
        // 蓝牙断开回调
        if (mUpgradeState == UpgradeState.SCAN_DEVICE) {
            //进入OTA模式
            mUpgradeCallback.onStatus("扫描OTA设备");
            startScan();
        } else if (mUpgradeState == UpgradeState.IN_UPGRADE) {
            mUpgradeCallback.onStatus("升级中断连");
            specialExceptionHandling(2000);
        } else if (mUpgradeState == UpgradeState.REBOOT) {
            // REBOOT is set by onFinish, so the drop caused by the reboot command marks success.
            onSuccess();
        } else {
            onFailed(new BasePhyDevice(
                    mDevice.getName(), mDevice.getAddress(), "连接异常 status：" + status
            ));
        }
    }

    private void initCountDownTimer() {
        ((Activity) mContext).runOnUiThread(() -> {
            // Integer division truncates the remaining time, so 14500 ms shows as 14 s.
            scanCountDownTimer = new CountDownTimer(SCAN_TIME, INTERVAL_TIME) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 剩余时间
                    long surplus = millisUntilFinished / 1000;
                    mUpgradeCallback.onStatus("扫描OTA设备 " + surplus + " s");
                }

                @Override
                public void onFinish() {
                    //扫描超时
                    stopScan();
                    specialExceptionHandling(2001);
                }
            };
            connectCountDownTimer = new CountDownTimer(CONNECT_TIME, INTERVAL_TIME) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 剩余时间
                    long surplus = millisUntilFinished / 1000;
                    // Only the first attempt, while the count is still 3, shows as connecting;
                    // later ones show as reconnecting.
                    if (mCountNum == 3) {
                        mUpgradeCallback.onStatus("连接中... " + surplus + " s");
                    } else {
                        mUpgradeCallback.onStatus("重连中... " + surplus + " s");
                    }

                }

                @Override
                public void onFinish() {
                    // Starting at 3, the first two timeouts reconnect with 2 and then 1 attempts
                    // left, and the third reaches 0 and ends with code 2002.
                    mCountNum--;
                    if (mCountNum == 0) {
                        disconnect();
                        specialExceptionHandling(2002);
                        mCountNum = 3;
                    } else {
                        disconnect();
                        connect(mDevice);
                    }
                }
            };
        });
    }

    /**
     * 开始扫码 (Start scanning)
     */
    private void startScan() {
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        myScanCallBack = new MyScanCallBack();
        // Scans with no filter, so every advertisement goes through MyScanCallBack, which matches
        // the address itself.
        mBluetoothAdapter.getBluetoothLeScanner().startScan(myScanCallBack);
        scanCountDownTimer.start();
    }

    /**
     * 停止扫码 (Stop scanning)
     */
    private void stopScan() {
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        // The scanner is stopped only while the adapter is enabled.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.getBluetoothLeScanner().stopScan(myScanCallBack);
        }
    }

    @Override
    public void onDeviceType(DeviceType deviceType) {
        mDeviceType = deviceType;
        Log.d(TAG, "onDeviceType: " + mDeviceType);
        mUpgradeCallback.onStatus(getDeviceTypeInfo(mDeviceType));
    }

    @Override
    public void onMtuChanged(int mtu) {
        MTU_SIZE = mtu;
        mUpgradeCallback.onStatus("Mtu大小: " + MTU_SIZE);
    }

    @Override
    public void onDeviceReady(boolean isReady) {
        this.isReady = isReady;
        mUpgradeCallback.onStatus(isReady ? "设备就绪" : "就绪失败");

        // In multi-device mode the ready event starts the upgrade directly, after checking that
        // the file type fits the device type.
        if (mOtaType == OtaType.MULTIPLE_DEVICES && mUpgradeState == UpgradeState.INIT) {
            if (!multipleDevicesCheck()) {
                specialExceptionHandling(2004);
                return;
            }
            // 开始升级
            startUpgrade(mFilePath);
        } else if (mUpgradeState == UpgradeState.SCAN_DEVICE) {
            // After reconnecting to the OTA device, readiness restarts the upgrade with the type
            // that device now reports.
            startUpgrade(mFilePath);
        }
    }

    /**
     * 多设备升级校验用户bin文件与版本是否匹配
     */
    private boolean multipleDevicesCheck() {
        // DEV_SLB accepts only FILE_SLB, the two single-bank types accept anything but FILE_SLB,
        // and UNKNOWN accepts nothing.
        boolean res = false;
        switch (mDeviceType) {
            case DEV_SLB:
                if (mFileType == FileType.FILE_SLB) {
                    res = true;
                }
                break;
            case DEV_SBH_APP:
            case DEV_SBH_OTA:
                if (mFileType != FileType.FILE_SLB) {
                    res = true;
                }
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * 主要处理安全启动OTA的情况
     */
    @Override
    public void onStartSecurityData() {
        // Reached after the secure OTA check, which was started by the "06" command in
        // startUpgrade.
        sendPartitionCmd();
    }

    @Override
    public void onProgress(float progress) {
        mUpgradeCallback.onProgress(progress);
        // Marked on every progress report so that a later disconnect counts as an interrupted
        // upgrade.
        mUpgradeState = UpgradeState.IN_UPGRADE;
    }

    @Override
    public void onFailed(BasePhyDevice errDevice) {
        // Resets flags and state before disconnecting, so the next connect starts from INIT.
        isUpgrade = false;
        isReady = false;
        mUpgradeState = UpgradeState.INIT;
        disconnect();
        mUpgradeCallback.onFailed(errDevice);
    }

    /**
     * 升级成功的处理
     */
    private void onSuccess() {
        isUpgrade = false;
        isReady = false;
        mUpgradeState = UpgradeState.INIT;
        disconnect();
        mUpgradeCallback.onStatus("升级成功");
        mUpgradeCallback.onSuccess();
    }

    @Override
    public void onFinish(BluetoothGatt gatt) {
        // 升级完成，准备重启设备
        mUpgradeState = UpgradeState.REBOOT;
        // REBOOT is set before sending "04" so the disconnect that follows the reboot is taken as
        // success.
        boolean isSuccess = BleHelper.sendCmd(mGatt, "04", mDeviceType);
        Log.d(TAG, "Send reboot command");
        if (isSuccess) {
            mUpgradeCallback.onStatus("重启");
        }
    }

    @Override
    public void onReboot(BluetoothGatt gatt) {
        ((Activity) mContext).runOnUiThread(() -> {
            // Created on the UI thread, so the handler posts to the main looper; the GATT
            // disconnects one second later.
            Handler handler = new Handler();
            handler.postDelayed(gatt::disconnect, 1000); //延时1秒断开
        });
    }

    @Override
    public void onStatus(String status) {
        mUpgradeCallback.onStatus(status);
    }

    @Override
    public void onSpecialExceptionHandling(int state) {
        specialExceptionHandling(state);
    }

    @Override
    public void onSlbUpgradeSuccess() {
        onSuccess();
    }

    /**
     * 撤销升级
     */
    public void cancelUpgrade() {
        // Resets only the state and the flag; the connection and any running timer are left as
        // they are.
        mUpgradeState = UpgradeState.INIT;
        isUpgrade = false;
    }

    //自定义扫码类
    class MyScanCallBack extends ScanCallback {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Skips advertisements whose scan record or device carries no name.
            if (result.getScanRecord().getDeviceName() == null) {
                return;
            }
            //设备名为空的设备不要
            if (result.getScanRecord().getDeviceName().isEmpty()) {
                return;
            }
            String deviceName = result.getDevice().getName();
            if (deviceName == null) {
                return;
            }
            BluetoothDevice device = result.getDevice();
            String address = device.getAddress();
            Log.d(TAG, "address: " + address);
            // BleHelper.getOTAMac derives the expected OTA address from the address of the device
            // first connected.
            String otaAddress = BleHelper.getOTAMac(mDevice.getAddress());
            Log.d(TAG, "otaAddress: " + otaAddress);
            if (device.getAddress().equals(otaAddress)) {
                stopScan();
                // Cancelling the scan timer keeps it from ending the session with code 2001 after
                // a match.
                scanCountDownTimer.cancel();
                connect(device);
                mUpgradeCallback.onStatus("连接OTA设备");
            }
        }
    }
}
