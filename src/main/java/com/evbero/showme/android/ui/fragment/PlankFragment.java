/*
 * Shows whether a suitable Bluetooth device is connected on the plank page and lets the user
 * either open the connect flow or open the target dialog. initView registers the fragment with the
 * default EventBus and onDestroy unregisters it. In between, onResume rebuilds the connection
 * panel from the current device and is also called when the fragment is unhidden and whenever any
 * String event arrives. showDialog itself posts a String, so opening the target dialog also
 * refreshes the panel.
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

public class PlankFragment extends BaseFragment {
    /**
     * Created on first use by showDialog and reused afterwards, so this fragment keeps at most one
     * target dialog.
     */
    private SetTargetDialog setTargetDialog;
    @BindView(R.id.tv_grip_all_power)
    TextView tvGripAllPower;
    @BindView(R.id.tv_grip_count)
    TextView tvGripCount;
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
    private APIService apiService;
    @BindView(R.id.tv_connect_device)
    RoundTextView tvConnectDevice;
    @BindView(R.id.ll_have_ble)
    LinearLayout llHaveBle;

    @Override
    protected int createLayout() {
        return R.layout.fragment_plank;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment through a transaction does not call onResume, so it is
        // called here when the fragment becomes visible to refresh the panel.
        if (!hidden) {
            onResume();

        }
    }
    @Override
    protected void initView() {
        super.initView();
        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // more than once without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        apiService = HttpUtils.getInstance().getApiserver("https://api.fitness-app.example/", APIService.class);

    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // The device panel shows only when a current device exists, BleManager reports it
        // connected, it has a broadcast code and its style flag is 1; failing any test shows the
        // connect button instead.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
            if (BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null && BMBlueUtils.getInstance().getCurrentDevice().getStyleFlag() == 1) {
                tvConnectDevice.setVisibility(View.GONE);
                llHaveBle.setVisibility(View.VISIBLE);
                llConnectStatus.setVisibility(View.VISIBLE);
                tvDeviceName.setText(BMBlueUtils.getInstance().getCurrentDevice().getMyName());
                // Power levels 0 to 4 each pick their own icon; any other value matches no case
                // and leaves iconPower with its previous image, so a value of 5 keeps whatever
                // level was last drawn.
                switch (BMBlueUtils.getInstance().getCurrentDevice().getPowerNumber()) {
                    case 4:
                        iconPower.setImageResource(R.mipmap.icon_power4);
                        break;
                    case 3:

                        iconPower.setImageResource(R.mipmap.icon_power3);
                        break;
                    case 2:
                        iconPower.setImageResource(R.mipmap.icon_power2);
                        break;

                    case 1:
                        iconPower.setImageResource(R.mipmap.icon_power1);
                        break;
                    case 0:
                        iconPower.setImageResource(R.mipmap.icon_power0);
                        break;
                }
            } else {
                tvConnectDevice.setVisibility(View.VISIBLE);
                llHaveBle.setVisibility(View.GONE);
            }
        } else {
            tvConnectDevice.setVisibility(View.VISIBLE);
            llHaveBle.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_connect_device, R.id.rl_start_jump})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_connect_device:
                Intent intent = new Intent(getActivity(), MotionTransitionsActivity.class);
                // This page passes pageType 2 to MotionTransitionsActivity, while the pulling page
                // passes 1.
                intent.putExtra("pageType", 2);
                startActivity(intent);
                break;
            case R.id.rl_start_jump:
                showDialog();
                break;
            default:
                break;
        }
    }


    /**
     * Any String posted to the default bus reaches this subscriber on the main thread, whatever
     * its text, including the "get" posted by showDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDisConnected event) {
        // Uses the connection test from onResume without the style flag check and leaves the power
        // icon unchanged, so a connected device with a broadcast code shows the panel here
        // whatever its style flag.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
            if (BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null) {
                tvConnectDevice.setVisibility(View.GONE);
                llHaveBle.setVisibility(View.VISIBLE);
                llConnectStatus.setVisibility(View.VISIBLE);
                tvDeviceName.setText(BMBlueUtils.getInstance().getCurrentDevice().getMyName());
            } else {
                tvConnectDevice.setVisibility(View.VISIBLE);
                llHaveBle.setVisibility(View.GONE);
            }
        } else {
            tvConnectDevice.setVisibility(View.VISIBLE);
            llHaveBle.setVisibility(View.GONE);
        }
    }


    private void showDialog() {
        // Posted before the dialog opens; every registered String subscriber receives it, and this
        // fragment's own handler responds by rerunning onResume.
        EventBus.getDefault().post("get");
        if (setTargetDialog == null) {
            setTargetDialog = new SetTargetDialog(getActivity());
        }
        // The empty branch makes a tap while the dialog is already open do nothing.
        if (setTargetDialog.isShowing()) {

        } else {
            setTargetDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to, and holding, a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
