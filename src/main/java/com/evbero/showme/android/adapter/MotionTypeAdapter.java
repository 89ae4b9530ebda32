/*
 * Lists motion types, each with a name, a circular thumbnail loaded by Glide and a background
 * image that cycles in a pattern of four by position. Tapping a row passes its position to
 * ItemClick when a listener is set. The list must be given through setmData; while it is null no
 * rows appear.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.TaskProjectBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class MotionTypeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TaskProjectBean.DataDTO> mData;
    /**
     * Optional listener; taps are ignored while it is null.
     */
    private ItemClick itemClick;

    public interface ItemClick {
        void itemClick(int position);
    }

    public MotionTypeAdapter(Context context) {
        mContext = context;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public List<TaskProjectBean.DataDTO> getmData() {
        return mData;
    }

    public void setmData(List<TaskProjectBean.DataDTO> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_motion_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // getImg maps the position to one of four background images.
        viewHolder.rlItemBg.setBackground(mContext.getDrawable(getImg(position)));
        viewHolder.tvTaskName.setText(mData.get(position).getName());
        // The thumbnail path is appended to a fixed base address, cropped to a circle, and
        // replaced by the logo drawable if loading fails.
        Glide.with(mContext).load("https://app.sample-host.example/" + mData.get(position).getThumbnailRelativePath()).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(viewHolder.imgMotionIcon);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    // Reports the position captured when the row was bound.
                    itemClick.itemClick(position);
                }
            }
        });
    }

    /**
     * Position 0 and every multiple of 4 get motion_one_bg. Other positive positions go by
     * remainder: 1 gives two, 2 gives four, 3 gives three. For example, 5 % 4 = 1 gives
     * motion_two_bg and 6 % 4 = 2 gives motion_four_bg.
     */
    private int getImg(int position) {
        if (position > 0) {
            switch (position % 4) {
                case 1:
                    return R.mipmap.motion_two_bg;
                case 2:
                    return R.mipmap.motion_four_bg;
                case 3:
                    return R.mipmap.motion_three_bg;
                default:
                    return R.mipmap.motion_one_bg;
            }
        }
        return R.mipmap.motion_one_bg;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are reused only for the same position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTaskName;
        public ImageView imgMotionIcon;
        public RelativeLayout rlItemBg;

        public ViewHolder(View view) {
            super(view);
            rlItemBg = view.findViewById(R.id.rl_item_bg);
            imgMotionIcon = view.findViewById(R.id.img_motion_icon);
            tvTaskName = view.findViewById(R.id.tv_motion_name);
        }
    }

}
