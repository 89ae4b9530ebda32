/*
 * Shows a list of week days that can each be toggled on or off. Each item's choose flag lives in
 * the PlayDayBean itself, so the host reads selections straight from the list it passed to
 * setmData. A tap flips the flag, rebinds all rows and then reports the position through
 * ItemClick.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.widget.shape.RoundTextView;

import java.util.List;

public class ScreenWeekAdapter extends RecyclerView.Adapter {


    private List<PlayDayBean> mData;
    private ItemClick itemClick;
    private Context mContext;

    public ScreenWeekAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public List<PlayDayBean> getmData() {
        return mData;
    }

    /**
     * Keeps the reference without notifying RecyclerView, so callers must refresh after setting
     * the list.
     */
    public void setmData(List<PlayDayBean> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_screen_week, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder vh = (ViewHolder) holder;

        vh.tvWeekDay.setText(mData.get(position).getWeek());
        // Chosen days get the accent text, fill and stroke colors; others get dark text, a white
        // fill and a grey stroke. Both branches set all three, because holders keep earlier state.
        if (mData.get(position).isChoose()) {
            vh.tvWeekDay.setTextColor(mContext.getResources().getColor(R.color.c776BFF));
            vh.tvWeekDay.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.c80C9D2FF));
            vh.tvWeekDay.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c776BFF));
        } else {
            vh.tvWeekDay.setTextColor(mContext.getResources().getColor(R.color.c1B2432));
            vh.tvWeekDay.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
            vh.tvWeekDay.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.cD9D9D9));
        }


        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles rather than selecting a single day, so several days can be chosen at
                // once. The toggle and redraw happen even without a callback.
                mData.get(position).setChoose(!mData.get(position).isChoose());
                notifyDataSetChanged();
                if (itemClick != null)
                    itemClick.itemClick(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type. Because holders are pooled by type, a holder made
        // for one position is only reused at that same position.
        return position;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public RoundTextView tvWeekDay;

        public ViewHolder(View view) {
            super(view);

            tvWeekDay = (RoundTextView) view.findViewById(R.id.tv_week_day);
        }
    }


    public interface ItemClick {
        void itemClick(int position);
    }

}
