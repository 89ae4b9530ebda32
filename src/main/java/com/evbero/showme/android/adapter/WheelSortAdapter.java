/*
 * Builds a ranking list of WheelSortBean Item2DTO entries, one row per member in list order. Rows
 * 0 to 2 show medal images, and later rows show a two-digit rank number. Each row loads a
 * circle-cropped avatar with Glide and shows the member's value, abbreviated in units of ten
 * thousand from 10000 up. The row whose member id equals myId is handled according to isMore. When
 * isMore is true it gets the highlight background; otherwise the UpdateUI callback receives its
 * 1-based rank.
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
import com.evbero.showme.android.model.WheelSortBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.List;

public class WheelSortAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Chooses between highlighting the caller's own row and reporting its rank through UpdateUI.
     * It is read at bind time, so a change affects only rows bound afterwards.
     */
    private boolean isMore = false;

    private List<WheelSortBean.DataDTO.Item2DTO> mData;
    private WheelSortAdapter.UpdateUI updateUI;
    /**
     * Member id matched against each row's getMemberId(). When it is null or matches no row,
     * nothing is highlighted or reported.
     */
    private String myId;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public WheelSortAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmData(List<WheelSortBean.DataDTO.Item2DTO> mData) {
        this.mData = mData;
    }

    public void setUpdateUI(WheelSortAdapter.UpdateUI updateUI) {
        this.updateUI = updateUI;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_pk_sort, parent, false);
        return new WheelSortAdapter.ViewHolder(view);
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
            // Ranks below 10 get a leading zero: position 3 shows 04, and position 9 shows 10.
            viewHolder.tvNo.setText(((position + 1) < 10 ? "0" : "") + (position + 1));
        }
        Glide.with(mContext)
                .load(mData.get(position).getAvatarUrl())
                .error(R.drawable.logo_show_me)
                .apply(RequestOptions.circleCropTransform())
                .into(viewHolder.imgHead);

        // Below 10000 the raw value is shown with no unit label. Otherwise it is divided by 10000
        // and cut, not rounded, to two decimals, so 123456 shows 12.34 next to the unit label.
        // Division by 10000 always terminates, so divide without a rounding mode does not throw.
        if (mData.get(position).getValue() < 10000) {
            viewHolder.tvJumpCountUnit.setVisibility(View.GONE);
            viewHolder.tvJumpCount.setText(mData.get(position).getValue() + "");
        } else {
            viewHolder.tvJumpCountUnit.setVisibility(View.VISIBLE);
            BigDecimal bigDecimal = new BigDecimal(mData.get(position).getValue());
            BigDecimal value = bigDecimal.divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN);
            viewHolder.tvJumpCount.setText(value + "");
        }
        viewHolder.tvName.setText(mData.get(position).getNickName());
        // Holders are recycled across rows here, so the background is cleared first. Without this,
        // the highlight from the member's earlier row would stay on another member.
        viewHolder.rlBg.setBackground(null);
        if (mData.get(position).getMemberId().equals(myId)) {
            if (isMore) {
                viewHolder.rlBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sort_true_bg));
            } else {
                // Runs each time this row is bound, so the callback can fire again whenever the
                // row scrolls back into view.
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

    public interface UpdateUI {
        void refreshMy(int myPosition);
    }
}
