/*
 * Shows a member's weight history as a line chart with a per-day detail grid, and records new
 * readings from a Bluetooth broadcast scale. On startup it asks the API for the current day's
 * detail, the first chart page, the member's device list and the member profile, then starts the
 * BLE SDK and begins scanning. Broadcasts are used only after one arrives from a scale whose
 * padded MAC equals a code in the device list; its manufacturer data goes to
 * BroadcastScaleDeviceData, which calls back getWeightData. When a reading reaches the completed
 * state it is converted, given body-fat values if the profile has loaded, posted, and the chart
 * and detail are reloaded. weightChartBean, pageIndex and saveMap are shared by these callbacks.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.net.aicare.algorithmutil.BodyFatData;
import cn.net.aicare.modulelibrary.module.BroadcastScale.BroadcastScaleDeviceData;
import cn.net.aicare.modulelibrary.module.utils.AicareBleConfig;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.WeightDetailAdapter;
import com.evbero.showme.android.adapter.WeightInfoAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.WeightChartBean;
import com.evbero.showme.android.model.WeightDetailBean;
import com.evbero.showme.android.model.WeightSaveBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.MyDeviceBean;
import com.evbero.showme.android.util.UnitUtils;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.barChart.PressureXAxisValueFormatter;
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
import com.pingwang.bluetoothlib.AILinkBleManager;
import com.pingwang.bluetoothlib.AILinkSDK;
import com.pingwang.bluetoothlib.bean.BleValueBean;
import com.pingwang.bluetoothlib.config.BleConfig;
import com.pingwang.bluetoothlib.listener.OnBleBroadcastDataListener;
import com.pingwang.bluetoothlib.utils.BleDensityUtil;
import com.pingwang.bluetoothlib.utils.BleStrUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// 体重秤
public class WeightActivity extends BaseActivity implements BroadcastScaleDeviceData.onNotifyData, OnBleBroadcastDataListener {

    /**
     * Views bound by ButterKnife to ids in activity_weight.
     */
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_choose_pressure)
    TextView tvChoosePressure;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    /**
     * Hidden area that onValueSelected makes visible to show the chosen point's value and date.
     */
    @BindView(R.id.ll_click_doc)
    LinearLayout llClickDoc;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.tv_last_weight)
    TextView tvLastWeight;

    /**
     * Fed with item1 of the detail response, while weightInfoAdapter below gets item0.
     */
    private WeightDetailAdapter weightDetailAdapter = new WeightDetailAdapter(this);
    private WeightInfoAdapter weightInfoAdapter = new WeightInfoAdapter(this);
    /**
     * Chart entries, replaced with a new list on every initChart call.
     */
    private ArrayList<Entry> rateValues = new ArrayList<>();
    /**
     * Seven matches the chart's visible X range and the full-page test in click, which pages
     * forward only when a page has 7 entries.
     */
    private int pageSize = 7;
    /**
     * One-based page number; click never moves it below 1.
     */
    private int pageIndex = 1;
    /**
     * Null until the first successful chart response, and click ignores paging while it is null.
     */
    private WeightChartBean weightChartBean;
    /**
     * Empty until a broadcast from one of the member's scales is seen, then fixed to that scale's
     * MAC.
     */
    private String mAddress = "";
    /**
     * Reused for every upload: deviceCode is set once at scale discovery, and uploadTime and
     * weightRelateds are overwritten on each completed reading.
     */
    private Map<String, Object> saveMap = new LinkedHashMap<>();
    /**
     * Filled by getNet; while it is empty no scale can match in onBleBroadcastData.
     */
    private List<MyDeviceBean.DataDTO> userDevice = new ArrayList<>();
    /**
     * Null until getCurrentMember succeeds; without it a saved reading carries only time and
     * weight.
     */
    private BMResponsesCurrentMember.DataDTO userInfoData;
    /**
     * Hex form of the last payload seen by onData, used to drop repeats.
     */
    private String mOldData = "";
    /**
     * Set only in onInitSuccess, so broadcasts that arrive before then are not parsed.
     */
    private BroadcastScaleDeviceData mDevice;
    /**
     * Last raw temperature written to the log, starting at 0.
     */
    private int mTemp;

    @Override
    protected int createLayout() {
        return R.layout.activity_weight;
    }

    @Override
    protected void initView() {
        // Network calls run in parallel, so scanning may start before userDevice is filled; early
        // broadcasts then fail to match, and matching is retried on each packet while mAddress is
        // empty.
        super.initView();
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(weightDetailAdapter);
        rvInfo.setLayoutManager(new GridLayoutManager(this, 3));
        rvInfo.setAdapter(weightInfoAdapter);
        getWeightDetail(Utils.getCurrentData());
        getWeightByDate();
        getNet();
        getUserInfo();
        startWeight();
    }
    /**
     * Listeners and the scan are set up only in onInitSuccess; on failure the failure is logged
     * and no readings are received.
     */
    private void startWeight() {
        //体重秤初始化
        AILinkSDK.getInstance().init(this);
        //AILinkBleManager 初始化
        AILinkBleManager.getInstance().init(WeightActivity.this, new AILinkBleManager.onInitListener() {
            @Override
            public void onInitSuccess() {
                //体重秤工具类
                Log.e("123123", "onInitSuccess");
                mDevice = BroadcastScaleDeviceData.getInstance();
                //调用上面的监听接口，返回数据
                mDevice.setOnNotifyData(WeightActivity.this);
                // Registers this activity for raw broadcasts; onDestroy removes it again.
                AILinkBleManager.getInstance().setOnBleBroadcastDataListener(WeightActivity.this);
                //启动扫描
                AILinkBleManager.getInstance().startScan(0, BleConfig.UUID_SERVER_BROADCAST_AILINK);
            }

            @Override
            public void onInitFailure() {
                Log.e("123123", "onInitFailure");
            }
        });
    }
    @Override
    protected void initListener() {
        super.initListener();
        // Marks the tapped point with an icon and loads that day's detail.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Only entries with a data payload react; initChart stores each point's detection
                // time there.
                if(e.getData()!=null){
                    String heightValue = "";

                    List<ILineDataSet> lineDataSets = new LinkedList<>();
                    // Fetches the single data set that initChart creates, looked up by its exact
                    // label.
                    lineDataSets.add((ILineDataSet) lineChart.getLineData().getDataSetByLabel("height", false));

                    for (int i = 0; i < lineDataSets.size() ; i++) {
                        ILineDataSet set = lineDataSets.get(i);
                        for (int cc = 0; cc < set.getEntryCount(); cc++){
                            // Points are matched by X index. The matching entry gets the icon and
                            // its Y value cut to an int (68.7 becomes "68 kg"), and every other
                            // entry loses its icon, so only one point is marked.
                            if (e.getX() == set.getEntryForIndex(cc).getX()){
                                h.setDataIndex(cc);
                                if(set.getLabel().equals("height")){
                                    heightValue = (int)set.getEntryForIndex(cc).getY()+" kg";
                                    set.getEntryForIndex(cc).setIcon(ContextCompat.getDrawable(WeightActivity.this, R.mipmap.doc));
                                }
                            }else{
                                set.getEntryForIndex(cc).setIcon(null);
                            }
                        }
                    }
                    // Redraw needed so the icon changes show at once.
                    lineChart.invalidate();
                    llClickDoc.setVisibility(View.VISIBLE);
                    tvChoosePressure.setText(heightValue);
                    // The payload is the detection time string: it is shown in MMdd form and used
                    // as the date for the detail request.
                    tvChooseTime.setText(Utils.strChargeMMdd((String) e.getData()));
                    getWeightDetail((String) e.getData());
                }
            }
            @Override
            public void onNothingSelected() {
            }
        });
    }
    /**
     * Rebuilds the whole chart from one page of readings.
     */
    private void initChart(List<WeightChartBean.DataDTO> list2) {
        boolean showIcon = true;
        // The icon is shown only when there is a single point, so a lone reading still has a
        // marker, since circles are turned off below.
        if (list2.size() == 1) {
            showIcon = true;
        } else {
            showIcon = false;
        }
        if (lineChart.getDescription() != null) {
            lineChart.getDescription().setEnabled(false);// 是否显示描述
            lineChart.setDescription(null);// 是否显示描述
        }
        lineChart.setDragEnabled(false);// 是否可以拖动
        lineChart.setDrawBorders(false);
        lineChart.setScaleEnabled(false);//是否可以缩放
        lineChart.zoom(1f, 1f, 0f, 0f);
        //图例设置
        Legend mLegend = lineChart.getLegend();
        mLegend.setEnabled(false);
        //X轴设置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        lineChart.getAxisRight().setEnabled(false);
        //Y轴设置
        YAxis mAxLeft = lineChart.getAxisLeft();
        mAxLeft.setEnabled(true);//是否显示Y轴
        mAxLeft.setDrawGridLines(true);
        mAxLeft.setDrawLabels(true);
        mAxLeft.setGridLineWidth(1.2f);
        mAxLeft.enableGridDashedLine(10, 10, 0);
        mAxLeft.setGridColor(getColor(R.color.cCAB1FF));

        // The Y range pads the data by 20% on each side. For values 60 to 75 the axis runs from
        // (int)(60*0.8)=48 to (int)(75*1.2)=90; with no data it falls back to 50 and 100, giving
        // 40 to 120.
        int maxWeight = 0,minWeight = 0;
        if(list2!=null&&list2.size()>0){
            maxWeight = list2.stream().max(Comparator.comparing(WeightChartBean.DataDTO::getValue)).get().getValue();
            minWeight = list2.stream().min(Comparator.comparing(WeightChartBean.DataDTO::getValue)).get().getValue();
        }
        // A minimum of 0 also falls back to 50 here, not only an empty list.
        if(minWeight==0){
            minWeight = 50;
        }
        int weightMin = (int) (minWeight*0.8);
        if(maxWeight==0){
            maxWeight = 100;
        }
        int weightMax = (int) (maxWeight*1.2);

        mAxLeft.setAxisMaximum(weightMax);//体重最大值
        mAxLeft.setAxisMinimum(weightMin);//体重最小值

        List<String> time = new LinkedList<>();
        rateValues = new ArrayList<>();
        // X is the list index, so time label a lines up with entry a. A zero reading is skipped
        // but keeps its label, leaving a gap at that position.
        for (int a = 0; a < list2.size(); a++) {
            time.add(Utils.strChargeMMdd(list2.get(a).getDetectionTime()));
            if(list2.get(a).getValue()!=0 && list2.get(a).getValue()!=0){
                // The detection time is attached as entry data for the selection listener.
                Entry entry = new Entry(a, list2.get(a).getValue(),showIcon?ContextCompat.getDrawable(this, R.mipmap.doc):null,list2.get(a).getDetectionTime());
                rateValues.add(entry);
            }
        }

        XAxis xAxis2 = lineChart.getXAxis();
        PressureXAxisValueFormatter pressureXAxisValueFormatter = new PressureXAxisValueFormatter(time);
        // Forcing the count to time.size() gives one label per point, and granularity 1 keeps
        // labels on whole indices.
        xAxis2.setLabelCount(time.size(), true);//x轴最大数量
        xAxis2.setTextSize(9f);
        xAxis2.setGranularity(1f);
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis2.setDrawGridLines(false);
        xAxis2.setValueFormatter(pressureXAxisValueFormatter);
        xAxis2.setXOffset(1f);


        YAxis yAxis = lineChart.getAxisLeft();
        // Y labels are truncated to whole numbers.
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return ((int) value) + "";
            }
        });

        //设置折线围起来部分
        LineDataSet rateSet = new LineDataSet(rateValues, "height");
        rateSet.setDrawFilled(true);
        rateSet.setDrawValues(false);  //设置是否显示坐标点的数据
        //体重线条颜色
        rateSet.setDrawCircles(false);
        rateSet.setColor(getResources().getColor(R.color.cFF2574));
        rateSet.setLineWidth(1.5f);
        //体重渐变
        rateSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.fade_red));
        //选中定点的icon
        rateSet.setDrawIcons(true);
        rateSet.setHighLightColor(getResources().getColor(R.color.cCAB1FF));
        rateSet.setHighlightLineWidth(1.2f);
        rateSet.enableDashedHighlightLine(10, 5, 0);
        rateSet.setDrawHorizontalHighlightIndicator(false);
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(rateSet);
        LineData lineData = new LineData(lineDataSets);
        lineChart.setData(lineData);
        // Limits the visible window to 7 points, one page.
        lineChart.setVisibleXRangeMaximum(7f);// 设置x轴显示的数据最值
        lineChart.setVisibleXRangeMinimum(1f);// 设置x轴显示的数据最小值
        lineChart.invalidate();
        // Clears any earlier highlight, since its index may not exist in the new data.
        lineChart.highlightValue(null);
    }
    /**
     * Loads one page of chart readings; on success it keeps the bean for paging and redraws,
     * otherwise it shows the server's message.
     */
    private void getWeightByDate(){
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("type",1);
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        apiService.getWeightByDate(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WeightChartBean>() {
                    @Override
                    public void onNext(WeightChartBean mode) {
                        if (mode.getErrorNumber() == 0) {
                            weightChartBean = mode;
                            initChart(mode.getData());
                        }else{
                            Toaster.show(mode.getErrorMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    /**
     * Loads one day's summary and the two detail grids; time is the date string from
     * Utils.getCurrentData or from a chart point.
     */
    private void getWeightDetail(String time){
        Map<String,Object> map = new LinkedHashMap<>();
        map.put("DateTime",time);
        apiService.getWeightDetail(map)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WeightDetailBean>() {
                    @Override
                    public void onNext(WeightDetailBean mode) {
                        disMissDialog("");
                        if (mode.getErrorNumber() == 0) {
                            // Value and unit are joined, e.g. "65.3kg". The span from the dot to
                            // the end sets ".3kg" to 45 px; with no dot, e.g. "65kg", it starts
                            // after the value digits and covers only "kg".
                            Spannable spannable=new SpannableString(mode.getData().getWeightValue()+mode.getData().getWeightUnit());
                            if(spannable.toString().contains(".")){
                                spannable.setSpan(new AbsoluteSizeSpan(45),spannable.toString().indexOf("."), spannable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }else{
                                spannable.setSpan(new AbsoluteSizeSpan(45),(mode.getData().getWeightValue()+"").length(), spannable.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            tvLastWeight.setText(spannable);

                            weightInfoAdapter.setmData(mode.getData().getItem0());
                            weightInfoAdapter.notifyDataSetChanged();
                            weightDetailAdapter.setmData(mode.getData().getItem1());
                            weightDetailAdapter.notifyDataSetChanged();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Back closes the screen; img_right moves to the previous page and img_left to the next one.
     */
    @OnClick({R.id.img_back, R.id.img_right,R.id.img_left})
    public void click(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                // 上一页
                if(weightChartBean==null||pageIndex==1){
                    return;
                }else{
                    pageIndex--;
                    getWeightByDate();
                }
                break;
            case R.id.img_left:
                // A page with fewer than 7 entries is taken as the last one, so a page of 5 stops
                // further paging.
                if(weightChartBean==null||weightChartBean.getData().size()<7){
                    return;
                }else{
                    pageIndex++;
                    getWeightByDate();
                }
                break;
        }
    }
    /**
     * Stores the member profile for the body-fat calculation in getWeightData.
     */
    private void getUserInfo(){
        apiService.getCurrentMember()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
                    @Override
                    public void onNext(BMResponsesCurrentMember mode) {
                        disMissDialog("");
                        if (mode.getErrorNumber() == 0) {
                            userInfoData = mode.getData();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Only records the hex of the second array and returns early on repeats; null becomes "",
     * which also counts as a repeat of an earlier null.
     */
    @Override
    public void onData(byte[] bytes, byte[] bytes1, int i) {
        String valueData = "";
        if (bytes1 != null) {
            valueData = BleStrUtils.byte2HexStr(bytes1);
        }
        if (mOldData.equals(valueData)) {
            return;
        }
        mOldData = valueData;
    }
    /**
     * Builds a status text for the log from each parsed packet. Of this work only the converted
     * weight and the completed state are used further. decimalValue serves as the unit code here.
     */
    @Override
    public void getWeightData(int stateValue, int weightUnitValue, int decimalValue, int decimalNumber, int isSteady, int isElectrodeValue,int weightValue, int impedanceValue, int powerValue, int temperatureSignValue, int temperatureValue) {
        String temperature = "℃";
        // The temperature sign is picked from weightUnitValue, where 1 selects ℉.
        if (weightUnitValue == 1) {
            temperature = "℉";
        }
        String states = "";
        switch (stateValue) {
            case 0:
                states = "状态=" + "正在测量体重";
                break;
            case 1:
                states = "状态=" + "测阻抗中";
                break;
            case 2:
                states = "状态=" + "测阻抗成功";
                break;
            case 3:
                states = "状态=" + "测阻抗失败";
                break;
            case 255:
                states = "状态=" + "测量完成";
                break;
            default:
                states = "状态=" + Integer.toHexString(stateValue);
                break;
        }

        // Formats the raw integer using decimalNumber decimals; each unit case below then passes
        // the value through the UnitUtils converters toward kg, and unit is used only in the
        // status text.
        String weightRelustString = BleDensityUtil.getInstance().holdDecimals(weightValue, decimalNumber);
        String unit = "kg";
        switch (decimalValue) {
            case 3:
                unit = "oz";
                weightRelustString ="" + UnitUtils.gToKG(UnitUtils.ozToG(Float.parseFloat(weightRelustString)));
                break;
            case 2:
                unit = "lb:oz";
                weightRelustString ="" + UnitUtils.gToKG(UnitUtils.ozToG(UnitUtils.lbToOz(Float.parseFloat(weightRelustString))));
                break;
            case 4:
                unit = "st:lb";
                weightRelustString ="" + UnitUtils.gToKG(UnitUtils.ozToG(UnitUtils.lbToOz(Float.parseFloat(weightRelustString))));
                break;
            case 6:
                unit = "LB";
                float wei = Float.parseFloat(weightRelustString);
                wei =  UnitUtils.lbToOz(wei);     //转为oz
                wei = UnitUtils.ozToG(wei);     //转为g
                wei = UnitUtils.gToKG(wei);     //转为kg
                weightRelustString ="" + wei;
                break;
            case 5:
                unit = "g";
                weightRelustString ="" + UnitUtils.gToKG(Float.parseFloat(weightRelustString));
                break;
            case 1:
                unit = "斤";
                float weight = Float.parseFloat(weightRelustString);
                weight =  UnitUtils.fgToKG(weight);     //转为kg
                weightRelustString ="" + weight;
                break;
            // Codes not listed, such as 0, keep the formatted value unchanged.
            default:
                break;
        }


        //负数体重
        if (isElectrodeValue == 1) {
            // A string with this sign then reaches Double.parseDouble in the body-fat call below.
            weightRelustString = "-" + weightRelustString;
        }
        // The date prefix is part of the status text only.
        states = Utils.getCurrentData() + states;

        if (isSteady == 1) {
            states += ("\n稳定体重=" + weightRelustString + ";小数位="+decimalNumber + ";单位="+decimalValue+";"+unit);
        } else {
            states += ("\n实时体重=" + weightRelustString + ";小数位="+decimalNumber + ";单位="+decimalValue+";"+unit);
        }
        //阻抗
        states += ("\n阻抗=" + impedanceValue);

        // 65535 is shown as unsupported; other values are tenths of a degree, so 235 becomes 23.5℃
        // and, with the sign flag, -23.5℃.
        if (temperatureValue == 65535) {
            states += ("\n温度=" + "暂不支持");
        } else {
            //负温
            if (temperatureSignValue == 1) {
                states += ("\n温度=" + (-temperatureValue / 10f) + temperature);
            } else {
                states += ("\n温度=" + (temperatureValue / 10f) + temperature);
            }
            // Logs only when the temperature changes, so repeated packets do not flood the log.
            if (mTemp != temperatureValue) {
                mTemp = temperatureValue;
                Log.e("123123", "getWeightData:" + mTemp / 10f + temperature);
            }
        }


        // Saving depends on the label set for state 255. states is rebuilt on each call, so only
        // the current packet decides.
        if (states.contains("测量完成")) {
            // One timestamp serves as both upload time and detection time.
            String now = Utils.chargeTime(System.currentTimeMillis()+"");
            saveMap.put("uploadTime",now);
            List<WeightSaveBean> data = new LinkedList<>();
            WeightSaveBean weightSaveBean = new WeightSaveBean();
            weightSaveBean.setDetectionTime(now);
            weightSaveBean.setWeight(weightRelustString+"");
            if(userInfoData!=null){
                // Body-fat values are computed from sex, an age of 25, the converted weight,
                // height and impedance; every result is saved as a string.
                BodyFatData bodyFatData = AicareBleConfig.getBodyFatData(0,userInfoData.getSex(), 25, Double.parseDouble(weightRelustString), userInfoData.getHeight(), impedanceValue);
                weightSaveBean.setBmi(bodyFatData.getBmi()+"");
                weightSaveBean.setBodyFatRate(bodyFatData.getBfr()+"");
                weightSaveBean.setMuscleRate(bodyFatData.getRom()+"");
                weightSaveBean.setWaterRate(bodyFatData.getVwc()+"");
                weightSaveBean.setBoneWeight(bodyFatData.getBm()+"");
                weightSaveBean.setBasalMetabolicRate(bodyFatData.getBmr()+"");
                weightSaveBean.setProteinRate(bodyFatData.getPp()+"");
                weightSaveBean.setPhysicalAge(bodyFatData.getBodyAge()+"");
                weightSaveBean.setVisceralFatIndex(bodyFatData.getUvi()+"");
                weightSaveBean.setSubcutaneousFatRate(bodyFatData.getSfr()+"");
                Log.e("123123",  "体脂数据:\n" +
                        " 体脂率: "+bodyFatData.getBfr()+
                        " 皮下脂肪: "+bodyFatData.getSfr()+
                        "\n 内脏脂肪: "+bodyFatData.getUvi()+
                        " 肌肉率: "+bodyFatData.getRom()+
                        "\n 基础代谢率: "+bodyFatData.getBmr()+
                        " 身体年龄:"+bodyFatData.getBodyAge()+
                        "\n 水分: "+bodyFatData.getVwc()+
                        " 蛋白率:"+bodyFatData.getPp()+
                        "\n BMI: "+bodyFatData.getBmi()+
                        " 骨量:"+bodyFatData.getBm()+
                        " 单位="+decimalValue);
            }
            // One reading per upload, sent together with the deviceCode stored at scale discovery.
            data.add(weightSaveBean);
            saveMap.put("weightRelateds",data);
            saveWeight(saveMap);
        }
    }
    /**
     * On any response, including a non-zero error number, reloads today's detail and the current
     * chart page so the new reading appears.
     */
    private void saveWeight(Map<String, Object> saveMap) {
        apiService.saveWeight(Utils.chargeQueryMap(saveMap)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase mode) {
                getWeightDetail(Utils.getCurrentData());
                getWeightByDate();
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }
    /**
     * Clears the list first, then fills it asynchronously from the member's device list.
     */
    private void getNet(){
        userDevice.clear();
        apiService.getDeviceListForMemberN().enqueue(new Callback<MyDeviceBean>() {
            @Override
            public void onResponse(Call<MyDeviceBean> call, Response<MyDeviceBean> response) {
                if(response.body().getErrorNumber()!=0){
                    Toaster.show(response.body().getErrorMessage().toString());
                    return;
                }else{
                    for (int a = 0; a < response.body().getData().size(); a++) {
                        // A device whose code equals the broadcast code of BMBlueUtils' current
                        // device is marked connectable and given that BLE device.
                        if(BMBlueUtils.getInstance().getCurrentDevice()!=null
                                && response.body().getData().get(a).getDeviceCode().equals(BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode())){
                            response.body().getData().get(a).setCanConnect(true);
                            response.body().getData().get(a).setBleDevice(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
                        }
                    }
                }
                // Reached only on success, since the error branch returns before adding anything.
                userDevice.addAll(response.body().getData());
            }
            @Override
            public void onFailure(Call<MyDeviceBean> call, Throwable t) {
            }
        });
    }
    /**
     * Only true once a broadcast module's padded MAC matches a code in userDevice; until
     * then every broadcast is dropped before any parsing.
     */
    boolean isEnable = false;//是否可用
    @Override
    public void onBleBroadcastData(BleValueBean bleValueBean, byte[] broadcastData) {
        // The first broadcast module seen that matches a member's device fixes mAddress for the
        // life of the activity; later scales are ignored even if they belong to the member.
        if (TextUtils.isEmpty(mAddress) && bleValueBean.isBroadcastModule()) {
            // The MAC is stripped of colons and right-padded with zeros to 16 chars to match
            // stored codes: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF0000". The comparison is
            // case-sensitive.
            String deviceCode = bleValueBean.getMac().replace(":", "");
            while (deviceCode.length() < 16) {
                //补零
                deviceCode += "0";
            }
            for (int a = 0; a < userDevice.size(); a++) {
                if(userDevice.get(a).getDeviceCode().equals(deviceCode)){
                    mAddress = bleValueBean.getMac();
                    isEnable = true;
                    saveMap.put("deviceCode",deviceCode);
                }
            }
        }
        if (!isEnable) {
            return;
        }
        // After discovery the MAC is compared ignoring case, and only broadcast-module packets are
        // parsed.
        if (mAddress.equalsIgnoreCase(bleValueBean.getMac()) && bleValueBean.isBroadcastModule()) {
            //监听
            byte[] manufacturerData = bleValueBean.getManufacturerData();
            // cid, vid and pid are passed on as eventCode, bizSn and serviceFun.
            int eventCode = bleValueBean.getCid();
            int bizSn = bleValueBean.getVid();
            int serviceFun = bleValueBean.getPid();

            if (mDevice != null) {
                //数据处理
                mDevice.onNotifyData("", manufacturerData, eventCode, bizSn, serviceFun);

            }


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops scanning and removes the broadcast listener so the shared manager no longer calls
        // back into a closed activity.
        AILinkBleManager.getInstance().stopScan();
        AILinkBleManager.getInstance().setOnBleBroadcastDataListener(null);
    }
}
