/*
 * Lists the user's PK records with the creator's avatar, a highlighted 发起的PK line, the creation
 * time, the status name and an action button. Rows with status 1 keep the button styling from the
 * layout and send taps to goPk. Every other status restyles the button as an outlined white button
 * labelled to view results and sends taps to queryPkLog. getItemViewType splits status 1 from the
 * rest so the two kinds of rows never share a recycled holder, which is what lets status 1 rows
 * skip restyling.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.PkLogBean;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PkLogAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Held by reference, and setData does not notify RecyclerView. getItemViewType also reads this
     * list, but only for positions below getItemCount, which is 0 while the list is null.
     */
    private List<PkLogBean.DataDTO.Item2DTO> data;
    private PkBtnClick pkBtnClick;


    public PkLogAdapter(Context mContext,PkBtnClick pkBtnClick) {
        this.mContext = mContext;
        this.pkBtnClick = pkBtnClick;
    }

    public void setData(List<PkLogBean.DataDTO.Item2DTO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The nickname is HTML-escaped before being wrapped in the font tag, so markup characters
        // in a name show as plain text. String.valueOf turns a null name into the text null.
        viewHolder.tvCreatePkName.setText(Html.fromHtml("<font color='#6E62FF'>"+TextUtils.htmlEncode(String.valueOf(data.get(position).getMemNickName()))+"</font>发起的PK"));
        viewHolder.tvCreateTime.setText(data.get(position).getCreatetime());
        Glide.with(mContext).load(data.get(position).getMemAvatarUrl()).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(viewHolder.imgHead);
        viewHolder.tvPkStatus.setText(data.get(position).getStatusName());
        //1待参加
        if(data.get(position).getStatus() != 1){
            // Every styling property is set on each bind because rows of all non-1 statuses share
            // view type 0 and reuse each other's holders.
            viewHolder.tvPkStatus.setTextColor(ContextCompat.getColor(mContext,R.color.C6C9CE));
            viewHolder.tvPkOperate.setText("点击查看成绩");
            viewHolder.tvPkOperate.setTextColor(ContextCompat.getColor(mContext,R.color.blue_dingyi));
            viewHolder.tvPkOperate.getDelegate().setStrokeWidth(1);
            viewHolder.tvPkOperate.getDelegate().setCornerRadius(22);
            viewHolder.tvPkOperate.getDelegate().setStrokeColor(ContextCompat.getColor(mContext,R.color.blue_dingyi));
            viewHolder.tvPkOperate.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(mContext,R.color.white),ContextCompat.getColor(mContext,R.color.white));
            viewHolder.tvPkOperate.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            // The listener is replaced on every bind, so a recycled button always reports the
            // position it is currently bound to.
            viewHolder.tvPkOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(pkBtnClick != null){
                        pkBtnClick.queryPkLog(position);
                    }
                }
            });
        }else{
            // For status 1 only the click target changes. Text and colours come from the layout,
            // since status 1 rows use their own view type and never reuse another row's holder.
            viewHolder.tvPkOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(pkBtnClick != null){
                        pkBtnClick.goPk(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only 1 versus everything else matters here. Mapping every other status to 0 keeps the
        // pool of restyled holders separate from the holders left as the layout styled them.
        return data.get(position).getStatus() == 1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return data == null ? 0:data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView imgHead;
        public TextView tvPkStatus;
        public TextView tvCreatePkName;
        public TextView tvCreateTime;
        public RoundTextView tvPkOperate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgHead = (ImageView) itemView.findViewById(R.id.img_head);
            tvPkStatus = (TextView) itemView.findViewById(R.id.tv_pk_status);
            tvCreatePkName = (TextView) itemView.findViewById(R.id.tv_pk_create_name);
            tvPkOperate = (RoundTextView) itemView.findViewById(R.id.tv_pk_operate);
            tvCreateTime = (TextView) itemView.findViewById(R.id.tv_create_time);
        }
    }

    public interface PkBtnClick{
        void goPk(int position);
        void queryPkLog(int position);
    }
}
