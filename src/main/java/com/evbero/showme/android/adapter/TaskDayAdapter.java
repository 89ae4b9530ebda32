/*
 * Binds a list of daily task records to RecyclerView rows, each showing a name, a description and
 * either an operate button or an earned-growth label. The list is handed in through setmData and
 * read again at every bind and every click, and getItemCount reports zero while it is null.
 * setmData only swaps the reference, so refreshing the RecyclerView is left to the caller. Taps on
 * the operate button go to an optional OperateClick listener, which receives the row's task type.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.TaskDayBean;
import com.evbero.showme.android.widget.shape.RoundTextView;

import java.util.List;

public class TaskDayAdapter extends RecyclerView.Adapter {

    /**
     * Used only to resolve color resources when a row is bound.
     */
    private Context mContext;
    /**
     * Null until setmData is called; rows index into it directly by adapter position.
     */
    private List<TaskDayBean.DataDTO> mData;

    /**
     * Optional; while null, taps on the operate button are ignored.
     */
    private OperateClick operateClick;

    public TaskDayAdapter(Context context) {
        this.mContext = context;
    }


    public List<TaskDayBean.DataDTO> getmData() {
        return mData;
    }

    /**
     * Stores the given list as is and does not notify the adapter.
     */
    public void setmData(List<TaskDayBean.DataDTO> mData) {
        this.mData = mData;
    }

    public void setOperateClick(OperateClick click) {
        this.operateClick = click;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because the
        // RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTaskName.setText(mData.get(position).getTaskName());
        viewHolder.tvTaskDes.setText(mData.get(position).getTaskDescription());
        // There are three states. No growth earned shows the operate button in its layout look
        // (filled ff6F62FF, white text), restored for a holder that last showed progress. Earned
        // growth equal to the maximum hides the button and shows the earned total. Partial
        // progress shows a done/max label, for example 3 / 10.
        if (mData.get(position).getDoneGrowthValue() > 0) {
            // Plain equality decides completion, so a done value above the maximum falls into the
            // partial branch and shows, for example, 12 / 10.
            if (mData.get(position).getMaxGrowthValue() == mData.get(position).getDoneGrowthValue()) {
                viewHolder.tvTaskUpper.setVisibility(View.VISIBLE);
                viewHolder.tvOperate.setVisibility(View.INVISIBLE);
                viewHolder.tvTaskUpper.setText("已获得" + mData.get(position).getDoneGrowthValue());
            } else {
                viewHolder.tvTaskUpper.setVisibility(View.INVISIBLE);
                viewHolder.tvOperate.setVisibility(View.VISIBLE);
                viewHolder.tvOperate.getDelegate().setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                viewHolder.tvOperate.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.white));
                viewHolder.tvOperate.getDelegate().setStrokeWidth(1);
                viewHolder.tvOperate.getDelegate().setStrokeColor(ContextCompat.getColor(mContext, R.color.ff6F62FF));
                viewHolder.tvOperate.setTextColor(ContextCompat.getColor(mContext, R.color.ff6F62FF));
                viewHolder.tvOperate.setText(mData.get(position).getDoneGrowthValue() + " / " + mData.get(position).getMaxGrowthValue());
            }
        } else {
            // A zero or negative done value lands here.
            viewHolder.tvTaskUpper.setVisibility(View.INVISIBLE);
            viewHolder.tvOperate.setVisibility(View.VISIBLE);
            viewHolder.tvOperate.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(mContext, R.color.ff6F62FF), ContextCompat.getColor(mContext, R.color.ff6F62FF));
            viewHolder.tvOperate.getDelegate().setStrokeWidth(0);
            viewHolder.tvOperate.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            viewHolder.tvOperate.setText("去完成");
        }

        // The listener is replaced on every bind, so a recycled holder reports the row it
        // currently shows, using the position captured at bind time.
        viewHolder.tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operateClick != null) {
                    // Passes the row's task type, not its index.
                    operateClick.btnClick(mData.get(position).getTaskType());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list yields an empty RecyclerView instead of a NullPointerException.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's views by id once, so binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTaskName;
        public TextView tvTaskDes;
        public RoundTextView tvOperate;
        public TextView tvTaskUpper;

        public ViewHolder(View v) {
            super(v);
            tvTaskName = (TextView) v.findViewById(R.id.tv_task_name);
            tvTaskDes = (TextView) v.findViewById(R.id.tv_task_des);
            tvTaskUpper = (TextView) v.findViewById(R.id.tv_day_upper);
            // The btn_operate view in item_task_day must be a RoundTextView, or this cast fails
            // when the holder is created.
            tvOperate = (RoundTextView) v.findViewById(R.id.btn_operate);
        }
    }

    public interface OperateClick {

        /**
         * The int passed here is the task type of the tapped row, as onBindViewHolder calls it.
         */
        void btnClick(int position);
    }

}
