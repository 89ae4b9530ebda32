/*
 * Renders a category's achievements as grid cells, each with an icon, an HTML status text, a "new"
 * red dot and a tooltip popup. Clicking a cell whose dot is visible sends the achievement id to
 * removeDoc and sets isNew to 0 in the data at once. When the response reports error number 0, the
 * dot is hidden and MadelGrandClick is fired so the parent rows can recount their dots. Every
 * click also shows the tooltip centred above the cell.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.model.MedalBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 三级适配
 */
public class MedalGrandSonAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MedalBean.DataDTO.CategoriesDTO.MemberAchievesDTO> mData;

    /**
     * Receives notice after a successful removeDoc; when it is null no request is sent.
     */
    private MadelGrandClick click;

    public interface MadelGrandClick {
        void MadelGrandItemClick();
    }

    public MedalGrandSonAdapter(Context context, MadelGrandClick click) {
        mContext = context;
        this.click = click;
    }

    public List<MedalBean.DataDTO.CategoriesDTO.MemberAchievesDTO> getmData() {
        return mData;
    }

    public void setmData(List<MedalBean.DataDTO.CategoriesDTO.MemberAchievesDTO> mData) {
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_son, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The status name is parsed as HTML, so markup in it is rendered rather than shown as
        // text.
        viewHolder.tvStatus.setText(Html.fromHtml(mData.get(position).getStatusName()));
        // The icon value is a relative path, appended to a fixed base address before Glide loads
        // it.
        Glide.with(mContext).load("https://app.sample-host.example/" + mData.get(position).getIcon()).into(viewHolder.imgMadel);
        // Only the exact value 1 shows the dot; 0, 2 or any other value hides it.
        if (mData.get(position).getIsNew() == 1) {
            viewHolder.tvRedDoc.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvRedDoc.setVisibility(View.GONE);
        }
        // The popup is rebuilt on each bind; inflating with a null parent means its size comes
        // from the WRAP_CONTENT values given to PopupWindow.
        View popView = LayoutInflater.from(mContext).inflate(R.layout.item_medal_tips, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so the popup can be dismissed by touching outside it, which
        // setOutsideTouchable below relies on.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTipsContent = popView.findViewById(R.id.tv_tips);
        // Concatenating with an empty string turns a null tooltip into the text "null" instead of
        // throwing.
        tvTipsContent.setText(mData.get(position).getBalloonTooltips() + "");
        popupWindow.setOutsideTouchable(true);
        //测量
        popView.measure(0, 0);
        //得到宽
        int width = popView.getMeasuredWidth();

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The visible-dot check means the request is sent only once per new achievement;
                // later clicks just show the tooltip.
                if (click != null && viewHolder.tvRedDoc.getVisibility() == View.VISIBLE) {
                    removeDocApi(mData.get(position).getAchieveAchieveId() + "", viewHolder.tvRedDoc);
                    // Clearing the flag before the response arrives means a later rebind hides the
                    // dot whatever the request's outcome.
                    mData.get(position).setIsNew(0);
                }
                // showAsDropDown anchors at the cell's bottom-left. For a 300-wide cell and a
                // 200-wide popup, x = 150 - 100 = 50 centres it, and y = -300 lifts it by the
                // cell's width, so in a square cell the popup's top lines up with the cell's top.
                popupWindow.showAsDropDown(viewHolder.itemView, viewHolder.itemView.getWidth() / 2 - width / 2, -viewHolder.itemView.getWidth());
            }
        });
    }

    /**
     * Sends the achievement id as the single map entry through Utils.chargeQueryMap to the
     * removeDoc call; isNew is the dot view to hide on success.
     */
    private void removeDocApi(String id, View isNew) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("achieveAchieveId", id);
        BMApplication.getAPIService().removeDoc(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase value) {
                // Only error number 0 counts as success; any other value leaves the dot visible
                // and sends no notice upward.
                if (0 == value.getErrorNumber()) {
                    isNew.setVisibility(View.GONE);
                    click.MadelGrandItemClick();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failures are left to DefaultObserver, so the dot stays visible even though the
                // data already says 0.
                super.onError(e);

            }

        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStatus;
        public ImageView imgMadel;
        public RoundTextView tvRedDoc;

        public ViewHolder(View view) {
            super(view);
            tvStatus = view.findViewById(R.id.tv_medal_status);
            imgMadel = view.findViewById(R.id.img_medal);
            tvRedDoc = view.findViewById(R.id.tv_red_doc);
        }
    }

}
