/*
 * Shows a watch health dashboard and also listens for broadcast weight readings from a scale.
 * onResume rebuilds the card grid from the "watchDef" preference and fetches summary stats, which
 * fill the step, distance and calorie views and feed the adapter; pull-to-refresh asks a connected
 * watch for heart-rate history or fetches again. For the scale path, startWeight must run first so
 * mDevice exists, and getNet must have filled userDevice before onBleBroadcastData accepts a scale
 * by its padded MAC. The scale's readings then come back through getWeightData, which uploads them
 * once measurement is complete. saveMap is shared by these steps: the broadcast match stores
 * deviceCode, and the weight callback adds uploadTime and weightRelateds before saveWeight sends
 * the whole map.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.aicare.algorithmutil.BodyFatData;
import cn.net.aicare.modulelibrary.module.BroadcastScale.BroadcastScaleDeviceData;
import cn.net.aicare.modulelibrary.module.utils.AicareBleConfig;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.WatchCardAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.WatchCardIndexBean;
import com.evbero.showme.android.model.WatchHealthBean;
import com.evbero.showme.android.model.WeightSaveBean;
import com.evbero.showme.android.model.event.WatchEventJsonBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.MyDeviceBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMWatchBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.pingwang.bluetoothlib.AILinkBleManager;
import com.pingwang.bluetoothlib.AILinkSDK;
import com.pingwang.bluetoothlib.bean.BleValueBean;
import com.pingwang.bluetoothlib.config.BleConfig;
import com.pingwang.bluetoothlib.listener.OnBleBroadcastDataListener;
import com.pingwang.bluetoothlib.utils.BleDensityUtil;
import com.pingwang.bluetoothlib.utils.BleStrUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both the scale module's weight callback and the raw broadcast listener, so one
 * instance receives packets and the decoded readings they produce.
 */
