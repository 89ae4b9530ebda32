/*
 * Lists PK participants in the order given: a medal image for the first three rows and a
 * zero-padded rank number after them, plus avatar, name and result. The result text depends on
 * pkType. A value of 1 passes the member's use time through Utils.chargeMin, and any other value
 * shows the step count. While binding, the row whose member id equals the stored userId is
 * reported through UpdateUi.setSort with its position, so the host learns the current user's rank
 * only once that row is bound.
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
import com.evbero.showme.android.model.PkDetailBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PkDetailResultAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference. setData does not notify RecyclerView.
     */
    private List<PkDetailBean.DataDTO.MembersDTO> data;
    private UpdateUi updateUi;
    private int pkType = 1;   //1时间 2步数

    public PkDetailResultAdapter(Context mContext,UpdateUi updateUi) {
        this.mContext = mContext;
        this.updateUi = updateUi;
    }

    public void setData(List<PkDetailBean.DataDTO.MembersDTO> data) {
        this.data = data;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Positions 0 to 2 show the medal images. Visibility is set on both views in every branch
        // because holders are recycled between medal rows and numbered rows.
        if(position == 0){
            viewHolder.imgNo.setImageResource(R.mipmap.pk_no1);
            viewHolder.imgNo.setVisibility(View.VISIBLE);
            viewHolder.tvNo.setVisibility(View.GONE);
        }else if(position == 1){
            viewHolder.imgNo.setImageResource(R.mipmap.pk_no2);
            viewHolder.imgNo.setVisibility(View.VISIBLE);
            viewHolder.tvNo.setVisibility(View.GONE);
        }else if(position == 2){
            viewHolder.imgNo.setImageResource(R.mipmap.pk_no3);
            viewHolder.imgNo.setVisibility(View.VISIBLE);
            viewHolder.tvNo.setVisibility(View.GONE);
        }else{
            viewHolder.imgNo.setVisibility(View.GONE);
            viewHolder.tvNo.setVisibility(View.VISIBLE);
            // Ranks are one-based and padded to two digits: position 3 shows 04, position 9 shows
            // 10, and position 99 shows 100.
            int num = position + 1;
            viewHolder.tvNo.setText(""+(num < 10 ? "0":"")+num);
        }

        // Loads the avatar cropped to a circle and shows the app logo if loading fails.
        Glide.with(mContext).load(data.get(position).getMemberAvatarUrl()).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(viewHolder.imgHead);
        viewHolder.tvName.setText(data.get(position).getMemberName());


        // Any pkType other than 1 falls to the step-count branch.
        if(pkType == 1){
            viewHolder.tvPkResult.setText("成绩："+Utils.chargeMin(data.get(position).getPkUseTime()));
        }else{
            viewHolder.tvPkResult.setText("成绩："+data.get(position).getPkSportNum());
        }

        // userId is read from SpUtil with an empty default. This fires on every bind of the
        // matching row, so setSort can be called more than once for the same member.
        if(data.get(position).getMemberId().equals(SpUtil.getString("userId",""))){
            updateUi.setSort(position,data.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView imgNo;
        public TextView tvNo;
        public TextView tvName;
        public ImageView imgHead;
        public TextView tvPkResult;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgNo = (ImageView) itemView.findViewById(R.id.img_no);
            tvNo = (TextView) itemView.findViewById(R.id.tv_no);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgHead = (ImageView) itemView.findViewById(R.id.img_head);
            tvPkResult = (TextView) itemView.findViewById(R.id.tv_pk_result);
        }
    }

    public interface UpdateUi{
        void setSort(int sort ,PkDetailBean.DataDTO.MembersDTO member);
    }
}
