/*
 * Shows a grid of downloadable motion backgrounds. Each item appears as a remote thumbnail with an
 * overlay for its state: not downloaded, downloading, downloaded and selected, or downloaded and
 * not selected. The host supplies the list with setData and the selected local path with
 * setCurrentMotionBg. It learns through ItemClick.download which row was tapped. State lives in
 * the DataDTO items themselves, so changing a row means updating its filePath or downloading flag
 * and having the row bound again.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.MotionBgBean;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;
import com.bumptech.glide.Glide;

import java.util.List;

public class ChooseImgAdapter extends RecyclerView.Adapter {
    private List<MotionBgBean.DataDTO> data;
    private Context mContext;
    private ItemClick itemClick;
    //当前选中的文件路径
    private String currentMotionBg = "";

    public ChooseImgAdapter(Context mContext) {
        this.mContext = mContext;
        loading();
    }

    /**
     * Only swaps the reference and does not refresh the list, so the caller notifies the adapter
     * afterwards; clicks write the downloading flag into these same item objects, so the caller's
     * list sees that change too.
     */
    public void setData(List<MotionBgBean.DataDTO> data) {
        this.data = data;
    }

    public List<MotionBgBean.DataDTO> getData() {
        return data;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Compared by equals with each downloaded item's filePath; with the default empty string no
     * item with a non-empty path matches, so nothing shows as selected until this is called and
     * the rows are bound again.
     */
    public void setCurrentMotionBg(String currentMotionBg) {
        this.currentMotionBg = currentMotionBg;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_img, parent, false);
        return new ViewHolder(itemView);
    }

    //转圈播放对象
    private AnimationSet animationSet;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The thumbnail URL is the base address plus the item's relative path, loaded on every
        // bind whatever the download state.
        Glide.with(mContext).load("https://app.example/" + data.get(position).getThumbRelativePath()).into(viewHolder.imgContent);
        //判断该下载资源是否有本地资源，如果有本地资源，则说明只有需要触发选中状态
        if (TextUtils.isEmpty(data.get(position).getFilePath())) {
            //数据中没有地址，说明该资源未下载
            //目前是否处于下载状态
            if (data.get(position).isDownloading()) {
                // Downloading: half-transparent overlay with the loading icon.
                viewHolder.rlChoose.setVisibility(View.VISIBLE);
                viewHolder.rlChoose.getDelegate().setBackgroundColor(mContext.getColor(R.color.transparent_50));
                viewHolder.imgStatus.setVisibility(View.VISIBLE);
                viewHolder.imgStatus.setImageResource(R.mipmap.icon_choose_loading);
            } else {
                // Not downloaded and idle: the same half-transparent overlay, but with the
                // download icon.
                viewHolder.rlChoose.setVisibility(View.VISIBLE);
                viewHolder.rlChoose.getDelegate().setBackgroundColor(mContext.getColor(R.color.transparent_50));
                viewHolder.imgStatus.setVisibility(View.VISIBLE);
                viewHolder.imgStatus.setImageResource(R.mipmap.icon_choose_download);
            }
        } else {
            //数据中有地址，说明该资源已下载
            //有本地地址，比较文件是否相同
            if (data.get(position).getFilePath().equals(currentMotionBg)) {
                //当前选中的文件与该资源一致，选中
                viewHolder.imgStatus.setVisibility(View.VISIBLE);
                // Selected: check icon on the blue overlay.
                viewHolder.imgStatus.setImageResource(R.mipmap.icon_choose_true);
                viewHolder.rlChoose.setVisibility(View.VISIBLE);
                viewHolder.rlChoose.getDelegate().setBackgroundColor(mContext.getColor(R.color.blue_dingyi));
            } else {
                //当前选中的文件与该资源不一致，不选中
                viewHolder.imgStatus.setVisibility(View.GONE);
                // Both views are hidden explicitly because a recycled holder may still show the
                // check or the loading icon from the row it last displayed.
                viewHolder.rlChoose.setVisibility(View.GONE);
            }
        }
        // Any tap, whatever the row's state, marks the item downloading and rebinds it so the
        // loading icon appears at once, then tells the host; the row keeps that icon until the
        // item's flag is cleared or its filePath filled and it is bound again.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing, not even the state change.
                if (itemClick != null) {
                    //主动触发下载，
                    data.get(position).setDownloading(true);
                    notifyItemChanged(position);
                    itemClick.download(position);
                }
            }
        });
    }

    /**
     * Builds a rotation about the view's centre from 0 to 359 degrees, one turn per 1000 ms,
     * repeating without end, with a linear interpolator so the speed stays even through each turn.
     */
    private void loading() {
        animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(-1);//重复执行的次数，-1是无限次执行
        rotateAnimation.setStartOffset(0);//设置延时的时间
        rotateAnimation.setDuration(1000);//设置动画持续周期
        LinearInterpolator lir = new LinearInterpolator();
        animationSet.setInterpolator(lir); //设定插值器
        animationSet.addAnimation(rotateAnimation);
    }

    @Override
    public int getItemCount() {
        // Null data counts as empty, so the adapter can be attached before setData is called.
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgStatus, imgContent;
        private RoundRelativeLayout rlChoose;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgStatus = (ImageView) itemView.findViewById(R.id.img_status);
            imgContent = (ImageView) itemView.findViewById(R.id.img_content);
            rlChoose = (RoundRelativeLayout) itemView.findViewById(R.id.rl_choose);
        }
    }

    public interface ItemClick {
        void download(int position);
    }
}
