/*
 * Shows a heart-rate detail screen with two charts: a 24-hour line chart of one day's readings
 * with max, min and average, and a paged bar chart of average heart rate grouped by day, week,
 * month or year. initView writes today's date into tvTime, builds the day-picker dialog,
 * configures the bar chart, and asks for the first report page and today's readings. Every date
 * change, whether from the arrows or the dialog, goes through getHeartRateByDate, which fills the
 * summary text and rebuilds the line chart in initChart. The bar chart grows to the left: a drag
 * or fling that ends at its left edge calls getReport again for currentReportTag, which puts the
 * next page in front and shifts the older bars right. The page indexes and per-period lists are
 * shared state that is reset only when a period tab is pressed.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.WatchChooseDayDialog;
import com.evbero.showme.android.model.HeartRateBean;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.model.WatchRateReportBean;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.barChart.CustomXAxisRenderer;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.evbero.showme.android.widget.barChart.PressureXAxisValueFormatter;
import com.evbero.showme.android.widget.barChart.XAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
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

public class WatchRateDetailActivity extends BaseActivity {
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ll_click_doc)
    LinearLayout llClickDoc;
    @BindView(R.id.tv_avg_rate)
    TextView tvAvgRate;
    @BindView(R.id.tv_height_rate)
    TextView tvHeightRate;
    @BindView(R.id.tv_low_rate)
    TextView tvLowRate;
    @BindView(R.id.ll_group_choose)
    LinearLayout llGroupChoose;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.day_report)
    MyReport groupChart;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_avg_day_oxygen)
    TextView tvAvgDayRate;
    @BindView(R.id.tv_height_day_oxygen)
    TextView tvHeightDayOxygen;
    @BindView(R.id.tv_low_day_oxygen)
    TextView tvLowDayRate;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.tv_choose_pressure)
    TextView tvChoosePressure;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_group_day)
    TextView tvGroupDay;
    @BindView(R.id.tv_group_choose_pressure)
    TextView tvGroupChooseRate;
    /**
     * Line-chart entries for the selected day. initChart replaces this list each time it runs; the
     * selection listener reads entries from the chart's data, not from this field.
     */
    private ArrayList<Entry> rateValues = new ArrayList<>();
    private WatchChooseDayDialog watchChooseDayDialog;
    /**
     * Days of the month currently shown in the picker dialog. It is replaced whenever the dialog
     * pages to another month or the arrows move into another month.
     */
    private List<PlayDayBean> allDay;
    /**
     * Date string set by the arrow buttons; initView declares a local of the same name, so it does
     * not set this field.
     */
    private String currentDay;
    /**
     * Number of report rows asked for per request; it is sent with every getReport call.
     */
    private int pageSize = 7;
    /**
     * Next page to request for each period type. getReport sends the current value and increments
     * it at once, so the first request after a reset asks for page 1, the next for page 2, and so
     * on.
     */
    private int pageIndexDay = 1;
    private int pageIndexWeek = 1;
    private int pageIndexMonth = 1;
    private int pageIndexYear = 1;
    /**
     * Selected period type: 1 day, 2 week, 3 month, 4 year. The drag-to-load gesture reads it to
     * know which list to extend.
     */
    private int currentReportTag = 1;
    /**
     * X-axis labels per period type, kept in the same order as the matching BarEntry list so that
     * label index equals bar x. Each new page is inserted at the front.
     */
    private List<String> dayXData = new LinkedList<>();
    private List<String> weekXData = new LinkedList<>();
    private List<String> monthXData = new LinkedList<>();
    private List<String> yearXData = new LinkedList<>();
    /**
     * Bar entries per period type. After every load, each entry's x equals its index in the list;
     * getReport keeps this by shifting old entries and inserting new ones at the front.
     */
    private ArrayList<BarEntry> dayValues = new ArrayList<>();
    private ArrayList<BarEntry> weekValues = new ArrayList<>();
    private ArrayList<BarEntry> monthValues = new ArrayList<>();
    private ArrayList<BarEntry> yearValues = new ArrayList<>();
    

    @Override
    protected int createLayout() {
        return R.layout.activity_watch_rate_detail;
    }
    @Override
    protected void initView() {
        super.initView();
        // The title comes from the "title" intent extra, with an empty string appended.
        tvTitle.setText(getIntent().getStringExtra("title")+"");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. Month and day below 10 get a leading zero,
        // so month 3 and day 7 give "-03-07", the yyyy-MM-dd form that getDayOperate later splits
        // on '-'.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DATE);
        String s = currentYear + "-" + (currentMonth < 10 ? "0" + currentMonth : currentMonth) + "-" + (currentDay < 10 ? "0" + currentDay : currentDay);
        tvTime.setText(s);
        // The dialog opens on the current month with today's string preselected.
        allDay = Utils.getMonthDay(currentYear, currentMonth);
        watchChooseDayDialog = new WatchChooseDayDialog(this, allDay, currentYear, currentMonth, s);
        // The bar chart is configured before the first report is requested, so its axes and
        // listeners are in place when the response arrives.
        initBarChart();
        // Type 1 matches the initial currentReportTag, so the first load and later drag loads
        // extend the same day list.
        getReport(1);
        // Loads today's readings with Utils.getCurrentData(), the same value the right arrow
        // compares against tvTime to stop at today.
        getHeartRateByDate(Utils.getCurrentData());
    }

    /**
     * Shows the loading dialog and fetches one day's readings. The dialog is closed by initChart
     * after a successful response, or by this method on an error code or a failure.
     */
    private void getHeartRateByDate(String s) {
        showAlterDialog();
        apiService.getHeartRateByDate(s)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<HeartRateBean>() {
                    @Override
                    public void onNext(HeartRateBean heartRateBean) {
                        // An error number of zero means success; any other value shows the server
                        // message instead.
                        if (heartRateBean.getErrorNumber() == 0) {
                            //获取成功
                            if(heartRateBean.getData().getHeartRates().size()>0) {

                                // Each summary is the value formatted by Utils.chargeNumber plus
                                // the unit. Only the number prefix is enlarged to 55px: end is the
                                // length of the same formatted string, so for "72" the span covers
                                // characters 0–2 and the unit keeps the default size.
                                Spannable spannable = new SpannableString(Utils.chargeNumber(heartRateBean.getData().getMaxValue(), 1) + " 次/分钟");
                                Spannable spannable1 = new SpannableString(Utils.chargeNumber(heartRateBean.getData().getMinValue(), 1) + " 次/分钟");
                                Spannable spannable2 = new SpannableString(Utils.chargeNumber(heartRateBean.getData().getAvgValue(), 1) + " 次/分钟");
                                int end = Utils.chargeNumber(heartRateBean.getData().getMaxValue(), 1).length();
                                int end2 = Utils.chargeNumber(heartRateBean.getData().getMinValue(), 1).length();
                                int end3 = Utils.chargeNumber(heartRateBean.getData().getAvgValue(), 1).length();
                                spannable.setSpan(new AbsoluteSizeSpan(55), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable1.setSpan(new AbsoluteSizeSpan(55), 0, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannable2.setSpan(new AbsoluteSizeSpan(55), 0, end3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvHeightDayOxygen.setText(spannable);
                                tvAvgDayRate.setText(spannable2);
                                tvLowDayRate.setText(spannable1);
                                initChart(heartRateBean.getData().getHeartRates());
                            }else{
                                // With no readings, the "--" placeholder is used and the span
                                // covers its two characters. One Spannable instance is set on all
                                // three views.
                                Spannable spannable = new SpannableString("-- 次/分钟");
                                spannable.setSpan(new AbsoluteSizeSpan(55), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvHeightDayOxygen.setText(spannable);
                                tvAvgDayRate.setText(spannable);
                                tvLowDayRate.setText(spannable);
                                // initChart is still called with the empty list so that the
                                // previous day's line is cleared and the dialog is dismissed.
                                initChart(heartRateBean.getData().getHeartRates());
                            }
                        } else {
                            // The dialog is dismissed here because initChart, which normally
                            // closes it, is not reached on an error code.
                            disMissDialog("");
                            Toaster.show(heartRateBean.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        disMissDialog("");
                    }
                });
    }


    @Override
    protected void initListener() {
        super.initListener();
        watchChooseDayDialog.setChooseDayClick(new WatchChooseDayDialog.ChooseDayClick() {
            @Override
            public void onLeft(int year, int month) {
                int nextYear;
                int nextMonth;
                // January wraps back to December of the previous year; every other month just
                // steps back one.
                if (month == 1) {
                    nextYear = year - 1;
                    nextMonth = 12;
                } else {
                    nextYear = year;
                    nextMonth = month - 1;
                }
                //点击了左边按钮,
                allDay = Utils.getMonthDay(nextYear, nextMonth);
                watchChooseDayDialog.setDayList(allDay, nextYear, nextMonth);
            }

            @Override
            public void onRight(int year, int month) {
                int nextYear;
                int nextMonth;
                // December wraps forward to January of the next year; every other month just steps
                // forward one.
                if (month == 12) {
                    nextYear = year + 1;
                    nextMonth = 1;
                } else {
                    nextYear = year;
                    nextMonth = month + 1;
                }
                //点击了右边按钮,
                allDay = Utils.getMonthDay(nextYear, nextMonth);
                watchChooseDayDialog.setDayList(allDay, nextYear, nextMonth);
            }

            @Override
            public void onChooseDay(String s) {
                // A chosen day updates the date label, fetches that day's readings and closes the
                // dialog.
                tvTime.setText(s);
                getHeartRateByDate(s);
                watchChooseDayDialog.dismiss();
            }
        });

        // Shows the tapped reading's value and time and moves the doc marker onto it. Only entries
        // that carry a data object respond; the invisible "def" padding entries are built without
        // one.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e.getData() != null) {
                    List<ILineDataSet> sets = new LinkedList<>();
                    // The data set is looked up by the "height" label given in initChart, so the
                    // two labels must stay the same.
                    sets.add((ILineDataSet) lineChart.getLineData().getDataSetByLabel("height", false));
                    String pressure = "";
                    for (int i = 0; i < sets.size(); i++) {
                        ILineDataSet set = sets.get(i);
                        for (int j = 0; j < set.getEntryCount(); j++) {
                            // The entry whose x matches the tapped x gets the doc icon, and every
                            // other entry loses its icon, so only one marker is shown at a time.
                            if (e.getX() == set.getEntryForIndex(j).getX()) {
                                // Sets the highlight's data index to the matching entry's position
                                // in the set.
                                h.setDataIndex(j);
                                if (set.getLabel().equals("height")) {
                                    pressure = ((int) set.getEntryForIndex(j).getY()) + " /次每分钟";
                                    set.getEntryForIndex(j).setIcon(ContextCompat.getDrawable(WatchRateDetailActivity.this, R.mipmap.doc));
                                }
                            } else {
                                set.getEntryForIndex(j).setIcon(null);
                            }
                        }
                    }
                    // Redraw so that the icon changes become visible.
                    lineChart.invalidate();
                    llClickDoc.setVisibility(View.VISIBLE);
                    tvChoosePressure.setText(pressure);
                    // Each reading's data object is its detection time string, which
                    // Utils.strChargeHHMM formats for display.
                    tvChooseTime.setText(Utils.strChargeHHMM((String) e.getData()));
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Rebuilds the line chart from one day's readings. Two sets are drawn: the visible "height"
     * line and an invisible "def" set that pins the x range from 0 to 1440.
     */
    private void initChart(List<HeartRateBean.DataDTO.HeartRatesDTO> heartRateBeans) {
        boolean isNoData = false;
        // When there is exactly one reading, it is drawn with the doc icon, so a lone point still
        // has a marker even though circles are turned off.
        if(heartRateBeans.size()==1){
             isNoData= true;
        }
        if (lineChart.getDescription() != null) {
            lineChart.getDescription().setEnabled(false);
            lineChart.setDescription(null);
        }
        //启用/禁用图表上的拖动手势
        lineChart.setDragEnabled(false);
        //画折线图的图表布局边框线
        lineChart.setDrawBorders(false);
        //控制可放大
        lineChart.setScaleEnabled(false);
        //设置可放大的级别
        lineChart.zoom(1, 1, 0, 0);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);

        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setEnabled(false);
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setEnabled(true);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setGridLineWidth(1.2f);
        yAxisLeft.enableGridDashedLine(10, 10, 0);
        yAxisLeft.setGridColor(getResources().getColor(R.color.cCAB1FF));
        // The y range is fixed at 0–180, whatever the readings are.
        yAxisLeft.setAxisMaximum(180f);
        yAxisLeft.setAxisMinimum(0f);

        // Seven labels, four hours apart. With setLabelCount(7, true) over an x range of 0 to
        // 1440, the labels fall every 1440 / 6 = 240 units, one per four-hour step.
        List<String> times = new LinkedList<>();
        times.add("00:00");
        times.add("04:00");
        times.add("08:00");
        times.add("12:00");
        times.add("16:00");
        times.add("20:00");
        times.add("24:00");

        // A fresh list is used each time, so a day's entries never mix with the previous day's.
        rateValues = new ArrayList<>();
        //定一个空的数据  用于设置折现图的长度
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < heartRateBeans.size(); i++) {
            // Readings with a value of zero are left out of the visible line. The rest are plotted
            // at getIndexValue(), with the detection time attached as the entry's data for the
            // selection listener.
            if (heartRateBeans.get(i).getValue() != 0) {
                if (heartRateBeans.get(i).getValue() != 0) {
                    rateValues.add(new Entry(heartRateBeans.get(i).getIndexValue(), heartRateBeans.get(i).getValue(), isNoData?ContextCompat.getDrawable(this, R.mipmap.doc):null, heartRateBeans.get(i).getDetectionTime()));
                }
            }
            // One invisible zero entry is added per reading at x = i, so the padding set starts at
            // x 0 whenever there is at least one reading.
            values.add(new Entry(i, 0, ContextCompat.getDrawable(this, R.mipmap.doc)));
        }
        // The end entry at x 1440 is added only when there are readings. With an empty list, the
        // padding set stays empty as well.
        if (heartRateBeans.size() > 0) {
            values.add(new Entry(1440, 0, ContextCompat.getDrawable(this, R.mipmap.doc)));
        }
        XAxis data = lineChart.getXAxis();
        PressureXAxisValueFormatter xAxisValueFormatter = new PressureXAxisValueFormatter(times);
        data.setLabelCount(7, true);
        data.setTextSize(9f);
        data.setGranularity(1f);
        data.setPosition(XAxis.XAxisPosition.BOTTOM);
        data.setDrawGridLines(false);
        data.setValueFormatter(xAxisValueFormatter);
        //X轴数据偏移量
        data.setXOffset(1);
        lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        // Filled red line without circles or value labels. Icons are enabled so that the doc
        // marker set by the selection listener or the single-reading case is drawn.
        LineDataSet rateSet = new LineDataSet(rateValues, "height");
        rateSet.setDrawFilled(true);
        rateSet.setDrawValues(false);
        rateSet.setDrawCircles(false);
        rateSet.setColor(getResources().getColor(R.color.cFF2574));
        rateSet.setLineWidth(1.5f);
        rateSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_red));
        rateSet.setDrawIcons(true);
        //高亮显示线
        rateSet.setHighLightColor(getResources().getColor(R.color.cCAB1FF));
        rateSet.setHighlightLineWidth(1.2f);
        rateSet.enableDashedHighlightLine(10, 5, 0);
        rateSet.setDrawHorizontalHighlightIndicator(false);

        // Kept invisible, with highlights off, but still part of the chart data, so the axis spans
        // the full 0–1440 range even when the readings cover only part of the day.
        LineDataSet nullRateSet = new LineDataSet(values, "def");
        nullRateSet.setDrawIcons(false);
        nullRateSet.setDrawCircles(false);
        nullRateSet.setColor(getResources().getColor(R.color.transparent));
        //高亮显示线
        nullRateSet.setDrawHighlightIndicators(false);
        nullRateSet.setDrawValues(false);
        nullRateSet.setVisible(false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(nullRateSet);
        dataSets.add(rateSet);
        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        // Setting the same minimum and maximum of 1440 keeps the whole day on screen at once.
        lineChart.setVisibleXRangeMaximum(1440f);
        lineChart.setVisibleXRangeMinimum(1440f);
        lineChart.invalidate();
        // Clears any highlight left from the previous day's data.
        lineChart.highlightValue(null);
        // Closes the loading dialog opened by getHeartRateByDate.
        disMissDialog("");
    }

    @OnClick({R.id.img_back, R.id.img_left, R.id.img_right, R.id.ll_choose_time, R.id.rb_day, R.id.rb_week, R.id.rb_month, R.id.rb_year})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_left:
                // The selected-point panel is hidden because the line chart is about to be rebuilt
                // for another day.
                llClickDoc.setVisibility(View.INVISIBLE);
                currentDay = getDayOperate(-1);
                tvTime.setText(currentDay);
                break;
            case R.id.img_right:
                String now = tvTime.getText().toString();
                // Moving forward stops when the label already equals Utils.getCurrentData(), so
                // the right arrow never goes past today.
                if (now.equals(Utils.getCurrentData())) {
                    return;
                }
                llClickDoc.setVisibility(View.INVISIBLE);
                currentDay = getDayOperate(1);
                tvTime.setText(currentDay);
                break;
            case R.id.ll_choose_time:
                watchChooseDayDialog.show();
                break;
            case R.id.rb_day:
                // Each period tab resets its page index to 1, clears its own labels and bars,
                // hides the bar detail panel and loads the first page. The lists of the other
                // periods are left as they are.
                currentReportTag = 1;
                pageIndexDay = 1;
                dayXData.clear();
                dayValues.clear();
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_week:
                currentReportTag = 2;
                pageIndexWeek = 1;
                weekXData.clear();
                weekValues.clear();
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_month:
                currentReportTag = 3;
                pageIndexMonth = 1;
                monthXData.clear();
                monthValues.clear();
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
            case R.id.rb_year:
                currentReportTag = 4;
                pageIndexYear = 1;
                yearXData.clear();
                yearValues.clear();
                llGroupChoose.setVisibility(View.INVISIBLE);
                getReport(currentReportTag);
                break;
        }
    }

    /**
     * Requests the next page of averages for one period type and puts it in front of that type's
     * bars. The page index is advanced when the request is sent, whether or not it succeeds.
     */
    private void getReport(int type) {
        showAlterDialog();
        Map<String, Object> params = new LinkedHashMap<>();
        switch (type) {
            case 1:
                params.put("pageIndex", pageIndexDay);
                pageIndexDay += 1;
                break;
            case 2:
                params.put("pageIndex", pageIndexWeek);
                pageIndexWeek += 1;
                break;
            case 3:
                params.put("pageIndex", pageIndexMonth);
                pageIndexMonth += 1;
                break;
            case 4:
                params.put("pageIndex", pageIndexYear);
                pageIndexYear += 1;
                break;
        }
        // The query carries type, pageIndex and pageSize, converted by Utils.chargeQueryMap.
        params.put("type", type);
        params.put("pageSize", pageSize);
        apiService.getRateReport(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WatchRateReportBean>() {
                    @Override
                    public void onNext(WatchRateReportBean watchRateReportBean) {
                        if (watchRateReportBean.getErrorNumber() == 0) {
                            //已有的柱子向后移动，给新加载的一页数据腾出位置
                            switch (type) {
                                case 1:
                                    for (int i = 0; i < dayValues.size(); i++) {
                                        dayValues.get(i).setX(watchRateReportBean.getData().size() + i);
                                    }
                                    break;
                                case 2:
                                    for (int i = 0; i < weekValues.size(); i++) {
                                        weekValues.get(i).setX(watchRateReportBean.getData().size() + i);
                                    }
                                    break;
                                case 3:
                                    for (int i = 0; i < monthValues.size(); i++) {
                                        monthValues.get(i).setX(watchRateReportBean.getData().size() + i);
                                    }
                                    break;
                                case 4:
                                    for (int i = 0; i < yearValues.size(); i++) {
                                        yearValues.get(i).setX(watchRateReportBean.getData().size() + i);
                                    }
                                    break;
                            }
                            for (int i = 0; i < watchRateReportBean.getData().size(); i++) {
                                // The average is converted to an Integer and then to a Float for
                                // the bar height.
                                Float average = Float.valueOf(Integer.valueOf(watchRateReportBean.getData().get(i).getAvgValue()));
                                switch (type) {
                                    case 1:
                                        // Inserting at index i, in order, places the new page at
                                        // indexes 0 to n−1 ahead of the older items, so each label
                                        // index matches its bar's x.
                                        dayXData.add(i, watchRateReportBean.getData().get(i).getTimeDate());
                                        dayValues.add(i, new BarEntry(i,average , watchRateReportBean.getData().get(i)));
                                        break;
                                    case 2:
                                        String timeDate = watchRateReportBean.getData().get(i).getTimeDate();
                                        // Week labels split at the first '-': the part before it
                                        // goes on the first line, and the second line starts with
                                        // the '-' itself, so "a-b" becomes "a" and "-b". This
                                        // requires a week timeDate that contains '-'.
                                        String substring1 = timeDate.substring(0, timeDate.indexOf("-"));
                                        String substring2 = timeDate.substring(timeDate.indexOf("-"), timeDate.length());
                                        weekXData.add(i, substring1 + "\n" + substring2);
                                        weekValues.add(i, new BarEntry(i, average, watchRateReportBean.getData().get(i)));
                                        break;
                                    case 3:
                                        monthXData.add(i, watchRateReportBean.getData().get(i).getTimeDate());
                                        monthValues.add(i, new BarEntry(i, average, watchRateReportBean.getData().get(i)));
                                        break;
                                    case 4:
                                        yearXData.add(i, watchRateReportBean.getData().get(i).getTimeDate());
                                        yearValues.add(i, new BarEntry(i, average, watchRateReportBean.getData().get(i)));
                                        break;
                                }
                            }
                            // The bar data set is rebuilt on each response from the full list
                            // gathered for this type, and there is one x label per label entry.
                            XAxis data = groupChart.getXAxis();
                            XAxisValueFormatter xAxisValueFormatter = null;
                            YAxis left = groupChart.getAxisLeft();
                            BarDataSet barDataSet = null;
                            switch (type) {
                                case 1:
                                    xAxisValueFormatter = new XAxisValueFormatter(dayXData);
                                    data.setLabelCount(dayXData.size());
                                    barDataSet = new BarDataSet(dayValues, "");
                                    break;
                                case 2:
                                    xAxisValueFormatter = new XAxisValueFormatter(weekXData);
                                    data.setLabelCount(weekXData.size());
                                    // Only the week view adds 18 of bottom offset and the custom
                                    // x-axis renderer, to make room for the two-line labels.
                                    groupChart.setExtraBottomOffset(18);
                                    groupChart.setXAxisRenderer(new CustomXAxisRenderer(groupChart.getViewPortHandler(), groupChart.getXAxis(), groupChart.getTransformer(YAxis.AxisDependency.LEFT)));
                                    barDataSet = new BarDataSet(weekValues, "");
                                    break;
                                case 3:
                                    xAxisValueFormatter = new XAxisValueFormatter(monthXData);
                                    data.setLabelCount(monthXData.size());
                                    barDataSet = new BarDataSet(monthValues, "");
                                    break;
                                case 4:
                                    xAxisValueFormatter = new XAxisValueFormatter(yearXData);
                                    data.setLabelCount(yearXData.size());
                                    barDataSet = new BarDataSet(yearValues, "");
                                    break;
                            }
                            data.setTextSize(9f);
                            data.setGranularity(1f);
                            data.setPosition(XAxis.XAxisPosition.BOTTOM);
                            data.setDrawGridLines(false);
                            data.setValueFormatter(xAxisValueFormatter);
                            //X轴数据偏移量
                            data.setXOffset(1);

                            left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                            // Leaves 15% headroom above the tallest bar, with the axis starting at
                            // zero.
                            left.setSpaceTop(15f);
                            left.setAxisMinimum(0f);

                            List<IBarDataSet> barDataSets = new ArrayList<>();
                            barDataSets.add(barDataSet);
                            BarData barData = new BarData(barDataSets);
                            barData.setValueTextSize(10f);
                            // Each bar is 0.6 of one x unit wide, and its value label is shown as
                            // a whole number.
                            barData.setBarWidth(0.6f);
                            barData.setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getFormattedValue(float value) {
                                    return "" + (int) value;
                                }
                            });

                            groupChart.setData(barData);
                            groupChart.invalidate();
                            // Between 5 and 7 bars are visible at a time.
                            groupChart.setVisibleXRangeMaximum(7f);
                            groupChart.setVisibleXRangeMinimum(5f);
                            // Moves the left edge of the view to x 2, so the view does not open at
                            // the leftmost bar, which is the position that triggers the next page
                            // load.
                            groupChart.moveViewToX(2);
                            groupChart.highlightValue(null);
                        } else {
                            // On an error code only the message is shown; the bar lists and chart
                            // are left as they were.
                            Toaster.show(watchRateReportBean.getErrorMessage());
                        }
                        // The loading dialog is dismissed here for both success and error codes;
                        // onError dismisses it as well.
                        disMissDialog("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only closes the dialog, but the page index was already
                        // advanced when the request was sent.
                        super.onError(e);
                        disMissDialog("");
                    }
                });
    }

    /**
     * 初始化柱形图
     */
    private void initBarChart() {
        // Configures the report bar chart once: no description, legend or right axis, a slight
        // horizontal zoom, drag on, and listeners for bar selection and for loading more pages.
        groupChart.getDescription().setEnabled(false);
        groupChart.setDescription(null);
        //画折线图的图表布局边框线
        groupChart.setDrawBorders(false);
        //数值显示在柱子上方
        groupChart.setDrawValueAboveBar(true);
        groupChart.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
        //控制可放大
        groupChart.setScaleEnabled(false);
        // Zooms 1.1× on x only.
        groupChart.zoom(1.1f, 1, 0, 0);
        YAxis yAxisLeft = groupChart.getAxisLeft();
        yAxisLeft.setEnabled(true);
        yAxisLeft.setDrawGridLines(true);
        // The left axis keeps its grid lines but hides its labels.
        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setGridColor(Color.parseColor("#F3F6FB"));
        yAxisLeft.setAxisLineColor(Color.parseColor("#FFFFFF"));
        //启用/禁用整个图表的触摸事件。默认情况下，该值为真（即允许图表上的所有触摸手势）
        groupChart.setTouchEnabled(true);
        //true - 如果启用了网格背景
        groupChart.setDrawGridBackground(false);

        YAxis rightAxis = groupChart.getAxisRight();
        rightAxis.setEnabled(false);
        //启用或禁用图表上两个手指的缩放
        groupChart.setPinchZoom(false);
        //启用/禁用图表上的拖动手势
        groupChart.setDragEnabled(true);
        //拖动时高亮显示
        groupChart.setHighlightPerDragEnabled(true);
        //y轴方向的动画
        groupChart.animateY(1500);

        Legend legend = groupChart.getLegend();
        legend.setEnabled(false);
        XAxis xAxis = groupChart.getXAxis();
        xAxis.setDrawGridLines(false);

        // This variable holds getAxisLeft(), so these lines disable the same left axis configured
        // above.
        YAxis yAxisRight = groupChart.getAxisLeft();
        yAxisRight.setEnabled(false);
        groupChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Shows the detail panel for the tapped bar. Each bar's data object is the DataDTO
                // attached in getReport, which gives its min, average, max and date.
                llGroupChoose.setVisibility(View.VISIBLE);
                WatchRateReportBean.DataDTO data = (WatchRateReportBean.DataDTO) e.getData();
                tvLowRate.setText(Utils.chargeNumber(data.getMinValue(), 1) + " 次/分钟");
                tvAvgRate.setText(Utils.chargeNumber(data.getAvgValue(), 1) + " 次/分钟");
                tvHeightRate.setText(Utils.chargeNumber(data.getMaxValue(), 1) + " 次/分钟");
                // The average is shown twice: in the summary row and next to the selected date.
                tvGroupChooseRate.setText(Utils.chargeNumber(data.getAvgValue(), 1) + " 次/分钟");
                tvGroupDay.setText(data.getTimeDate());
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
                // After a drag or fling, the next page for the current period is requested only
                // when the leftmost visible x equals the chart's minimum x, meaning the user has
                // reached the oldest loaded bar.
                float lowestVisibleX = groupChart.getLowestVisibleX();
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG || lastPerformedGesture == ChartTouchListener.ChartGesture.FLING) {
                    if (lowestVisibleX == groupChart.getXChartMin()) {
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
     * Moves the date in tvTime by the given number of days (-1 or 1) using Utils.getDay, resyncs
     * the picker dialog to the new date's month and day, fetches that day's readings, and returns
     * the new date string. It expects tvTime to hold three '-'-separated numbers: year, month,
     * day.
     */
    private String getDayOperate(int day) {
        String y_m_d = tvTime.getText().toString();
        String[] split = y_m_d.split("-");
        String day1 = Utils.getDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), day);
        String[] split1 = day1.split("-");
        // The dialog's day list is rebuilt for the new date's month, so crossing a month boundary
        // with the arrows also moves the picker.
        allDay = Utils.getMonthDay(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]));
        watchChooseDayDialog.setDayList(allDay, Integer.parseInt(split1[0]), Integer.parseInt(split1[1]));
        watchChooseDayDialog.setDayChoose(day1);
        getHeartRateByDate(day1);
        return day1;
    }

}
