/*
 * Shows the user's bound devices as loaded from the server, scans over Bluetooth LE to find which
 * of them are in range, and lets the user connect, unbind, link or unlink WeChat sport, or open
 * the home screen. getNet fills userDevice, the one list the adapter renders, and then starts
 * searchDevice. Each scan result that matches an entry marks it connectable and stores its
 * BleDevice, after which the list is redrawn. Scans time out after ten seconds and restart while
 * isAutoRun is true. onResume sets that flag; onPause, stopScan, connect and the add-device button
 * clear it. BaseActivity's connect, disconnect and dialog hooks update the same list and restart
 * the scan.
 */
package com.evbero.showme.android.device;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.MyDeviceListAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.SyncWeiXinSportModel;
import com.evbero.showme.android.model.event.PPlusOTABean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.BMResponsesSyncWeiXinSport;
import com.evbero.showme.android.net.MyDeviceBean;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMBroadcastUtils;
import com.evbero.showme.android.util.blue.BMWatchBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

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
 * Uses apiService, the connect and disconnect hooks, the update dialog and a dialog field from
 * BaseActivity. The alertDialog field declared below hides the base class field of the same name,
 * so the two are separate objects.
 */
public class MyDeviceActivity extends BaseActivity {

    /**
     * Guide image, shown while the user has fewer than three bound devices and hidden from three
     * on.
     */
    @BindView(R.id.img_guide)
    ImageView imgGuide;
    /**
     * One launcher serves both the Bluetooth settings screen and the add-device screen, so
     * returning from either runs the same callback: a Bluetooth check followed by a list reload.
     */
    private ActivityResultLauncher<Intent> myLauncher;
    private MyDeviceListAdapter myDeviceListAdapter;
    @BindView(R.id.id_listview_device)
    RecyclerView listView;
    private AlertDialog alertDialog;
    /**
     * The adapter keeps this same list object, so getNet, the scan callback, unbinding and the
     * disconnect hooks all change it in place and then only notify the adapter.
     */
    private List<MyDeviceBean.DataDTO> userDevice = new ArrayList<>();
    /**
     * When true, a successful connection closes this screen in connectTrue. It is read from the
     * launching intent and passed on to the add-device screen.
     */
    private boolean isAutoFinish = true;

    @Override
    protected int createLayout() {
        return R.layout.activity_my_device;
    }

