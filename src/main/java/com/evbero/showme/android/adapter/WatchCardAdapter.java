/*
 * Fills the cards of a health dashboard list, where each entry's key picks heart rate, blood
 * pressure, sleep, blood oxygen or weight and the card shows a summary value, a month/day date and
 * a small chart for that measure. All cards read one shared WatchHealthBean, which the caller
 * supplies through setWatchHealthBean before the list is bound or rebound. onBindViewHolder picks
 * the branch, writes the text and hands the matching series to a chart helper: line charts for
 * heart rate, blood pressure and weight, a bar chart for oxygen, and a small horizontal list for
 * sleep. Taps are passed to the caller's ItemClick with the bound position.
 */
package com.evbero.showme.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.SleepListBean;
import com.evbero.showme.android.model.WatchCardIndexBean;
import com.evbero.showme.android.model.WatchHealthBean;
import com.evbero.showme.android.util.UIUtils;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.widget.barChart.MyWatchReport;
import com.github.mikephil.charting.charts.BarChart;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The card order and count come from datas, while every card's values come from the single
 * watchHealthBean, so changing that bean affects all cards on their next bind.
 */
public class WatchCardAdapter extends RecyclerView.Adapter<WatchCardAdapter.ViewHolder> {
    private Context context;
    private List<WatchCardIndexBean> datas;
    private WatchHealthBean watchHealthBean;
    /**
     * Created anew each time a sleep card with details is bound, just before setSleep uses it;
     * setSleep relies on this and does not create it.
     */
    private SleepSmallAdapter sleepAdapter;
    /**
     * Shared by every sleep bind: the sleep branch clears it and setSleep appends merged segments,
     * so it holds the segments of the latest sleep bind only.
     */
    private List<SleepListBean> sleepList = new LinkedList<>();
    /**
     * Pixel width given to each sleep detail record, so that all records together span about
     * 100dp.
     */
    private int itemWidth;
    private ItemClick itemClick;
    /**
     * Keeps the list itself rather than a copy, so changes the caller makes to it show on the next
     * bind; itemClick may be null, in which case taps do nothing.
     */
    public WatchCardAdapter(Context context, List<WatchCardIndexBean> datas, ItemClick itemClick) {
        this.context = context;
        this.datas = datas;
        this.itemClick = itemClick;
    }

    /**
     * Only stores the bean; cards show it once they are rebound, and until then they keep the "-
     * -" placeholders.
     */
    public void setWatchHealthBean(WatchHealthBean watchHealthBean) {
        this.watchHealthBean = watchHealthBean;
    }

    public List<WatchCardIndexBean> getDatas() {
        return datas;
    }

