/*
 * Finds nearby fitness devices over Bluetooth, matches each one to a server-supplied catalogue of
 * supported devices, and lists the matches so the user can connect or bind one. Start-up loads the
 * catalogue into allSupportDevice, then checks that Bluetooth is on, requests permissions and runs
 * two scans in parallel: a BleManager scan that matches advertisements by name and scan-record
 * bytes, and an AILink broadcast scan for scales. Every match is copied into a fresh DataDTO,
 * appended to scanResultList, which the adapter also displays, and deduplicated through
 * scanDeviceCode, searchMac or mAddress. After a connection the device is registered with the
 * server, and isAutoFinish decides whether the screen then closes.
 */
package com.evbero.showme.android.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.aicare.modulelibrary.module.BroadcastScale.BroadcastScaleDeviceData;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.ScanResultAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.EventBean;
import com.evbero.showme.android.model.event.PPlusOTABean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.MyDeviceBean;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMWatchBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.SpreadView;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.pingwang.bluetoothlib.AILinkBleManager;
import com.pingwang.bluetoothlib.AILinkSDK;
import com.pingwang.bluetoothlib.bean.BleValueBean;
import com.pingwang.bluetoothlib.config.BleConfig;
import com.pingwang.bluetoothlib.listener.OnBleBroadcastDataListener;
import com.pingwang.bluetoothlib.utils.BleStrUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加设备
 */
