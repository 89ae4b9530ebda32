/*
 * Draws a compact sleep-segment strip at 23 dp tall with the same width-by-count sizing as
 * SleepAdapter, but shows at most the first 20 entries. Binding sets only each item's width,
 * height, alignment, margins and corners. Type 2 segments are bottom-aligned with rounded top
 * corners; others round their bottom corners. No selection state is kept, and binding attaches no
 * click listener.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.SleepListBean;
import com.evbero.showme.android.util.UIUtils;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;

import java.util.List;

public class SleepSmallAdapter extends RecyclerView.Adapter<SleepSmallAdapter.ViewHolder> {
    private Context mContext;
    private List<SleepListBean> mData;
    /**
     * Pixel width per count unit; items are zero wide while it is 0.
     */
    private float itemWidth;
    private ItemClick itemClick;

    public SleepSmallAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public double getItemWidth() {
        return itemWidth;
    }

    public void setItemWidth(float itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public List<SleepListBean> getmData() {
        return mData;
    }

    public void setmData(List<SleepListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only ever rebound to the same index.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_small, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SleepSmallAdapter.ViewHolder holder, int position) {
        //计算总宽度
        int width = (int) (itemWidth * mData.get(position).getCount());
        // For example, itemWidth 2.0 and count 7 give an item 14 px wide. The cast truncates any
        // fraction.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = width;
        // Type 2 adds ALIGN_PARENT_BOTTOM and rounds the top corners; other types round the bottom
        // corners.
        if (mData.get(position).getType() == 2) {
            holder.rl.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.rl.getLayoutParams();
            // 23 dp is converted to pixels.
            layoutParams1.height = UIUtils.dip2px(mContext, 23);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Position 19, the last index the 20-item cap allows, gets no right margin. For a
            // 5-item list, position 4 takes the middle branch and has 1 px on both sides.
            if (position == 0) {
                layoutParams1.setMargins(0, 0, 1, 0);
            } else if (position == 19) {
                layoutParams1.setMargins(1, 0, 0, 0);
            } else {
                layoutParams1.setMargins(1, 0, 1, 0);
            }
            // The params are set back so that the new margins and rule take effect.
            holder.rl.setLayoutParams(layoutParams1);
            holder.rl.getDelegate().setCornerRadius_TL(4);
            holder.rl.getDelegate().setCornerRadius_TR(4);
            holder.rl.getDelegate().setCornerRadius_BL(0);
            holder.rl.getDelegate().setCornerRadius_BR(0);
        } else {
            holder.rl.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.rl.getLayoutParams();
            layoutParams2.height = UIUtils.dip2px(mContext, 23);
            if (position == 0) {
                layoutParams2.setMargins(0, 0, 1, 0);
            } else if (position == 19) {
                layoutParams2.setMargins(1, 0, 0, 0);
            } else {
                layoutParams2.setMargins(1, 0, 1, 0);
            }
            holder.rl.setLayoutParams(layoutParams2);
            holder.rl.getDelegate().setCornerRadius_BL(4);
            holder.rl.getDelegate().setCornerRadius_BR(4);
            holder.rl.getDelegate().setCornerRadius_TL(0);
            holder.rl.getDelegate().setCornerRadius_TR(0);
        }
    }

    /**
     * Callback type that takes a position.
     */
    public interface ItemClick {
        void itemClick(int position);
    }

    /**
     * Caps the count at 20: null gives 0, 12 entries give 12, and 35 entries give 20. Entries
     * beyond index 19 are never bound.
     */
    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        } else if (mData.size() <= 20) {
            return mData.size();
        } else {
            return 20;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundRelativeLayout rlChoose;
        private RoundRelativeLayout rl;

        public ViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.rl_gone);
            rlChoose = view.findViewById(R.id.rl_click);
        }
    }
}
