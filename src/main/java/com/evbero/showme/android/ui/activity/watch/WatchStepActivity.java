/*
 * Shows a watch wearer's step data on two bar charts: a per-day chart of step counts by time slot
 * for one chosen date, and a paged chart of step totals grouped by day, week, month or year.
 * initView fills the summary texts from intent extras, builds today's date string, creates the
 * day-picker dialog and sets up both charts, then loads the first day-grouped page and today's
 * steps. The per-day chart is driven by the text in tvTime: the arrow buttons, the dialog and
 * getDayOperate change that text and call getSteps, which rebuilds the chart through setChar. The
 * grouped chart keeps a label list, an entry list and a page index for each mode. Dragging that
 * chart to its left end raises the current mode's page, and getReport inserts the new page in
 * front of the entries already loaded.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.WatchChooseDayDialog;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.model.WalkStepBean;
import com.evbero.showme.android.model.WatchStepReportBean;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.barChart.CustomXAxisRenderer;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.evbero.showme.android.widget.barChart.MyWatchReport;
import com.evbero.showme.android.widget.barChart.PressureXAxisValueFormatter;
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

public class WatchStepActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all_step)
    TextView tvAllStep;
    @BindView(R.id.tv_avg_step)
    TextView tvAvgStep;
    @BindView(R.id.tv_max_step)
    TextView tvMaxStep;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_current_step)
    TextView tvCurrentStep;
    @BindView(R.id.ll_group_choose)
    LinearLayout llGroupChoose;
    @BindView(R.id.day_report)
    MyReport groupChart;
    @BindView(R.id.lineChart)
    MyWatchReport myReport;
    private String currentDay;
    /**
     * Day list for the month the dialog currently shows; it is replaced whenever the dialog's
     * month changes, whether from the dialog arrows or from getDayOperate.
     */
    private List<PlayDayBean> allDay;
    private WatchChooseDayDialog watchChooseDayDialog;
    /**
     * Entries of the per-day chart; setChar clears and refills this list on every load, so it only
     * ever holds one day's bars.
     */
    private List<BarEntry> oxygenValues = new ArrayList<>();
    /**
     * Number of grouped records requested per page, sent with every getReport call; it matches the
     * seven x units groupChart shows at most.
     */
    private int pageSize = 7;

    /**
     * One-based page index for each grouping mode. A mode's index is reset to 1 when its radio
     * button is pressed and raised by one when the grouped chart is dragged to its left edge while
     * that mode is active.
     */
    private int pageIndexDay = 1;
    private int pageIndexWeek = 1;
    private int pageIndexMonth = 1;
    private int pageIndexYear = 1;

    /**
     * 当前选择的哪个状态 1-日 2-周 3-月 4-年
     */
    private int currentReportTag = 1;
    /**
     * X-axis labels for each grouping mode, kept index-aligned with the matching entry list below,
     * so label i names the bar at x = i.
     */
    private List<String> dayXData = new LinkedList<>();
    private List<String> weekXData = new LinkedList<>();
    private List<String> monthXData = new LinkedList<>();
    private List<String> yearXData = new LinkedList<>();
    /**
     * Grouped-chart entries for each mode; each entry carries its WatchStepReportBean.DataDTO as
     * data so the selection listener can show its total and date.
     */
    private ArrayList<BarEntry> dayValues = new ArrayList<>();
    private ArrayList<BarEntry> weekValues = new ArrayList<>();
    private ArrayList<BarEntry> monthValues = new ArrayList<>();
    private ArrayList<BarEntry> yearValues = new ArrayList<>();
    @BindView(R.id.ll_click_doc)
    LinearLayout llClickDoc;
    @BindView(R.id.tv_choose_oxygen)
    TextView tvChooseOxygen;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.tv_group_day)
    TextView tvGroupDay;
    @BindView(R.id.tv_group_choose_oxygen)
    TextView tvGroupChooseOxygen;

    @Override
    protected int createLayout() {
        return R.layout.activity_watch_step;
    }

    @Override
    protected void initView() {
        super.initView();
        // Concatenating with "" turns a missing extra into the text "null" instead of passing null
        // to setText; the step extras below get the same treatment, followed by the " 步" unit.
        tvTitle.setText(getIntent().getStringExtra("title") + "");
        tvAllStep.setText(getIntent().getStringExtra("sumAllStep") + " 步");
        tvAvgStep.setText(getIntent().getStringExtra("avgDayStep") + " 步");
        tvMaxStep.setText(getIntent().getStringExtra("maxDayStep") + " 步");
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        int year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the calendar month 1 to 12 that
        // Utils.getMonthDay and the dialog use.
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        // Builds a yyyy-MM-dd string with two-digit month and day; for example month 3 and day 7
        // become "03" and "07". getDayOperate later splits tvTime on "-", and the right arrow
        // compares it with Utils.getCurrentData(), so this exact format matters.
        String today = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
        tvTime.setText(today);
        allDay = Utils.getMonthDay(year, month);
        watchChooseDayDialog = new WatchChooseDayDialog(this, allDay, year, month, today);
        initChart();

        initGroupBarChart();

        // Type 1 matches the default currentReportTag, so the grouped chart starts in day mode on
        // page 1.
        getReport(1);
        getSteps(Utils.getCurrentData());
    }

    /**
     * Handles the back button, the date picker, the two day arrows for the per-day chart, and the
     * four grouping-mode buttons for the grouped chart.
     */
    @OnClick({R.id.img_back, R.id.ll_choose_time, R.id.img_left, R.id.img_right, R.id.rb_day, R.id.rb_week, R.id.rb_month, R.id.rb_year})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_choose_time:
                watchChooseDayDialog.show();
                break;
            case R.id.img_left:
                // The detail panel belongs to a bar of the day being left, so it is hidden before
                // getDayOperate moves one day back and reloads.
                llClickDoc.setVisibility(View.INVISIBLE);
                currentDay = getDayOperate(-1);
                tvTime.setText(currentDay);
                break;
            case R.id.img_right:
                // The right arrow does nothing once the shown date equals today's date as a plain
                // string comparison, which only works while both sides use the same text format.
                if (tvTime.getText().toString().equals(Utils.getCurrentData()))
                    return;
                llClickDoc.setVisibility(View.INVISIBLE);
                currentDay = getDayOperate(1);
                tvTime.setText(currentDay);
                break;
            // Each mode button drops that mode's cached labels and entries and resets its page to
            // 1 before reloading. Without this, returning to a mode would insert page 1 again in
            // front of the old data and duplicate bars.
            case R.id.rb_day://日
                dayXData.clear();
                dayValues.clear();
                pageIndexDay = 1;
                currentReportTag = 1;
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(1);
                break;
            case R.id.rb_week://周
                weekXData.clear();
                weekValues.clear();
                pageIndexWeek = 1;
                currentReportTag = 2;
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_month://月
                monthXData.clear();
                monthValues.clear();
                pageIndexMonth = 1;
                currentReportTag = 3;
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_year://年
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
    protected void initListener() {
        super.initListener();
        // onLeft and onRight step the dialog's month with year rollover; for example year Y month
        // 1 goes left to year Y-1 month 12, and month 12 goes right to month 1 of year Y+1. The
        // new day list is stored in allDay and handed to the dialog. onChooseDay shows the picked
        // day and loads its steps.
        watchChooseDayDialog.setChooseDayClick(new WatchChooseDayDialog.ChooseDayClick() {
            @Override
            public void onLeft(int year, int month) {
                if (month == 1) {
                    year = year - 1;
                    month = 12;
                } else {
                    month = month - 1;
                }
                allDay = Utils.getMonthDay(year, month);
                watchChooseDayDialog. setDayList(allDay, year, month);
            }

            @Override
            public void onRight(int year, int month) {
                if (month == 12) {
                    year = year + 1;
                    month = 1;
                } else {
                    month = month + 1;
                }
                allDay = Utils.getMonthDay(year, month);
                watchChooseDayDialog.setDayList(allDay, year, month);
            }

            @Override
            public void onChooseDay(String day) {
                tvTime.setText(day);
                getSteps(day);
                watchChooseDayDialog.dismiss();
            }
        });
    }


    /**
     * 获取当天步数情况
     *
     * @param day
     */
    private void getSteps(String day) {
        // Fetches the step slots for one date. On error number 0 it sets the day total and
        // rebuilds the chart. Otherwise it only shows the server message, and the chart keeps its
        // previous data.
        apiService.getStepDate(day).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<WalkStepBean>() {
            @Override
            public void onNext(WalkStepBean walkStepBean) {
                if (walkStepBean.getErrorNumber() == 0) {
                    if (walkStepBean.getData().getWalkSteps().size() > 0) {
                        tvCurrentStep.setText(Utils.chargeNumber(walkStepBean.getData().getSumStep(), 1));
                        setChar(walkStepBean.getData().getWalkSteps());
                    } else {
                        tvCurrentStep.setText("--");
                        setChar(walkStepBean.getData().getWalkSteps());
                    }
                } else {
                    Toaster.show(walkStepBean.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 设置图表
     *
     * @param walkSteps
     */
    private void setChar(List<WalkStepBean.DataDTO.WalkStepsDTO> walkSteps) {
        // An empty list gives 48 zero bars with no data payload, so tapping them leaves the detail
        // panel alone because the listener checks e.getData(). Otherwise there is one bar per slot
        // at x equal to its index, carrying its WalkStepsDTO.
        oxygenValues.clear();
        if (walkSteps.size() == 0) {
            //添加空白数据
            for (int i = 0; i < 48; i++) {
                oxygenValues.add(i, new BarEntry(i, 0));
            }
        } else {
            for (int i = 0; i < walkSteps.size(); i++) {
                //步数
                Float valueFloat = Float.valueOf(Integer.valueOf(walkSteps.get(i).getStep()));
                oxygenValues.add(i, new BarEntry(i, valueFloat, walkSteps.get(i)));
            }
        }
        BarDataSet set1 = new BarDataSet(oxygenValues, "");
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // The width is a fraction of one x unit, so up to 48 slots stay thin and separate across
        // the fixed window.
        data.setBarWidth(0.1f);
        data.setDrawValues(false);
        data.setHighlightEnabled(true);


        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        myReport.setData(data);
        myReport.invalidate();
        // Equal maximum and minimum pin the visible window to exactly 48 x units. The view is then
        // moved to x = 2 and any highlight from the previous data is cleared, so no stale bar
        // stays selected.
        myReport.setVisibleXRangeMaximum(48f);
        myReport.setVisibleXRangeMinimum(48f);
        myReport.moveViewToX(2);
        myReport.highlightValue(null);
    }

    //初始化图表
    private void initChart() {
        // Seven time labels paired with setLabelCount(7, true) below, which forces exactly seven
        // evenly spaced labels along the axis.
        List<String> list = new LinkedList<>();
        list.add("00:00");
        list.add("04:00");
        list.add("08:00");
        list.add("12:00");
        list.add("16:00");
        list.add("20:00");
        list.add("24:00");
        myReport.getDescription().setEnabled(false);
        myReport.setDescription(null);
        myReport.setDrawBorders(false);
        myReport.setDrawValueAboveBar(true);
        myReport.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
        myReport.setScaleEnabled(false);
        myReport.zoom(1f, 1f, 0, 0);
        YAxis leftAxis = myReport.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setGridLineWidth(1.2f);
        // Dashed horizontal grid lines: 10-pixel dashes with 10-pixel gaps and no phase offset.
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(getResources().getColor(R.color.cCAB1FF));
        // The left axis starts at zero, so an all-zero day still draws from the baseline instead
        // of letting the library pick a range.
        leftAxis.setAxisMinimum(0);
        XAxis xAxis = myReport.getXAxis();
        PressureXAxisValueFormatter xAxisValueFormatter = new PressureXAxisValueFormatter(list);

        xAxis.setLabelCount(7, true);
        xAxis.setTextSize(9);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisValueFormatter);
        xAxis.setXOffset(1f);


        myReport.setTouchEnabled(true);
        myReport.setDrawGridBackground(false);
        myReport.getAxisRight().setEnabled(false);
        myReport.setPinchZoom(false);
        myReport.setDragEnabled(true);
        myReport.setHighlightPerDragEnabled(true);
        myReport.animateY(1500);
        myReport.getLegend().setEnabled(false);

        myReport.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only bars built from server slots carry data; the padding bars from an empty day
                // have none and are ignored here. A step count of 0 is shown as "-- 步".
                if (e.getData() != null) {
                    WalkStepBean.DataDTO.WalkStepsDTO walkStepsDTO = (WalkStepBean.DataDTO.WalkStepsDTO) e.getData();
                    llClickDoc.setVisibility(View.VISIBLE);
                    tvChooseOxygen.setText(walkStepsDTO.getStep() == 0 ? "-- 步" : walkStepsDTO.getStep() + "步");
                    tvChooseTime.setText(walkStepsDTO.getTimeRange());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });


    }


    /**
     * 获取数据
     */
    private void getReport(int type) {
        // The loading dialog is dismissed in the success callback, after both the normal and the
        // error-number path, and in the error callback.
        showAlterDialog();
        // Request parameters: the page index of the requested mode, the grouping type code 1 to 4,
        // and the page size. A type outside 1 to 4 sends no pageIndex.
        Map<String, Object> data = new LinkedHashMap<>();
        switch (type) {
            case 1:
                data.put("pageIndex", pageIndexDay);
                break;
            case 2: //周
                data.put("pageIndex", pageIndexWeek);
                break;
            case 3: //月
                data.put("pageIndex", pageIndexMonth);
                break;
            case 4: //年
                data.put("pageIndex", pageIndexYear);
                break;
        }
        data.put("type", type);//分组类型
        data.put("pageSize", pageSize);//当前页码大小
        apiService.getStepReport(Utils.chargeQueryMap(data)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WatchStepReportBean>() {
                    @Override
                    public void onNext(WatchStepReportBean watchStepReportBean) {
                        if (watchStepReportBean.getErrorNumber() == 0) {
                            //网络成功返回数据处理
                            switch (type) {
                                // Before the new page is inserted, every loaded entry of the mode
                                // is shifted right by the page length. For example, with 7 entries
                                // at x 0 to 6 and a new page of 7, the old ones move to x 7 to 13
                                // and the new ones take x 0 to 6, keeping x equal to list index
                                // and aligned with the labels.
                                case 1:
                                    for (int i = 0; i < dayValues.size(); i++) {
                                        dayValues.get(i).setX(i + watchStepReportBean.getData().size());
                                    }
                                    break;
                                case 2:
                                    for (int i = 0; i < weekValues.size(); i++) {
                                        weekValues.get(i).setX(i + watchStepReportBean.getData().size());
                                    }
                                    break;
                                case 3:
                                    for (int i = 0; i < monthValues.size(); i++) {
                                        monthValues.get(i).setX(i + watchStepReportBean.getData().size());
                                    }
                                    break;
                                case 4:
                                    for (int i = 0; i < yearValues.size(); i++) {
                                        yearValues.get(i).setX(i + watchStepReportBean.getData().size());
                                    }
                                    break;
                            }


                            // Entries and labels are inserted at index i, so the new page goes
                            // ahead of all earlier pages while keeping its own order from the
                            // server.
                            for (int i = 0; i < watchStepReportBean.getData().size(); i++) {
                                Float valueFloat = Float.valueOf(Integer.valueOf(watchStepReportBean.getData().get(i).getSumStep()));
                                String timeDate = watchStepReportBean.getData().get(i).getTimeDate();
                                switch (type) {
                                    case 1:
                                        dayXData.add(i, watchStepReportBean.getData().get(i).getTimeDate());
                                        dayValues.add(i, new BarEntry(i, valueFloat, watchStepReportBean.getData().get(i)));
                                        break;
                                    case 2:
                                        // Week labels are split into two lines at the first
                                        // hyphen, which stays at the start of the second line, so
                                        // "A-B" becomes "A" over "-B". This expects every week
                                        // timeDate to contain a hyphen.
                                        timeDate = timeDate.substring(0, timeDate.indexOf("-")) + "\n" + timeDate.substring(timeDate.indexOf("-"), timeDate.length());
                                        weekXData.add(i, timeDate);
                                        weekValues.add(i, new BarEntry(i, valueFloat, watchStepReportBean.getData().get(i)));
                                        break;
                                    case 3:
                                        monthXData.add(i, watchStepReportBean.getData().get(i).getTimeDate());
                                        monthValues.add(i, new BarEntry(i, valueFloat, watchStepReportBean.getData().get(i)));
                                        break;
                                    case 4:
                                        yearXData.add(i, watchStepReportBean.getData().get(i).getTimeDate());
                                        yearValues.add(i, new BarEntry(i, valueFloat, watchStepReportBean.getData().get(i)));
                                        break;
                                }
                            }

                            // The whole grouped chart is rebuilt from the mode's full accumulated
                            // lists on each page, not just from the newly loaded records.
                            XAxis xAxis = groupChart.getXAxis();
                            YAxis yAxis = groupChart.getAxisLeft();

                            XAxisValueFormatter xAxisValueFormatter = null;
                            BarDataSet set1 = null;

                            switch (type) {
                                case 1:
                                    xAxisValueFormatter = new XAxisValueFormatter(dayXData);
                                    xAxis.setLabelCount(dayXData.size());
                                    set1 = new BarDataSet(dayValues, "");
                                    break;
                                case 2:
                                    xAxisValueFormatter = new XAxisValueFormatter(weekXData);
                                    xAxis.setLabelCount(weekXData.size());

                                    // Two-line week labels need extra room below the chart, and
                                    // CustomXAxisRenderer is installed to draw them.
                                    groupChart.setExtraBottomOffset(18);
                                    CustomXAxisRenderer customXAxisRenderer =
                                            new CustomXAxisRenderer(groupChart.getViewPortHandler(), groupChart.getXAxis(),
                                                    groupChart.getTransformer(YAxis.AxisDependency.LEFT));
                                    groupChart.setXAxisRenderer(customXAxisRenderer);

                                    set1 = new BarDataSet(weekValues, "");
                                    break;
                                case 3:
                                    xAxisValueFormatter = new XAxisValueFormatter(monthXData);
                                    xAxis.setLabelCount(monthXData.size());
                                    set1 = new BarDataSet(monthValues, "");
                                    break;
                                case 4:
                                    xAxisValueFormatter = new XAxisValueFormatter(yearXData);
                                    xAxis.setLabelCount(yearXData.size());
                                    set1 = new BarDataSet(yearValues, "");
                                    break;
                            }


                            // These axis settings are applied on every load, the same for all
                            // modes. Only the formatter and label count depend on the mode.
                            xAxis.setTextSize(9);
                            xAxis.setGranularity(1f);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setDrawGridLines(false);
                            xAxis.setValueFormatter(xAxisValueFormatter);
                            xAxis.setXOffset(1f);


                            yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                            yAxis.setSpaceTop(15f);
                            yAxis.setAxisMinimum(0);


                            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                            dataSets.add(set1);

                            BarData data = new BarData(dataSets);
                            data.setValueTextSize(10f);
                            // Bars take 0.6 of an x unit, leaving gaps between the wider grouped
                            // bars.
                            data.setBarWidth(0.6f);
                            data.setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getFormattedValue(float value) {
                                    return "" + (int) value;
                                }
                            });
                            groupChart.setData(data);
                            groupChart.invalidate();
                            // Data is set before the visible range, which shows 5 to 7 x units.
                            // The view is then moved to x = 2 and the highlight is cleared, since
                            // the selected entry may have moved after the shift.
                            groupChart.setVisibleXRangeMaximum(7f);
                            groupChart.setVisibleXRangeMinimum(5f);
                            groupChart.moveViewToX(2);
                            groupChart.highlightValue(null);

                        } else {
                            //接口返回错误
                            Toaster.show(watchStepReportBean.getErrorMessage());
                        }
                        // The dialog is dismissed after either branch of a delivered response, so
                        // a server-side error does not leave the loading dialog up.
                        disMissDialog("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        disMissDialog("");
                    }
                });

    }


    //初始化图表
    private void initGroupBarChart() {

        groupChart.getDescription().setEnabled(false);
        groupChart.setDescription(null);
        groupChart.setDrawBorders(false);
        groupChart.setDrawValueAboveBar(true);
        groupChart.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
        groupChart.setScaleEnabled(false);
        // A slight horizontal zoom of 1.1 with no vertical change.
        groupChart.zoom(1.1f, 1f, 0, 0);

        //左边的竖线
        YAxis leftAxis = groupChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.parseColor("#F3F6FB"));
        leftAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));

        groupChart.setTouchEnabled(true);
        groupChart.setDrawGridBackground(false);
        groupChart.getAxisRight().setEnabled(false);
        groupChart.setPinchZoom(false);
        groupChart.setDragEnabled(true);
        groupChart.setHighlightPerDragEnabled(true);
        groupChart.animateY(1500);
        groupChart.getLegend().setEnabled(false);
        //去除控件小方框属性不看
        groupChart.getXAxis().setDrawGridLines(false);
        groupChart.getAxisLeft().setEnabled(false);

        groupChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e.getData() != null) {
                    // Shows the tapped group's total and date; a total of 0 reads "-- 步". The
                    // panel is hidden again only when the mode changes.
                    llGroupChoose.setVisibility(View.VISIBLE);
                    WatchStepReportBean.DataDTO data = (WatchStepReportBean.DataDTO) e.getData();
                    tvGroupChooseOxygen.setText(data.getSumStep() == 0 ? "-- 步" : data.getSumStep() + " 步");
                    tvGroupDay.setText(data.getTimeDate());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Paging trigger for the grouped chart. Only a drag or fling that ends with the leftmost
        // visible x at the chart's minimum x loads the next page for the active mode. Each such
        // gesture raises the page by one and requests it.
        groupChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                float lowestVisibleX = groupChart.getLowestVisibleX();

                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG ||
                        lastPerformedGesture == ChartTouchListener.ChartGesture.FLING) {
                    // The minimum x is 0 after each load because new entries always start at x 0,
                    // so this tests whether the user has scrolled to the first bar.
                    if (lowestVisibleX == groupChart.getXChartMin()) {
                        //处理图表滑动到X轴最末端后的逻辑

                        switch (currentReportTag) {
                            case 1:
                                pageIndexDay++;
                                break;
                            case 2:
                                pageIndexWeek++;
                                break;
                            case 3:
                                pageIndexMonth++;
                                break;
                            case 4:
                                pageIndexYear++;
                                break;
                        }
                        getReport(currentReportTag);

                    }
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
     * 左右点击请求数据
     *
     * @param type
     */
    private String getDayOperate(int type) {
        // Reads the shown date, which must be three hyphen-separated numbers, and asks
        // Utils.getDay for the date offset by type, -1 from the left arrow or 1 from the right. It
        // then syncs the dialog to the resulting month and marks that day as chosen, so the picker
        // matches the arrows. Finally it loads that day's steps and returns the new date string
        // for the caller to display.
        String s = tvTime.getText().toString();
        String[] split = s.split("-");

        String day = Utils.getDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), type);

        String[] splitTime = day.split("-");
        allDay = Utils.getMonthDay(Integer.parseInt(splitTime[0]), Integer.parseInt(splitTime[1]));
        watchChooseDayDialog.setDayList(allDay, Integer.parseInt(splitTime[0]), Integer.parseInt(splitTime[1]));
        watchChooseDayDialog.setDayChoose(day);
        getSteps(day);
        return day;
    }


}
