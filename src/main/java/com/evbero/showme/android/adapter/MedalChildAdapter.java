/*
 * Shows one row per category of a medal group: the category name above a three-column grid of that
 * category's achievements. Each bind builds a fresh MedalGrandSonAdapter for the grid and gives it
 * a callback that forwards achievement clicks upward through MadelChild, so the parent row can
 * recheck its red dot. setmData must be called before the list is attached; while the data is null
 * the list shows nothing.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.MedalBean;

import java.util.List;

/**
 * 子级适配
 */
public class MedalChildAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MedalBean.DataDTO.CategoriesDTO> mData;
    /**
     * Optional upward callback; it is invoked only when non-null.
     */
    private MadelChild madelChildClick;
    /**
     * Replaced on every bind, so it holds only the grid adapter created most recently.
     */
    private MedalGrandSonAdapter medalGrandSonAdapter;
    /**
     * Index of the parent row that owns this list, fixed when the adapter is constructed.
     */
    private int parPosition;

    public interface MadelChild {
        void MadelChildItemClick();
    }

    public MedalChildAdapter(Context context, MadelChild madelChildClick, int position) {
        mContext = context;
        this.madelChildClick = madelChildClick;
        this.parPosition = position;
    }

    public List<MedalBean.DataDTO.CategoriesDTO> getmData() {
        return mData;
    }

    /**
     * Stores the list reference and does not notify the RecyclerView, so later changes show only
     * after a notify call or a rebind.
     */
    public void setmData(List<MedalBean.DataDTO.CategoriesDTO> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_chrild, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvMedal.setText(mData.get(position).getName());
        // A new grid adapter per bind means a reused holder never keeps the previous category's
        // achievements.
        medalGrandSonAdapter = new MedalGrandSonAdapter(mContext, new MedalGrandSonAdapter.MadelGrandClick() {
            @Override
            public void MadelGrandItemClick() {
                if (madelChildClick != null) {
                    madelChildClick.MadelChildItemClick();
                }
            }
        });
        medalGrandSonAdapter.setmData(mData.get(position).getMemberAchieves());
        // Turning off vertical scrolling lets the grid lay out all its rows inside the outer list
        // instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolder.rvList.setLayoutManager(gridLayoutManager);
        viewHolder.rvList.setAdapter(medalGrandSonAdapter);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMedal;
        public RecyclerView rvList;

        public ViewHolder(View view) {
            super(view);
            tvMedal = view.findViewById(R.id.tv_medal_name);
            rvList = view.findViewById(R.id.rv_children);
        }
    }


}