    /**
     * Every card uses the same layout, and which of its charts or lists is visible is decided at
     * bind time rather than by view type.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_watch_card, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binds one card by comparing its key with five fixed strings; a key matching none of them
     * only gets the placeholder texts and the click listener.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Reset first because holders are recycled: without this a card whose data is missing
        // would keep the value and date of the card it last showed.
        holder.tvData.setText("- -");
        holder.tvCurrentDay.setText("- -");
        if (datas.get(position).getKey().equals("headRate")) {
            holder.imgCardIcon.setImageResource(R.mipmap.icon_heart_rate);
            holder.tvName.setText("心率");
            holder.barChart.setVisibility(View.GONE);
            holder.rvList.setVisibility(View.GONE);
            holder.rvSleep.setVisibility(View.GONE);
            holder.lineChart.setVisibility(View.VISIBLE);
            if (watchHealthBean != null) {
                if (holder.lineChart != null) {
                    // A zero average counts as no data, e.g. 0 gives "- - 次/分钟" and 72 gives "72
                    // 次/分钟".
                    String str = watchHealthBean.getData().getAvgHeartRateValue() == 0 ? "- - 次/分钟" : watchHealthBean.getData().getAvgHeartRateValue() + " 次/分钟";
                    Spannable content = new SpannableString(str);
                    // The size span covers only the leading "- -" (3 chars) when empty, and the
                    // whole string when filled, e.g. all 7 chars of "72 次/分钟".
                    content.setSpan(new AbsoluteSizeSpan(55), 0, watchHealthBean.getData().getAvgHeartRateValue() == 0 ? 3 : str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvData.setText(content);
                    if (!TextUtils.isEmpty(watchHealthBean.getData().getBloodPressureDetectionTime())) {
                        // Takes the part before the first space, splits it on "-" and shows the
                        // second and third pieces as month/day, so the stored value must have at
                        // least three dash-separated pieces there.
                        String[] dates = watchHealthBean.getData().getBloodPressureDetectionTime().split(" ")[0].split("-");
                        holder.tvCurrentDay.setText(dates[1] + "/" + dates[2]);
                    }
                    // Draws the heart rate series into the line chart that this branch just made
                    // visible.
                    setHeartRate(holder.lineChart, watchHealthBean.getData().getHeartRates());
                }
            }
        } else if (datas.get(position).getKey().equals("bloodPressure")) {
            holder.imgCardIcon.setImageResource(R.mipmap.icon_blood_pressure);
            holder.tvName.setText("血压");
            holder.barChart.setVisibility(View.GONE);
            holder.rvList.setVisibility(View.GONE);
            holder.rvSleep.setVisibility(View.GONE);
            holder.lineChart.setVisibility(View.VISIBLE);
            if (watchHealthBean != null) {
                if (holder.lineChart != null) {
                    Spannable content;
                    // If either average is zero the card shows the empty form, so a reading needs
                    // both systolic and diastolic values.
                    if (watchHealthBean.getData().getAvgSystolicBloodPressure() == 0 || watchHealthBean.getData().getAvgDiastolicBloodPressure() == 0) {
                        content = new SpannableString("- - mmHg");
                        content.setSpan(new AbsoluteSizeSpan(55), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {
                        String str = watchHealthBean.getData().getAvgSystolicBloodPressure() + "/" + watchHealthBean.getData().getAvgDiastolicBloodPressure() + " mmHg";
                        content = new SpannableString(str);
                        // The span covers only the "systolic/diastolic" numbers, e.g. for 120 and
                        // 80 it covers the 6 chars of "120/80" and leaves " mmHg" at normal size.
                        content.setSpan(new AbsoluteSizeSpan(55), 0, (watchHealthBean.getData().getAvgSystolicBloodPressure() + "/" + watchHealthBean.getData().getAvgDiastolicBloodPressure()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    holder.tvData.setText(content);
                    if (!TextUtils.isEmpty(watchHealthBean.getData().getBloodPressureDetectionTime())) {
                        String[] dates = watchHealthBean.getData().getBloodPressureDetectionTime().split(" ")[0].split("-");
                        holder.tvCurrentDay.setText(dates[1] + "/" + dates[2]);
                    }
                    // Systolic and diastolic values go in as two series that share the same x
                    // positions.
                    setBloodPressure(holder.lineChart, watchHealthBean.getData().getBloodPressures());
                }
            }
        } else if (datas.get(position).getKey().equals("sleep")) {
            holder.imgCardIcon.setImageResource(R.mipmap.icon_watch_sleep);
            holder.tvName.setText("睡眠");
            holder.barChart.setVisibility(View.GONE);
            holder.lineChart.setVisibility(View.GONE);
            holder.rvList.setVisibility(View.VISIBLE);
            holder.rvSleep.setVisibility(View.VISIBLE);
            if (watchHealthBean != null) {
                if (watchHealthBean.getData() != null) {
                    // Text, date and list are only filled when there is at least one sleep detail
                    // record, which also keeps the division by record count in setSleep from
                    // meeting zero.
                    if (watchHealthBean.getData().getSleepDetails().size() > 0) {
                        // The shared list is emptied before setSleep appends to it, otherwise
                        // segments from earlier binds would pile up.
                        sleepList.clear();
                        sleepAdapter = new SleepSmallAdapter(context);

                        // Utils.chargeMinSleep formats the non-zero duration; zero shows "- -" and
                        // the span then covers just those 3 chars.
                        String str = watchHealthBean.getData().getSleepDuration() == 0 ? "- -" : Utils.chargeMinSleep(watchHealthBean.getData().getSleepDuration());
                        Spannable content = new SpannableString(str);
                        content.setSpan(new AbsoluteSizeSpan(55), 0, watchHealthBean.getData().getSleepDuration() == 0 ? 3 : str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.tvData.setText(content);

                        if (!TextUtils.isEmpty(watchHealthBean.getData().getSleepDate())) {
                            String[] dates = watchHealthBean.getData().getSleepDate().split(" ")[0].split("-");
                            holder.tvCurrentDay.setText(dates[1] + "/" + dates[2]);
                        }
                        // Returning true consumes every touch on the small sleep list, so it
                        // neither scrolls nor reacts to taps.
                        holder.rvList.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent motionEvent) {
                                return true;
                            }
                        });
                        // Must run after sleepAdapter is created above, since setSleep hands its
                        // segments to that adapter.
                        setSleep(holder.rvList, watchHealthBean.getData().getSleepDetails());

                    } else {
                        // Writes the same placeholders as the reset above for the case where the
                        // bean has no sleep records.
                        holder.tvData.setText("- -");
                        holder.tvCurrentDay.setText("- -");
                    }
                }
            }
        } else if (datas.get(position).getKey().equals("bloodOxyGen")) {
            holder.imgCardIcon.setImageResource(R.mipmap.icon_blood_oxygen);
            holder.tvName.setText("血氧");
            // Blood oxygen is the only card that shows the bar chart instead of the line chart.
            holder.barChart.setVisibility(View.VISIBLE);
            holder.lineChart.setVisibility(View.GONE);
            holder.rvList.setVisibility(View.GONE);
            holder.rvSleep.setVisibility(View.GONE);
            if (watchHealthBean != null) {
                if (holder.barChart != null) {
                    // A zero average counts as no data, e.g. 0 gives "- - %" and 97 gives "97 %".
                    String str = watchHealthBean.getData().getAvgBloodOxygenValue() == 0 ? "- - %" : watchHealthBean.getData().getAvgBloodOxygenValue() + " %";
                    Spannable content = new SpannableString(str);
                    content.setSpan(new AbsoluteSizeSpan(55), 0, watchHealthBean.getData().getAvgBloodOxygenValue() == 0 ? 3 : str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.tvData.setText(content);
                    if (!TextUtils.isEmpty(watchHealthBean.getData().getBloodOxygenDetectionTime())) {
                        String[] dates = watchHealthBean.getData().getBloodOxygenDetectionTime().split(" ")[0].split("-");
                        holder.tvCurrentDay.setText(dates[1] + "/" + dates[2]);
                    }

                    // Only positive readings become bars, see setOxygen.
                    setOxygen(holder.barChart, watchHealthBean.getData().getBloodOxygens());
                }
            }
        } else if (datas.get(position).getKey().equals("weight")) {
            holder.imgCardIcon.setImageResource(R.mipmap.icon_weight);
            holder.tvName.setText("体重");
            holder.barChart.setVisibility(View.GONE);
            holder.rvList.setVisibility(View.GONE);
            holder.rvSleep.setVisibility(View.GONE);
            holder.lineChart.setVisibility(View.VISIBLE);
            if (watchHealthBean != null) {
                if (holder.lineChart != null) {
                    // Weight text gets no size span; a non-zero value is followed by two spaces
                    // and "kg".
                    String str = watchHealthBean.getData().getWeightValue() == 0 ? "- -" : watchHealthBean.getData().getWeightValue() + "  kg";
                    holder.tvData.setText(str);

                    if (!TextUtils.isEmpty(watchHealthBean.getData().getWeightDate())) {
                        String[] dates = watchHealthBean.getData().getWeightDate().split(" ")[0].split("-");
                        holder.tvCurrentDay.setText(dates[1] + "/" + dates[2]);
                    }

                    setWeight(holder.lineChart, watchHealthBean.getData().getWeightDetails());
                }
            }
        }

        // A new listener is set on each bind; it captures the position given to this bind and
        // passes that to the caller.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClick != null) {
                    itemClick.itemClick(position);
                }
            }
        });
    }


    /**
     * Turns the raw sleep records into segments by merging runs of neighbouring records with the
     * same type. Each segment carries a start time, an end time, a type and the record count. The
     * segments go into the shared sleepList, which is then shown in a horizontal list. Worked
     * example: types 1,1,2,3,3 at times t0 to t4 give (t0,t1,1,2), (t2,t3,2,1) and (t4,t4,3,2).
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setSleep(RecyclerView rv, List<WatchHealthBean.DataDTO.SleepDetailsDTO> dtos) {
        // count is the length of the run in progress, and type and startTime hold the run's first
        // record until the run is closed; -1 and "" mean no run is open.
        int count = 1;
        int type = -1;
        String startTime = "";

        // 将连续相同类型的睡眠记录合并为一段
        for (int i = 0; i < dtos.size(); i++) {
            // The last record always closes the list with its own time as both start and end, and
            // with the count carried from any run it ends.
            if (i + 1 == dtos.size()) {
                SleepListBean sleepListBean = new SleepListBean(dtos.get(i).getDetectionTime(), dtos.get(i).getDetectionTime(), dtos.get(i).getType(), count);
                sleepList.add(sleepListBean);
            } else {
                // When the next record has the same type the run grows; the start time and type
                // are only taken from the first record of the run.
                if (dtos.get(i).getType() == dtos.get(i + 1).getType()) {
                    ++count;
                    if (TextUtils.isEmpty(startTime))
                        startTime = dtos.get(i).getDetectionTime();
                    if (type == -1)
                        type = dtos.get(i).getType();
                } else {
                    SleepListBean sleepListBean;
                    // A single record spans from its own time to the next record's time, while a
                    // longer run spans from its first to its last record.
                    if (count == 1) {
                        sleepListBean = new SleepListBean(dtos.get(i).getDetectionTime(), dtos.get(i + 1).getDetectionTime(), dtos.get(i).getType(), count);
                    } else {
                        sleepListBean = new SleepListBean(startTime, dtos.get(i).getDetectionTime(), type, count);
                    }
                    sleepList.add(sleepListBean);
                    // The run state is reset so that the next record starts a new run.
                    count = 1;
                    type = -1;
                    startTime = "";
                }
            }
        }

        // The adapter receives the shared list itself, so it shows exactly what was built above.
        sleepAdapter.setmData(sleepList);
        // The width is split by the raw record count and not by the segment count, so a segment's
        // width can follow its count; e.g. if 100dp is 300px and there are 60 records, each record
        // gets 5px.
        itemWidth = UIUtils.dip2px(context, 100) / dtos.size();
        sleepAdapter.setItemWidth(itemWidth);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(sleepAdapter);
        // A new layout manager and adapter are set on every call, so the list does not keep the
        // state of an earlier bind.
        sleepAdapter.notifyDataSetChanged();
    }

    /**
     * Sets up the oxygen bar chart with no axes, legend, description or touch, and fills it with
     * one bar set.
     */
    private void setOxygen(BarChart mChart, List<WatchHealthBean.DataDTO.BloodOxygensDTO> dtos) {
        mChart.getDescription().setEnabled(false);
        mChart.setDrawBorders(false);
        mChart.setDrawValueAboveBar(true);
        mChart.getXAxis().setGridColor(Color.parseColor("#FFFFFF"));
        mChart.setScaleEnabled(false);
        // Resets the zoom to scale 1 so that a recycled chart does not keep an earlier zoom.
        mChart.zoom(1, 1, 0, 0);// 放大为默认
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDragEnabled(true);
        mChart.setHighlightPerDragEnabled(true);
        Legend legend = mChart.getLegend();
        legend.setEnabled(false);

        List<BarEntry> values = new ArrayList<>();
        // k is the next x position, and it only moves on for kept values, so dropped readings
        // leave no gap, e.g. values 95, 0, 97 become bars at x=0 (95) and x=1 (97).
        int k = 0;
        // 只取大于0的值，x坐标连续排列
        for (int i = 0; i < dtos.size(); i++) {
            if (dtos.get(i).getValue() > 0) {
                // Each bar keeps its source record as the entry's data object.
                Float f = Integer.valueOf(dtos.get(i).getValue()).floatValue();
                values.add(new BarEntry(k, f, dtos.get(i)));
                k++;
            }
        }
        BarDataSet set1;
        set1 = new BarDataSet(values, "");
        ArrayList<IBarDataSet> dataSet = new ArrayList<>();
        dataSet.add(set1);
        // The bar set is created with an empty label because the legend is off.
        BarData data = new BarData(dataSet);
        //设置统计图中bar的宽度
        data.setBarWidth(0.1f);
        //不显示柱子顶部的值
        data.setDrawValues(false);
        //开启高亮
        data.setHighlightEnabled(true);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        mChart.setData(data);
        mChart.invalidate();
        // The visible x range is set after setData, and the chart then shows between 12 and 20 bar
        // slots at a time.
        mChart.setVisibleXRangeMaximum(20f);
        mChart.setVisibleXRangeMinimum(12f);
        // Scrolls the view so that it starts at x=2.
        mChart.moveViewToX(2f);
    }

