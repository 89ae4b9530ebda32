/*
 * Scans for BLE devices and does two things with each result. Advertisements named SL18 are
 * decoded into a BroadcastEventBean and posted on EventBus. Posting stays locked to one device by
 * a MAC fragment until a once-a-second timer finds 20 s without news and posts an empty bean. When
 * auto-connect is enabled, LPM and S5 devices whose code matches a saved history entry are handed
 * to BMBlueUtils or BMWatchBlueUtils to connect. Scan results are ignored while either helper
 * already has a device, and while isAuto holds, each finished scan starts the next.
 */
package com.evbero.showme.android.util.blue;

import android.text.TextUtils;
import android.util.Log;

import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.BroadcastEventBean;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class BMBroadcastUtils {

    private static BMBroadcastUtils instance;

    public void setNeedClear(boolean needClear) {
        this.needClear = needClear;
    }

    /**
     * When false, the timer keeps stale broadcast data instead of clearing it.
     */
    private boolean needClear = true;

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Replaces the shared instance; passing null makes the next getInstance() build a fresh one.
     */
    public static void setInstance(BMBroadcastUtils instance) {
        BMBroadcastUtils.instance = instance;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public static BMBroadcastUtils getInstance() {
        if (instance == null) {
            instance = new BMBroadcastUtils();
        }
        return instance;
    }

    /**
     * While true, every finished scan immediately starts another, so scanning does not stop on its
     * own.
     */
    private boolean isAuto = true;

    /**
     * Six hex digits (advertisement bytes 15–17) of the first SL18 device accepted; empty means no
     * device is locked yet.
     */
    private String tempMac = "";

    public void init() {
        // Each scan round lasts 10 000 ms before onScanFinished fires.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(10000)//多设备广播 请将扫描时间设置长一些，有利于获取到所有设备
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Last event posted for the locked device; its device hash decides which later status-00
     * broadcasts are accepted.
     */
    private BroadcastEventBean tempLastBroadcast;

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Time in ms of the last accepted SL18 broadcast; 0 means there is nothing to expire.
     */
    private long lastTime = 0;

    // 定时清空超过20s未更新的广播数据，并开始扫描
    public void startScanBle() {
        // The timer is created once and reused by later calls, including the restarts from
        // onScanFinished. It first runs after 1 s and then every second.
        if (mTimer == null || mTimerTask == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (needClear){
                        // Example: lastTime 10 000 and a current time of 30 001 give 20 001 ms,
                        // which is over the limit. The lock and the last event are cleared, and an
                        // empty bean tells subscribers to reset.
                        if (lastTime != 0 && (System.currentTimeMillis() - lastTime > 20 * 1000)) {
                            tempMac = "";
                            lastTime = 0;
                            tempLastBroadcast = null;
                            EventBus.getDefault().post(new BroadcastEventBean());
                            Log.e("123123", "清除");
                        }
                    }
                }
            };
            mTimer.schedule(mTimerTask, 1000, 1000);
        }

        // History and the auto-connect flag are read once per call, so changes apply from the next
        // scan round.
        String historyDeviceList = SpUtil.getString("historyDevice", "");
        List<SupportDeviceBean.DataDTO> historyList = TextUtils.isEmpty(historyDeviceList)
                ? new LinkedList<>(): Utils.getResultList(historyDeviceList, SupportDeviceBean.DataDTO.class);
        boolean autoConnect = SpUtil.getBoolean("isAuto", false);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice bleDevice) {

            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (isAuto) {
                    startScanBle();
                    return;
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
                // 筛选广播数据
                if (BMWatchBlueUtils.getInstance().getCurrentDevice() != null || BMBlueUtils.getInstance().getCurrentDevice() != null) {
                    return;
                }
                if (bleDevice.getName() != null) {
                    if (bleDevice.getName().equals("SL18")
                            && bleDevice.getScanRecord() != null
                            && bleDevice.getScanRecord().length >= 30) {
                        byte[] scanRecord = bleDevice.getScanRecord();
                        // Byte 19 (digits 38–39) is a bit field; convertBit turns it into eight
                        // binary digits, most significant first.
                        String bitStr = convertBit(HexUtils.bytes2HexStr(scanRecord).substring(38, 40));
                        if (TextUtils.isEmpty(tempMac)) {
                            tempMac = HexUtils.bytes2HexStr(scanRecord).substring(30, 36);
                        } else {
                            // 锁定广播数据，只接收同一个设备的广播，直至超时清空
                            if (!tempMac.equals(HexUtils.bytes2HexStr(scanRecord).substring(30, 36))) {
                                return;
                            }
                        }

                        lastTime = System.currentTimeMillis();
                        BroadcastEventBean eventBean = new BroadcastEventBean(HexUtils.bytes2HexStr(scanRecord));
                        // Example: byte "a5" gives "10100101", so power is "1010", status "01" and
                        // model "01".
                        eventBean.setPower(bitStr.substring(0, 4));
                        eventBean.setStatus(bitStr.substring(4, 6));
                        eventBean.setModel(bitStr.substring(6, 8));
                        // Each counter is a four-digit hex value: target count, target time, jump
                        // count, jump time and calorie in turn. For example, "00c8" is 200.
                        eventBean.setTargetNum(Integer.parseInt(eventBean.getBroadcastString().substring(40, 44), 16));
                        eventBean.setTargetTime(Integer.parseInt(eventBean.getBroadcastString().substring(44, 48), 16));
                        eventBean.setJumpNum(Integer.parseInt(eventBean.getBroadcastString().substring(48, 52), 16));
                        eventBean.setJumpTime(Integer.parseInt(eventBean.getBroadcastString().substring(52, 56), 16));
                        eventBean.setCalorie(Integer.parseInt(eventBean.getBroadcastString().substring(56, 60), 16));
                        // The BluetoothDevice hash tells devices apart when several broadcast at
                        // once.
                        eventBean.setDeviceHashCode(bleDevice.getDevice().hashCode());
                        eventBean.setMacCode(tempMac);
                        // 状态 00：无锁定设备或为已锁定的同一设备时更新数据；
                        // 状态 01：锁定此设备；其他状态：重置锁定
                        if (bitStr.substring(4, 6).equals("00")) {
                            if (tempLastBroadcast == null) {
                                tempLastBroadcast = eventBean;
                                EventBus.getDefault().post(eventBean);
                            } else {
                                // 在多数据同时存在时，只接收已锁定设备的数据
                                if (tempLastBroadcast.getDeviceHashCode() == bleDevice.getDevice().hashCode()) {
                                    tempLastBroadcast = eventBean;
                                    EventBus.getDefault().post(eventBean);
                                }
                            }
                        } else if (bitStr.substring(4, 6).equals("01")) {
                            tempLastBroadcast = eventBean;
                            EventBus.getDefault().post(eventBean);
                        } else {
                            // Any other status drops the lock on the last event, but the event is
                            // still posted.
                            tempLastBroadcast = null;
                            EventBus.getDefault().post(eventBean);
                        }
                    }
                }

                // Auto-connect runs for every named device, independent of the SL18 handling
                // above.
                if (autoConnect && !TextUtils.isEmpty(bleDevice.getName())) {

                    if (bleDevice.getName().contains("LPM") || bleDevice.getName().contains("S5")) {
                        byte[] scanRecord = bleDevice.getScanRecord();
                        String scanResult = HexUtils.bytes2HexStr(scanRecord);

                        // The address without colons is right-padded with zeros to 16 digits to
                        // match the stored broadcast code. For example, AA:BB:CC:DD:EE:FF becomes
                        // AABBCCDDEEFF0000.
                        String mac = bleDevice.getMac().replace(":", "");
                        while (mac.length() < 16) {
                            mac += "0";
                        }
                        for (int i = 0; i < historyList.size(); i++) {
                            // An S5 whose padded address equals a history code connects as a
                            // watch. Otherwise the code is searched for inside the advertisement
                            // hex, and a match connects through BMBlueUtils.
                            if (bleDevice.getName().contains("S5") && mac.equals(historyList.get(i).getBroadCastCode())) {
                                if (BMWatchBlueUtils.getInstance().getCurrentDevice() == null) {
                                    // bleReset clears BMBlueUtils' device. The history entry, now
                                    // carrying this BleDevice, then becomes the watch's current
                                    // device.
                                    bleReset();
                                    historyList.get(i).setBleDevice(bleDevice);
                                    BMWatchBlueUtils.getInstance().setCurrentDevice(historyList.get(i));
                                    BMWatchBlueUtils.getInstance().startConnect(bleDevice);
                                }
                            } else if (scanResult.contains(historyList.get(i).getBroadCastCode())) {
                                // The null check stops a later matching history entry from
                                // replacing a device already set in this pass.
                                if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
                                    bleReset();
                                    historyList.get(i).setBleDevice(bleDevice);
                                    BMBlueUtils.getInstance().setCurrentDevice(historyList.get(i));
                                    BMBlueUtils.getInstance().startConnect(bleDevice);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Disconnects and stops notifications on the jump-rope device if one is set. It then clears
     * that device and calls setFirst0101(true).
     */
    public void bleReset() {
        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
            BleManager.getInstance().disconnect(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
            BleManager.getInstance().stopNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), BMBlueUtils.getInstance().getCurrentDevice().getServiceUUID(), BMBlueUtils.getInstance().getCurrentDevice().getNotifyUUID());
        }
        BMBlueUtils.getInstance().setCurrentDevice(null);
        BMBlueUtils.getInstance().setFirst0101(true);
    }

    public void bleResetWatch() {
        if (BMWatchBlueUtils.getInstance().getCurrentDevice() != null) {
            // The watch uses the fixed WATCH_SERVICE_UUID and the watch helper's notify UUID
            // rather than values from the device bean.
            BleManager.getInstance().stopNotify(BMWatchBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(Constants.WATCH_SERVICE_UUID), BMWatchBlueUtils.getInstance().getBleNotifyUUId());
            BleManager.getInstance().disconnect(BMWatchBlueUtils.getInstance().getCurrentDevice().getBleDevice());
        }
        BMWatchBlueUtils.getInstance().setCurrentDevice(null);
    }

    /**
     * Turns two hex digits into an eight-digit binary string. A value of at most 255 has at most
     * eight bits, so only shorter results are left-padded; for example "05" gives "101" and then
     * "00000101".
     */
    private String convertBit(String str) {
        String bitStr = Integer.toBinaryString(Integer.parseInt(str, 16));
        if (bitStr.length() < 8) {
            switch (bitStr.length()) {
                case 1:
                    bitStr = "0000000" + bitStr;
                    break;

                case 2:
                    bitStr = "000000" + bitStr;
                    break;

                case 3:
                    bitStr = "00000" + bitStr;
                    break;

                case 4:
                    bitStr = "0000" + bitStr;
                    break;

                case 5:
                    bitStr = "000" + bitStr;
                    break;

                case 6:
                    bitStr = "00" + bitStr;
                    break;

                case 7:
                    bitStr = "0" + bitStr;
                    break;

                default:
                    break;
            }
        }
        return bitStr;
    }
}