public class WatchHomeActivity extends BaseActivity implements BroadcastScaleDeviceData.onNotifyData, OnBleBroadcastDataListener {
    /**
     * Cards shown in the grid, in stored order; the adapter is built over this same list, so
     * onResume clears and refills it in place rather than replacing it.
     */
    private List<WatchCardIndexBean> cardList = new LinkedList<>();
    @BindView(R.id.rv_card_list)
    RecyclerView rvCardList;
    /**
     * MAC of the first broadcast-module device seen; while empty, the next broadcast packet may
     * claim it, after which only packets from this address are forwarded.
     */
    private String mAddress = "";
    private WatchCardAdapter watchCardAdapter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_avg_step)
    TextView tvAvgStep;
    @BindView(R.id.tv_all_distance)
    TextView tvAllDistance;
    @BindView(R.id.tv_all_calorie)
    TextView tvAllCalorie;
    @BindView(R.id.tv_current_day_step)
    TextView tvCurrentStep;
    @BindView(R.id.tv_current_day_distance)
    TextView tvCurrentDistance;
    @BindView(R.id.tv_current_calorie)
    TextView tvCurrentCalorie;
    /**
     * Last successful health response, kept so the distance and step detail screens can be given
     * totals; null until getData succeeds.
     */
    private WatchHealthBean siteBeanInfo;
    /**
     * Request body built up across callbacks: deviceCode from the broadcast match, then uploadTime
     * and weightRelateds when a measurement completes.
     */
    private Map<String, Object> saveMap = new LinkedHashMap<>();
    /**
     * Set only by getUserInfo; when null, uploaded weights carry no body-fat fields.
     */
    private BMResponsesCurrentMember.DataDTO userInfoData;
    /**
     * Member devices from getNet; broadcast packets are accepted only for a MAC matching one of
     * these device codes.
     */
    private List<MyDeviceBean.DataDTO> userDevice = new ArrayList<>();


    @Override
    protected void initView() {
        super.initView();
        // Clicks route by the card key, not its position: four keys open their detail screens with
        // a title extra, and any other key, such as "weight", opens WeightActivity.
        watchCardAdapter = new WatchCardAdapter(this, cardList, new WatchCardAdapter.ItemClick() {
            @Override
            public void itemClick(int position) {
                Intent intent;
                if (cardList.get(position).getKey().equals("headRate")) {
                    intent = new Intent(WatchHomeActivity.this, WatchRateDetailActivity.class);
                    intent.putExtra("title", "心率");
                } else if (cardList.get(position).getKey().equals("bloodPressure")) {
                    intent = new Intent(WatchHomeActivity.this, WatchPressureDetailActivity.class);
                    intent.putExtra("title", "血压");
                } else if (cardList.get(position).getKey().equals("sleep")) {
                    intent = new Intent(WatchHomeActivity.this, WatchSleepDetailActivity.class);
                    intent.putExtra("title", "睡眠");
                } else if (cardList.get(position).getKey().equals("bloodOxyGen")) {
                    intent = new Intent(WatchHomeActivity.this, WatchOxygenDetailActivity.class);
                    intent.putExtra("title", "血氧");
                } else {

                    intent = new Intent(WatchHomeActivity.this, WeightActivity.class);
                }
                startActivity(intent);
            }
        });
        // Two-column grid with scrolling turned off in both directions, so the list lays out all
        // cards at once inside the outer refresh layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvCardList.setLayoutManager(gridLayoutManager);
        rvCardList.setAdapter(watchCardAdapter);
        if (BMWatchBlueUtils.getInstance().getCurrentDevice() != null) {
            BleManager.getInstance().isConnected(BMWatchBlueUtils.getInstance().getCurrentDevice().getBleDevice());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // When the watch from BMWatchBlueUtils is present and connected, refresh asks it for
        // heart-rate history instead of calling the server here.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (BMWatchBlueUtils.getInstance().getCurrentDevice() != null && BleManager.getInstance().isConnected(BMWatchBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                    BMWatchBlueUtils.getInstance().getHeartRateHistory();
                } else {
                    getData();
                }
            }
        });
    }

    /**
     * Loads the health summary; on a zero error number it stores the bean, refreshes every card
     * through the adapter and fills the six summary views, otherwise it shows the server message.
     */
    private void getData() {


        apiService.getHealthData().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<WatchHealthBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(WatchHealthBean watchHealthBean) {
                if (watchHealthBean.getErrorNumber() == 0) {
                    siteBeanInfo = watchHealthBean;
                    watchCardAdapter.setWatchHealthBean(watchHealthBean);
                    watchCardAdapter.notifyDataSetChanged();
                    String value;
                    // Total steps: zero goes through Utils.chargeNumber; above 10000 it is shown
                    // in units of ten thousand with two decimals and a "W" suffix, so 12345
                    // becomes "1.23W"; 1 to 10000 is shown as the plain integer.
                    if (watchHealthBean.getData().getSumAllStep() == 0) {
                        value = Utils.chargeNumber(watchHealthBean.getData().getSumAllStep(), 1);
                    } else {
                        if (watchHealthBean.getData().getSumAllStep() > 10000) {
                            DecimalFormat df=new DecimalFormat("0.00");
                            String b=df.format(watchHealthBean.getData().getSumAllStep() / 10000.0);
                            value = b + "W";
                        } else {
                            value = watchHealthBean.getData().getSumAllStep() + "";
                        }
                    }
                    tvCount.setText(value);
                    tvAvgStep.setText(Utils.chargeNumber(watchHealthBean.getData().getAvgDayStep(), 1));
                    // Distances use 10000 and calories 1000 as the second chargeNumber argument;
                    // the today values add "km" and "kcal" suffixes.
                    tvAllDistance.setText(Utils.chargeNumber(watchHealthBean.getData().getSumAllDistance(), 10000));
                    tvAllCalorie.setText(Utils.chargeNumber(watchHealthBean.getData().getSumAllCalorie(), 1000));
                    tvCurrentStep.setText(Utils.chargeNumber(watchHealthBean.getData().getTodayStep(), 1) + "步");
                    tvCurrentDistance.setText(Utils.chargeNumber(watchHealthBean.getData().getTodayDistance(), 10000) + "km");
                    tvCurrentCalorie.setText(Utils.chargeNumber(watchHealthBean.getData().getTodayCalorie(), 1000) + "kcal");

                    // Only a success response ends the pull-to-refresh animation here; an error
                    // number or a failed request leaves it to the other handlers.
                    smartRefreshLayout.finishRefresh();
                } else {
                    Toaster.show(watchHealthBean.getErrorMessage());
                }
            }
        });
    }

    /**
     * Fetches the current member and keeps its data for body-fat calculation; the dialog is
     * dismissed for any response that reaches onNext.
     */
    private void getUserInfo() {
        apiService.getCurrentMember().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BMResponsesCurrentMember responsesCurrentMember) {
                        disMissDialog("");
                        if (responsesCurrentMember.getErrorNumber() == 0) {
                            userInfoData = responsesCurrentMember.getData();

                        }
                    }
                });
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_watch_home;
    }

    /**
     * Runs on every return to this screen, so changes saved by EditWatchCardActivity are picked up
     * and the stats are fetched again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cardList.clear();
        String watchDef = SpUtil.getString("watchDef", "");
        Gson gson = new Gson();
        // With no saved layout, all five cards are shown in a fixed order and that default list is
        // saved as JSON so later visits take the else branch.
        if (TextUtils.isEmpty(watchDef)) {
            List<WatchCardIndexBean> watchCardList = new LinkedList<>();
            watchCardList.add(new WatchCardIndexBean(1, true, "headRate"));
            watchCardList.add(new WatchCardIndexBean(2, true, "bloodPressure"));
            watchCardList.add(new WatchCardIndexBean(3, true, "sleep"));
            watchCardList.add(new WatchCardIndexBean(4, true, "bloodOxyGen"));
            watchCardList.add(new WatchCardIndexBean(5, true, "weight"));
            cardList.addAll(watchCardList);
            SpUtil.putString("watchDef", gson.toJson(watchCardList));
        } else {
            Type type = new TypeToken<List<WatchCardIndexBean>>() {
            }.getType();
            // Only entries with status true are shown, in stored order; a disabled card stays in
            // the saved list but not in the grid.
            List<WatchCardIndexBean> watchCardIndexBeans = gson.fromJson(watchDef, type);
            boolean isAddSleep = true;
            boolean isAddWeight = true;
            for (int i = 0; i < watchCardIndexBeans.size(); i++) {
                if (watchCardIndexBeans.get(i).isStatus()) {
                    cardList.add(watchCardIndexBeans.get(i));
                }
                // These flags record whether the stored list mentions a key at all, whatever its
                // status, so a disabled "sleep" entry is not added back.
                if (watchCardIndexBeans.get(i).getKey().equals("sleep")) {
                    isAddSleep = false;
                }
                if (watchCardIndexBeans.get(i).getKey().equals("weight")) {
                    isAddWeight = false;
                }
            }
            if (isAddWeight) {
                watchCardIndexBeans.add(new WatchCardIndexBean(5, true, "weight"));
            }
            // A stored list with no "sleep" entry gets the sleep card appended at the end of the
            // grid.
            if (isAddSleep) {
                cardList.add(new WatchCardIndexBean(3, true, "sleep"));
            }
        }
        getData();
    }

    /**
     * Detail screens get their figures as string extras taken from siteBeanInfo, or "- -" for each
     * figure when no response has arrived yet.
     */
    @OnClick({R.id.img_back, R.id.ll_current_day_distance, R.id.ll_current_day_step, R.id.ll_edit_card})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_current_day_distance:
                Intent intent = new Intent(WatchHomeActivity.this, WatchDistanceActivity.class);
                intent.putExtra("title", "距离");
                if (siteBeanInfo == null) {
                    intent.putExtra("sumAllDistance", "- -");
                    intent.putExtra("avgDayDistance", "- -");
                    intent.putExtra("maxDayDistance", "- -");
                } else {
                    // For distance, a zero figure is sent as a null extra, while the step branch
                    // below sends "- -" for zero.
                    intent.putExtra("sumAllDistance", siteBeanInfo.getData().getSumAllDistance() == 0 ? null : siteBeanInfo.getData().getSumAllDistance() + "");
                    intent.putExtra("avgDayDistance", siteBeanInfo.getData().getAvgDayDistance() == 0 ? null : siteBeanInfo.getData().getAvgDayDistance() + "");
                    intent.putExtra("maxDayDistance", siteBeanInfo.getData().getMaxDayDistance() == 0 ? null : siteBeanInfo.getData().getMaxDayDistance() + "");
                }
                startActivity(intent);
                break;
            case R.id.ll_current_day_step:
                Intent intent1 = new Intent(WatchHomeActivity.this, WatchStepActivity.class);

                intent1.putExtra("title", "步数");
                if (siteBeanInfo == null) {
                    intent1.putExtra("sumAllStep", "- -");
                    intent1.putExtra("avgDayStep", "- -");
                    intent1.putExtra("maxDayStep", "- -");
                } else {
                    intent1.putExtra("sumAllStep", siteBeanInfo.getData().getSumAllStep() == 0 ? "- -" : siteBeanInfo.getData().getSumAllStep() + "");
                    intent1.putExtra("avgDayStep", siteBeanInfo.getData().getAvgDayStep() == 0 ? "- -" : siteBeanInfo.getData().getAvgDayStep() + "");
                    intent1.putExtra("maxDayStep", siteBeanInfo.getData().getMaxDayStep() == 0 ? "- -" : siteBeanInfo.getData().getMaxDayStep() + "");
                }
                startActivity(intent1);
                break;
            case R.id.ll_edit_card:
                startActivity(new Intent(WatchHomeActivity.this, EditWatchCardActivity.class));
                break;
        }
    }

    /**
     * Any WatchEventJsonBean posted on the event bus causes a fresh summary fetch on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WatchEventJsonBean watchEventJsonBean) {
        getData();
    }

    /**
     * Raw broadcast callback: keeps the hex of shexValue and returns early when it matches the
     * previous packet, so repeats of the same payload are skipped.
     */
    @Override
    public void onData(byte[] data, byte[] shexValue, int rssi) {
        String mValue = "";
        if (shexValue != null) {
            mValue = BleStrUtils.byte2HexStr(shexValue);
        }
        if (mOldData.equals(mValue)) {
            return;
        }
        mOldData = mValue;
    }
    private String mOldData = "";

    /**
     * Builds a readable status text from one decoded reading; units, temperature unit and state
     * are mapped to labels, and unknown states show their hex code.
     */
    @Override
    public void getWeightData(int weightState, int celsiusOrFahrenheit, int unit, int decimal, int stateNumber, int weightSymbol, int weight, int impedance, int heartRate, int tempSymbol, int temp) {
        String unitStr = "kg";
        // Unit codes outside 1 to 6 keep the default "kg" label.
        switch (unit) {
            case 1:
                //斤
                unitStr = "斤";
                break;
            case 2:
                //磅
                unitStr = "lb:oz";
                break;
            case 3:
                //英两
                unitStr = "oz";
                break;
            case 4:
                unitStr = "st:lb";
                break;
            case 5:
                //克
                unitStr = "g";
                break;
            case 6:
                unitStr = "LB";
                break;
            default:
                break;
        }
        String temUnit = "℃";
        // Temperature unit codes other than 0 and 1 keep the Celsius symbol.
        if (celsiusOrFahrenheit == 0) {
            //摄氏度
            temUnit = "℃";
        } else if (celsiusOrFahrenheit == 1) {
            //华氏度
            temUnit = "℉";
        }
        String weightDataState;
        switch (weightState) {
            case 0:
                //正在测量
                weightDataState = "状态=" + "正在测量体重";
                break;
            case 1:
                //测阻抗中
                weightDataState = "状态=" + "测阻抗中";
                break;
            case 2:
                //测阻抗成功
                weightDataState = "状态=" + "测阻抗成功";
                break;
            case 3:
                //测阻抗失败
                weightDataState = "状态=" + "测阻抗失败";
                break;
            case 255:
                //测量完成
                weightDataState = "状态=" + "测量完成";
                break;
            default:
                weightDataState = "状态=" + Integer.toHexString(weightState);
                break;
        }
        //处理当前小数点,保留指定的小数位数,返回指定小数的字符串
        String hold = BleDensityUtil.getInstance().holdDecimals(weight, decimal);
        // The sign comes in separately from the magnitude: weightSymbol 1 prefixes "-" to the
        // decimal string.
        String wNumber;
        if (weightSymbol == 1) {
            //负数
            wNumber = "-" + hold;
        } else {
            wNumber = hold;
        }
        String text = Utils.getCurrentData() + weightDataState;
        // stateNumber 1 labels the weight as stable; any other value labels it as real-time.
        if (stateNumber == 1) {
            text += "\n稳定体重=" + wNumber + ";小数位=" + decimal + ";单位=" + unit + ";" + unitStr;
        } else {
            text += "\n实时体重=" + wNumber + ";小数位=" + decimal + ";单位=" + unit + ";" + unitStr;
        }
        text += "\n阻抗=" + impedance;
        // A temp of 65535 shows the unsupported text; otherwise the reading is in tenths, so temp
        // 253 with tempSymbol 1 gives -25.3.
        if (temp == 65535) {
            text+="\n温度=" + "暂不支持";
        } else {
            float wt;
            if (tempSymbol == 1) {
                //负数
                wt = -temp / 10.0f;
                text+= "\n温度=" + wt + temUnit;
            } else {
                wt = temp / 10.0f;
                text+= "\n温度=" + wt + temUnit;
            }
            // Logs only when the raw temperature changes, keeping repeated packets out of the log.
            if (mTemp != temp) {
                mTemp = temp;
                Log.e("123123", "getWeightData:" + mTemp / 10.0f + temUnit);
            }
        }
        // Upload happens only when the state is 255, the only case whose label contains this text.
        if(weightDataState.contains("测量完成")){
            String uploadTime = Utils.chargeTime(System.currentTimeMillis() + "");
            saveMap.put("uploadTime", uploadTime);
            List<WeightSaveBean> weightRelatedDTOS = new LinkedList<>();
            WeightSaveBean weightSaveBean = new WeightSaveBean();
            weightSaveBean.setDetectionTime(uploadTime);
            // The stored weight is half of the parsed weight string; wNumber must therefore be a
            // plain number, with the optional leading minus sign.
            weightSaveBean.setWeight((Double.parseDouble(wNumber) / 2) + "");
            if (userInfoData != null) {
                // Body-fat values come from the algorithm library using the member's sex and
                // height, the same halved weight, the measured impedance and a fixed age of 25.
                BodyFatData bodyFatData = AicareBleConfig.getBodyFatData(0, userInfoData.getSex(),
                        25, Double.parseDouble(wNumber) / 2, userInfoData.getHeight(), impedance);
                weightSaveBean.setBmi(bodyFatData.getBmi() + "");
                weightSaveBean.setBodyFatRate(bodyFatData.getBfr() + "");
                weightSaveBean.setMuscleRate(bodyFatData.getRom() + "");
                weightSaveBean.setWaterRate(bodyFatData.getVwc() + "");
                weightSaveBean.setBoneWeight(bodyFatData.getBm() + "");
                weightSaveBean.setBasalMetabolicRate(bodyFatData.getBmr() + "");
                weightSaveBean.setProteinRate(bodyFatData.getPp() + "");
                weightSaveBean.setPhysicalAge(bodyFatData.getBodyAge() + "");
                weightSaveBean.setVisceralFatIndex(bodyFatData.getUvi() + "");
                weightSaveBean.setSubcutaneousFatRate(bodyFatData.getSfr() + "");
                Log.e("123123", "体脂数据:\n 体脂率: "
                        + bodyFatData.getBfr() + " 皮下脂肪: " + bodyFatData.getSfr()
                        + "\n 内脏脂肪: " + bodyFatData.getUvi() + " 肌肉率: " + bodyFatData.getRom()
                        + "\n 基础代谢率: " + bodyFatData.getBmr() + " 身体年龄:" + bodyFatData.getBodyAge()
                        + "\n 水分: " + bodyFatData.getVwc() + " 蛋白率:" + bodyFatData.getPp()
                        + "\n BMI: " + bodyFatData.getBmi() + " 骨量:" + bodyFatData.getBm());
            }
            weightRelatedDTOS.add(weightSaveBean);
            // Each completed reading replaces weightRelateds with a one-item list, so every upload
            // carries only the latest measurement.
            saveMap.put("weightRelateds", weightRelatedDTOS);
            saveWeight(saveMap);
        }
    }
    /**
     * Converts the map with Utils.chargeQueryMap and posts it; the success body is ignored and
     * errors go to the default observer.
     */
    private void saveWeight(Map<String, Object> map) {
        apiService.saveWeight(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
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
     * Opens the system Bluetooth settings and stops when the adapter is off; otherwise it asks for
     * location permissions, plus the scan, advertise and connect permissions on API 31 and later.
     */
    private void checkDevicePermissions() {
        List<String> permissionList = new ArrayList<>();

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (!mBluetoothAdapter.isEnabled()) {
            Toaster.show("请打开手机蓝牙。");
            // 跳转到 系统蓝牙界面
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            WatchHomeActivity.this.startActivity(intent);
            return;
        }

        // 添加位置权限
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);


        if (Build.VERSION.SDK_INT >= 31) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(WatchHomeActivity.this)
                .permission(permissionList)
                // 设置权限请求拦截器（局部设置）
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> data, boolean all) {
                        // Scanning starts only when every requested permission is granted; a
                        // partial grant does nothing.
                        if (!all) {
                            return;
                        }
                        startWeight();
                    }

                });
    }

    /**
     * Initialises the SDK, then, once the manager reports success, wires this activity as both the
     * decoded-data and the raw-broadcast listener before starting the broadcast scan.
     */
    private void startWeight() {
        AILinkSDK.getInstance().init(this);
        AILinkBleManager.getInstance().init(this, new AILinkBleManager.onInitListener() {
            @Override
            public void onInitSuccess() {
                Log.e("123123", "onInitSuccess");
                mDevice = BroadcastScaleDeviceData.getInstance();
                // 初始化模块
                mDevice.setOnNotifyData(WatchHomeActivity.this);
                // 设置监听器，获取原始数据
                AILinkBleManager.getInstance().setOnBleBroadcastDataListener(WatchHomeActivity.this);
                //开始扫描
                AILinkBleManager.getInstance().startScan(0, BleConfig.UUID_SERVER_BROADCAST_AILINK);
            }

            @Override
            public void onInitFailure() {
                //初始化蓝牙失败
                Log.e("123123", "onInitFailure");
            }
        });
    }

    /**
     * Last raw temperature logged, compared against each new reading to detect changes.
     */
    private int mTemp;
    /**
     * Scale data decoder; set in onInitSuccess, and broadcast packets are not forwarded while it
     * is null.
     */
    private BroadcastScaleDeviceData mDevice;

    /**
     * Reloads the member's device list into userDevice; entries whose code equals the broadcast
     * code of the BMBlueUtils current device are marked connectable and given its BLE device.
     */
    private void getNet() {
        userDevice.clear();
        apiService.getDeviceListForMemberN().enqueue(new Callback<MyDeviceBean>() {
            @Override
            public void onResponse(Call<MyDeviceBean> call, Response<MyDeviceBean> response) {
                // A null body, such as after an HTTP error, is ignored.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getErrorNumber() != 0) {
                    Toaster.show(response.body().getErrorMessage().toString());
                } else {
                    //只连接当前连接的设备
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        if (BMBlueUtils.getInstance().getCurrentDevice() != null && response.body().getData().get(i).getDeviceCode()
                                .equals(BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode())) {
                            response.body().getData().get(i).setCanConnect(true);
                            response.body().getData().get(i).setBleDevice(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());

                        }
                    }
                    // The list was cleared before the request, so it stays empty until a
                    // successful response arrives.
                    userDevice.addAll(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<MyDeviceBean> call, Throwable t) {

            }
        });
    }
    /**
     * Set once a broadcast MAC matches a member device; it gates all forwarding below.
     */
    boolean isEnable=false;
    /**
     * Claims the first broadcast-module MAC, checks it against member devices, then forwards
     * manufacturer data from that MAC only.
     */
    @Override
    public void onBleBroadcastData(BleValueBean valueBean, byte[] broadcastByte) {

        if (TextUtils.isEmpty(mAddress) && valueBean.isBroadcastModule()) {
            // 保存mac地址
            mAddress = valueBean.getMac();

            String mac = valueBean.getMac().replace(":", "");
            // Device codes are compared as MACs without colons, right-padded with zeros to 16
            // characters: a six-byte MAC gives 12 hex characters, so four zeros are added.
            while (mac.length() < 16) {
                mac += "0";
            }

            // Every matching entry stores the same padded code as deviceCode in saveMap, which
            // goes with the later weight upload.
            for (int i = 0; i < userDevice.size(); i++) {
                if (userDevice.get(i).getDeviceCode().equals(mac)) {
                    isEnable=true;
                    saveMap.put("deviceCode", mac);
                }
            }
        }
        if(isEnable){
            // The address test ignores case, so the stored MAC matches whatever case later packets
            // use for the same address.
            if (mAddress.equalsIgnoreCase(valueBean.getMac()) && valueBean.isBroadcastModule()) {
                byte[] manufacturerData = valueBean.getManufacturerData();
                int ctype = valueBean.getCid();
                int vid = valueBean.getVid();
                int pid = valueBean.getPid();
                // The manufacturer data is passed to the decoder with its company, vendor and
                // product ids; the decoder then calls back getWeightData.
                if (mDevice != null) {
                    mDevice.onNotifyData(
                            "",
                            manufacturerData,
                            ctype,
                            vid,
                            pid
                    );
                }
            }
        }
    }
}
