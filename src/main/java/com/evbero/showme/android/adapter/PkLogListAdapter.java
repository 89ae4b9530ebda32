/*
 * Renders a list of PK records: each row shows the start day and hour range, the match kind, the
 * name, the status, the creator and the room, and wires one action button. The hosting screen
 * passes a PkBtnClick at construction and a list through setData. onBindViewHolder reads every row
 * field from that list by position and sends button taps back as positions: ended records (status
 * 3) go to queryPkLog and all others go to goPk. Time strings are cut at their first space and
 * last colon, so each must be in a "day time" form that includes seconds.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.PkLogListBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.widget.shape.RoundTextView;

import java.util.List;

public class PkLogListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Shared with the caller by reference. A null list counts as empty, because getItemCount
     * returns 0 for it.
     */
    private List<PkLogListBean.DataDTO> data;
    private PkBtnClick pkBtnClick;

    public PkLogListAdapter(Context mContext, PkBtnClick pkBtnClick) {
        this.mContext = mContext;
        this.pkBtnClick = pkBtnClick;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller has to trigger
     * a refresh after calling it.
     */
    public void setData(List<PkLogListBean.DataDTO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pk_list_log, parent, false);
        return new PkLogListAdapter.ViewHolder(itemView);
    }

    /**
     * Sets text, colors and visibility for the row on every bind, so a recycled holder does not
     * keep the look of the record it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The day label is everything before the first space of createtime.
        viewHolder.tvCreateDay.setText(data.get(position).getCreatetime().split(" ")[0]);

        String createTime = data.get(position).getCreatetime();
        String endTime = data.get(position).getEndTime();

        String createHour = "";

        // Type 1 shows only the start hour and minute, taken between the first space and the last
        // colon: "day 08:30:00" becomes "08:30".
        if (data.get(position).getPkType() == 1) {
            createHour = (createTime.substring(createTime.indexOf(" ") + 1, createTime.lastIndexOf(":")));
        } else {
            // Other types compare both day parts to find out whether the range crosses into the
            // next day. endTime must then also contain a space, or substring throws on the -1
            // index.
            String createDay = createTime.substring(0, createTime.indexOf(" "));
            String endDay = endTime.substring(0, endTime.indexOf(" "));

            if (createDay.equals(endDay)) {
                // On the same day, "day 08:30:00" to "day 09:15:00" gives "08:30-09:15".
                createHour = (createTime.substring(createTime.indexOf(" ") + 1, createTime.lastIndexOf(":")))
                        + "-" + endTime.substring(endTime.indexOf(" ") + 1, endTime.lastIndexOf(":"));
            } else {
                // When the days differ, the "次日" marker goes before the end time, for example
                // "23:40-次日00:10".
                createHour = (createTime.substring(createTime.indexOf(" ") + 1, createTime.lastIndexOf(":")))
                        + "-次日" + endTime.substring(endTime.indexOf(" ") + 1, endTime.lastIndexOf(":"));
            }
        }
        viewHolder.tvCreateTime.setText(createHour);

        String pkType = "";

        // Room type 1 labels a timed match, using setTime as formatted by Utils.chargeMinShare.
        // Any other room type labels a count match, using setNum.
        if (data.get(position).getRoomType() == 1) {
            pkType = Utils.chargeMinShare(data.get(position).getSetTime()) + "·计时比赛";
        } else {
            pkType = data.get(position).getSetNum() + "个" + "·计数比赛";
        }

        viewHolder.tvPkType.setText(pkType);
        viewHolder.tvPkName.setText(data.get(position).getName());
        viewHolder.tvPkStatus.setText(data.get(position).getStatusName());
        Utils.loadImage(data.get(position).getMemAvatarUrl(), mContext, viewHolder.imgHead);

        Spanned text;
        // A record owned by the user whose id is stored under "userId" shows "我" in one color.
        // Records from other owners show the owner's nickname in another color.
        if (data.get(position).getOwnerId().equals(SpUtil.getString("userId", ""))) {
            text = Html.fromHtml("<font color='#FFB648'>我</font>发起的PK");
        } else {
            // The nickname is HTML-escaped before it is wrapped in the font tag, so characters
            // such as "<" or "&" in a name show literally instead of being read as markup.
            text = Html.fromHtml("<font color='#6E62FF'>"
                    + TextUtils.htmlEncode(String.valueOf(data.get(position).getMemNickName()))
                    + "</font>发起的PK");
        }
        viewHolder.tvPkCreateName.setText(text);

        // Status 3 gets the ended background and grey status text, replaces the room number with
        // fixed text, and turns the button into a white, outlined results button.
        if (data.get(position).getStatus() == 3) {
            viewHolder.llStatusBg.setBackground(mContext.getDrawable(R.mipmap.pk_log_end));
            viewHolder.tvPkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.C6C9CE));
            viewHolder.tvRoomNo.setText("已失效");

            viewHolder.tvPkOperate.setText("点击查看成绩");
            viewHolder.tvPkOperate.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(mContext, R.color.white)
                    , ContextCompat.getColor(mContext, R.color.white));
            viewHolder.tvPkOperate.setTextColor(ContextCompat.getColor(mContext, R.color.blue_dingyi));
            viewHolder.tvPkOperate.getDelegate().setStrokeWidth(1);
            viewHolder.tvPkOperate.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.blue_dingyi));
            viewHolder.tvPkOperate.setVisibility(View.VISIBLE);
        } else {
            // Any other status shows the room number and a gradient button that leads to goPk.
            viewHolder.tvPkOperate.setText("去PK");
            viewHolder.llStatusBg.setBackground(mContext.getDrawable(R.mipmap.pk_log_ing));
            viewHolder.tvPkStatus.setTextColor(ContextCompat.getColor(mContext, R.color.ffB648));
            viewHolder.tvRoomNo.setText(data.get(position).getRoomNo() + "");

            viewHolder.tvPkOperate.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.tvPkOperate.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(mContext,
                    R.color.ff9462FF), ContextCompat.getColor(mContext, R.color.blue_dingyi));
            viewHolder.tvPkOperate.setVisibility(View.VISIBLE);
        }

        // Runs after the status block so that it can override the button visibility. Type 1
        // records hide the rlRandom section and keep the button only when the status is 3.
        if (data.get(position).getPkType() == 1) {
            viewHolder.rlRandom.setVisibility(View.GONE);
            if (data.get(position).getStatus() != 3) {
                viewHolder.tvPkOperate.setVisibility(View.GONE);
            } else {
                viewHolder.tvPkOperate.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.rlRandom.setVisibility(View.VISIBLE);
        }


        // The handler captures the position from bind time but reads the status again on tap. If
        // the list changes status without a rebind, the callback still matches the new status.
        viewHolder.tvPkOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkBtnClick != null) {
                    if (data.get(position).getStatus() == 3) {
                        pkBtnClick.queryPkLog(position);
                    } else {
                        pkBtnClick.goPk(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the row views, looked up once from item_pk_list_log, so binding does not search the
     * view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCreateDay;
        public TextView tvCreateTime;
        public TextView tvPkType;
        public TextView tvPkName;
        public TextView tvPkCreateName;
        public TextView tvPkStatus;
        public RoundTextView tvPkOperate;
        public ImageView imgHead;
        public TextView tvRoomNo;
        private LinearLayout llStatusBg;
        private RelativeLayout rlRandom;


        public ViewHolder(View itemView) {
            super(itemView);
            tvCreateDay = itemView.findViewById(R.id.tv_create_day);
            tvCreateTime = itemView.findViewById(R.id.tv_create_hour);
            tvPkType = itemView.findViewById(R.id.tv_pk_type);
            tvPkName = itemView.findViewById(R.id.tv_pk_name);
            tvRoomNo = itemView.findViewById(R.id.tv_room_no);
            tvPkCreateName = itemView.findViewById(R.id.tv_pk_create_name);
            tvPkOperate = itemView.findViewById(R.id.tv_pk_operate);
            tvPkStatus = itemView.findViewById(R.id.tv_pk_status);
            imgHead = itemView.findViewById(R.id.img_head);
            llStatusBg = itemView.findViewById(R.id.ll_status_bg);
            rlRandom = itemView.findViewById(R.id.rl_random);
        }
    }


    /**
     * Both methods receive the adapter position of the tapped row, which indexes the list passed
     * to setData.
     */
    public interface PkBtnClick {
        void goPk(int position);
        void queryPkLog(int position);
    }
}
