/*
 * Shows sport category tabs from a string list, colouring the chosen tab's label apart from the
 * rest. Positions 0 to 3 get fixed icons by index. Both a tap and setChooseIndex update
 * chooseIndex and rebind every item; a tap then also reports its position to Click.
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

import java.util.List;

public class SportInTypeAdapter extends RecyclerView.Adapter<SportInTypeAdapter.ViewHolder> {
    private Context mContext;
    private Click click;
    private List<String> mData;
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    private int chooseIndex = 0;

    public SportInTypeAdapter(Context mContext, Click click) {
        this.mContext = mContext;
        this.click = click;
    }

    /**
     * Unlike setmData, this notifies at once, so the highlight moves immediately.
     */
    public void setChooseIndex(int chooseIndex) {
        this.chooseIndex = chooseIndex;
        notifyDataSetChanged();
    }

    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sprot_in_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SportInTypeAdapter.ViewHolder holder, int position) {
        holder.tvSportName.setText(mData.get(position));
        // Both branches set a colour, so a recycled holder never keeps the highlight.
        if (chooseIndex == position) {
            holder.tvSportName.setTextColor(mContext.getResources().getColor(R.color.ff9462FF));
        } else {
            holder.tvSportName.setTextColor(mContext.getResources().getColor(R.color.c1B2432));
        }
        // Icons follow position, not text, so the list order must match these four icons.
        // Positions from 4 upward are not given an icon here.
        if (position == 0) {
            holder.imgSport.setImageResource(R.mipmap.icon_sport_in_all);
        } else if (position == 1) {
            holder.imgSport.setImageResource(R.mipmap.icon_sport_in_jump);
        } else if (position == 2) {
            holder.imgSport.setImageResource(R.mipmap.icon_sport_in_grip);
        } else if (position == 3) {
            holder.imgSport.setImageResource(R.mipmap.icon_sport_in_wheel);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is updated before the rebind so the new tab is recoloured, and the
                // callback runs after.
                chooseIndex = position;
                notifyDataSetChanged();
                if (click != null) {
                    click.ItemClick(position);
                }
            }
        });
    }

    /**
     * Callback receiving the tapped tab's position.
     */
    public interface Click {
        void ItemClick(int index);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgSport;
        private TextView tvSportName;

        public ViewHolder(View view) {
            super(view);
            imgSport = view.findViewById(R.id.img_sport_icon);
            tvSportName = view.findViewById(R.id.tv_sport_name);
        }
    }
}
