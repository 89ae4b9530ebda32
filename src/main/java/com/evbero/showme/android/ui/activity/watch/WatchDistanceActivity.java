/*
 * Shows a user's walking distance in three parts: summary totals passed in through the Intent, a
 * 48-bar chart for one chosen day, and a paged report chart that switches between day, week, month
 * and year. The day chart is refreshed by getDistance whenever the shown day changes, whether
 * through the arrows, the month dialog or at start. The report chart is filled by getReport, which
 * puts each newly loaded page in front of the bars already loaded for the current tab. Dragging
 * that chart to its left edge asks for the next page. All distances from the server are divided by
 * 10000 before they are shown in km.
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
import com.evbero.showme.android.model.WatchDistanceBean;
import com.evbero.showme.android.model.WatchDistanceReportBean;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WatchDistanceActivity extends BaseActivity {
    @BindView(R.id.lineChart)
    MyWatchReport myReport;
    @BindView(R.id.day_report)
    MyReport groupChart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all_distance)
    TextView tvAllDistance;
    @BindView(R.id.tv_avg_distance)
    TextView tvAvgDistance;
    @BindView(R.id.tv_max_distance)
    TextView tvMaxDistance;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_choose_oxygen)
    TextView tvChooseOxygen;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.tv_current_day_distance)
    TextView tvCurrentDayDistance;
    @BindView(R.id.ll_group_choose)
    LinearLayout llGroupChoose;
    @BindView(R.id.tv_group_day)
    TextView tvGroupDay;
    @BindView(R.id.tv_group_choose_oxygen)
    TextView tvGroupChooseOxygen;
    @BindView(R.id.ll_click_doc)
    LinearLayout llClickDoc;
    /**
     * Created in initView and used by initListener, click and getDayOperate, so it has to exist
     * before any of those run.
     */
    private WatchChooseDayDialog watchChooseDayDialog;
    /**
     * Days of the month the dialog currently shows, rebuilt from Utils.getMonthDay each time that
     * month changes.
     */
    private List<PlayDayBean> allDay;
    /**
     * Backs the 48-slot day chart and is cleared and rebuilt on every setChar call.
     */
    private List<BarEntry> oxygenValues = new ArrayList<>();
    /**
     * Holds the day text produced by the arrow buttons through getDayOperate.
     */
    private String currentDay;
    /**
     * Page size sent with every report request; it matches the 7-bar maximum visible range set on
     * groupChart.
     */
    private int pageSize = 7;
    /**
     * One page counter per report tab. Each starts at 1, goes back to 1 when its tab is clicked,
     * and rises by one each time the chart is dragged to its left edge.
     */
    private int pageIndexDay = 1;
    private int pageIndexWeek = 1;
    private int pageIndexMonth = 1;
    private int pageIndexYear = 1;
    /**
     * Report tab now shown: 1 day, 2 week, 3 month, 4 year. It picks which page counter and lists
     * the gesture listener uses.
     */
    private int currentReportTag = 1;
    /**
     * Axis labels per tab, kept at the same indices as the matching value list so label i names
     * the bar at x = i.
     */
    private List<String> dayXData = new LinkedList<>();
    private List<String> weekXData = new LinkedList<>();
    private List<String> monthXData = new LinkedList<>();
    private List<String> yearXData = new LinkedList<>();
    /**
     * Bars per tab, kept across pages. Older pages are put in front at index 0, and the bars
     * already present are shifted right.
     */
    private ArrayList<BarEntry> dayValues = new ArrayList<>();
    private ArrayList<BarEntry> weekValues = new ArrayList<>();
    private ArrayList<BarEntry> monthValues = new ArrayList<>();
    private ArrayList<BarEntry> yearValues = new ArrayList<>();

    /**
     * Routes every click on the header and tab buttons. The tab cases reset their tab's state and
     * then reload page 1.
     */
    @OnClick({R.id.img_back, R.id.img_left, R.id.ll_choose_time, R.id.img_right, R.id.rb_day, R.id.rb_month, R.id.rb_week, R.id.rb_year})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                llClickDoc.setVisibility(View.INVISIBLE);
                // getDayOperate works from the text in tvTime, moves back one day, refreshes the
                // dialog and requests that day's distance, so tvTime is updated only after it
                // returns.
                currentDay = getDayOperate(-1);
                tvTime.setText(currentDay);
                break;
            case R.id.img_right:
                // Forward stepping stops at today. This is a plain text comparison, so tvTime and
                // Utils.getCurrentData() must use the same text form for the stop to take effect.
                if (tvTime.getText().toString().equals(Utils.getCurrentData())) {
                    return;
                }
                llClickDoc.setVisibility(View.INVISIBLE);
                currentDay = getDayOperate(1);
                tvTime.setText(currentDay);
                break;
            case R.id.ll_choose_time:
                watchChooseDayDialog.show();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.rb_day://1
                // getReport adds new data in front of what the lists already hold, so they are
                // emptied here to keep bars from the earlier session from mixing with page 1.
                dayXData.clear();
                dayValues.clear();
                pageIndexDay = 1;
                currentReportTag = 1;
                // Hides the detail panel because it describes a bar from data that is about to be
                // replaced.
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_week://2
                weekXData.clear();
                weekValues.clear();
                pageIndexWeek = 1;
                currentReportTag = 2;
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_month://3
                monthXData.clear();
                monthValues.clear();
                pageIndexMonth = 1;
                currentReportTag = 3;
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_year://4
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
    protected void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title") + "");
        // Extras are strings divided by 10000 and formatted to two decimals. For example, "25000"
        // gives "2.50 km". If the sumAllDistance extra is absent, all three fields show the "- -
        // km" placeholder.
        String allD = getIntent().getStringExtra("sumAllDistance") != null ? new DecimalFormat("0.00").format(Double.parseDouble(getIntent().getStringExtra("sumAllDistance")) / 10000) + " km" : "- - km";
        tvAllDistance.setText(allD);
        String avgD = getIntent().getStringExtra("sumAllDistance") != null ? new DecimalFormat("0.00").format(Double.parseDouble(getIntent().getStringExtra("avgDayDistance")) / 10000) + " km" : "- - km";
        tvAvgDistance.setText(avgD);
        String maxD = getIntent().getStringExtra("sumAllDistance") != null ? new DecimalFormat("0.00").format(Double.parseDouble(getIntent().getStringExtra("maxDayDistance")) / 10000) + " km" : "- - km";
        tvMaxDistance.setText(maxD);

        //處理頭部時間顯示
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the usual month number.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Zero-pads month and day so the text splits cleanly in getDayOperate. For example, month
        // 3 becomes "03" and day 7 becomes "07".
        String currentDay = year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
        tvTime.setText(currentDay);
        // Loads the days of the current month for the day-picker dialog, which is built on the
        // next line with that month preselected.
        allDay = Utils.getMonthDay(year, month);
        watchChooseDayDialog = new WatchChooseDayDialog(this, allDay, year, month, currentDay);
        //处理图表
        initChart();
        //初始化分组图标
        initGroupBarChart();
        // Charts are configured before data requests go out, so the responses land on charts that
        // are already set up. The report opens on the day tab, which matches the initial
        // currentReportTag of 1.
        getReport(1);
        getDistance(Utils.getCurrentData());
    }


    @Override
    protected void initListener() {
        super.initListener();

        // The dialog pages through months on its own. These callbacks only work out the
        // neighbouring month and hand it a new day list.
        watchChooseDayDialog.setChooseDayClick(new WatchChooseDayDialog.ChooseDayClick() {
            @Override
            public void onLeft(int startYear, int startMonth) {
                int year, month;
                // Wraps across the year boundary. For example, going back from month 1 of a year
                // gives month 12 of the year before.
                if (startMonth == 1) {
                    year = startYear - 1;
                    month = 12;
                } else {
                    year = startYear;
                    month = startMonth - 1;
                }
                allDay = Utils.getMonthDay(year, month);
                watchChooseDayDialog.setDayList(allDay, year, month);
            }

            @Override
            public void onRight(int startYear, int startMonth) {
                int year, month;
                // Going forward from month 12 gives month 1 of the next year. Every other month
                // simply adds 1.
                if (startMonth == 12) {
                    year = startYear + 1;
                    month = 1;
                } else {
                    year = startYear;
                    month = startMonth + 1;
                }
                allDay = Utils.getMonthDay(year, month);
                watchChooseDayDialog.setDayList(allDay, year, month);
            }

            @Override
            public void onChooseDay(String currentDay) {
                tvTime.setText(currentDay);
                getDistance(currentDay);
                watchChooseDayDialog.dismiss();
            }
        });

    }

    //请求数据
    private void getDistance(String currentDay) {
        // The scheduler helper from RxUtils is composed in so the callbacks below can update
        // views.
        apiService.getDistanceDate(currentDay).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<WatchDistanceBean>() {
            @Override
            public void onNext(WatchDistanceBean watchSportBean) {
                // An errorNumber of 0 counts as success. Any other value only shows the server's
                // message, and the chart keeps its old bars.
                if (watchSportBean.getErrorNumber() == 0) {
                    // A day total of 0 shows "--". Otherwise the total is divided by 10000 and
                    // shown with two decimals, so 15000 becomes "1.50".
                    String currentDistance = watchSportBean.getData().getSumDistance() == 0 ? "--" : (new DecimalFormat("0.00").format(watchSportBean.getData().getSumDistance() / 10000.00) + "");
                    tvCurrentDayDistance.setText(currentDistance);
                    // Redraws the day chart from the per-slot distances in the same response.
                    setChar(watchSportBean.getData().getWalkDistances());
                } else {
                    Toaster.show(watchSportBean.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void setChar(List<WatchDistanceBean.DataDTO.WalkDistancesDTO> walkDistances) {
        oxygenValues.clear();

        // With no data, 48 zero-height bars are drawn so the axis still spans the full day. These
        // bars carry no data object, so the selection listener ignores them.
        if (walkDistances.size() == 0){
            for (int i=0;i<48;i++){
                oxygenValues.add(i, new BarEntry(i,0));
            }
        }else {
            for (int i = 0; i < walkDistances.size(); i++) {
                // Distances are divided by 10000 to give km, then rounded to two decimals through
                // DecimalFormat and parsed back. For example, 12345 becomes "1.23" and then 1.23f.
                // Float.valueOf parses with a dot, so the format uses symbols whose decimal
                // separator is always a dot.
                Float jb = Float.valueOf(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(walkDistances.get(i).getDistance() / 10000.00));
                // Each bar sits at x = its index and carries its source item, so the selection
                // listener can read the distance and time range back from it.
                oxygenValues.add(i, new BarEntry(i, jb, walkDistances.get(i)));
            }
        }
        BarDataSet set = new BarDataSet(oxygenValues, "");
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        BarData data = new BarData(dataSets);
        // Bars are kept thin because all 48 share one screen.
        data.setBarWidth(0.1f);
        data.setDrawValues(false);
        data.setHighlightEnabled(true);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int)value;
            }
        });
        myReport.setData(data);
        myReport.invalidate();
        // Minimum and maximum are both 48, so the whole day is shown at once and the chart has no
        // room to scroll.
        myReport.setVisibleXRangeMaximum(48);
        myReport.setVisibleXRangeMinimum(48);
        myReport.moveViewToX(2f);
        // Clears any highlight left from the previous day, because its index may point to a
        // different slot now.
        myReport.highlightValue(null);
    }

    private void initChart() {
        List<String> xData = new LinkedList<>();
        // Seven labels, from 00:00 to 24:00 in four-hour steps. setLabelCount(7, true) below
        // forces exactly seven evenly spaced labels, so each label lines up with one of these
        // strings.
        xData.add("00:00");
        xData.add("04:00");
        xData.add("08:00");
        xData.add("12:00");
        xData.add("16:00");
        xData.add("20:00");
        xData.add("24:00");
        myReport.getDescription().setEnabled(false);
        myReport.setDescription(null);
        myReport.setDrawBorders(false);
        myReport.setDrawValueAboveBar(true);
        myReport.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
        myReport.setScaleEnabled(false);
        myReport.zoom(1f, 1f, 0f, 0f);
        YAxis leftAxis = myReport.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setGridLineWidth(1.2f);
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setGridColor(getResources().getColor(R.color.cCAB1FF));
        leftAxis.setAxisMinimum(0);
        XAxis xAxis = myReport.getXAxis();
        PressureXAxisValueFormatter xAxisValueFormatter = new PressureXAxisValueFormatter(xData);
        xAxis.setLabelCount(7, true);
        xAxis.setTextSize(9f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(xAxisValueFormatter);
        xAxis.setXOffset(1f);
        myReport.setTouchEnabled(true);
        myReport.setDrawGridBackground(false);
        //隐藏右侧
        YAxis rightAxis = myReport.getAxisRight();
        rightAxis.setEnabled(false);
        myReport.setPinchZoom(false);
        myReport.setDragEnabled(true);
        myReport.setHighlightPerDragEnabled(true);
        myReport.animateY(1500);
        myReport.getLegend().setEnabled(false);


        myReport.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only bars built from real data carry a data object. The zero-filled bars of an
                // empty day leave the detail panel hidden.
                if (e.getData() != null) {
                    WatchDistanceBean.DataDTO.WalkDistancesDTO jb = (WatchDistanceBean.DataDTO.WalkDistancesDTO) e.getData();
                    llClickDoc.setVisibility(View.VISIBLE);
                    // The raw distance goes through Utils.chargeNumber with 10000 as the divisor.
                    // The time range of the tapped slot is shown next to it.
                    tvChooseOxygen.setText(Utils.chargeNumber(jb.getDistance(), 10000) + "km");
                    tvChooseTime.setText(jb.getTimeRange());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

    }

    /**
     * A loading dialog opens before the request. On success it is closed after the chart is drawn;
     * on error it is closed after the observer's default handling.
     */
    private void getReport(int type) {
        showAlterDialog();
        // LinkedHashMap keeps the keys in insertion order: pageIndex, then type, then pageSize.
        Map<String, Object> map = new LinkedHashMap<>();
        // Each tab sends its own page counter. A type outside 1 to 4 sends no pageIndex.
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
        apiService.getDistanceReport(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<WatchDistanceReportBean>() {
            @Override
            public void onNext(WatchDistanceReportBean response) {
                if (response.getErrorNumber() != 0) {
                    Toaster.show(response.getErrorMessage());
                } else {
                    // Shifts the bars already loaded to the right by the size of the new page, to
                    // make room at the front. For example, 7 old bars at x 0 to 6 move to x 7 to
                    // 13 when a 7-item page arrives.
                    switch (type) {
                        case 1:
                            for (int i = 0; i < dayValues.size(); i++) {
                                dayValues.get(i).setX(response.getData().size() + i);
                            }
                            break;
                        case 2:
                            for (int i = 0; i < weekValues.size(); i++) {
                                weekValues.get(i).setX(response.getData().size() + i);
                            }
                            break;
                        case 3:
                            for (int i = 0; i < monthValues.size(); i++) {
                                monthValues.get(i).setX(response.getData().size() + i);
                            }
                            break;
                        case 4:
                            for (int i = 0; i < yearValues.size(); i++) {
                                yearValues.get(i).setX(response.getData().size() + i);
                            }
                            break;
                    }
                    // New items take x 0 to n-1, with labels inserted at the same indices, so the
                    // newest page fetched always appears on the left.
                    for (int i = 0; i < response.getData().size(); i++) {
                        // Same rounding as in setChar: divide by 10000, format with a dot as the
                        // decimal separator, then parse back. For example, 32100 becomes 3.21f.
                        Float jb = Float.valueOf(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(response.getData().get(i).getSumDistance() / 10000.00));
                        switch (type) {
                            case 1:
                                dayXData.add(i, response.getData().get(i).getTimeDate());
                                dayValues.add(i, new BarEntry(i, jb, response.getData().get(i)));
                                break;
                            case 2:
                                String unProcessingData = response.getData().get(i).getTimeDate();
                                // Week labels are split at the first '-' into two lines, with the
                                // '-' kept at the start of the second line, so "a-b" becomes
                                // "a\n-b". A timeDate without '-' makes indexOf return -1, and
                                // substring then throws.
                                String preWeek = unProcessingData.substring(0, unProcessingData.indexOf("-")) + "\n";
                                String backWeek = unProcessingData.substring(unProcessingData.indexOf("-"), unProcessingData.length());
                                weekXData.add(i, preWeek + backWeek);
                                weekValues.add(i, new BarEntry(i, jb, response.getData().get(i)));
                                break;
                            case 3:
                                monthXData.add(i, response.getData().get(i).getTimeDate());
                                monthValues.add(i, new BarEntry(i, jb, response.getData().get(i)));
                                break;
                            case 4:
                                yearXData.add(i, response.getData().get(i).getTimeDate());
                                yearValues.add(i, new BarEntry(i, jb, response.getData().get(i)));
                                break;
                        }
                    }
                    // Rebuilds the axis formatter and data set from the full accumulated lists for
                    // the requested tab, not just the new page.
                    XAxis xAxis = groupChart.getXAxis();
                    XAxisValueFormatter xAxisValueFormatter = null;
                    YAxis leftAxis = groupChart.getAxisLeft();
                    BarDataSet doubleBarDataSet = null;
                    switch (type) {
                        case 1:
                            xAxisValueFormatter = new XAxisValueFormatter(dayXData);
                            xAxis.setLabelCount(dayXData.size());
                            doubleBarDataSet = new BarDataSet(dayValues, "");
                            break;
                        case 2:
                            xAxisValueFormatter = new XAxisValueFormatter(weekXData);
                            xAxis.setLabelCount(weekXData.size());
                            // Two-line week labels need extra room below the chart and a renderer
                            // that can draw them.
                            groupChart.setExtraBottomOffset((float) 18);
                            groupChart.setXAxisRenderer(new CustomXAxisRenderer(groupChart.getViewPortHandler(), groupChart.getXAxis(), groupChart.getTransformer(YAxis.AxisDependency.LEFT)));
                            doubleBarDataSet = new BarDataSet(weekValues, "");
                            break;
                        case 3:
                            xAxisValueFormatter = new XAxisValueFormatter(monthXData);
                            xAxis.setLabelCount(monthXData.size());
                            doubleBarDataSet = new BarDataSet(monthValues, "");
                            break;
                        case 4:
                            xAxisValueFormatter = new XAxisValueFormatter(yearXData);
                            xAxis.setLabelCount(yearXData.size());
                            doubleBarDataSet = new BarDataSet(yearValues, "");
                            break;
                    }
                    xAxis.setTextSize(9f);
                    xAxis.setGranularity(1f);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setDrawGridLines(false);
                    xAxis.setValueFormatter(xAxisValueFormatter);
                    xAxis.setXOffset(1f);
                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    leftAxis.setSpaceTop(15f);
                    leftAxis.setAxisMinimum(0);
                    ArrayList<IBarDataSet> sets = new ArrayList<>();
                    sets.add(doubleBarDataSet);
                    BarData data = new BarData(sets);
                    data.setValueTextSize(10f);
                    // Wide bars are used because only about 5 to 7 of them are visible at a time.
                    data.setBarWidth(0.6f);
                    data.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            return "" + value;
                        }
                    });
                    groupChart.setData(data);
                    groupChart.invalidate();
                    // Shows at most one page of bars (pageSize 7) and at least 5, so the rest is
                    // reached by dragging.
                    groupChart.setVisibleXRangeMaximum(7);
                    groupChart.setVisibleXRangeMinimum(5);
                    // Scrolls so the left edge of the view sits at x = 2.
                    groupChart.moveViewToX(2f);
                    // Clears a highlight that might now point to a shifted bar.
                    groupChart.highlightValue(null);
                }
                disMissDialog("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                disMissDialog("");
            }
        });
    }

    private void initGroupBarChart() {
        groupChart.getDescription().setEnabled(false);
        groupChart.setDescription(null);
        groupChart.setDrawBorders(false);
        groupChart.setDrawValueAboveBar(true);
        groupChart.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
        groupChart.setScaleEnabled(false);
        // A horizontal zoom of 1.1 leaves room to drag even when few bars are loaded.
        groupChart.zoom(1.1f, 1f, 0f, 0f);
        YAxis leftAxis = groupChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.parseColor("#F3F6FB"));
        leftAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
        groupChart.setTouchEnabled(true);
        groupChart.setDrawGridBackground(false);
        //隐藏右侧
        YAxis rightAxis = groupChart.getAxisRight();
        rightAxis.setEnabled(false);
        groupChart.setPinchZoom(false);
        groupChart.setDragEnabled(true);
        groupChart.setHighlightPerDragEnabled(true);
        groupChart.animateY(1500);
        groupChart.getLegend().setEnabled(false);
        groupChart.getXAxis().setDrawGridLines(false);
        // Turns off the left axis that was configured above, so no axis or grid from it is drawn.
        groupChart.getAxisLeft().setEnabled(false);
        groupChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e.getData() != null) {
                    llGroupChoose.setVisibility(View.VISIBLE);
                    WatchDistanceReportBean.DataDTO hyb = (WatchDistanceReportBean.DataDTO) e.getData();
                    DecimalFormat format = new DecimalFormat("0.00");
                    // A period total of 0 shows "-- km". Otherwise it is divided by 10000 with two
                    // decimals, so 32100 gives "3.21km".
                    String everyD = hyb.getSumDistance() == 0 ? "-- km" : format.format(hyb.getSumDistance() / 10000.0) + "km";
                    tvGroupChooseOxygen.setText(everyD);
                    tvGroupDay.setText(hyb.getTimeDate());
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Paging is driven by gestures: only the end of a gesture is handled, and every other
        // callback is left empty.
        groupChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // The lowest visible x equals the chart's x minimum only when the view has been
                // dragged all the way to the first bar.
                float currentXFloat = groupChart.getLowestVisibleX();
                // A drag or fling ending at the left edge loads the next page for the current tab.
                // Taps and other gestures at the edge do nothing.
                if ((lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG || lastPerformedGesture == ChartTouchListener.ChartGesture.FLING) && (currentXFloat == groupChart.getXChartMin())) {
                    switch (currentReportTag) {
                        case 1:
                            pageIndexDay += 1;
                            break;
                        case 2:
                            pageIndexWeek += 1;
                            break;
                        case 3:
                            pageIndexMonth += 1;
                            break;
                        case 4:
                            pageIndexYear += 1;
                            break;
                    }
                    // The response puts the new page in front and shifts the existing bars right,
                    // as described in getReport.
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
     * Moves the day shown in tvTime by num days, with -1 or 1 coming from the arrows. It also
     * syncs the dialog and requests the new day's distance, then returns the new day text for the
     * caller to display.
     */
    private String getDayOperate(int num) {
        String current = tvTime.getText().toString();
        // tvTime has to hold three numeric parts separated by '-', year first. Any other text
        // makes parseInt or the array index throw.
        String[] currentData = current.split("-");
        // The result is split by '-' in the same way below, so Utils.getDay is expected to return
        // the same year-month-day form.
        String currentDay = Utils.getDay(Integer.parseInt(currentData[0]), Integer.parseInt(currentData[1]), Integer.parseInt(currentData[2]), num);
        String[] cDays = currentDay.split("-");
        // The step may cross into another month, so the dialog gets that month's day list and then
        // marks the new day.
        allDay = Utils.getMonthDay(Integer.parseInt(cDays[0]), Integer.parseInt(cDays[1]));
        watchChooseDayDialog.setDayList(allDay, Integer.parseInt(cDays[0]), Integer.parseInt(cDays[1]));
        watchChooseDayDialog.setDayChoose(currentDay);
        //请求数据
        getDistance(currentDay);
        return currentDay;
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_watch_distance;
    }


}
