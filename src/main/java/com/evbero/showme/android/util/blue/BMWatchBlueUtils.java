/*
 * Runs one Bluetooth LE link to a watch through FastBle's BleManager and hands what the watch
 * sends to the rest of the app. startConnect first checks the device's broadcast code with the
 * server and stops with an error event on error number 1001. Otherwise it connects, picks the
 * write and notify characteristics, requests a 247-byte MTU and enables notifications, and only
 * then syncs the clock, records the device in the recent-device list and posts a connected event.
 * Calling getHeartRateHistory starts a chain through heart rate, blood pressure, blood oxygen,
 * then steps and sleep: for each type it asks for the dates that hold data, then requests and
 * uploads each date's record. Control passes back and forth between the notify callback and the
 * upload callbacks through the shared fields historyType, dateBean, needUploadBean and sn. Other
 * notifications, and the end of the chain, go to listeners as EventBus posts.
 */
package com.evbero.showme.android.util.blue;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;
import android.util.Log;

import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.WatchBloodOxygenBean;
import com.evbero.showme.android.model.WatchBloodPressureBean;
import com.evbero.showme.android.model.WatchHeartRateBean;
import com.evbero.showme.android.model.WatchHistoryTimeBean;
import com.evbero.showme.android.model.WatchSleepBean;
import com.evbero.showme.android.model.event.EventBean;
import com.evbero.showme.android.model.event.WatchEventJsonBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.util.Constants;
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
import com.calrano.bluetoothsdk.MapStarmaxNotify;
import com.calrano.bluetoothsdk.StarmaxSend;
import com.calrano.bluetoothsdk.data.HistoryType;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Used as one shared instance from getInstance. Every field below belongs to the one current
 * connection and the one running history chain, so a second connection or chain overwrites them.
 */
public class BMWatchBlueUtils {
    /**
     * Device chosen by the caller. It must be set before startConnect, sendCmd or any history
     * request, since each of them reads its broadcast code or its BleDevice.
     */
    private SupportDeviceBean.DataDTO currentDevice;
    private static BMWatchBlueUtils instance;

    /**
     * Set by onConnectSuccess from the watch service's characteristics. Both stay null until a
     * connection succeeds, and every write and the notify setup pass them to BleManager.
     */
    private String bleWriteUUId;
    private String bleNotifyUUId;
    /**
     * Counts consecutive failed attempts to enable notifications; it goes back to 0 on success or
     * after the fifth failure.
     */
    private int sendCount = 0;
    /**
     * Builds command bytes for the watch. It is replaced with a new instance at the start of each
     * connection attempt, so it is null before the first startConnect.
     */
    public StarmaxSend starmaxSend;
    /**
     * Turns notification bytes into the text parsed in onCharacteristicChanged; it is recreated
     * together with starmaxSend.
     */
    private MapStarmaxNotify mapStarmaxNotify;
    private String cmdPrefix = "";
    /**
     * Health type the chain is working on. It picks the command in getHistory and is copied onto
     * each ValidHistoryDates reply; each get...History method sets it before asking for dates.
     */
    private HistoryType historyType;

    /**
     * Last parsed record of each kind. Each is overwritten by its notification and read right
     * after by the matching upload method.
     */
    private WatchSleepBean sleepBean;
    private WatchHistoryTimeBean dateBean;
    /**
     * Dates with data for the current type, copied from the latest ValidHistoryDates reply and
     * walked in order using sn.
     */
    private List<WatchHistoryTimeBean.ValidHistoryDatesDTO> needUploadBean = new LinkedList<>();
    private WatchHeartRateBean watchHeartRateBean;
    private WatchBloodPressureBean bloodPressureBean;
    private WatchBloodOxygenBean watchBloodOxygenBean;
    /**
     * Index into needUploadBean of the next date to request. getLastUploadTime resets it to 0 and
     * moves it past the first date it requests; after that it only goes up after a successful upload.
     */
    private int sn = 0;

    /**
     * Most recently parsed notification; uploadSleep posts it when the step and sleep pass ends.
     */
    private WatchEventJsonBean watchJsonBean;
    private String currentSendCmd;

