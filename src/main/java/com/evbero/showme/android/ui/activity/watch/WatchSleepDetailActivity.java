/*
 * Shows one day's sleep stages and a paged bar chart of sleep reports by day, week, month or year,
 * plus summary totals. initView sets today's date in tvTime, builds the day-picker dialog and the
 * stage list, configures the chart, then requests page 1 of the day report, the totals and today's
 * sleep detail. getSleep loads one date's samples, and setChar merges consecutive samples of the
 * same type into runs for the horizontal list and the asleep/awake labels. getReport fetches one
 * page for the period in currentReportTag and puts it in front of that period's label and entry
 * lists. Dragging the chart to its left edge raises that period's page index and calls getReport
 * again.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.SleepAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.WatchChooseDayDialog;
import com.evbero.showme.android.model.BloodOxygenTotalBean;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.model.SleepDetailBean;
import com.evbero.showme.android.model.SleepDetailReportBean;
import com.evbero.showme.android.model.SleepListBean;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.barChart.CustomXAxisRenderer;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.evbero.showme.android.widget.barChart.XAxisValueFormatter;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 睡眠数据详情
 */
public class WatchSleepDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Report bar chart. Its style is set once in initGroupBarChart, and every report response
     * replaces its data.
     */
    @BindView(R.id.day_report)
    MyReport groupChart;
    /**
     * Currently shown day. getDayOperate parses its text, and the right arrow compares it with
     * today before moving forward.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_group_day)
    TextView tvGroupDay;
    @BindView(R.id.tv_group_choose_oxygen)
    TextView tvGroupChooseOxygen;
    /**
     * Panel with the tapped bar's date and value. It is hidden whenever the period tab changes.
     */
    @BindView(R.id.ll_group_choose)
    LinearLayout llGroupChoose;
    /**
     * Start and end labels come from the first and last runs that setChar builds.
     */
    @BindView(R.id.tv_sleep_start_day)
    TextView tvSleepStartDay;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_sleep_end_day)
    TextView tvSleepEndDay;
    @BindView(R.id.tv_sleep_start_time)
    TextView tvSleepStartTime;
    @BindView(R.id.tv_sleep_end_time)
    TextView tvSleepEndTime;
    /**
     * The lowest, average and highest values come from getTotalSleep.
     */
    @BindView(R.id.tv_low_sleep)
    TextView tvLowSleep;
    @BindView(R.id.tv_avg_sleep)
    TextView tvAvgSleep;
    @BindView(R.id.tv_max_sleep)
    TextView tvMaxSleep;

    @BindView(R.id.tv_choose_sleep)
    TextView tvChooseSleep;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    /**
     * Panel with the tapped run's type, duration and time range. It is hidden or made invisible
     * whenever the date changes.
     */
    @BindView(R.id.ll_click_doc)
    LinearLayout llClickDoc;

    /**
     * Total sleep duration for the day, with its numbers drawn in a larger size by getSleep.
     */
    @BindView(R.id.tv_current_hour)
    TextView tvCurrentHour;

    private WatchChooseDayDialog watchChooseDayDialog;
    private String currentDay;

    //每页分页数量
    private int pageSize = 7;
    /**
     * One-based page index for each period. A tab click resets it to 1, and a drag to the chart's
     * left edge adds 1.
     */
    private int pageIndexDay = 1;
    private int pageIndexWeek = 1;
    private int pageIndexMonth = 1;
    private int pageIndexYear = 1;
    /**
     * Selected period: 1 day, 2 week, 3 month, 4 year. The same number goes to the server as the
     * report "type".
     */
    private int currentReportTag = 1;

    /**
     * Days of the month the dialog shows. It is replaced whenever the dialog's month changes.
     */
    private List<PlayDayBean> allDay;

    /**
     * Axis labels for each period. They stay index-aligned with the matching entry list, so the
     * label at index k belongs to the bar at x == k.
     */
    private List<String> dayXData = new LinkedList<>();
    private List<String> weekXData = new LinkedList<>();
    private List<String> monthXData = new LinkedList<>();
    private List<String> yearXData = new LinkedList<>();

    /**
     * Bar entries for each period. Their x values are rewritten every time a new page is put in
     * front of them.
     */
    private ArrayList<BarEntry> dayValues = new ArrayList<>();
    private ArrayList<BarEntry> weekValues = new ArrayList<>();
    private ArrayList<BarEntry> monthValues = new ArrayList<>();
    private ArrayList<BarEntry> yearValues = new ArrayList<>();
    private SleepAdapter sleepAdapter;
    /**
     * Runs built by setChar. The adapter receives this same list, and item clicks index into it.
     */
    private List<SleepListBean> sleepList = new LinkedList<>();
    /**
     * Last detail response whose sample list was non-null. setChar reads its sample count to size
     * the items.
     */
    private SleepDetailBean sleepDetailBean;

    /**
     * List width divided by the sample count. Both are ints, so the division truncates before the
     * result becomes a float: 1000 px over 300 samples gives 3, not 3.33.
     */
    private float itemWidth = 0;

    /**
     * Order matters here. The adapter and the chart must exist before getSleep and getReport,
     * whose responses write into them.
     */
    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText(getIntent().getStringExtra("title") + "");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Months and days below 10 get a leading zero, so month 3 and day 5 become "03" and "05",
        // giving the yyyy-MM-dd text that getDayOperate later splits on "-".
        String currentDayMsg = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);

        tvTime.setText(currentDayMsg);

        //当前月份的日历
        allDay = Utils.getMonthDay(year, month);
        // The dialog opens on the current month with today already selected.
        watchChooseDayDialog = new WatchChooseDayDialog(this, allDay, year, month, currentDayMsg);

        //初始化列表
        sleepAdapter = new SleepAdapter(this);
        sleepAdapter.setItemClick(new SleepAdapter.ItemClick() {
            @Override
            public void itemClick(int position) {
                llClickDoc.setVisibility(View.VISIBLE);
                // Duration is the run's sample count times 10 minutes, so a run of 4 samples reads
                // "40分钟".
                tvChooseSleep.setText(sleepList.get(position).getTypeStr() + " " + sleepList.get(position).getCount() * 10 + "分钟");

                String time = Utils.strChargeHHMM(sleepList.get(position).getStartTime()) + "-" + Utils.strChargeHHMM(sleepList.get(position).getEndTime());
                tvChooseTime.setText(time);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Runs are laid out left to right as one strip. setChar sizes each sample as itemWidth.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(sleepAdapter);
        rvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //重写了onTouch方法停止了集合的滑动
                return true;
            }
        });

        //初始化图表配置
        initGroupBarChart();

        // Day tab, page 1. This matches the initial currentReportTag and pageIndexDay.
        getReport(1);

        //获取最低值、平均值和最高值
        getTotalSleep();

        //获取当前天的
        getSleep(Utils.getCurrentData());
    }


    @OnClick({R.id.img_back, R.id.img_left, R.id.img_right,
            R.id.rb_day, R.id.rb_week, R.id.rb_month, R.id.rb_year,
            R.id.ll_choose_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_time://单独的某天
                // Picking a day in the dialog reaches onChooseDay, which loads that day.
                watchChooseDayDialog.show();
                break;

            case R.id.img_back:
                finish();
                break;
            case R.id.img_left:
                // Moves back one day. getDayOperate also loads that day's sleep and moves the
                // dialog to its month.
                llClickDoc.setVisibility(View.INVISIBLE);
                currentDay = getDayOperate(-1);
                tvTime.setText(currentDay);
                break;
            case R.id.img_right:
                String s = tvTime.getText().toString();
                // Blocks moving past today. This works only while tvTime and Utils.getCurrentData
                // use the same text format.
                if (s.equals(Utils.getCurrentData())) {//当前
                    return;
                }

                llClickDoc.setVisibility(View.INVISIBLE);
                currentDay = getDayOperate(1);
                tvTime.setText(currentDay);
                break;

            case R.id.rb_day:
                // Each tab clears only its own period's labels and entries and resets its page to
                // 1, so the chart restarts from the first page instead of adding to earlier pages.
                // The selection panel is hidden because the bar it described is gone.
                dayXData.clear();
                dayValues.clear();
                pageIndexDay = 1;
                currentReportTag = 1;
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_week:
                weekXData.clear();
                weekValues.clear();
                pageIndexWeek = 1;
                currentReportTag = 2;
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_month:
                monthXData.clear();
                monthValues.clear();
                pageIndexMonth = 1;
                currentReportTag = 3;
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_year:
                yearXData.clear();
                yearValues.clear();
                pageIndexYear = 1;
                currentReportTag = 4;
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
        }
    }

    @Override
    protected int createLayout() {
        // Layout holding every view bound above.
        return R.layout.activity_watch_sleep_detail;
    }

    @Override
    protected void initListener() {
        // Uses watchChooseDayDialog, which initView creates.
        super.initListener();

        watchChooseDayDialog.setChooseDayClick(new WatchChooseDayDialog.ChooseDayClick() {
            @Override
            public void onLeft(int showYear, int showMonth) {

                int currentMonth = 0;
                int currentYear = 0;

                if (showMonth == 1) {
                    currentMonth = 12;
                    currentYear = showYear - 1;
                } else {
                    currentMonth = showMonth - 1;
                    currentYear = showYear;
                }

                allDay = Utils.getMonthDay(currentYear, currentMonth);
                watchChooseDayDialog.setDayList(allDay, currentYear, currentMonth);

            }

            @Override
            public void onRight(int showYear, int showMonth) {

                int currentMonth = 0;
                int currentYear = 0;

                if (showMonth == 12) {
                    currentMonth = 1;
                    currentYear = showYear + 1;
                } else {
                    currentMonth = showMonth + 1;
                    currentYear = showYear;
                }

                allDay = Utils.getMonthDay(currentYear, currentMonth);
                watchChooseDayDialog.setDayList(allDay, currentYear, currentMonth);

            }

            @Override
            public void onChooseDay(String selectDay) {
                tvTime.setText(selectDay);
                getSleep(selectDay);
                watchChooseDayDialog.dismiss();
            }
        });

    }

    /**
     * Loads one date's sleep samples and refreshes the duration, the stage list and the
     * asleep/awake labels. Clearing the adapter's selection to -1 and hiding the run panel first
     * keeps them from describing the previous day.
     */
    private void getSleep(String selectDay) {

        if (sleepAdapter != null) {
            sleepAdapter.setChooseIndex(-1);
        }
        llClickDoc.setVisibility(View.GONE);
        apiService.getSleepDate(selectDay).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<SleepDetailBean>() {
            @Override
            public void onNext(SleepDetailBean sleepDetailBean) {

                // An errorNumber of 0 means success. Any other value only shows the server's
                // message and leaves the screen as it was.
                if (sleepDetailBean.getErrorNumber() == 0) {

                    if (sleepDetailBean.getData().getSleepDetails() != null) {
                        // Stored before setChar runs, because setChar reads the sample count from
                        // this field.
                        WatchSleepDetailActivity.this.sleepDetailBean = sleepDetailBean;

                        if (sleepDetailBean.getData().getSleepDetails().size() > 0) {
                            // The minutes are formatted by Utils.chargeMinSleep. The numbers
                            // before "小时" and between "小时" and "分钟" get a 115 px size; "+ 2" skips
                            // the two characters of "小时". For "7小时30分钟" the spans cover "7" at
                            // [0,1) and "30" at [3,5).
                            String sleepLong = Utils.chargeMinSleep(sleepDetailBean.getData().getDuration());

                            Spannable mSleepLong = new SpannableString(sleepLong);

                            // Uses "> 0", so text with no "小时" (index -1) takes the minutes-only
                            // branch.
                            if (sleepLong.indexOf("小时") > 0) {
                                mSleepLong.setSpan(new AbsoluteSizeSpan(115), 0, sleepLong.indexOf("小时"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                mSleepLong.setSpan(new AbsoluteSizeSpan(115), sleepLong.indexOf("小时") + 2, sleepLong.indexOf("分钟"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                mSleepLong.setSpan(new AbsoluteSizeSpan(115), 0, sleepLong.indexOf("分钟"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            tvCurrentHour.setText(mSleepLong);

                            setChar(sleepDetailBean.getData().getSleepDetails());
                        } else {
                            tvCurrentHour.setText("- -");

                            // An empty list still goes through setChar, so the list empties and
                            // the labels fall back to "- -".
                            setChar(sleepDetailBean.getData().getSleepDetails());
                        }
                    } else {
                        tvCurrentHour.setText("- -");
                        tvSleepStartDay.setText("- -");
                        tvSleepEndDay.setText("- -");
                        tvSleepStartTime.setText("入睡 - -");
                        tvSleepEndTime.setText("醒来 - - ");

                        // A null sample list clears the runs, and the adapter is told to redraw
                        // empty.
                        sleepList.clear();
                        sleepAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toaster.show(sleepDetailBean.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    /**
     * Merges consecutive samples into runs. For types A, A, B the result is (t0 to t1, A, 2) and
     * then (t2 to t2, B, 1). A one-sample run that is not last ends at the next sample's time
     * instead, so A, B gives (t0 to t1, A, 1) and (t1 to t1, B, 1). An empty input leaves
     * sleepList empty.
     */
    private void setChar(List<SleepDetailBean.DataDTO.SleepDetailsDTO> sleepDetails) {
        sleepList.clear();
        String sTime = "";
        // Type of the current run once it has two or more samples; -1 means no multi-sample run
        // has started.
        int type = -1;
        // Samples in the current run. It starts at 1 and goes back to 1 after each emitted run.
        int count = 1;
        // Each sample is compared with the next one. A run ends, and one item is emitted, only
        // when the type changes. The last sample always emits an item, ending at its detection
        // time, starting at the run's first sample, and with the count carried so far.
        for (int i = 0; i < sleepDetails.size(); i++) {

            SleepDetailBean.DataDTO.SleepDetailsDTO current = sleepDetails.get(i);
            if (i + 1 == sleepDetails.size()) {
                SleepListBean sleepListBean = new SleepListBean(count > 1 ? sTime : current.getDetectionTime(), current.getDetectionTime(), current.getType(), count);
                sleepList.add(sleepListBean);
            } else {
                SleepDetailBean.DataDTO.SleepDetailsDTO next = sleepDetails.get(i + 1);
                if (current.getType() == next.getType()) {
                    count += 1;
                    if (TextUtils.isEmpty(sTime)) {
                        sTime = current.getDetectionTime();
                    }
                    if (type == -1) {
                        type = current.getType();
                    }
                } else {//类型不一致，要新建一个

                    SleepListBean sleepListBean;
                    if (count == 1) {//单独类型，不是连贯
                        sleepListBean = new SleepListBean(current.getDetectionTime(), next.getDetectionTime(), current.getType(), count);
                    } else {//连贯的，非单独的
                        sleepListBean = new SleepListBean(sTime, current.getDetectionTime(), type, count);
                    }

                    sleepList.add(sleepListBean);
                    count = 1;
                    type = -1;
                    sTime = "";
                }
            }
        }

        //宽度
        int detailCount = sleepDetailBean.getData().getSleepDetails().size();
        itemWidth = detailCount > 0 ? rvList.getMeasuredWidth() / detailCount : 0;

        if (sleepList.size() > 0) {
            // The first run's start is "入睡" (fell asleep), and the last run's end is "醒来" (woke
            // up).
            tvSleepStartDay.setText(Utils.strChargeMMdd(sleepList.get(0).getStartTime()));
            tvSleepEndDay.setText(Utils.strChargeMMdd(sleepList.get(sleepList.size() - 1).getEndTime()));
            tvSleepStartTime.setText("入睡 " + Utils.strChargeHHMM(sleepList.get(0).getStartTime()));
            tvSleepEndTime.setText("醒来 " + Utils.strChargeHHMM(sleepList.get(sleepList.size() - 1).getEndTime()));
        } else {
            tvSleepStartDay.setText("- -");
            tvSleepEndDay.setText("- -");
            tvSleepStartTime.setText("入睡 - -");
            tvSleepEndTime.setText("醒来 - - ");
        }

        // Passes the same list object the click handler indexes, then redraws with the new width.
        sleepAdapter.setmData(sleepList);
        sleepAdapter.setItemWidth(itemWidth);
        sleepAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches overall sleep totals into the lowest, average and highest labels. The response is
     * read through BloodOxygenTotalBean.
     */
    private void getTotalSleep() {

        apiService.getSleepTotal().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BloodOxygenTotalBean>() {
            @Override
            public void onNext(BloodOxygenTotalBean bloodOxygenTotalBean) {

                if (bloodOxygenTotalBean.getErrorNumber() == 0) {
                    if (bloodOxygenTotalBean.getData() != null) {
                        // A value of 0 is shown as "- -" rather than as a formatted zero duration.
                        tvLowSleep.setText((bloodOxygenTotalBean.getData().getMinValue() == 0) ? "- -" : Utils.chargeMinSleep(bloodOxygenTotalBean.getData().getMinValue()));
                        tvAvgSleep.setText((bloodOxygenTotalBean.getData().getAvgValue() == 0) ? "- -" : Utils.chargeMinSleep(bloodOxygenTotalBean.getData().getAvgValue()));
                        tvMaxSleep.setText((bloodOxygenTotalBean.getData().getMaxValue() == 0) ? "- -" : Utils.chargeMinSleep(bloodOxygenTotalBean.getData().getMaxValue()));
                    } else {
                        tvLowSleep.setText("- -");
                        tvAvgSleep.setText("- -");
                        tvMaxSleep.setText("- -");
                    }
                } else {
                    Toaster.show(bloodOxygenTotalBean.getErrorMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Requests one page of the report for period type 1 to 4 and rebuilds the chart from all pages
     * loaded so far for that period. The LinkedHashMap keeps the query keys in the order
     * pageIndex, type, pageSize. A type outside 1 to 4 sends no pageIndex and leaves barDataSet
     * null.
     */
    private void getReport(int type) {
        // The dialog is dismissed in onNext, after the chart has been rebuilt or the error
        // toast shown, or in onError when the request fails.
        showAlterDialog();
        Map<String, Object> map = new LinkedHashMap<>();
        switch (type) {
            case 1:
                map.put("pageIndex", pageIndexDay);
                break;
            case 2:
                map.put("pageIndex", pageIndexWeek);
                break;
            case 3:
                map.put("pageIndex", pageIndexMonth);
                break;
            case 4:
                map.put("pageIndex", pageIndexYear);
                break;
        }
        map.put("type", type);
        map.put("pageSize", pageSize);

        apiService.getSleepReport(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<SleepDetailReportBean>() {
            @Override
            public void onNext(SleepDetailReportBean sleepDetailReportBean) {

                if (sleepDetailReportBean.getErrorNumber() == 0) {

                    //已有的数据后移，给新的一页腾出位置
                    switch (type) {
                        case 1:
                            // Existing bars move right by the size of the new page. For example, 7
                            // bars at x 0 to 6 move to 7 to 13 when a page of 7 arrives, so the
                            // new page can take x 0 to 6.
                            for (int j = 0; j < dayValues.size(); j++) {
                                dayValues.get(j).setX(sleepDetailReportBean.getData().size() + j);
                            }
                            break;
                        case 2:
                            for (int j = 0; j < weekValues.size(); j++) {
                                weekValues.get(j).setX(sleepDetailReportBean.getData().size() + j);
                            }
                            break;
                        case 3:
                            for (int j = 0; j < monthValues.size(); j++) {
                                monthValues.get(j).setX(sleepDetailReportBean.getData().size() + j);
                            }
                            break;
                        case 4:
                            for (int j = 0; j < yearValues.size(); j++) {
                                yearValues.get(j).setX(sleepDetailReportBean.getData().size() + j);
                            }
                            break;
                    }

                    //只写新加入的值
                    for (int i = 0; i < sleepDetailReportBean.getData().size(); i++) {

                        // Bar height is the item's value as a float. Each entry also carries its
                        // DataDTO, which the value-selected listener reads back.
                        Float prop = Float.valueOf(Integer.valueOf(sleepDetailReportBean.getData().get(i).getValue()).intValue());

                        switch (type) {
                            case 1:
                                // The label is inserted at index i, not appended, so labels shift
                                // by the same amount as the entries above and stay paired with x.
                                dayXData.add(i, sleepDetailReportBean.getData().get(i).getTimeDate());
                                dayValues.add(i, new BarEntry(i, prop, sleepDetailReportBean.getData().get(i)));
                                break;
                            case 2:
                                String s = sleepDetailReportBean.getData().get(i).getTimeDate();
                                // Splits the week label at its first "-" onto two lines, keeping
                                // the hyphen: "A-B" becomes "A", a line break, then "-B". The
                                // extra bottom offset and the custom renderer are set for these
                                // two-line labels.
                                String s1 = s.substring(0, s.indexOf("-")) + "\n" + s.substring(s.indexOf("-"), s.length());
                                weekXData.add(i, s1);
                                weekValues.add(i, new BarEntry(i, prop, sleepDetailReportBean.getData().get(i)));
                                break;
                            case 3:
                                monthXData.add(i, sleepDetailReportBean.getData().get(i).getTimeDate());
                                monthValues.add(i, new BarEntry(i, prop, sleepDetailReportBean.getData().get(i)));
                                break;
                            case 4:
                                yearXData.add(i, sleepDetailReportBean.getData().get(i).getTimeDate());
                                yearValues.add(i, new BarEntry(i, prop, sleepDetailReportBean.getData().get(i)));
                                break;
                        }

                    }

                    XAxis xAxis = groupChart.getXAxis();
                    YAxis leftAxis = groupChart.getAxisLeft();

                    XAxisValueFormatter xAxisValueFormatter = null;

                    BarDataSet barDataSet = null;

                    switch (type) {
                        case 1:
                            xAxisValueFormatter = new XAxisValueFormatter(dayXData);

                            // One label per loaded bar, with granularity 1 below so the labels
                            // fall on whole x values.
                            xAxis.setLabelCount(dayXData.size());

                            barDataSet = new BarDataSet(dayValues, "");
                            break;
                        case 2:
                            xAxisValueFormatter = new XAxisValueFormatter(weekXData);
                            xAxis.setLabelCount(weekXData.size());
                            groupChart.setExtraBottomOffset(18f);
                            groupChart.setXAxisRenderer(new CustomXAxisRenderer(
                                    groupChart.getViewPortHandler(),
                                    groupChart.getXAxis(),
                                    groupChart.getTransformer(YAxis.AxisDependency.LEFT)
                            ));

                            barDataSet = new BarDataSet(weekValues, "");
                            break;
                        case 3:
                            xAxisValueFormatter = new XAxisValueFormatter(monthXData);

                            xAxis.setLabelCount(monthXData.size());

                            barDataSet = new BarDataSet(monthValues, "");
                            break;
                        case 4:
                            xAxisValueFormatter = new XAxisValueFormatter(yearXData);

                            xAxis.setLabelCount(yearXData.size());

                            barDataSet = new BarDataSet(yearValues, "");
                            break;
                    }

                    xAxis.setTextSize(9f);
                    xAxis.setGranularity(1f);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setDrawGridLines(false);
                    // The formatter maps x back to an index in the current period's label list.
                    xAxis.setValueFormatter(xAxisValueFormatter);
                    xAxis.setXOffset(1f);
                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    leftAxis.setSpaceTop(15f);
                    leftAxis.setAxisMinimum(0f);

                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(barDataSet);

                    BarData data = new BarData(dataSets);
                    data.setValueTextSize(10f);
                    // Each bar takes 0.6 of one x unit, leaving gaps between neighbors.
                    data.setBarWidth(0.6f);

                    data.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            // Bar value labels are formatted from whole minutes, with the fraction
                            // dropped.
                            return Utils.chargeMinSleepReport((int) value);
                        }
                    });

                    groupChart.setData(data);
                    groupChart.invalidate();


                    //要放在setData之后
                    groupChart.setVisibleXRangeMaximum(7f);
                    // Shows between 5 and 7 bars at once and scrolls the left edge to x = 2. Any
                    // highlight is cleared because the bars' x positions have just changed.
                    groupChart.setVisibleXRangeMinimum(5f);
                    groupChart.moveViewToX(2f);
                    groupChart.highlightValue(null);

                } else {
                    Toaster.show(sleepDetailReportBean.getErrorMessage());
                }
                // Closes the dialog opened at the start of getReport, whether or not the response
                // succeeded.
                disMissDialog("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                disMissDialog("");
            }
        });

    }

    /**
     * One-time chart setup: no description, legend or right axis; dragging allowed but scaling
     * not; a slight 1.1x horizontal zoom at start; bars animated upward over 1500 ms.
     */
    private void initGroupBarChart() {

        groupChart.getDescription().setEnabled(false);
        groupChart.setDescription(null);
        groupChart.setDrawBorders(false);
        groupChart.setDrawValueAboveBar(true);
        groupChart.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
        groupChart.setScaleEnabled(false);
        groupChart.zoom(1.1f, 1f, 0, 0);//刚初始化时，稍微缩放一点

        YAxis axisLeft = groupChart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawLabels(false);
        axisLeft.setGridColor(Color.parseColor("#F3F6FB"));
        axisLeft.setAxisLineColor(Color.parseColor("#FFFFFF"));

        groupChart.setTouchEnabled(true);
        groupChart.setDrawGridBackground(false);
        // 禁用右侧Y轴
        groupChart.getAxisRight().setEnabled(false);
        groupChart.setPinchZoom(false);
        groupChart.setDragEnabled(true);
        groupChart.setHighlightPerDragEnabled(true);
        groupChart.animateY(1500);
        groupChart.getLegend().setEnabled(false);
        groupChart.getXAxis().setDrawGridLines(false);
        groupChart.getAxisLeft().setEnabled(false);

        groupChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only entries built in getReport carry a DataDTO. The panel shows its date and
                // its value, or "- -" when the value is 0.
                if (e.getData() != null) {
                    llGroupChoose.setVisibility(View.VISIBLE);
                    SleepDetailReportBean.DataDTO dataDTO = (SleepDetailReportBean.DataDTO) e.getData();
                    tvGroupChooseOxygen.setText((dataDTO.getValue() == 0) ? "- -" : Utils.chargeMinSleep(dataDTO.getValue()));
                    tvGroupDay.setText(dataDTO.getTimeDate());
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });

        groupChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Paging is triggered only when a drag or fling ends with the leftmost visible x
                // exactly at the chart's minimum x.
                float lowestVisibleX = groupChart.getLowestVisibleX(); // 获取当前可见范围的最小 x 值
                float xChartMin = groupChart.getXChartMin(); // 获取图表的最小 x 值

                // Raises the page index of the shown period only, then requests that page.
                // getReport puts it in front, so it appears to the left of the bars already
                // loaded.
                if ((lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG ||
                        lastPerformedGesture == ChartTouchListener.ChartGesture.FLING) && lowestVisibleX == xChartMin) {
                    // 用户滑动到了图表的最左侧
                    // 在这里实现加载数据的操作

                    switch (currentReportTag) {
                        case 1:
                            pageIndexDay = pageIndexDay + 1;
                            break;
                        case 2:
                            pageIndexWeek = pageIndexWeek + 1;
                            break;
                        case 3:
                            pageIndexMonth = pageIndexMonth + 1;
                            break;
                        case 4:
                            pageIndexYear = pageIndexYear + 1;
                            break;
                    }

                    getReport(currentReportTag);
                }
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
    }

    /**
     * Moves the day in tvTime by i days (-1 or 1) through Utils.getDay. tvTime must hold three
     * integers separated by "-", or parseInt throws. The dialog is moved to the new day's month
     * with that day selected, and the day's sleep is loaded. The returned string is what callers
     * put back into tvTime.
     */
    private String getDayOperate(int i) {
        String[] split = tvTime.getText().toString().split("-");

        String initDay = Utils.getDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), i);

        String[] split1 = initDay.split("-");
        allDay = Utils.getMonthDay(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]));
        watchChooseDayDialog.setDayList(allDay, Integer.parseInt(split1[0]), Integer.parseInt(split1[1]));
        watchChooseDayDialog.setDayChoose(initDay);

        getSleep(initDay);

        return initDay;
    }
}