    @Override
    protected void initView() {
        super.initView();
        // Cancels any scan already running so that the scan rule below can be set. The broadcast
        // helper's auto mode is turned off first.
        haveEvent = false;
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BMBroadcastUtils.getInstance().setAuto(false);
            BleManager.getInstance().cancelScan();
        }
        // With a ten second timeout, each scan ends and calls onScanFinished, which is where the
        // repeating scan loop restarts.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(10000)              // 扫描超时时间
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        // finish() does not leave the lambda, so getNet still runs after the toast even when
        // Bluetooth is off.
        myLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        Toaster.show("请打开手机蓝牙后使用此功能。");
                        finish();
                    }
                    getNet();
                });

        isAutoFinish = getIntent().getBooleanExtra("isAutoFinish", true);
        myDeviceListAdapter = new MyDeviceListAdapter(MyDeviceActivity.this, userDevice, new MyDeviceListAdapter.DeviceClick() {
            @Override
            public void unBindWx(String wxIMSDKId, int position) {
                unBindWX(wxIMSDKId);
            }

            @Override
            public void bindWX(Integer id, int position) {
                bindWx(id);
            }

            @Override
            public void unBind(Integer id, int position) {
                // Confirms an unbind. On confirm, any active WeChat link is dropped first.
                // unBindWX also finishes this activity. Next, a matching live Bluetooth link is
                // reset, and then the server unbind is sent.
                alertDialog = new AlertDialog.Builder(MyDeviceActivity.this)
                        .setTitle("确定解绑该设备？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A WeChat IoT status of 1 is the only case that triggers
                                        // the mini-program unbind.
                                        if (userDevice.get(position).getWechatIot() != null && userDevice.get(position).getWechatIot().getStatus() == 1) {
                                            unBindWX(userDevice.get(position).getWechatIot().getWxiLinkIMSDKId());
                                        }
                                        // Watches flagged "S5" are tracked by BMWatchBlueUtils and
                                        // all other devices by BMBlueUtils, so only the helper
                                        // that matches the flag is checked against this entry's
                                        // device code.
                                        if (userDevice.get(position).getDeviceInfo().getDeviceFlag().equals("S5")) {
                                            if (BMWatchBlueUtils.getInstance().getCurrentDevice() != null && BMWatchBlueUtils.getInstance().getCurrentDevice().getBroadCastCode().equals(userDevice.get(position).getDeviceCode())) {
                                                bleResetWatch();
                                            }
                                        } else {
                                            if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode().equals(userDevice.get(position).getDeviceCode())) {
                                                bleReset();
                                            }
                                        }
                                        com.evbero.showme.android.model.UnBindModel unBindModel = new com.evbero.showme.android.model.UnBindModel();
                                        unBindModel.setId(id);
                                        apiService.unBind(unBindModel).compose(RxUtils.rxObserableSchedulerHelper())
                                                .subscribe(new DefaultObserver<BMResponsesBase>() {
                                                    @Override
                                                    public void onNext(BMResponsesBase bmResponsesBase) {
                                                        // A null or zero error number counts as success. Any
                                                        // other value leaves the list as it was.
                                                        if (bmResponsesBase.getErrorNumber() == null || bmResponsesBase.getErrorNumber() == 0) {
                                                            // position was captured when the dialog was built,
                                                            // so the entry removed is whichever one sits at that
                                                            // index when the response arrives.
                                                            userDevice.remove(position);
                                                            if (userDevice.size() >= 3) {
                                                                imgGuide.setVisibility(View.GONE);
                                                            } else {
                                                                imgGuide.setVisibility(View.VISIBLE);
                                                            }
                                                            myDeviceListAdapter.notifyDataSetChanged();
                                                            // When the "isAuto" preference is on, stored history
                                                            // entries for devices no longer bound are pruned.
                                                            if (SpUtil.getBoolean("isAuto", false)) {
                                                                updateHistory();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                    }
                                                });
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Refers to this class's alertDialog, the unbind
                                        // confirmation dialog, not the base class field.
                                        alertDialog.dismiss();
                                    }
                                }).create();// 创建
                alertDialog.show();// 显示
            }


            @SuppressLint("MissingPermission")
            @Override
            public void connect(int position) {
                // Clearing the flag stops the scan loop from restarting once the current scan
                // ends, so scanning does not run during the connection attempt.
                isAutoRun = false;
                showAlterDialog();
                // Copies the list entry into the device model that the Bluetooth helpers keep as
                // their current device. The entry must already hold a BleDevice from a scan or
                // from getNet, because its hash code is taken below.
                SupportDeviceBean.DataDTO data = new SupportDeviceBean.DataDTO();
                data.setMyListId(userDevice.get(position).getId());
                data.setId(userDevice.get(position).getDeviceInfo().getId());
                data.setName(userDevice.get(position).getDeviceInfo().getName());
                data.setDeviceCategoryId(userDevice.get(position).getDeviceInfo().getDeviceCategoryId());
                data.setDeviceCategoryName(userDevice.get(position).getDeviceInfo().getDeviceCategoryName());
                data.setThumbnailRelativePath(userDevice.get(position).getDeviceInfo().getThumbnailRelativePath());
                data.setStyleFlag(userDevice.get(position).getDeviceInfo().getStyleFlag());
                data.setServiceUUID(userDevice.get(position).getDeviceInfo().getServiceUUID());
                data.setUuid(userDevice.get(position).getDeviceInfo().getUuid());
                data.setReadUUID(userDevice.get(position).getDeviceInfo().getReadUUID());
                data.setWriteUUID(userDevice.get(position).getDeviceInfo().getWriteUUID());
                data.setNotifyUUID(userDevice.get(position).getDeviceInfo().getNotifyUUID());
                data.setBluetoothName(userDevice.get(position).getDeviceInfo().getBluetoothName());
                data.setWxiotAppProductId(userDevice.get(position).getDeviceInfo().getWxiotAppProductId());
                data.setLastVersionNo(userDevice.get(position).getDeviceInfo().getLastVersionNo());
                data.setBindMaxNum(userDevice.get(position).getDeviceInfo().getBindMaxNum());
                data.setDeviceFlag(userDevice.get(position).getDeviceInfo().getDeviceFlag());
                data.setOtaType(userDevice.get(position).getDeviceInfo().getOtaType());
                data.setBroadCastCode(userDevice.get(position).getDeviceCode());
                data.setShineScreenSizeHeight(userDevice.get(position).getShineScreenSizeHeight());
                data.setShineScreenSizeWidth(userDevice.get(position).getShineScreenSizeWidth());
                data.setBleDevice(userDevice.get(position).getBleDevice());
                data.setBleDeviceHashCode(userDevice.get(position).getBleDevice().hashCode() + "");
                data.setMyName(userDevice.get(position).getDeviceName());
                data.setDeviceMac(userDevice.get(position).getDeviceMAC());
                data.setPPlusOTA(userDevice.get(position).isPPlusOTA());
                // A device found advertising as PPlusOTA is connected for a firmware update. Its
                // version is set to "0", and no reset is done beforehand.
                if (userDevice.get(position).isPPlusOTA()) {
                    data.setCurrentDeviceVersion("0");
                    BMBlueUtils.getInstance().setCurrentDevice(data);
                    BMBlueUtils.getInstance().startConnectPPlusOTA(userDevice.get(position).getBleDevice());
                } else if (userDevice.get(position).getDeviceInfo().getDeviceFlag().equals("S5")) {
                    bleResetWatch();
                    BMWatchBlueUtils.getInstance().setCurrentDevice(data);
                    BMWatchBlueUtils.getInstance().startConnect(userDevice.get(position).getBleDevice());
                } else {
                    bleReset();
                    BMBlueUtils.getInstance().setCurrentDevice(data);
                    BMBlueUtils.getInstance().startConnect(userDevice.get(position).getBleDevice());
                }
            }

            @SuppressLint("MissingPermission")
            @Override
            public void goHome() {
                // Chooses the home page tab from the connected device's category: 1 gives "0", 9
                // gives "1", 2 gives "2" and 4 gives "3". With no current device, or any other
                // category, the stored index is left unchanged.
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
                // MainNActivity is started on top of this screen, which stays open.
                Intent intent = new Intent(MyDeviceActivity.this, MainNActivity.class);
                startActivity(intent);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(myDeviceListAdapter);
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Toaster.show("请打开手机蓝牙。");
            Intent enabler = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            myLauncher.launch(enabler);
        }

        getNet();
    }

    @OnClick({R.id.img_back, R.id.tv_add_device})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_add_device:
                // A running scan loop is stopped before leaving for the add-device screen. The
                // launcher callback reloads the list when that screen returns.
                if (isAutoRun) {
                    isAutoRun = false;
                    stopScan();
                }
                Intent intent = new Intent(this, AddDeviceNewActivity.class);
                intent.putExtra("isAutoFinish", isAutoFinish);
                myLauncher.launch(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Scan loop switch. While true, onScanFinished starts a new scan. It is set in onResume and
     * cleared by onPause, stopScan, connect and the add-device button.
     */
    boolean isAutoRun = true;

    @Override
    protected void onResume() {
        super.onResume();
        isAutoRun = true;
        // A new scan is requested only when none is already running, which avoids starting a
        // second one.
        if (BleManager.getInstance().getScanSate() != BleScanState.STATE_SCANNING) {
            checkPermissions();
        }
        // With a PPlusOTA device connected, the base class checks its version. Otherwise only the
        // list is redrawn.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().isPPlusOTA()) {
            checkDeviceVersion();
        } else {
            myDeviceListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A PPlusOTABean event reloads the whole list from the server on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PPlusOTABean pPlusOTABean) {
        getNet();
    }


    @Override
    protected void disMissDisDialog() {
        super.disMissDisDialog();
        myDeviceListAdapter.setmData(userDevice);
        searchDevice();
    }

    @Override
    protected void disReView() {
        super.disReView();
        // 将当前设备标记为不可连接
        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
            for (int x = 0; x < userDevice.size(); x++) {
                if (userDevice.get(x).getDeviceCode().equals(BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode())) {
                    userDevice.get(x).setCanConnect(false);
                    userDevice.get(x).setBleDevice(null);
                }
            }
            myDeviceListAdapter.setmData(userDevice);
        }
        myDeviceListAdapter.notifyDataSetChanged();
        searchDevice();
    }

    @Override
    public void showDisConnected() {
        super.showDisConnected();
        // 将当前设备标记为不可连接
        if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
            for (int x = 0; x < userDevice.size(); x++) {
                if (userDevice.get(x).getDeviceCode().equals(BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode())) {
                    userDevice.get(x).setCanConnect(false);
                    userDevice.get(x).setBleDevice(null);
                }
            }
            myDeviceListAdapter.setmData(userDevice);
        }
        myDeviceListAdapter.notifyDataSetChanged();
        searchDevice();
    }

    @Override
    protected void connectTrue(SupportDeviceBean.DataDTO dto) {
        super.connectTrue(dto);
        savePhoneInfo();
        //用来绑定蓝牙的mac
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && TextUtils.isEmpty(BMBlueUtils.getInstance().getCurrentDevice().getDeviceMac())) {
            // The MAC can only be sent when the model came from this list, because getMyListId is
            // set in connect.
            if (dto.getMyListId() != null) {
                updateMac(dto.getMyListId() + "", dto.getBleDevice().getMac());
            }
        }

        myDeviceListAdapter.notifyDataSetChanged();
        // The watch helper is asked for heart rate history unless the device name contains "LPM".
        if (!dto.getName().contains("LPM")) {
            BMWatchBlueUtils.getInstance().getHeartRateHistory();
        }
        // An open update dialog keeps the screen alive so that the update can go on.
        if (deviceUpdateDialog != null && deviceUpdateDialog.isShowing()) {
            return;
        }
        if (isAutoFinish) {
            finish();
        }
    }

    /**
     * Reports app and phone details to the server each time a connection succeeds. The
     * LinkedHashMap keeps keys in insertion order before Utils.chargeQueryMap converts them, and
     * the response and any error are ignored.
     */
    private void savePhoneInfo() {
        Map<String, Object> map = new LinkedHashMap<>();
        //APP当前版本号
        map.put("appCurrentVer", AppUtils.getVersionName(this));
        map.put("currentOS", 1);
        map.put("verStage", 2);
        // The value sent under "imei" is Settings.Secure.ANDROID_ID, not a hardware identifier.
        map.put("imei", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        //手机型号
        map.put("mobileModel", android.os.Build.MODEL);

        //操作系统
        map.put("osVersion", android.os.Build.VERSION.RELEASE);

        //手机运营商
        map.put("mobileISP", Utils.getNetWorkOperatorName(MyDeviceActivity.this));

        //手机厂商
        map.put("manufacturer", android.os.Build.MANUFACTURER);

        //手机品牌
        map.put("brand", android.os.Build.BRAND);

        //手机的使用语言
        map.put("useLanguage", Locale.getDefault().getLanguage());

        //手机内存大小
        map.put("memory", Utils.getTotalInternalMemorySize());
        //可用大小
        map.put("useMemory", Utils.getAvailableInternalMemorySize());
        apiService.saveDeviceInfo(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {

                    }
                });
    }

    /**
     * Stores the scanned BLE MAC against the server's list entry id. A successful body is ignored,
     * and errors go to DefaultObserver's handler.
     */
    private void updateMac(String id, String mac) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", id);
        map.put("deviceMAC", mac);
        apiService.updateMac(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {

                    }
                });
    }


    /**
     * Requests location permissions, plus Bluetooth scan, advertise and connect on Android 12 (API
     * 31) and above, and scans only when every one is granted. Partial grants return without
     * scanning.
     */
    private void searchDevice() {
        List<String> permission = new ArrayList<>();
        permission.add(Permission.ACCESS_COARSE_LOCATION);
        permission.add(Permission.ACCESS_FINE_LOCATION);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            permission.add(Permission.BLUETOOTH_SCAN);
            permission.add(Permission.BLUETOOTH_ADVERTISE);
            permission.add(Permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this)
                .permission(permission)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        BleManager.getInstance().scan(new BleScanCallback() {
                            @Override
                            public void onScanStarted(boolean success) {

                            }

                            @Override
                            public void onScanning(BleDevice result) {
                                // Only names that start with "PPlusOTA" or contain "LPM" or "S5"
                                // are matched. Unnamed results are skipped.
                                if (result.getName() != null && (result.getName().startsWith("PPlusOTA") || result.getName().contains("LPM") ||result.getName().contains("S5"))) {
                                    byte[] scanRecord = result.getScanRecord();

                                    Log.e("123123", result.getMac() + "===" + result.getName() + "==" + HexUtils.bytes2HexStr(scanRecord));
                                    if (myDeviceListAdapter != null) {
                                        // Every stored entry is tested against this one result. A
                                        // result can mark several entries when their codes match.
                                        for (int x = 0; x < userDevice.size(); x++) {

                                            // The PPlusOTA match runs only when the entry has a
                                            // stored MAC. A PPlusOTA result checked against an
                                            // entry without one falls through to the S5 or
                                            // scan-record test.
                                            if (result.getName().startsWith("PPlusOTA") && !TextUtils.isEmpty(userDevice.get(x).getDeviceMAC())) {

                                                if (result.getMac().equals(Utils.getMacAdd1(userDevice.get(x).getDeviceMAC()))) {
                                                    userDevice.get(x).setPPlusOTA(true);
                                                    userDevice.get(x).setCanConnect(true);
                                                    userDevice.get(x).setBleDevice(result);
                                                }
                                            } else if(result.getName().contains("S5")){
                                                // 手表的设备码为去掉冒号并补0到16位的MAC
                                                String mac = result.getMac().replace(":","");
                                                // Example: "AA:BB:CC:DD:EE:FF" becomes
                                                // "AABBCCDDEEFF" (12 characters) and then
                                                // "AABBCCDDEEFF0000" after four zeros are appended.
                                                while (mac.length() < 16) {
                                                    mac = mac + "0";
                                                }
                                                if (mac.equals(userDevice.get(x).getDeviceCode())) {
                                                    userDevice.get(x).setCanConnect(true);
                                                    userDevice.get(x).setBleDevice(result);
                                                }
                                            } else {
                                                // Other devices match when the hex text of the raw
                                                // advertisement contains the stored device code
                                                // anywhere within it.
                                                if (HexUtils.bytes2HexStr(scanRecord).contains(userDevice.get(x).getDeviceCode())) {
                                                    userDevice.get(x).setCanConnect(true);
                                                    userDevice.get(x).setBleDevice(result);
                                                }
                                            }

                                        }
                                        myDeviceListAdapter.setmData(userDevice);
                                        myDeviceListAdapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void onScanFinished(List<BleDevice> scanResultList) {
                                // Each ten second scan ends here and starts another while
                                // isAutoRun holds, which makes the scan repeat until the flag is
                                // cleared.
                                if (isAutoRun) {
                                    searchDevice();
                                }

                            }
                        });
                    }
                });
    }

    private void getNet() {
        // The list is emptied before the request, so it stays empty if the call fails, because
        // onFailure does nothing.
        userDevice.clear();
        apiService.getDeviceListForMemberN().enqueue(new Callback<MyDeviceBean>() {
            @Override
            public void onResponse(Call<MyDeviceBean> call, Response<MyDeviceBean> response) {
                // A body of null is ignored, and an error message of null throws in toString().
                if (response.body() == null) {
                    return;
                }
                if (response.body().getErrorNumber() != null && response.body().getErrorNumber() != 0) {
                    Toaster.show(response.body().getErrorMessage().toString());
                } else {
                    for (int x = 0; x < response.body().getData().size(); x++) {
                        // The device BMBlueUtils is already connected to will not necessarily
                        // advertise, so its entry is marked connectable straight away and given
                        // the helper's BleDevice.
                        if (BMBlueUtils.getInstance().getCurrentDevice() != null && response.body().getData().get(x).getDeviceCode().equals(BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode())) {
                            response.body().getData().get(x).setCanConnect(true);
                            response.body().getData().get(x).setBleDevice(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
                        }
                    }
                    userDevice.addAll(response.body().getData());
                    if (imgGuide != null) {
                        // For example, two devices show the guide image and three hide it. The
                        // null check covers a response that arrives after the views are gone.
                        if (userDevice.size() >= 3) {
                            imgGuide.setVisibility(View.GONE);
                        } else {
                            imgGuide.setVisibility(View.VISIBLE);
                        }
                    }

                    myDeviceListAdapter.notifyDataSetChanged();
                    // Scanning starts only after a successful load, so every scan result has
                    // entries to match against.
                    checkPermissions();
                }
            }

            @Override
            public void onFailure(Call<MyDeviceBean> call, Throwable t) {

            }
        });
    }

    /**
     * 更新历史设备
     */
    private void updateHistory() {
        // Keeps only the stored history devices whose broadcast code equals some bound device's
        // code, then writes the list back as JSON. An empty preference yields an empty list, which
        // is saved as "[]".
        List<SupportDeviceBean.DataDTO> historyDevice;
        String historyDevice1 = SpUtil.getString("historyDevice", "");
        if (TextUtils.isEmpty(historyDevice1)) {
            historyDevice = new LinkedList<>();
        } else {
            historyDevice = Utils.getResultList(historyDevice1, SupportDeviceBean.DataDTO.class);
        }
        for (int y = 0; y < historyDevice.size(); y++) {
            boolean have = false;
            for (int x = 0; x < userDevice.size(); x++) {
                if (historyDevice.get(y).getBroadCastCode().equals(userDevice.get(x).getDeviceCode())) {
                    have = true;
                }
            }
            if (!have) {
                historyDevice.remove(y);
                // Stepping back after a removal keeps the element that just moved down from being
                // skipped. With history [A, B, C] and only A and C bound, B is removed at index 1
                // and C is then checked at index 1.
                y--;
            }
        }
        SpUtil.putString("historyDevice", new Gson().toJson(historyDevice));
    }

    @SuppressLint("MissingPermission")
    private void bindWx(int id) {
        SyncWeiXinSportModel syncWeiXinSportModel = new SyncWeiXinSportModel();
        syncWeiXinSportModel.setId(id);
        apiService.syncWeiXinSport(syncWeiXinSportModel).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesSyncWeiXinSport>() {
                    @Override
                    public void onNext(BMResponsesSyncWeiXinSport bmResponsesSyncWeiXinSport) {
                        if (bmResponsesSyncWeiXinSport.getErrorNumber() == null || bmResponsesSyncWeiXinSport.getErrorNumber() == 0) {
                            //微信绑定
                            String ticket = bmResponsesSyncWeiXinSport.getData().getWxiLinkDeviceTicket();
                            weixinRun(MyDeviceActivity.this, ticket);
                            finish();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 根据imsdkId解绑
     */
    private void unBindWX(String wxIMSDKId) {
        // The debug or release app id is chosen by Utils.isDebug().
        IWXAPI api = WXAPIFactory.createWXAPI(this, Utils.isDebug() ? "WX_APP_ID_DEBUG" : "WX_APP_ID_RELEASE");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "WX_MINI_PROGRAM_ID";
        StringBuilder builder = new StringBuilder();
        // The single id is wrapped as a one-element JSON string array, so "abc" gives
        // sdkIdList=["abc"].
        builder.append("[\"").append(wxIMSDKId).append("\"]");
        req.path = "pages/delete-devices/delete-devices?sdkIdList=" + builder;
        req.miniprogramType = 0;
        api.sendReq(req);
        // Finishing here also closes the screen in the middle of the unbind dialog's handler,
        // while the server unbind that follows is still sent.
        finish();
    }


    /**
     * 打开微信小程序
     */
    public void weixinRun(Context context, String ticket) {
        // Opens the mini program's discover page with the device ticket. Unlike unBindWX, it
        // leaves finishing to the caller.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Utils.isDebug() ? "WX_APP_ID_DEBUG" : "WX_APP_ID_RELEASE");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "WX_MINI_PROGRAM_ID";
        req.path = "pages/discover-new/discover-new?ticket=" + ticket;
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    @SuppressLint("MissingPermission")
    private void stopScan() {
        // Cancelling only while a scan is running keeps repeated calls harmless. Clearing the flag
        // stops onScanFinished from starting another scan.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        isAutoRun = false;
    }

    /**
     * Only delegates to searchDevice, which requests the permissions itself before scanning.
     */
    private void checkPermissions() {
        searchDevice();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning stops while the screen is not visible, and onResume restarts it.
        isAutoRun = false;
        stopScan();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScan();
        // Unregisters from EventBus only when registered, so that no PPlusOTABean events reach a
        // destroyed screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed. All other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        // Reads BaseActivity's dialog, not the unbind dialog declared here. While that dialog is
        // showing, back does nothing, and otherwise the screen closes.
        if (!super.alertDialog.isShowing()) {
            exit();
        }
    }


    /**
     * Closes the screen and nothing else.
     */
    private void exit() {
        finish();
    }
}
