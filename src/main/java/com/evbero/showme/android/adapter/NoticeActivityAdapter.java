/*
 * Shows notice items as rows with an optional coloured label and a title, and reports each tap
 * with the row position and the item's activity id. The adapter keeps its own list: setmData
 * either copies a caller's list into it or empties it. Neither version notifies RecyclerView, so
 * the caller must refresh afterwards.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.NoticeBean;
import com.evbero.showme.android.widget.shape.RoundTextView;

import java.util.LinkedList;
import java.util.List;

public class NoticeActivityAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Owned by the adapter and filled only by copying, so later changes to a caller's list do not
     * show up here.
     */
    private List<NoticeBean.DataDTO.ContentsDTO> mData = new LinkedList<>();
    private ItemClick itemClick;
    public NoticeActivityAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }



    public void setmData(List<NoticeBean.DataDTO.ContentsDTO> list) {
        // Clearing first means the adapter holds exactly the passed entries, with nothing left
        // over from before.
        this.mData.clear();
        this.mData.addAll(list);
    }

    public void setmData() {
        this.mData.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_activity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //标签
        if(TextUtils.isEmpty(mData.get(position).getLabelName())){
            viewHolder.tvType.setVisibility(View.GONE);
        }else{
            viewHolder.tvType.setVisibility(View.VISIBLE);
            viewHolder.tvType.setText(mData.get(position).getLabelName());
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            viewHolder.tvType.getDelegate().setBackgroundColor(Color.parseColor(mData.get(position).getLabelNameColor()));
        }
        viewHolder.tvContent.setText(mData.get(position).getTitle());

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and the listener receives it
                // together with that row's activity id.
                if(itemClick != null){
                    itemClick.itemClick(position , mData.get(position).getActivityId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0: mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public RoundTextView tvType;
        public TextView tvContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = (RoundTextView) itemView.findViewById(R.id.tv_type);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public interface ItemClick{
        void itemClick(int position , int activityId);
    }
}
