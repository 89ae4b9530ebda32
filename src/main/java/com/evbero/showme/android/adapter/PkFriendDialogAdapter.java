/*
 * Lists friends' PK results in the order given, ranking rows like the detail list but marking a
 * member as unranked if they did not move or did not reach targetNum. onBindViewHolder first sets
 * the medal or rank number, avatar, name and score. It then overrides the result text and rank for
 * members whose number is 0 (未运动) or who fall short of the target (未完成). For pkType 1 the target
 * test is an exact useTime match, and otherwise it is a minimum number. Only a finished row whose
 * member id equals myId is passed to UpdateUi.setSort. The host should call setPkType and
 * setTargetNum before the list is bound, since both feed that test.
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
import com.evbero.showme.android.model.FriendPkShortListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PkFriendDialogAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<FriendPkShortListBean.DataDTO> data;
    private UpdateUi updateUi;
    private String myId;
    /**
     * Any value other than 1 is treated as a step PK in onBindViewHolder.
     */
    private int pkType = 1;   //1时间 2步数
    /**
     * Each member's result is compared with this target, useTime by exact equality for a time PK
     * and number as a minimum for a step PK.
     */
    private int targetNum; // 1时间 目标用时  2 步数 目标值

    public PkFriendDialogAdapter(Context mContext, UpdateUi updateUi, String myId) {
        this.mContext = mContext;
        this.updateUi = updateUi;
        this.myId = myId;
    }

    /**
     * Held by reference. setData does not notify RecyclerView, so the caller refreshes after
     * setting it.
     */
    public void setData(List<FriendPkShortListBean.DataDTO> data) {
        this.data = data;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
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
        // The medal or padded rank set here is only the default. The branches further down replace
        // it with a dash for unranked members, so position 3 shows 04 only if that member
        // finished.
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
            int num = position + 1;
            viewHolder.tvNo.setText(""+(num < 10 ? "0":"")+num);
        }

        // Loads a circle-cropped avatar, with the app logo as the error image.
        Glide.with(mContext).load(data.get(position).getMemberAvatarUrl()).apply(RequestOptions.circleCropTransform()).error(R.drawable.logo_show_me).into(viewHolder.imgHead);
        viewHolder.tvName.setText(data.get(position).getMemberName());
        // The score is shown first and then replaced for members who did not move or did not
        // finish.
        viewHolder.tvPkResult.setText("成绩："+data.get(position).getScore());
        // A number of 0 is checked before pkType, so even in a time PK such a member shows 未运动
        // whatever their useTime.
        if(data.get(position).getNumber() == 0){
            viewHolder.tvPkResult.setText("未运动");
            viewHolder.imgNo.setVisibility(View.GONE);
            viewHolder.tvNo.setVisibility(View.VISIBLE);
            viewHolder.tvNo.setText("-");
        }else {
            if(pkType == 1){
                // Finished means useTime equal to targetNum. With a target of 600, a useTime of
                // 600 passes, while 599 or 601 shows 未完成.
                if(data.get(position).getUseTime() != targetNum){
                    viewHolder.tvPkResult.setText("未完成");
                    viewHolder.imgNo.setVisibility(View.GONE);
                    viewHolder.tvNo.setVisibility(View.VISIBLE);
                    viewHolder.tvNo.setText("-");
                }else{
                    // Only finished rows can report the current user's position, so a user who did
                    // not finish never triggers setSort from this adapter.
                    if(data.get(position).getMemberId().equals(myId)){
                        updateUi.setSort(position,data.get(position));
                    }
                }
            }else{
                // In a step PK, a count equal to or above targetNum counts as finished.
                if(data.get(position).getNumber() < targetNum){
                    // With a target of 5000, a number of 4999 lands here, while 5000 goes to the
                    // else branch.
                    viewHolder.tvPkResult.setText("未完成");
                    viewHolder.imgNo.setVisibility(View.GONE);
                    viewHolder.tvNo.setVisibility(View.VISIBLE);
                    viewHolder.tvNo.setText("-");
                }else{
                    if(data.get(position).getMemberId().equals(myId)){
                        updateUi.setSort(position,data.get(position));
                    }
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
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
        void setSort(int sort,FriendPkShortListBean.DataDTO data);
    }
}