    /**
     * Draws the weight series as a single filled line with no circles or values, using the record
     * index as the x value.
     */
    private void setWeight(LineChart mChart, List<WatchHealthBean.DataDTO.WeightDetailsDTO> dtos) {
        {
            // no description text
            if (mChart.getDescription() != null) {
                mChart.getDescription().setEnabled(false);
                mChart.setDescription(null);
            }
            mChart.setDrawBorders(false);
            //禁止缩放
            mChart.setScaleEnabled(false);
            mChart.setTouchEnabled(false);
            mChart.zoom(1, 1, 0, 0);// 放大为默认

            // no legend
            mChart.getLegend().setEnabled(false);

            // The y axis starts at 0 so the fill reaches down to zero, even though the axis itself
            // is hidden.
            mChart.getAxisLeft().setAxisMinimum(0);
            mChart.getXAxis().setDrawGridLines(false);
            mChart.getAxisRight().setEnabled(false);
            mChart.getAxisLeft().setEnabled(false);
            mChart.getXAxis().setEnabled(false);
        }

        List<String> xValues = new LinkedList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        // Entry x is the list index, so the points are evenly spaced whatever the record times
        // are, and an empty list gives a chart with no points.
        for (int i = 0; i < dtos.size(); i++) {
            xValues.add(i, String.valueOf(i + 1));
            entries.add(i, new Entry(i, dtos.get(i).getValue(), null));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        // Weight uses the same line colour and fade fill as the heart rate chart.
        lineDataSet.setColor(context.getResources().getColor(R.color.cFF377F));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_heart_rate));
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        LineData lineData = new LineData(iLineDataSets);
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        mChart.setData(lineData);
        mChart.invalidate();
    }

    /**
     * Draws the heart rate series with the same chart setup and styling as setWeight, reading each
     * record's value at its index.
     */
    private void setHeartRate(LineChart mChart, List<WatchHealthBean.DataDTO.HeartRatesDTO> dtos) {
        {
            // no description text
            if (mChart.getDescription() != null) {
                mChart.getDescription().setEnabled(false);
                mChart.setDescription(null);
            }
            mChart.setDrawBorders(false);
            //禁止缩放
            mChart.setScaleEnabled(false);
            mChart.setTouchEnabled(false);
            mChart.zoom(1, 1, 0, 0);// 放大为默认

            // no legend
            mChart.getLegend().setEnabled(false);

            // The y axis starts at 0 so the fill reaches down to zero, even though the axis itself
            // is hidden.
            mChart.getAxisLeft().setAxisMinimum(0);
            mChart.getXAxis().setDrawGridLines(false);
            mChart.getAxisRight().setEnabled(false);
            mChart.getAxisLeft().setEnabled(false);
            mChart.getXAxis().setEnabled(false);
        }

        List<String> xValues = new LinkedList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        // Entry x is the list index, so the points are evenly spaced and an empty list gives a
        // chart with no points.
        for (int i = 0; i < dtos.size(); i++) {
            xValues.add(i, String.valueOf(i + 1));
            entries.add(i, new Entry(i, dtos.get(i).getValue(), null));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(context.getResources().getColor(R.color.cFF377F));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_heart_rate));
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        LineData lineData = new LineData(iLineDataSets);
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        mChart.setData(lineData);
        mChart.invalidate();
    }

    /**
     * Draws blood pressure as two filled lines on the same chart, systolic in one colour and
     * diastolic in another, both with the record index as x.
     */
    private void setBloodPressure(LineChart mChart, List<WatchHealthBean.DataDTO.BloodPressuresDTO> dtos) {
        {
            // no description text
            if (mChart.getDescription() != null) {
                mChart.getDescription().setEnabled(false);
                mChart.setDescription(null);
            }
            mChart.setDrawBorders(false);
            //禁止缩放
            mChart.setScaleEnabled(false);
            mChart.setTouchEnabled(false);
            mChart.zoom(1, 1, 0, 0);// 放大为默认

            // no legend
            mChart.getLegend().setEnabled(false);

            mChart.getAxisLeft().setAxisMinimum(0);
            mChart.getXAxis().setDrawGridLines(false);
            mChart.getAxisRight().setEnabled(false);
            mChart.getAxisLeft().setEnabled(false);
            mChart.getXAxis().setEnabled(false);
        }

        List<String> xValues = new LinkedList<>();
        ArrayList<Entry> entries = new ArrayList<>();
        // The two entry lists are filled in the same loop, so record i gives x=i in both series.
        ArrayList<Entry> entries1 = new ArrayList<>();
        for (int i = 0; i < dtos.size(); i++) {
            xValues.add(i, String.valueOf(i + 1));
            entries.add(i, new Entry(i, dtos.get(i).getSystolicBloodPressure(), null));
            entries1.add(i, new Entry(i, dtos.get(i).getDiastolicBloodPressure(), null));
        }
        // The systolic set is labelled "height" with a red fill, while the diastolic set below is
        // labelled "low" with a blue fill; the labels are not shown because the legend is off.
        LineDataSet lineDataSet = new LineDataSet(entries, "height");
        lineDataSet.setDrawFilled(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(context.getResources().getColor(R.color.cFF2574));
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_red));
        LineDataSet lineDataSet1 = new LineDataSet(entries1, "low");
        lineDataSet1.setDrawFilled(true);
        lineDataSet1.setDrawValues(false);
        lineDataSet1.setDrawCircles(false);
        lineDataSet1.setColor(context.getResources().getColor(R.color.c9462FF));
        lineDataSet1.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.fade_blue));
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        iLineDataSets.add(lineDataSet1);
        // The systolic set is added first, so it is drawn before the diastolic set.
        LineData lineData = new LineData(iLineDataSets);
        lineData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "" + (int) value;
            }
        });
        mChart.setData(lineData);
        mChart.invalidate();

    }

    /**
     * A null list counts as no cards instead of raising an error.
     */
    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Callback for card taps; it gets the adapter position that was captured when the card was
     * bound.
     */
    public interface ItemClick {
        void itemClick(int position);
    }

    /**
     * Holds the views of one item_watch_card layout, looked up once when the holder is created and
     * then reused on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvData, tvCurrentDay;
        public ImageView imgCardIcon;
        public MyWatchReport barChart;
        public LineChart lineChart;
        public RelativeLayout rvSleep;
        public RecyclerView rvList;

        /**
         * If an id is missing from the layout, findViewById leaves that field null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            tvName = itemView.findViewById(R.id.tv_name);
            tvData = itemView.findViewById(R.id.tv_data);
            barChart = itemView.findViewById(R.id.barChart);
            lineChart = itemView.findViewById(R.id.lineChart);
            tvCurrentDay = itemView.findViewById(R.id.tv_current_day);
            rvList = itemView.findViewById(R.id.rv_list);
            rvSleep = itemView.findViewById(R.id.rl_sleep);
        }
    }
}