    public SupportDeviceBean.DataDTO getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(SupportDeviceBean.DataDTO currentDevice) {
        this.currentDevice = currentDevice;
    }

    public String getBleWriteUUId() {
        return bleWriteUUId;
    }

    public String getBleNotifyUUId() {
        return bleNotifyUUId;
    }

    public void setHistoryType(HistoryType historyType) {
        this.historyType = historyType;
    }

    /**
     * Must run once before any scan or connect. It sets one reconnect attempt 3000 ms after a
     * drop, a 3000 ms limit per GATT operation and a 10000 ms scan timeout.
     */
    public void init(Application application) {
        BleManager.getInstance().init(application);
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
     * Creates the instance on first use and returns that same one afterwards.
     */
    public static BMWatchBlueUtils getInstance() {
        if (instance == null) {
            instance = new BMWatchBlueUtils();
        }
        return instance;
    }

    /**
     * The server check runs first, and a BLE connect starts only if the reply's error number is
     * not 1001. A failed request goes only to DefaultObserver's onError, and nothing is posted
     * from here.
     */
    public void startConnect(BleDevice bleDevice) {
        BMApplication.getAPIService().checkOtherDevice(currentDevice.getBroadCastCode())
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                        // Error number 1001 blocks the connection. The server's message is posted
                        // as an EventBean with code 1, the same code used for connect failures.
                        if (bmResponsesBase.getErrorNumber() == 1001){
                            EventBus.getDefault().post(new EventBean(1, bmResponsesBase.getErrorMessage()));
                        }else {
                            BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
                                @Override
                                public void onStartConnect() {
                                    // Each connection attempt starts with new instances of both
                                    // the encoder and the decoder.
                                    mapStarmaxNotify = new MapStarmaxNotify();
                                    starmaxSend = new StarmaxSend();
                                }

                                @Override
                                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                                    Log.e("123123", "onConnectFail:" + exception.getCode() + "," + exception.getDescription());
                                    String message = "";
                                    // Only codes 100 and 102 get a message. Any other code still
                                    // posts code 1, but with an empty message.
                                    switch (exception.getCode()){
                                        case 100:
                                            message = "连接超时，请退出页面重试";
                                            break;
                                        case 102:
                                            message = "连接失败，未找到连接设备";
                                            break;
                                    }
                                    EventBus.getDefault().post(new EventBean(1, message));
                                }

                                @Override
                                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                                    // Looks up the fixed watch service. If several characteristics
                                    // are writable or notifiable, the last one in list order wins,
                                    // because each match overwrites the field.
                                    List<BluetoothGattCharacteristic> gc = gatt.getService(Constants.WATCH_SERVICE_UUID).getCharacteristics();
                                    for (int i = 0; i < gc.size(); i++) {
                                        int charaProp = gc.get(i).getProperties();
                                        String cUUID = gc.get(i).getUuid().toString();
                                        // A characteristic that has both properties is used both
                                        // for writing and for notifications.
                                        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                                            // 找到可写的特征的UUID
                                            bleWriteUUId = cUUID;
                                            Log.e("123123", "WriteUUid:" + cUUID);
                                        }

                                        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                            // 找到可通知的特征的UUID
                                            bleNotifyUUId = cUUID;
                                            Log.e("123123", "NotifyUUid:" + cUUID);
                                        }
                                    }
                                    // The rest of the setup runs from the MTU callback, so nothing
                                    // is written until the MTU request has succeeded.
                                    setMtu(bleDevice);
                                }

                                @Override
                                public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                                    // isActiveDisConnected is true when the app itself
                                    // disconnected, so only a drop the app did not ask for posts
                                    // code 4.
                                    if (!isActiveDisConnected) {
                                        //非正常断开连接
                                        EventBus.getDefault().post(new EventBean(4, "蓝牙已断开连接"));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void setMtu(BleDevice bleDevice) {
        // Asks for a 247-byte MTU. On failure it waits 100 ms and asks again with no retry limit,
        // so setNotify runs only after a change succeeds.
        BleManager.getInstance().setMtu(bleDevice, 247, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                setMtu(bleDevice);
            }

            @Override
            public void onMtuChanged(int mtu) {
                setNotify(bleDevice);
            }
        });
    }

    /**
     * Enables notifications on the characteristic found at connect. It makes up to five attempts,
     * 100 ms apart; if all five fail it stops without posting an event, and no command is ever
     * sent.
     */
    public void setNotify(BleDevice bleDevice) {
        BleManager.getInstance().notify(
                bleDevice,
                String.valueOf(Constants.WATCH_SERVICE_UUID),
                bleNotifyUUId,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        // Commands go out only once notifications are on, so the watch's replies
                        // reach onCharacteristicChanged. The clock sync, the recent-device save
                        // and the code 3 connected event each happen once per successful setup.
                        sendCount = 0;
                        setWatchTime();
                        saveHistory(BMWatchBlueUtils.getInstance().currentDevice);
                        EventBus.getDefault().post(new EventBean(3, "", currentDevice));
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        Log.e("123123", "=====" + exception.getCode() + "," + exception.getDescription());
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        // Example: the first failure sets sendCount to 1 and retries. The fifth
                        // failure brings it to 5, resets it and returns, so five attempts were
                        // made in all.
                        sendCount++;
                        if (sendCount == 5) {
                            sendCount = 0;
                            return;
                        }
                        setNotify(bleDevice);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // The decoder's result is turned into text and parsed as a
                        // WatchEventJsonBean. Its type names the kind of message and its json
                        // field holds the payload parsed below.
                        String jsonStr = String.valueOf((Object) mapStarmaxNotify.notify(data));
                        Gson gson = new Gson();
                        watchJsonBean = gson.fromJson(jsonStr, WatchEventJsonBean.class);
                        // Replies marked CrcFailure or Failure are dropped and no event is posted.
                        if (watchJsonBean.getType().equals("CrcFailure") || watchJsonBean.getType().equals("Failure")) {
                            return;
                        }
                        Log.e("123123", "手环数据：" + jsonStr);
                        // Each history record is parsed into its bean and uploaded at once. The
                        // upload callback then requests the next date, so records of one type
                        // arrive one at a time.
                        switch (watchJsonBean.getType()) {
                            case "BloodOxygenHistory": // 血氧
                                watchBloodOxygenBean = gson.fromJson(watchJsonBean.getJson(), WatchBloodOxygenBean.class);
                                Log.e("123123", "血氧：" + watchBloodOxygenBean.getMonth() + "-" + watchBloodOxygenBean.getDay());
                                uploadBloodOxygen();
                                break;
                            case "HeartRateHistory": // 心率
                                watchHeartRateBean = gson.fromJson(watchJsonBean.getJson(), WatchHeartRateBean.class);
                                Log.e("123123", "心率：" + watchHeartRateBean.getMonth() + "-" + watchHeartRateBean.getDay());
                                uploadHeartRate();
                                break;
                            case "StepHistory": // 睡眠及步数历史
                                sleepBean = gson.fromJson(watchJsonBean.getJson(), WatchSleepBean.class);
                                Log.e("123123", "睡眠和步数：" + sleepBean.getMonth() + "-" + sleepBean.getDay() + "-"+ needUploadBean.toString());
                               uploadSleep();
                                break;
                            case "ValidHistoryDates": // 有效历史日期
                                dateBean = gson.fromJson(watchJsonBean.getJson(), WatchHistoryTimeBean.class);
                                // Tagged with the type that asked for these dates, taken from
                                // historyType as set by the last get...History call.
                                dateBean.setHistoryType(historyType);
                                // A non-empty list starts the walk through the dates. An empty one
                                // ends the chain here: the reply goes to listeners and the next
                                // type is never requested.
                                if (dateBean.getValid_history_dates().size() > 0) {
                                    //按有效日期依次获取历史数据
                                    getLastUploadTime();
                                }else {
                                    EventBus.getDefault().post(watchJsonBean);
                                }
                                break;
                            case "BloodPressureHistory": // 血压
                                bloodPressureBean = gson.fromJson(watchJsonBean.getJson(), WatchBloodPressureBean.class);
                                Log.e("123123", "血压：" + bloodPressureBean.getMonth() + "-" + bloodPressureBean.getDay());
                                uploadPressure();
                                break;
                            default:
                                // Every other message type goes to listeners unchanged.
                                EventBus.getDefault().post(watchJsonBean);
                        }
                    }

                });
    }

    /**
     * 保存最近连接信息到本地
     */
    private void saveHistory(SupportDeviceBean.DataDTO currentDevice) {
        // Keeps a most-recent-first list of connected devices as JSON under the key historyDevice.
        // It holds one entry per broadcast code, as long as the stored list had no repeats.
        String historyList = SpUtil.getString("historyDevice", "");
        List<SupportDeviceBean.DataDTO> historyDevice;
        if (TextUtils.isEmpty(historyList)) {
            historyDevice = new LinkedList<>();
        } else {
            historyDevice = Utils.getResultList(historyList, SupportDeviceBean.DataDTO.class);
        }
        // The time is stamped before the list is reordered, so the entry moved to the front
        // carries this connection's time.
        currentDevice.setConnectTime(System.currentTimeMillis() + "");
        if (historyDevice.size() != 0) {
            boolean recall = false;
            for (int i = 0; i < historyDevice.size(); i++) {
                // A device already in the list is removed and put back at index 0 with the new
                // data. The loop breaks at once, so removing during the loop skips nothing that is
                // still needed.
                if (historyDevice.get(i).getBroadCastCode().equals(currentDevice.getBroadCastCode())) {
                    historyDevice.remove(i);
                    historyDevice.add(0, currentDevice);
                    recall = true;
                    break;
                }
            }
            // A device not yet in the list goes to the front; the list has no size limit.
            if (!recall) {
                historyDevice.add(0, currentDevice);
            }
        } else {
            historyDevice.add(currentDevice);
        }
        SpUtil.putString("historyDevice", new Gson().toJson(historyDevice));
    }

    /**
     * 发送指令
     *
     * @param data 指令数据
     */
    public void sendCmd(byte[] data) {
        // Passing false as the split flag sends the data as one write instead of FastBle's default
        // 20-byte chunks, which relies on the larger MTU. Success and failure are only logged;
        // nothing retries and the caller is not told.
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.WATCH_SERVICE_UUID),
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
                    }
                });
    }

    /**
     * Requests one day's records for the current historyType, with the calendar picking the day.
     * If historyType is null or any other value, nothing is sent.
     */
    public void getHistory(Calendar calendar) {
        if (historyType == HistoryType.HeartRate) {
            sendCmd(starmaxSend.getHeartRateHistory(calendar));
        } else if (historyType == HistoryType.Step) {
            sendCmd(starmaxSend.getStepHistory(calendar));
        } else if (historyType == HistoryType.BloodPressure) {
            sendCmd(starmaxSend.getBloodPressureHistory(calendar));
        }else if (historyType == HistoryType.BloodOxygen){
            sendCmd(starmaxSend.getBloodOxygenHistory(calendar));
        }
    }

    /**
     * 上传
     */
    private void uploadPressure() {
        // Builds the request body: the device code, the day as uploadTime, and one map per
        // reading. A reading counts only if both its ss and its fz value are above 0.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("deviceCode", currentDevice.getBroadCastCode());
        List<Map<String, Object>> createBloodPressures = new LinkedList<>();
        // The day is joined without zero padding, so month 3 and day 7 give the form year-3-7.
        String uploadTime = (bloodPressureBean.getYear() + "-" + bloodPressureBean.getMonth() + "-" + bloodPressureBean.getDay());
        for (int i = 0; i < bloodPressureBean.getBlood_pressure_list().size(); i++) {
            if ((bloodPressureBean.getBlood_pressure_list().get(i).getSs() > 0)
                    && (bloodPressureBean.getBlood_pressure_list().get(i).getFz() > 0)) {
                Map<String, Object> pressure = new LinkedHashMap<>();
                // The hour and minute are added without padding, so hour 8 and minute 5 give "8:5"
                // after the day.
                pressure.put("detectionTime", uploadTime + " " + bloodPressureBean.getBlood_pressure_list().get(i).getHour() + ":" + bloodPressureBean.getBlood_pressure_list().get(i).getMinute());
                pressure.put("systolicBloodPressure", bloodPressureBean.getBlood_pressure_list().get(i).getSs());
                pressure.put("diastolicBloodPressure", bloodPressureBean.getBlood_pressure_list().get(i).getFz());
                // indexValue is the list position divided by the record's interval, using integer
                // division: position 12 with interval 5 gives 2. An interval of 0 throws
                // ArithmeticException.
                pressure.put("indexValue", i / bloodPressureBean.getInterval());
                createBloodPressures.add(pressure);
            }
        }
        params.put("uploadTime", uploadTime);
        params.put("createBloodPressures", createBloodPressures);
        BMApplication.getAPIService().saveBloodPressure(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                        // Only error number 0 moves the chain on. Any other reply, or a failed
                        // request, leaves it stopped with no further command.
                        if (bmResponsesBase.getErrorNumber() == 0) {
                            // If sn is still in range, another date remains: it is requested next
                            // and sn moves forward. After the last date the chain moves from blood
                            // pressure to blood oxygen.
                            if (sn < needUploadBean.size()) {
                                Calendar calendar = Calendar.getInstance();
                                // Unlike the first date in getLastUploadTime, later dates get no
                                // padding and no time part before Utils.strChargeLongTime converts
                                // them.
                                calendar.setTimeInMillis(Utils.strChargeLongTime(needUploadBean.get(sn).getYear() + "-" + needUploadBean.get(sn).getMonth() + "-" + needUploadBean.get(sn).getDay()));
                                sn++;
                                getHistory(calendar);
                            }else {
                                Log.e("123123", "血压上传结束:" + needUploadBean.toString());
                                getBloodOxygenHistory();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void uploadHeartRate() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("deviceCode", currentDevice.getBroadCastCode());
        List<Map<String, Object>> createHeartRates = new LinkedList<>();
        // Same layout as the blood pressure upload, with one value per reading; readings of 0 or
        // below are left out.
        String uploadTime = (watchHeartRateBean.getYear() + "-" + watchHeartRateBean.getMonth() + "-" + watchHeartRateBean.getDay());
        for (int i = 0; i < watchHeartRateBean.getHeart_rate_list().size(); i++) {
            if (watchHeartRateBean.getHeart_rate_list().get(i).getHeart_rate() > 0) {
                Map<String, Object> heart = new LinkedHashMap<>();
                heart.put("detectionTime", uploadTime + " " + watchHeartRateBean.getHeart_rate_list().get(i).getHour() + ":" + watchHeartRateBean.getHeart_rate_list().get(i).getMinute());
                heart.put("value", watchHeartRateBean.getHeart_rate_list().get(i).getHeart_rate());
                // Same integer-division index as in uploadPressure, so the interval must not be 0
                // here either.
                heart.put("indexValue", i / watchHeartRateBean.getInterval());
                createHeartRates.add(heart);
            }
        }
        params.put("uploadTime", uploadTime);
        params.put("createHeartRates", createHeartRates);
        BMApplication.getAPIService().saveBloodPressure(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                        // Same chain step as in uploadPressure: error number 0 requests the date
                        // at sn, or ends this type once sn reaches the list size.
                        if (bmResponsesBase.getErrorNumber() == 0) {
                            Log.e("123123", needUploadBean.toString() + "====" + sn);
                            if (sn < needUploadBean.size()) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(Utils.strChargeLongTime(needUploadBean.get(sn).getYear() + "-" + needUploadBean.get(sn).getMonth() + "-" + needUploadBean.get(sn).getDay()));
                                sn++;
                                getHistory(calendar);
                            }else {
                                Log.e("123123", "心率上传结束:" + needUploadBean.toString());
                                // After the last heart-rate date the chain moves on to blood
                                // pressure.
                                getBloodPressureHistory();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void uploadBloodOxygen() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("deviceCode", currentDevice.getBroadCastCode());
        List<Map<String, Object>> createBloodOxygens = new LinkedList<>();
        // Same layout again, keeping only readings above 0. After the last date the chain moves on
        // to steps and sleep.
        String uploadTime = (watchBloodOxygenBean.getYear() + "-" + watchBloodOxygenBean.getMonth() + "-" + watchBloodOxygenBean.getDay());
        for (int i = 0; i < watchBloodOxygenBean.getBlood_oxygen_list().size(); i++) {
            if (watchBloodOxygenBean.getBlood_oxygen_list().get(i).getBlood_oxygen() > 0) {
                Map<String, Object> heart = new LinkedHashMap<>();
                heart.put("detectionTime", uploadTime + " " + watchBloodOxygenBean.getBlood_oxygen_list().get(i).getHour() + ":" + watchBloodOxygenBean.getBlood_oxygen_list().get(i).getMinute());
                heart.put("value", watchBloodOxygenBean.getBlood_oxygen_list().get(i).getBlood_oxygen());
                heart.put("indexValue", i / watchBloodOxygenBean.getInterval());
                createBloodOxygens.add(heart);
            }
        }
        params.put("uploadTime", uploadTime);
        params.put("createBloodOxygens", createBloodOxygens);
        BMApplication.getAPIService().saveBloodPressure(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                        if (bmResponsesBase.getErrorNumber() == 0) {
                            if (sn < needUploadBean.size()) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(Utils.strChargeLongTime(needUploadBean.get(sn).getYear() + "-" + needUploadBean.get(sn).getMonth() + "-" + needUploadBean.get(sn).getDay()));
                                sn++;
                                getHistory(calendar);
                            }else {
                                Log.e("123123", "血氧上传结束:" + needUploadBean.toString());
                                getStepHistory();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void uploadSleep() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("deviceCode", currentDevice.getBroadCastCode());
        List<Map<String, Object>> createWalks = new LinkedList<>();
        // Puts two lists for one day into the body: step entries with steps above 0, and every
        // sleep entry.
        String uploadTime = (sleepBean.getYear() + "-" + sleepBean.getMonth() + "-" + sleepBean.getDay());
        for (int i = 0; i < sleepBean.getStep_list().size(); i++) {
            if (sleepBean.getStep_list().get(i).getSteps() > 0) {
                Map<String, Object> heart = new LinkedHashMap<>();
                heart.put("detectionTime", uploadTime + " " + sleepBean.getStep_list().get(i).getHour() + ":" + sleepBean.getStep_list().get(i).getMinute());
                heart.put("step", sleepBean.getStep_list().get(i).getSteps());
                heart.put("distance", sleepBean.getStep_list().get(i).getDistance());
                heart.put("calorie", sleepBean.getStep_list().get(i).getCalorie());
                createWalks.add(heart);
            }
        }
        // Sleep is sent as a one-element list holding the day, the record's interval and all of
        // its detail entries.
        List<Map<String, Object>> createSleeps = new LinkedList<>();
        Map<String, Object> createSleep = new LinkedHashMap<>();
        List<Map<String, Object>> createSleepDetails = new LinkedList<>();
        // There is no filter here, so each sleep entry is sent whatever its status.
        for (int i = 0; i < sleepBean.getSleep_list().size(); i++) {
            Map<String, Object> heart = new LinkedHashMap<>();
            heart.put("detectionTime", uploadTime + " " + sleepBean.getSleep_list().get(i).getHour() + ":" + sleepBean.getSleep_list().get(i).getMinute());
            heart.put("type", sleepBean.getSleep_list().get(i).getSleep_status());
            createSleepDetails.add(heart);
        }
        createSleep.put("sleepDate", uploadTime);
        createSleep.put("interval", sleepBean.getInterval());
        createSleep.put("createSleepDetails", createSleepDetails);
        createSleeps.add(createSleep);

        params.put("uploadTime", uploadTime);
        params.put("createWalks", createWalks);
        params.put("createSleeps", createSleeps);
        // Last stage of the chain. Once every step date has uploaded, the success branch below
        // tells listeners the chain is done.
        BMApplication.getAPIService().saveBloodPressure(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                        if (bmResponsesBase.getErrorNumber() == 0) {
                            if (sn < needUploadBean.size()) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(Utils.strChargeLongTime(needUploadBean.get(sn).getYear() + "-" + needUploadBean.get(sn).getMonth() + "-" + needUploadBean.get(sn).getDay()));
                                sn++;
                                getHistory(calendar);
                            }else {
                                // Posts watchJsonBean. This is normally the StepHistory reply that
                                // started this upload, unless another notification was parsed in
                                // the meantime.
                                EventBus.getDefault().post(watchJsonBean);
                                Log.e("123123", "最后一步=======睡眠、步数上传结束:" + needUploadBean.toString());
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
     * 获取心率历史记录
     */
    public void getHeartRateHistory() {
        // Starts the history chain: sets the type to heart rate and asks the watch which dates
        // hold heart-rate data. The ValidHistoryDates reply carries the chain on in
        // onCharacteristicChanged. It needs an established connection, since starmaxSend and
        // bleWriteUUId come from it.
        historyType = HistoryType.HeartRate;
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.WATCH_SERVICE_UUID),
                bleWriteUUId,
                starmaxSend.getValidHistoryDates(HistoryType.HeartRate),
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "获取心率历史数据发送成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "获取心率历史数据发送失败" + exception.getDescription());
                    }
                });
    }

    /**
     * 获取血压历史日期
     */
    public void getBloodPressureHistory() {
        // Sets the type before writing, so the ValidHistoryDates reply and the per-date requests
        // use blood pressure. It is also called at the end of the heart-rate uploads.
        historyType = HistoryType.BloodPressure;
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.WATCH_SERVICE_UUID),
                bleWriteUUId,
                starmaxSend.getValidHistoryDates(HistoryType.BloodPressure),
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "获取血压历史日期发送成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "获取血压历史日期发送失败" + exception.getDescription());
                    }
                });
    }

    /**
     * 获取计步睡眠历史
     */
    public void getStepHistory() {
        // Step and sleep stage, reached at the end of the blood oxygen uploads. Its
        // ValidHistoryDates reply leads to uploadSleep for each date.
        historyType = HistoryType.Step;
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.WATCH_SERVICE_UUID),
                bleWriteUUId,
                starmaxSend.getValidHistoryDates(HistoryType.Step),
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "获取计步睡眠历史日期发送成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "获取计步睡眠历史日期发送失败" + exception.getDescription());
                    }
                });
    }

    /**
     * 获取血氧历史
     */
    public void getBloodOxygenHistory() {
        // Blood oxygen stage, reached at the end of the blood pressure uploads. Like the others,
        // it sets historyType before asking for dates.
        historyType = HistoryType.BloodOxygen;
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.WATCH_SERVICE_UUID),
                bleWriteUUId,
                starmaxSend.getValidHistoryDates(HistoryType.BloodOxygen),
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "获取血氧历史日期发送成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "获取血氧历史日期发送失败" + exception.getDescription());
                    }
                });
    }

    /**
     * 记录有效历史日期，并从第一个日期开始获取历史数据
     */
    private void getLastUploadTime() {
        // Clearing the list and resetting sn first drops anything left from an earlier type, so
        // both describe the latest ValidHistoryDates reply.
        needUploadBean.clear();
        sn = 0;
        needUploadBean.addAll(dateBean.getValid_history_dates());
        if (needUploadBean.size() > 0) {
            // The first date is zero-padded and given a 23:59:59 time part, so month 3 and day 7
            // give the form year-03-07-23:59:59.
            String uploadTime = needUploadBean.get(0).getYear() + "-"
                    + (needUploadBean.get(0).getMonth() < 10 ? "0" : "") + needUploadBean.get(0).getMonth() + "-"
                    + (needUploadBean.get(0).getDay() < 10 ? "0" : "") + needUploadBean.get(0).getDay() + "-"
                    + "23:59:59";
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Utils.strChargeLongTime(uploadTime));
            // sn becomes 1 before the request, so the upload callback for this first date carries
            // on from index 1.
            sn++;
            getHistory(calendar);
        }
    }

    /**
     * 向手环设置时间
     */
    public void setWatchTime() {
        // Sends the clock setting that starmaxSend.setTime builds. It is called once notifications
        // are on, and only the write result is logged.
        BleManager.getInstance().write(
                currentDevice.getBleDevice(),
                String.valueOf(Constants.WATCH_SERVICE_UUID),
                bleWriteUUId,
                starmaxSend.setTime(),
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "同步时间成功");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "同步时间成功失败" + exception.getDescription());
                    }
                });
    }
}
