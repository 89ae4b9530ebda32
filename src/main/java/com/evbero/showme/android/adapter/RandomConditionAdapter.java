/*
 * Lists random-match conditions by name from the list given to setData. A tap reports the row's
 * position to the PkRandomCondition passed to the constructor, which looks the condition up
 * itself. setData does not notify the RecyclerView, so the caller refreshes after it.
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
import com.evbero.showme.android.model.RandomModelBean;

import java.util.List;

public class RandomConditionAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RandomModelBean.DataDTO> data;
    private PkRandomCondition pkBtnClick;

    public RandomConditionAdapter(Context mContext, PkRandomCondition pkBtnClick) {
        this.mContext = mContext;
        this.pkBtnClick = pkBtnClick;
    }

    public void setData(List<RandomModelBean.DataDTO> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_random_condition, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The listener is attached on every bind, replacing the one a recycled holder had, and it
        // captures this bind's position. With a null callback, taps do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pkBtnClick != null) {
                    pkBtnClick.goRandom(position);
                }
            }
        });
        viewHolder.tvRandomName.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRandomName;


        public ViewHolder(View itemView) {
            super(itemView);
            tvRandomName = itemView.findViewById(R.id.tv_random_name);
        }
    }

    /**
     * goRandom receives a zero-based adapter position into the list passed to setData.
     */
    public interface PkRandomCondition {
        void goRandom(int position);
    }
}
