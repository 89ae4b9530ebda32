/*
 * Lists sport entries given as display strings and styles each row by matching its text against
 * three known entries. Matching sets the background image, the secondary text and an enabled or
 * disabled button image. "PK挑战" is enabled only when BMBlueUtils has a current device of category
 * 1, "曲线挑战赛" only for category 2, and "AI跳绳" always. Only enabled rows get a listener, which
 * rebinds the list and passes the position and string to Click. "曲线挑战赛" also shows a rank line
 * when gripNo is positive.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.util.blue.BMBlueUtils;

import java.util.List;

public class SportInAdapter extends RecyclerView.Adapter<SportInAdapter.ViewHolder> {
    private Context mContext;
    private Click click;
    private List<String> mData;
    /**
     * -1 or any non-positive value hides the rank line. The setter does not notify, so the change
     * appears on the next bind.
     */
    private int gripNo = -1;

    public SportInAdapter(Context mContext, Click click) {
        this.mContext = mContext;
        this.click = click;
    }

    public void setGripNo(int gripNo) {
        this.gripNo = gripNo;
    }

    /**
     * Stores the list without notifying; entries must be non-null, because binding calls equals on
     * them.
     */
    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sprot_in, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportInAdapter.ViewHolder holder, int position) {
        // The font is loaded from assets on every bind and applied to both name views.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "level_typeface.ttf");
        holder.tvSportName.setTypeface(typeface);
        holder.tvSportNameE.setTypeface(typeface);
        // The rank line is hidden before branching, so only the "曲线挑战赛" branch can show it. A
        // string matching no entry ends with only its name set and no click handling.
        holder.llGripInfo.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);
        holder.tvSportName.setText(mData.get(position));
        // Exact, case-sensitive comparison with the display text.
        if (mData.get(position).equals("PK挑战")) {
            holder.tvSportNameE.setText("pktiaozhan");
            holder.imgSportBg.setImageResource(R.mipmap.icon_sport_jump_pk);
            // A missing device or a device of another category leaves PK disabled. For example, a
            // category 2 device disables PK but enables "曲线挑战赛".
            if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 1) {
                holder.imgBtn.setImageResource(R.mipmap.icon_sport_in_true);
                // The listener is set only for enabled entries; each bind clears it first, so a
                // recycled row showing the disabled image has no listener.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebinds every row before the callback; the position comes from bind
                        // time.
                        notifyDataSetChanged();
                        if (click != null) {
                            click.ItemClick(position, mData.get(position));
                        }
                    }
                });
            } else {
                holder.imgBtn.setImageResource(R.mipmap.icon_sport_in_false);
            }
        } else if (mData.get(position).equals("AI跳绳")) {
            holder.imgSportBg.setImageResource(R.mipmap.icon_sport_ai);
            holder.tvSportNameE.setText("AItiaosheng");
            holder.imgBtn.setImageResource(R.mipmap.icon_sport_in_true);
            // Set with no device check, so this entry is clickable even with no device connected.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDataSetChanged();
                    if (click != null) {
                        click.ItemClick(position, mData.get(position));
                    }
                }
            });
        } else if (mData.get(position).equals("曲线挑战赛")) {
            holder.imgSportBg.setImageResource(R.mipmap.icon_sport_grip_bg);
            holder.tvSportNameE.setText("quxiantiaozhan");
            // Only category 2 enables this entry.
            if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 2) {
                holder.imgBtn.setImageResource(R.mipmap.icon_sport_in_true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        notifyDataSetChanged();
                        if (click != null) {
                            click.ItemClick(position, mData.get(position));
                        }
                    }
                });
            } else {
                holder.imgBtn.setImageResource(R.mipmap.icon_sport_in_false);
            }
            //是否可以显示排名
            if (gripNo > 0) {
                holder.llGripInfo.setVisibility(View.VISIBLE);
                holder.tvGripNo.setText("今日排名:第" + gripNo + "名");
            } else {
                holder.llGripInfo.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Gets the tapped position and its display string; called only from enabled rows.
     */
    public interface Click {
        void ItemClick(int index, String str);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llGripInfo;
        private ImageView imgSportBg;
        private ImageView imgBtn;
        private TextView tvSportName;
        private TextView tvSportNameE;
        private TextView tvGripNo;

        public ViewHolder(View view) {
            super(view);
            imgSportBg = view.findViewById(R.id.img_sport_icon);
            imgBtn = view.findViewById(R.id.img_btn);
            tvSportName = view.findViewById(R.id.tv_sport_name);
            tvSportNameE = view.findViewById(R.id.tv_sport_name_e);
            tvGripNo = view.findViewById(R.id.tv_grip_no);
            llGripInfo = view.findViewById(R.id.ll_grip_info);
        }
    }
}
