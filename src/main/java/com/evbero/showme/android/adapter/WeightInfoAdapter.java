/*
 * Renders WeightDetailBean Item0DTO rows in a RecyclerView as a title above a styled value. Rows
 * whose type equals 17.0 show their info text, and all others show the value joined to the unit.
 * If the unit is not empty, the text from the value's length to the end is drawn at an absolute 45
 * px, so the unit appears at a different size from the number.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.WeightDetailBean;

import java.util.List;

public class WeightInfoAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<WeightDetailBean.DataDTO.Item0DTO> mData;
    private String screenWeek;
    private WeightInfoAdapter.ItemClick itemClick;

    public void setScreenWeek(String screenWeek) {
        this.screenWeek = screenWeek;
    }

    public void setItemClick(WeightInfoAdapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }


    public WeightInfoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<WeightDetailBean.DataDTO.Item0DTO> getmData() {
        return mData;
    }

    /**
     * Swaps in the list without calling any notify method, so callers refresh the view themselves.
     */
    public void setmData(List<WeightDetailBean.DataDTO.Item0DTO> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_weight_info, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeightInfoAdapter.ViewHolder viewHolder = (WeightInfoAdapter.ViewHolder) holder;
        viewHolder.tvTitle.setText(mData.get(position).getTitle());

        Spannable WordToSpan;
        if(mData.get(position).getType()==17.0){
            WordToSpan = new SpannableString(mData.get(position).getInfo());
        }else{
            WordToSpan = new SpannableString(mData.get(position).getValue() + mData.get(position).getUnit());
        }
        // The span begins at the length of the value's text even when info is displayed, capped
        // at the length of the shown text.
        if (!TextUtils.isEmpty(mData.get(position).getUnit())){
            // Example: value 12 with unit % gives the text 12%. The start is 2, so the span runs
            // from 2 to 3 and covers only the %.
            int spanStart = Math.min((mData.get(position).getValue() + "").length(), WordToSpan.length());
            WordToSpan.setSpan(new AbsoluteSizeSpan(45), spanStart, WordToSpan.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.tvInfo.setText(WordToSpan);

    }

    /**
     * One view type per position, so RecyclerView keeps each holder tied to a single row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding never reads mData before setmData is called.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvInfo;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
        }

    }

    public interface ItemClick {
        void itemClick(int myPosition);
    }
}