public class AddDeviceNewActivity extends BaseActivity implements BroadcastScaleDeviceData.onNotifyData, OnBleBroadcastDataListener {
    @BindView(R.id.id_listview_device)
    RecyclerView deviceList;
    @BindView(R.id.img_device_icon)
    ImageView imgDeviceIcon;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.scan_loading)
    SpreadView loadingView;
    @BindView(R.id.rl_no_ble)
    RelativeLayout rlNoBle;
    private ScanResultAdapter scanResultAdapter;
    /**
     * Shared with scanResultAdapter. Every scan path appends a new DataDTO here and then calls
     * setData and notifyDataSetChanged, so adapter positions index this list.
     */
    private List<SupportDeviceBean.DataDTO> scanResultList = new LinkedList<>();
    /**
     * Catalogue entries keyed by the lower-cased deviceFlag. Scan matches look up "s5",
     * "bodyfatscale" or a 16-character slice of the scan-record hex here. If two entries share a
     * flag, the later one wins.
     */
    private Map<String, SupportDeviceBean.DataDTO> allSupportDevice = new LinkedHashMap<>();
    /**
     * Full catalogue response, kept so getDeviceByMac can match a server-returned id against every
     * entry, not only one entry per flag.
     */
    private SupportDeviceBean supportDeviceBean;
    /**
     * Hash codes, as strings, of the Android devices already listed from the BleManager scan, so
     * repeated advertisements do not add duplicate rows.
     */
    private List<String> scanDeviceCode = new LinkedList<>();
    /**
     * MACs of PPlusOTA devices already sent to getDeviceByMac. Each MAC is looked up on the server
     * only on its first sighting.
     */
    private List<String> searchMac = new LinkedList<>();
    @BindView(R.id.ll_have_ble)
    LinearLayout llHaveBle;
    /**
     * While true, a scan that finishes with results starts another one. It is cleared when the
     * user starts a connection and in stopScan, and set again by onResume and onEvent.
     */
    boolean isAutoRun = true;
    /**
     * Read from the launching Intent. When true, a successful bind posts an empty-string event and
     * closes this screen.
     */
    private boolean isAutoFinish;

    @Override
    protected int createLayout() {
        return R.layout.activity_add_device_new;
    }

    @OnClick({R.id.img_back, R.id.tv_go_jump, R.id.tv_refresh})
    public void click(View view) {
        // tv_refresh restores the loading view and rescans but leaves the dedup lists intact, so
        // devices already listed are not added again.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_go_jump:
                startActivity(new Intent(this, MainNActivity.class));
                break;
            case R.id.tv_refresh:
                loadingView.setVisibility(View.VISIBLE);
                rlNoBle.setVisibility(View.GONE);
                scan();
                break;
        }
    }


    @Override
    protected void initView() {
        // A missing extra defaults to false, so a bind then keeps the user on this screen.
        isAutoFinish = getIntent().getBooleanExtra("isAutoFinish", false);
        haveEvent = false;
        scanResultAdapter = new ScanResultAdapter(this, scanResultList, new ScanResultAdapter.ItemClick() {
            @Override
            public void bindWeight(int position) {
                // Binds the tapped row through the server-side conflict check in checkWeight,
                // using the row's catalogue id and broadcast code, without a Bluetooth connection.
                checkWeight(scanResultList.get(position).getId(), scanResultList.get(position).getBroadCastCode());
            }

            @Override
            public void startConnect(BleDevice bleDevice, int position) {
                showAlterDialog();
                // The scan is stopped before connecting, and isAutoRun is cleared so
                // onScanFinished does not restart it while the connection is in progress.
                if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                    BleManager.getInstance().cancelScan();
                }
                isAutoRun = false;
                // PPlusOTA rows are handed to BMBlueUtils as the current device, with version "0",
                // before an OTA connection starts. Otherwise a name containing "LPM" goes to
                // BMBlueUtils and every other name goes to BMWatchBlueUtils.
                if (scanResultList.get(position).isPPlusOTA()) {
                    scanResultAdapter.getData().get(position).setCurrentDeviceVersion("0");
                    BMBlueUtils.getInstance().setCurrentDevice(scanResultAdapter.getData().get(position));
                    BMBlueUtils.getInstance().startConnectPPlusOTA(bleDevice);
                } else {
                    if (scanResultList.get(position).getName().contains("LPM")) {
                        BMBlueUtils.getInstance().startConnect(bleDevice);
                    } else {
                        BMWatchBlueUtils.getInstance().startConnect(bleDevice);
                    }
                }
            }

            @Override
            public void goStartMotion() {
                // Chooses the home tab from the connected device's category: 1 gives "0", 9 gives
                // "1", 2 gives "2" and 4 gives "3". Any other category, or no current device,
                // leaves the stored homePageIndex unchanged.
                if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                    if (BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 1) {
                        SpUtil.putString("homePageIndex", "0");
                    }
                    if (BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 2) {
                        SpUtil.putString("homePageIndex", "2");
                    }
                    if (BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 9) {
                        SpUtil.putString("homePageIndex", "1");
                    }
                    if (BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 4) {
                        SpUtil.putString("homePageIndex", "3");
                    }

                }
                Intent intent = new Intent(AddDeviceNewActivity.this, MainNActivity.class);
                startActivity(intent);
            }
        });
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        deviceList.setAdapter(scanResultAdapter);
        // The catalogue request chains into the Bluetooth check and the scan, so scanning only
        // starts after the catalogue response arrives.
        getSupportDeviceList();
        savePhoneInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen re-arms the automatic rescan that startConnect turned off.
        isAutoRun = true;
        // When the current device is a PPlusOTA one, checkDeviceVersion runs instead of just
        // refreshing the list.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().isPPlusOTA()) {
            checkDeviceVersion();
        } else {
            scanResultAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PPlusOTABean event) {
        isAutoRun = true;
        searchMac.clear();
        scanDeviceCode.clear();
        scanResultList.clear();
        getNet();
        getSupportDeviceList();
    }

    @Override
    protected void disReView() {
        super.disReView();
        // On disconnect, both Bluetooth helpers are torn down so the list shows no device as
        // connected.
        connectFalseResetView();
    }

    @Override
    protected void connectTrue(SupportDeviceBean.DataDTO event) {
        super.connectTrue(event);
        if (!event.getName().contains("LPM") && !event.getName().contains("PPlusOTA")) {
            BMWatchBlueUtils.getInstance().getHeartRateHistory();
        }
        if (!event.getName().contains("PPlusOTA")) {
            saveDevice(event);
        }
        getNet();
        scanResultAdapter.notifyDataSetChanged();
        savePhoneInfo();
    }

    /**
     * Reports app version, OS version, model, carrier, language and storage sizes to the server.
     * The "imei" key carries Settings.Secure.ANDROID_ID, not a hardware IMEI. Both the result and
     * any error are ignored.
     */
    private void savePhoneInfo() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("appCurrentVer", AppUtils.getVersionName(AddDeviceNewActivity.this));
        map.put("currentOS", 1);
        map.put("verStage", 2);
        map.put("imei", Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        map.put("mobileModel", Build.MODEL);
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("mobileISP", Utils.getNetWorkOperatorName(this));
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("brand", Build.BRAND);
        map.put("useLanguage", Locale.getDefault().getLanguage());
        map.put("memory", Utils.getTotalInternalMemorySize());
        map.put("useMemory", Utils.getAvailableInternalMemorySize());
        apiService.saveDeviceInfo(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BMResponsesBase data) {
                    }
                });
    }


    /**
     * Asks the server about the broadcast code first. Error 1001 posts an EventBean with type 1
     * and the server message instead of binding; any other result continues to bindWeight.
     */
    private void checkWeight(String deviceId, String deviceCode) {
        apiService.checkOtherDevice(deviceCode).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase data) {
                if (data.getErrorNumber() == 1001) {
                    EventBus.getDefault().post(new EventBean(1, data.getErrorMessage()));
                } else {
                    bindWeight(deviceId, deviceCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Same success rule as saveDevice: 0 and 1002 both count as bound. Other codes only show the
     * server message, and no Bluetooth connection is reset here.
     */
    private void bindWeight(String deviceId, String deviceCode) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("deviceId", deviceId);
        map.put("deviceCode", deviceCode);
        apiService.createOtherDevice(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase data) {
                if (data.getErrorNumber() == 0 || data.getErrorNumber() == 1002) {
                    if (isAutoFinish) {
                        EventBus.getDefault().post("");
                        finish();
                    }
                } else {
                    Toaster.show(data.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Each helper's current device has notifications stopped on its own service UUID, is
     * disconnected and then cleared. BMBlueUtils also gets setFirst0101(true). Either part is
     * skipped when that helper has no current device.
     */
    private void connectFalseResetView() {
        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
            BleManager.getInstance().stopNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(Constants.SERVICE_UUID), BMBlueUtils.getInstance().getCurrentDevice().getNotifyUUID());
            BleManager.getInstance().disconnect(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
            BMBlueUtils.getInstance().setCurrentDevice(null);
            BMBlueUtils.getInstance().setFirst0101(true);
        }
        if (BMWatchBlueUtils.getInstance().getCurrentDevice() != null) {
            BleManager.getInstance().stopNotify(BMWatchBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(Constants.WATCH_SERVICE_UUID), BMWatchBlueUtils.getInstance().getBleNotifyUUId());
            BleManager.getInstance().disconnect(BMWatchBlueUtils.getInstance().getCurrentDevice().getBleDevice());
            BMWatchBlueUtils.getInstance().setCurrentDevice(null);
        }
        scanResultAdapter.notifyDataSetChanged();
    }

    /**
     * Devices flagged "S5" are registered by catalogue id and broadcast code only. Every other
     * device also sends its MAC and isSyncWXIOT, which is 1 when wxiotAppProductId is above 0 and
     * 0 otherwise.
     */
    private void saveDevice(SupportDeviceBean.DataDTO dataDTO) {
        Map<String, Object> map = new LinkedHashMap<>();
        Observable<BMResponsesBase> observable;
        if (dataDTO.getDeviceFlag().equals("S5")) {
            map.put("deviceId", dataDTO.getId());
            map.put("deviceCode", dataDTO.getBroadCastCode());
            observable = apiService.createOtherDevice(Utils.chargeQueryMap(map));
        } else {
            map.put("deviceId", dataDTO.getId());
            map.put("deviceMac", dataDTO.getBleDevice().getMac());
            map.put("deviceCode", dataDTO.getBroadCastCode());
            map.put("isSyncWXIOT", dataDTO.getWxiotAppProductId() > 0 ? 1 : 0);
            observable = apiService.createDeviceCode(Utils.chargeQueryMap(map));
        }
        observable.compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase data) {
                // Codes 0 and 1002 are both handled as success. Any other code drops the Bluetooth
                // connection through connectFalseResetView so the device is not left connected but
                // unregistered.
                if (data.getErrorNumber() == 0 || data.getErrorNumber() == 1002) {
                    if (isAutoFinish) {
                        EventBus.getDefault().post("");
                        finish();
                    }
                } else {
                    connectFalseResetView();
                    Toaster.show(data.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 获取设备列表
     * 检查权限 --> 扫描权限
     */
    private void getSupportDeviceList() {
        // Keys are stored lower-cased to match the lower-case literals and hex slices used in
        // onScanning and onBleBroadcastData.
        apiService.getSupportDevice().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<SupportDeviceBean>() {

            @Override
            public void onNext(SupportDeviceBean data) {
                if (data.getErrorNumber() == 0) {
                    supportDeviceBean = data;
                    for (int i = 0; i < supportDeviceBean.getData().size(); i++) {
                        allSupportDevice.put(supportDeviceBean.getData().get(i).getDeviceFlag().toLowerCase(), supportDeviceBean.getData().get(i));
                    }
                }
                // Runs after any response, even a non-zero error number. With an empty map, only
                // PPlusOTA lookups can still produce rows. A network error goes to onError and
                // never starts the scan.
                checkPermissions();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void scan() {
        // 定位权限
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        // Android 12 及以上还需要蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_ADVERTISE");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        // 申请权限
        XXPermissions.with(AddDeviceNewActivity.this).permission(permissions).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant returns without scanning, so every listed permission is needed,
                // including the three Bluetooth ones on Android 12 and above.
                if (!all) {
                    return;
                }
                // The AILink scan only starts inside onInitSuccess, once this activity is
                // registered as both the broadcast-data and notify listener. On failure nothing
                // but a log line happens.
                AILinkSDK.getInstance().init(AddDeviceNewActivity.this);
                AILinkBleManager.getInstance().init(AddDeviceNewActivity.this, new AILinkBleManager.onInitListener() {
                    @Override
                    public void onInitSuccess() {
                        Log.e("123123", "onInitSuccess");
                        mDevice = BroadcastScaleDeviceData.getInstance();
                        mDevice.setOnNotifyData(AddDeviceNewActivity.this);
                        AILinkBleManager.getInstance().setOnBleBroadcastDataListener(AddDeviceNewActivity.this);
                        AILinkBleManager.getInstance().startScan(0, BleConfig.UUID_SERVER_BROADCAST_AILINK);
                    }

                    @Override
                    public void onInitFailure() {
                        Log.e("123123", "onInitFailure");
                    }
                });
                // The BleManager scan starts right away and runs alongside the AILink scan.
                BleManager.getInstance().scan(new BleScanCallback() {
                    @Override
                    public void onScanFinished(List<BleDevice> scanResultList) {
                        // No rows at the end of a scan shows the no-device layout. Otherwise,
                        // while isAutoRun holds, scan() runs again, which re-requests permissions
                        // and re-initialises AILink each round.
                        if (scanResultAdapter.getData().size() == 0) {
                            // The views are only touched when all three bound views are non-null.
                            if (rlNoBle == null || deviceList == null || loadingView == null) {
                                return;
                            }
                            rlNoBle.setVisibility(View.VISIBLE);
                            deviceList.setVisibility(View.GONE);
                            loadingView.setVisibility(View.GONE);
                        } else {
                            if (isAutoRun) {
                                scan();
                            }
                        }
                    }

                    @Override
                    public void onScanStarted(boolean success) {
                        Log.e("123123", "XXXXX" + success);
                    }

                    @Override
                    public void onScanning(BleDevice bleDevice) {
                        // The whole scan record as hex, two characters per byte, so characters 24
                        // to 39 are bytes 12 to 19 and characters 40 to 55 are bytes 20 to 27.
                        String hex = HexUtils.bytes2HexStr(bleDevice.getScanRecord());
                        if (bleDevice.getName() != null && (bleDevice.getName().startsWith("PPlusOTA") || bleDevice.getName().contains("LPM") || bleDevice.getName().contains("S5"))) {
                            // Only the first sighting of a PPlusOTA MAC goes to the server lookup.
                            // Later sightings fall through to the hex-slice lookup below, like LPM
                            // devices.
                            if (bleDevice.getName().startsWith("PPlusOTA") && !searchMac.contains(bleDevice.getMac())) {
                                searchMac.add(bleDevice.getMac());
                                getDeviceByMac(bleDevice.getMac(), bleDevice);
                                return;
                            }
                            SupportDeviceBean.DataDTO supportDevice;
                            if (bleDevice.getName().contains("S5")) {
                                // S5 devices are matched by name alone. Other devices are matched
                                // by a 16-character slice of the scan-record hex, which must equal
                                // a lower-cased catalogue deviceFlag.
                                supportDevice = allSupportDevice.get("s5");
                            } else {
                                supportDevice = allSupportDevice.get(hex.substring(24, 40));
                            }
                            if (supportDevice == null) {
                                return;
                            }
                            // Checked only after a catalogue match is found, so advertisements
                            // that match nothing are never recorded here.
                            if (scanDeviceCode.contains(bleDevice.getDevice().hashCode() + "")) {
                                return;
                            }
                            scanDeviceCode.add(bleDevice.getDevice().hashCode() + "");
                            loadingView.setVisibility(View.GONE);

                            deviceList.setVisibility(View.VISIBLE);
                            // A new DTO is built rather than reusing the catalogue entry, so the
                            // Bluetooth device, display name and broadcast code set per scan
                            // result never change the shared catalogue objects in
                            // allSupportDevice.
                            SupportDeviceBean.DataDTO dataDTO = new SupportDeviceBean.DataDTO();
                            dataDTO.setId(supportDevice.getId());
                            dataDTO.setName(supportDevice.getName() + "-" + bleDevice.getName());

                            dataDTO.setDeviceCategoryId(supportDevice.getDeviceCategoryId());
                            dataDTO.setDeviceCategoryName(supportDevice.getDeviceCategoryName());
                            dataDTO.setThumbnailRelativePath(supportDevice.getThumbnailRelativePath());
                            dataDTO.setStyleFlag(supportDevice.getStyleFlag());
                            dataDTO.setServiceUUID(supportDevice.getServiceUUID());
                            dataDTO.setUuid(supportDevice.getUuid());
                            dataDTO.setReadUUID(supportDevice.getReadUUID());
                            dataDTO.setWriteUUID(supportDevice.getWriteUUID());
                            dataDTO.setNotifyUUID(supportDevice.getNotifyUUID());
                            dataDTO.setWxiotAppProductId(supportDevice.getWxiotAppProductId());
                            dataDTO.setLastVersionNo(supportDevice.getLastVersionNo());
                            dataDTO.setBindMaxNum(supportDevice.getBindMaxNum());
                            dataDTO.setDeviceFlag(supportDevice.getDeviceFlag());
                            dataDTO.setOtaType(supportDevice.getOtaType());
                            dataDTO.setBleDevice(bleDevice);
                            // LPM devices take their broadcast code from bytes 20 to 27 of the
                            // scan record. Other devices derive it from the MAC.
                            if (bleDevice.getName().contains("LPM")) {
                                dataDTO.setBroadCastCode(hex.substring(40, 56));
                            } else {
                                // MAC 去掉冒号后补 0 到 16 位作为广播码
                                String mac = bleDevice.getMac().replace(":", "");
                                // For example "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", which is
                                // 12 characters, then "AABBCCDDEEFF0000".
                                while (mac.length() < 16) {
                                    mac = mac + "0";
                                }
                                dataDTO.setBroadCastCode(mac);
                            }
                            dataDTO.setBleDeviceHashCode(bleDevice.getDevice().hashCode() + "");
                            dataDTO.setShineScreenSizeWidth(supportDevice.getShineScreenSizeWidth());
                            dataDTO.setShineScreenSizeHeight(supportDevice.getShineScreenSizeHeight());
                            if (supportDevice.getDeviceSportsCategories() != null) {
                                List<SupportDeviceBean.DataDTO.DeviceSportsCategoriesDTO> deviceSportsCategories = new LinkedList<>();
                                // Copies the category references into a new list, so adding or
                                // removing items on this DTO's list leaves the catalogue entry's
                                // list unchanged. The category objects themselves are still
                                // shared.
                                for (int i = 0; i < supportDevice.getDeviceSportsCategories().size(); i++) {
                                    deviceSportsCategories.add(supportDevice.getDeviceSportsCategories().get(i));
                                }
                                dataDTO.setDeviceSportsCategories(deviceSportsCategories);
                            }
                            scanResultList.add(dataDTO);
                            scanResultAdapter.setData(scanResultList);
                            scanResultAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    private String mOldData = "";

    @Override
    public void onData(byte[] bytes, byte[] scanRecord, int broadcastType) {
        String data;
        if (null != scanRecord) {
            data = BleStrUtils.byte2HexStr(scanRecord);
        } else {
            data = "";
        }
        if (mOldData.equals(data)) {
            return;
        }
        mOldData = data;
    }

    private BroadcastScaleDeviceData mDevice;

    @Override
    public void onBleBroadcastData(BleValueBean bleValueBean, byte[] bytes) {
        // Each MAC is handled once. The MAC is recorded before the catalogue check, so a broadcast
        // seen while "bodyfatscale" is missing from the catalogue is not retried later.
        if (mAddress.contains(bleValueBean.getMac())) {
            return;
        }
        if (!bleValueBean.isBroadcastModule()) {
            return;
        }
        mAddress.add(bleValueBean.getMac());
        // The device list is shown before the catalogue lookup, even if the lookup then finds
        // nothing and no row is added.
        loadingView.setVisibility(View.GONE);
        deviceList.setVisibility(View.VISIBLE);
        SupportDeviceBean.DataDTO supportDevice = allSupportDevice.get("BODYFATSCALE".toLowerCase());
        if (supportDevice == null) {
            return;
        }
        SupportDeviceBean.DataDTO dataDTO = new SupportDeviceBean.DataDTO();
        dataDTO.setId(supportDevice.getId());
        dataDTO.setName(supportDevice.getName() + "-" + bleValueBean.getName());

        dataDTO.setDeviceCategoryId(supportDevice.getDeviceCategoryId());
        dataDTO.setDeviceCategoryName(supportDevice.getDeviceCategoryName());
        dataDTO.setThumbnailRelativePath(supportDevice.getThumbnailRelativePath());
        dataDTO.setStyleFlag(supportDevice.getStyleFlag());
        dataDTO.setServiceUUID(supportDevice.getServiceUUID());
        dataDTO.setUuid(supportDevice.getUuid());
        dataDTO.setReadUUID(supportDevice.getReadUUID());
        dataDTO.setWriteUUID(supportDevice.getWriteUUID());
        dataDTO.setNotifyUUID(supportDevice.getNotifyUUID());
        dataDTO.setWxiotAppProductId(supportDevice.getWxiotAppProductId());
        dataDTO.setLastVersionNo(supportDevice.getLastVersionNo());
        dataDTO.setBindMaxNum(supportDevice.getBindMaxNum());
        dataDTO.setDeviceFlag(supportDevice.getDeviceFlag());
        dataDTO.setOtaType(supportDevice.getOtaType());
        // Same padding as in onScanning: the colon-free MAC is right-padded with "0" to 16
        // characters. No Bluetooth device or hash code is set on this row.
        String mac = bleValueBean.getMac().replace(":", "");
        while (mac.length() < 16) {
            mac = mac + "0";
        }
        dataDTO.setBroadCastCode(mac);
        scanResultList.add(dataDTO);
        scanResultAdapter.setData(scanResultList);
        scanResultAdapter.notifyDataSetChanged();
    }

    private List<String> mAddress = new LinkedList<>();

    private void getDeviceByMac(String mac, BleDevice bleDevice) {
        Map<String, Object> map = new LinkedHashMap<>();
        // The MAC goes through Utils.getMacMinus1 before being sent.
        map.put("deviceMAC", Utils.getMacMinus1(mac));
        apiService.getDeviceByMac(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {

            @Override
            public void onNext(BMResponsesBase data) {
                // The response data is compared with each catalogue id. Every matching entry adds
                // a row flagged PPlusOTA, and an error or an unloaded catalogue adds nothing.
                if (data.getErrorNumber() == 0 && supportDeviceBean != null) {
                    for (int i = 0; i < supportDeviceBean.getData().size(); i++) {
                        if (supportDeviceBean.getData().get(i).getId().equals(data.getData())) {
                            SupportDeviceBean.DataDTO dataDTO = supportDeviceBean.getData().get(i);
                            // Records the hash code so later advertisements from this device that
                            // reach the hex-slice path are dropped as duplicates.
                            scanDeviceCode.add(bleDevice.getDevice().hashCode() + "");
                            loadingView.setVisibility(View.GONE);
                            deviceList.setVisibility(View.VISIBLE);
                            SupportDeviceBean.DataDTO newData = new SupportDeviceBean.DataDTO();
                            newData.setId(dataDTO.getId());
                            newData.setName(dataDTO.getName() + "-" + bleDevice.getName());
                            newData.setDeviceCategoryId(dataDTO.getDeviceCategoryId());
                            newData.setDeviceCategoryName(dataDTO.getDeviceCategoryName());
                            newData.setThumbnailRelativePath(dataDTO.getThumbnailRelativePath());
                            newData.setStyleFlag(dataDTO.getStyleFlag());
                            newData.setServiceUUID(dataDTO.getServiceUUID());
                            newData.setUuid(dataDTO.getUuid());
                            newData.setReadUUID(dataDTO.getReadUUID());
                            newData.setWriteUUID(dataDTO.getWriteUUID());
                            newData.setNotifyUUID(dataDTO.getNotifyUUID());
                            newData.setWxiotAppProductId(dataDTO.getWxiotAppProductId());
                            newData.setLastVersionNo(dataDTO.getLastVersionNo());
                            newData.setBindMaxNum(dataDTO.getBindMaxNum());
                            newData.setDeviceFlag(dataDTO.getDeviceFlag());
                            newData.setOtaType(dataDTO.getOtaType());
                            newData.setBleDevice(bleDevice);
                            // This flag sends the row through startConnectPPlusOTA in startConnect
                            // and makes onResume call checkDeviceVersion.
                            newData.setPPlusOTA(true);
                            newData.setBleDeviceHashCode(bleDevice.getDevice().hashCode() + "");
                            newData.setShineScreenSizeWidth(dataDTO.getShineScreenSizeWidth());
                            newData.setShineScreenSizeHeight(dataDTO.getShineScreenSizeHeight());
                            scanResultList.add(newData);
                            scanResultAdapter.setData(scanResultList);
                            scanResultAdapter.notifyDataSetChanged();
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
     * 检查蓝牙是否开启，开启后开始扫描
     */
    private void checkPermissions() {
        // Despite its name, this method checks only that Bluetooth is on. If it is off, the user
        // is sent to system Bluetooth settings and no scan starts. The runtime permissions are
        // requested later in scan().
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Toaster.show("请打开手机蓝牙。");    //没有开启蓝牙功能。
            Intent enableBtIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(enableBtIntent);
        } else {
            scan();
        }
    }

    private void getNet() {
        // Uses a plain Retrofit callback, not the Rx helper. Only BMBlueUtils' current device gets
        // a nickname: the one whose broadcast code equals a listed device code. Failures are
        // ignored.
        apiService.getDeviceListForMemberN().enqueue(new Callback<MyDeviceBean>() {
            @Override
            public void onResponse(Call<MyDeviceBean> call, Response<MyDeviceBean> response) {
                if (response.body() != null && response.body().getErrorNumber() == 0) {
                    // If several listed devices share the code, the last one's name is kept.
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                            if (response.body().getData().get(i).getDeviceCode().equals(BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode())) {
                                BMBlueUtils.getInstance().getCurrentDevice().setMyName(response.body().getData().get(i).getDeviceName());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MyDeviceBean> call, Throwable t) {
            }
        });
    }

    /**
     * Sends a device id and MAC to the server's MAC update. The response is not used.
     */
    private void updateMac(String deviceId, String mac) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", deviceId);
        map.put("deviceMAC", mac);
        apiService.updateMac(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase data) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The AILink scan and listener are released here, and stopScan handles the BleManager scan
        // and clears the lists. EventBus is unregistered only if this activity was registered.
        AILinkBleManager.getInstance().stopScan();
        AILinkBleManager.getInstance().setOnBleBroadcastDataListener(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        stopScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed so its dialog check also applies to the hardware
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the base class's alertDialog is showing, as it is during a
        // connection started by startConnect.
        if (!alertDialog.isShowing()) {
            exit();
        }
    }

    private void exit() {
        finish();
    }

    private void stopScan() {
        // Clearing isAutoRun as well as cancelling the scan keeps a late onScanFinished from
        // starting a new one. The catalogue map and lists are emptied too, so later matches fail
        // until the catalogue is reloaded.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        isAutoRun = false;
        allSupportDevice.clear();
        scanDeviceCode.clear();
        scanResultList.clear();
    }
}
