/*
 * Drives a RecyclerView report screen in which each entry of allReportMap becomes one row: the key
 * "all" yields a header card of overall totals, and the keys "jump", "grip", "wrist" and "wheel"
 * yield exercise cards with a bar chart. Rows are found by position through the map's key
 * iteration order, so getItemViewType, getItemCount and onBindViewHolder all rely on that order
 * staying the same between calls. Card figures come from allReportMap and chart points from
 * allReportData under the same key. A per-exercise period tag (1 day, 2 week, 3 month, 4 year)
 * decides how setBarChart labels those points. Radio and link clicks update the tags and pass
 * requests to the CallbackListener, which is left to load new data.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.AllReportData;
import com.evbero.showme.android.model.DayReportData;
import com.evbero.showme.android.model.GripAllReport;
import com.evbero.showme.android.model.ItemReportBean;
import com.evbero.showme.android.model.WristAllReport;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.widget.barChart.CustomXAxisRenderer;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.evbero.showme.android.widget.barChart.XAxisValueFormatter;
import com.evbero.showme.android.widget.shape.RoundLinearLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AllReportAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate row layouts and as the Glide context for the exercise icons.
     */
    private Context mContext;
    /**
     * Row source, where key order gives row order. The "all" value must be a Map holding
     * AllReportData under "all" and DayReportData under "day". Each exercise value must be the
     * report type onBindViewHolder casts it to: AllReportData for jump, GripAllReport for grip and
     * wheel, and WristAllReport for wrist.
     */
    private Map<String, Object> allReportMap;
    private CallbackListener listener;
    /**
     * Chart points per exercise key. A key missing here gives null from get, and setBarChart then
     * fails on listDay.size().
     */
    private Map<String, List<ItemReportBean.DataDTO>> allReportData;
    //是跳绳列表点击的年月日周
    private int jumpChooseTag;
    /**
     * Period tags for the grip, wrist and wheel cards, using the same 1 to 4 scheme as
     * jumpChooseTag. The constructor seeds them and the row radio clicks overwrite them.
     */
    private int gripChooseTag;
    private int wristChooseTag;
    private int wheelChooseTag;

    /**
     * Replacing the map does not notify the adapter, so the caller has to trigger a refresh before
     * new rows appear.
     */
    public void setAllReportMap(Map<String, Object> allReportMap) {
        this.allReportMap = allReportMap;
    }

    /**
     * Must hold an entry for every exercise key in allReportMap before those rows are bound.
     */
    public void setAllReportData(Map<String, List<ItemReportBean.DataDTO>> allReportData) {
        this.allReportData = allReportData;
    }

    /**
     * The four tags are the starting period of each card, so the first bind of a card already
     * draws its chart in that period.
     */
    public AllReportAdapter(Context mContext, int jumpChooseTag, int gripChooseTag, int wristChooseTag, int wheelChooseTag) {
        this.mContext = mContext;
        this.jumpChooseTag = jumpChooseTag;
        this.gripChooseTag = gripChooseTag;
        this.wristChooseTag = wristChooseTag;
        this.wheelChooseTag = wheelChooseTag;
    }

    /**
     * Takes the key at this position in iteration order. "all" maps to the header layout (type 0)
     * and any other key to the exercise card layout (type 1). With keys ordered all, jump, grip,
     * position 0 is the header and positions 1 and 2 are cards.
     */
    @Override
    public int getItemViewType(int position) {
        //表头
        if (allReportMap.keySet().toArray()[position].equals("all")) {
            return 0;
        } else {
            //数据展示
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            holder = new AllReportAdapter.AllReportHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report_title, parent, false));
        } else {
            holder = new AllReportAdapter.ItemReportHolder(LayoutInflater.from(mContext).inflate(R.layout.item_report, parent, false));
        }
        return holder;
    }

    /**
     * The key is looked up the same way as in getItemViewType, so each holder cast below matches
     * the layout chosen in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String type = allReportMap.keySet().toArray()[position] + "";
//        判断是全部日周月的汇总内容
        if (type.equals("all")) {
            // The header value is a nested map. Its "all" entry fills the card on bind, and its
            // "day" entry is read only when the day tab is clicked.
            Map allTitle = (Map) allReportMap.get(type);
            AllReportData.DataDTO data = ((AllReportData) allTitle.get(type)).getData();
            AllReportHolder allReportHolder = (AllReportHolder) holder;
            // A null payload sets no text, so a reused holder keeps whatever its views showed
            // before.
            if (data != null) {
                allReportHolder.tvAllTime.setText(Utils.chargeTimeToMin(data.getDurations().intValue()) + "");
                allReportHolder.tvAllDay.setText(data.getTotalDay() + "");
                allReportHolder.tvAllCount.setText(data.getFinishTimes() + "");
                allReportHolder.tvCalorie.setText(data.getCalories() + "");
            }
            // Clicking the header card asks for detail on the active tab. When the day radio is
            // checked it sends "day" with isDay true; otherwise it sends the row key "all" with
            // isDay false.
            allReportHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (allReportHolder.rbDay.isChecked()) {
                            listener.queryDetail(position, "day", allReportHolder.rbDay.isChecked());
                        } else {
                            listener.queryDetail(position, type, allReportHolder.rbDay.isChecked());
                        }
                    }
                }
            });
            // The all tab reads the "all" payload again and shows the total-days block, which the
            // day tab hides.
            allReportHolder.rbAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The corner radii swap between tabs: top-right 16 here and top-left 16 for
                    // the day tab, so the rounded background follows the selected side.
                    allReportHolder.rllBg.getDelegate().setCornerRadius_TL(0);
                    allReportHolder.rllBg.getDelegate().setCornerRadius_TR(16);
                    AllReportData.DataDTO data = ((AllReportData) allTitle.get(type)).getData();
                    AllReportHolder allHolder = (AllReportHolder) holder;
                    if (data != null) {
                        allHolder.tvAllTime.setText(Utils.chargeTimeToMin(data.getDurations().intValue()) + "");
                        allHolder.tvAllDay.setText(data.getTotalDay() + "");
                        allHolder.tvAllCount.setText(data.getFinishTimes() + "");
                        allHolder.tvCalorie.setText(data.getCalories() + "");
                        allHolder.llDay.setVisibility(View.VISIBLE);
                        allHolder.tvAllDay.setVisibility(View.VISIBLE);
                    }
                }
            });
            allReportHolder.rbDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    allReportHolder.rllBg.getDelegate().setCornerRadius_TL(16);
                    allReportHolder.rllBg.getDelegate().setCornerRadius_TR(0);
                    // Day figures come from the "day" entry. This path sets no total-day text, so
                    // the block is hidden rather than left showing the all-time count.
                    DayReportData.DataDTO data = ((DayReportData) allTitle.get("day")).getData();
                    AllReportHolder allHolder = (AllReportHolder) holder;

                    if (data != null) {
                        allHolder.tvAllTime.setText(Utils.chargeTimeToMin(data.getDurations().intValue()) + "");
                        allHolder.tvAllCount.setText(data.getFinishTimes() + "");
                        allHolder.tvCalorie.setText(data.getCalories() + "");
                        allHolder.llDay.setVisibility(View.GONE);
                        allHolder.tvAllDay.setVisibility(View.GONE);
                    }
                }
            });
        } else if (type.equals("jump")) {
            // Jump card: total count on the left, the single-day maximum on the right, and a chart
            // in the period held by jumpChooseTag.
            ItemReportHolder itemHolder = (ItemReportHolder) holder;
            AllReportData.DataDTO data = ((AllReportData) allReportMap.get(type)).getData();
            // initBarChart runs before setBarChart on every bind, so a recycled chart gets its
            // base style back before data and axis settings are applied.
            initBarChart(itemHolder.dayBarChart);
            itemHolder.tvItemCount.setText(data.getTotalTimes() + "");
            itemHolder.tvDay.setText(data.getMaxTimes() + "");
            itemHolder.tvTips.setText("单日最高记录");
            itemHolder.tvMotionName.setText("跳绳");
            Glide.with(mContext).load(R.drawable.report_jump_people).apply(RequestOptions.circleCropTransform()).into(itemHolder.imgMotionIcon);
            // The chart list is looked up by the same key as the summary figures.
            List<ItemReportBean.DataDTO> list = allReportData.get(type);
            setBarChart(jumpChooseTag, itemHolder.dayBarChart, list);
        } else if (type.equals("grip")) {
            ItemReportHolder itemHolder = (ItemReportHolder) holder;
            GripAllReport.DataDTO data = ((GripAllReport) allReportMap.get(type)).getData();
            initBarChart(itemHolder.dayBarChart);
            itemHolder.tvItemCount.setText(data.getTotalTimes() + "");
            // Grip duration is passed to Utils.chargeM as a string and labelled with the min unit.
            itemHolder.tvDay.setText(Utils.chargeM(data.getDurations() + ""));
            itemHolder.tvTips.setText("累计时间");
            itemHolder.tvRightTagUnit.setText("min");
            itemHolder.tvMotionName.setText("握力器");
            Glide.with(mContext).load(R.mipmap.icon_grip_report).apply(RequestOptions.circleCropTransform()).into(itemHolder.imgMotionIcon);
            List<ItemReportBean.DataDTO> list = allReportData.get(type);
            setBarChart(gripChooseTag, itemHolder.dayBarChart, list);
        } else if (type.equals("wrist")) {
            // Wrist card: its own left caption and unit, and the maximum rpm on the right.
            ItemReportHolder itemHolder = (ItemReportHolder) holder;
            WristAllReport.DataDTO data = ((WristAllReport) allReportMap.get(type)).getData();
            initBarChart(itemHolder.dayBarChart);
            itemHolder.tvItemCount.setText(data.getTotalTimes() + "");
            itemHolder.tvDay.setText(data.getMaxRpm() + "");
            itemHolder.tvTips.setText("最大转速");
            itemHolder.tvRightTagUnit.setText("rpm");
            itemHolder.tvTipsLeft.setText("累计圈数");
            itemHolder.tvTipsLeftUnit.setText("圈");
            itemHolder.tvMotionName.setText("腕力球");
            Glide.with(mContext).load(R.mipmap.report_wrist_people).apply(RequestOptions.circleCropTransform()).into(itemHolder.imgMotionIcon);
            List<ItemReportBean.DataDTO> list = allReportData.get(type);
            setBarChart(wristChooseTag, itemHolder.dayBarChart, list);
        } else if (type.equals("wheel")) {
            ItemReportHolder itemHolder = (ItemReportHolder) holder;
            // Wheel rows are cast to GripAllReport and use the same duration layout as grip.
            GripAllReport.DataDTO data = ((GripAllReport) allReportMap.get(type)).getData();
            initBarChart(itemHolder.dayBarChart);
            itemHolder.tvItemCount.setText(data.getTotalTimes() + "");
            itemHolder.tvDay.setText(Utils.chargeM(data.getDurations() + ""));
            itemHolder.tvTips.setText("累计时间");
            itemHolder.tvRightTagUnit.setText("min");
            itemHolder.tvMotionName.setText("健腹轮");
            Glide.with(mContext).load(R.mipmap.icon_wheel_report).apply(RequestOptions.circleCropTransform()).into(itemHolder.imgMotionIcon);
            List<ItemReportBean.DataDTO> list = allReportData.get(type);
            setBarChart(wheelChooseTag, itemHolder.dayBarChart, list);
        }
        // Period radios and the more link are wired for every non-header row. Each listener
        // captures this bind's position and key, so it reports the position the row had when it
        // was bound.
        if (!type.equals("all")) {
            ItemReportHolder itemHolder = (ItemReportHolder) holder;
            // Each radio stores its period number (1 day, 2 week, 3 month, 4 year) in this key's
            // tag, then asks the listener to load that period. Any key other than jump, grip or
            // wrist falls through to wheelChooseTag. The tag is read the next time this row is
            // bound. Without a listener, neither the tag nor anything else changes.
            itemHolder.rbDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (type.equals("jump")){
                            jumpChooseTag = 1;
                        }else if (type.equals("grip")){
                            gripChooseTag = 1;
                        }else if (type.equals("wrist")){
                            wristChooseTag = 1;
                        }else {
                            wheelChooseTag = 1;
                        }
                        listener.queryReportByType(position, 1, type);
                    }
                }
            });
            itemHolder.rbWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (type.equals("jump")){
                            jumpChooseTag = 2;
                        }else if (type.equals("grip")){
                            gripChooseTag = 2;
                        }else if (type.equals("wrist")){
                            wristChooseTag = 2;
                        }else {
                            wheelChooseTag = 2;
                        }
                        listener.queryReportByType(position, 2, type);
                    }
                }
            });
            itemHolder.rbMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (type.equals("jump")){
                            jumpChooseTag = 3;
                        }else if (type.equals("grip")){
                            gripChooseTag = 3;
                        }else if (type.equals("wrist")){
                            wristChooseTag = 3;
                        }else {
                            wheelChooseTag = 3;
                        }
                        listener.queryReportByType(position, 3, type);
                    }
                }
            });
            itemHolder.rbYear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        if (type.equals("jump")){
                            jumpChooseTag = 4;
                        }else if (type.equals("grip")){
                            gripChooseTag = 4;
                        }else if (type.equals("wrist")){
                            wristChooseTag = 4;
                        }else {
                            wheelChooseTag = 4;
                        }
                        listener.queryReportByType(position, 4, type);
                    }
                }
            });
            // The more link always reports isDay as false, unlike the header card, which reports
            // whether its day tab is checked.
            itemHolder.tvQueryMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.queryDetail(position, type, false);
                    }
                }
            });
        }
    }

    /**
     * 初始化7日内柱状图
     */
    private void initBarChart(MyReport sevenDayBarChart) {
        // Applies the fixed style shared by every card chart: no description, border, legend,
        // right axis or x grid lines, and no touch or scaling. It sets no data, so setBarChart has
        // to follow. A null chart is skipped.
        if (sevenDayBarChart != null) {
            //隐藏描述
            if (sevenDayBarChart.getDescription() != null) {
                sevenDayBarChart.getDescription().setEnabled(false);
                sevenDayBarChart.setDescription(null);
            }
            //是否绘制边框线
            sevenDayBarChart.setDrawBorders(false);
            //数值显示在柱子上方
            sevenDayBarChart.setDrawValueAboveBar(true);
            //设置x轴网格线颜色
            sevenDayBarChart.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
            //禁用缩放
            sevenDayBarChart.setScaleEnabled(false);
            sevenDayBarChart.zoom(1f, 1f, 0, 0);
            //左Y轴
            YAxis yAxisLeft = sevenDayBarChart.getAxisLeft();
            yAxisLeft.setEnabled(true);
            yAxisLeft.setDrawGridLines(true);
            yAxisLeft.setDrawLabels(false);
            //设置网格线颜色
            yAxisLeft.setGridColor(Color.parseColor("#F3F6FB"));
            yAxisLeft.setAxisLineColor(Color.parseColor("#FFFFFF"));
            //禁止触摸
            sevenDayBarChart.setTouchEnabled(false);
            //没有网格背景
            sevenDayBarChart.setDrawGridBackground(false);
            //禁用右侧Y轴
            YAxis yAxisRight = sevenDayBarChart.getAxisRight();
            yAxisRight.setEnabled(false);
            sevenDayBarChart.setPinchZoom(false);
            sevenDayBarChart.setDragEnabled(true);
            //设置点击高亮的一些属性
            sevenDayBarChart.setHighlightPerDragEnabled(true);
            sevenDayBarChart.getLegend().setEnabled(false);

            sevenDayBarChart.getXAxis().setDrawGridLines(false);
            // The left axis is first configured with grid lines and hidden labels and then
            // disabled here, so this last call is what takes effect.
            sevenDayBarChart.getAxisLeft().setEnabled(false);
        }
    }

    //    条形图设置
    private void setBarChart(int i, MyReport sevenDayBarChart, List<ItemReportBean.DataDTO> listDay) {
        // Builds one bar per list element, with the index as x and the integer part of getValue as
        // height, and attaches getTimeDateInterval as each entry's data. The period tag i chooses
        // which of the four label and entry list pairs gets filled; one pair at most is used per
        // call. An empty list gives a chart with no bars.
        XAxisValueFormatter xAxisFormatter = null;
        final List<String> xValueDay = new LinkedList<String>();
        final List<String> xValueWeek = new LinkedList<String>();
        final List<String> xValueMonth = new LinkedList<String>();
        final List<String> xValueYear = new LinkedList<String>();

        ArrayList<BarEntry> barEntriesDay = new ArrayList<>();
        ArrayList<BarEntry> barEntriesWeek = new ArrayList<>();
        ArrayList<BarEntry> barEntriesMonth = new ArrayList<>();
        ArrayList<BarEntry> barEntriesYear = new ArrayList<>();
        for (int j = 0; j < listDay.size(); j++) {
            // intValue drops any fraction before the float conversion, so a value of 3.9 becomes a
            // bar of height 3.
            Float count = Float.valueOf((float) listDay.get(j).getValue().intValue());
            switch (i) {
                //日
                case 1:
                    // Each label is added at index j, which equals the list size at that point, so
                    // label j belongs to the bar at x = j.
                    xValueDay.add(j, listDay.get(j).getTimeDate());
                    BarEntry barEntryDay = new BarEntry(j, count, listDay.get(j).getTimeDateInterval());
                    barEntriesDay.add(j, barEntryDay);
                    break;
                case 2:
                    // Week labels split at the first hyphen into two lines, with the hyphen kept
                    // at the start of the second line. For "05.01-05.07" the label is "05.01" over
                    // "-05.07". A date with no hyphen makes indexOf return -1, and substring then
                    // throws.
                    String dateStr = listDay.get(j).getTimeDate();
                    String firstDay = dateStr.substring(0, dateStr.indexOf("-"));
                    String lastDay = dateStr.substring(dateStr.indexOf("-"), dateStr.length());
                    xValueWeek.add(j, firstDay + "\n" + lastDay);
                    BarEntry barEntryWeek = new BarEntry(j, count, listDay.get(j).getTimeDateInterval());
                    barEntriesWeek.add(j, barEntryWeek);
                    break;

                case 3:
                    xValueMonth.add(j, listDay.get(j).getTimeDate());
                    BarEntry barEntryMonth = new BarEntry(j, count, listDay.get(j).getTimeDateInterval());
                    barEntriesMonth.add(j, barEntryMonth);
                    break;

                case 4:
                    xValueYear.add(j, listDay.get(j).getTimeDate());
                    BarEntry barEntryYear = new BarEntry(j, count, listDay.get(j).getTimeDateInterval());
                    barEntriesYear.add(j, barEntryYear);
                    break;
                default:
                    break;
            }

        }
//    设置x轴和y轴的样式
        XAxis xAxis = sevenDayBarChart.getXAxis();
        YAxis yAxisLeft = sevenDayBarChart.getAxisLeft();
        BarDataSet barDataSet = null;
        switch (i) {
            //日
            case 1:
                xAxisFormatter = new XAxisValueFormatter(xValueDay);
                // The label count equals the bar count so each bar can get one label. The
                // granularity of 1 set below stops labels repeating at fractional x positions.
                xAxis.setLabelCount(xValueDay.size());
                barDataSet = new BarDataSet(barEntriesDay, "");
                break;

            case 2:
                xAxisFormatter = new XAxisValueFormatter(xValueWeek);
                xAxis.setLabelCount(xValueWeek.size());
                // Week labels take two lines, so this period adds 18 of extra bottom offset and
                // swaps in CustomXAxisRenderer for the x axis.
                sevenDayBarChart.setExtraBottomOffset(18f);
                sevenDayBarChart.setXAxisRenderer(new CustomXAxisRenderer(sevenDayBarChart.getViewPortHandler(),
                        sevenDayBarChart.getXAxis(), sevenDayBarChart.getTransformer(YAxis.AxisDependency.LEFT)));
                barDataSet = new BarDataSet(barEntriesWeek, "");
                break;

            case 3:
                xAxisFormatter = new XAxisValueFormatter(xValueMonth);
                xAxis.setLabelCount(xValueMonth.size());
                barDataSet = new BarDataSet(barEntriesMonth, "");
                break;

            case 4:
                xAxisFormatter = new XAxisValueFormatter(xValueYear);
                xAxis.setLabelCount(xValueYear.size());
                barDataSet = new BarDataSet(barEntriesYear, "");
                break;
            default:
                break;
        }
        xAxis.setTextSize(9f);
        //x轴最小空间
        xAxis.setGranularity(1f);
        //文本位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // The formatter chosen in the switch turns each x index into its period label.
        xAxis.setValueFormatter(xAxisFormatter);
//        x轴起点偏离系数
        xAxis.setXOffset(1f);
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxisLeft.setSpaceTop(15f);
        // The left axis starts at zero, with 15 percent headroom above the tallest bar so the
        // values drawn above the bars fit.
        yAxisLeft.setAxisMinimum(0f);

        // Each chart holds a single data set, with no grouped bars.
        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);
