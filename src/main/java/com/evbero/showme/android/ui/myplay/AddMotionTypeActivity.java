/*
 * Turns a tapped sport and a set of chosen weekdays into concrete dates, and hands them to
 * SetPlayTargetActivity with the sport's id and name. The adapter's list is both what the grid
 * shows and what the click handler indexes by position. getPlanDays computes the dates when the
 * dialog reports its choice, so they start from the day of that choice.
 */
package com.evbero.showme.android.ui.myplay;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.MotionTypeAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.ScreenWeekDialog;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.model.TaskProjectBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 添加计划: the sports a plan can be made for (the "taskProject" extra, from getTaskProject). A tap
 * on a sport asks for the days of the week (ScreenWeekDialog); the plan then covers those weekdays
 * from today on for PLAN_DAYS days, and SetPlayTargetActivity sets its target.
 */
public class AddMotionTypeActivity extends BaseActivity {

    /**
     * How many days, from today on, a new plan covers.
     */
    private static final int PLAN_DAYS = 28;

    @BindView(R.id.rv_motion_type)
    RecyclerView rvMotionType;

    private MotionTypeAdapter motionTypeAdapter;

    @Override
    protected int createLayout() {
        return R.layout.activity_add_motion_type;
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives null, and setmData is then skipped.
        TaskProjectBean taskProject = (TaskProjectBean) getIntent().getSerializableExtra("taskProject");
        motionTypeAdapter = new MotionTypeAdapter(this);
        if (taskProject != null) {
            motionTypeAdapter.setmData(taskProject.getData());
        }
        motionTypeAdapter.setItemClick(new MotionTypeAdapter.ItemClick() {
            @Override
            public void itemClick(int position) {
                // position indexes the adapter's own list, the same one the grid was drawn from.
                TaskProjectBean.DataDTO motion = motionTypeAdapter.getmData().get(position);
                new ScreenWeekDialog(AddMotionTypeActivity.this, new ScreenWeekDialog.ChooseWeek() {
                    @Override
                    public void chooseWeek(List<PlayDayBean> chooseDays) {
                        Intent intent = new Intent(AddMotionTypeActivity.this, SetPlayTargetActivity.class);
                        intent.putExtra("motionId", motion.getId());
                        intent.putExtra("motionName", motion.getName());
                        // The dates are worked out when the weekdays are chosen, counting from
                        // that day on.
                        intent.putExtra("chooseDay", getPlanDays(chooseDays));
                        startActivity(intent);
                    }
                }).show();
            }
        });
        rvMotionType.setLayoutManager(new GridLayoutManager(this, 2));
        rvMotionType.setAdapter(motionTypeAdapter);
    }

    /**
     * The dates, from today on for PLAN_DAYS days, that fall on the chosen weekdays.
     */
    private ArrayList<PlayDayBean> getPlanDays(List<PlayDayBean> chooseWeeks) {
        List<String> weeks = Arrays.asList(ScreenWeekDialog.WEEKS);
        // Holds Calendar.DAY_OF_WEEK values, 1 (Sunday) to 7 (Saturday), for the chosen days; an
        // empty choice gives an empty list and so no dates.
        List<Integer> weekDays = new ArrayList<>();
        for (PlayDayBean week : chooseWeeks) {
            // 周一 is index 0 and Calendar.MONDAY (2); 周日 is index 6 and Calendar.SUNDAY (1).
            weekDays.add((weeks.indexOf(week.getWeek()) + 1) % 7 + 1);
        }
        // Locale.CHINA keeps the digits and the order of the "yyyy-MM-dd" text the same whatever
        // the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        ArrayList<PlayDayBean> days = new ArrayList<>();
        // Starts at the current moment, so today itself counts as the first day.
        Calendar calendar = Calendar.getInstance();
        // 28 days hold each weekday exactly four times, so choosing n weekdays gives 4n dates; for
        // example, 周一 and 周三 give 8.
        for (int i = 0; i < PLAN_DAYS; i++) {
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            // A weekday chosen twice still adds each date once, since only membership is tested.
            if (weekDays.contains(dayOfWeek)) {
                PlayDayBean day = new PlayDayBean();
                day.setAllData(format.format(calendar.getTime()));
                day.setDay(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                // Calendar.MONTH counts from 0, hence the +1 to give 1 to 12 before "月".
                day.setMonth((calendar.get(Calendar.MONTH) + 1) + "月");
                // Inverse of the mapping above: Calendar.MONDAY (2) gives (2+5)%7 = 0, which is
                // 周一, and Calendar.SUNDAY (1) gives 6, which is 周日.
                day.setWeek(ScreenWeekDialog.WEEKS[(dayOfWeek + 5) % 7]);
                day.setChoose(true);
                days.add(day);
            }
            // Adding to DATE rolls over the ends of months and years.
            calendar.add(Calendar.DATE, 1);
        }
        return days;
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
