/*
 * Lists discovered Bluetooth devices and lets the user connect to one. Each row loads the device
 * thumbnail, then chooses between a connect button and a go-to-workout button by comparing the
 * row's device hash with the current device held by BMBlueUtils or BMWatchBlueUtils. Tapping
 * connect starts a spinning loading icon. Depending on the device flag and name, it then either
 * asks the host to bind a scale, or stores the device as current in the matching singleton and
 * asks the host to connect. The adapter keeps its own copy of the list, filled in the constructor
 * and by setData.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMWatchBlueUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;

import java.util.LinkedList;
import java.util.List;

public class ScanResultAdapter extends RecyclerView.Adapter {

    /**
     * Owned list: callers' lists are copied in, so later changes to them show up here only after
     * setData. getData exposes this same list.
     */
    private List<SupportDeviceBean.DataDTO> mData = new LinkedList<>();
    /**
     * Rebuilt by loading() on each connect tap and shared by all rows.
     */
    private AnimationSet animationSet;
    private Context context;

    public List<SupportDeviceBean.DataDTO> getData() {
        return mData;
    }

    /**
     * Replaces the contents and redraws every row.
     */
    public void setData(List<SupportDeviceBean.DataDTO> mData) {
        this.mData.clear();
        this.mData.addAll(mData);
        this.notifyDataSetChanged();
    }

    public interface ItemClick {
        //连接设备
        void startConnect(BleDevice mBleDevice, int index);

        //绑定体重秤
        void bindWeight(int index);

        //前往运动页
        void goStartMotion();
    }

    private ItemClick itemClick;

    /**
     * Copies the given list; data must not be null because addAll is called on it.
     */
    public ScanResultAdapter(Context context, List<SupportDeviceBean.DataDTO> data, ItemClick itemClick) {
        mData.clear();
        this.context = context;
        this.mData.addAll(data);
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_connect_device, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // The thumbnail path is appended to a fixed remote prefix and circle-cropped by Glide,
        // with the app logo shown if loading fails.
        Glide.with(context).load("https://app.vendor.example/" + mData.get(position).getThumbnailRelativePath()).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(itemHolder.imgDevice);
        itemHolder.tvDeviceName.setText(mData.get(position).getName());
        // Default state for a found but unconnected device. It is reset on every bind because
        // holders are reused.
        itemHolder.tvDeviceDes.setText("检测到蓝牙信号");
        itemHolder.tvConnectDevice.setVisibility(View.VISIBLE);
        itemHolder.tvGoJump.setVisibility(View.GONE);
        itemHolder.imgDeviceStatus.setVisibility(View.GONE);
        // A row matching the device current in BMBlueUtils shows the go-to-workout button instead
        // of connect.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getBleDeviceHashCode().equals(mData.get(position).getBleDeviceHashCode())) {
            itemHolder.tvDeviceDes.setText("设备已连接");
            itemHolder.tvConnectDevice.setVisibility(View.GONE);
            itemHolder.tvGoJump.setVisibility(View.VISIBLE);
            itemHolder.imgDeviceStatus.setVisibility(View.GONE);
        }
        // Checked after the BMBlueUtils case, so a match here wins: it hides both buttons and
        // leaves only the connected text.
        if (BMWatchBlueUtils.getInstance().getCurrentDevice() != null && BMWatchBlueUtils.getInstance().getCurrentDevice().getBleDeviceHashCode().equals(mData.get(position).getBleDeviceHashCode())) {
            itemHolder.tvDeviceDes.setText("设备已连接");
            itemHolder.tvConnectDevice.setVisibility(View.GONE);
            itemHolder.tvGoJump.setVisibility(View.GONE);
            itemHolder.imgDeviceStatus.setVisibility(View.GONE);
        }
        itemHolder.tvConnectDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shows even when no callback is set. The connect button is hidden so
                // it cannot be tapped again while waiting.
                loading();
                itemHolder.tvConnectDevice.setVisibility(View.GONE);
                itemHolder.imgDeviceStatus.setImageDrawable(context.getDrawable(R.drawable.loding_group));
                itemHolder.imgDeviceStatus.setVisibility(View.VISIBLE);
                itemHolder.imgDeviceStatus.startAnimation(animationSet);

                if (itemClick != null) {
                    // Scales are not connected here. All row controls are hidden, and the host
                    // handles binding through bindWeight.
                    if (mData.get(position).getDeviceFlag().equals("BODYFATSCALE")) {
                        itemHolder.tvConnectDevice.setVisibility(View.GONE);
                        itemHolder.imgDeviceStatus.setVisibility(View.GONE);
                        itemHolder.tvDeviceDes.setVisibility(View.GONE);
                        itemHolder.tvGoJump.setVisibility(View.GONE);
                        itemClick.bindWeight(position);
                    } else {
                        // Devices whose name contains "LPM" or "PPlusOTA" go through BMBlueUtils.
                        // The previous BLE connection is dropped first, then the current device is
                        // cleared, setFirst0101(true) is called and this row's device is stored.
                        // Any other name is stored as the BMWatchBlueUtils current device without
                        // disconnecting anything.
                        if (mData.get(position).getName().contains("LPM") || mData.get(position).getName().contains("PPlusOTA")) {
                            //先断开之前的设备，再改为连接当前设备
                            if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getBleDevice() != null) {
                                BleManager.getInstance().disconnect(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
                            }
                            BMBlueUtils.getInstance().setCurrentDevice(null);
                            BMBlueUtils.getInstance().setFirst0101(true);
                            BMBlueUtils.getInstance().setCurrentDevice(mData.get(position));
                        } else {
                            BMWatchBlueUtils.getInstance().setCurrentDevice(mData.get(position));
                        }
                        // Called for both non-scale branches after the singleton is updated, so
                        // the host sees the new current device.
                        itemClick.startConnect(mData.get(position).getBleDevice(), position);
                    }
                }
            }
        });
        itemHolder.tvGoJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.goStartMotion();
                }
            }
        });

    }

    /**
     * Builds a rotation from 0 to 359 degrees around the view's centre, one turn per second with
     * linear timing, repeating without end.
     */
    private void loading() {
        animationSet = new AnimationSet(true);
        RotateAnimation rotate = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        );
        // -1 is the value of Animation.INFINITE.
        rotate.setRepeatCount(-1);
        rotate.setStartOffset(0);
        rotate.setDuration(1000);
        LinearInterpolator timeInterpolator;
        timeInterpolator = new LinearInterpolator();
        animationSet.setInterpolator(timeInterpolator);
        animationSet.addAnimation(rotate);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgDevice;
        public TextView tvDeviceName;
        public TextView tvDeviceDes;
        public TextView tvConnectDevice;
        public RoundTextView tvGoJump;
        public ImageView imgDeviceStatus;

        public ViewHolder(View v) {
            super(v);

            imgDevice = (ImageView) v.findViewById(R.id.img_device_icon);
            tvDeviceName = (TextView) v.findViewById(R.id.tv_device_name);
            tvDeviceDes = (TextView) v.findViewById(R.id.stateTextView2);
            imgDeviceStatus = (ImageView) v.findViewById(R.id.loadingAtCompleteSearchImageView2);
            tvConnectDevice = (TextView) v.findViewById(R.id.connectAtCompleteSearchTextView2);
            tvGoJump = (RoundTextView) v.findViewById(R.id.tv_go_jump);

        }
    }
}
