/*
 * Shows a row of text tags and highlights the one equal to the currently chosen tag. The chosen
 * tag comes from the constructor and is replaced when a tag is tapped. After a tap every row is
 * rebound, and the ItemClick callback then gets the tapped position.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

import java.util.List;

public class ReportTagAdapter extends RecyclerView.Adapter {
    private List<String> mData;
    private ItemClick itemClick;
    /**
     * Compared by equals against each label: a null value matches none, and duplicate labels are
     * all highlighted together.
     */
    private String chooseTag;
    private Context mContext;

    public ReportTagAdapter(Context context, List<String> mData, String chooseTag,ItemClick itemClick) {
        this.mData = mData;
        this.chooseTag = chooseTag;
        this.mContext = context;
        this.itemClick=itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder vh = (ViewHolder) holder;

        vh.tvTag.setText(mData.get(position));
        // Selected tags get the accent text color and a 1-wide stroke on a white fill; others get
        // black text, no stroke and the sys_back fill. Both branches set text color, stroke width
        // and fill, because recycled views keep whatever the last bind set.
        if (mData.get(position).equals(chooseTag)) {
            vh.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dingyi));
            vh.tvTag.getDelegate().setStrokeWidth(1);
            vh.tvTag.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.blue_dingyi));
            vh.tvTag.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            vh.tvTag.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            vh.tvTag.getDelegate().setStrokeWidth(0);
            vh.tvTag.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.sys_back));
        }
        vh.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection only changes when a callback is present. The full rebind clears
                // the old highlight and paints the new one before the host hears of the tap.
                if (itemClick!=null){
                    chooseTag=mData.get(position);
                    notifyDataSetChanged();
                    itemClick.tagClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public RoundTextView tvTag;

        public ViewHolder(View view) {
            super(view);
            tvTag = (RoundTextView) view.findViewById(R.id.tv_tag);
        }

    }

    public interface ItemClick {
        void tagClick(int position);
    }

}
