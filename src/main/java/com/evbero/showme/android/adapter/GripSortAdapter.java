/*
 * Shows a ranking list of members for either the ranking page or the game page, with rank badges,
 * avatars, names and counts. pageType picks the data source: mData with its value field for the
 * ranking page, and gameData with its score field for anything else. Both getItemCount and
 * onBindViewHolder follow pageType. The current user's row, matched by myId, is highlighted when
 * isMore is set; otherwise its 1-based rank is reported through UpdateUI.refreshMy. The setters do
 * not notify, so callers set pageType, data, myId and isMore and then refresh.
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
import com.evbero.showme.android.model.GripGameSortBean;
import com.evbero.showme.android.model.MotionSortBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.math.BigDecimal;
import java.util.List;

/**
 * 握力
 */
public class GripSortAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MotionSortBean.DataDTO.Item2DTO> mData;

    private List<GripGameSortBean.DataDTO.Item2DTO> gameData;

    // 1：排行  2：游戏
    private int pageType = 1;
    private String myId;

    /**
     * When true, the user's own row is highlighted in the list; when false, its rank is sent to
     * UpdateUI instead.
     */
    private boolean isMore = false;

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setmData(List<MotionSortBean.DataDTO.Item2DTO> mData) {
        this.mData = mData;
    }

    public void setGameData(List<GripGameSortBean.DataDTO.Item2DTO> gameData) {
        this.gameData = gameData;
    }

    public GripSortAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setUpdateUI(UpdateUI updateUI) {
        this.updateUI = updateUI;
    }
    /**
     * Told the 1-based rank of the user's own row whenever that row binds while isMore is false;
     * it may be null.
     */
    private UpdateUI updateUI;
    public void setMyId(String myId) {
        this.myId = myId;
    }
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public int getPageType() {
        return pageType;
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
        // The first three ranks show medal images and hide the number text.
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
            // Ranks under 10 get a leading zero: position 3 shows "04", and position 9 shows "10".
            viewHolder.tvNo.setText((position + 1 < 10 ? "0" : "") + (position + 1));
        }
        String imgUrl;
        int jumpCount;
        String name;

        String id;
        if (pageType == 1) {
            imgUrl = mData.get(position).getAvatarUrl();
            jumpCount = mData.get(position).getValue();
            name = mData.get(position).getNickName();
            id = mData.get(position).getMemberId();
        } else {
            imgUrl = gameData.get(position).getAvatarUrl();
            jumpCount = gameData.get(position).getScore();
            name = gameData.get(position).getNickName();
            id = gameData.get(position).getMemberId();
        }

        // The avatar is cropped to a circle, and a failed load shows the logo_show_me drawable
        // instead.
        Glide.with(mContext).load(imgUrl).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(viewHolder.imgHead);

        // Counts of 10000 and above are shown in units of ten thousand with the unit label
        // visible. For example, 12345 becomes 1.2345 and is cut to 1.23 by ROUND_DOWN. Dividing an
        // integer by 10000 always gives a finite decimal, so divide without a rounding mode does
        // not throw.
        if (jumpCount < 10000) {
            viewHolder.tvJumpCountUnit.setVisibility(View.GONE);
            viewHolder.tvJumpCount.setText(jumpCount + "");
        } else {
            viewHolder.tvJumpCountUnit.setVisibility(View.VISIBLE);
            BigDecimal bigDecimal = new BigDecimal(jumpCount);
            BigDecimal jumpCountInt = bigDecimal.divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN);
            viewHolder.tvJumpCount.setText(jumpCountInt + "");
        }

        viewHolder.tvName.setText(name);
        // The background is cleared first so that a recycled row does not keep the highlight from
        // another member.
        viewHolder.rlBg.setBackground(null);
        if (id.equals(myId)) {
            if (isMore) {
                viewHolder.rlBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.sort_true_bg));
            } else {
                if (updateUI != null){
                    // Because this runs during binding, the listener is called again each time the
                    // user's row binds, and never while that row has not been bound.
                    updateUI.refreshMy(position + 1);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (pageType == 1) {
            return mData == null ? 0 : mData.size();
        } else {
            return gameData == null ? 0 : gameData.size();
        }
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
            imgNo = itemView.findViewById(R.id.img_no);
            tvNo = itemView.findViewById(R.id.tv_no);

            tvName = itemView.findViewById(R.id.tv_name);
            imgHead = itemView.findViewById(R.id.img_head);
            tvJumpCount = itemView.findViewById(R.id.tv_jump_count);
            tvJumpCountUnit = itemView.findViewById(R.id.tv_jump_count_unit);
            rlBg = itemView.findViewById(R.id.rl_bg);
        }
    }


    public interface UpdateUI{
        void refreshMy(int place);
    }
}
