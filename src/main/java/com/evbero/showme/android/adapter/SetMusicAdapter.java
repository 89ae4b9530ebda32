/*
 * Binds each MusicSettingBean in mData to one row of R.layout.item_set_music. In that row a user
 * turns an exercise's start/end voice and its counting voice on or off, and picks when the
 * counting voice fires: one of two preset counts, one of two preset times, or a custom count or
 * time changed with plus and minus buttons. Labels, step sizes, presets and limits depend on the
 * bean's name, with separate cases for 健腹轮 and 腕力球. Each click handler first updates the bean at
 * its bound position, then serializes the whole list with Gson and passes it to SpUtil.putString
 * under "defMusicSetting". clearChoose greys all selectable controls before one is highlighted
 * again.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;

import java.util.List;

/**
 * Keeps no selection state of its own. The highlighted control is worked out again in
 * onBindViewHolder from each bean's type, value and isDiy fields.
 */
public class SetMusicAdapter extends RecyclerView.Adapter {
    private Context mContext;

    /**
     * Both the rows and the saved JSON come from this list. setmData does not notify the adapter,
     * so after replacing the list the caller must refresh it.
     */
    private List<MusicSettingBean> mData;

    private FragmentActivity page;

    public List<MusicSettingBean> getmData() {
        return mData;
    }

    public void setmData(List<MusicSettingBean> mData) {
        this.mData = mData;
    }

