/*
 * Shows a PK result ranking with one row per member in list order: medal images for the first
 * three places and a padded number for the rest. The score column depends on pkType, which
 * setPkType should set before binding (it defaults to 1). When a bound row belongs to the member
 * whose id equals the stored "userId", the row reports that member and its position through
 * UpdateUi.setSort.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.PkFinishBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PkResultAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private UpdateUi updateUi;
    private List<PkFinishBean.DataDTO.Item2DTO.MembersDTO> data;
    /**
     * A value of 1 shows each member's use time through Utils.chargeMin; any other value shows the
     * sport count.
     */
    private int pkType = 1;

    public PkResultAdapter(Context mContext, UpdateUi updateUi) {
        this.mContext = mContext;
        this.updateUi = updateUi;
    }

    /**
     * Replaces the list without notifying. List order is read as the ranking, so the caller passes
     * it already sorted.
     */
    public void setData(List<PkFinishBean.DataDTO.Item2DTO.MembersDTO> data) {
        this.data = data;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pk_result, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Every branch toggles both the medal view and the text view, so a recycled holder never shows
     * a medal and a number together.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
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
            // The text rank is the one-based rank padded to two digits, for example position
            // 3 shows "04" and position 12 shows "13".
            viewHolder.tvNo.setText((position + 1 < 10 ? "0" : "") + (position + 1));
        }
        // The avatar is circle-cropped and falls back to the app logo when the load fails.
        Glide.with(mContext)
                .load(data.get(position).getMemberAvatarUrl())
                .apply(RequestOptions.circleCropTransform())
                .error(R.drawable.logo_show_me)
                .into(viewHolder.imgHead);

        viewHolder.tvName.setText(data.get(position).getMemberName());
        if (pkType == 1) {
            viewHolder.tvPkResult.setText("成绩：" + Utils.chargeMin(data.get(position).getPkUseTime()));
        } else {
            viewHolder.tvPkResult.setText("成绩：" + data.get(position).getPkSportNum());
        }

        // Fires only when this row is bound. It can run again on each rebind while scrolling, and
        // not at all if the user's row is never laid out. memberId must be non-null for the
        // comparison.
        if (data.get(position).getMemberId().equals(SpUtil.getString("userId", ""))) {
            updateUi.setSort(position, data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgNo;
        public ImageView imgHead;
        public TextView tvNo;
        public TextView tvName;
        public TextView tvPkResult;


        public ViewHolder(View itemView) {
            super(itemView);
            imgNo = itemView.findViewById(R.id.img_no);
            tvNo = itemView.findViewById(R.id.tv_no);
            tvName = itemView.findViewById(R.id.tv_name);
            imgHead = itemView.findViewById(R.id.img_head);
            tvPkResult = itemView.findViewById(R.id.tv_pk_result);
        }
    }


    /**
     * Lets the host show the current user's own rank. The position is zero-based, so it is one
     * less than the rank shown.
     */
    public interface UpdateUi {
        void setSort(int position, PkFinishBean.DataDTO.Item2DTO.MembersDTO membersDTO);
    }
}
