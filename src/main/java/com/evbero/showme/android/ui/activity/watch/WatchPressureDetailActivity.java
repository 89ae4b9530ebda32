/*
 * Displays blood pressure in two line charts: one chart holds the readings for a single selected
 * day, and the other holds averaged reports over day, week, month or year periods. initView sets
 * up the date text and the day picker dialog, styles both charts through initChart, and then loads
 * today's readings with getPressureByDate and the day report with getReport(1). initListener must
 * run after initView, because it wires the dialog that initView creates. Every change of day,
 * whether from the arrow buttons, getDayOperate or the picker, goes through getPressureByDate,
 * which refills the list fields behind lineChart via setChartData. The period buttons call
 * getReport, which rebuilds groupChart's data sets on each response, and tapping a point on either
 * chart shows its systolic/diastolic pair and its time in a panel.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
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
import com.evbero.showme.android.model.BloodPressureBean;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.model.WatchPressureReportBean;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.barChart.CustomXAxisRenderer;
import com.evbero.showme.android.widget.barChart.PressureXAxisValueFormatter;
import com.evbero.showme.android.widget.barChart.XAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/***
 *血压数据
 */
public class WatchPressureDetailActivity extends BaseActivity {


    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_choose_time)
    TextView tvChoosePressureTime;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_avg_pressure)
    TextView tvAvgPressure;
    @BindView(R.id.tv_dif_pressure)
    TextView tvDifPressure;
    @BindView(R.id.tv_choose_pressure)
    TextView tvChoosePressure;
    @BindView(R.id.ll_click_doc)
    LinearLayout llClickDoc;
    @BindView(R.id.day_report)
    LineChart groupChart;
    @BindView(R.id.tv_group_day)
    TextView tvGroupDay;
    @BindView(R.id.tv_group_choose_pressure)
    TextView tvGroupChoosePressure;
    @BindView(R.id.ll_group_choose)
    LinearLayout llGroupChoose;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private WatchChooseDayDialog watchChooseDayDialog;
    private List<PlayDayBean> allDay;

    /**
     * Systolic and diastolic entries of the day chart. initChart creates these list objects and
     * passes them to the height and low data sets, and setChartData later clears and refills the
     * same objects instead of building new data sets.
     */
    private ArrayList<Entry> heightValues = new ArrayList<>();
    private ArrayList<Entry> lowValues = new ArrayList<>();
    /**
     * Page size sent with every report request; it equals the visible range of seven that
     * groupChart first gets in initChart.
     */
    private int pageSize = 7;
    /**
     * One page index per report type (1 day, 2 week, 3 month, 4 year, as set in click). getReport
     * reads the index matching its tag, and nothing in this class changes these fields, so every
     * request asks for page 1.
     */
    private int pageIndexDay = 1;
    private int pageIndexWeek = 1;
    private int pageIndexMonth = 1;
    private int pageIndexYear = 1;
    private int currentReportTag = 1;
    private String currentDay;
    /**
     * X-axis labels of groupChart, one per report item. The label at position i names the entries
     * placed at x = i.
     */
    private List<String> dayXData = new LinkedList<>();
    /**
     * Plotted pairs of positive averages, each carrying its report item as entry data.
     * groupDefValue holds a zero entry for every item, so the x axis spans all positions even
     * where averages are missing.
     */
    private ArrayList<Entry> groupHeightValues = new ArrayList<>();
    private ArrayList<Entry> groupLowValues = new ArrayList<>();
    private ArrayList<Entry> groupDefValue = new ArrayList<>();

    @Override
    protected int createLayout() {
        return R.layout.activity_watch_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Concatenating with an empty string shows the text "null" when the extra is absent,
        // rather than passing null to setText.
        tvTitle.setText(getIntent().getStringExtra("title")+"");
        //获得Calendar对象
        Calendar cal = Calendar.getInstance();
        // 获取当前时间
        cal.setTimeInMillis(System.currentTimeMillis());
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        // Zero-pads the month and day into yyyy-MM-dd; for example, month 3 and day 7 give
        // "-03-07". getDayOperate later splits this text on "-", and the right arrow compares it
        // with Utils.getCurrentData(), so the format must stay this way.
        String dayStr = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
        tvTime.setText(dayStr);

        // Seeds the picker with the current month's day list, this year and month, and today's
        // string as the selection.
        allDay = Utils.getMonthDay(year, month);
        watchChooseDayDialog = new WatchChooseDayDialog(WatchPressureDetailActivity.this, allDay, year, month, dayStr);
        // initChart must run before the first getPressureByDate, so the day chart already holds
        // the data sets whose lists setChartData refills.
        initChart();
        getPressureByDate(Utils.getCurrentData());
        getReport(1);
    }


    /**
     * The period buttons store their tag in currentReportTag and reload groupChart. The arrows
     * move the shown day by one, and the time row opens the picker dialog.
     */
    @OnClick({R.id.img_back, R.id.rb_year, R.id.rb_month, R.id.rb_week, R.id.rb_day, R.id.img_left, R.id.img_right, R.id.ll_choose_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rb_year:
                currentReportTag = 4;
                getReport(4);
                break;
            case R.id.rb_month:
                currentReportTag = 3;
                getReport(3);
                break;
            case R.id.rb_week:
                currentReportTag = 2;
                getReport(2);
                break;
            case R.id.rb_day:
                currentReportTag = 1;
                getReport(1);
                break;
            case R.id.ll_choose_time:
                watchChooseDayDialog.show();
                break;
            case R.id.img_left:
                // The selection panel is hidden because the chosen point belongs to the day being
                // left.
                llClickDoc.setVisibility(View.INVISIBLE);
                currentDay = getDayOperate(-1);
                tvTime.setText(currentDay);
                break;
            case R.id.img_right:
                // Returns early when the shown day equals Utils.getCurrentData(), so stepping
                // forward stops at that day. This relies on both strings using the same format.
                if (tvTime.getText().toString().equals(Utils.getCurrentData())) {
                    return;
                }
                llClickDoc.setVisibility(View.INVISIBLE);
                currentDay = getDayOperate(1);
                tvTime.setText(currentDay);
                break;
            default:
                break;
        }
    }

    /**
     * 日期操作
     */
    private String getDayOperate(int optionType) {
        // Parses the yyyy-MM-dd text shown in tvTime and lets Utils.getDay shift it by optionType,
        // which click passes as -1 or 1.
        String currentDay = tvTime.getText().toString();
        String[] dealArr = currentDay.split("-");
        String newDay = Utils.getDay(Integer.parseInt(dealArr[0]), Integer.parseInt(dealArr[1]), Integer.parseInt(dealArr[2]), optionType);
        String[] arr1 = newDay.split("-");
        // Re-syncs the picker to the month of the new day, which matters when the step crosses a
        // month boundary, and then marks the new day as chosen.
        allDay = Utils.getMonthDay(Integer.parseInt(arr1[0]), Integer.parseInt(arr1[1]));
        watchChooseDayDialog.setDayList(allDay, Integer.parseInt(arr1[0]), Integer.parseInt(arr1[1]));
        watchChooseDayDialog.setDayChoose(newDay);
        // Loads the new day's readings before returning; the caller then writes the returned
        // string into tvTime and currentDay.
        getPressureByDate(newDay);
        return newDay;
    }

    /**
     * Requests the readings for one yyyy-MM-dd day. It writes the average and difference texts and
     * passes the reading list to setChartData.
     */
    private void getPressureByDate(String time) {
        apiService.getBloodPressureByDate(time)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BloodPressureBean>() {
                    @Override
                    public void onNext(BloodPressureBean bloodPressureBean) {
                        // A non-zero error number only toasts the server message; the texts and
                        // the chart keep the previous day's content.
                        if (bloodPressureBean.getErrorNumber() == 0) {
                            if (bloodPressureBean.getData().getBloodPressures().size() > 0) {
                                // The difference is average systolic minus average diastolic; for
                                // example, 120 and 80 give 40.
                                int diff = bloodPressureBean.getData().getAvgSystolicBloodPressure() - bloodPressureBean.getData().getAvgDiastolicBloodPressure();
                                Spannable bigPress = new SpannableString(bloodPressureBean.getData().getAvgSystolicBloodPressure() + "/" + bloodPressureBean.getData().getAvgDiastolicBloodPressure() + "  mmHg");
                                // AbsoluteSizeSpan(55) enlarges only the numeric part, ending at
                                // the length of the "S/D" text. For example, "120/80" spans 6
                                // characters and leaves "  mmHg" at the normal size.
                                bigPress.setSpan(new AbsoluteSizeSpan(55), 0, (bloodPressureBean.getData().getAvgSystolicBloodPressure() + "/" + bloodPressureBean.getData().getAvgDiastolicBloodPressure()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvAvgPressure.setText(bigPress);

                                SpannableString bigMmHg = new SpannableString(diff + "  mmHg");
                                // Enlarges only the difference digits; for example, 40 spans 2
                                // characters before the unit.
                                bigMmHg.setSpan(new AbsoluteSizeSpan(55), 0, (diff + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvDifPressure.setText(bigMmHg);
                                setChartData(bloodPressureBean.getData().getBloodPressures());
                            } else {
                                Spannable bigPress = new SpannableString(" -- / --  mmHg");
                                // End 8 covers " -- / --" exactly, so only the unit keeps the
                                // normal size.
                                bigPress.setSpan(new AbsoluteSizeSpan(55), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvAvgPressure.setText(bigPress);

                                Spannable bigMmHg = new SpannableString(" -- mmHg");
                                // End 3 covers the leading " --" placeholder.
                                bigMmHg.setSpan(new AbsoluteSizeSpan(55), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tvDifPressure.setText(bigMmHg);
                                // The empty list still goes to setChartData, so the previous day's
                                // points are cleared and the axis top falls back to 180.
                                setChartData(bloodPressureBean.getData().getBloodPressures());
                            }

                        } else {
                            Toaster.show(bloodPressureBean.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Relies on watchChooseDayDialog having been built in initView.
        watchChooseDayDialog.setChooseDayClick(new WatchChooseDayDialog.ChooseDayClick() {
            @Override
            public void onLeft(int year, int month) {
                // Steps the picker one month back, rolling month 1 over to month 12 of the
                // previous year. Only the dialog's day list changes, not the shown day.
                if (month == 1) {
                    year--;
                    month = 12;
                } else {
                    month--;
                }
                allDay = Utils.getMonthDay(year, month);
                watchChooseDayDialog.setDayList(allDay, year, month);
            }

            @Override
            public void onRight(int year, int month) {
                // Steps the picker one month forward, rolling month 12 over to month 1 of the next
                // year.
                if (month == 12) {
                    year++;
                    month = 1;
                } else {
                    month++;
                }
                allDay = Utils.getMonthDay(year, month);
                watchChooseDayDialog.setDayList(allDay, year, month);
            }

            @Override
            public void onChooseDay(String chooseDay) {
                // A picked day replaces the shown text and loads that day's readings. Unlike the
                // arrows, this path leaves the selection panel as it was.
                tvTime.setText(chooseDay);
                getPressureByDate(chooseDay);
                watchChooseDayDialog.dismiss();

            }
        });


        // Tapping a report point fills the panel under groupChart with the pair at that x and the
        // report item's timeDate.
        groupChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only height and low entries carry a report item as data; the hidden def entries
                // carry none, so taps that resolve to them are ignored.
                if (e.getData()!=null){
                    List<ILineDataSet> optionList = new LinkedList<>();
                    // Sets are looked up by the labels given in getReport. The height set must
                    // come before low, because its value resets checkVal and the low value is then
                    // appended; for example, 130 and then 85 give "130/85  mmHg".
                    optionList.add((ILineDataSet) groupChart.getLineData().getDataSetByLabel("height", false));
                    optionList.add((ILineDataSet) groupChart.getLineData().getDataSetByLabel("low", false));
                    //toltip
                    String checkVal = "";

                    for (int i = 0; i < optionList.size(); i++) {
                        ILineDataSet dataSet = optionList.get(i);

                        for (int i1 = 0; i1 < dataSet.getEntryCount(); i1++) {
                            if (e.getX() == dataSet.getEntryForIndex(i1).getX()) {
                                h.setDataIndex(i1);
                                if (dataSet.getLabel().equals("height")) {
                                    checkVal = (int) dataSet.getEntryForIndex(i1).getY() + "/";
                                    // Matched entries get a marker icon and every other entry in
                                    // both sets has its icon cleared, so only the tapped position
                                    // stays marked.
                                    dataSet.getEntryForIndex(i1).setIcon(ContextCompat.getDrawable(WatchPressureDetailActivity.this, R.mipmap.doc));
                                } else if (dataSet.getLabel().equals("low")) {
                                    checkVal += (int) dataSet.getEntryForIndex(i1).getY() + "  mmHg";
                                    dataSet.getEntryForIndex(i1).setIcon(ContextCompat.getDrawable(WatchPressureDetailActivity.this, R.mipmap.doc_red));
                                }
                            } else {
                                dataSet.getEntryForIndex(i1).setIcon(null);
                            }
                        }


                    }
                    lineChart.invalidate();
                    llGroupChoose.setVisibility(View.VISIBLE);
                    tvGroupChoosePressure.setText(checkVal);
                    // The entry data is the report item attached in getReport, and it supplies the
                    // period label.
                    WatchPressureReportBean.DataDTO objData = (WatchPressureReportBean.DataDTO) e.getData();
                    tvGroupDay.setText(objData.getTimeDate());
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 设置详细图表数据
     *
     * @param bloodPressures
     */
    private void setChartData(List<BloodPressureBean.DataDTO.BloodPressuresDTO> bloodPressures) {
        int highMaxLimit;
        // Clears the lists handed to the data sets in initChart, so loading a new day replaces
        // points instead of adding to them.
        if (heightValues != null) {
            heightValues.clear();
            lowValues.clear();
        }
        // Readings with a zero systolic or diastolic value are skipped. Each kept reading becomes
        // two entries at x = getIndexValue that carry the detection time, which the lineChart
        // listener formats for the panel.
        for (int i = 0; i < bloodPressures.size(); i++) {
            if (bloodPressures.get(i).getSystolicBloodPressure() != 0 && bloodPressures.get(i).getDiastolicBloodPressure() != 0) {
                heightValues.add(new Entry(bloodPressures.get(i).getIndexValue(), bloodPressures.get(i).getSystolicBloodPressure(),bloodPressures.get(i).getDetectionTime()));
                lowValues.add(new Entry(bloodPressures.get(i).getIndexValue(), bloodPressures.get(i).getDiastolicBloodPressure(),bloodPressures.get(i).getDetectionTime()));
            }
        }
        //无数据时纵轴上限取180
        if (bloodPressures != null && bloodPressures.size() > 0) {
            highMaxLimit = bloodPressures.stream().max(Comparator.comparing(BloodPressureBean.DataDTO.BloodPressuresDTO::getSystolicBloodPressure)).get().getSystolicBloodPressure();
        } else {
            highMaxLimit = 0;
        }

        lineChart.getAxisLeft().setAxisMaximum(highMaxLimit == 0 ? 180 : highMaxLimit);
        lineChart.getAxisLeft().setAxisMinimum(0f);

        lineChart.invalidate();
        // Drops any earlier highlight, because its position may not exist in the new day's data.
        lineChart.highlightValue(null);
    }


    /**
     * Loads one page of averaged readings for the given period type and rebuilds groupChart from
     * it. The loading dialog shown here is closed in onNext and in onError.
     */
    private void getReport(int tag) {
        showAlterDialog();
        // Hides the report selection panel because its content belongs to the previous report.
        llGroupChoose.setVisibility(View.INVISIBLE);
        Map<String, Object> map = new LinkedHashMap<>();
        // Chooses the page index for the given tag; any tag outside 1 to 4 sends no pageIndex key
        // at all.
        switch (tag) {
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
            default:
                break;
        }
        map.put("type", tag);
        map.put("pageSize", pageSize);
        apiService.getPressureReport(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WatchPressureReportBean>() {
                    @Override
                    public void onNext(WatchPressureReportBean watchPressureReportBean) {
                        if (watchPressureReportBean.getErrorNumber() == 0) {
                            // All four lists are cleared first, since each response rebuilds them
                            // completely.
                            groupHeightValues.clear();
                            groupLowValues.clear();
                            groupDefValue.clear();
                            dayXData.clear();
                            for (int i = 0; i < watchPressureReportBean.getData().size(); i++) {
                                // An item is plotted only when both averages are above zero. Its
                                // index still advances, so x positions stay aligned with dayXData
                                // and a gap appears where averages are missing.
                                Float y1 = new Float(watchPressureReportBean.getData().get(i).getAvgSystolicBloodPressure());
                                Float y2 = new Float(watchPressureReportBean.getData().get(i).getAvgDiastolicBloodPressure());
                                if (y1 > 0 && y2>0){
                                    if (i < groupLowValues.size()) {
                                        groupHeightValues.add(i,new Entry(i, y1, watchPressureReportBean.getData().get(i)));
                                        groupLowValues.add(i,new Entry(i, y2, watchPressureReportBean.getData().get(i)));
                                    } else {
                                        groupHeightValues.add(new Entry(i, y1, watchPressureReportBean.getData().get(i)));
                                        groupLowValues.add(new Entry(i, y2, watchPressureReportBean.getData().get(i)));
                                    }
                                }

                                //填充无效数据
                                groupDefValue.add(new Entry(i, 0f));
                                String timeDate = watchPressureReportBean.getData().get(i).getTimeDate();
                                //对于周的特殊处理
                                if (tag == 2) {
                                    // A week label arrives as one string holding a dash. It is
                                    // split at the first dash into two lines, with the dash kept
                                    // at the start of the second line; for example, "A-B" becomes
                                    // "A" and "-B".
                                    String firstDay = timeDate.substring(0, timeDate.indexOf("-"));
                                    String lastDay = timeDate.substring(timeDate.indexOf("-"), timeDate.length());
                                    timeDate = firstDay + "\n" + lastDay;
                                }
                                // The label index equals the item index, matching the entries' x
                                // values.
                                dayXData.add(i, timeDate);
                            }

                            groupChart.getXAxis().setDrawGridLines(false);
                            groupChart.getAxisRight().setEnabled(false);
                            YAxis leftAxis = groupChart.getAxisLeft();
                            leftAxis.setEnabled(true);
                            leftAxis.setDrawGridLines(true);
                            leftAxis.setDrawLabels(true);
                            leftAxis.setGridLineWidth(1.2f);
                            leftAxis.enableGridDashedLine(10f, 10, 0);
                            leftAxis.setGridColor(getResources().getColor(R.color.cCAB1FF));

                            int highMaxLimit;
                            if (watchPressureReportBean != null && watchPressureReportBean.getData().size() > 0) {
                                // The axis top is the largest average systolic value on the page,
                                // with 0 falling back to 180 in the same way as setChartData.
                                highMaxLimit = watchPressureReportBean.getData().stream().max(Comparator.comparing(WatchPressureReportBean.DataDTO::getAvgSystolicBloodPressure)).get().getAvgSystolicBloodPressure();
                            } else {
                                highMaxLimit = 0;
                            }
                            leftAxis.setAxisMaximum(highMaxLimit == 0 ? 180 : highMaxLimit);
                            leftAxis.setAxisMinimum(0f);

                            XAxis xAxis = groupChart.getXAxis();
                            xAxis.setTextSize(9f);
                            xAxis.setGranularity(1);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴文字位置
                            xAxis.setDrawGridLines(false);
                            xAxis.setXOffset(1f);
                            XAxisValueFormatter xAxisValueFormatter = new XAxisValueFormatter(dayXData);

                            // One label per item, with granularity 1, so labels land only on whole
                            // x values.
                            xAxis.setLabelCount(dayXData.size());
                            xAxis.setSpaceMin(0.5f);
                            //周的处理
                            if (tag == 2){
                                // Two-line week labels need the extra bottom offset and the custom
                                // renderer. Nothing here resets either one when a report of
                                // another type loads later.
                                groupChart.setExtraBottomOffset(18f);
                                groupChart.setXAxisRenderer(new CustomXAxisRenderer(groupChart.getViewPortHandler(),
                                        groupChart.getXAxis(), groupChart.getTransformer(YAxis.AxisDependency.LEFT)));
                            }
                            xAxis.setValueFormatter(xAxisValueFormatter);
                            groupChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                                @Override
                                public String getFormattedValue(float value) {
                                    return "" + (int) value;
                                }
                            });
                            // The label "height" must match the tap listener's lookup.
                            LineDataSet set1 = new LineDataSet(groupHeightValues, "height");
                            //处理数据
                            if (groupHeightValues.size() == 1){
                                // With circles turned off, a single entry has no line segment to
                                // draw, so it gets an icon to stay visible.
                                groupHeightValues.get(0).setIcon(ContextCompat.getDrawable(WatchPressureDetailActivity.this, R.mipmap.doc));
                            }

                            set1.setDrawFilled(true);
                            set1.setDrawValues(false);
                            set1.setDrawCircles(false);
                            set1.setColor(getResources().getColor(R.color.cFF2574));
                            set1.setLineWidth(1.5f);
                            set1.setFillDrawable(ContextCompat.getDrawable(WatchPressureDetailActivity.this, R.drawable.fade_red));
                            set1.setDrawIcons(true);
                            set1.setHighLightColor(getResources().getColor(R.color.cCAB1FF));
                            set1.setHighlightLineWidth(1.2f);
                            set1.enableDashedHighlightLine(10f, 5f, 0f);
                            set1.setDrawHorizontalHighlightIndicator(false);


                            // The label "low" must also match the listener; its lone-point icon is
                            // the red variant.
                            LineDataSet set2 = new LineDataSet(groupLowValues, "low");
                            //处理数据
                            if (groupLowValues.size() == 1){
                                groupLowValues.get(0).setIcon(ContextCompat.getDrawable(WatchPressureDetailActivity.this, R.mipmap.doc_red));
                            }
                            set2.setDrawFilled(true);
                            set2.setDrawValues(false);
                            set2.setDrawCircles(false);
                            set2.setColor(getResources().getColor(R.color.c9462FF));
                            set2.setDrawIcons(true);
                            set2.setLineWidth(1.5f);
                            set2.setFillDrawable(ContextCompat.getDrawable(WatchPressureDetailActivity.this, R.drawable.fade_blue));
                            set2.setHighLightColor(getResources().getColor(R.color.cCAB1FF));
                            set2.setHighlightLineWidth(1.2f);
                            set2.enableDashedHighlightLine(10f, 5f, 0f);
                            set2.setDrawHorizontalHighlightIndicator(false);

                            // This hidden zero set spans every item index, so the axis covers all
                            // positions. Its entries carry no data, which is how the tap listener
                            // ignores them.
                            LineDataSet set3 = new LineDataSet(groupDefValue, "def");
                            set3.setDrawIcons(false);
                            set3.setDrawCircles(false);
                            set3.setColor(getResources().getColor(R.color.transparent));
                            set3.setDrawHighlightIndicators(false);
                            set3.setDrawValues(false);
                            set3.setVisible(false);

                            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                            // The order is def, height, low; the listeners find sets by label, not
                            // by position.
                            dataSets.add(set3);
                            dataSets.add(set1);
                            dataSets.add(set2);

                            LineData data = new LineData(dataSets);
                            groupChart.setData(data);
                            groupChart.invalidate();
                            groupChart.setVisibleXRangeMinimum(7f);
                            // This later call replaces the one above, leaving a minimum visible
                            // range of 5 x units.
                            groupChart.setVisibleXRangeMinimum(5f);
                            // Clears any highlight left from the previous report.
                            groupChart.highlightValue(null);
                            // Moves the left edge of the view to x = 3.
                            groupChart.moveViewToX(3);
                        } else {
                            // Error responses leave the previous report on screen and only show
                            // the message.
                            Toaster.show(watchPressureReportBean.getErrorMessage());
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


    /**
     * Styles both charts once and gives lineChart its three data sets. It must run before any data
     * arrives, because setChartData only refills lists and axis limits and never recreates the
     * sets.
     */
    private void initChart() {
        //配置图表
        if (lineChart.getDescription() != null) {
            lineChart.getDescription().setEnabled(false);
            lineChart.setDescription(null);
        }

        lineChart.setDrawBorders(false);
        lineChart.setScaleEnabled(false);
        lineChart.zoom(1f, 1f, 0, 0);//重置缩放
        //隐藏图例
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        //X轴处理
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setGridLineWidth(1.2f);
        leftAxis.enableGridDashedLine(10f, 10, 0);
        leftAxis.setGridColor(getResources().getColor(R.color.cCAB1FF));
        leftAxis.setAxisMinimum(0f);
        // The initial range is 0 to 180, the same fallback used when a day has no systolic values.
        leftAxis.setAxisMaximum(180f);
        //构造假数据
        List<String> dayList = new LinkedList<>();
        dayList.add("00:00");
        dayList.add("04:00");
        dayList.add("08:00");
        dayList.add("12:00");
        dayList.add("16:00");
        dayList.add("20:00");
        dayList.add("24:00");
        // Fresh lists become the backing lists of the height and low sets; setChartData later
        // refills these same objects.
        heightValues = new ArrayList<>();
        lowValues = new ArrayList<>();
        ArrayList<Entry> defValues = new ArrayList<>();

        // Entries at x 0 to 1439 make the x axis span that whole range before any readings arrive.
        // The third argument is a Drawable, so these entries are built as icons with no data
        // object.
        for (int i = 0; i < 1440; i++) {
            defValues.add(i, new Entry(i, 0f,ContextCompat.getDrawable(this, R.mipmap.doc)));
        }

        XAxis xAxis1 = lineChart.getXAxis();
        PressureXAxisValueFormatter xAxisValueFormatter = new PressureXAxisValueFormatter(dayList);
        // Forcing exactly 7 labels spreads the seven time strings evenly across the axis.
        xAxis1.setLabelCount(7, true);
        xAxis1.setTextSize(9f);
        xAxis1.setGranularity(1);
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴文字位置
        xAxis1.setDrawGridLines(false);
        xAxis1.setValueFormatter(xAxisValueFormatter);
        xAxis1.setXOffset(1f);
        lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });

        LineDataSet set1 = new LineDataSet(heightValues, "height");
        set1.setDrawFilled(true);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);

        set1.setColor(getResources().getColor(R.color.cFF2574));
        set1.setLineWidth(1.5f);
        set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_red));
        set1.setDrawIcons(true);
        set1.setHighLightColor(getResources().getColor(R.color.cCAB1FF));
        set1.setHighlightLineWidth(1.2f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setDrawHorizontalHighlightIndicator(false);


        LineDataSet set2 = new LineDataSet(lowValues, "low");

        set2.setDrawFilled(true);
        set2.setDrawValues(false);
        set2.setDrawCircles(false);

        set2.setColor(getResources().getColor(R.color.c9462FF));
        set2.setDrawIcons(true);
        set2.setLineWidth(1.5f);
        set2.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_blue));
        set2.setHighLightColor(getResources().getColor(R.color.cCAB1FF));
        set2.setHighlightLineWidth(1.2f);
        set2.enableDashedHighlightLine(10f, 5f, 0f);
        set2.setDrawHorizontalHighlightIndicator(false);

        LineDataSet set3 = new LineDataSet(defValues, "def");
        set3.setDrawIcons(false);
        set3.setDrawCircles(false);
        set3.setColor(getResources().getColor(R.color.transparent));
        set3.setDrawHighlightIndicators(false);
        set3.setDrawValues(false);
        set3.setVisible(false);


        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set3);
        dataSets.add(set1);
        dataSets.add(set2);

        LineData data = new LineData(dataSets);
        lineChart.setData(data);

        // Allows the whole 0 to 1439 range to fit on screen at once.
        lineChart.setVisibleXRangeMaximum(1440f);

        lineChart.invalidate();

        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only reading entries carry data, namely the detection time, so taps on def
                // entries are ignored.
                if (e.getData() != null) {
                    List<ILineDataSet> optionList = new LinkedList<>();
                    // As in the report listener, height is read before low to build "S/D  mmHg".
                    optionList.add((ILineDataSet) lineChart.getLineData().getDataSetByLabel("height", false));
                    optionList.add((ILineDataSet) lineChart.getLineData().getDataSetByLabel("low", false));
                    //toltip
                    String checkVal = "";

                    for (int i = 0; i < optionList.size(); i++) {
                        ILineDataSet dataSet = optionList.get(i);
                        for (int i1 = 0; i1 < dataSet.getEntryCount(); i1++) {
                            if (e.getX() == dataSet.getEntryForIndex(i1).getX()) {
                                h.setDataIndex(i1);
                                if (dataSet.getLabel().equals("height")) {
                                    checkVal = (int) dataSet.getEntryForIndex(i1).getY() + "/";
                                } else if (dataSet.getLabel().equals("low")) {
                                    checkVal += (int) dataSet.getEntryForIndex(i1).getY() + "  mmHg";
                                }
                            } else {
                                // Clears the icons of non-matching entries; this listener never
                                // sets an icon on the matched entry.
                                dataSet.getEntryForIndex(i1).setIcon(null);
                            }
                        }


                    }
                    lineChart.invalidate();
                    llClickDoc.setVisibility(View.VISIBLE);
                    tvChoosePressure.setText(checkVal);
                    // The entry data is the detection time set in setChartData, cast to String for
                    // Utils.strChargeHHMM.
                    tvChoosePressureTime.setText(Utils.strChargeHHMM((String) e.getData()));
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // groupChart gets the same base styling here; its axes and data come later, from
        // getReport.
        if (groupChart.getDescription() != null) {
            groupChart.getDescription().setEnabled(false);
            groupChart.setDescription(null);
        }

        groupChart.setDrawBorders(false);
        groupChart.setScaleEnabled(false);
        groupChart.zoom(1f, 1f, 0, 0);//重置缩放
        //隐藏图例
        Legend legendGroup = groupChart.getLegend();
        legendGroup.setEnabled(false);


        // Fixes the visible range at 7 before any data exists; the two calls after it end with a
        // minimum of 5.
        groupChart.setVisibleXRange(7f, 7f);
        groupChart.setVisibleXRangeMinimum(7f);
        groupChart.setVisibleXRangeMinimum(5f);

    }
}
