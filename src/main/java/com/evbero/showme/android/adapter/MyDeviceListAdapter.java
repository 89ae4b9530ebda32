/*
 * Shows the user's bound devices in a RecyclerView, one row per MyDeviceBean.DataDTO, plus an
 * introduction row at the end once there are three or more devices. Each bind sets the row's
 * status text and action button from the device flag and from whether the matching Bluetooth
 * helper (BMWatchBlueUtils for flags containing S5, BMBlueUtils otherwise) holds that device
 * connected according to BleManager. Button taps, the go-to-exercise link and long presses are
 * passed to the DeviceClick listener, while a plain tap opens a rename dialog that calls the API
 * and updates the row in place. The AnimationSet built by loading() spins the loading image while
 * a connection is requested.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.MyDeviceBean;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMWatchBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.BleManager;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Both row layouts share one ViewHolder type, and the view type only picks which layout is
 * inflated.
 */
public class MyDeviceListAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference and read on every bind, so the caller owns it and must notify
     * the adapter after changing it.
     */
    private List<MyDeviceBean.DataDTO> mData;
    private Context mContext;
    /**
     * A single infinite rotation shared by every row whose loading image is spinning; the
     * constructor builds it through loading().
     */
    private AnimationSet animationSet;

    private DeviceClick deviceClick;

    /**
     * Only swaps the reference; nothing is redrawn until the caller calls one of the notify
     * methods.
     */
    public void setmData(List<MyDeviceBean.DataDTO> mData) {
        this.mData = mData;
    }

    public MyDeviceListAdapter(Context context, List<MyDeviceBean.DataDTO> data, DeviceClick deviceClick) {

        mContext = context;
        mData = data;
        this.deviceClick = deviceClick;
        // 动画
        loading();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 0 is a device row; any other value, which getItemViewType gives only for
        // position == mData.size(), uses the introduction layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_device, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_intrducetion, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;

        // The extra introduction row has no entry in mData, so it gets no data binding and
        // mData.get(position) is never called with an out-of-range index.
        if (position == mData.size()) {
            return;
        }

        // 设备名称
        holder1.tvDeviceName.setText(mData.get(position).getDeviceName());

        // Rows are recycled, so the visibility of the loading image, the operate button, the
        // status text and the go-to-exercise link is reset before each branch sets its own state.
        holder1.imgLoading.setVisibility(View.INVISIBLE);
        holder1.btnDeviceOperate.setVisibility(View.VISIBLE);
        holder1.tvDeviceDes.setVisibility(View.VISIBLE);
        holder1.goJump.setVisibility(View.GONE);

        // Body-fat-scale rows show only the name and picture: the action button and go-to-exercise
        // link are removed and the status text is hidden but keeps its space.
        if (mData.get(position).getDeviceInfo().getDeviceFlag().equals("BODYFATSCALE")) {
            holder1.imgLoading.setVisibility(View.INVISIBLE);
            holder1.btnDeviceOperate.setVisibility(View.GONE);
            holder1.goJump.setVisibility(View.GONE);
            holder1.tvDeviceDes.setVisibility(View.INVISIBLE);
        } else if (mData.get(position).getDeviceInfo().getDeviceFlag().contains("S5")) {
            // Connected means all three hold: the watch helper has a current device, its broadcast
            // code equals this row's device code, and BleManager reports that device's BLE link as
            // connected. A row whose code differs counts as not connected even while another watch
            // is linked.
            if (BMWatchBlueUtils.getInstance().getCurrentDevice() != null && BMWatchBlueUtils.getInstance().getCurrentDevice().getBroadCastCode().equals(mData.get(position).getDeviceCode()) && BleManager.getInstance().isConnected(BMWatchBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                holder1.tvDeviceDes.setText("设备已连接 长按解绑");
                holder1.btnDeviceOperate.setVisibility(View.GONE);
                holder1.goJump.setVisibility(View.GONE);
                holder1.imgLoading.setVisibility(View.GONE);
            } else if (mData.get(position).isCanConnect()) {
                holder1.tvDeviceDes.setText("检测到蓝牙信号");
                holder1.btnDeviceOperate.setText("连接");
                holder1.btnDeviceOperate.setTextColor(mContext.getResources().getColor(R.color.white));
                holder1.btnDeviceOperate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.ff6e62ff));
                holder1.btnDeviceOperate.setEnabled(true);
            } else {
                holder1.tvDeviceDes.setText("设备未连接 长按解绑");
                holder1.btnDeviceOperate.setText("离线");
                holder1.btnDeviceOperate.setTextColor(mContext.getResources().getColor(R.color.cA490CE));
                holder1.btnDeviceOperate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.cE8DEFF));
                holder1.btnDeviceOperate.setEnabled(false);
            }
        } else {
            // The same three-part connection test as the watch branch, but against BMBlueUtils for
            // all other device flags.
            if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode().equals(mData.get(position).getDeviceCode()) && BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                holder1.tvDeviceDes.setText("设备已连接 长按解绑");
                holder1.imgLoading.setVisibility(View.GONE);
                // 是否需要绑定微信
                if (mData.get(position).getIsSyncWXIOT() == 0 || mData.get(position).getDeviceInfo().getWxiotAppProductId() == 0) {
                    holder1.btnDeviceOperate.setVisibility(View.VISIBLE);
                    holder1.btnDeviceOperate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    holder1.btnDeviceOperate.setText("去运动");
                    holder1.btnDeviceOperate.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder1.btnDeviceOperate.setVisibility(View.GONE);
                    holder1.goJump.setVisibility(View.VISIBLE);
                    holder1.imgLoading.setVisibility(View.GONE);
                } else if (mData.get(position).getWechatIot().getStatus() != 1) {
                    holder1.btnDeviceOperate.setVisibility(View.VISIBLE);
                    holder1.btnDeviceOperate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    holder1.btnDeviceOperate.setText("绑定微信运动");
                    holder1.btnDeviceOperate.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder1.imgLoading.setVisibility(View.GONE);
                    holder1.goJump.setVisibility(View.GONE);
                    holder1.btnDeviceOperate.setEnabled(true);
                } else {
                    holder1.btnDeviceOperate.setVisibility(View.VISIBLE);
                    holder1.btnDeviceOperate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.green));
                    holder1.btnDeviceOperate.setText("解绑微信");
                    holder1.btnDeviceOperate.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder1.btnDeviceOperate.setVisibility(View.GONE);
                    holder1.imgLoading.setVisibility(View.GONE);
                    holder1.goJump.setVisibility(View.VISIBLE);
                    holder1.btnDeviceOperate.setEnabled(true);
                }
            } else if (mData.get(position).isCanConnect()) {
                holder1.tvDeviceDes.setText("检测到蓝牙信号");
                holder1.btnDeviceOperate.setText("连接");
                holder1.btnDeviceOperate.setTextColor(mContext.getResources().getColor(R.color.white));
                holder1.btnDeviceOperate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.ff6e62ff));
                holder1.btnDeviceOperate.setEnabled(true);
            } else {
                holder1.tvDeviceDes.setText("设备未连接 长按解绑");
                holder1.btnDeviceOperate.setText("离线");
                holder1.btnDeviceOperate.setTextColor(mContext.getResources().getColor(R.color.cA490CE));
                holder1.btnDeviceOperate.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.cE8DEFF));
                holder1.btnDeviceOperate.setEnabled(false);
            }
        }

        // 去运动
        holder1.goJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceClick != null) {
                    deviceClick.goHome();
                }
            }
        });

        // 连接，绑定微信等
        holder1.btnDeviceOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceClick != null) {
                    // The action is chosen by comparing the button's current text with the labels
                    // set during binding, so any change to those labels must be made in both
                    // places or the tap does nothing.
                    if (holder1.btnDeviceOperate.getText().toString().equals("连接")) {
                        // The constructor already builds the animation; this only rebuilds it if
                        // the field is null at tap time.
                        if (animationSet == null) {
                            // 动画
                            loading();
                        }

                        // Hiding the button while the spinner runs means a second 连接 tap cannot be
                        // made on this row until it is rebound.
                        holder1.btnDeviceOperate.setVisibility(View.INVISIBLE);
                        holder1.imgLoading.setVisibility(View.VISIBLE);
                        holder1.imgLoading.startAnimation(animationSet);
                        // The position captured at bind time is passed on, so it matches mData
                        // only while the list is rebound after each change.
                        deviceClick.connect(position);
                    } else if (holder1.btnDeviceOperate.getText().toString().equals("绑定微信运动")) {
                        // The device id is stored on the BMBlueUtils instance before the bindWX
                        // callback runs.
                        BMBlueUtils.getInstance().setId(mData.get(position).getId());
                        deviceClick.bindWX(mData.get(position).getId(), position);
                    } else if (holder1.btnDeviceOperate.getText().toString().equals("解绑微信")) {
                        deviceClick.unBindWx(mData.get(position).getWechatIot().getWxiLinkIMSDKId(), position);
                    }
                }
            }
        });
        // Returning true consumes the long press, so the plain click listener below, which opens
        // the rename dialog, does not also fire.
        holder1.rlItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (deviceClick != null) {
                    deviceClick.unBind(mData.get(position).getId(), position);
                }
                return true;
            }
        });

        holder1.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog(position);
            }
        });

        // 设备图片
        Glide.with(mContext)
                .load("https://app.fitness-device.example/" + mData.get(position).getDeviceInfo().getThumbnailRelativePath())
                .apply(RequestOptions.circleCropTransform())
                .into(holder1.imgDevice);
    }

    // 自定义Dialog
    private void customDialog(int pos) {
        // The dialog is created from mContext, so that context must be able to host a dialog
        // window.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();

        View view = View.inflate(mContext, R.layout.dialog_update_name, null);
        alertDialog.setView(view);
        alertDialog.show();
        // 设备更名
        final EditText editName = (EditText) view.findViewById(R.id.edit_name);
        editName.setText(mData.get(pos).getDeviceName());

        ImageView imgClear = (ImageView) view.findViewById(R.id.img_clear);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
// 按钮点击事件
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An empty name is refused with a toast and the dialog stays open.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    Toaster.show("请输入新设备的名字！");
                    return;
                }
                // Only the device id and new name are sent; Utils.chargeQueryMap turns the map
                // into the request's query parameters.
                Map<String, Object> params = new LinkedHashMap<>();
                // 设备id
                params.put("id", mData.get(pos).getId());
                // 设备nickname
                params.put("deviceName", editName.getText().toString());
                BMApplication.getAPIService().updateDeviceName(Utils.chargeQueryMap(params))
                        .compose(RxUtils.rxObserableSchedulerHelper()) // 线程调度
                        .subscribe(new DefaultObserver<BMResponsesBase>() {

                            @Override
                            public void onNext(@NonNull BMResponsesBase responsesBase) {
                                // A null or zero error number counts as success; any other value
                                // leaves the list unchanged and the dialog open.
                                if (responsesBase.getErrorNumber() == null || responsesBase.getErrorNumber() == 0) {
                                    mData.get(pos).setDeviceName(editName.getText().toString());
                                    // If the renamed device is the one BMBlueUtils holds as
                                    // current, its in-memory name is changed too, so both sources
                                    // show the new name.
                                    if (BMBlueUtils.getInstance().getCurrentDevice() != null
                                            && mData.get(pos).getDeviceCode().equals(BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode())) {
                                        BMBlueUtils.getInstance().getCurrentDevice().setMyName(editName.getText().toString());
                                    }
                                    // Rebinds every row so the new name shows, then closes the
                                    // dialog.
                                    notifyDataSetChanged();
                                    alertDialog.dismiss();
                                }

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        });

        imgClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editName.setText("");
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Builds a clockwise spin around the image centre: 0 to 359 degrees each 1000 ms, repeated
     * with no end (a count of -1 is Animation.INFINITE). The linear interpolator keeps the speed
     * even so the loop shows no jerk at each turn.
     */
    private void loading() {
        animationSet = new AnimationSet(true);
        // 控制图片的旋转
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);// 动画的执行次数
        rotateAnimation.setStartOffset(0);// 动画的开始时间
        rotateAnimation.setDuration(1000);// 动画的执行时间

        LinearInterpolator linearInterpolator = new LinearInterpolator();//设置为线性旋转
        // The set was built with shareInterpolator true, so this interpolator applies to the
        // rotation added below.
        animationSet.setInterpolator(linearInterpolator);


        // 给AnimationSet添加动画
        animationSet.addAnimation(rotateAnimation);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == mData.size()) {
            // 介绍页
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        // The introduction row is added only with three or more devices; for example four devices
        // give five rows, while two devices give two rows and no introduction.
        if (mData.size() >= 3) {
            return mData.size() + 1;
        }
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgDevice;
        public TextView tvDeviceName, tvDeviceDes;
        public RoundTextView btnDeviceOperate;
        public RelativeLayout rlItem;
        public ImageView imgLoading;
        public TextView goJump;

        public ViewHolder(View itemView) {
            super(itemView);

            imgDevice = itemView.findViewById(R.id.img_device_icon);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
            tvDeviceDes = itemView.findViewById(R.id.tv_device_status);
            btnDeviceOperate = itemView.findViewById(R.id.btn_operate);
            rlItem = itemView.findViewById(R.id.rl_item);
            imgLoading = (ImageView) itemView.findViewById(R.id.img_loading);
            goJump = (TextView) itemView.findViewById(R.id.tv_go_jump);
        }
    }

    /**
     * connect, bindWX, unBind and unBindWx receive the bind-time adapter position with the device
     * id or WeChat link id, and goHome takes no arguments.
     */
    public interface DeviceClick {
        void connect(int pos);

        void bindWX(Integer id, int position);

        void unBind(Integer id, int position);

        void unBindWx(String wxiLinkIMSDKId, int position);

        void goHome();
    }
}
