/*
 * Shows an exercise report screen in one of two modes, chosen by the launching intent. One mode
 * lists today's sessions; the other shows a category's summary figures, a paged bar chart and a
 * list of sessions. In category mode chooseReport loads the summary for the current key, then
 * getReportN fills the chart for the selected period. Tapping a bar narrows the session list to
 * that bar's range through getListByTime. The key, the per-period page indexes, the label and
 * bar-entry lists and detailData are shared mutable state, so every change of category or period
 * resets the parts it reloads. The share fields are filled by summary responses and by bar taps,
 * then passed to a share screen when the share icon is tapped.
 */
package com.evbero.showme.android.report;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.ReportDetailAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.MotionTypeDialog;
import com.evbero.showme.android.model.AllReportData;
import com.evbero.showme.android.model.DayReportData;
import com.evbero.showme.android.model.GripAllReport;
import com.evbero.showme.android.model.ItemReportBean;
import com.evbero.showme.android.model.SportDetailBean;
import com.evbero.showme.android.model.WristAllReport;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.ui.myInfo.ShareReportDetailActivity;
import com.evbero.showme.android.ui.myInfo.ShareReportNewActivity;
import com.evbero.showme.android.ui.share.MotionShareActivity;
import com.evbero.showme.android.util.NoDoubleClickUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.barChart.CustomXAxisRenderer;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.evbero.showme.android.widget.barChart.XAxisValueFormatter;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ItemMotionReportActivity extends BaseActivity {

    /**
     * Title of the current category. Its text is also handed to MotionTypeDialog as the tag that
     * is currently chosen.
     */
    @BindView(R.id.tv_page_tag)
    TextView tvPageTag;

    /**
     * Summary block shown for "all" and in today mode. tvAllDay holds the total day count for
     * "all", but getDayReport puts today's calories into it.
     */
    @BindView(R.id.ll_all_info)
    LinearLayout llAllInfo;

    @BindView(R.id.tv_all_time)
    TextView tvAllTime;

    @BindView(R.id.tv_all_count)
    TextView tvAllCount;

    @BindView(R.id.tv_all_day)
    TextView tvAllDay;

    /**
     * Generic two-figure block. tvCalorie and tvAllCount receive a different quantity per
     * category, matching the left and right tag labels that chooseReport and the report methods
     * set.
     */
    @BindView(R.id.ll_motion_info)
    LinearLayout llMotionInfo;

    @BindView(R.id.tv_motion_time)
    TextView tvMotionTime;

    @BindView(R.id.tv_calorie)
    TextView tvCalorie;

    @BindView(R.id.tv_motion_consume_unity)
    TextView tvMotionConsumeUnity;

    @BindView(R.id.tv_motion_consume)
    TextView tvMotionConsume;

    /**
     * Block used only by the wrist category, shown instead of llMotionInfo when the key is
     * "wrist".
     */
    @BindView(R.id.ll_wrist_info)
    LinearLayout llWristInfo;

    @BindView(R.id.tv_wrist_max_rpm)
    TextView tvWristMaxRpm;

    @BindView(R.id.tv_wrist_circle)
    TextView tvWristCircle;

    @BindView(R.id.tv_wrist_unit)
    TextView tvWristUnit;

    @BindView(R.id.tv_wrist_max_power)
    TextView tvWristMaxPower;

    @BindView(R.id.tv_wrist_time)
    TextView tvWristTime;

    @BindView(R.id.tv_wrist_num)
    TextView tvWristNum;

    @BindView(R.id.tv_wrist_all_power)
    TextView tvWristAllPower;

    /**
     * One bar chart serves all four periods. getReportN builds a new data set for it on every
     * successful response.
     */
    @BindView(R.id.day_report)
    MyReport dayBarChart;

    /**
     * Value text and label of the tapped bar, filled in onValueSelected and otherwise left as they
     * were.
     */
    @BindView(R.id.tv_current_value)
    TextView tvCurrentValue;

    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;

    /**
     * Row showing the selected bar. Each period button hides it and a bar tap shows it again.
     */
    @BindView(R.id.ll_choose_time)
    LinearLayout llChooseTime;

    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;

    @BindView(R.id.tv_left_tag)
    TextView tvLeftTag;

    @BindView(R.id.tv_left_tag_unit)
    TextView tvLeftTagUnit;

    @BindView(R.id.tv_right_tag)
    TextView tvRightTag;

    @BindView(R.id.tv_right_tag_unit)
    TextView tvRightTagUnit;

    /**
     * Session list, fed from detailData through reportDetailAdapter.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Pull-to-refresh and load-more container around the session list. Its listeners are set in
     * initListener.
     */
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    private ReportDetailAdapter reportDetailAdapter;

    /**
     * Category selector. Expected values are "all", "jump", "grip", "wrist" and "wheel", or "day"
     * for today mode. It picks the endpoints in getReportN and getListByTime and the share path in
     * click.
     */
    private String key;
    /**
     * When true, the screen opens in today mode instead of a category report.
     */
    private boolean type;

    //请求页数
    private int pageSize = 7;
    //条形图Day
    private int pageIndexDay = 1;
    //条形图Week
    private int pageIndexWeek = 1;
    //条形图Month
    private int pageIndexMonth = 1;
    //条形图year
    private int pageIndexYear = 1;

    /**
     * Current chart period: 1 day, 2 week, 3 month, 4 year. The same number is sent to the server
     * as the query type.
     */
    private int currentReportTag = 1;
    //条形图数据x轴
    private List<String> dayXData = new LinkedList<>();
    /**
     * Bar labels indexed by position. onValueSelected uses an entry's x value as the index, so
     * each label list must stay in the same order as its entry list.
     */
    private List<String> weekXData = new LinkedList<>();
    private List<String> monthXData = new LinkedList<>();
    private List<String> yearXData = new LinkedList<>();

    /**
     * Bar entries per period. getReportN inserts each new page at the front and shifts the older
     * entries right, so an entry's x always equals its list index.
     */
    private ArrayList<BarEntry> dayValues = new ArrayList<>();
    private ArrayList<BarEntry> weekValues = new ArrayList<>();
    private ArrayList<BarEntry> monthValues = new ArrayList<>();
    private ArrayList<BarEntry> yearValues = new ArrayList<>();

    //明细列表
    private int listPageIndex = 1;

    /**
     * Rows requested per page of the session list. listPageIndex is reset to 1 wherever detailData
     * is cleared.
     */
    private int listPageSize = 20;

    /**
     * Session rows gathered across every loaded page. Each successful list response appends to
     * this list rather than replacing it.
     */
    private List<SportDetailBean.DataDTO> detailData = new LinkedList<>();

    //分享数据
    private String shareTag = "";
    /**
     * Share payload sent as extras to ShareReportDetailActivity. Summary responses overwrite it
     * and each bar tap overwrites it again, so a share carries whichever of the two happened last.
     * maxRpm, maxPower and circle are only forwarded for "wrist".
     */
    private String shareValue = "";
    private String jumpTime = "";
    private String jumpCount = "";
    private String jumpCalorie = "";
    private String maxRpm = "";
    private String maxPower = "";
    private String circle = "";

    /**
     * Bounds of the current session range, in the dotted form taken from a timeDateInterval.
     * Refresh, load-more and the "all" share request reuse them.
     */
    private String currentStartTime;
    private String currentEndTime;


    /**
     * Set while a share request is in flight. Further taps on the share icon are ignored until the
     * response or error handler clears it.
     */
    boolean isLoading = false;

    @Override
    protected void initView() {
        // The mode is read from the intent first because both branches below depend on it.
        super.initView();
        key = getIntent().getStringExtra("key");
        type = getIntent().getBooleanExtra("type", false);

        // Today mode hides the chart container and the category block, then loads today's totals
        // and today's sessions. The chart is never configured on this path, which is why chooseTag
        // checks rvView's visibility before using the chart.
        if (type) {
            llMotionInfo.setVisibility(View.GONE);
            rvView.setVisibility(View.GONE);
            llAllInfo.setVisibility(View.VISIBLE);
            tvMotionTime.setText("今日时长");
            tvMotionConsume.setText("消耗");
            tvPageTag.setText("今日运动");
            tvMotionConsumeUnity.setText("(千卡)");
            getDayReport();
            getListByTime();
        } else {
            // Category mode has to run initBarChart before chooseReport, because chooseReport ends
            // with getReportN, which puts data into the chart.
            llMotionInfo.setVisibility(View.VISIBLE);
            rvView.setVisibility(View.VISIBLE);
            initBarChart();
            chooseReport(key);
        }
        reportDetailAdapter = new ReportDetailAdapter(this);
        // Tapping a session row opens MotionShareActivity for that session. The extras come from
        // detailData at the tapped position.
        reportDetailAdapter.setListener(new ReportDetailAdapter.CallbackListener() {
            @Override
            public void queryDetail(int position) {
                String finishTime = detailData.get(position).getEndTime();
                String count = "" + detailData.get(position).getCalories();
                String calorie = "" + count;
                String spaceTime = "" + detailData.get(position).getPace();
                String currentTime = Utils.chargeMin(detailData.get(position).getDuration());
                Intent intent = new Intent(ItemMotionReportActivity.this, MotionShareActivity.class);
                intent.putExtra("calories", calorie);
                intent.putExtra("space", spaceTime);
                intent.putExtra("finishTime", finishTime);
                int motionKey = detailData.get(position).getCategoryId();
                int pageType = 0;
                String motionModel = "";
                String number = "";
                // The category id picks the nested record that supplies the count and becomes
                // pageType. Ids other than 1, 2, 4 and 9 leave pageType at 0 and number and
                // motionModel empty.
                switch (motionKey) {
                    case 1:
                        pageType = 1;
                        number = "" + detailData.get(position).getSportJumpRope().getTimes();
                        // An empty type name falls back to the category name for the model label.
                        if ("".equals(detailData.get(position).getSportJumpRope().getTypeName())) {
                            motionModel = detailData.get(position).getCategoryName();
                        } else {
                            motionModel = detailData.get(position).getSportJumpRope().getTypeName();
                        }
                        break;
                    case 2:
                        pageType = 2;
                        number = "" + detailData.get(position).getSportDynamometer().getTimes();
                        motionModel = detailData.get(position).getCategoryName();
                        break;
                    case 4:
                        pageType = 4;
                        number = "" + detailData.get(position).getSportPowerRoller().getTimes();
                        motionModel = detailData.get(position).getCategoryName();
                        break;
                    case 9:
                        pageType = 9;
                        number = "" + detailData.get(position).getSportWristBall().getTimes();
                        motionModel = detailData.get(position).getCategoryName();
                        // Only category 9 adds the extra power and max rpm values.
                        intent.putExtra("wristPower", "" + detailData.get(position).getSportWristBall().getPower());
                        intent.putExtra("wristCircle", "" + detailData.get(position).getSportWristBall().getMaxRpm());
                        break;

                }
                // These extras are added after the switch so that every category, matched or not,
                // gets them.
                intent.putExtra("number", number);
                intent.putExtra("times", currentTime);
                intent.putExtra("pageType", pageType);
                intent.putExtra("motionModel", motionModel);
                startActivity(intent);
            }

        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(reportDetailAdapter);
    }

    /**
     * Sets the labels and visible blocks for the given key and starts its summary request. It
     * always ends by loading the chart for currentReportTag. "all" and "jump" share one response
     * type and handler; "grip" and "wrist" have their own methods; every other key goes to
     * getWheelReport.
     */
    private void chooseReport(String choose) {
        switch (choose) {
            case "all":
            case "jump":
                // Raw observable picked by the inner switch. Both cases share the AllReportData
                // subscriber below.
                Observable call = null;
                switch (choose) {
                    case "all":
                        call = apiService.getAllSportData();
                        tvPageTag.setText("总运动");
                        tvLeftTag.setText("消耗");
                        tvLeftTagUnit.setText("(千卡)");
                        tvRightTag.setText("完成");
                        tvRightTagUnit.setText("(次)");
                        llAllInfo.setVisibility(View.VISIBLE);
                        llMotionInfo.setVisibility(View.VISIBLE);
                        llWristInfo.setVisibility(View.GONE);
                        break;
                    case "jump":
                        call = apiService.getJumpAllReport();
                        tvPageTag.setText("跳绳");
                        tvLeftTag.setText("累计数据");
                        tvLeftTagUnit.setText("(个)");
                        tvRightTag.setText("单日最高记录");
                        tvRightTagUnit.setText("(个)");
                        llAllInfo.setVisibility(View.GONE);
                        llMotionInfo.setVisibility(View.VISIBLE);
                        llWristInfo.setVisibility(View.GONE);
                        break;
                }
                // First fills the share fields that both keys use, then the per-key branch writes
                // the views and replaces the share fields it handles differently.
                call.compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<AllReportData>() {
                    @Override
                    public void onNext(AllReportData data) {
                        showAlterDialog();
                        if (data.getErrorNumber() == 0) {
                            if (data.getData() != null) {
                                shareValue = "" + data.getData().getTotalTimes();
                                jumpCalorie = "" + data.getData().getCalories();
                                jumpCount = "" + data.getData().getFinishTimes();
                                jumpTime = Utils.chargeTimeToMin(data.getData().getDurations());
                                switch (choose) {
                                    case "all":
                                        // For "all" the block shows duration, finished count, day
                                        // count and calories. Its share value is the formatted
                                        // duration, replacing the total-times value set above.
                                        tvAllTime.setText(Utils.chargeTimeToMin(data.getData().getDurations()));
                                        tvAllCount.setText("" + data.getData().getFinishTimes());
                                        tvAllDay.setText("" + data.getData().getTotalDay());
                                        tvCalorie.setText("" + data.getData().getCalories());
                                        jumpCalorie = "" + data.getData().getCalories();
                                        jumpCount = "" + data.getData().getFinishTimes();
                                        shareValue = Utils.chargeTimeToMin(data.getData().getDurations());
                                        break;
                                    case "jump":
                                        // "jump" puts the total count in tvCalorie and the
                                        // single-day maximum in tvAllCount, matching the labels
                                        // set for it above.
                                        tvCalorie.setText("" + data.getData().getTotalTimes());
                                        tvAllCount.setText("" + data.getData().getMaxTimes());
                                        shareValue = "" + data.getData().getTotalTimes();
                                        jumpCalorie = "" + data.getData().getCalories();
                                        jumpCount = "" + data.getData().getMaxTimes();
                                        break;
                                }
                                // With no interval there is nothing to list, so the range text and
                                // the list are hidden and no session request is made.
                                if (TextUtils.isEmpty(data.getData().getTimeDateInterval())) {
                                    tvChooseTime.setVisibility(View.GONE);
                                    rvList.setVisibility(View.GONE);
                                } else {
                                    // The interval is "start-end" with dots inside each date, so
                                    // splitting on "-" gives the two bounds. For example, "A-B"
                                    // gives start A and end B, while a value with no dash, "A", is
                                    // used for both bounds.
                                    if (data.getData().getTimeDateInterval().contains("-")) {
                                        currentStartTime = data.getData().getTimeDateInterval().split("-")[0];
                                        currentEndTime = data.getData().getTimeDateInterval().split("-")[1];
                                    } else {
                                        currentStartTime = data.getData().getTimeDateInterval();
                                        currentEndTime = data.getData().getTimeDateInterval();
                                    }
                                    // Loads the first page of sessions for the range and shows the
                                    // range as text.
                                    getListByTime(currentStartTime, currentEndTime);
                                    tvChooseTime.setText(currentStartTime + "-" + currentEndTime);
                                }
                            }
                        } else {
                            Toaster.show(data.getErrorMessage());
                        }
                        disMissDialog("");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
                break;
            case "grip":
                getGripReport();
                break;
            case "wrist":
                getWristReport();
                break;
            default:
                getWheelReport();


                break;
        }
        // Runs for every key right after the summary request is started, without waiting for it.
        // It uses currentReportTag, so a category change keeps the period that was selected.
        getReportN(currentReportTag);
    }

    /**
     * Sets the grip labels and loads its summary. Total count goes to the left figure, and total
     * duration through Utils.chargeM to the right. Then it loads the sessions for the returned
     * interval.
     */
    private void getGripReport() {
        tvPageTag.setText("握力器");
        tvLeftTag.setText("累计数据");
        tvLeftTagUnit.setText("(个)");
        tvRightTag.setText("累计时间");
        tvRightTagUnit.setText("(min)");
        llAllInfo.setVisibility(View.GONE);
        llMotionInfo.setVisibility(View.VISIBLE);
        llWristInfo.setVisibility(View.GONE);
        apiService.getGripAllReport().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<GripAllReport>() {
            @Override
            public void onNext(GripAllReport data) {
                if (data.getErrorNumber() == 0) {
                    // Share fields are filled from the same response so the share screen matches
                    // the summary.
                    shareValue = "" + data.getData().getTotalTimes();
                    jumpCalorie = "" + data.getData().getCalories();
                    jumpCount = "" + data.getData().getFinishTimes();
                    jumpTime = Utils.chargeTimeToMin(data.getData().getDurations());
                    tvCalorie.setText("" + data.getData().getTotalTimes());
                    tvAllCount.setText("" + Utils.chargeM("" + data.getData().getDurations()));
                    // Same interval handling as chooseReport: no interval hides the list,
                    // otherwise it is split on "-" into the two bounds.
                    if (TextUtils.isEmpty(data.getData().getTimeDateInterval())) {
                        tvChooseTime.setVisibility(View.GONE);
                        rvList.setVisibility(View.GONE);
                    } else {
                        if (data.getData().getTimeDateInterval().contains("-")) {
                            currentStartTime = data.getData().getTimeDateInterval().split("-")[0];
                            currentEndTime = data.getData().getTimeDateInterval().split("-")[1];
                        } else {
                            currentStartTime = data.getData().getTimeDateInterval();
                            currentEndTime = data.getData().getTimeDateInterval();
                        }
                        getListByTime(currentStartTime, currentEndTime);
                        tvChooseTime.setText(currentStartTime + "-" + currentEndTime);
                    }
                } else {
                    Toaster.show(data.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Shows the wrist block with max rpm, a scaled circle figure, max power, formatted duration,
     * finish count and total power. It fills every share field, including the three that only the
     * wrist share uses.
     */
    private void getWristReport() {
        tvPageTag.setText("腕力球");
        llAllInfo.setVisibility(View.GONE);
        llMotionInfo.setVisibility(View.GONE);
        llWristInfo.setVisibility(View.VISIBLE);
        apiService.getWristReport().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<WristAllReport>() {
            @Override
            public void onNext(WristAllReport data) {
                if (data.getErrorNumber() == 0) {
                    if (data.getData() != null) {
                        tvWristMaxRpm.setText("" + data.getData().getMaxRpm());
                        String currentCircle = "" + data.getData().getTotalTimes();
                        // Total times divided by 10000 and rounded half-up to three decimals. For
                        // example, 123456 becomes 12.3456 and then 12.346.
                        double value = Double.parseDouble(currentCircle) / 10000;
                        BigDecimal bd = new BigDecimal(value);
                        bd = bd.setScale(3, RoundingMode.HALF_UP);
                        currentCircle = "" + bd.doubleValue();
                        tvWristCircle.setText("" + currentCircle);

                        tvWristMaxPower.setText("" + data.getData().getMaxPower());

                        // Splits a duration in seconds into minutes and leftover seconds. For
                        // example, 125 becomes 2 and 5, giving "2分5秒"; 120 gives only "2分".
                        int currentMin = data.getData().getDurations() / 60;
                        int currentSecond = 0;
                        if (data.getData().getDurations() % 60 != 0) {
                            currentSecond = data.getData().getDurations() % 60;
                        }
                        StringBuilder stringBuilder = new StringBuilder();

                        if (currentMin > 0) {
                            stringBuilder.append(currentMin + "分");
                        }
                        if (currentSecond > 0) {
                            stringBuilder.append(currentSecond + "秒");
                        }

                        String resultValue = stringBuilder.toString();
                        // Digits are set to 50 px and bold; the unit characters keep the view's
                        // own size.
                        SpannableString spannableString = new SpannableString(resultValue);
                        if (resultValue.contains("分")) {
                            spannableString.setSpan(new AbsoluteSizeSpan(50), 0, (currentMin + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (currentMin + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            if (resultValue.contains("秒")) {
                                // The seconds digits start one past the minute digits plus "分" and
                                // end before the final "秒". For "2分15秒" the minute span is 0–1 and
                                // the seconds span is 2–4.
                                spannableString.setSpan(new AbsoluteSizeSpan(50), (currentMin + "").length() + 1, resultValue.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                spannableString.setSpan(new StyleSpan(Typeface.BOLD), (currentMin + "").length() + 1, resultValue.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                            // With minutes present the whole string is black; in the seconds-only
                            // case only the digits are.
                            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, resultValue.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        } else if (resultValue.contains("秒")) {
                            spannableString.setSpan(new AbsoluteSizeSpan(50), 0, (currentSecond + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (currentSecond + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, (currentSecond + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        } else {
                            spannableString = new SpannableString("0");
                            spannableString.setSpan(new AbsoluteSizeSpan(50), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        tvWristTime.setText(spannableString);

                        tvWristNum.setText("" + data.getData().getFinishTimes());
                        tvWristAllPower.setText("" + data.getData().getTotalPower());

                        // Share fields for the wrist share. jumpTime holds the raw seconds here,
                        // while the other categories store a formatted time.
                        shareValue = "" + data.getData().getTotalTimes();
                        jumpCalorie = "" + data.getData().getCalories();
                        jumpCount = "" + data.getData().getFinishTimes();
                        jumpTime = "" + data.getData().getDurations();
                        maxPower = "" + data.getData().getMaxPower();
                        maxRpm = "" + data.getData().getMaxRpm();
                        // circle carries the same scaled figure that is shown on screen.
                        circle = currentCircle;

                        // Same interval handling as the other summaries: none hides the list,
                        // otherwise it is split into bounds and loaded.
                        if (TextUtils.isEmpty(data.getData().getTimeDateInterval())) {
                            tvChooseTime.setVisibility(View.GONE);
                            rvList.setVisibility(View.GONE);
                        } else {
                            if (data.getData().getTimeDateInterval().contains("-")) {
                                currentStartTime = data.getData().getTimeDateInterval().split("-")[0];
                                currentEndTime = data.getData().getTimeDateInterval().split("-")[1];
                            } else {
                                currentStartTime = data.getData().getTimeDateInterval();
                                currentEndTime = data.getData().getTimeDateInterval();
                            }

                            getListByTime(currentStartTime, currentEndTime);
                            tvChooseTime.setText(currentStartTime + "-" + currentEndTime);
                        }
                    }
                } else {
                    Toaster.show(data.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Handles every key not matched in chooseReport. It uses the GripAllReport response shape and
     * formats duration with Utils.chargeMinShare for both the view and the share time.
     */
    private void getWheelReport() {
        tvPageTag.setText("健腹轮");
        tvLeftTag.setText("个数");
        tvLeftTagUnit.setText("");
        tvRightTag.setText("累计时间");
        tvRightTagUnit.setText("");
        llAllInfo.setVisibility(View.GONE);
        llMotionInfo.setVisibility(View.VISIBLE);
        llWristInfo.setVisibility(View.GONE);
        apiService.getWheelAllReport().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<GripAllReport>() {
            @Override
            public void onNext(GripAllReport data) {
                if (data.getErrorNumber() == 0) {
                    shareValue = "" + data.getData().getTotalTimes();
                    jumpCalorie = "" + data.getData().getCalories();
                    jumpCount = "" + data.getData().getFinishTimes();
                    jumpTime = Utils.chargeMinShare(data.getData().getDurations());
                    tvCalorie.setText("" + data.getData().getTotalTimes());
                    tvAllCount.setText("" + Utils.chargeMinShare(data.getData().getDurations().intValue()));
                    if (TextUtils.isEmpty(data.getData().getTimeDateInterval())) {
                        tvChooseTime.setVisibility(View.GONE);
                        rvList.setVisibility(View.GONE);
                    } else {
                        if (data.getData().getTimeDateInterval().contains("-")) {
                            currentStartTime = data.getData().getTimeDateInterval().split("-")[0];
                            currentEndTime = data.getData().getTimeDateInterval().split("-")[1];
                        } else {
                            currentStartTime = data.getData().getTimeDateInterval();
                            currentEndTime = data.getData().getTimeDateInterval();
                        }
                        getListByTime(currentStartTime, currentEndTime);
                        tvChooseTime.setText(currentStartTime + "-" + currentEndTime);
                    }
                } else {
                    Toaster.show(data.getErrorMessage());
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
        // Both list listeners build on the shared paging state: listPageIndex and detailData.
        super.initListener();
        // Refresh clears the accumulated rows and returns to page 1, because responses append to
        // detailData.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                detailData.clear();
                listPageIndex = 1;

                // Key "day" reloads today's sessions; any other key reuses the last selected
                // range. finishRefresh runs at once rather than when the response arrives.
                if (key.equals("day")) {
                    getListByTime();
                } else {
                    getListByTime(currentStartTime, currentEndTime);
                }
                refreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page with the same range. The result is appended to
                // detailData.
                listPageIndex++;
                if (key.equals("day")) {
                    getListByTime();
                } else {
                    getListByTime(currentStartTime, currentEndTime);
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.img_back, R.id.rb_year, R.id.rb_month, R.id.rb_week, R.id.rb_day, R.id.ll_choose_type, R.id.img_share})
    public void click(View v) {
        // A click rejected by NoDoubleClickUtil is dropped before any branch runs.
        if (!NoDoubleClickUtil.checkDoubleClick(v.getId())) return;

        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            // For "all" and "day" a share link is requested from the server, and isLoading stays
            // set until the answer comes. Other keys open the share screen at once with the cached
            // fields, so isLoading is released right away.
            case R.id.img_share:
                if (isLoading) {
                    return;
                }
                isLoading = true;
                if (key.equals("all")) {
                    getShareReportImg();
                } else if (key.equals("day")) {
                    getShareImg();
                } else {
                    isLoading = false;
                    Intent intent = new Intent(this, ShareReportDetailActivity.class);
                    intent.putExtra("pageType", key);
                    intent.putExtra("shareTag", shareTag);
                    // The log time is whatever range text is currently shown in tvChooseTime.
                    intent.putExtra("logTime", tvChooseTime.getText().toString());
                    intent.putExtra("shareValue", shareValue);
                    intent.putExtra("jumpTime", jumpTime);
                    intent.putExtra("jumpCount", jumpCount);
                    intent.putExtra("jumpCalorie", jumpCalorie);
                    if (key.equals("wrist")) {
                        intent.putExtra("maxRpm", maxRpm);
                        intent.putExtra("maxPower", maxPower);
                        intent.putExtra("circle", circle);
                    }
                    startActivity(intent);
                    // shareTag is cleared after use, so a later share without a new bar tap sends
                    // an empty tag.
                    shareTag = "";
                }

                break;
            // Each period button resets that period's page to 1, hides the selection row, clears
            // that period's bar entries and reloads from the first page.
            case R.id.rb_day:
                pageIndexDay = 1;
                llChooseTime.setVisibility(View.GONE);
                currentReportTag = 1;
                dayValues.clear();
                getReportN(1);
                break;
            case R.id.rb_week:
                pageIndexWeek = 1;
                llChooseTime.setVisibility(View.GONE);
                currentReportTag = 2;
                weekValues.clear();
                getReportN(2);
                break;
            case R.id.rb_month:
                pageIndexMonth = 1;
                llChooseTime.setVisibility(View.GONE);
                currentReportTag = 3;
                monthValues.clear();
                getReportN(3);
                break;
            case R.id.rb_year:
                pageIndexYear = 1;
                llChooseTime.setVisibility(View.GONE);
                currentReportTag = 4;
                yearValues.clear();
                getReportN(4);
                break;
            // Opens the category picker with the current title. The callback switches the key and
            // reloads.
            case R.id.ll_choose_type:
                MotionTypeDialog motionTypeDialog = new MotionTypeDialog(this, tvPageTag.getText().toString(), new MotionTypeDialog.ChooseTagClick() {
                    @Override
                    public void chooseTag(String tag, int position) {
                        // Today mode repeats the type branch of initView. It also hides the wrist
                        // block, since the previous category may have been "wrist", and resets the
                        // list before loading today's sessions.
                        if (tag.equals("今日运动")) {
                            key = "day";
                            llWristInfo.setVisibility(View.GONE);
                            llMotionInfo.setVisibility(View.GONE);
                            rvView.setVisibility(View.GONE);
                            llAllInfo.setVisibility(View.VISIBLE);
                            tvMotionTime.setText("今日时长");
                            tvMotionConsume.setText("消耗");
                            tvPageTag.setText("今日运动");
                            tvMotionConsumeUnity.setText("(千卡)");
                            getDayReport();
                            detailData.clear();
                            listPageIndex = 1;
                            getListByTime();
                        } else {
                            // A GONE chart container means the screen started in today mode and
                            // the chart was never configured, so initBarChart runs before the
                            // chart is used.
                            if (rvView.getVisibility() == View.GONE) {
                                initBarChart();
                            }
                            llMotionInfo.setVisibility(View.VISIBLE);
                            rvView.setVisibility(View.VISIBLE);
                            tvMotionTime.setText("总时长");
                            tvMotionConsume.setText("累计");
                            // Each known tag maps to a key; any other tag maps to "wheel".
                            if (tag.equals("总运动")) {
                                tvMotionConsumeUnity.setText("天");
                                key = "all";
                            } else if (tag.equals("跳绳")) {
                                key = "jump";
                            } else if (tag.equals("握力器")) {
                                key = "grip";
                            } else if (tag.equals("腕力球")) {
                                key = "wrist";
                            } else {
                                key = "wheel";
                            }
                            tvPageTag.setText(tag);

                            // Resets all labels, entries, page indexes and list state. Without
                            // this, the new category's first page would be shifted onto the old
                            // bars, and sessions from both categories would mix.
                            dayXData.clear();
                            weekXData.clear();
                            monthXData.clear();
                            yearXData.clear();

                            dayValues.clear();
                            weekValues.clear();
                            monthValues.clear();
                            yearValues.clear();

                            pageIndexDay = 1;
                            pageIndexWeek = 1;
                            pageIndexMonth = 1;
                            pageIndexYear = 1;

                            detailData.clear();
                            listPageIndex = 1;
                            chooseReport(key);
                        }
                    }
                });
                motionTypeDialog.show();
                break;
        }
    }

    /**
     * 分享总运动报告
     */
    private void getShareReportImg() {
        // Asks for a share link covering the current session range. On success the returned data
        // goes to ShareReportNewActivity as shareUrl.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("beginDate", currentStartTime);
        map.put("endDate", currentEndTime);
        apiService.getReportShareAll(map).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase data) {
                // An error number or missing data both end in showing the server message.
                // isLoading is released on every outcome, including onError.
                if (data.getErrorNumber() == 0 && data.getData() != null) {
                    Intent intent = new Intent(ItemMotionReportActivity.this, ShareReportNewActivity.class);
                    intent.putExtra("shareUrl", data.getData());
                    startActivity(intent);
                } else {
                    Toaster.show(data.getErrorMessage());
                }
                isLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
            }
        });
    }

    /**
     * 分享每日运动报告
     */
    private void getShareImg() {
        // Same flow as the overall share, but for the current date from Utils.getCurrentData.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("date", Utils.getCurrentData());
        apiService.getReportShareDay(map).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase data) {
                if (data.getErrorNumber() == 0 && data.getData() != null) {
                    Intent intent = new Intent(ItemMotionReportActivity.this, ShareReportNewActivity.class);
                    intent.putExtra("shareUrl", data.getData());
                    startActivity(intent);
                } else {
                    Toaster.show(data.getErrorMessage());
                }
                isLoading = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
            }
        });
    }

    /**
     * 获取今日运动信息
     */
    private void getDayReport() {
        // Today's totals: the formatted duration goes to tvAllTime, and calories go into tvAllDay.
        apiService.getDaySportData().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<DayReportData>() {
            @Override
            public void onNext(DayReportData data) {
                if (data.getErrorNumber() == 0 && data.getData() != null) {
                    tvAllTime.setText(Utils.chargeTimeToMin(data.getData().getDurations()));
                    tvAllDay.setText("" + data.getData().getCalories());
                } else {
                    Toaster.show(data.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * @param type 1 day 2 week 3 month 4 year
     */
    private void getReportN(int type) {
        // Chart query: the page index of the requested period, the period type and pageSize bars
        // per page.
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
        // Records the period so that bar taps and drag paging read the matching lists.
        currentReportTag = type;
        showAlterDialog();
        map.put("type", type);
        map.put("pageSize", pageSize);
        Observable ob = null;
        // The key picks the endpoint. Each query map goes through Utils.chargeQueryMap before it
        // is sent.
        switch (key) {
            case "all":
                ob = apiService.getAllSportByType(Utils.chargeQueryMap(map));
                break;
            case "grip":
                ob = apiService.getGripByType(Utils.chargeQueryMap(map));
                break;
            case "wrist":
                ob = apiService.getWristByType(Utils.chargeQueryMap(map));
                break;
            case "wheel":
                ob = apiService.getWheelTypeReport(Utils.chargeQueryMap(map));
                break;
            case "jump":
                ob = apiService.getJumpByTimeType(Utils.chargeQueryMap(map));
                break;
        }
        ob.compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<ItemReportBean>() {
            @Override
            public void onNext(ItemReportBean data) {
                if (data.getErrorNumber() != 0) {
                    Toaster.show(data.getErrorMessage());
                } else {
                    // Before the new page is inserted, existing entries move right by the number
                    // of bars received. For example, 7 bars at x 0..6 plus a new page of 7 end up
                    // at x 7..13.
                    switch (type) {
                        case 1:
                            for (int i = 0; i < dayValues.size(); i++) {
                                dayValues.get(i).setX(data.getData().size() + i);
                            }
                            break;
                        case 2:
                            for (int i = 0; i < weekValues.size(); i++) {
                                weekValues.get(i).setX(data.getData().size() + i);
                            }
                            break;
                        case 3:
                            for (int i = 0; i < monthValues.size(); i++) {
                                monthValues.get(i).setX(data.getData().size() + i);
                            }
                            break;

                        case 4:
                            for (int i = 0; i < yearValues.size(); i++) {
                                yearValues.get(i).setX(data.getData().size() + i);
                            }
                            break;

                    }
                    // New bars are inserted at indexes 0..n-1 of both the label and entry lists,
                    // which keeps x equal to the list index. The raw DataDTO is stored on each
                    // entry so onValueSelected can read its fields.
                    for (int i = 0; i < data.getData().size(); i++) {
                        // The server value is read as an integer string and becomes the bar
                        // height.
                        Float xValue = (float) Integer.valueOf(data.getData().get(i).getValue());
                        switch (type) {
                            case 1:
                                dayXData.add(i, data.getData().get(i).getTimeDate());
                                dayValues.add(i, new BarEntry(i, xValue, data.getData().get(i)));
                                break;
                            case 2:
                                String xString = data.getData().get(i).getTimeDate();
                                // Week labels are split at the first dash onto two lines, with the
                                // dash opening the second line. For example, "A-B" becomes "A" and
                                // "-B".
                                String newXString = xString.substring(0, xString.indexOf("-")) + "\n" +
                                        xString.substring(xString.indexOf("-"), xString.length()) + "";
                                weekXData.add(i, newXString);
                                weekValues.add(i, new BarEntry(i, xValue, data.getData().get(i)));
                                break;
                            case 3:
                                monthXData.add(i, data.getData().get(i).getTimeDate());
                                monthValues.add(i, new BarEntry(i, xValue, data.getData().get(i)));
                                break;

                            case 4:
                                yearXData.add(i, data.getData().get(i).getTimeDate());
                                yearValues.add(i, new BarEntry(i, xValue, data.getData().get(i)));
                                break;

                        }
                    }

                    XAxis xAxis = dayBarChart.getXAxis();
                    YAxis leftAxis = dayBarChart.getAxisLeft();
                    XAxisValueFormatter weekAxisValueFormatter = null;
                    BarDataSet barDataSet = null;
                    switch (type) {
                        case 1:
                            // Each period supplies its own labels and entries. The label count
                            // equals the number of bars, so one label is drawn per bar.
                            weekAxisValueFormatter = new XAxisValueFormatter(dayXData);
                            xAxis.setLabelCount(dayXData.size());
                            barDataSet = new BarDataSet(dayValues, "");
                            break;
                        case 2:
                            weekAxisValueFormatter = new XAxisValueFormatter(weekXData);
                            xAxis.setLabelCount(weekXData.size());
                            // Two-line week labels need the extra bottom offset and
                            // CustomXAxisRenderer. Both are set on the chart here.
                            dayBarChart.setExtraBottomOffset(18f);
                            dayBarChart.setXAxisRenderer(new CustomXAxisRenderer(dayBarChart.getViewPortHandler(),
                                    dayBarChart.getXAxis(), dayBarChart.getTransformer(YAxis.AxisDependency.LEFT)));
                            barDataSet = new BarDataSet(weekValues, "");
                            break;
                        case 3:
                            weekAxisValueFormatter = new XAxisValueFormatter(monthXData);
                            xAxis.setLabelCount(monthXData.size());
                            barDataSet = new BarDataSet(monthValues, "");
                            break;

                        case 4:
                            weekAxisValueFormatter = new XAxisValueFormatter(yearXData);
                            xAxis.setLabelCount(yearXData.size());
                            barDataSet = new BarDataSet(yearValues, "");
                            break;

                    }
                    // Granularity 1 keeps labels on whole x values, which are the list indexes the
                    // formatter looks up.
                    xAxis.setTextSize(9f);
                    xAxis.setGranularity(1f); // only intervals of 1 day
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setDrawGridLines(false);
                    xAxis.setValueFormatter(weekAxisValueFormatter);
                    xAxis.setXOffset(1);
                    leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    leftAxis.setSpaceTop(15f);
                    // The y axis starts at zero with 15 percent headroom, leaving space for value
                    // labels drawn above the bars.
                    leftAxis.setAxisMinimum(0f);
                    List<IBarDataSet> sets = new ArrayList<>();
                    sets.add(barDataSet);
                    BarData barData = new BarData(sets);
                    barData.setValueTextSize(10f);
                    barData.setBarWidth(0.6f);
                    // Value labels are cut to an int. For "all" they go through Utils.chargeM,
                    // matching the minute text shown in onValueSelected.
                    barData.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            int currentValue = (int) value;
                            if(key.equals("all")){
                                return Utils.chargeM("" + currentValue);
                            }else {
                                return "" + currentValue;
                            }
                        }
                    });
                    // The chart receives a new data object for the whole merged list, then is
                    // redrawn.
                    dayBarChart.setData(barData);
                    dayBarChart.invalidate();
                    // Between 5 and 7 bars are visible, so one page fills the view and earlier
                    // pages are reached by dragging. The highlight is cleared because the entries
                    // have shifted.
                    dayBarChart.setVisibleXRangeMaximum(7);
                    dayBarChart.setVisibleXRangeMinimum(5);
                    dayBarChart.highlightValue(null);
                    dayBarChart.moveViewToX( 2f);
                }
                // The loading dialog is dismissed on both the success and error paths.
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
     * Loads one page of sessions whose end time falls between two dotted dates, covering both
     * whole days. Empty bounds skip the request, which happens before any interval has arrived.
     */
    private void getListByTime(String startTime, String enTime) {
        if(TextUtils.isEmpty(startTime)||TextUtils.isEmpty(enTime)){
            return;
        }
        showAlterDialog();
        Map<String, Object> map = new LinkedHashMap<>();
        // Dots become dashes and time-of-day bounds are added. For example, "Y.M.D" becomes "Y-M-D
        // 00:00:00" for the start and "Y-M-D 23:59:59" for the end.
        map.put("endTimeMin", startTime.replace(".", "-") + " 00:00:00");
        map.put("endTimeMax", enTime.replace(".", "-") + " 23:59:59");
        map.put("pageIndex", listPageIndex);
        map.put("pageSize", listPageSize);
        Observable ob = null;
        switch (key) {
            case "all":
                ob = apiService.getAllReportByTime(Utils.chargeQueryMap(map));
                break;
            case "grip":
                ob = apiService.getGripByTime(Utils.chargeQueryMap(map));
                break;
            case "wrist":
                ob = apiService.getWristByTime(Utils.chargeQueryMap(map));
                break;
            case "wheel":
                ob = apiService.getWheelByTime(Utils.chargeQueryMap(map));
                break;
            case "jump":
                ob = apiService.getJumpByTime(Utils.chargeQueryMap(map));
                break;
        }
        ob.compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<SportDetailBean>() {
            @Override
            public void onNext(SportDetailBean data) {
                if (data.getErrorNumber() == 0) {
                    // Appends the page. The no-data view appears only when nothing has been
                    // gathered across all pages so far.
                    detailData.addAll(data.getData());
                    if (detailData.size() <= 0) {
                        tvChooseTime.setVisibility(View.GONE);
                        rvList.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        tvChooseTime.setVisibility(View.VISIBLE);
                        rvList.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    }
                    // The adapter receives the same list object each time and redraws fully.
                    reportDetailAdapter.setData(detailData);
                    reportDetailAdapter.notifyDataSetChanged();
                } else {
                    Toaster.show(data.getErrorMessage());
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
     * Today-mode version: it always queries the all-sports endpoint for the current date, and on
     * success it also shows that date in tvChooseTime.
     */
    private void getListByTime() {
        showAlterDialog();
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("pageIndex", listPageIndex);
        map.put("pageSize", listPageSize);
        map.put("endTimeMin", Utils.getCurrentData().replace(".", "-") + " 00:00:00");
        map.put("endTimeMax", Utils.getCurrentData().replace(".", "-") + " 23:59:59");
        Observable ob = apiService.getAllReportByTime(Utils.chargeQueryMap(map));
        ob.compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<SportDetailBean>() {
            @Override
            public void onNext(SportDetailBean data) {
                if (data.getErrorNumber() == 0) {
                    detailData.addAll(data.getData());
                    if (detailData.size() <= 0) {
                        tvChooseTime.setVisibility(View.GONE);
                        rvList.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        tvChooseTime.setVisibility(View.VISIBLE);
                        tvChooseTime.setText(Utils.getCurrentData().replace(".","-"));
                        rvList.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    }
                    reportDetailAdapter.setData(detailData);
                    reportDetailAdapter.notifyDataSetChanged();
                } else {
                    Toaster.show(data.getErrorMessage());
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


    @Override
    protected int createLayout() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_item_motion_report;
    }

    /**
     * Chart container. Its visibility also records whether initBarChart has run, as the GONE check
     * in chooseTag relies on.
     */
    @BindView(R.id.rl_view)
    RoundRelativeLayout rvView;

    /**
     * One-time chart styling plus the tap and drag listeners. It returns early if the chart or its
     * description is missing.
     */
    private void initBarChart() {
        if (dayBarChart == null || dayBarChart.getDescription() == null) {
            return;
        }
        dayBarChart.getDescription().setEnabled(false);
        dayBarChart.setDrawBorders(false);
        dayBarChart.setDrawValueAboveBar(true);
        //X轴
        dayBarChart.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
        // Pinch and axis scaling are off, but dragging stays on so earlier pages can be reached.
        // The initial x zoom is 1.1.
        dayBarChart.setScaleEnabled(false);
        dayBarChart.zoom(1.1f, 1f, 0, 0);
        //Y轴
        YAxis leftAxis = dayBarChart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(false);
        leftAxis.setGridColor(Color.parseColor("#F3F6FB"));
        leftAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));

        dayBarChart.setTouchEnabled(true);
        dayBarChart.setDrawGridBackground(false);
        dayBarChart.getAxisRight().setEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        dayBarChart.setPinchZoom(false);
        // enable dragging
        dayBarChart.setDragEnabled(true);
        dayBarChart.setHighlightPerDragEnabled(true);
        dayBarChart.animateY(1500);

        Legend l = dayBarChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = dayBarChart.getXAxis();
        xAxis.setDrawGridLines(false);

        // The left axis ends up disabled, so its label and grid settings above have no visible
        // effect while it stays off.
        leftAxis.setEnabled(false);


        // A bar tap reads the DataDTO stored on the entry and fills the share fields for the
        // current key. It shows the bar's value and label, then reloads the session list for that
        // bar's interval.
        dayBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                llChooseTime.setVisibility(View.VISIBLE);
                ItemReportBean.DataDTO currentData=(ItemReportBean.DataDTO)e.getData();
                shareValue = currentData.getValue() + "";
                jumpCalorie = currentData.getCalories() + "";
                jumpCount = currentData.getTimes() + "";
                maxRpm = currentData.getMaxRpm() + "";
                maxPower = currentData.getMaxPower() + "";
                circle = currentData.getTimes() + "";

                // Duration source and format differ by key: raw for "all", Utils.chargeM for
                // "jump" and "grip", raw seconds for "wrist", and Utils.chargeMinShare for the
                // rest, with "0" when the duration is not positive.
                if (key.equals("all")) {
                    jumpTime = currentData.getDurations() + "";
                } else if (key.equals("jump")) {
                    jumpTime = Utils.chargeM("" + currentData.getDurations());
                } else if (key.equals("grip")) {
                    jumpTime = Utils.chargeM("" + currentData.getDuration());
                } else if (key.equals("wrist")) {
                    jumpTime = currentData.getDuration() + "";
                    // Wrist circle is scaled the same way as in the summary: number divided by
                    // 10000, rounded half-up to three places.
                    String currentCircle = currentData.getNumber() + "";
                    double value = Double.parseDouble(currentCircle) / 10000;
                    BigDecimal bd = new BigDecimal(value);
                    bd = bd.setScale(3, RoundingMode.HALF_UP);
                    currentCircle = "" + bd.doubleValue();

                    circle = currentCircle;
                } else {
                    jumpTime = currentData.getDuration() > 0 ? Utils.chargeMinShare(currentData.getDuration().intValue()) : "0";
                }

                String day = "";
                // e.getX() serves as the list index. This is valid only because getReportN keeps x
                // equal to each entry's index.
                switch (currentReportTag) {
                    case 1:
                        shareTag = "今日累计";
                        day = dayXData.get((int) e.getX());
                        break;
                    case 2:
                        shareTag = "本周累计";
                        // The week label's newline is removed, so "A\n-B" reads "A-B" again.
                        day = weekXData.get((int) e.getX()).replace("\n", "");
                        break;
                    case 3:
                        day = monthXData.get((int) e.getX());
                        shareTag = day + "累计";
                        break;
                    case 4:
                        day = yearXData.get((int) e.getX()) + "年";
                        shareTag = "年度累计";
                        break;
                }
                String currentText = "";
                // "all" shows the bar height through Utils.chargeM with "分钟". The count categories
                // show an integer with "个".
                if (key.equals("all")) {
                    currentText = Utils.chargeM("" + e.getY());
                    shareValue = currentText;
                    currentText = currentText + "分钟";
                } else {
                    if (key.equals("jump") || key.equals("grip") || key.equals("wheel")) {
                        currentText = "" + (int) e.getY();
                        shareValue = currentText;
                        currentText = currentText + "个";
                    } else {
                        // For the wrist, values over 10000 show whole ten-thousands with "万圈", so
                        // 25000 becomes "2万圈". Values up to 10000 show the raw count with "圈".
                        currentText = (int) e.getY() > 10000 ? ((int) e.getY() / 10000) + "万圈" : "" + (int) e.getY() + "圈";
                        shareValue = currentText;
                    }
                }
                tvCurrentValue.setText(currentText);
                tvCurrentDay.setText(day);
                tvCurrentValue.setVisibility(View.VISIBLE);
                tvCurrentDay.setVisibility(View.VISIBLE);
                String currentTimeInterval=currentData.getTimeDateInterval();
                // The session list restarts at page 1 and empty for the new range.
                listPageIndex=1;
                detailData.clear();
                // Same "start-end" split as the summaries; a value without a dash is used for both
                // bounds.
                if(currentTimeInterval.contains("-")){
                    currentStartTime=currentTimeInterval.split("-")[0];
                    currentEndTime=currentTimeInterval.split("-")[1];
                    getListByTime(currentStartTime, currentEndTime);
                }else {
                    currentStartTime=currentTimeInterval;
                    currentEndTime=currentTimeInterval;
                    getListByTime(currentStartTime, currentEndTime);
                }

                // The day period shows a single date; the other periods show the range.
                if (currentReportTag == 1) {
                    tvChooseTime.setText(currentStartTime);
                } else {
                    tvChooseTime.setText(currentStartTime + "-" + currentEndTime);
                }
            }

            // Clearing the selection leaves the shown value, the share fields and the list as they
            // were.
            @Override
            public void onNothingSelected() {

            }
        });

        dayBarChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Paging trigger: only a drag or fling that ends with the left edge at the chart's
                // minimum x loads more.
                float lowestVisibleX = dayBarChart.getLowestVisibleX();
                if (lastPerformedGesture == ChartTouchListener.ChartGesture.DRAG || lastPerformedGesture == ChartTouchListener.ChartGesture.FLING) {
                    // Advances the current period's page and fetches it. getReportN then inserts
                    // the bars to the left and shifts the existing ones right.
                    if (lowestVisibleX == dayBarChart.getXChartMin()) {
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
                        getReportN(currentReportTag);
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

}
