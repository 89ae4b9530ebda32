/*
 * Shows a user's tasks in a RecyclerView, one row per TaskDetailBean.DataDTO, followed always by
 * an extra end row for adding a plan. The end row is the last position, so an empty list still
 * shows that one row, while a null list shows nothing. Task rows build their title and progress
 * from the target mode, using a count for mode 1 and a time formatted by Utils otherwise. Taps on
 * the end row and on a task's operate icon go to the ItemClick listener set by the caller.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.TaskDetailBean;
import com.evbero.showme.android.util.Utils;

import java.util.List;

public class MyPlayAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TaskDetailBean.DataDTO> mData;

    private ItemClick itemClick;

    public void setItemClick(ItemClick click) {
        itemClick = click;
    }

    public MyPlayAdapter(Context context) {
        this.mContext = context;
    }

    public List<TaskDetailBean.DataDTO> getmData() {
        return mData;
    }

    /**
     * Only stores the reference; the caller must notify the adapter to redraw.
     */
    public void setmData(List<TaskDetailBean.DataDTO> data) {
        this.mData = data;
    }

    @Override
    public int getItemViewType(int position) {
        // The end row is always the last position; for example three tasks give positions 0 to 2
        // as tasks and 3 as the end row.
        if (position == getItemCount() - 1) {
            // 添加 结束
            return 0;
        } else {
            // 列表
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new EndViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_end, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        if (getItemViewType(position) == 0) {
            EndViewHolder holder = (EndViewHolder) holders;
            holder.llEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null)
                        itemClick.addPlay();
                }
            });
            // 添加计划
        } else {
            ViewHolder holder = (ViewHolder) holders;
            // Example with target mode 1 and target value 50: the title reads the category name
            // followed by " · 50个"; any other mode shows the value as a time converted from
            // milliseconds.
            String mContent = "个人任务：" + mData.get(position).getSportCategoryName();
            if (mData.get(position).getTargetMode() == 1) {
                mContent += " · " + mData.get(position).getTargetValue() + "个";
            } else {
                mContent += " · " + Utils.millisecondsConvertToDHM(mData.get(position).getTargetValue());
            }

            holder.tvTaskName.setText(mContent);

            // Status 0 marks an unfinished task, which shows a progress bar and text instead of
            // the status image.
            if (mData.get(position).getStatus() == 0) {
                // 未完成计划
                holder.imgTaskStatus.setVisibility(View.GONE);
                holder.llProgress.setVisibility(View.VISIBLE);

                // The bar runs from 0 to the target; for example target 50 and actual 20 fill it
                // to 40% and read 已完成:20个, and an actual above the target is clamped to full by
                // the SeekBar.
                holder.seekBar.setMax(mData.get(position).getTargetValue());
                holder.seekBar.setProgress(mData.get(position).getActualValue());
                // 按个数计
                if (mData.get(position).getTargetMode() == 1) {
                    holder.tvProgress.setText("已完成:" + mData.get(position).getActualValue() + "个");
                } else {
                    // 按时长计
                    holder.tvProgress.setText("已完成:" + Utils.chargeMinSharePlay(mData.get(position).getActualValue()));
                }
            } else {
                // Any non-zero status hides the progress area and shows the status image; since
                // views are recycled, both branches set the visibility of both views.
                holder.imgTaskStatus.setVisibility(View.VISIBLE);
                holder.llProgress.setVisibility(View.GONE);
            }
            holder.imgOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClick != null)
                        itemClick.operatePlay(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        // 计划 和 添加
        return mData.size() + 1;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTaskName, tvProgress;
        private LinearLayout llProgress;
        private ImageView imgTaskStatus, imgOperate;
        private SeekBar seekBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgOperate = itemView.findViewById(R.id.img_more);
            imgTaskStatus = itemView.findViewById(R.id.img_task_status);
            tvTaskName = itemView.findViewById(R.id.tv_task_name);
            llProgress = itemView.findViewById(R.id.ll_progress);
            seekBar = itemView.findViewById(R.id.seek_bar);
            tvProgress = itemView.findViewById(R.id.tv_play_progress);
        }
    }

    class EndViewHolder extends RecyclerView.ViewHolder {

        public TextView tvFull;
        public LinearLayout llEnd;

        public EndViewHolder(@NonNull View itemView) {
            super(itemView);
            llEnd = itemView.findViewById(R.id.ll_add_play);
            tvFull = itemView.findViewById(R.id.tv_full);
        }
    }

    public interface ItemClick {

        void operatePlay(int position);

        void addPlay();
    }
}
