/*
 * Binds PlayDayBean rows into a RecyclerView of day cells. Each cell shows its day text, or the
 * single marker character when the row's full date equals Utils.getCurrentData(). The selected day
 * is kept as a full-date string in chooseDay. Each bind compares the row's getAllData() with it to
 * pick the highlight or the default text and background colours. Tapping a cell stores that row's
 * date, rebinds every row so only the new match is highlighted, then reports the position through
 * ItemClick. Rows with an empty day render as blank, white, unclickable cells.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;

import java.util.List;

public class WatchDayAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<PlayDayBean> mData;

    private WatchDayAdapter.ItemClick itemClick;

    /**
     * Full date of the highlighted cell, compared with getAllData() on every bind. setChooseDay
     * does not refresh any views, so a caller that changes it must notify the adapter.
     */
    private String chooseDay = "";

    public void setItemClick(WatchDayAdapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public WatchDayAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setChooseDay(String chooseDay) {
        this.chooseDay = chooseDay;
    }

    public List<PlayDayBean> getmData() {
        return mData;
    }

    /**
     * Replaces the list reference without notifying the adapter, so callers trigger the refresh
     * themselves.
     */
    public void setmData(List<PlayDayBean> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_watch_choose_day, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WatchDayAdapter.ViewHolder viewHolder = (WatchDayAdapter.ViewHolder) holder;
        if (!TextUtils.isEmpty(mData.get(position).getDay())) {
            String dayStr=Utils.getCurrentData().equals(mData.get(position).getAllData()) ? "今" : mData.get(position).getDay();
            viewHolder.tvDay.setText(dayStr);
            if (chooseDay.equals(mData.get(position).getAllData())) {
                viewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.c776BFF));
                viewHolder.rlDayBg.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.c80C9D2FF));
            } else {
                viewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.c1B2432));
                viewHolder.rlDayBg.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            viewHolder.rlDayBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is written before notifyDataSetChanged so the rebinding pass
                    // compares against the new date and clears the previous highlight. The
                    // listener is called only after that.
                    chooseDay = mData.get(position).getAllData();
                    notifyDataSetChanged();
                    if (itemClick != null)
                        itemClick.itemClick(position);
                }
            });
        } else {
            // A recycled holder may still carry a click listener from an earlier row; text,
            // background and listener are reset here.
            viewHolder.tvDay.setText("");
            viewHolder.rlDayBg.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewHolder.rlDayBg.setOnClickListener(null);
        }

    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reads mData before setmData
        // supplies one.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDay;
        public RoundRelativeLayout rlDayBg;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.day);
            rlDayBg = (RoundRelativeLayout) itemView.findViewById(R.id.rl_day_bg);
        }

    }

    public interface ItemClick {
        void itemClick(int myPosition);
    }
}
