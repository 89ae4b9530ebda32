/*
 * Lists level ranges as one rounded card in a RecyclerView. Rows show a level name and its min-max
 * value range, and only the outer corners of the first and last rows are rounded through
 * RoundLinearLayout's delegate. setmData stores the list without notifying.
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
import com.evbero.showme.android.model.LevelListBean;
import com.evbero.showme.android.widget.shape.RoundLinearLayout;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public LevelAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private List<LevelListBean.DataDTO.ItemsDTO> mData;

    public void setmData(List<LevelListBean.DataDTO.ItemsDTO> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (mData.size() > 0) {
            // The first row gets top corners of radius 8 and no text from the list. With a single
            // item, position 0 is also the last, and this branch wins, so only the top corners are
            // rounded.
            if (position == 0) {
                viewHolder.llItem.getDelegate().setCornerRadius_TL(8);
                viewHolder.llItem.getDelegate().setCornerRadius_TR(8);

            } else if (position == mData.size() - 1) {
                viewHolder.llItem.getDelegate().setCornerRadius_BR(8);
                viewHolder.llItem.getDelegate().setCornerRadius_BL(8);
                viewHolder.tvLevel.setText(mData.get(position).getLevelName());
                viewHolder.tvLevelValue.setText(mData.get(position).getMinValue() + "-" + mData.get(position).getMaxValue());
            } else {
                // Middle rows keep square corners and only set their texts.
                viewHolder.tvLevel.setText(mData.get(position).getLevelName());
                viewHolder.tvLevelValue.setText(mData.get(position).getMinValue() + "-" + mData.get(position).getMaxValue());

            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvLevel;
        public TextView tvLevelValue;
        public RoundLinearLayout llItem;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLevel = (TextView) itemView.findViewById(R.id.tv_level);
            tvLevelValue = (TextView) itemView.findViewById(R.id.tv_level_value);
            llItem = (RoundLinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
