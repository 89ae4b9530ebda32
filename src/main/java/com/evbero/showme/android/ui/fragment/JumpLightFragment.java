/*
 * Home screen for a light-up jump rope: it shows whether a rope is reachable, either as a
 * Bluetooth device connected through BMBlueUtils or as an advertising device reported by
 * BMBroadcastUtils through BroadcastEventBean events, together with lifetime jump totals and
 * earned medals loaded through APIService. initView registers on the default EventBus and prunes
 * the locally stored device history against the server's device list. onResume redraws the
 * connection state and reloads statistics and medals; it also runs whenever the fragment is
 * unhidden or any String event arrives. The start button opens a target dialog for a connected
 * device; for a broadcast device it first asks the server to begin a session and then opens a live
 * activity. The last broadcast event is kept in currentEventBean, which the click handler and
 * bindBroadJump read.
 */
package com.evbero.showme.android.ui.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.MedalAdapter;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.device.MyDeviceActivity;
import com.evbero.showme.android.dialog.AiTargetDialog;
import com.evbero.showme.android.dialog.SetTargetDialog;
import com.evbero.showme.android.model.AchieveAchievesBean;
import com.evbero.showme.android.model.MotionDataBean;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.BroadcastEventBean;
import com.evbero.showme.android.model.event.EventDisConnected;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.net.MyDeviceBean;
import com.evbero.showme.android.report.ItemMotionReportActivity;
import com.evbero.showme.android.ui.activity.MotionGuideActivity;
import com.evbero.showme.android.ui.activity.MotionMedalActivity;
import com.evbero.showme.android.ui.jump.JumpAiActivity;
import com.evbero.showme.android.ui.jump.JumpBroadcastActivity;
import com.evbero.showme.android.ui.jump.JumpBroadcastTimeActivity;
import com.evbero.showme.android.ui.jump.JumpDeviceDIYActivity;
import com.evbero.showme.android.ui.jump.JumpSortActivity;
import com.evbero.showme.android.ui.pk.CreatePKActivity;
import com.evbero.showme.android.util.NoDoubleClickUtil;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMBroadcastUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 闪耀绳
 */
public class JumpLightFragment extends BaseFragment {

