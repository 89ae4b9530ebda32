/*
 * Binds community posts to one shared item layout: each row gets the author, title, optional body,
 * like count and mood, a circular avatar loaded with Glide, and a nested image grid when the post
 * has attachments. Taps on the row, on a grid image and on the like box all go out through the
 * single ItemClick listener set with setItemClick. The like box also updates its own count text
 * and plays the shared GoodView animation.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.CommunityListBean;
import com.evbero.showme.android.widget.RoundImageView;
import com.evbero.showme.android.widget.goodView.GoodView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/****
 *   社区页适配器
 */
public class SearchCommunityAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private List<CommunityListBean.DataDTO.ItemsDTO> mData;

    private CommunityImageAdapter imageBannerAdapter;

    private ItemClick iClick;

    /**
     * One GoodView is built in the constructor with the like icon and shared by every row; liking
     * shows it over the tapped box, unliking resets it.
     */
    private GoodView mGoodView;

    public void setItemClick(ItemClick iClick) {
        this.iClick = iClick;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so getmData returns that same list.
     */
    public SearchCommunityAdapter(Context context, List<CommunityListBean.DataDTO.ItemsDTO> data) {
        mContext = context;
        mData = data;
        mGoodView = new GoodView(mContext);
        mGoodView.setImage(mContext.getResources().getDrawable(R.mipmap.icon_good));
    }

    public List<CommunityListBean.DataDTO.ItemsDTO> getmData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        // Holders are pooled by each item's pageType value, though onCreateViewHolder inflates the
        // same item_community layout for every type.
        return mData.get(position).getPageType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community, parent, false);
        return new SearchCommunityAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvNickName.setText(mData.get(position).getNickName());
        viewHolder.tvCommunityTitle.setText(mData.get(position).getTitle());
        // A null or empty body hides the content view instead of leaving a blank line.
        if (TextUtils.isEmpty(mData.get(position).getContent())) {
            viewHolder.tvCommunityContent.setVisibility(View.GONE);
        } else {
            viewHolder.tvCommunityContent.setVisibility(View.VISIBLE);
            viewHolder.tvCommunityContent.setText(mData.get(position).getContent());
        }
        // Joining with "" turns the numeric like count into text; the like handler below parses
        // this same text back into an int.
        viewHolder.tvCommunityNum.setText(mData.get(position).getUpNum() + "");
        viewHolder.tvSlogan.setText("心情：" + mData.get(position).getWhatUp());
        String avatarUrl = mData.get(position).getAvatarUrl();
        
        // If loading fails, Glide shows the app logo instead, and the circle crop makes either
        // image round.
        Glide.with(mContext).load(avatarUrl)
                .error(R.drawable.logo_show_me)
                .apply(RequestOptions.circleCropTransform())
                .into(viewHolder.imgHead);
        // 是否点赞
        if (mData.get(position).getIsUp() == 1) {
            viewHolder.cbGood.setChecked(true);
        } else {
            viewHolder.cbGood.setChecked(false);
        }
        // The attachments list size decides whether the grid shows, while the images come from
        // attachmentDetails; each bind builds a new inner adapter, and the field keeps only the
        // latest one.
        if (mData.get(position).getAttachments().size() > 0) {
            imageBannerAdapter = new CommunityImageAdapter(mContext);
            imageBannerAdapter.setmData(mData.get(position).getAttachmentDetails());
            imageBannerAdapter.setItemClick(new CommunityImageAdapter.ItemClick() {
                @Override
                public void itemClick(int imagePosition) {
                    if (iClick != null) {
                        // The listener receives the full detail list together with the indexes of
                        // the tapped post and the tapped image.
                        iClick.itemImageClick(mData.get(position).getAttachmentDetails(), position, imagePosition);
                    }
                }
            });
            // Exactly four images get 2 columns (two rows of two); any other count uses 3, so five
            // images form a row of 3 and then a row of 2.
            if (mData.get(position).getAttachments().size() != 4) {
                viewHolder.rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            } else {
                viewHolder.rvImg.setLayoutManager(new GridLayoutManager(mContext, 2));
            }
            viewHolder.rvImg.setVisibility(View.VISIBLE);
            viewHolder.rvImg.setAdapter(imageBannerAdapter);
        } else {
            viewHolder.rvImg.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iClick != null)
                    iClick.itemClick(position);
            }
        });
        // The CheckBox toggles before this listener runs, so isChecked is already the new state:
        // liking turns "12" into "13", and unliking turns it back into "12". Only the shown text
        // changes here, and goodClick reports the position.
        viewHolder.cbGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.cbGood.isChecked()) {
                    mGoodView.show(view);
                    viewHolder.tvCommunityNum.setText("" + (Integer.parseInt(viewHolder.tvCommunityNum.getText().toString()) + 1));
                } else {
                    mGoodView.reset();
                    viewHolder.tvCommunityNum.setText("" + (Integer.parseInt(viewHolder.tvCommunityNum.getText().toString()) - 1));
                }
                if (iClick != null)
                    iClick.goodClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rvImg;

        private CheckBox cbGood;

        private RoundImageView imgHead;

        private TextView tvNickName;

        private TextView tvCommunityTitle;

        private TextView tvCommunityContent;

        private TextView tvCommunityNum;

        private LinearLayout llGood;

        private TextView tvSlogan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rvImg = itemView.findViewById(R.id.rv_img);
            cbGood = itemView.findViewById(R.id.cb_good);
            imgHead = itemView.findViewById(R.id.img_head);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvSlogan = itemView.findViewById(R.id.tv_slogan);
            tvCommunityTitle = itemView.findViewById(R.id.tv_community_title);
            tvCommunityContent = itemView.findViewById(R.id.tv_community_content);
            tvCommunityNum = itemView.findViewById(R.id.tv_community_num);
            llGood = itemView.findViewById(R.id.ll_good);
        }
    }

    /**
     * Each callback receives the position captured when the row was bound.
     */
    public interface ItemClick {
        void itemClick(int position);

        void goodClick(int position);

        void itemImageClick(List<CommunityListBean.DataDTO.ItemsDTO.attachmentDetailsDTO> list, int position, int imagePosition);
    }


}
