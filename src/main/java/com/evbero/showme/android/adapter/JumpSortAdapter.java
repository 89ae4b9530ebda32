/*
 * Shows a ranking of members by jump count in a RecyclerView, where list order is the rank. Rows 0
 * to 2 get medal images and later rows a two-digit rank number, and counts of 10000 or more are
 * shown in units of ten thousand. For the row of the member set through setMyId, the adapter
 * either highlights it (isMore true) or reports that member's rank through UpdateUI. So setMyId,
 * setMore and setUpdateUI are called before rows bind.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.SortListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.List;

public class JumpSortAdapter extends RecyclerView.Adapter {
    private Context mContext;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    /**
     * Chooses between highlighting the viewer's own row (true) and reporting its rank (false).
     */
    private boolean isMore = false;

    public void setUpdateUI(UpdateUI updateUI) {
        this.updateUI = updateUI;
    }

    private UpdateUI updateUI;

    public JumpSortAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    /**
     * Compared against each row's getMemberId to find the viewer's own entry.
     */
    private String myId;

    private List<SortListBean.DataDTO.Item2DTO> mData;

    public void setmData(List<SortListBean.DataDTO.Item2DTO> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every branch sets the visibility of both the medal image and the number, so recycled
        // holders switch cleanly between medal rows and number rows.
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
            // Ranks are 1-based and padded to two digits: position 3 shows 04 and position 9 shows
            // 10.
            viewHolder.tvNo.setText(((position + 1) < 10 ? "0" : "") + (position + 1));

        }

        Glide.with(mContext).load(mData.get(position).getAvatarUrl()).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(viewHolder.imgHead);
        if (mData.get(position).getTimes() < 10000) {
            viewHolder.tvJumpCountUnit.setVisibility(View.GONE);
            viewHolder.tvJumpCount.setText("" + mData.get(position).getTimes());
        } else {
            viewHolder.tvJumpCountUnit.setVisibility(View.VISIBLE);
            BigDecimal bigDecimal = new BigDecimal(mData.get(position).getTimes());
            // Dividing by 10000 always ends in a finite decimal, so divide without a rounding mode
            // does not throw here. setScale then truncates to two places: 12345 becomes 1.2345 and
            // shows as 1.23 beside the unit label.
            bigDecimal = bigDecimal.divide(new BigDecimal(10000));
            bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);
            viewHolder.tvJumpCount.setText("" + bigDecimal);
        }

        viewHolder.tvName.setText(mData.get(position).getNickName());
        // The background is cleared first so that only the viewer's row keeps the highlight after
        // recycling.
        viewHolder.rlBg.setBackground(null);
        if (mData.get(position).getMemberId().equals(myId)) {
            if (isMore) {
                viewHolder.rlBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sort_true_bg));
            } else {
                // The rank passed out is 1-based, so a viewer at position 4 reports 5. The call
                // repeats each time that row is bound.
                if (updateUI != null) {
                    updateUI.refreshMy(position + 1);
                }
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

        public ViewHolder(@NonNull View itemView) {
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
        void refreshMy(int value);
    }
}
