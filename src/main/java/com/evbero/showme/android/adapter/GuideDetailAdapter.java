/*
 * Shows tutorial list entries in a RecyclerView, with a cover thumbnail loaded by Glide, a name
 * and a play count on each row. The owner passes the list in with setmData and then refreshes the
 * RecyclerView itself, because the setter does not notify. Taps on a row go by position to an
 * optional ItemClick listener.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.MotionGuideContentBean;
import com.evbero.showme.android.widget.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class GuideDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public GuideDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Rows backing the list. A null list is allowed and counts as zero rows.
     */
    private List<MotionGuideContentBean.DataDTO> mData;

    public List<MotionGuideContentBean.DataDTO> getmData() {
        return mData;
    }

    /**
     * Replaces the list reference only, so the adapter must be notified afterwards before any row
     * rebinds.
     */
    public void setmData(List<MotionGuideContentBean.DataDTO> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideDetailAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_detail, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The host prefix is cut to its first 25 characters, which drops its final slash, and the
        // relative thumbnail path is appended right after it. The same default icon is shown while
        // loading and when loading fails.
        Glide.with(mContext).load("https://app.sport.example/".substring(0, 25) + mData.get(position).getTutorialListItemThumbCoverRelativePath()).error(R.mipmap.icon_video_def).placeholder(R.mipmap.icon_video_def).into(viewHolder.imgVideoBg);
        // Concatenating with an empty string means a null name shows as the text null instead of
        // passing null to setText.
        viewHolder.tvName.setText("" + mData.get(position).getTutorialListItemName());
        viewHolder.tvWatchNum.setText(mData.get(position).getTutorialVideoPlayTimes() + "次播放");

        // A new listener is set on every bind because holders are recycled across positions. With
        // no ItemClick set, taps do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null) {
                    itemClick.itemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView imgVideoBg;
        private TextView tvName;
        private TextView tvWatchNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgVideoBg = (RoundImageView) itemView.findViewById(R.id.img_video_bg);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvWatchNum = (TextView) itemView.findViewById(R.id.tv_watch_num);
        }
    }

    public interface ItemClick {
        void itemClick(int position);
    }
}
