package com.evbero.showme.android.util.blue;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.model.OtaVersionBean;
import com.evbero.showme.android.model.RecoverJoinRoomBean;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.DiyImgEventBean;
import com.evbero.showme.android.model.event.EventBean;
import com.evbero.showme.android.model.event.EventNotifyBean;
import com.evbero.showme.android.model.event.GripEventBean;
import com.evbero.showme.android.model.event.JumpEventInfo;
import com.evbero.showme.android.model.event.JumpModelEvent;
import com.evbero.showme.android.model.event.WristEventBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.BMResponsesDeviceCode;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.sport.jumprope.JumpPropeFreeActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeNumActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeTimeActivity;
import com.evbero.showme.android.sport.jumprope.model.JumpPropeSaveModel;
import com.evbero.showme.android.util.ActivityStackManager;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * All state lives in fields of the one instance from getInstance. BLE connect, notify and write
 * callbacks and Rx server callbacks all read and change these fields, so a value such as cmdPrefix
 * or sendCount can be changed by one flow while another flow is still using it.
 */
public class BMBlueUtils {

    private static BMBlueUtils instance;
    /**
     * UUID string of a characteristic with the write property, filled in by onConnectSuccess of
     * startConnect or startReConnect and null until then. sendCmd, sendCmd0302, send0502,
     * sendCmdOb02, sendWeight and sendHeight all write through it.
     */
    private String bleWriteUUId;//特征通道
    /**
     * UUID string of a characteristic with the notify property, filled in by the same discovery
     * loop. setNotify subscribes to it, so setNotify depends on discovery having run, and the
     * connect and setMtu chain keeps that order.
     */
    private String bleNotifyUUId;//通知通道
    private int id = 0;
    /**
     * Device code copied from chars 2 to 18 of the latest frame from either notify handler, empty
     * before the first frame. The replies built on cmdPrefix and sendColorCommand use it, while
     * the standalone senders use currentDevice.getBroadCastCode() instead.
     */
    private String deviceCode = new String();

    /**
     * Set just before the 0304 reply in start0303 and cleared by the 0319 and 031e end frames.
     * While it is true, later 0303 frames are ignored, so repeats within one session neither send
     * 0304 again nor open another screen.
     */
    private boolean flag0304 = false;

    /**
     * Set to true when sendCmd0302 restores a session, either in a room or when chars 36 to 38 are
     * non-zero. It is cleared together with flag0304 by the end frames, and while it is true
     * start0303 does nothing.
     */
    private boolean isSport = false;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Application applicationNew = null;

    public void setApplication(Application context) {
        this.applicationNew = context;
    }

    public Application getApplication() {
        return this.applicationNew;
    }

    public SupportDeviceBean.DataDTO getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(SupportDeviceBean.DataDTO currentDevice) {
        this.currentDevice = currentDevice;
    }

    /**
     * The device picked by the caller. It must be set before any connect callback or send method
     * runs, because most of them call its methods without a null check. Power level, version and
     * broadcast code are written back onto this object as frames and server replies arrive.
     */
    private SupportDeviceBean.DataDTO currentDevice;
    /**
     * Gate for the 0101 handshake. The first 0101 frame after the gate is set to true is handled
     * and sets it to false, so repeats are dropped. It is set back to true on disconnect, after
     * connect failures, on notify success, and on most outcomes of the handshake and of the 0302,
     * 0502 and 0b02 writes, so the next handshake gets handled.
     */
    private boolean isFirst0101 = true;

    public void setFirst0101(boolean isFirst0101) {
        this.isFirst0101 = isFirst0101;
    }

    public String getBleWriteUUId() {
        return bleWriteUUId;
    }

    /**
     * Receives the frames that startUpdateNotify routes. updateStatus gets the decimal number at
     * chars 34 to 36 of an 02a1 frame, updateIng gets the raw four hex chars at 22 to 26 of an
     * 02a3 frame, and updateResult is called for 02a5.
     */
    public interface UpdateCallBack {
        void updateIng(String number);

        void updateResult();

        void updateStatus(int status);
    }


