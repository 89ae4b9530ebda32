/*
 * Renders a ranking of MotionSortBean Item2DTO entries in the order given, with medal images for
 * the first three rows and padded rank numbers below them. Each row shows a circular avatar loaded
 * by Glide, a nickname and a value. Values of 10000 or more are shown in units of ten thousand
 * beside a unit label. For the row whose member id equals myId, isMore decides between painting
 * the highlight background and passing its 1-based rank to UpdateUI. pageType defaults to 1 and is
 * stored and returned through its accessors.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.MotionSortBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.List;

public class WristSortAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private int pageType = 1;
    /**
     * Read at bind time. True highlights the caller's own row; false reports that row's rank
     * through UpdateUI instead.
     */
    private boolean isMore = false;

    private List<MotionSortBean.DataDTO.Item2DTO> mData;
    private WristSortAdapter.UpdateUI updateUI;
    private String myId;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public WristSortAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmData(List<MotionSortBean.DataDTO.Item2DTO> mData) {
        this.mData = mData;
    }

    public void setUpdateUI(WristSortAdapter.UpdateUI updateUI) {
        this.updateUI = updateUI;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_pk_sort, parent, false);
        return new WristSortAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        if (position == 0) {
            viewHolder.imgNo.setImageResource(R.mipmap.pk_no1);
            viewHolder.imgNo.setVisibility(View.VISIBLE);
            viewHolder.tvNo.setVisibility(View.GONE);
        } else if (position == 1) {
            viewHolder.imgNo.setImageResource(R.mipmap.pk_no2);
            viewHolder.imgNo.setVisibility(View.VISIBLE);
            viewHolder.tvNo.setVisibility(View.GONE);
        } else if (position == 2) {
            viewHolder.imgNo.setImageResource(R.mipmap.pk_no3);
            viewHolder.imgNo.setVisibility(View.VISIBLE);
            viewHolder.tvNo.setVisibility(View.GONE);
        } else {
            viewHolder.imgNo.setVisibility(View.GONE);
            viewHolder.tvNo.setVisibility(View.VISIBLE);
            // Two-digit padding up to rank 9: position 4 prints 05, position 9 prints 10, and
            // position 99 prints 100.
            viewHolder.tvNo.setText(((position + 1) < 10 ? "0" : "") + (position + 1));
        }
        // Each field is read once into a local. getMemberId() must not return null, because equals
        // is called on it below.
        String avatarUrl = mData.get(position).getAvatarUrl();
        int value = mData.get(position).getValue();
        String nickName = mData.get(position).getNickName();
        String memberId = mData.get(position).getMemberId();
        Glide.with(mContext)
                .load(avatarUrl)
                .error(R.drawable.logo_show_me)
                .apply(RequestOptions.circleCropTransform())
                .into(viewHolder.imgHead);

        // Example: 98765 divides to 9.8765 and is cut down to 9.87, never rounded up, while 9999
        // stays as 9999 with the unit label hidden. Both branches set the unit label's visibility,
        // so a recycled holder never keeps the other state.
        if (value < 10000) {
            viewHolder.tvJumpCountUnit.setVisibility(View.GONE);
            viewHolder.tvJumpCount.setText(value + "");
        } else {
            viewHolder.tvJumpCountUnit.setVisibility(View.VISIBLE);
            BigDecimal bigDecimal = new BigDecimal(value);
            BigDecimal value1 = bigDecimal.divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN);
            viewHolder.tvJumpCount.setText(value1 + "");
        }
        viewHolder.tvName.setText(nickName);
        // Cleared on every bind because holders move between rows. Only the matching row under
        // isMore gets the drawable back.
        viewHolder.rlBg.setBackground(null);
        if (memberId.equals(myId)) {
            if (isMore) {
                viewHolder.rlBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sort_true_bg));
            } else {
                // Called during binding, so it fires again whenever the row is rebound. It passes
                // the rank rather than the zero-based position.
                if (updateUI != null)
                    updateUI.refreshMy(position + 1);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgNo;
        public TextView tvNo;
        public TextView tvName;
        public ImageView imgHead;
        public TextView tvJumpCount;
        public TextView tvJumpCountUnit;
        private RelativeLayout rlBg;

        public ViewHolder(View itemView) {
            super(itemView);
            imgNo = (ImageView) itemView.findViewById(R.id.img_no);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgHead = (ImageView) itemView.findViewById(R.id.img_head);
            tvJumpCount = (TextView) itemView.findViewById(R.id.tv_jump_count);
            tvJumpCountUnit = (TextView) itemView.findViewById(R.id.tv_jump_count_unit);
            rlBg = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
        }

    }

    /**
     * Receives the caller's 1-based rank when its row is bound and isMore is false.
     */
    public interface UpdateUI {
        void refreshMy(int myPosition);
    }
}
