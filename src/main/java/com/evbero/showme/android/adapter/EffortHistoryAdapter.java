/*
 * Shows one of two history lists in the same row layout: effort records when type is 1, and level
 * records for any other type. type is fixed at construction, and both getItemCount and
 * onBindViewHolder pick the list from it, so only the data from the matching setter is ever shown.
 * Each row shows the record's type name, its creation time and a number, which is points for
 * effort and growth value for level. The setters do not notify, so callers must refresh after
 * setting data.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.EffortHistoryBean;
import com.evbero.showme.android.model.LevelHistoryBean;

import java.util.List;

public class EffortHistoryAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<EffortHistoryBean.DataDTO.ItemsDTO> effortData;

    private List<LevelHistoryBean.DataDTO.ItemsDTO> levelData;

    public void setEffortData(List<EffortHistoryBean.DataDTO.ItemsDTO> effortData) {
        this.effortData = effortData;
    }

    public void setLevelData(List<LevelHistoryBean.DataDTO.ItemsDTO> levelData) {
        this.levelData = levelData;
    }

    private int type; // 1：努力    2:等级

    public EffortHistoryAdapter(Context mContext, int type) {
        this.mContext = mContext;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effort_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Any type other than 1 reads levelData, so it must be set on such adapters before rows
        // bind.
        if (type == 1) {
            viewHolder.tvEffortName.setText(effortData.get(position).getTypeName());
            viewHolder.tvEffortTime.setText(effortData.get(position).getCreateTime());
            // Prepending "" turns the numeric points into text. Passing an int straight to setText
            // would be taken as a string resource id instead.
            viewHolder.tvEffortValue.setText("" + effortData.get(position).getPoints());
        } else {
            viewHolder.tvEffortName.setText(levelData.get(position).getTypeName());
            viewHolder.tvEffortTime.setText(levelData.get(position).getCreateTime());
            viewHolder.tvEffortValue.setText("" + levelData.get(position).getGrowthValue());
        }

    }

    @Override
    public int getItemCount() {
        // A null list for the chosen type gives zero rows, so binding never reads it.
        if (type == 1) {
            return effortData != null ? effortData.size() : 0;
        } else {
            return levelData != null ? levelData.size() : 0;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvEffortName;
        public TextView tvEffortTime;
        public TextView tvEffortValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvEffortName = itemView.findViewById(R.id.tv_effort_name);
            tvEffortTime = itemView.findViewById(R.id.tv_effort_time);
            tvEffortValue = itemView.findViewById(R.id.tv_effort_value);
        }
    }
}
