/*
 * Top-level list of medal groups: each row shows its name, an arrow, a red dot and, when the row
 * is open, a non-scrolling list of categories served by MedalChildAdapter. Tapping a row flips its
 * open flag and rebinds that row, which rotates the arrow and shows or rebuilds the nested list.
 * On each bind the red dot follows waitGets. When a nested achievement is cleared, the callback
 * instead scans every achievement in the row for isNew greater than 0.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.MedalBean;
import com.evbero.showme.android.widget.shape.RoundTextView;

import java.util.List;

/**
 * 父级适配
 */
public class MedalParAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MedalBean.DataDTO> mData;
    /**
     * Replaced each time an open row is bound, so it holds only the child adapter of the row bound
     * most recently.
     */
    private MedalChildAdapter medalChildAdapter;
    /**
     * Optional listener; it is called only when set.
     */
    private ItemClick itemClick;

    public interface ItemClick {
        void itemClick(int position);

        void removeDoc(String api, int position);
    }

    public MedalParAdapter(Context context) {
        mContext = context;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public List<MedalBean.DataDTO> getmData() {
        return mData;
    }

    /**
     * Keeps the list reference without notifying; the open flags on its items decide what each
     * bind draws.
     */
    public void setmData(List<MedalBean.DataDTO> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_par, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvMedal.setText(mData.get(position).getName());
        // A 90-degree turn of the arrow marks an open row; 0 marks a closed one.
        if (mData.get(position).isOpen()) {
            viewHolder.imgMore.setRotation(90);
            viewHolder.rvList.setVisibility(View.VISIBLE);
            // The callback captures this bind's position and holder, so it updates the dot of the
            // row it was built for.
            medalChildAdapter = new MedalChildAdapter(mContext, new MedalChildAdapter.MadelChild() {
                @Override
                public void MadelChildItemClick() {
                    // The dot is only rescanned while the row is still open.
                    if (mData.get(position).isOpen()) {
                        // Example: two categories whose achievements have isNew values {0, 0} and
                        // {1} set the flag and show the dot; if every value is 0 the dot is
                        // hidden.
                        boolean isOpenTips = false;
                        for (int i = 0; i < mData.get(position).getCategories().size(); i++) {
                            MedalBean.DataDTO.CategoriesDTO categoriesDTO = mData.get(position).getCategories().get(i);
                            for (int j = 0; j < categoriesDTO.getMemberAchieves().size(); j++) {
                                if (categoriesDTO.getMemberAchieves().get(j).getIsNew() > 0) {
                                    isOpenTips = true;
                                }
                            }
                        }
                        if (isOpenTips) {
                            viewHolder.tvRedDoc.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.tvRedDoc.setVisibility(View.GONE);
                        }

                    }

                }
            }, position);
            medalChildAdapter.setmData(mData.get(position).getCategories());
            // Vertical scrolling is turned off so the nested category list takes its full height
            // inside the outer list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            viewHolder.rvList.setLayoutManager(linearLayoutManager);
            viewHolder.rvList.setAdapter(medalChildAdapter);
        } else {
            viewHolder.imgMore.setRotation(0);
            viewHolder.rvList.setVisibility(View.GONE);
        }

        // On every bind waitGets decides the dot, so it replaces any result left by an earlier
        // rescan.
        if (mData.get(position).getWaitGets() > 0) {
            viewHolder.tvRedDoc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvRedDoc.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flip the flag first, then notifyItemChanged reruns onBindViewHolder for this
                // row, which opens or closes it; the listener hears about it after that.
                mData.get(position).setOpen(!mData.get(position).isOpen());
                notifyItemChanged(position);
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
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMedal;
        public ImageView imgMore;
        public RecyclerView rvList;
        public RoundTextView tvRedDoc;

        public ViewHolder(View view) {
            super(view);
            tvMedal = view.findViewById(R.id.tv_medal_name);
            imgMore = view.findViewById(R.id.img_more);
            rvList = view.findViewById(R.id.rv_children);
            tvRedDoc = view.findViewById(R.id.tv_red_doc);
        }
    }

}
