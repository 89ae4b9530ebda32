/*
 * Shows the cards of a watch layout editor, each with an icon, a name and an add or remove button.
 * The card's key picks the icon and label, and its status flag picks which button image shows. A
 * tap on that button only passes the position to ItemClick.itemOperate. The adapter never changes
 * the list itself, so the listener must update the beans and notify. The list given to the
 * constructor is kept and returned as is by getDatas, so changes made through it are what the
 * adapter binds next.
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
import com.evbero.showme.android.model.WatchCardIndexBean;

import java.util.List;

public class EditWatchCardAdapter extends RecyclerView.Adapter<EditWatchCardAdapter.ViewHolder> {

    private Context context;
    private List<WatchCardIndexBean> datas;
    private ItemClick itemClick;

    public EditWatchCardAdapter(Context context, List<WatchCardIndexBean> datas, ItemClick itemClick) {
        this.context = context;
        this.datas = datas;
        this.itemClick = itemClick;
    }

    public List<WatchCardIndexBean> getDatas() {
        return datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgCardIcon;
        public ImageView imgOperate;
        public TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            imgOperate = itemView.findViewById(R.id.img_operate);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    @NonNull
    @Override
    public EditWatchCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_edit_watch_card, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull EditWatchCardAdapter.ViewHolder holder, final int position) {
        // 是否显示+-号
        if (datas.get(position).isStatus()) {
            // A true status shows the reduce icon, and false shows the add icon.
            holder.imgOperate.setImageResource(R.mipmap.icon_watch_reduce);
        } else {
            holder.imgOperate.setImageResource(R.mipmap.icon_watch_add);
        }
        // 显示图标
        if (datas.get(position).getKey().equals("headRate")) {
            // Keys are compared exactly and case-sensitively. The five known keys map to heart
            // rate, blood pressure, sleep, blood oxygen and weight icons with Chinese labels. Any
            // other key leaves the icon and name as they were before this bind.
            holder.imgCardIcon.setImageResource(R.mipmap.icon_heart_rate);
            holder.tvName.setText("心率");
        } else if (datas.get(position).getKey().equals("bloodPressure")) {
            holder.imgCardIcon.setImageResource(R.mipmap.icon_blood_pressure);
            holder.tvName.setText("血压");
        } else if (datas.get(position).getKey().equals("sleep")) {
            holder.imgCardIcon.setImageResource(R.mipmap.icon_watch_sleep);
            holder.tvName.setText("睡眠");
        } else if (datas.get(position).getKey().equals("bloodOxyGen")) {
            holder.imgCardIcon.setImageResource(R.mipmap.icon_blood_oxygen);
            holder.tvName.setText("血氧");
        } else if (datas.get(position).getKey().equals("weight")) {
            holder.imgCardIcon.setImageResource(R.mipmap.icon_weight);
            holder.tvName.setText("体重");
        }

        holder.imgOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the bind-time position and decides what to do with that
                // card, such as flipping its status and notifying.
                if (itemClick != null) {
                    itemClick.itemOperate(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface ItemClick {
        void itemOperate(int position);
    }
}
