/*
 * Renders tutorial tab names as a single-choice list in a RecyclerView. chooseIndex marks the
 * selected row: binding gives that row dark text on white and every other row grey text on
 * transparent. A tap moves chooseIndex, redraws all rows and then reports the position to the
 * ItemClick listener.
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
import com.evbero.showme.android.model.GuideTypeBean;

import java.util.List;

public class GuideTypeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Position of the highlighted tab. It starts at the first row, and a value outside the list
     * leaves no row highlighted.
     */
    private int chooseIndex = 0;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    private ItemClick itemClick;

    public GuideTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private List<GuideTypeBean.DataDTO.TutorialTabsDTO> mData;

    public List<GuideTypeBean.DataDTO.TutorialTabsDTO> getmData() {
        return mData;
    }

    public void setmData(List<GuideTypeBean.DataDTO.TutorialTabsDTO> mData) {
        this.mData = mData;
    }

    /**
     * Changes the highlight without refreshing. The rows only change once the adapter is notified.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GuideTypeAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide_type, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTypeName.setText(mData.get(position).getTutorialTabName());
        // Both branches set the text color and the background, so a recycled holder never keeps
        // the look of the row it showed before.
        if (position == chooseIndex) {
            viewHolder.tvTypeName.setTextColor(mContext.getResources().getColor(R.color.c1B2432));
            viewHolder.tvTypeName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.tvTypeName.setTextColor(mContext.getResources().getColor(R.color.c6D6D6D));
            viewHolder.tvTypeName.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        viewHolder.tvTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection only changes when a listener is set. notifyDataSetChanged runs before
                // the callback so every row rebinds with the new chooseIndex. For example, tapping
                // row 2 while row 0 was chosen turns row 0 back to grey and row 2 to white.
                if (itemClick != null) {
                    chooseIndex = position;
                    notifyDataSetChanged();
                    itemClick.itemClick(position);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTypeName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTypeName = (TextView) itemView.findViewById(R.id.tv_type_name);
        }
    }

    public interface ItemClick {
        void itemClick(int position);
    }
}