    /**
     * The context must be a FragmentActivity; any other Context makes the cast below throw a
     * ClassCastException.
     */
    public SetMusicAdapter(Context context) {
        mContext = context;
        page = (FragmentActivity) context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_music, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // bean supplies the name used for labels and branching. The click handlers below write
        // through mData.get(position), which is the same element when the row is bound.
        MusicSettingBean bean = mData.get(position);
        // Every label is built from the bean's name, and the equals checks below call methods on
        // it, so each bean needs a non-null name.
        viewHolder.tvTips.setText(bean.getName() + "设定");
        viewHolder.tvTipsMusic.setText(bean.getName() + "语音");
        viewHolder.tvTipsMusicInfo.setText(bean.getName() + "语音：为您播报" + bean.getName() + "运动中的开始和结束提示。");

        viewHolder.tvTipsNumMusic.setText(bean.getName() + "报数语音");
        // For 腕力球 the counting voice text mentions only a preset time, which matches the count row
        // being hidden for that name further down.
        if (bean.getName().equals("腕力球")) {
            viewHolder.tvTipsNumMusicInfo.setText("报数语音：当您的" + bean.getName() + "运动每次达到预设定时间系统将为您播报语音提醒。");
        } else {
            viewHolder.tvTipsNumMusicInfo.setText("报数语音：当您的" + bean.getName() + "运动每次达到预定个数或预设定时间系统将为您播报语音提醒。");
        }


        viewHolder.swMusic.setChecked(bean.isEnable());
        viewHolder.swMusicNum.setChecked(bean.isEnableNum());
        // llMoreSet holds the preset and custom trigger choices and is shown only while the
        // counting voice is enabled.
        if (bean.isEnableNum()) {
            viewHolder.llMoreSet.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMoreSet.setVisibility(View.GONE);
        }
        //语音点击
        viewHolder.swMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Switch has already toggled by the time onClick runs, so isChecked returns the
                // new state.
                mData.get(position).setEnable(viewHolder.swMusic.isChecked());
                // The whole list is serialized on every change, not just this bean, so the saved
                // JSON always mirrors mData.
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));
            }
        });
        //报数语音点击
        viewHolder.swMusicNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mData.get(position).setEnableNum(viewHolder.swMusicNum.isChecked());
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));

                // Showing or hiding the extra options here keeps the row in step with the switch
                // without a rebind.
                if (viewHolder.swMusicNum.isChecked()) {
                    viewHolder.llMoreSet.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llMoreSet.setVisibility(View.GONE);
                }
            }
        });
        //清理状态
        clearChoose(viewHolder);
        // type 1 means a count trigger, and any other value means a time trigger. isDiy chooses
        // the custom count or time over the presets. value holds the chosen preset number.
        int type = mData.get(position).getType();
        int value = mData.get(position).getValue();
        boolean isDiy = mData.get(position).isDiy();
        // For this item the count controls (the row holding rtvNum50) are hidden.
        if (bean.getName().equals("腕力球")) {
            ((View) viewHolder.rtvNum50.getParent()).setVisibility(View.GONE);
        } else {
            // llTime is made visible only in this branch. For 腕力球 its visibility is left as it was
            // inflated.
            viewHolder.llTime.setVisibility(View.VISIBLE);
            ((View) viewHolder.rtvNum50.getParent()).setVisibility(View.VISIBLE);
            // 健腹轮 shows 10/20 reps and 1/2 minutes. Other names show 50/100 reps and 30/60
            // seconds. The values stored for these buttons are set in the click handlers: 10, 20,
            // 60 and 120 for 健腹轮, and 50, 100, 30 and 60 otherwise.
            if (bean.getName().equals("健腹轮")) {
                viewHolder.rtvNum50.setText("10个");
                viewHolder.rtvNum100.setText("20个");
                viewHolder.rtvTime30.setText("1分钟");
                viewHolder.rtvTime60.setText("2分钟");
            } else {
                viewHolder.rtvNum50.setText("50个");
                viewHolder.rtvNum100.setText("100个");
                viewHolder.rtvTime30.setText("30秒");
                viewHolder.rtvTime60.setText("60秒");
            }
        }
        // The custom count and time always show their stored values, even while a preset is the
        // selected trigger.
        viewHolder.tvNum.setText(mData.get(position).getDiyNum() + "个");
        // Utils.chargeMinShare turns the stored custom time into display text. The add button's
        // limit pairs 600 with a ten-minute message, so the time is kept in seconds.
        viewHolder.tvTime.setText(Utils.chargeMinShare(mData.get(position).getDiyTime()));

        //进来时设置高亮
        if (type == 1) {
            // One control is highlighted: the custom count when isDiy is set, otherwise the preset
            // button that matches value.
            if (isDiy) {
                viewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
            } else {
                if (bean.getName().equals("健腹轮")) {
                    // For example, 健腹轮 with value 10 highlights the first button, labelled 10个.
                    // Any other value, including 20, highlights the second button.
                    if (value == 10) {
                        viewHolder.rtvNum50.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                        viewHolder.rtvNum50.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                    } else {
                        viewHolder.rtvNum100.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                        viewHolder.rtvNum100.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                    }
                } else {
                    // Any value other than 50 highlights rtvNum100.
                    if (value == 50) {
                        viewHolder.rtvNum50.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                        viewHolder.rtvNum50.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                    } else {
                        viewHolder.rtvNum100.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                        viewHolder.rtvNum100.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                    }
                }
            }
        } else {
            // This branch runs for type 2 and also for any type other than 1.
            if (isDiy) {
                viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
            } else {
                if (bean.getName().equals("健腹轮")) {
                    // For 健腹轮 the first time button stores 60 (labelled 1分钟) and the second stores
                    // 120. So value 60 selects rtvTime30, and any other value selects rtvTime60.
                    if (value == 60) {
                        viewHolder.rtvTime30.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                        viewHolder.rtvTime30.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                    } else {
                        viewHolder.rtvTime60.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                        viewHolder.rtvTime60.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                    }
                } else {
                    if (value == 30) {
                        viewHolder.rtvTime30.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                        viewHolder.rtvTime30.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                    } else {
                        viewHolder.rtvTime60.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                        viewHolder.rtvTime60.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                    }
                }
            }

        }

        // Each preset handler greys every choice, highlights itself, sets type, clears isDiy and
        // stores its name-specific value before saving. The custom count and time keep their
        // numbers but are no longer the active trigger.
        viewHolder.rtvNum50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理状态
                clearChoose(viewHolder);
                viewHolder.rtvNum50.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                viewHolder.rtvNum50.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                mData.get(position).setType(1);
                mData.get(position).setDiy(false);
                if (bean.getName().equals("健腹轮")) {
                    mData.get(position).setValue(10);
                } else {
                    mData.get(position).setValue(50);
                }
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));

            }
        });
        // The second count preset stores 20 for 健腹轮 and 100 for other names.
        viewHolder.rtvNum100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理状态
                clearChoose(viewHolder);

                viewHolder.rtvNum100.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                viewHolder.rtvNum100.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                mData.get(position).setType(1);
                mData.get(position).setDiy(false);
                mData.get(position).setValue(100);
                if (bean.getName().equals("健腹轮")) {
                    mData.get(position).setValue(20);
                } else {
                    mData.get(position).setValue(100);
                }
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));

            }
        });
        // Time presets set type 2. For 健腹轮 this button stores 60 to match its 1分钟 label; other
        // names store 30.
        viewHolder.rtvTime30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理状态
                clearChoose(viewHolder);

                viewHolder.rtvTime30.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                viewHolder.rtvTime30.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                mData.get(position).setType(2);
                mData.get(position).setDiy(false);
                if (bean.getName().equals("健腹轮")) {
                    mData.get(position).setValue(60);
                } else {
                    mData.get(position).setValue(30);
                }
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));

            }
        });
        // For example, a name other than 健腹轮 stores 60 to match the 60秒 label, while 健腹轮 stores
        // 120 for 2分钟.
        viewHolder.rtvTime60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理状态
                clearChoose(viewHolder);

                viewHolder.rtvTime60.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                viewHolder.rtvTime60.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.blue_dingyi));
                mData.get(position).setType(2);
                mData.get(position).setDiy(false);
                if (bean.getName().equals("健腹轮")) {
                    mData.get(position).setValue(120);
                } else {
                    mData.get(position).setValue(60);
                }
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));

            }
        });

        //自定义个数
        viewHolder.imgNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理状态
                clearChoose(viewHolder);

                viewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                // The custom count starts from the stored diyNum, not from the text shown on
                // screen.
                int num = mData.get(position).getDiyNum();
                // The cap is checked before stepping. With a step of 50, 450 becomes 500, and the
                // next click only shows the toast. For 健腹轮, with its step of 10, the click that
                // finds 500 stops in the same way.
                if (num == 500) {
                    Toaster.show("最多500个");
                    return;
                }
                if (bean.getName().equals("健腹轮")) {
                    num += 10;
                } else {
                    num += 50;
                }
                viewHolder.tvNum.setText(num + "个");
                // Stepping also makes the custom count the active trigger by setting type 1 and
                // isDiy.
                mData.get(position).setType(1);
                mData.get(position).setDiy(true);
                mData.get(position).setDiyNum(num);
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));
            }
        });
        viewHolder.imgNumReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理状态
                clearChoose(viewHolder);
                viewHolder.tvNum.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                int num = mData.get(position).getDiyNum();

                if (bean.getName().equals("健腹轮")) {
                    // The minimum is one step: 10 for 健腹轮 and 50 otherwise. At that value the
                    // click only shows a toast. For example, 健腹轮 at 20 drops to 10, and the next
                    // click stops.
                    if (num == 10) {
                        Toaster.show("最少10个");
                        return;
                    }
                } else {
                    if (num == 50) {
                        Toaster.show("最少50个");
                        return;
                    }
                }
                if (bean.getName().equals("健腹轮")) {
                    num -= 10;
                } else {
                    num -= 50;
                }

                viewHolder.tvNum.setText(num + "个");
                mData.get(position).setType(1);
                mData.get(position).setDiy(true);
                mData.get(position).setDiyNum(num);
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));
            }
        });

        //自定义时间
        viewHolder.imgTimeAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理状态
                clearChoose(viewHolder);

                viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                // Custom time follows the same scheme as the count, using diyTime in seconds.
                int time = mData.get(position).getDiyTime();
                // The cap of 600 is checked before adding 60 for 健腹轮 or 30 otherwise. For example,
                // 570 + 30 = 600, and the next click only shows the toast.
                if (time == 600) {
                    Toaster.show("最多10分钟");
                    return;
                }
                if (bean.getName().equals("健腹轮")) {
                    time += 60;
                } else {
                    time += 30;
                }
                viewHolder.tvTime.setText(Utils.chargeMinShare(time));
                // Type 2 together with isDiy makes the custom time the active trigger and replaces
                // any count choice.
                mData.get(position).setType(2);
                mData.get(position).setDiy(true);
                mData.get(position).setDiyTime(time);
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));

            }
        });
        viewHolder.imgTimeReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理状态
                clearChoose(viewHolder);

                viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.blue_dingyi));
                int time = mData.get(position).getDiyTime();
                // The floor is one step: 60 seconds for 健腹轮 and 30 otherwise. For example, 90
                // drops to 60 for a non-健腹轮 name, then to 30, and then the toast appears.
                if (bean.getName().equals("健腹轮")) {
                    if (time == 60) {
                        Toaster.show("最少1分钟");
                        return;
                    }
                } else {
                    if (time == 30) {
                        Toaster.show("最少30秒");
                        return;
                    }
                }
                if (bean.getName().equals("健腹轮")) {
                    time -= 60;
                } else {
                    time -= 30;
                }

                // The label is rebuilt from the new seconds value, so it shows the same format as
                // the bind path.
                viewHolder.tvTime.setText(Utils.chargeMinShare(time));
                mData.get(position).setType(2);
                mData.get(position).setDiy(true);
                mData.get(position).setDiyTime(time);
                SpUtil.putString("defMusicSetting", new Gson().toJson(mData));
            }
        });


    }

    /**
     * Resets the stroke and text color of the four preset buttons, and the text color of the
     * custom count and time, to c969696. Every highlight path calls this first, so no earlier
     * highlight remains alongside the new one.
     */
    private void clearChoose(ViewHolder holder) {
        holder.rtvNum50.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c969696));
        holder.rtvNum100.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c969696));
        holder.rtvTime30.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c969696));
        holder.rtvTime60.getDelegate().setStrokeColor(mContext.getResources().getColor(R.color.c969696));

        holder.rtvNum50.setTextColor(mContext.getResources().getColor(R.color.c969696));
        holder.rtvNum100.setTextColor(mContext.getResources().getColor(R.color.c969696));
        holder.rtvTime30.setTextColor(mContext.getResources().getColor(R.color.c969696));
        holder.rtvTime60.setTextColor(mContext.getResources().getColor(R.color.c969696));
        holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.c969696));
        holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.c969696));
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position makes each row its own view type. RecyclerView pools holders by
        // view type, so a holder is reused only for the same position and is never shared between
        // beans.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setmData is called.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up each child view once per inflated row. If an id is missing from item_set_music,
     * findViewById returns null and that field stays null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTips;
        private TextView tvTipsMusic;
        private TextView tvTipsMusicInfo;
        private TextView tvTipsNumMusic;
        private TextView tvTipsNumMusicInfo;
        private Switch swMusic;
        private Switch swMusicNum;

        /**
         * The labels of these four preset buttons are set per name in onBindViewHolder. Their
         * highlight comes from clearChoose and the click handlers.
         */
        private RoundTextView rtvNum50;
        private RoundTextView rtvNum100;
        private RoundTextView rtvTime30;
        private RoundTextView rtvTime60;
        private ImageView imgNumAdd;
        private ImageView imgNumReduce;
        private ImageView imgTimeAdd;
        private ImageView imgTimeReduce;
        private TextView tvNum;
        private TextView tvTime;

        /**
         * llMoreSet is shown or hidden together with the counting switch.
         */
        private LinearLayout llMoreSet;
        private LinearLayout llTime;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvTipsMusic = itemView.findViewById(R.id.tv_tips_music);
            tvTipsMusicInfo = itemView.findViewById(R.id.tv_tips_music_info);
            tvTipsNumMusic = itemView.findViewById(R.id.tv_tips_num_music);
            tvTipsNumMusicInfo = itemView.findViewById(R.id.tv_tips_num_music_info);
            swMusic = itemView.findViewById(R.id.swtich_music);
            swMusicNum = itemView.findViewById(R.id.swtich_number_music);
            rtvNum50 = itemView.findViewById(R.id.rtv_num_50);
            rtvNum100 = itemView.findViewById(R.id.rtv_num_100);
            rtvTime30 = itemView.findViewById(R.id.rtv_time_30);
            rtvTime60 = itemView.findViewById(R.id.rtv_time_60);
            imgNumAdd = itemView.findViewById(R.id.img_num_add);
            imgNumReduce = itemView.findViewById(R.id.img_num_reduce);
            imgTimeAdd = itemView.findViewById(R.id.img_time_add);
            imgTimeReduce = itemView.findViewById(R.id.img_time_reduce);

            tvNum = itemView.findViewById(R.id.tv_num);
            tvTime = itemView.findViewById(R.id.tv_time);
            llMoreSet = itemView.findViewById(R.id.ll_more_num);
            llTime = itemView.findViewById(R.id.ll_time);

        }
    }
}
