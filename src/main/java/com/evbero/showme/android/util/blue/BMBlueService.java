/*
 * Listens, once created, to the jump-rope device held by BMBlueUtils and reacts to its frames.
 * onCreate asks for an MTU of 200 bytes, and only after that succeeds does it subscribe to the
 * device's notify characteristic. Each notification becomes a hex string split into a device
 * serial and a four-digit command. Commands 0301 and 031f store the device's mode and target in
 * SpUtil, and 0303 reads them back and opens the matching jump-rope activity. BMBlueUtils must
 * hold a current device before the service starts, and binding is not offered.
 */
package com.evbero.showme.android.util.blue;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.sport.jumprope.JumpPropeFreeActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeNumActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeTimeActivity;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.exception.BleException;

public class BMBlueService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // 设置当前设备的MTU
        BleManager.getInstance().setMtu(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), 200, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                // A failed MTU request is only logged; no notification subscription is made in
                // that case.
                Log.e("123123", "设置错误：" + exception.getDescription());
            }

            @Override
            public void onMtuChanged(int mtu) {
                //设置MTU成功，并获得当前设备传输支持的MTU值
                //设置接收蓝牙发来的数据并处理
                BleManager.getInstance().notify(
                        BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
                        BMBlueUtils.getInstance().getCurrentDevice().getServiceUUID(),
                        BMBlueUtils.getInstance().getCurrentDevice().getNotifyUUID(),
                        new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                // Offsets below count hex digits, two per byte: digits 2–17 are
                                // bytes 1–8, and digits 18–21 are bytes 9–10.
                                String str = HexUtils.bytes2HexStr(data);
                                // 22 hex digits (11 bytes) is the shortest frame that still holds
                                // the command field.
                                if (str == null || str.length() < 22) {
                                    return;
                                }
                                String deviceMac = str.substring(2, 18);
                                String command = str.substring(18, 22);
                                Log.e("123123", "Service设备发送的信息：" + str);
                                Log.e("123123", "Service设备序列号：" + deviceMac);
                                Log.e("123123", "Service设备发送的命令：" + command);
                                try {
                                switch (command) {
                                    case "0301":
                                        // For 0301 the mode sits at hex digits 40–41 and is stored
                                        // before it is parsed. A non-decimal mode is therefore
                                        // saved even though the target then stays unchanged.
                                        String type_01 = str.substring(40, 42);
                                        SpUtil.putString("model", type_01);
                                        String targetNum_01 = "";
                                        // Integer.parseInt reads the mode as decimal. "01" selects
                                        // the count target at digits 46–49, "02" selects the time
                                        // target at 42–45, and any other mode stores an empty
                                        // target.
                                        switch (Integer.parseInt(type_01)) {
                                            case 1:
                                                targetNum_01 = str.substring(46, 50);
                                                break;

                                            case 2:
                                                targetNum_01 = str.substring(42, 46);
                                                break;

                                            default:
                                                break;
                                        }
                                        SpUtil.putString("targetNumber", targetNum_01);
                                        break;
                                    case "031f":
                                        // 031f uses the same layout shifted by one byte, with the
                                        // mode at digits 42–43. Here both values are saved only
                                        // after the mode parses.
                                        String type_031f = str.substring(42, 44);
                                        String targetNum_031f = "";
                                        switch (Integer.parseInt(type_031f)) {
                                            case 1:
                                                targetNum_031f = str.substring(48, 52);
                                                break;

                                            case 2:
                                                targetNum_031f = str.substring(44, 48);
                                                break;

                                            default:
                                                break;
                                        }
                                        SpUtil.putString("model", type_031f);
                                        SpUtil.putString("targetNumber", targetNum_031f);
                                        break;
                                    case "0303":
                                        // 0303 acts on the last values saved by 0301 or 031f. If
                                        // none were saved, parsing the empty mode throws and is
                                        // caught below.
                                        String model = SpUtil.getString("model", "");
                                        String targetNum = SpUtil.getString("targetNumber", "");
                                        switch (Integer.parseInt(model)) {
                                            case 0:
                                                Intent intent_0 = new Intent(
                                                        BMApplication.getInstance(), JumpPropeFreeActivity.class);
                                                // The application context is not an Activity, so
                                                // NEW_TASK is required to start an activity from it.
                                                intent_0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                BMApplication.getInstance().startActivity(intent_0);
                                                break;
                                            case 1:
                                                Intent intent_1 = new Intent(
                                                        BMApplication.getInstance(), JumpPropeNumActivity.class);
                                                // The stored target is hex; for example "01f4" is
                                                // passed on as the decimal string "500". An empty
                                                // target throws and is caught below.
                                                intent_1.putExtra("jump_num", Integer.parseInt(targetNum, 16) + "");
                                                intent_1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                BMApplication.getInstance().startActivity(intent_1);
                                                break;
                                            case 2:
                                                Intent intent_2 = new Intent(
                                                        BMApplication.getInstance(), JumpPropeTimeActivity.class);
                                                // Mode 2 passes the target as a time; for example
                                                // "003c" becomes "60".
                                                intent_2.putExtra("jump_time", Integer.parseInt(targetNum, 16) + "");
                                                intent_2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                BMApplication.getInstance().startActivity(intent_2);
                                                break;
                                        }
                                    // Case 0303 has no break and falls into default, which only
                                    // breaks.
                                    default:
                                        break;
                                }
                                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                                    // Short frames and non-numeric fields end up here and are only
                                    // logged. Stored values keep whatever was written before the
                                    // failure.
                                    Log.e("123123", "Service设备数据解析失败：" + str);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Uses the default start behaviour; all the work is set up in onCreate.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start the service but cannot bind to it.
        return null;
    }
}
