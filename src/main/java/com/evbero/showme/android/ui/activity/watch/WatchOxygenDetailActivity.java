/*
 * Shows a watch's blood-oxygen data in two charts, with summary figures for all time and for one
 * chosen day. The day chart and the day's max, min and average come from getOxygen for the date in
 * tvTime. The report chart is filled page by page by getReport, grouped by day, week, month or
 * year. initView sets the date, creates the day-picker dialog, configures both charts and then
 * makes the first three requests. tvTime's yyyy-MM-dd text is the shared selected-day state: the
 * arrow buttons and getDayOperate read it back and rewrite it. Dragging the report chart to its
 * left edge raises the current type's page index, and getReport then inserts that page in front of
 * the bars already loaded.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.WatchChooseDayDialog;
import com.evbero.showme.android.model.BloodOxygenBean;
import com.evbero.showme.android.model.BloodOxygenTotalBean;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.model.WatchRateReportBean;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.barChart.CustomXAxisRenderer;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.evbero.showme.android.widget.barChart.MyWatchReport;
import com.evbero.showme.android.widget.barChart.PressureXAxisValueFormatter;
import com.evbero.showme.android.widget.barChart.XAxisValueFormatter;
import com.github.mikephil.charting.components.Legend;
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

public class WatchOxygenDetailActivity extends BaseActivity {

    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lineChart)
    MyWatchReport myReport;
    @BindView(R.id.tv_height_oxygen)
    TextView tvHeightOxygen;
    @BindView(R.id.tv_low_oxygen)
    TextView tvLowOxygen;
    @BindView(R.id.tv_avg_oxygen)
    TextView tvAvgOxygen;
    @BindView(R.id.tv_height_day_oxygen)
    TextView tvHeightDayOxygen;
    @BindView(R.id.tv_low_day_oxygen)
    TextView tvLowDayOxygen;
    @BindView(R.id.tv_avg_day_oxygen)
    TextView tvAvgDayOxygen;
    @BindView(R.id.tv_choose_oxygen)
    TextView tvChooseOxygen;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.ll_click_doc)
    LinearLayout llClickDoc;

    /**
     * Entries for the day chart; setChar clears and refills this list each time a day is drawn.
     */
    private List<BarEntry> oxygenValues = new ArrayList<>();//血氧图表数据
    /**
     * Days of the month the picker currently shows; replaced every time the picker moves to
     * another month.
     */
    private List<PlayDayBean> allDay;
    private WatchChooseDayDialog watchChooseDayDialog;

    /**
     * Sent as pageSize with every report request.
     */
    private int pageSize = 7;
    /**
     * One page counter per report type. Each starts at 1, is reset to 1 when its radio button is
     * clicked, and is incremented by a drag to the chart's left edge.
     */
    private int pageIndexDay = 1;
    private int pageIndexWeek = 1;
    private int pageIndexMonth = 1;
    private int pageIndexYear = 1;
    /**
     * Report type now shown: 1 day, 2 week, 3 month, 4 year. These are the same codes getReport
     * sends as "type", and the gesture listener uses this value to pick which page counter to
     * increase.
     */
    private int currentReportTag = 1;
    private String currentDay;

    /**
     * X-axis labels per report type. The label at index i belongs to the bar at x = i, so each
     * list must stay in step with its values list below.
     */
    private List<String> dayXData = new LinkedList<>();
    private List<String> weekXData = new LinkedList<>();
    private List<String> monthXData = new LinkedList<>();
    private List<String> yearXData = new LinkedList<>();

    /**
     * Report entries per report type. They build up across pages until the matching radio button
     * clears them.
     */
    private ArrayList<BarEntry> dayValues = new ArrayList<>();
    private ArrayList<BarEntry> weekValues = new ArrayList<>();
    private ArrayList<BarEntry> monthValues = new ArrayList<>();
    private ArrayList<BarEntry> yearValues = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // The string concatenation always passes a String to setText, even when the extra is
        // absent.
        tvTitle.setText(getIntent().getStringExtra("title") + "");

        Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
        ca.setTimeInMillis(System.currentTimeMillis()); //设置时间为当前时间
        int year = ca.get(Calendar.YEAR); //获取年份
        // Calendar.MONTH counts from 0, so adding 1 gives the 1..12 range that Utils.getMonthDay
        // and the dialog receive here.
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DATE);//获取天
        // Month and day are padded to two digits, so month 3 becomes "03" and 11 stays "11". The
        // result is the yyyy-MM-dd text that getDayOperate splits on "-" and that the img_right
        // check compares with Utils.getCurrentData().
        String curDay = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
        tvTime.setText(curDay);

        // The picker starts on the current month, with this list as its days and today as the
        // marked day.
        allDay = Utils.getMonthDay(year, month);
        //时间弹框
        watchChooseDayDialog = new WatchChooseDayDialog(this, allDay, year, month, curDay);

        // Both charts are configured before any request is sent, because the report response only
        // replaces the data and axis formatter of an already configured chart. The dialog is
        // created above because initListener registers its callback on it.
        initChart();
        initGroupBarChart();
        getTotal();
        getReport(1);
        // Loads today's readings into the day chart and the day summary.
        getOxygen(Utils.getCurrentData());
    }

    @OnClick({R.id.img_back, R.id.img_left, R.id.ll_choose_time, R.id.img_right,R.id.rb_day, R.id.rb_week,
            R.id.rb_month, R.id.rb_year })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_left:
                // Hides the panel for a tapped point, since that point belongs to the chart of the
                // day being left.
                llClickDoc.setVisibility(View.INVISIBLE);
                // getDayOperate also moves the picker and reloads the readings; only the date
                // label is updated here.
                currentDay = getDayOperate(-1);
                tvTime.setText(currentDay);
                break;
            case R.id.img_right:
                // Stops stepping past today. The check is a text comparison, so it works only
                // while tvTime and Utils.getCurrentData() use the same format.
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
            case R.id.rb_day:
                // Each report button sets its type, resets that type's page to 1 and clears that
                // type's labels and entries, so page 1 is rebuilt from nothing. It then hides the
                // tapped-bar panel and requests the report.
                currentReportTag=1;
                pageIndexDay=1;
                dayXData.clear();
                dayValues.clear();
                // The panel is hidden because the bar it described is about to be replaced.
                llGroupChoose.setVisibility(View.INVISIBLE);
                //当前页面报告切换到日
                getReport(currentReportTag);
                break;
            case R.id.rb_week:
                currentReportTag=2;
                pageIndexWeek=1;
                weekXData.clear();
                weekValues.clear();
                llGroupChoose.setVisibility(View.INVISIBLE);
                //当前页面报告切换到周
                getReport(currentReportTag);
                break;
            case R.id.rb_month:
                currentReportTag=3;
                pageIndexMonth=1;
                monthXData.clear();
                monthValues.clear();
                llGroupChoose.setVisibility(View.INVISIBLE);

                //当前页面报告切换到月
                getReport(currentReportTag);
                break;
            case R.id.rb_year:
                currentReportTag=4;
                pageIndexYear=1;
                yearXData.clear();
                yearValues.clear();
                llGroupChoose.setVisibility(View.INVISIBLE);

                //当前页面报告切换到年
                getReport(currentReportTag);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        //日期选择控件的回调
        watchChooseDayDialog.setChooseDayClick(new WatchChooseDayDialog.ChooseDayClick() {
            @Override
            public void onLeft(int year, int month) {
                // Moves the picker back one month and wraps January to December of the year
                // before. For example, year Y, month 1 becomes Y-1, month 12, and month 5 becomes
                // month 4 of the same year.
                int newMonthY = month == 1 ? year - 1 : year;
                int newMonthM = month == 1 ? 12 : month - 1;
                allDay = Utils.getMonthDay(newMonthY, newMonthM);
                watchChooseDayDialog.setDayList(allDay, newMonthY, newMonthM);
            }

            @Override
            public void onRight(int year, int month) {
                // Moves the picker forward one month and wraps December to January of the next
                // year. For example, year Y, month 12 becomes Y+1, month 1.
                int newMonthY = month == 12 ? year + 1 : year;
                int newMonthM = month == 12 ? 1 : month + 1;
                allDay = Utils.getMonthDay(newMonthY, newMonthM);
                watchChooseDayDialog.setDayList(allDay, newMonthY, newMonthM);
            }

            @Override
            public void onChooseDay(String day) {
                // Setting tvTime here makes later arrow presses step from the picked day, because
                // getDayOperate reads its date from this label.
                tvTime.setText(day);
                getOxygen(day);
                watchChooseDayDialog.dismiss();
            }
        });
    }



    //根据时间获取血氧信息
    private void getOxygen(String time) {
        // The response is handled through RxUtils.rxObserableSchedulerHelper before the views are
        // updated in onNext.
        apiService.getBloodOxygenByDate(time)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BloodOxygenBean>() {
                    @Override
                    public void onNext(BloodOxygenBean entity) {
                        // An errorNumber of 0 means success. Any other value shows the server
                        // message as a toast and leaves the labels and chart unchanged.
                        if (entity.getErrorNumber() == 0) {
                            // When the day has readings, the max, min and average labels and the
                            // chart are filled. When it has none, every label shows a placeholder
                            // and the chart is drawn empty.
                            if(entity.getData().getBloodOxygens().size()>0){
                                // The displayed text uses intValue, so the fractional part is
                                // dropped before Utils.chargeNumber formats the value.
                                SpannableString heightStr = new SpannableString(Utils.chargeNumber(entity.getData().getMaxValue().intValue(),1) + " %");
                                SpannableString lowStr = new SpannableString(Utils.chargeNumber(entity.getData().getMinValue().intValue(), 1) + " %");
                                SpannableString avgStr = new SpannableString(Utils.chargeNumber(entity.getData().getAvgValue().intValue(),1) + " %");
                                // AbsoluteSizeSpan(55) sets a 55-pixel size. The span runs from
                                // index 0 to the length of chargeNumber applied to the raw value,
                                // which enlarges the leading number part and leaves the rest at
                                // the view's own size.
                                heightStr.setSpan(new AbsoluteSizeSpan(55), 0, Utils.chargeNumber(entity.getData().getMaxValue(), 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                lowStr.setSpan(new AbsoluteSizeSpan(55), 0, Utils.chargeNumber(entity.getData().getMinValue(), 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                avgStr.setSpan(new AbsoluteSizeSpan(55), 0, (Utils.chargeNumber(entity.getData().getAvgValue(),1) + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvHeightDayOxygen.setText(heightStr);
                                tvLowDayOxygen.setText(lowStr);
                                tvAvgDayOxygen.setText(avgStr);
                                setChar(entity.getData().getBloodOxygens());
                            }else{
                                SpannableString totalStr = new SpannableString("-- %");
                                // In "-- %", the span covers indices 0 to 2, so only the two
                                // dashes are enlarged.
                                totalStr.setSpan(new AbsoluteSizeSpan(55), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvHeightDayOxygen.setText(totalStr);
                                tvLowDayOxygen.setText(totalStr);
                                tvAvgDayOxygen.setText(totalStr);
                                // The list is empty on this path, so setChar draws 48 zero-height
                                // bars and the previous day's bars are cleared.
                                setChar(entity.getData().getBloodOxygens());
                            }
                        } else {
                            Toaster.show(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //总数据接口
    private void getTotal() {
        // Totals do not depend on the selected day, so this is requested only once, from initView.
        apiService.getBloodOxygenTotal()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BloodOxygenTotalBean>() {
                    @Override
                    public void onNext(BloodOxygenTotalBean entity) {
                        if (entity.getErrorNumber() == 0) {
                            // Null data leads to the "-- %" placeholder in all three summary
                            // labels instead of values.
                            if(entity.getData()!=null){
                                SpannableString heightStr = new SpannableString(Utils.chargeNumber(entity.getData().getMaxValue().intValue(),1) + " %");
                                SpannableString lowStr = new SpannableString(Utils.chargeNumber(entity.getData().getMinValue().intValue(),1) + " %");
                                SpannableString avgStr = new SpannableString(Utils.chargeNumber(entity.getData().getAvgValue().intValue(),1) + " %");
                                heightStr.setSpan(new AbsoluteSizeSpan(55), 0, Utils.chargeNumber(entity.getData().getMaxValue(), 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                lowStr.setSpan(new AbsoluteSizeSpan(55), 0, Utils.chargeNumber(entity.getData().getMinValue(), 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                avgStr.setSpan(new AbsoluteSizeSpan(55), 0, (Utils.chargeNumber(entity.getData().getAvgValue(),1) + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvHeightOxygen.setText(heightStr);
                                tvLowOxygen.setText(lowStr);
                                tvAvgOxygen.setText(avgStr);
                            }else{
                                SpannableString totalStr = new SpannableString("-- %");
                                totalStr.setSpan(new AbsoluteSizeSpan(55), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvHeightOxygen.setText(totalStr);
                                tvLowOxygen.setText(totalStr);
                                tvAvgOxygen.setText(totalStr);
                            }

                        } else {
                            Toaster.show(entity.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    //赋值图标内容
    private void setChar(List<BloodOxygenBean.DataDTO.BloodOxygensDTO> datas) {
        // Clearing first makes a new day replace the old bars instead of being appended to them.
        oxygenValues.clear();

        // With no readings, 48 empty bars are placed at x 0..47. They carry no data object, so
        // tapping one never opens the detail panel, because the listener checks getData().
        if (datas.size() == 0) {
            for (int i = 0; i < 48; i++) {
                oxygenValues.add(i, new BarEntry(i, 0));
            }
        } else {
            for (int i = 0; i < datas.size(); i++) {
                // Each bar's x is its list index, so bars follow the order the server returns
                // rather than their time. The reading object is attached so the tap listener can
                // show its value and time range.
                Float val = Float.valueOf(Integer.valueOf(datas.get(i).getValue()));
                oxygenValues.add(i, new BarEntry(i, val,datas.get(i)));
            }
        }

        BarDataSet dataSet = new BarDataSet(oxygenValues, "");
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(dataSet);
        BarData barData = new BarData(dataSets);
        // Bar width is a fraction of one x unit, so 0.1 draws thin bars spaced one unit apart.
        barData.setBarWidth(0.1f);
        barData.setDrawValues(false);
        barData.setHighlightEnabled(true);
        // The formatter renders values as whole numbers, although setDrawValues(false) keeps them
        // off the bars.
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        myReport.setData(barData);
        myReport.invalidate();
        // Setting the same maximum and minimum fixes the viewport at 48 x units, so a full set of
        // 48 bars fits exactly and the chart cannot be zoomed to another width.
        myReport.setVisibleXRangeMaximum(48);
        myReport.setVisibleXRangeMinimum(48);
        myReport.moveViewToX(2);
        // Clears any earlier highlight so a selection from the previous data does not stay marked.
        myReport.highlightValue(null);//取消高亮
    }

    //初始化柱形图
    private void initChart() {
        // Seven tick labels at four-hour steps, from 00:00 to 24:00, are given to
        // PressureXAxisValueFormatter.
        List<String> list = new LinkedList<>();
        list.add("00:00");
        list.add("04:00");
        list.add("08:00");
        list.add("12:00");
        list.add("16:00");
        list.add("20:00");
        list.add("24:00");
        //设置表格的描述文本，以下方式相当于隐藏
        myReport.getDescription().setEnabled(false);
        myReport.setDescription(null);
        //边框，去掉
        myReport.setDrawBorders(false);
        //柱形上的值
        myReport.setDrawValueAboveBar(true);
        //网格背景的颜色
        myReport.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));

        //缩放
        myReport.setScaleEnabled(false);

        // A scale factor of 1 on both axes leaves the zoom unchanged.
        myReport.zoom(1, 1, 0, 0);//放大规则

        //左边Y轴渲染
        YAxis leftAxis = myReport.getAxisLeft();
        //设置y轴是否可见。默认true
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
       //自定义网格线的样式
        leftAxis.setGridLineWidth(1.2f);
        // Dashes are 10 long with gaps of 10 and no phase offset.
        leftAxis.enableGridDashedLine( 10f, 10f, 0f);
        leftAxis.setGridColor(getResources().getColor(R.color.cCAB1FF));
        // The y axis is fixed to 0–100 to match a percentage scale, whatever the data range is.
        leftAxis.setAxisMaximum(100);
        leftAxis.setAxisMinimum(0);

        //x轴渲染
        XAxis xAxis = myReport.getXAxis();
        PressureXAxisValueFormatter valueFormatter = new PressureXAxisValueFormatter(list);
        // With force set to true, exactly 7 labels are spread evenly across the axis, one for each
        // entry in the list above.
        xAxis.setLabelCount(7,true);
        xAxis.setTextSize(9f);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(valueFormatter);
        xAxis.setXOffset(1);

        myReport.setTouchEnabled(true);// 设置是否可以触摸，如为false，则不能拖动，缩放等
        myReport.setDrawGridBackground(false);// 是否显示表格颜色
        //去掉右边Y轴
        myReport.getAxisRight().setEnabled(false);
        //放大
        myReport.setPinchZoom(false);// 如果禁用,扩展可以在x轴和y轴分别完成
        myReport.setDragEnabled(true);// 是否可以拖拽
        myReport.setHighlightPerDragEnabled(true);//高亮
        myReport.animateY(1500);

       //隐藏默认的图例
        myReport.getLegend().setEnabled(false);


        //点击事件监听
        myReport.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only bars built from real readings carry a data object, so the empty bars from
                // setChar do nothing when tapped. The cast depends on setChar attaching a
                // BloodOxygensDTO.
                if (e.getData() != null) {
                    BloodOxygenBean.DataDTO.BloodOxygensDTO data=(BloodOxygenBean.DataDTO.BloodOxygensDTO) e.getData();
                    llClickDoc.setVisibility(View.VISIBLE);
                    //获取该时间点的值
                    tvChooseOxygen.setText(Utils.chargeNumber(data.getValue().intValue(),1) + " %");
                    tvChooseTime.setText(data.getTimeRange());
                }

            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    //根据查询类型获取血氧报告
    private void getReport(int queryType) {
        // A loading dialog is shown before each request and closed once the request ends in
        // onNext or onError.
        showAlterDialog();
        // A LinkedHashMap keeps the keys in insertion order (pageIndex, type, pageSize) when the
        // map is handed to Utils.chargeQueryMap.
        Map<String, Object> map = new LinkedHashMap<>();

        // Sends the page counter that belongs to the requested type. A queryType outside 1..4 adds
        // no pageIndex.
        switch (queryType) {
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

        map.put("type", queryType); //1按日 2周 3按月 4按年
        map.put("pageSize", pageSize);

        apiService.getBloodOxygenReport(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WatchRateReportBean>() {
                    @Override
                    public void onNext(WatchRateReportBean entity) {
                        if (entity.getErrorNumber() == 0) {
                            //刷新下X轴集合
                            switch (queryType) {
                                case 1:
                                    for (int i = 0; i < dayValues.size(); i++) {
                                        dayValues.get(i).setX(entity.getData().size() + i);

                                    }
                                    break;
                                case 2:
                                    for (int i = 0; i < weekValues.size(); i++) {
                                        weekValues.get(i).setX(entity.getData().size() + i);
                                    }

                                    break;
                                case 3:
                                    for (int i = 0; i < monthValues.size(); i++) {
                                        monthValues.get(i).setX(entity.getData().size() + i);
                                    }

                                    break;
                                case 4:
                                    for (int i = 0; i < yearValues.size(); i++) {
                                        yearValues.get(i).setX(entity.getData().size() + i);
                                    }

                                    break;
                            }

                            for (int i = 0; i < entity.getData().size(); i++) {
                                // The average is read through Integer.valueOf and then widened to
                                // Float for the bar height.
                                Float val = Float.valueOf(Integer.valueOf(entity.getData().get(i).getAvgValue()));
                                switch (queryType) {
                                    case 1:
                                        // add(i, ...) inserts at index i and pushes older labels
                                        // back, so each label index still matches the shifted x of
                                        // its bar.
                                        dayXData.add(i, entity.getData().get(i).getTimeDate());
                                        dayValues.add(i, new BarEntry(i, val, entity.getData().get(i)));

                                        break;
                                    case 2:
                                        String data = entity.getData().get(i).getTimeDate();
                                        // Breaks the week label at its first "-". The part before
                                        // it goes on the first line and the rest, starting with
                                        // "-", on the second, so "A-B" becomes "A\n-B".
                                        String xData = data.substring(0, data.indexOf("-")) + "\n" + data.substring(data.indexOf("-"), data.length());
                                        weekXData.add(i, xData);
                                        weekValues.add(i, new BarEntry(i, val, entity.getData().get(i)));

                                        break;
                                    case 3:
                                        monthXData.add(i, entity.getData().get(i).getTimeDate());
                                        monthValues.add(i, new BarEntry(i, val, entity.getData().get(i)));

                                        break;
                                    case 4:
                                        yearXData.add(i, entity.getData().get(i).getTimeDate());
                                        yearValues.add(i, new BarEntry(i, val, entity.getData().get(i)));

                                        break;
                                }

                            }

                            XAxis xAxis = groupChart.getXAxis();
                            YAxis leftAxis = groupChart.getAxisLeft();

                            BarDataSet dataSet = null;
                            XAxisValueFormatter valueFormatter = null;
                            switch (queryType) {
                                case 1:
                                    valueFormatter = new XAxisValueFormatter(dayXData);
                                    // The label count is set to the number of bars loaded so far
                                    // for this type, so there can be one label per bar.
                                    xAxis.setLabelCount(dayXData.size());
                                    dataSet = new BarDataSet(dayValues, "");
                                    break;
                                case 2:
                                    valueFormatter = new XAxisValueFormatter(weekXData);
                                    xAxis.setLabelCount(weekXData.size());
                                    // The extra 18 of bottom offset and CustomXAxisRenderer are
                                    // set only for the week view, where the labels from above have
                                    // two lines.
                                    groupChart.setExtraBottomOffset(18f);
                                    groupChart.setXAxisRenderer(new CustomXAxisRenderer(groupChart.getViewPortHandler(),
                                            groupChart.getXAxis(),
                                            groupChart.getTransformer(YAxis.AxisDependency.LEFT)));

                                    dataSet = new BarDataSet(weekValues, "");
                                    break;
                                case 3:
                                    valueFormatter = new XAxisValueFormatter(monthXData);
                                    xAxis.setLabelCount(monthXData.size());
                                    dataSet = new BarDataSet(monthValues, "");
                                    break;
                                case 4:
                                    valueFormatter = new XAxisValueFormatter(yearXData);
                                    xAxis.setLabelCount(yearXData.size());
                                    dataSet = new BarDataSet(yearValues, "");
                                    break;
                            }


                            xAxis.setTextSize(9f);
                            xAxis.setGranularity(1f);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            xAxis.setDrawGridLines(false);
                            xAxis.setValueFormatter(valueFormatter);
                            xAxis.setXOffset(1);


                            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                            // setSpaceTop(15f) leaves 15 percent of headroom above the tallest
                            // bar. The minimum of 0 keeps bars starting from the baseline.
                            leftAxis.setSpaceTop(15f);
                            leftAxis.setAxisMinimum(0f);


                            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
                            dataSets.add(dataSet);
                            BarData barData = new BarData(dataSets);
                            barData.setValueTextSize(10f);
                            // At 0.6 of an x unit, the bars are much wider than the day chart's
                            // bars.
                            barData.setBarWidth(0.6f);
                            barData.setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getFormattedValue(float value) {
                                    return "" + (int) value;
                                }
                            });
                            //显示设置的数据
                            groupChart.setData(barData);
                            groupChart.invalidate();
                            // The viewport shows between 5 and 7 x units, so at most seven bars
                            // are seen at once and the rest are reached by dragging.
                            groupChart.setVisibleXRangeMaximum(7);
                            groupChart.setVisibleXRangeMinimum(5);
                            // Puts the left edge of the view at x = 2.
                            groupChart.moveViewToX(2);
                            groupChart.highlightValue(null);//取消高亮
                        } else {
                            Toaster.show(entity.getErrorMessage());
                        }
                        // The loading dialog is closed on success and on a server error. onError
                        // closes it as well, so every request ends with it dismissed.
                        disMissDialog("");

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        disMissDialog("");
                    }
                });

    }

    @BindView(R.id.tv_group_choose_oxygen)
    TextView tvGroupChooseOxygen;
    @BindView(R.id.tv_group_day)
    TextView tvGroupDay;
    /**
     * The paged report chart, which is separate from the per-day chart bound to myReport.
     */
    @BindView(R.id.day_report)
    MyReport groupChart;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_group_choose)
    LinearLayout llGroupChoose;

    //初始化柱形图
    private void initGroupBarChart() {
        //设置表格的描述文本，以下方式相当于隐藏
        groupChart.getDescription().setEnabled(false);
        groupChart.setDescription(null);

        //边框，去掉
        groupChart.setDrawBorders(false);
        //柱形上的值
        groupChart.setDrawValueAboveBar(true);
        //网格背景的颜色
        groupChart.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
        //缩放
        groupChart.setScaleEnabled(false);
        // A factor of 1.1 on the x axis starts the report chart slightly zoomed in horizontally,
        // with the y axis left at 1.
        groupChart.zoom(1.1f, 1, 0, 0);//放大规则


        //左边Y轴渲染
        YAxis leftAxis = groupChart.getAxisLeft();
        //设置y轴是否可见。默认true
        leftAxis.setEnabled(true);
        //自定义网格线的颜色
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.parseColor("#F3F6FB"));
        leftAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));

        groupChart.setTouchEnabled(true);// 设置是否可以触摸，如为false，则不能拖动，缩放等
        groupChart.setDrawGridBackground(false);// 是否显示表格颜色
        //去掉右边Y轴
        groupChart.getAxisRight().setEnabled(false);
        //放大
        groupChart.setPinchZoom(false);// 如果禁用,扩展可以在x轴和y轴分别完成
        groupChart.setDragEnabled(true);// 是否可以拖拽
        groupChart.setHighlightPerDragEnabled(true);//高亮
        groupChart.animateY(1500);

        //隐藏默认的图例
        Legend legend = groupChart.getLegend();

        legend.setEnabled(false);


        XAxis xAxis = groupChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // The left axis is disabled here, after the axis settings made above in this method.
        groupChart.getAxisLeft().setEnabled(false);
        groupChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only report entries carry a WatchRateReportBean.DataDTO, and the cast depends on
                // getReport attaching one.
                if (e.getData() != null) {
                    llGroupChoose.setVisibility(View.VISIBLE);
                    WatchRateReportBean.DataDTO data = (WatchRateReportBean.DataDTO) e.getData();
                    // An average of 0 or less is shown as "--" instead of a number.
                    String val = data.getAvgValue() > 0 ? data.getAvgValue() + "" : "--";

                    tvGroupChooseOxygen.setText(val + " %");
                    tvGroupDay.setText(data.getTimeDate());
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        //手势滑动监听，滑到最左端时加载下一页
        groupChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                //手势滑动
                float currentValue = groupChart.getLowestVisibleX();
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG || lastPerformedGesture == ChartTouchListener.ChartGesture.FLING) {

                    if (currentValue == groupChart.getXChartMin()) {


                        // Increases the page counter of the report type on screen, and getReport
                        // then requests that page and inserts it in front of the loaded bars.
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


    //操作时间
    private String getDayOperate(int operate) {
        // This works only while tvTime holds yyyy-MM-dd: the three parts are parsed as year, month
        // and day.
        String[] operateStr = tvTime.getText().toString().split("-");

        // Utils.getDay receives the offset, -1 or 1, and its result is split on "-" the same way,
        // so it must return the same format.
        String curDay = Utils.getDay(Integer.parseInt(operateStr[0]), Integer.parseInt(operateStr[1]), Integer.parseInt(operateStr[2]), operate);
        String[] operateDay = curDay.split("-");
        // The picker is moved to the month of the new day and that day is marked, so opening the
        // dialog shows the date being viewed.
        allDay = Utils.getMonthDay(Integer.parseInt(operateDay[0]), Integer.parseInt(operateDay[1]));
        watchChooseDayDialog.setDayList(allDay, Integer.parseInt(operateDay[0]), Integer.parseInt(operateDay[1]));
        watchChooseDayDialog.setDayChoose(curDay);
        // Reloads the readings for the new day, and the caller then puts the returned date into
        // tvTime.
        getOxygen(curDay);
        return curDay;
    }

    @Override
    protected int createLayout() {
        // The layout set here must contain every view id that the @BindView fields and @OnClick
        // handler refer to.
        return R.layout.activity_watch_oxygen_detail;
    }
}
