/*
 * Lists image choices for the connected device as thumbnails and marks one of them with a check
 * image. Each thumbnail is sized from the current device's screen width and height, read from
 * BMBlueUtils, and loaded with Glide. Its id is compared with currentId to decide whether the
 * check shows. A tap stores the tapped item's id in currentId, passes the position to the DIYClick
 * listener and rebinds every row, so only the new choice keeps the mark. setData does not notify,
 * so callers must refresh after calling it.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.ColorDeviceBean;
import com.evbero.showme.android.util.UIUtils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.bumptech.glide.Glide;

import java.util.List;

public class DeviceImgAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private DIYClick diyClick;

    private List<ColorDeviceBean.DataDTO> data;

    /**
     * Id of the marked item. At -2 no item is marked unless one has that id.
     */
    private int currentId = -2;

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public int getCurrentId() {
        return currentId;
    }

    public void setData(List<ColorDeviceBean.DataDTO> data) {
        this.data = data;
    }

    public DeviceImgAdapter(Context mContext, DIYClick diyClick) {
        this.mContext = mContext;
        this.diyClick = diyClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_img, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = viewHolder.imgDIYView.getLayoutParams();
        // Width and height are the current device's screen size in dp converted to pixels, so each
        // thumbnail keeps that screen's proportions.
        layoutParams.width = UIUtils.dip2px(mContext, BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeWidth());
        layoutParams.height = UIUtils.dip2px(mContext, BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeHeight());
        viewHolder.imgDIYView.setLayoutParams(layoutParams);
        // The item's image path is appended to a fixed base URL, and fitCenter scales the image to
        // fit inside the sized view.
        Glide.with(mContext).load("https://images.example/" + data.get(position).getImagerUrl()).fitCenter().into(viewHolder.imgDIYView);

        if (currentId == data.get(position).getId()){
            viewHolder.imgChoose.setVisibility(View.VISIBLE);
        }else {
            viewHolder.imgChoose.setVisibility(View.GONE);
        }
        viewHolder.imgDIYView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap changes nothing, not even the mark.
                if (diyClick != null){
                    currentId = data.get(position).getId();
                    diyClick.setView(position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgDIYView;
        public ImageView imgChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            imgDIYView = itemView.findViewById(R.id.img_diy_view);
            imgChoose = itemView.findViewById(R.id.img_choose);
        }
    }

    public interface DIYClick{
        void setView(int position);
    }
}