    private BMBlueUtils() {


    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call,
     * so all callers share one set of state.
     */
    public static BMBlueUtils getInstance() {
        if (instance == null) {
            instance = new BMBlueUtils();
        }
        return instance;
    }


    /**
     * Must run once with the Application before any scan or connect. It sets up BleManager with
     * logging, one automatic reconnect after 3000 ms and a 3000 ms timeout per operation. Scans
     * under the shared scan rule stop after 10000 ms.
     */
    public void init(Application context) {
        BleManager.getInstance().init(context);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 3000)
                .setOperateTimeout(3000);

        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Connect used for the OTA flow. Unlike startConnect, it finds no characteristics and sets no
     * MTU or notification; startUpdateNotify does that separately when it is called. On success it
     * sets the power level on currentDevice to 4, asks the server whether a newer device version
     * exists, and posts the device as EventBean type 3.
     */
    public void startConnectPPlusOTA(BleDevice bleDevice) {

        BleGattCallback gattCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e("123123", "onConnectFail:" + exception.getCode() + "," + exception.getDescription());
                isFirst0101 = true;
                String msg = "";
                // The handshake gate is reopened first so that a later connect can redo the 0101
                // exchange. Only codes 100 and 102 get a message text; any other code posts
                // EventBean type 1 with an empty message.
                switch (exception.getCode()) {
                    case 100:
                        msg = "连接超时，请退出页面重试";
                        break;
                    case 102:
                        msg = "连接失败，未找到连接设备";
                        break;
                }
                EventBean msgEvebt = new EventBean(1, msg);
                EventBus.getDefault().post(msgEvebt);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // currentDevice must be non-null here. checkDeviceAppVersion reads its id, and
                // later reads the version stored by a 0101 frame; this path has no notifications,
                // so that version is whatever was stored before.
                currentDevice.setPowerNumber(4);
                checkDeviceAppVersion();
                EventBean eventBean = new EventBean(3, "", currentDevice);
                EventBus.getDefault().post(eventBean);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }
        };
        BleManager.getInstance().connect(bleDevice, gattCallback);
    }


    /**
     * Reconnect used after a drop. Each failure starts another attempt at once, but only while
     * less than 10 s have passed since lastTime, which setLastTime sets. Example: with lastTime at
     * 50000, a failure at 54000 retries, and a failure at 61000 ends the loop without posting any
     * event. A success runs the same discovery, MTU and notify chain as startConnect.
     */
    public void startReConnect(BleDevice ble) {

        BleGattCallback gattCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                //重试
                if (System.currentTimeMillis() - lastTime < 10 * 1000) {
                    startReConnect(ble);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (status == 0) {
                    Log.e("123123", "true========");
                }
                // The device must expose Constants.SERVICE_UUID, because getService returns null
                // for a service the device does not have.
                List<BluetoothGattCharacteristic> characteristics = gatt.getService(Constants.SERVICE_UUID)
                        .getCharacteristics();
                // Each characteristic is tested for both properties, so one that can both write
                // and notify fills both fields. When several characteristics match, the last one
                // in the list wins.
                for (int i = 0; i < characteristics.size(); i++) {
                    int property = characteristics.get(i).getProperties();
                    String Uuid = characteristics.get(i).getUuid().toString();
                    if ((property & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                        bleWriteUUId = Uuid;
                        Log.e("123123", "WriteUUid:" + Uuid);
                    }
                    if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        bleNotifyUUId = Uuid;
                        Log.e("123123", "NotifyUUid:" + Uuid);
                    }
                }
                // setMtu's success callback calls setNotify, so notifications start only after the
                // MTU has been raised.
                setMtu(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Any disconnect reopens the handshake gate. Only a disconnect that the library
                // reports as not active posts EventBean type 4 with its message.
                isFirst0101 = true;
                if (!isActiveDisConnected) {
                    EventBean eventBean = new EventBean(4, "蓝牙已断开连接");
                    EventBus.getDefault().post(eventBean);
                }
            }
        };
        BleManager.getInstance().connect(ble, gattCallback);
    }


    /**
     * Main connect path. A success finds the characteristics and starts setMtu; a failure waits 1
     * s and retries. sendCount is shared with setMtu, setNotify and sendCmd0302, so failures
     * counted there bring this limit closer. Example: from sendCount 0, failures one to four retry
     * the same device. The fifth disconnects every device, starts a new connect to currentDevice's
     * BleDevice, resets the counter to 0 and posts EventBean type 1 with an empty message.
     */
    public void startConnect(BleDevice ble) {

        BleGattCallback gattCallback = new BleGattCallback() {
            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                Log.e("123123", "onConnectFail:" + exception.getCode() + "," + exception.getDescription());
                try {
                    // The pause blocks the thread that delivered this callback. An interrupt
                    // during it is rethrown as RuntimeException.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                //重试
                sendCount++;
                if (sendCount >= 5) {
                    //断开所有设备后重新连接
                    BleManager.getInstance().disconnectAllDevice();
                    // The new attempt uses currentDevice's BleDevice rather than the ble argument.
                    // It goes back through startConnect, so it gets the same retry handling once
                    // the counter is reset on the next line.
                    startConnect(currentDevice.getBleDevice());
                    sendCount = 0;
                    Log.e("123123", "错误5次");
                    isFirst0101 = true;
                    EventBean msgEvebt = new EventBean(1, "");
                    EventBus.getDefault().post(msgEvebt);
                    return;
                }
                startConnect(ble);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                if (status == 0) {
                    Log.e("123123", "true========");
                }
                List<BluetoothGattCharacteristic> characteristics = gatt.getService(Constants.SERVICE_UUID)
                        .getCharacteristics();
                for (int i = 0; i < characteristics.size(); i++) {
                    int property = characteristics.get(i).getProperties();
                    String Uuid = characteristics.get(i).getUuid().toString();
                    if ((property & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                        bleWriteUUId = Uuid;
                        Log.e("123123", "WriteUUid:" + Uuid);
                    }
                    if ((property & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        bleNotifyUUId = Uuid;
                        Log.e("123123", "NotifyUUid:" + Uuid);
                    }
                }
                setMtu(bleDevice);
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                isFirst0101 = true;
                if (!isActiveDisConnected) {
                    EventBean eventBean = new EventBean(4, "蓝牙已断开连接");
                    EventBus.getDefault().post(eventBean);
                }
            }
        };
        BleManager.getInstance().connect(ble, gattCallback);
    }


    /**
     * Asks for an MTU of 247 bytes. A failure sleeps 100 ms and retries, counting in the shared
     * sendCount. When the count reaches 5, it disconnects every device, restarts startConnect with
     * currentDevice if one is set, and posts EventNotifyBean(false). A success resets the counter
     * and moves on to setNotify.
     */
    private void setMtu(BleDevice ble) {
        BleManager.getInstance().setMtu(ble, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                Log.e("123123", "XXXXX:" + exception.getDescription());
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                //重试
                sendCount++;
                if (sendCount >= 5) {
                    //断开所有设备后重新连接
                    BleManager.getInstance().disconnectAllDevice();
                    // With no current device there is nothing to reconnect to, so this failure
                    // ends here without posting EventNotifyBean(false).
                    if (currentDevice == null) {
                        return;
                    }
                    startConnect(currentDevice.getBleDevice());
                    Log.e("123123", "setMtu错误5次");
                    EventBus.getDefault().post(new EventNotifyBean(false));
                    return;
                }
                setMtu(ble);
            }

            @Override
            public void onMtuChanged(int mtu) {
                // Resetting here gives the notify step its own five tries instead of the ones left
                // over from the MTU step.
                sendCount = 0;
                setNotify(ble);
            }
        });
    }

    /**
     * Subscribes to bleNotifyUUId on Constants.SERVICE_UUID, so it depends on discovery having
     * filled that field. A success resets sendCount, reopens the handshake gate and posts
     * EventNotifyBean(true). Failures sleep 100 ms and retry until the shared count reaches 5,
     * then post EventNotifyBean(false) without reconnecting. The callback below handles every
     * frame of the normal session.
     */
    public void setNotify(BleDevice bleDevice) {
        BleManager.getInstance().notify(bleDevice, Constants.SERVICE_UUID + "", bleNotifyUUId, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                sendCount = 0;
                isFirst0101 = true;
                EventBus.getDefault().post(new EventNotifyBean(true));
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                //重试
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                sendCount++;
                if (sendCount >= 5) {
                    Log.e("123123", "错误5次");
                    EventBus.getDefault().post(new EventNotifyBean(false));
                    return;
                }
                setNotify(bleDevice);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                // Frames are handled as hex text. Chars 2 to 18 hold the device code and chars 18
                // to 22 the command, so anything shorter than 22 chars (11 bytes) is dropped. Case
                // labels that contain letters are lowercase, so a frame is matched only if
                // bytes2HexStr produces lowercase hex.
                String hecCmd = HexUtils.bytes2HexStr(data);
                if (hecCmd == null || hecCmd.length() < 22) {
                    return;
                }
                deviceCode = hecCmd.substring(2, 18);
                String bleCmd = hecCmd.substring(18, 22);//设备发送的命令
                Log.e("123123", "设备发送的命令：" + bleCmd + ",设备序列号：" + deviceCode + ",设备发送的信息：" + hecCmd);
                // cmdPrefix is rebuilt from every frame. Each reply case below therefore appends
                // its own command and fields to A5 plus the sender's code before getCRCCommand
                // adds the check value.
                cmdPrefix = "A5" + deviceCode;
                // The field offsets below assume full-length frames. If a frame is too short for a
                // substring, or a parsed field is not a number, the case stops at that point and
                // only the raw hex is logged, so any reply after that point is not sent.
                try {
                switch (bleCmd) {
                    // Handshake frame. It is handled once each time the gate opens, needs at least
                    // 70 chars, and stores chars 66 to 70 as the device version. The code to
                    // verify is picked in this order: the stored broadcast code when it is not all
                    // zeros (type 1), else chars 50 to 66 of the frame (type 2), else a new code
                    // from the server. Every path that the server accepts ends in a 0102 reply.
                    case "0101"://设备握手返回
                        if (!isFirst0101) {
                            return;
                        }
                        isFirst0101 = false;
                        // With no device selected, the link is dropped instead of answered.
                        if (currentDevice == null) {
                            BleManager.getInstance().disconnectAllDevice();
                            return;
                        }
                        if (hecCmd.length() < 70) {
                            return;
                        }
                        currentDevice.setCurrentDeviceVersion(hecCmd.substring(66, 70));
                        Map<String, Object> queryData = new LinkedHashMap<>();
                        if (currentDevice.getBroadCastCode().equals("0000000000000000")) {//如果拉取的数据没设备码
                            String connectDeviceCode = hecCmd.substring(50, 66);
                            // When the frame carries no code either, the case breaks after calling
                            // getDeviceCode, and the 0102 reply then comes from that method's
                            // callback.
                            if (connectDeviceCode.equals("0000000000000000")) {//如果连接的数据没设备码
                                getDeviceCode();
                                break;
                            }
                            queryData.put("type", 2);
                            queryData.put("code", connectDeviceCode);
                            checkDeviceCode(queryData);
                            return;
                        }
                        queryData.put("type", 1);
                        queryData.put("code", currentDevice.getBroadCastCode());
                        checkDeviceCode(queryData);
                        break;
                    // Once the code is accepted, the server is asked about a newer device version
                    // and the device gets the 0104 reply. The version request runs in the
                    // background while the write goes out.
                    case "0103"://BM发送设备码后设备返回
                        checkDeviceAppVersion();
                        cmdPrefix = cmdPrefix + "0104000000020000";
                        Log.e("123123", "发送：0104，" + cmdPrefix);
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        break;
                    // The 0204 reply carries the time string from Utils.getLengthTime after its
                    // fixed header, the same tail that sendEnd uses for 0326.
                    case "0203"://BM发送设备码后设备返回
                        cmdPrefix = cmdPrefix + "0204000000080000" + Utils.getLengthTime();
                        Log.e("123123", "发送：0204，" + cmdPrefix);
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        break;
                    // The 0202 reply carries the current time in milliseconds as hex with one 0 in
                    // front, followed by zero padding. Example: 1700000000000 ms is 18bcfe56800 in
                    // hex, 11 digits, so the leading 0 makes 12 hex chars, six bytes.
                    case "0201":
                        //设备发送0201命令返回
                        cmdPrefix = cmdPrefix + "02020000001c0000" + "0" + Long.toHexString(System.currentTimeMillis()) +
                                "0000000000000000000000000000000000000000";
                        Log.e("123123", "发送：0202，" + cmdPrefix);
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        break;
                    // Status frame. It needs 70 chars and decimal digits at chars 36 to 38 and 48
                    // to 50, because sendCmd0302 parses those two fields in base 10. The power
                    // level at 34 to 36 is also read as decimal here, unlike the hex reads in the
                    // 0315, 0b15 and 0515 cases.
                    case "0301":
                        if (hecCmd.length() < 70 || !TextUtils.isDigitsOnly(hecCmd.substring(36, 38))
                                || !TextUtils.isDigitsOnly(hecCmd.substring(48, 50))) {
                            break;
                        }
                        currentDevice.setPowerNumber(Integer.parseInt(hecCmd.substring(34, 36)));
                        sendCmd0302(hecCmd);
                        break;
                    case "0303":
                        start0303(hecCmd);
                        break;
                    // Reply 0316. When the frame is longer than 36 chars, the byte at 34 to 36 is
                    // first stored as a hex power level. An empty String event is posted before
                    // the reply is written.
                    case "0315":
                        cmdPrefix = cmdPrefix + "0316000000020000";
                        Log.e("123123", "发送：0316，" + cmdPrefix);
                        if (hecCmd.length() > 36) {
                            String powerHex = hecCmd.substring(34, 36);
                            currentDevice.setPowerNumber(Integer.parseInt(powerHex, 16));
                        }
                        EventBus.getDefault().post("");
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        break;
                    // Both session end frames clear flag0304 and isSport, so the next 0303 can
                    // start a session again. Counts are hex fields, and the start and end times
                    // are 12-hex-digit values passed through Utils.chargeTime. The totals go out
                    // as JumpEventInfo type 2. Example: 00c8 at chars 64 to 68 gives 200 jumps.
                    // 0319 is answered with 031A, and 031e with 0323.
                    case "0319"://结束命令返回
                    case "031e"://结束命令返回
                        flag0304 = false;
                        isSport = false;
                        int totalJumpNumber = Integer.parseInt(hecCmd.substring(64, 68), 16);
                        int totalTime = Integer.parseInt(hecCmd.substring(68, 72), 16);
                        String endTime = "" + Long.parseLong(hecCmd.substring(46, 58), 16);
                        String startTime = "" + Long.parseLong(hecCmd.substring(34, 46), 16);
                        String caloresCmd = "" + Integer.parseInt(hecCmd.substring(72, 76), 16);
                        EventBus.getDefault().post(new JumpEventInfo(2, totalJumpNumber, totalTime, Integer.parseInt(caloresCmd), Utils.chargeTime(startTime), Utils.chargeTime(endTime)));
                        if (bleCmd.equals("0319")) {
                            //结束命令返回
                            cmdPrefix = cmdPrefix + "031A000000020000";
                            Log.e("123123", "发送：031a，" + cmdPrefix);
                        } else if (bleCmd.equals("031e")) {
                            //结束命令返回
                            cmdPrefix = cmdPrefix + "0323000000020000";
                            Log.e("123123", "发送：0323，" + cmdPrefix);
                        }
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        break;
                    case "0324":
                        cmdPrefix = cmdPrefix + "0325000000020000";
                        Log.e("123123", "发送：0325，" + cmdPrefix);
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        break;
                    // Record frame. pkType at chars 60 to 62 decides where the result goes. A
                    // value of 1 sends it to upload, with the room number from chars 62 to 68 kept
                    // as hex text; any other value goes to finishJump with the target fields. Both
                    // calls only start requests, so the 031C reply is written without waiting for
                    // the server.
                    case "031b":
                        String mStartTime = "" + Long.parseLong(hecCmd.substring(36, 48), 16);
                        String mEndTime = "" + Long.parseLong(hecCmd.substring(48, 60), 16);
                        int targetType = Integer.parseInt(hecCmd.substring(68, 70), 16);
                        int totalJumps = Integer.parseInt(hecCmd.substring(70, 74), 16);
                        int duration = Integer.parseInt(hecCmd.substring(74, 78), 16);
                        int totalCalories = Integer.parseInt(hecCmd.substring(78, 82), 16);
                        int targetDuration = Integer.parseInt(hecCmd.substring(86, 90), 16);
                        int targetTimes = Integer.parseInt(hecCmd.substring(90, 94), 16);
                        int pkType = Integer.parseInt(hecCmd.substring(60, 62), 16);
                        String roomNo = "" + hecCmd.substring(62, 68);
                        if (pkType == 1) {
                            //房间加入
                            upload(Utils.chargeTime(mStartTime), totalJumps, duration, totalCalories, roomNo);
                        } else {
                            finishJump(Utils.chargeTime(mStartTime), Utils.chargeTime(mEndTime), totalJumps, duration, totalCalories, targetType, targetDuration, targetTimes);
                        }
                        cmdPrefix = cmdPrefix + "031C000000020000";
                        Log.e("123123", "发送：031C，" + cmdPrefix);
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        break;
                    // Same handling as 0315 with reply 0b16: an optional hex power level, an empty
                    // String event, then the reply.
                    case "0b15":
                        cmdPrefix = cmdPrefix + "0b16000000020000";
                        Log.e("123123", "发送：0b16，" + cmdPrefix);
                        if (hecCmd.length() > 36) {
                            String powerHex = hecCmd.substring(34, 36);
                            currentDevice.setPowerNumber(Integer.parseInt(powerHex, 16));
                        }
                        EventBus.getDefault().post("");
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        break;
                    // Values and the two 12-hex-digit times are turned into decimal strings and
                    // posted as WristEventBean type 2. No reply is written, and the times are not
                    // passed through chargeTime here.
                    case "0b19":
                    case "0b1e":
                        String filterSensorIntensity = "" + Integer.parseInt(hecCmd.substring(64, 72), 16);
                        String filterInputSensitivity = "" + Integer.parseInt(hecCmd.substring(72, 76), 16);
                        String filterFilterLevel = "" + Integer.parseInt(hecCmd.substring(76, 80), 16);
                        String filterFilterFragment = "" + Integer.parseInt(hecCmd.substring(80, 84), 16);
                        String filterFrequency = "" + Integer.parseInt(hecCmd.substring(88, 90), 16);
                        String startTimes = "" + Long.parseLong(hecCmd.substring(34, 46), 16);
                        String endTimes = "" + Long.parseLong(hecCmd.substring(46, 58), 16);
                        EventBus.getDefault().post(new WristEventBean(2, filterSensorIntensity, filterInputSensitivity, filterFilterLevel,
                                startTimes, endTimes, filterFilterFragment, filterFrequency));
                        break;
                    // Power is read as decimal from chars 34 to 36. sendCmdOb02 then answers with
                    // the stored broadcast code rather than cmdPrefix.
                    case "0b01":
                        currentDevice.setPowerNumber(Integer.parseInt(hecCmd.substring(34, 36)));
                        sendCmdOb02();
                        break;
                    // Image transfer frames. 0f02 and 0f04 forward chars 22 to 26 unchanged as
                    // DiyImgEventBean type 1, and 0f06 posts type 2. The odd-numbered 0F01, 0F03
                    // and 0F05 frames are written by startUpdateImg, sendImgCmd and
                    // sendImgUpdateEnd.
                    case "0f02"://数据传输
                    case "0f04"://数据传输
                        String imgInt = hecCmd.substring(22, 26);
                        EventBus.getDefault().post(new DiyImgEventBean(1, imgInt));
                        break;
                    case "0f06"://数据传输
                        EventBus.getDefault().post(new DiyImgEventBean(2));
                        break;
                    // Power is read as decimal first. send0502 then writes the reply and posts the
                    // device as EventBean type 3 once the write succeeds.
                    case "0501":
                        //设置完基础数据后返回的命令
                        currentDevice.setPowerNumber(Integer.parseInt(hecCmd.substring(34, 36)));
                        send0502();
                        break;
                    // The byte at 64 to 66 is divided by 10.0, so 0f (15) becomes "1.5". The other
                    // values are plain hex integers turned into decimal strings.
                    case "0517":
                        String pitch = "" + Integer.parseInt(hecCmd.substring(34, 38), 16);
                        String vertical = "" + Integer.parseInt(hecCmd.substring(38, 42), 16);
                        String horizontal = "" + Integer.parseInt(hecCmd.substring(42, 46), 16);
                        String correctionOne = "" + Integer.parseInt(hecCmd.substring(64, 66), 16) / 10.0;
                        int sensorSensitivity = Integer.parseInt(hecCmd.substring(62, 64), 16);
                        EventBus.getDefault().post(new GripEventBean(1, pitch, vertical, horizontal, correctionOne, sensorSensitivity));
                        break;
                    // The mode at chars 42 to 44 is parsed as decimal. Mode 1 takes its target
                    // from chars 48 to 52 and mode 2 from 44 to 48; other modes keep an empty
                    // target. Mode and target go into SpUtil under model and targetNumber before
                    // JumpModelEvent is posted.
                    case "031f"://跳绳模式选择
                        String model = hecCmd.substring(42, 44);
                        String targetNumber = "";
                        switch (Integer.parseInt(model)) {
                            case 1:
                                targetNumber = hecCmd.substring(48, 52);
                                break;
                            case 2:
                                targetNumber = hecCmd.substring(44, 48);
                                break;
                        }
                        SpUtil.putString("model", model);
                        SpUtil.putString("targetNumber", targetNumber);
                        EventBus.getDefault().post(new JumpModelEvent(model, targetNumber));
                        break;
                    // Values are turned from hex into decimal strings and posted as WristEventBean
                    // type 1. The constructor gets frequency before force and level, which is not
                    // the order in which they are read.
                    case "0b17":
                        String leftCalibrationData = "" + Integer.parseInt(hecCmd.substring(34, 42), 16);
                        String rightCalibrationData = "" + Integer.parseInt(hecCmd.substring(42, 46), 16);
                        String sensorSensitivity1 = "" + Integer.parseInt(hecCmd.substring(46, 50), 16);
                        String force = "" + Integer.parseInt(hecCmd.substring(50, 54), 16);
                        String frequency = "" + Integer.parseInt(hecCmd.substring(58, 60), 16);
                        String level = "" + Integer.parseInt(hecCmd.substring(54, 58), 16);
                        EventBus.getDefault().post(new WristEventBean(1, leftCalibrationData, rightCalibrationData, sensorSensitivity1, frequency, force, level));
                        break;
                    // Only handled when chars 26 to 30 read 12 in hex (000c). Jumps, time and
                    // calories then go out as JumpEventInfo type 1; frames with other values there
                    // are ignored.
                    case "0317":
                        if (Integer.parseInt(hecCmd.substring(26, 30), 16) == 12) {
                            int jumpNumber = Integer.parseInt(hecCmd.substring(34, 38), 16);
                            int jumpTime = Integer.parseInt(hecCmd.substring(38, 42), 16);
                            int jumpCalories = Integer.parseInt(hecCmd.substring(42, 46), 16);
                            EventBus.getDefault().post(new JumpEventInfo(1, jumpNumber, jumpTime, jumpCalories));
                        }
                        break;
                    // Three hex values and two 12-hex-digit times go out as GripEventBean type 2.
                    // The time from chars 34 to 46 is passed before the one from 46 to 58.
                    case "051e":
                        String sportIntensity = "" + Integer.parseInt(hecCmd.substring(64, 68), 16);
                        String stability = "" + Integer.parseInt(hecCmd.substring(68, 72), 16);
                        String percent = "" + Integer.parseInt(hecCmd.substring(72, 76), 16);
                        String entTimes = "" + Long.parseLong(hecCmd.substring(34, 46), 16);
                        String startTimes1 = "" + Long.parseLong(hecCmd.substring(46, 58), 16);
                        EventBus.getDefault().post(new GripEventBean(2, sportIntensity, stability, percent, entTimes, startTimes1));
                        break;
                    // Same handling as 0315 with reply 0516.
                    case "0515":
                        cmdPrefix = cmdPrefix + "0516000000020000";
                        Log.e("123123", "发送：0515，" + cmdPrefix);
                        if (hecCmd.length() > 36) {
                            String powerHex = hecCmd.substring(34, 36);
                            currentDevice.setPowerNumber(Integer.parseInt(powerHex, 16));
                        }
                        EventBus.getDefault().post("");
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        break;
                    // Reply 051C. There is no break, so control falls into default, which only
                    // leaves the switch.
                    case "051b":
                        cmdPrefix = cmdPrefix + "051C000000020000";
                        Log.e("123123", "发送：051C，" + cmdPrefix);
                        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                    default:
                        break;
                }
                } catch (IndexOutOfBoundsException | NumberFormatException e) {
                    Log.e("123123", "设备数据解析失败：" + hecCmd);
                }
            }
        });
    }

    /**
     * Writes bytes to currentDevice through bleWriteUUId on Constants.SERVICE_UUID, and success is
     * only logged. A failure whose description is exactly gatt writeCharacteristic fail asks again
     * for an MTU of 247 and writes the same bytes once that succeeds. Any other failure, or a
     * failed MTU request, ends with the log.
     */
    private void sendCmd(byte[] data) {
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                bleWriteUUId,
                data,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "发送成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "发送失败" + exception.getDescription());
                        if (exception.getDescription().equals("gatt writeCharacteristic fail")) {
                            BleManager.getInstance().setMtu(currentDevice.getBleDevice(), 247, new BleMtuChangedCallback() {
                                @Override
                                public void onSetMTUFailure(BleException exception) {

                                }

                                @Override
                                public void onMtuChanged(int mtu) {
                                    sendCmd(data);
                                }
                            });
                        }

                    }
                }
        );
    }


    /**
     * Starts a session begun on the device, unless flag0304 or isSport already marks one. The mode
     * at chars 42 to 44 is decimal and the target is hex: mode 1 reads chars 48 to 52, mode 2
     * reads 44 to 48. The 0304 reply is sent and flag0304 set before any screen check, so the
     * device gets the reply even when its screen is already on top. Example: mode 01 with 01f4 at
     * chars 48 to 52 opens JumpPropeNumActivity with jump_num 500.
     */
    private void start0303(String hecCmd) {
        if (flag0304 || isSport) {
            return;
        }
        String model = hecCmd.substring(42, 44);
        String targetNumber = "";
        switch (Integer.parseInt(model)) {
            case 1:
                targetNumber = hecCmd.substring(48, 52);
                break;
            case 2:
                targetNumber = hecCmd.substring(44, 48);
                break;
        }
        cmdPrefix = cmdPrefix + "0304000000020000";
        Log.e("123123", "发送：0304，" + cmdPrefix);
        flag0304 = true;
        sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
        switch (Integer.parseInt(model)) {
            case 0:
                // ActivityStackManager.currentActivity() must return an activity here. A screen of
                // the same class that is already on top is not started again.
                if (ActivityStackManager.currentActivity().getLocalClassName().contains("JumpPropeFreeActivity")) {
                    return;
                }
                //自由模式
                Intent intent0 = new Intent(BMApplication.getInstance(), JumpPropeFreeActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the start uses the application
                // instance rather than an activity context.
                intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent0.putExtra("haveStart", false);
                BMApplication.getInstance().startActivity(intent0);
                break;
            case 1:
                if (ActivityStackManager.currentActivity().getLocalClassName().contains("JumpPropeNumActivity")) {
                    return;
                }
                //计数
                Intent intent1 = new Intent(BMApplication.getInstance(), JumpPropeNumActivity.class);
                intent1.putExtra("jump_num", "" + Integer.parseInt(targetNumber, 16));
                intent1.putExtra("haveStart", false);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BMApplication.getInstance().startActivity(intent1);
                break;
            case 2:
                if (ActivityStackManager.currentActivity().getLocalClassName().contains("JumpPropeTimeActivity")) {
                    return;
                }
                //计时模式
                Intent intent2 = new Intent(BMApplication.getInstance(), JumpPropeTimeActivity.class);
                intent2.putExtra("jump_time", "" + Integer.parseInt(targetNumber, 16));
                intent2.putExtra("haveStart", false);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BMApplication.getInstance().startActivity(intent2);
                break;
        }
    }

    /**
     * The last 0301 frame passed to sendCmd0302. An identical frame counts as a repeat toward the
     * retry limit; a different frame replaces it.
     */
    private String currentSendCmd;
    /**
     * Retry counter shared by startConnect, setMtu, setNotify and sendCmd0302; the limit of 5 in
     * each one is checked against this same value. Only a fifth connect failure, an MTU change and
     * a notify success set it back to 0.
     */
    private int sendCount = 0;

    /**
     * 是否在桌面
     */
    private boolean isLauncher() {
        // Tells whether the activity on top of the first task from getRunningTasks(1) belongs to
        // one fixed launcher package and class. It returns false when the application instance is
        // null or no task comes back.
        if (BMApplication.getInstance() == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) BMApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
        if (taskInfos != null && taskInfos.size() > 0) {
            ComponentName componentName = taskInfos.get(0).topActivity;
            PowerManager pm = (PowerManager) BMApplication.getInstance().getSystemService(Context.POWER_SERVICE);
            if (componentName.getPackageName().equals("com.android.launcher") && componentName.getClassName().equals("com.android.launcher2" +
                    ".LauncherMain")) {
                //桌面
                return true;
            }
        }
        return false;
    }

    /**
     * Reply builder for notifications. Each frame sets it to A5 plus that frame's device code, and
     * one case extends it. checkDeviceCode and getDeviceCode overwrite it with a code the server
     * approved, and the 0 branch of checkDeviceCode appends to whatever it holds when the response
     * arrives.
     */
    private String cmdPrefix = "";

    /**
     * 检测设备码
     */
    private void checkDeviceCode(Map<String, Object> params) {
        // Asks the server to verify the code in params, type 1 for the stored code and type 2 for
        // one read from the frame, then acts on errorNumber. 0 sends 0102 with the current prefix.
        // 1001 and any unlisted value reopen the handshake and post EventBean type 1 with the
        // server message. 1002 and 1004 fetch a new code through getDeviceCode. 1003 stores the
        // queried code as the broadcast code and rebuilds the prefix from it. Network errors go to
        // DefaultObserver.
        BMApplication.getAPIService().checkCode(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bean) {
                        if (bean.getErrorNumber() == 0) {
                            cmdPrefix = cmdPrefix + "01020000001C0000" + Utils.getLengthTime() +
                                    "0000000000000000000000000000000000000000";
                            Log.e("123123", "发送：0102，" + cmdPrefix);
                            sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        } else if (bean.getErrorNumber() == 1001) {
                            isFirst0101 = true;
                            EventBean msgEvebt = new EventBean(1, bean.getErrorMessage());
                            EventBus.getDefault().post(msgEvebt);
                        } else if (bean.getErrorNumber() == 1002 || bean.getErrorNumber() == 1004) {
                            getDeviceCode();
                        } else if (bean.getErrorNumber() == 1003) {
                            // Both callers put a code in params. The prefix is rebuilt from that
                            // code, so this 0102 reply carries the queried code rather than the
                            // frame's.
                            currentDevice.setBroadCastCode(params.get("code").toString());
                            cmdPrefix = "A5" + params.get("code").toString() + "01020000001C0000" + Utils.getLengthTime()
                                    + "0000000000000000000000000000000000000000";
                            Log.e("123123", "发送：0102，" + cmdPrefix);
                            sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        } else {
                            isFirst0101 = true;
                            EventBus.getDefault().post(new EventBean(1, bean.getErrorMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 检测APP OTA版本
     */

    private void checkDeviceAppVersion() {
        // Asks the server for a newer device version, sending the device id, the app version name
        // and channel 1. Only a compareDeviceVersion result of 1 does anything: it reopens the
        // handshake, then posts EventBean type 2 with flag 1 when the stored version reads as 0 in
        // hex, and otherwise posts only when the server's forceUpdate is 1. Null data and other
        // error numbers post nothing.
        Map<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("deviceId", currentDevice.getId());
        queryData.put("appVersion", Utils.getVersionName(BMApplication.getContext()));
        queryData.put("appChannel", "1");
        HttpUtils.getInstance().getApiserver("https://app.vendor.example/", APIService.class)
                .getOtaVersion(Utils.chargeQueryMap(queryData))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<OtaVersionBean>() {
                    @Override
                    public void onNext(OtaVersionBean bean) {
                        if (bean.getErrorNumber() == 0) {
                            if (bean.getData() == null) {
                                return;
                            }
                            String versionNo = bean.getData().getVersionNo();
                            String currentVersion = getInstance().getCurrentDevice().getCurrentDeviceVersion();
                            int result = Utils.compareDeviceVersion(versionNo, currentVersion);
                            if (result == 1) {
                                isFirst0101 = true;
                                //可以升级
                                if (Integer.parseInt(currentDevice.getCurrentDeviceVersion(), 16) == 0) {
                                    EventBus.getDefault().post(new EventBean(2, bean.getData().getVersionNo(), 1));
                                    return;
                                }
                                if (bean.getData().getForceUpdate() == 1) {
                                    EventBus.getDefault().post(new EventBean(2, bean.getData().getVersionNo(), bean.getData().getForceUpdate()));
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Answers a 0301 frame with 0302 and, when the write succeeds, restores the session. A repeat
     * of the same frame raises sendCount; once it reaches 5, EventBean type 1 is posted and
     * nothing is written. A failed write calls this method again with the same frame, so from
     * sendCount 0 the first call sets 1, each failed write adds one, and after four failed writes
     * the fifth call reaches 5 and stops. The frame uses the stored broadcast code, not cmdPrefix.
     */
    private void sendCmd0302(String hexCmd) {
        if (!TextUtils.isEmpty(currentSendCmd) && currentSendCmd.equals(hexCmd)) {
            if (currentSendCmd.equals(hexCmd)) {
                //算一次数
                sendCount++;
                if (sendCount >= 5) {
                    EventBus.getDefault().post(new EventBean(1, ""));

                    return;
                }
            } else {
                sendCount = 0;
            }
        } else {
            currentSendCmd = hexCmd;
            sendCount++;
        }
        String dataHexStr = "A5" + currentDevice.getBroadCastCode() + "0302000000020000";
        byte[] data = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                bleWriteUUId,
                data,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // Once the device accepts 0302, the gate is reopened and the device is
                        // posted as EventBean type 3. The mode at chars 48 to 50 (decimal) and its
                        // hex target are stored in SpUtil: mode 0 stores 0000, mode 1 takes chars
                        // 54 to 58 and mode 2 takes 50 to 54.
                        Log.e("123123", "本地发送：0302发送成功");
                        isFirst0101 = true;
                        EventBean eventBean = new EventBean(3, "", currentDevice);
                        EventBus.getDefault().post(eventBean);
                        String model = hexCmd.substring(48, 50);
                        SpUtil.putString("model", model);
                        String targetNumber = "";
                        switch (Integer.parseInt(model)) {
                            case 0:
                                targetNumber = "0000";
                                break;
                            case 1:
                                targetNumber = hexCmd.substring(54, 58);
                                break;
                            case 2:
                                targetNumber = hexCmd.substring(50, 54);
                                break;
                        }
                        SpUtil.putString("targetNumber", targetNumber);
                        // The device moves to the front of the saved history, and its height and
                        // weight are sent, before the session fields are read.
                        saveHistory(BMBlueUtils.getInstance().currentDevice);
                        if (currentDevice == null) {
                            return;
                        }
                        setWeightHeight();
                        String jumpNum = "" + Integer.parseInt(hexCmd.substring(58, 62), 16);
                        String jumpTime = "" + Integer.parseInt(hexCmd.substring(62, 66), 16);
                        String jumpCalories = "" + Integer.parseInt(hexCmd.substring(66, 70), 16);
                        // Chars 40 to 42 are read as hex, and 1 selects the room path. The room
                        // number at chars 42 to 48 stays as hex text and is sent unchanged to
                        // recoverJoinRoom.
                        String jumpType = "" + Integer.parseInt(hexCmd.substring(40, 42), 16);//跳绳类型，1表示PK
                        String roomNo = hexCmd.substring(42, 48);
                        if (jumpType.equals("1")) {
                            //PK
                            Map<String, Object> pkParams = new LinkedHashMap<>();
                            pkParams.put("roomNum", roomNo);
                            String finalTargetNumber1 = targetNumber;
                            BMApplication.getAPIService().recoverJoinRoom(Utils.chargeQueryMap(pkParams))
                                    .compose(RxUtils.rxObserableSchedulerHelper())
                                    .subscribe(new DefaultObserver<RecoverJoinRoomBean>() {
                                        @Override
                                        public void onNext(RecoverJoinRoomBean bean) {
                                            // Only errorNumber 0 opens a screen, and a server
                                            // status of 2 is passed on as roomIsLive. Only modes 1
                                            // and 2 have a room screen, so in mode 0 isSport is
                                            // set but nothing opens.
                                            if (bean.getErrorNumber() == 0) {
                                                //开始
                                                boolean isLive = false;
                                                if (bean.getData().getStatus() == 2) {
                                                    isLive = true;
                                                }

                                                isSport = true;
                                                if (Integer.parseInt(model) == 1) {
                                                    if (ActivityStackManager.currentActivity().getLocalClassName().contains("JumpPropeNumActivity")) {
                                                        return;
                                                    }
                                                    //计数
                                                    Intent intent1 = new Intent(BMApplication.getContext(), JumpPropeNumActivity.class);
                                                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent1.putExtra("haveStart", false);
                                                    intent1.putExtra("number", jumpNum);
                                                    intent1.putExtra("time", Utils.chargeMin(Integer.parseInt(jumpTime)));
                                                    intent1.putExtra("calorie", jumpCalories);
                                                    intent1.putExtra("number", jumpNum);
                                                    intent1.putExtra("jump_num", "" + Integer.parseInt(finalTargetNumber1, 16));
                                                    intent1.putExtra("pkType", 2);
                                                    intent1.putExtra("roomId", bean.getData().getId());
                                                    intent1.putExtra("roomNo", roomNo);
                                                    intent1.putExtra("isPk", true);
                                                    intent1.putExtra("roomIsLive", isLive);
                                                    intent1.putExtra("roomNum", roomNo);
                                                    BMApplication.getContext().startActivity(intent1);
                                                } else if (Integer.parseInt(model) == 2) {
                                                    if (ActivityStackManager.currentActivity().getLocalClassName().contains("JumpPropeTimeActivity")) {
                                                        return;
                                                    }
                                                    //计时模式
                                                    Intent intent2 = new Intent(BMApplication.getContext(), JumpPropeTimeActivity.class);
                                                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    intent2.putExtra("haveStart", false);
                                                    intent2.putExtra("number", jumpNum);
                                                    intent2.putExtra("time", Utils.chargeMin(Integer.parseInt(jumpTime)));
                                                    intent2.putExtra("calorie", jumpCalories);
                                                    intent2.putExtra("pkType", 2);
                                                    intent2.putExtra("roomId", bean.getData().getId());
                                                    intent2.putExtra("roomNo", roomNo);
                                                    intent2.putExtra("jump_time", "" + Integer.parseInt(finalTargetNumber1, 16));
                                                    intent2.putExtra("isPk", true);
                                                    intent2.putExtra("roomIsLive", isLive);
                                                    intent2.putExtra("roomNum", roomNo);
                                                    BMApplication.getContext().startActivity(intent2);
                                                }

                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        } else {
                            // Outside a room, chars 36 to 38 (decimal, checked in case 0301)
                            // decide what happens. 0 opens no screen and leaves isSport as it was;
                            // any other value marks the session active and reopens the screen for
                            // the mode with the counts from chars 58 to 70.
                            int useJumpNum = Integer.parseInt(hexCmd.substring(36, 38));
                            if (useJumpNum != 0) {
                                isSport = true;
                                switch (Integer.parseInt(model)) {
                                    case 0:
                                        if (ActivityStackManager.currentActivity().getLocalClassName().contains("JumpPropeFreeActivity")) {
                                            return;
                                        }
                                        //自由模式
                                        Intent intent0 = new Intent(BMApplication.getInstance(), JumpPropeFreeActivity.class);
                                        intent0.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent0.putExtra("haveStart", false);
                                        intent0.putExtra("number", jumpNum);
                                        intent0.putExtra("time", Utils.chargeMin(Integer.parseInt(jumpTime)));
                                        intent0.putExtra("calorie", jumpCalories);
                                        BMApplication.getInstance().startActivity(intent0);
                                        break;
                                    case 1:
                                        if (ActivityStackManager.currentActivity().getLocalClassName().contains("JumpPropeNumActivity")) {
                                            return;
                                        }
                                        //计数
                                        Intent intent1 = new Intent(BMApplication.getInstance(), JumpPropeNumActivity.class);
                                        intent1.putExtra("jump_num", "" + Integer.parseInt(targetNumber, 16));
                                        intent1.putExtra("number", jumpNum);
                                        intent1.putExtra("time", Utils.chargeMin(Integer.parseInt(jumpTime)));
                                        intent1.putExtra("calorie", jumpCalories);
                                        intent1.putExtra("haveStart", false);
                                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        BMApplication.getInstance().startActivity(intent1);
                                        break;
                                    case 2:
                                        if (ActivityStackManager.currentActivity().getLocalClassName().contains("JumpPropeTimeActivity")) {
                                            return;
                                        }
                                        //计时模式
                                        Intent intent2 = new Intent(BMApplication.getInstance(), JumpPropeTimeActivity.class);
                                        intent2.putExtra("jump_time", "" + Integer.parseInt(targetNumber, 16));
                                        intent2.putExtra("number", jumpNum);
                                        intent2.putExtra("time", Utils.chargeMin(Integer.parseInt(jumpTime)));
                                        intent2.putExtra("calorie", jumpCalories);
                                        intent2.putExtra("haveStart", false);
                                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        BMApplication.getInstance().startActivity(intent2);
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // The logged count is the value before the retry call raises it.
                        Log.e("123123", "本地发送：0302发送失败。进行重发，第" + sendCount + "次");
                        isFirst0101 = true;
                        sendCmd0302(hexCmd);
                    }
                });
    }


    /**
     * Writes 0502 with the stored broadcast code through bleWriteUUId. A success reopens the
     * handshake gate and posts the device as EventBean type 3. A failure is only logged, and this
     * reply is not retried.
     */
    private void send0502() {
        String dataHexStr0502 = "A5" + currentDevice.getBroadCastCode() + "0502000000020000";
        byte[] data2 = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr0502).toLowerCase());
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                bleWriteUUId,
                data2,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        isFirst0101 = true;
                        EventBean eventBean = new EventBean(3, "", currentDevice);
                        EventBus.getDefault().post(eventBean);
                        Log.e("123123", "0502发送成功" + CommandUtils.getCRCCommand(dataHexStr0502).toLowerCase());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "0502发送失败");
                    }
                });
    }


    /**
     * Same as send0502 but for 0b02, except that a failed write also reopens the handshake gate.
     */
    private void sendCmdOb02() {
        String dataHexStr0b02 = "A5" + currentDevice.getBroadCastCode() + "0b02000000020000";
        byte[] data = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr0b02).toLowerCase());
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                bleWriteUUId,
                data,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        isFirst0101 = true;
                        EventBean eventBean = new EventBean(3, "", currentDevice);
                        EventBus.getDefault().post(eventBean);
                        Log.e("123123", "0b02发送成功" + CommandUtils.getCRCCommand(dataHexStr0b02).toLowerCase());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        isFirst0101 = true;
                        Log.e("123123", "本地发送：0b02发送失败。" + exception.getCode() + "," + exception.getDescription());
                    }
                });
    }

    /**
     * Sends a room result to upLoadPkHistory with the current device's id and broadcast code, the
     * city and the stored coordinates; the response is not read. sportPace is jumps per second
     * times 60, truncated, so 150 jumps in 90 s give 100. With useTime 0 the double division gives
     * Infinity, which casts to Integer.MAX_VALUE, or NaN when jumps are also 0, which casts to 0.
     */
    private void upload(String startTime, int jumpTimes, int useTime, int calories, String roomNo) {
        APIService uploadServer = HttpUtils.getInstance().getApiserver("https://app.vendor.example/", APIService.class);
        Map<String, Object> queryItem = new LinkedHashMap<>();
        queryItem.put("roomNo", roomNo);
        queryItem.put("deviceId", getInstance().getCurrentDevice().getId());
        queryItem.put("deviceCode", getInstance().getCurrentDevice().getBroadCastCode());
        queryItem.put("startTime", startTime);
        queryItem.put("useTime", useTime);
        queryItem.put("number", jumpTimes);//跳绳次数
        queryItem.put("sportCalories", calories);//卡路里
        queryItem.put("sportPace", (int) (Double.valueOf(jumpTimes) / Double.valueOf(useTime) * 60));//跳绳频率
        queryItem.put("provinceName", SpUtil.getString("city", ""));
        // The "lat" setting goes into latitude and "lng" into longitude, as in
        // finishJump. Values are stored as text and a non-number throws
        // NumberFormatException.
        queryItem.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        queryItem.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        uploadServer.upLoadPkHistory(Utils.chargeQueryMap(queryItem)).
                compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

    }

    /**
     * Saves a finished session outside a room through createJumpRope with category 1. The device's
     * targetType maps 0 to 1, 1 to 3 and 2 to 2, and other values pass through. Only the target
     * that matches the type is kept: type 2 keeps both durations, type 1 keeps targetTimes, and
     * any other type zeroes all three. Example: targetType 1, targetTimes 300 and duration 95 save
     * type 3, targetTimes 300 and both durations 0, while setDuration still gets 95.
     */
    private void finishJump(String mStartTime, String mEndTime, int totalJumps, int duration, int totalCalories, int
            targetType, int targetDuration, int targetTimes) {
        APIService uploadServer = HttpUtils.getInstance().getApiserver("https://app.vendor.example/", APIService.class);
        JumpPropeSaveModel saveModel = new JumpPropeSaveModel();
        saveModel.setCategoryId(1);
        saveModel.setDeviceId(getInstance().getCurrentDevice().getId());
        saveModel.setDeviceCode(getInstance().getCurrentDevice().getBroadCastCode());
        saveModel.setDuration(duration);
        saveModel.setCalories(totalCalories);
        // Pace is jumps per second times 60, truncated. A duration of 0 gives Integer.MAX_VALUE
        // for a non-zero count and 0 for a zero count, by the cast rules for Infinity and NaN.
        saveModel.setPace("" + (int) ((double) totalJumps / duration * 60.0));
        saveModel.setStartTime(mStartTime);
        saveModel.setEndTime(mEndTime);
        saveModel.setTimes(totalJumps);
        int mTotalTimes = targetTimes;
        int mDuration = duration;
        int mTargetDuration = targetDuration;
        int mTargetType = targetType;
        if (targetType == 2) {
            mTotalTimes = 0;
        } else {
            mDuration = 0;
            mTargetDuration = 0;
            if (targetType != 1) {
                mTotalTimes = 0;
            }
        }
        if (targetType == 0) {
            mTargetType = 1;
        } else if (targetType == 1) {
            mTargetType = 3;
        } else if (targetType == 2) {
            mTargetType = 2;
        }
        saveModel.setType(mTargetType);
        saveModel.setTargetDuration(mTargetDuration);
        saveModel.setActualDuration(mDuration);
        saveModel.setTargetTimes(mTotalTimes);
        saveModel.setProvinceName(SpUtil.getString("city", ""));
        saveModel.setLatitude(Double.parseDouble(SpUtil.getString("lat", "0")));//纬度
        saveModel.setLongitude(Double.parseDouble(SpUtil.getString("lng", "0")));//经度
        uploadServer.createJumpRope(saveModel).
                compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Loads the member profile and writes height, then weight, to the device, using 175 and 60
     * when the stored value is not positive. A non-zero errorNumber sends neither. sendWeight is
     * called as soon as sendHeight returns, not from its write callback.
     */
    private void setWeightHeight() {
        BMApplication.getAPIService().getCurrentMember()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
                    @Override
                    public void onNext(BMResponsesCurrentMember bean) {
                        if (bean.getErrorNumber() == 0) {
                            if (bean.getData().getHeight() > 0) {
                                sendHeight(bean.getData().getHeight());
                            } else {
                                sendHeight(175);
                            }

                            if (bean.getData().getWeight() > 0) {
                                sendWeight(bean.getData().getWeight());
                            } else {
                                sendWeight(60);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Keeps a device list as JSON in SpUtil under historyDevice, most recent first. The device
     * gets the current millis as connectTime. An entry with the same broadcast code is removed and
     * this object put at index 0; a new code is also put at index 0. So a list built only here
     * holds one entry per code and grows by one for each new code.
     */
    private void saveHistory(SupportDeviceBean.DataDTO currentDevice) {
        String jsonArrayString = SpUtil.getString("historyDevice", "");
        List<SupportDeviceBean.DataDTO> historyDeviceList;
        if (TextUtils.isEmpty(jsonArrayString)) {
            historyDeviceList = new LinkedList<>();
        } else {
            historyDeviceList = Utils.getResultList(jsonArrayString, SupportDeviceBean.DataDTO.class);
        }
        currentDevice.setConnectTime(System.currentTimeMillis() + "");
        if (historyDeviceList.size() != 0) {
            boolean haveSetting = false;
            for (int i = 0; i < historyDeviceList.size(); i++) {
                if (historyDeviceList.get(i).getBroadCastCode().equals(currentDevice.getBroadCastCode())) {
                    historyDeviceList.remove(i);
                    historyDeviceList.add(0, currentDevice);
                    haveSetting = true;
                    break;
                }
            }
            if (!haveSetting) {
                //没有相同设备
                historyDeviceList.add(0, currentDevice);
            }
        } else {
            historyDeviceList.add(currentDevice);
        }
        //存入
        Gson gson = new Gson();
        // A new Gson serialises the whole list on every call and replaces the stored string.
        SpUtil.putString("historyDevice", gson.toJson(historyDeviceList));
    }

    //从服务器获取设备码
    private void getDeviceCode() {
        // Gets a device code from the server for the current id and stored code. On errorNumber 0
        // the code is stored as the broadcast code and the 0102 reply is built from it, not from
        // the frame's code. Otherwise EventBean type 1 carries the server message.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("deviceId", currentDevice.getId());
        params.put("deviceCode", currentDevice.getBroadCastCode());
        BMApplication.getAPIService().getDeviceCodeNew(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesDeviceCode>() {
                    @Override
                    public void onNext(BMResponsesDeviceCode params) {
                        if (params.getErrorNumber() == 0) {
                            currentDevice.setBroadCastCode(params.getData());
                            cmdPrefix = "A5" + params.getData() + "01020000001C0000" + Utils.getLengthTime()
                                    + "0000000000000000000000000000000000000000";
                            Log.e("123123", "发送：0102，" + cmdPrefix);
                            sendCmd(HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmdPrefix).toLowerCase()));
                        } else {
                            EventBean msgEvebt = new EventBean(1, params.getErrorMessage());
                            EventBus.getDefault().post(msgEvebt);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Sets up notifications for the OTA path: it raises the MTU to 247, then subscribes on
     * currentDevice's own service and notify UUIDs. Frames are split as in setNotify and still
     * overwrite deviceCode, but only 02a1, 02a3 and 02a5 reach callBack. Other commands are
     * ignored, and MTU or notify failures are only logged or passed over.
     */
    public void startUpdateNotify(UpdateCallBack callBack) {
        BleManager.getInstance().setMtu(currentDevice.getBleDevice(), 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                Log.e("123123", "设置错误：" + exception.getDescription());
            }

            @Override
            public void onMtuChanged(int mtu) {
                BleManager.getInstance().notify(currentDevice.getBleDevice(), currentDevice.getServiceUUID(), currentDevice.getNotifyUUID(),
                        new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {

                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {

                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                String hecCmd = HexUtils.bytes2HexStr(data);
                                if (hecCmd == null || hecCmd.length() < 22) {
                                    return;
                                }
                                deviceCode = hecCmd.substring(2, 18);
                                String bleCmd = hecCmd.substring(18, 22);//设备发送的命令
                                Log.e("123123", "设备发送的信息：" + hecCmd);
                                Log.e("123123", "设备序列号：" + deviceCode);
                                Log.e("123123", "设备发送的命令：" + bleCmd);
                                switch (bleCmd) {
                                    // Status must be two decimal digits at chars 34 to 36, or the
                                    // frame is skipped; this handler has no try block, so the
                                    // check keeps parseInt from throwing.
                                    case "02a1":
                                        if (hecCmd.length() < 36 || !TextUtils.isDigitsOnly(hecCmd.substring(34, 36))) {
                                            break;
                                        }
                                        String status = hecCmd.substring(34, 36);
                                        callBack.updateStatus(Integer.parseInt(status));
                                        break;
                                    case "02a3":
                                        if (hecCmd.length() < 26) {
                                            break;
                                        }
                                        String number = hecCmd.substring(22, 26);
                                        callBack.updateIng(number);
                                        break;
                                    case "02a5":
                                        callBack.updateResult();
                                        break;
                                }
                            }
                        });
            }
        });


    }

    /**
     * Starts an image transfer by writing a fixed 0F01 frame. The body goes to
     * CommandUtils.sendUpdate with the broadcast code but without the A5 that the getCRCCommand
     * senders add. The write uses currentDevice's service and write UUIDs.
     */
    public void startUpdateImg() {
        byte[] enterCmd = HexUtils.hexStr2Bytes(CommandUtils.sendUpdate(getInstance().getCurrentDevice().getBroadCastCode() +
                "0F010000001600000000A02801000000000000000000000000000000"));
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                getInstance().getCurrentDevice().getServiceUUID(),
                getInstance().getCurrentDevice().getWriteUUID(),
                enterCmd,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "更新true");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "更新false" + exception.getDescription() + "," + exception.getCode());
                    }
                });

    }

    /**
     * Writes one 0F03 chunk: the caller's total field follows the command, then 00820000 and the
     * chunk hex, and getCRCCommand completes the frame. Write results are only logged.
     */
    public void sendImgCmd(String total, String hecCmd) {
        String prefixCmd = "A5" + getInstance().getCurrentDevice().getBroadCastCode() + "0F03" + total;
        String categoryFinal = "00820000" + hecCmd;
        String allCmd = prefixCmd + categoryFinal;
        byte[] sendCmd = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(allCmd).toLowerCase());
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                getInstance().getCurrentDevice().getServiceUUID(),
                getInstance().getCurrentDevice().getWriteUUID(),
                sendCmd,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "0F03成功");

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "0F03失败");
                    }
                });
    }

    /**
     * Ends the image transfer with 0F05 followed by the three CRC strings in the order centre,
     * bottom, top. Their lengths are used as given.
     */
    public void sendImgUpdateEnd(String crcCenter, String crcBottom, String crcTop) {
        String str = "A5" + getInstance().getCurrentDevice().getBroadCastCode() + "0F050000000A0000";
        str = str + crcCenter + crcBottom + crcTop;
        byte[] sendCmd = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(str).toLowerCase());
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                getInstance().getCurrentDevice().getServiceUUID(),
                getInstance().getCurrentDevice().getWriteUUID(),
                sendCmd,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "0F05成功");

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "0F05失败");
                    }
                });
    }


    /**
     * Writes a 0321 frame built from deviceCode of the last notification rather than the broadcast
     * code. Types 1, 2 and 3 add 00, 01 and 02; any other type adds nothing, which moves every
     * later field one byte forward.
     */
    public void sendColorCommand(int type, String color) {
        String str = "A5" + deviceCode + "03210000007E";

        str = str + "0000";
        switch (type) {
            case 1:
                str = str + "00";
                break;
            case 2:
                str = str + "01";
                break;
            case 3:
                str = str + "02";
                break;
        }
        str = str + "00";//亮度
        str = str + "00";//速度
        str = str + "01";//起始位
        str = str + "01";//Led数量
        // The colour hex goes in as given, so its length decides where the 99 zero bytes of
        // padding begin.
        str = str + color;
        //补齐99个字节的0
        for (int i = 0; i < 99; i++) {
            str = str + "00";
        }
        byte[] sendCmd = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(str).toLowerCase());
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                currentDevice.getServiceUUID(),
                currentDevice.getWriteUUID(),
                sendCmd,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "0321:发送成功");

                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "0321:" + exception.getDescription());
                    }
                });
    }

    /**
     * Writes the 02A0 OTA frame with size and crc as given. Like startUpdateImg, it is framed by
     * CommandUtils.sendUpdate with the broadcast code and no A5 prefix.
     */
    public void sendUpdate(String size, String crc) {
        byte[] sendCmd = HexUtils.hexStr2Bytes(CommandUtils.sendUpdate(getInstance().getCurrentDevice().getBroadCastCode() + "02A00000001C0000" + size + crc));
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                getInstance().getCurrentDevice().getServiceUUID(),
                getInstance().getCurrentDevice().getWriteUUID(),
                sendCmd,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "02A0成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "02A0失败");

                    }
                });
    }

    /**
     * Writes one 02A2 OTA chunk. The length field counts the bytes of 0000 plus the chunk hex and
     * is padded to four hex digits. Example: an 80-char chunk gives 84 chars, which is 42 bytes,
     * 2A in hex, written as 002A. A count of four or more digits is used without padding.
     */
    public void sendOtaCmd(String total, String hecCmd) {
        String prefixCmd = "A5" + getInstance().getCurrentDevice().getBroadCastCode() + "02A2" + total;
        String categoryFinal = "0000" + hecCmd;
        String countHex = Integer.toHexString(categoryFinal.length() / 2).toUpperCase();
        switch (countHex.length()) {
            case 1:
                countHex = "000" + countHex;
                break;
            case 2:
                countHex = "00" + countHex;
                break;
            case 3:
                countHex = "0" + countHex;
                break;
        }
        String allCmd = prefixCmd + countHex + categoryFinal;
        byte[] sendCmd = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(allCmd).toLowerCase());
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                getInstance().getCurrentDevice().getServiceUUID(),
                getInstance().getCurrentDevice().getWriteUUID(),
                sendCmd,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "02A2成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "02A2失败");
                    }
                });
    }


    /**
     * Writes the closing 02A4 OTA frame: size, uid and crc followed by zero padding, with the A5
     * prefix and getCRCCommand.
     */
    public void sendOtaEnd(String size, String uid, String crc) {
        byte[] sendCmd = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand("A5" + getInstance().getCurrentDevice().getBroadCastCode() +
                "02A40000001E0000" + size + uid + crc + "00000000000000000000000000000000000000").toLowerCase());
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                getInstance().getCurrentDevice().getServiceUUID(),
                getInstance().getCurrentDevice().getWriteUUID(),
                sendCmd,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "02A4成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "02A4失败");
                    }
                });
    }


    /**
     * 设置体重
     */
    public void sendWeight(int weight) {
        // Weight goes out in a 030F frame as hex, padded to two digits when shorter: 60 becomes 3c
        // and 5 becomes 05. A value over 255 gives three digits, which are appended as they are.
        // The write uses bleWriteUUId, and its result is only logged.
        String weightHex = Integer.toHexString(weight);
        if (weightHex.length() == 1) {
            weightHex = "0" + weightHex;
        }
        String hexCmd = "A5" + currentDevice.getBroadCastCode() + "030F000000030000";
        hexCmd = hexCmd + weightHex;
        byte[] data = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(hexCmd).toLowerCase());
        String finalHexCmd = hexCmd;
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                bleWriteUUId,
                data,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "030F设置体重成功--" + CommandUtils.getCRCCommand(finalHexCmd).toLowerCase());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "030F设置体重失败" + exception.getDescription());
                    }
                });
    }

    /**
     * Same encoding as sendWeight, under 0313. The default of 175 from setWeightHeight becomes af.
     */
    public void sendHeight(int height) {
        String heightHex = Integer.toHexString(height);
        if (heightHex.length() == 1) {
            heightHex = "0" + heightHex;
        }
        String hexCmd = "A5" + currentDevice.getBroadCastCode() + "0313000000030000";
        hexCmd = hexCmd + heightHex;
        byte[] data = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(hexCmd).toLowerCase());
        String finalHexCmd = hexCmd;
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                bleWriteUUId,
                data,
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "0313设置身高成功--" + CommandUtils.getCRCCommand(finalHexCmd).toLowerCase());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "0313设置身高失败" + exception.getDescription());
                    }
                });
    }

    /**
     * Start of the 10 s retry window in startReConnect. At its default of 0 the window has already
     * passed, so failures stop at once until setLastTime is called.
     */
    private long lastTime = 0;

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void sendEnd() {
        // Tells the device to end the session; the 6-byte time from getLengthTime is counted in
        // the length field, as in 0204. The write result is ignored.
        String data = "A5" + currentDevice.getBroadCastCode() + "0326000000080000" + Utils.getLengthTime();
        byte[] sendCmd = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(data).toLowerCase());
        // This write goes to currentDevice's own service and write UUIDs, as the OTA senders do,
        // rather than to bleWriteUUId.
        BleManager.getInstance().write(currentDevice.getBleDevice(), currentDevice.getServiceUUID(), currentDevice.getWriteUUID(), sendCmd,
                false, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                    }
                });
    }
}
