/*
 * Shows WeightDetailBean Item1DTO rows as title and value pairs in a RecyclerView. A row whose
 * type equals 17.0 displays its info text, and any other row displays its value followed by its
 * unit. When the row has a non-empty unit, the tail of the shown text, from the value's length
 * onward, is drawn at an absolute size of 35 px.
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

public class WeightDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private List<WeightDetailBean.DataDTO.Item1DTO> mData;

    public WeightDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<WeightDetailBean.DataDTO.Item1DTO> getmData() {
        return mData;
    }

    public void setmData(List<WeightDetailBean.DataDTO.Item1DTO> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_weight_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeightDetailAdapter.ViewHolder viewHolder = (WeightDetailAdapter.ViewHolder) holder;
        // Appending an empty string hands setText a String whatever type getTitle returns.
        viewHolder.tvTitle.setText(mData.get(position).getTitle()+"");

        Spannable WordToSpan;
        if(mData.get(position).getType()==17.0){
            WordToSpan = new SpannableString(mData.get(position).getInfo());
        }else{
            WordToSpan = new SpannableString(mData.get(position).getValue() + mData.get(position).getUnit());
        }
        // The span begins after the value's text length, so for type 17 it starts at the same
        // offset inside the info text, capped at the end of the text when info is shorter.
        if (!TextUtils.isEmpty(mData.get(position).getUnit())){
            // Example: value 65.5 and unit kg give the text 65.5kg. The value text is four
            // characters, so the span covers characters 4 to 6, which is the unit. The start must
            // not pass the text length, because setSpan throws when it does.
            WordToSpan.setSpan(new AbsoluteSizeSpan(35), Math.min((mData.get(position).getValue() + "").length(), WordToSpan.length()), WordToSpan.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        viewHolder.tvValue.setText(WordToSpan);

    }

    /**
     * Each position is its own view type, so holders are never reused between different rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Zero rows until setmData supplies a list, so binding is only reached with a non-null
        // list.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
        }

    }
}
