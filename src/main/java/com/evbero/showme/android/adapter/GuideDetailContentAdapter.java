/*
 * Lists the detail sections of one tutorial as title and description pairs in a RecyclerView.
 * setmData stores the list reference without notifying, and a null list shows no rows.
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
import com.evbero.showme.android.model.MotionGuideContentBean;

import java.util.List;

public class GuideDetailContentAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public GuideDetailContentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Detail entries for one tutorial, one row each.
     */
    private List<MotionGuideContentBean.DataDTO.TutorialDetailsDTO> mData;

    public List<MotionGuideContentBean.DataDTO.TutorialDetailsDTO> getmData() {
        return mData;
    }

    public void setmData(List<MotionGuideContentBean.DataDTO.TutorialDetailsDTO> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideDetailContentAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_detail_content, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the title is concatenated with an empty string, so a null title shows as the text
        // null, while the description is passed to setText as it is.
        viewHolder.tvTitle.setText(""+mData.get(position).getTutorialDetailTitle());
        viewHolder.tvContent.setText(mData.get(position).getTutorialDetailDescription());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;

        /**
         * Looks up both text views once per inflated row, so binding only has to set text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
    public interface ItemClick {
        void itemClick(int position);
    }
}
