/*
 * Shows a row of selectable day cells backed by a list of PlayDayBean items. Each tap flips the
 * tapped item's chosen flag in that same list, redraws every cell and then reports the position to
 * an optional ItemClick listener. The list is set through setmData and read directly on each bind,
 * so the caller must call a notify method after replacing it; setScreenWeek only stores its value.
 * Cells take their chosen or unchosen colours from the bean, so selection state lives in the data
 * and not in the views.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;

import java.util.List;

public class DayAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PlayDayBean> mData;

    private String screenWeek;

    public DayAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setScreenWeek(String screenWeek) {
        this.screenWeek = screenWeek;
    }

    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public List<PlayDayBean> getmData() {
        return mData;
    }

    public void setmData(List<PlayDayBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_play_day, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Items with an empty day string get no text, month or colour update; only the click
        // listener is attached to them.
        if (!TextUtils.isEmpty(mData.get(position).getDay())) {
            viewHolder.tvDay.setText(mData.get(position).getDay());
            //赋值月份
            if (position > 0) {
                // The month label appears only where the month differs from the previous item's,
                // so a run of days in one month is labelled once, on its first day. For example,
                // months A, A, B give a blank label at position 1 and B at position 2.
                if (!mData.get(position).getMonth().equals(mData.get(position - 1).getMonth())) {
                    viewHolder.tvMonth.setText(mData.get(position).getMonth());
                } else {
                    viewHolder.tvMonth.setText("");
                }
            }

            if (mData.get(position).isChoose()) {
                viewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.c776BFF));
                viewHolder.rlDayBg.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.c80C9D2FF));
            } else {
                viewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.c1B2432));
                viewHolder.rlDayBg.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        }
        viewHolder.rlDayBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured at bind time. Flipping isChoose toggles the cell,
                // and notifyDataSetChanged rebinds every cell so the new colours show before the
                // listener runs.
                mData.get(position).setChoose(!mData.get(position).isChoose());
                notifyDataSetChanged();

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

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder made for one position is only reused for
        // that same position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDay;
        public TextView tvMonth;
        public RoundRelativeLayout rlDayBg;


        public ViewHolder(View itemView) {
            super(itemView);

            tvDay = itemView.findViewById(R.id.day);
            tvMonth = itemView.findViewById(R.id.month);
            rlDayBg = itemView.findViewById(R.id.rl_day_bg);

        }
    }

    public interface ItemClick {
        void itemClick(int position);
    }

}
