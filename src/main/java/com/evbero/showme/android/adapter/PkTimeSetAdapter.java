/*
 * Shows time option labels as selectable chips, with the row at index choose highlighted by an
 * outline. A tap only reports its position through ItemClick. The highlight moves when the host
 * calls setChoose, which redraws every row, and getChoose lets the host read the current pick.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

import java.util.List;

public class PkTimeSetAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> mData;
    /**
     * Zero-based index of the highlighted row. It stays 0 until setChoose is called, so the first
     * option starts selected; a value outside the list highlights nothing.
     */
    private int choose;

    private ItemClick itemClick;

    public PkTimeSetAdapter(Context mContext, ItemClick itemClick) {
        this.mContext = mContext;
        this.itemClick = itemClick;
    }

    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so both the previous and the new selection restyle.
     */
    public void setChoose(int choose) {
        this.choose = choose;
        notifyDataSetChanged();
    }

    public int getChoose() {
        return choose;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pk_time, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Both branches set stroke width, background and text color, so a recycled chip loses the
        // outline of a row that was selected before.
        if (choose == position) {
            viewHolder.tvTime.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.ff6e62ff));
            viewHolder.tvTime.getDelegate().setStrokeWidth(1);
            viewHolder.tvTime.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.ff6e62ff));
        } else {
            viewHolder.tvTime.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.sys_back));
            viewHolder.tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            viewHolder.tvTime.getDelegate().setStrokeWidth(0);
        }
        viewHolder.tvTime.setText(mData.get(position));
        // A tap does not change choose. The listener must call setChoose for the highlight to
        // follow.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public RoundTextView tvTime;


        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.btn_time);
        }
    }

    public interface ItemClick{
        void click(int position);
    }
}
