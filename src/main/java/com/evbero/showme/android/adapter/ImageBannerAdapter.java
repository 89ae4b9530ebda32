/*
 * Supplies image pages to the banner library's BannerAdapter. Each page is a rounded,
 * center-cropped image view built in code and filled by Glide from the host prefix plus the item's
 * banner path. Taps report the bound position to an optional BannerClick listener.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.BannerBean;
import com.evbero.showme.android.widget.RoundImageView;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<BannerBean.DataDTO, ImageBannerAdapter.ImageHolder> {
    private Context mContext;
    private BannerClick bannerClick;

    public void setBannerClick(BannerClick bannerClick) {
        this.bannerClick = bannerClick;
    }

    /**
     * The list goes straight to BannerAdapter, which then calls onBindView with one item per page.
     */
    public ImageBannerAdapter(Context mContext, List<BannerBean.DataDTO> mDatas) {
        //设置数据
        super(mDatas);
        this.mContext = mContext;
    }

    //创建ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout file is inflated: the view is created here, fills the whole banner page and
        // gets a corner radius of 5 from RoundImageView.
        RoundImageView imageView = new RoundImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageType(0);
        imageView.setRoundRadius(5);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean.DataDTO data, int position, int size) {
        // A failed load shows the loading drawable in place of the banner. The click listener is
        // replaced on every bind because pages are recycled.
        Glide.with(mContext).load("https://app.sport.example/"+data.getBannerUrl()).error(R.drawable.icon_dialog_loading).fitCenter().into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bannerClick != null){
                    bannerClick.bannerClick(position);
                }
            }
        });
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public RoundImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            imageView = (RoundImageView) view;
        }
    }
    public interface BannerClick{
        void bannerClick(int position);
    }
}
