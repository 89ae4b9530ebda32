/*
 * Fills the image grid inside a community post: each cell loads one attachment thumbnail and
 * reports its own index when tapped. CommunityAdapter creates one of these per post and hands it
 * the attachment details with setmData. It then turns that index into its own itemImageClick
 * callback with the post position added.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.CommunityListBean;
import com.evbero.showme.android.widget.SquareImageView;
import com.bumptech.glide.Glide;

import java.util.List;

public class CommunityImageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> mData;
    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public CommunityImageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list without notifying; CommunityAdapter calls this before attaching the
     * adapter, so the first layout already sees it.
     */
    public void setmData(List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_communit_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (mData.size() > 0) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null) {
                        // Only the index within this post is reported; the enclosing adapter adds
                        // the post position.
                        itemClick.itemClick(position);
                    }
                }
            });
            // The URL is the base address plus the item's thumbImageUrl; thumbnail(0.3f) shows a
            // copy at 30% of the target size while the full image loads.
            Glide.with(mContext).load("https://app.example/" + mData.get(position).getThumbImageUrl()).thumbnail(0.3f).into(viewHolder.imgCommunity);
        }
    }

    @Override
    public int getItemCount() {
        // No list yet means an empty grid.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private SquareImageView imgCommunity;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCommunity = (SquareImageView) itemView.findViewById(R.id.img_content);
        }
    }

    public interface ItemClick {
        void itemClick(int position);
    }
}
