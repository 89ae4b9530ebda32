/*
 * Shows push-up figures and the connection state of the current Bluetooth device. From here the
 * user can open the device-connection screen or start a session through a target dialog. onResume
 * decides whether the connect button or the device panel is visible. It is rerun whenever the
 * fragment is unhidden and whenever any String event arrives on the EventBus. The fragment
 * registers on the bus in initView and unregisters in onDestroy, so bus events reach it only
 * between those two calls.
 */
package com.evbero.showme.android.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.dialog.SetTargetDialog;
import com.evbero.showme.android.model.event.EventDisConnected;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.ui.activity.MotionTransitionsActivity;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.clj.fastble.BleManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushUpFragment extends BaseFragment {
    @BindView(R.id.tv_grip_all_power)
    TextView tvGripAllPower;
    @BindView(R.id.tv_grip_calorie)
    TextView tvGripCalorie;
    @BindView(R.id.tv_grip_time)
    TextView tvGripTime;
    @BindView(R.id.tv_grip_day)
    TextView tvGripDay;
    @BindView(R.id.tv_grip_series_day)
    TextView tvGripSeriesDay;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.icon_power)
    ImageView iconPower;
    @BindView(R.id.ll_connect_status)
    LinearLayout llConnectStatus;
    @BindView(R.id.tv_connect_device)
    RoundTextView tvConnectDevice;
    @BindView(R.id.ll_have_ble)
    LinearLayout llHaveBle;
    private APIService apiService;
    /**
     * Created on the first start click and then reused, so later clicks show the same dialog
     * instance.
     */
    private SetTargetDialog setTargetDialog;

    @Override
    protected int createLayout() {
        return R.layout.fragment_push_up;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if an already registered subscriber registers again, so this check makes
        // repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        HttpUtils httpUtils = HttpUtils.getInstance();
        apiService = httpUtils.getApiserver("https://app.fitness-service.example/", APIService.class);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not trigger onResume, so it is called here by hand to
        // refresh the device panel.
        if (!hidden) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The device panel is shown only when all four tests pass: a current device exists,
        // BleManager reports it connected, it has a broadcast code, and its style flag is 1. If
        // any test fails, the connect button is shown instead.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice()) && BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null && BMBlueUtils.getInstance().getCurrentDevice().getStyleFlag() == 1) {
            tvConnectDevice.setVisibility(View.GONE);
            llHaveBle.setVisibility(View.VISIBLE);
            llConnectStatus.setVisibility(View.VISIBLE);
            tvDeviceName.setText(BMBlueUtils.getInstance().getCurrentDevice().getMyName());
            // Power levels 0 to 4 each pick the matching icon. Any other value, such as 5, leaves
            // the previous image in place.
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
        } else {
            // Only the button and llHaveBle change here; llConnectStatus keeps whatever visibility
            // it already had.
            tvConnectDevice.setVisibility(View.VISIBLE);
            llHaveBle.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.rl_start_jump, R.id.tv_connect_device})
    public void click(View view) {
        // The binding calls this for both clickable ids; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_start_jump:
                showDialog();
                break;

            case R.id.tv_connect_device:
                Intent connectDevIntent = new Intent(getActivity(), MotionTransitionsActivity.class);
                connectDevIntent.putExtra("pageType", 3);
                startActivity(connectDevIntent);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDisConnected event) {
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice()) && BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null) {
            tvConnectDevice.setVisibility(View.GONE);
            llHaveBle.setVisibility(View.VISIBLE);
            llConnectStatus.setVisibility(View.VISIBLE);
            tvDeviceName.setText(BMBlueUtils.getInstance().getCurrentDevice().getMyName());
        } else {
            tvConnectDevice.setVisibility(View.VISIBLE);
            llHaveBle.setVisibility(View.GONE);
        }
    }


    private void showDialog() {
        // The post comes before the isShowing check, so every click posts "get", even while the
        // dialog is already open.
        EventBus.getDefault().post("get");

        if (setTargetDialog == null) {
            setTargetDialog = new SetTargetDialog(getActivity());
        }
        // Returns early so a dialog that is already on screen is not shown a second time.
        if (setTargetDialog.isShowing()) {
            return;
        }
        setTargetDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops holding a reference to this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