//    绘制
        BarData barData = new BarData(barDataSets);
        barData.setValueTextSize(10f);
        // A bar width of 0.6 of the unit x spacing leaves a gap of 0.4 between neighbouring bars.
        barData.setBarWidth(0.6f);
        // Values above the bars print as whole numbers, so 12.0 shows as 12.
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;

            }
        });
        sevenDayBarChart.setData(barData);
        // The visible range is set after setData because the library computes it from the loaded
        // data. At most 7 x units show at once, so a 12-bar year chart shows 7 bars.
        sevenDayBarChart.invalidate();
        //X轴能够显示的最大值，也就是柱子数量最多不能超过7个
        sevenDayBarChart.setVisibleXRangeMaximum(7);
//        X轴能够显示的最小值，也就是柱子数量最少不能少于5个
        sevenDayBarChart.setVisibleXRangeMinimum(5);
    }

    @Override
    public int getItemCount() {
        // A null map gives an empty list, so the view-type and bind lookups are never reached
        // before setAllReportMap.
        return allReportMap == null ? 0 : allReportMap.keySet().size();
    }

    /**
     * Holder for an exercise card. Views are looked up once at creation and reused across binds
     * for any exercise key.
     */
    public class ItemReportHolder extends RecyclerView.ViewHolder {
        private TextView tvItemCount;
        private TextView tvDay;
        private TextView tvQueryMore;
        private RadioButton rbDay;
        private RadioButton rbWeek;
        private RadioButton rbMonth;
        private RadioButton rbYear;
        private MyReport dayBarChart;
        private TextView tvTips;
        private TextView tvMotionName;
        private ImageView imgMotionIcon;
        private TextView tvRightTagUnit;
        private TextView tvTipsLeft;
        private TextView tvTipsLeftUnit;

        public ItemReportHolder(View itemView) {
            super(itemView);
            tvItemCount = itemView.findViewById(R.id.tv_item_count);
            tvDay = itemView.findViewById(R.id.tv_day);
            tvQueryMore = itemView.findViewById(R.id.tv_query_more);
            rbDay = itemView.findViewById(R.id.rb_day);
            rbWeek = itemView.findViewById(R.id.rb_week);
            rbMonth = itemView.findViewById(R.id.rb_month);
            rbYear = itemView.findViewById(R.id.rb_year);
            dayBarChart = itemView.findViewById(R.id.day_report);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvMotionName = itemView.findViewById(R.id.tv_motion_name);
            imgMotionIcon = itemView.findViewById(R.id.img_motion_icon);
            tvRightTagUnit = itemView.findViewById(R.id.tv_right_tag_unit);
            tvTipsLeft = itemView.findViewById(R.id.tv_tips_left);
            tvTipsLeftUnit = itemView.findViewById(R.id.tv_tips_left_unit);
        }
    }

    /**
     * Holder for the header card. rbAll and rbDay are its two tabs, and rllBg and llDay are the
     * parts restyled when the tabs switch.
     */
    public class AllReportHolder extends RecyclerView.ViewHolder {
        private TextView tvAllTime;
        private TextView tvCalorie;
        private TextView tvAllCount;
        private TextView tvAllDay;
        private RadioButton rbAll;
        private RadioButton rbDay;
        private RoundLinearLayout rllBg;
        private LinearLayout llDay;

        public AllReportHolder(View itemView) {
            super(itemView);
            tvAllTime = itemView.findViewById(R.id.tv_all_time);
            tvCalorie = itemView.findViewById(R.id.tv_calorie);
            tvAllCount = itemView.findViewById(R.id.tv_all_count);
            tvAllDay = itemView.findViewById(R.id.tv_all_day);
            rbAll = itemView.findViewById(R.id.rb_all);
            rbDay = itemView.findViewById(R.id.rb_day);
            rllBg = itemView.findViewById(R.id.rll_bg);
            llDay = itemView.findViewById(R.id.ll_day);
        }
    }

    /**
     * A null listener is allowed. Every click handler that calls it checks for null first and
     * otherwise does nothing.
     */
    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the requests the adapter cannot serve on its own, each with the row position
     * captured at bind time.
     */
    public interface CallbackListener {
        /**
         * type is the row key, or "day" from the header's day tab; isDay tells whether that tab is
         * checked.
         */
        void queryDetail(int position, String type, boolean isDay);

        /**
         * chooseType is the period number 1 to 4 picked on an exercise card, and type is that
         * card's key.
         */
        void queryReportByType(int position, int chooseType, String type);
    }
}
