/*
 * Binds a list of task days, one row per PlayTaskDayBean.DataDTO, showing either the day of month
 * or the 今日 label, plus the week day and a status icon. The host supplies the list with setmData
 * and an ItemClick listener. Each bind of the 今日 row reports its position through backDayPosition.
 * A tap stores the tapped position in currentChoose, rebinds every row so the selected day is
 * highlighted, and then calls itemClick. currentChoose starts at 28, and the host can read or set
 * it.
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
import com.evbero.showme.android.model.PlayTaskDayBean;
import com.evbero.showme.android.widget.shape.RoundTextView;

import java.util.List;

public class MyPlayDayAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * Position highlighted as selected. It starts at 28, so with 28 or fewer entries no row is
     * highlighted until the host or a tap changes it.
     */
    private int currentChoose = 28;
    private ItemClick itemClick;
    private List<PlayTaskDayBean.DataDTO> mData;

    public MyPlayDayAdapter(Context mContext){
        this.mContext = mContext;
    }

    public void setCurrentChoose(int currentChoose) {
        this.currentChoose = currentChoose;
    }

    public int getCurrentChoose() {
        return currentChoose;
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public List<PlayTaskDayBean.DataDTO> getmData() {
        return mData;
    }

    /**
     * Stores the caller's list by reference and does not notify RecyclerView, so the caller must
     * trigger a refresh after setting it.
     */
    public void setmData(List<PlayTaskDayBean.DataDTO> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_play_day, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Keeps the part of taskDate before the first space. That part is either the 今日 label or a
        // dash-separated date whose third field is the day.
        String date = mData.get(position).getTaskDate().split(" ")[0];
        if(date.equals("今日")){
            if(itemClick != null){
                // Fires on every bind of the 今日 row, including the full rebind after a tap, so the
                // listener can receive the same position many times.
                itemClick.backDayPosition(position);
            }
            viewHolder.tvDay.setText(""+date);
            viewHolder.tvDay.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.c776BFF));
            viewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.white));

        }else{
            String day = date.split("-")[2];
            // parseInt drops any leading zero, so a day field of "07" shows as 7. A field that
            // isn't a number throws NumberFormatException.
            viewHolder.tvDay.setText(""+Integer.parseInt(day));
            viewHolder.tvDay.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            viewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.C8C8C8));
        }

        viewHolder.tvWeekDay.setText(""+mData.get(position).getWeekDay());

        // Status 1 hides the icon and greys the week day. Statuses 2 and 3 colour the week day and
        // show the icon only for 3. Any other value changes nothing here, so that row keeps
        // whatever its recycled holder last showed.
        switch (mData.get(position).getStatus()) {
            case 1://灰色
                viewHolder.imgTaskStatus.setVisibility(View.GONE);
                viewHolder.tvWeekDay.setTextColor(mContext.getResources().getColor(R.color.C8C8C8));
                viewHolder.tvDay.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                viewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.C8C8C8));
                break;
            case 2:
            case 3:
                viewHolder.imgTaskStatus.setVisibility(mData.get(position).getStatus() == 2 ? View.GONE :View.VISIBLE);
                viewHolder.tvWeekDay.setTextColor(mContext.getResources().getColor(R.color.c776BFF));
                break;
        }

        //设置选中
        if(position == currentChoose){
            // This block runs after the 今日 and status styling and sets the day colours in both
            // branches, so the selection alone decides how the day cell ends up coloured.
            viewHolder.tvDay.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.c776BFF));
            viewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            viewHolder.tvDay.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
            viewHolder.tvDay.setTextColor(mContext.getResources().getColor(R.color.C8C8C8));
        }

        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener a tap does nothing, not even move the selection. Otherwise the
                // position captured at bind time becomes the selection, and notifyDataSetChanged
                // rebinds every row before the listener is told.
                if(itemClick != null){
                    currentChoose = position;
                    notifyDataSetChanged();
                    itemClick.itemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return mData == null ? 0: mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tvWeekDay;
        public RoundTextView tvDay;
        public ImageView imgTaskStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvWeekDay = (TextView) itemView.findViewById(R.id.tv_week_day);
            tvDay = (RoundTextView) itemView.findViewById(R.id.tv_day);
            imgTaskStatus = (ImageView) itemView.findViewById(R.id.img_task_status);
        }
    }

    public interface ItemClick{
        void itemClick(int position);
        void backDayPosition(int position);
    }
}
