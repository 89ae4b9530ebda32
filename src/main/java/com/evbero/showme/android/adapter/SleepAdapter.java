/*
 * Draws a strip of sleep segments, one item per SleepListBean, each as wide as itemWidth times its
 * count and 60 dp tall. Type 2 segments are aligned to the parent's bottom with rounded top
 * corners; other types drop that rule and round their bottom corners. A tap stores the position in
 * chooseIndex, rebinds every item so that only the chosen one shows its overlay, and then reports
 * the position to the optional ItemClick. setItemWidth and setmData should come before layout,
 * because binding multiplies by itemWidth and reads mData directly.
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

public class SleepAdapter extends RecyclerView.Adapter<SleepAdapter.ViewHolder> {
    private Context mContext;
    private List<SleepListBean> mData;
    /**
     * Pixel width of one count unit. It stays 0 until setItemWidth is called, and at 0 every item
     * is zero wide.
     */
    private float itemWidth;
    /**
     * -1 matches no position, so no overlay shows until a tap or setChooseIndex.
     */
    private int chooseIndex = -1;
    private ItemClick itemClick;

    public SleepAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Does not notify; the overlay moves on the next rebind.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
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
        // Each position is its own view type, so holders are pooled per position and never reused
        // for a different index.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SleepAdapter.ViewHolder holder, int position) {
        //计算总宽度
        int width = (int) (itemWidth * mData.get(position).getCount());
        // The width computed above is cast to int and written into the item's layout params. For
        // example, itemWidth 3.5 and count 3 give 10.5, which truncates to 10 px.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.width = width;
        // Type 2 adds ALIGN_PARENT_BOTTOM; the else branch removes it, so a rebind with another
        // type does not keep a stale rule.
        if (mData.get(position).getType() == 2) {
            holder.rl.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.rl.getLayoutParams();
            // 60 dp is converted to pixels for the current screen density.
            layoutParams1.height = UIUtils.dip2px(mContext, 60);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // A 1 px gap on inner sides only: the first item has no left margin and the last no
            // right margin, so neighbours sit 2 px apart. A one-item list takes the position 0
            // branch.
            if (position == 0) {
                layoutParams1.setMargins(0, 0, 1, 0);
            } else if (position == mData.size() - 1) {
                layoutParams1.setMargins(1, 0, 0, 0);
            } else {
                layoutParams1.setMargins(1, 0, 1, 0);
            }
            // Setting the params back applies the changed rule and margins.
            holder.rl.setLayoutParams(layoutParams1);
            holder.rl.getDelegate().setCornerRadius_TL(4);
            holder.rl.getDelegate().setCornerRadius_TR(4);
            holder.rl.getDelegate().setCornerRadius_BL(0);
            holder.rl.getDelegate().setCornerRadius_BR(0);
        } else {
            holder.rl.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) holder.rl.getLayoutParams();
            layoutParams2.height = UIUtils.dip2px(mContext, 60);
            layoutParams2.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (position == 0) {
                layoutParams2.setMargins(0, 0, 1, 0);
            } else if (position == mData.size() - 1) {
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
        // Non-chosen items are set to GONE explicitly, which clears an overlay shown by an earlier
        // bind.
        if (chooseIndex == position) {
            holder.rlChoose.setVisibility(View.VISIBLE);
        } else {
            holder.rlChoose.setVisibility(View.GONE);
        }
        // The listener captures the position at bind time. State is set first, then every item is
        // rebound to move the overlay, and only then is the callback fired.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseIndex = position;
                notifyDataSetChanged();
                if (itemClick != null) {
                    itemClick.itemClick(position);
                }
            }
        });

    }

    /**
     * Receives the tapped adapter position after the selection has been redrawn.
     */
    public interface ItemClick {
        void itemClick(int position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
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