    @BindView(R.id.tv_connect_device)
    RoundTextView tvConnectDevice;
    @BindView(R.id.ll_have_ble)
    RelativeLayout llHaveBle;
    @BindView(R.id.tv_jump_count_thousand)
    TextView tvJumpCountThousand;
    @BindView(R.id.tv_jump_count)
    TextView tvJumpCount;
    @BindView(R.id.tv_jump_time)
    TextView tvJumpTime;
    @BindView(R.id.tv_jump_day)
    TextView tvJumpDay;
    @BindView(R.id.tv_jump_series_day)
    TextView tvJumpSeriesDay;
    @BindView(R.id.tv_jump_calorie)
    TextView tvJumpCalorie;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_no_medal)
    LinearLayout llNoMedal;

    /**
     * Created in initView, so every request method here assumes initView has already run.
     */
    private APIService apiService;

    /**
     * Rebuilt on every successful medal load in onResume rather than reused.
     */
    private MedalAdapter medalAdapter;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.icon_power)
    ImageView iconPower;
    @BindView(R.id.ll_connect_status)
    LinearLayout llConnectStatus;
    @BindView(R.id.img_diy)
    ImageView imgDIY;
    @BindView(R.id.rl_start_jump)
    RelativeLayout rlStartJump;
    @BindView(R.id.tv_red_doc)
    RoundTextView tvRedDoc;

    /**
     * Created lazily by showDialog and then kept, so repeated taps reuse one dialog instead of
     * stacking new ones.
     */
    private SetTargetDialog setTargetDialog;

    @Override
    protected int createLayout() {
        return R.layout.fragment_jump_light;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Last BroadcastEventBean received, whatever its status; stays null until the first broadcast
     * event arrives, and the start-jump click does nothing while it is null.
     */
    BroadcastEventBean currentEventBean;

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initView from failing; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The client is built here on each initView call, before getMyDevice uses it.
        apiService = HttpUtils.getInstance().getApiserver("https://api.service.example/", APIService.class);

        getMyDevice();
    }

    /**
     * Syncs the saved history under "historyDevice" with the server's device list: entries the
     * server still knows take the server's device name, and the rest are dropped. The result is
     * saved back as JSON. A failed call, a nonzero error number or an empty server list leaves the
     * stored history untouched.
     */
    private void getMyDevice() {
        String string = SpUtil.getString("historyDevice", "");
        // No stored history gives an empty list, so the loop below simply runs zero times and an
        // empty JSON array is written.
        List<SupportDeviceBean.DataDTO> historyList = TextUtils.isEmpty(string) ? new LinkedList<>() : Utils.getResultList(string, SupportDeviceBean.DataDTO.class);

        apiService.getDeviceListForMemberN().enqueue(new Callback<MyDeviceBean>() {
            @Override
            public void onResponse(Call<MyDeviceBean> call, Response<MyDeviceBean> response) {
                if (response.body() != null && response.body().getErrorNumber() == 0) {
                    if (response.body().getData().size() > 0) {
                        // Removing in place shifts later entries left, so i is stepped back after
                        // each removal. With history [A, B, C] and a server list holding A and C,
                        // B at index 1 is removed, i returns to 0, and C, now at index 1, is still
                        // checked.
                        for (int i = 0; i < historyList.size(); i++) {
                            boolean isDelete = false;
                            for (int j = 0; j < response.body().getData().size(); j++) {
                                // Matching compares the history entry's broadcast code with the
                                // server's device code; several server matches would each
                                // overwrite the name, leaving the last one.
                                if (historyList.get(i).getBroadCastCode().equals(response.body().getData().get(j).getDeviceCode())) {
                                    //更换名称
                                    historyList.get(i).setMyName(response.body().getData().get(j).getDeviceName());
                                    isDelete = true;
                                }
                            }
                            if (!isDelete) {
                                historyList.remove(i);
                                i--;
                            }
                        }
                        SpUtil.putString("historyDevice", new Gson().toJson(historyList));
                    }
                }
            }

            @Override
            public void onFailure(Call<MyDeviceBean> call, Throwable t) {
            }
        });
    }

    /**
     * When a fragment is shown again through hide/show, onResume is not called by the framework,
     * so it is called by hand to refresh the screen each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // A device counts as connected only if it exists, BleManager reports its BLE link as up,
        // it has a broadcast code, and its category id is 1; any other case shows the connect
        // button and starts a broadcast scan instead.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null &&
                BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice()) &&
                BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null &&
                BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 1) {
            tvConnectDevice.setVisibility(View.GONE);
            llHaveBle.setVisibility(View.VISIBLE);
            llConnectStatus.setVisibility(View.VISIBLE);
            tvType.setText(BMBlueUtils.getInstance().getCurrentDevice().getMyName());
            // Battery levels 0 to 4 pick one of five icons; any other value leaves whatever icon
            // was set before.
            switch (BMBlueUtils.getInstance().getCurrentDevice().getPowerNumber()) {
                case 0:
                    iconPower.setImageResource(R.mipmap.icon_power0);
                    break;
                case 1:
                    iconPower.setImageResource(R.mipmap.icon_power1);
                    break;
                case 2:
                    iconPower.setImageResource(R.mipmap.icon_power2);
                    break;
                case 3:
                    iconPower.setImageResource(R.mipmap.icon_power3);
                    break;
                case 4:
                    iconPower.setImageResource(R.mipmap.icon_power4);
                    break;
            }
            // Style flag 2 swaps the start button background and style flag 3 reveals the DIY
            // entry.
            if (BMBlueUtils.getInstance().getCurrentDevice().getStyleFlag()==2){
                rlStartJump.setBackground(getActivity().getDrawable(R.drawable.blue_yuan_light));
            }
            if (BMBlueUtils.getInstance().getCurrentDevice().getStyleFlag()==3){
                imgDIY.setVisibility(View.VISIBLE);
            }
        } else {
            // The scan starts only if the needed permissions were already granted;
            // startScanBroadcast never asks for them.
            startScanBroadcast();
            tvConnectDevice.setVisibility(View.VISIBLE);
            llHaveBle.setVisibility(View.GONE);
        }

        // Loads jump-rope statistics; 1 is the same sport id used for medals, the guide video and
        // beginSport.
        apiService.getMotionData(1).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<MotionDataBean>() {
            @Override
            public void onNext(MotionDataBean motionDataBean) {
                if (motionDataBean.getErrorNumber() == 0) {
                    if (motionDataBean.getData() != null) {
                        // The total is split into two views: the full count goes through
                        // Utils.addComma, and a second view shows only the fraction of total/1000
                        // from its decimal point on. For 12345 jumps num is "12.345", so the
                        // second view reads ".345"; for 1000 it reads ".0".
                        String num = String.valueOf(motionDataBean.getData().getTotalNum() / 1000.0);
                        tvJumpCountThousand.setText(Utils.addComma("" + motionDataBean.getData().getTotalNum()));
                        tvJumpCount.setText("" + num.substring(num.indexOf(".")));
                        tvJumpTime.setText("" + motionDataBean.getData().getTotalDurationHour());
                        tvJumpDay.setText("" + motionDataBean.getData().getTotalDay());
                        tvJumpSeriesDay.setText("" + motionDataBean.getData().getConsecutiveDay());
                        tvJumpCalorie.setText("" + motionDataBean.getData().getTotalCalorie());
                    } else {
                        tvJumpCountThousand.setText("0");
                        tvJumpCount.setText(".0");
                        tvJumpTime.setText("0");
                        tvJumpDay.setText("0");
                        tvJumpSeriesDay.setText("0");
                        tvJumpCalorie.setText("0");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

        // LinkedHashMap keeps insertion order for the parameters passed to Utils.chargeQueryMap.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", 1);
        apiService.getMemberAchieveAchieves(Utils.chargeQueryMap(params)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<AchieveAchievesBean>() {
            @Override
            public void onNext(AchieveAchievesBean bean) {
                if (bean.getErrorNumber() == 0) {
                    if (bean.getData() != null) {
                        // Item2 is the medal list; an empty list or missing data shows the
                        // no-medal view. Otherwise a three-column grid is filled and Item1 above
                        // zero shows the red dot.
                        if (bean.getData().getItem2().size() == 0) {
                            llNoMedal.setVisibility(View.VISIBLE);
                        } else {
                            medalAdapter = new MedalAdapter(getActivity());
                            medalAdapter.setData(bean.getData().getItem2());
                            rvList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                            rvList.setAdapter(medalAdapter);
                            if (bean.getData().getItem1() > 0) {
                                tvRedDoc.setVisibility(View.VISIBLE);
                            } else {
                                tvRedDoc.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        llNoMedal.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    @OnClick({R.id.ll_start_ai, R.id.tv_connect_device, R.id.rl_start_jump, R.id.tv_medal_more, R.id.tv_query_more, R.id.ll_jump_order, R.id.rl_video, R.id.ll_start_pk, R.id.img_diy})
    public void click(View view) {
        // When NoDoubleClickUtil.checkDoubleClick returns false the tap is ignored, which keeps a
        // quick second tap from opening two screens.
        if (!NoDoubleClickUtil.checkDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_diy:
                startActivity(new Intent(getActivity(), JumpDeviceDIYActivity.class));
                break;
            case R.id.ll_start_ai:
                // The AI mode needs the camera: if it is already granted the target dialog opens
                // at once, otherwise checkPermissions asks and opens the dialog only when the
                // permission is granted.
                if (XXPermissions.isGranted(getActivity(), Manifest.permission.CAMERA)) {
                    showAiDialog();
                } else {
                    checkPermissions();
                }
                break;
            case R.id.rl_video:
                Intent intent1 = new Intent(getActivity(), MotionGuideActivity.class);
                intent1.putExtra("id", 1);
                startActivity(intent1);
                break;
            case R.id.ll_jump_order:
                startActivity(new Intent(getActivity(), JumpSortActivity.class));
                break;
            case R.id.ll_start_pk:
                startActivity(new Intent(getActivity(), CreatePKActivity.class));
                // "allSport" holds a list whose items each end with the same full-width comma.
                // This line removes the PK entry and puts it back at the front, so the most
                // recently used sport comes first. When nothing is stored, the default three-item
                // list is reordered the same way.
                SpUtil.putString("allSport", "PK挑战，" + SpUtil.getString("allSport", "PK挑战，AI跳绳，曲线挑战赛，").replace("PK挑战，", ""));
                break;
            case R.id.rl_start_jump:
                // Same connection test as onResume. A connected device goes to the target dialog;
                // otherwise the broadcast path needs a received event and a device jump counter at
                // zero, and a toast reports a nonzero counter.
                if (BMBlueUtils.getInstance().getCurrentDevice() != null &&
                        BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice()) &&
                        BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null &&
                        BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 1) {
                    showDialog();
                } else {
                    if (currentEventBean == null) {
                        return;
                    }
                    if (currentEventBean.getJumpNum() > 0) {
                        Toaster.show("跳绳数据未清零");
                        return;
                    }
                    bindBroadJump();
                }
                break;
            case R.id.tv_connect_device:
                checkDevicePermissions();
                break;
            case R.id.tv_medal_more:
                Intent intent = new Intent(getActivity(), MotionMedalActivity.class);
                intent.putExtra("show", 1);
                startActivity(intent);
                break;
            case R.id.tv_query_more:
                Intent intent2 = new Intent(getActivity(), ItemMotionReportActivity.class);
                intent2.putExtra("key", "jump");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Tells the server a broadcast-rope session is starting for the rope's MAC code from the last
     * event, and only on error number 0 opens the live screen. Any other error number shows the
     * server's message, and a failed request only reaches DefaultObserver.onError.
     */
    private void bindBroadJump() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sportCategoryId", 1);
        params.put("deviceType", 2);
        params.put("deviceId", "01db8dd333f945a48d0167f1cdfec754");
        params.put("deviceCode", currentEventBean.getMacCode());
        apiService.beginSport(Utils.chargeQueryMap(params)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase responsesBase) {
                if (responsesBase.getErrorNumber() == 0) {
                    int targetNum = currentEventBean.getTargetNum();
                    int targetTime = currentEventBean.getTargetTime();
                    Intent intent = new Intent(getActivity(), JumpBroadcastActivity.class);
                    // The count-target screen is the default, and a time target overrides it. With
                    // targetNum 0 and targetTime 60 the time screen opens; if both are positive
                    // the time screen still wins. Both values are always passed as extras.
                    if (targetNum > 0) {
                        intent = new Intent(getActivity(), JumpBroadcastActivity.class);
                    }
                    if (targetTime > 0) {
                        intent = new Intent(getActivity(), JumpBroadcastTimeActivity.class);
                    }
                    intent.putExtra("targetNum", targetNum);
                    intent.putExtra("targetTime", targetTime);
                    startActivity(intent);
                } else {
                    Toaster.show(responsesBase.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * With Bluetooth off, the user is sent to system Bluetooth settings and nothing is requested.
     * With it on, location is requested on every version, plus scan, advertise and connect from
     * API 31. The device screen opens only if every requested permission is granted.
     */
    private void checkDevicePermissions() {
        List<String> permissionAsk = new ArrayList<>();
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Toaster.show("请打开手机蓝牙。");
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        } else {
            permissionAsk.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionAsk.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                permissionAsk.add(Manifest.permission.BLUETOOTH_SCAN);
                permissionAsk.add(Manifest.permission.BLUETOOTH_ADVERTISE);
                permissionAsk.add(Manifest.permission.BLUETOOTH_CONNECT);
            }

            XXPermissions.with(this).permission(permissionAsk).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (!all) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), MyDeviceActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Checks permissions without requesting them: from API 31 it needs the three Bluetooth
     * permissions, below that the two location permissions. When granted it re-inits the broadcast
     * scanner, turns on auto mode and starts a BLE scan; when not, it returns silently.
     */
    private void startScanBroadcast() {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= 31) {
            granted = XXPermissions.isGranted(getActivity(), Manifest.permission.BLUETOOTH_SCAN) &&
                    XXPermissions.isGranted(getActivity(), Manifest.permission.BLUETOOTH_ADVERTISE) &&
                    XXPermissions.isGranted(getActivity(), Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            granted = XXPermissions.isGranted(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    XXPermissions.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (granted) {
            BMBroadcastUtils.getInstance().init();
            BMBroadcastUtils.getInstance().setAuto(true);
            BMBroadcastUtils.getInstance().startScanBle();
        }
    }


    private void checkPermissions() {
        List<String> permissionAsk = new LinkedList<>();
        permissionAsk.add(Manifest.permission.CAMERA);

        XXPermissions.with(this).permission(permissionAsk).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                showAiDialog();
            }
        });
    }

    /**
     * A target above zero is sent with jumpModel 1; zero or less opens the AI screen with no
     * extras. Afterwards the AI entry is moved to the front of "allSport", in the same way as the
     * PK entry.
     */
    private void showAiDialog() {
        new AiTargetDialog(getActivity(), new AiTargetDialog.Click() {
            @Override
            public void startJump(int target) {
                Intent intent = new Intent(getActivity(), JumpAiActivity.class);
                if (target > 0) {
                    intent.putExtra("target", target);
                    intent.putExtra("jumpModel", 1);
                }
                startActivity(intent);
                SpUtil.putString("allSport", "AI跳绳，" + SpUtil.getString("allSport", "PK挑战，AI跳绳，曲线挑战赛，").replace("AI跳绳，", ""));
            }
        }).show();
    }

    /**
     * Any String posted on the default bus triggers a full refresh, including the "get" that
     * showDialog posts from this same fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String s) {
        onResume();
    }

    /**
     * Status "00" shows the connected layout, naming the rope by its BLE code and setting the
     * power icon from the string levels "0" to "4". Any other status shows the connect button
     * again. currentEventBean is stored first, so it is updated whatever the status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BroadcastEventBean event) {
        currentEventBean = event;
        if (event.getStatus().equals("00")) {
            tvConnectDevice.setVisibility(View.GONE);
            llHaveBle.setVisibility(View.VISIBLE);
            llConnectStatus.setVisibility(View.VISIBLE);
            tvType.setText(event.getBleCode());
            switch (event.getPower()) {
                case "0":
                    iconPower.setImageResource(R.mipmap.icon_power0);
                    break;
                case "1":
                    iconPower.setImageResource(R.mipmap.icon_power1);
                    break;
                case "2":
                    iconPower.setImageResource(R.mipmap.icon_power2);
                    break;
                case "3":
                    iconPower.setImageResource(R.mipmap.icon_power3);
                    break;
                case "4":
                    iconPower.setImageResource(R.mipmap.icon_power4);
                    break;
            }
        } else {
            tvConnectDevice.setVisibility(View.VISIBLE);
            llHaveBle.setVisibility(View.GONE);
        }
    }

    /**
     * On a disconnect event this re-runs the connection test from onResume without the category
     * check. The connected branch updates only the name and the style-2 background, while the
     * other branch falls back to scanning for broadcasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDisConnected event) {
        if (BMBlueUtils.getInstance().getCurrentDevice() != null &&
                BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice()) &&
                BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null
        ) {
            tvConnectDevice.setVisibility(View.GONE);
            llHaveBle.setVisibility(View.VISIBLE);
            llConnectStatus.setVisibility(View.VISIBLE);
            tvType.setText(BMBlueUtils.getInstance().getCurrentDevice().getMyName());
            if (BMBlueUtils.getInstance().getCurrentDevice().getStyleFlag()==2){
                rlStartJump.setBackground(getActivity().getDrawable(R.drawable.blue_yuan_light));
            }
        } else {
            startScanBroadcast();
            tvConnectDevice.setVisibility(View.VISIBLE);
            llHaveBle.setVisibility(View.GONE);
        }
    }

    /**
     * The "get" post runs before the dialog opens. Because this fragment also subscribes to String
     * events on the main thread, a post from a click on the main thread runs onResume here before
     * the dialog is shown.
     */
    private void showDialog() {
        EventBus.getDefault().post("get");
        if (setTargetDialog == null) {
            setTargetDialog = new SetTargetDialog(getActivity());
        }
        // A dialog already on screen is left alone, so a second tap does not call show again.
        if (setTargetDialog.isShowing()) {
            return;
        }
        setTargetDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops events from reaching views of a destroyed fragment; the
        // check avoids unregistering a subscriber that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
