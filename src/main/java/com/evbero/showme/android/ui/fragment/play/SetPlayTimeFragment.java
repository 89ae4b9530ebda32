/*
 * Lets the user pick a time target on an arc seek bar, shown as minutes and seconds, and saves it
 * as a timing-mode task for every chosen day. newInstance stores the motion id, name and day list
 * in the arguments. initView reads them back, creates the API client, styles the two time fields,
 * and rewrites both fields from the bar's value in seconds on every change. click switches pages
 * through the PageClick callback or, when a time is present, calls saveTask. saveTask sends
 * minutes times 60 plus seconds and, on success, finishes activities until MainNActivity is on
 * top.
 */
package com.evbero.showme.android.ui.fragment.play;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.model.PlayDayBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.ui.myplay.SetPlayTargetActivity;
import com.evbero.showme.android.util.ActivityStackManager;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.ArcSeekBar;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;
import com.hjq.toast.Toaster;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SetPlayTimeFragment extends BaseFragment {

    @BindView(R.id.tv_min)
    TextView editMin;
    @BindView(R.id.tv_second)
    TextView editSeCond;
    @BindView(R.id.rl_min_par)
    RoundRelativeLayout rlMinPar;
    @BindView(R.id.rl_second_par)
    RoundRelativeLayout rlSecondPar;
    @BindView(R.id.arcSeekBar)
    ArcSeekBar arcSeekBar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_charge_left)
    ImageView imgChargeLeft;
    @BindView(R.id.img_charge_right)
    ImageView imgChargeRight;
    //外部传入的数据
    private int motionId;
    private String motionName;
    private List<PlayDayBean> chooseDay;
    /**
     * Set by the host through setPageClick. While it is null, the arrow buttons do nothing.
     */
    private SetPlayTargetActivity.PageClick pageClick;
    private APIService apiService;
    /**
     * Set to true when a touch on the bar starts.
     */
    private boolean isTouch = false;//用来标识当前是SeekBarckick来改变的editMin和editSecond
    private int second;
    private int min;
    private int chooseIndex = 2;

    public SetPlayTimeFragment() {

    }

    public void setPageClick(SetPlayTargetActivity.PageClick pageClick){
        this.pageClick = pageClick;
    }

    /**
     * The day list is cast to Serializable, so the list passed in must be serializable at runtime.
     * Arguments keep these values when the fragment is recreated.
     */
    public static Fragment newInstance(int motionId, List<PlayDayBean> chooseDays,String motionName) {
        SetPlayTimeFragment fragment = new SetPlayTimeFragment();
        Bundle args = new Bundle();
        args.putInt("motionId",motionId);
        args.putString("motionName",motionName);
        args.putSerializable("chooseDay", (Serializable) chooseDays);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        super.initView();
        apiService = HttpUtils.getInstance().getApiserver("https://app.fitness-service.example/", APIService.class);
        Bundle bundle = getArguments();
        // Relies on the arguments written by newInstance being present.
        motionId = bundle.getInt("motionId");
        motionName = bundle.getString("motionName");
        chooseDay = (List<PlayDayBean>) bundle.getSerializable("chooseDay");
        // For motionId 9 both page-switch arrows are hidden, so this fragment cannot be left
        // through them.
        if(motionId==9){//该运动类型不显示切换按钮
            imgChargeLeft.setVisibility(View.GONE);
            imgChargeRight.setVisibility(View.GONE);
        }
        tvType.setText(motionName+"计时");
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"target_typeface.otf");
        editMin.setTypeface(typeface);
        editSeCond.setTypeface(typeface);
        // Both time fields get the filter returned by Utils.getNumFilter(2).
        editMin.setFilters(new InputFilter[]{Utils.getNumFilter(2)});
        editSeCond.setFilters(new InputFilter[]{Utils.getNumFilter(2)});
        DecimalFormat df = new DecimalFormat("##");
        arcSeekBar.setOnChangeListener(new ArcSeekBar.OnChangeListener() {
            @Override
            public void onStartTrackingTouch(boolean fromUser) {
                isTouch = true;
            }

            @Override
            public void onStopTrackingTouch(boolean fromUser) {
            }

            @Override
            public void onProgressChanged(float value, float precent, boolean formUser) {
                // The bar value is read as a whole number of seconds. For example, 125.7 becomes
                // 125, which gives 2 minutes and 5 seconds.
                int second = (int)value;
                int min = second/60;
                int altSecond = second%60;
                if(altSecond==0){
                    altSecond = 0;
                }
                // Values below 10 are padded with a leading zero, so 2 and 5 show as "02" and
                // "05". A value of 100 minutes or more prints all its digits, for example "100".
                String minText = min<10?("0"+min):(min+"");
                String secondText = altSecond<10?("0"+altSecond):(altSecond+"");
                editMin.setText(minText);
                editSeCond.setText(secondText);
            }

            @Override
            public void onSingleTapUp() {

            }
        });
    }

    @OnClick({R.id.img_charge_left,R.id.img_charge_right,R.id.tv_save})
    public void click(View view){
        switch (view.getId()){
            case R.id.img_charge_left:
            case R.id.img_charge_right:
                if (pageClick!=null){
                    pageClick.page();
                }
                break;
            case R.id.tv_save:
                // The toast appears only when both fields are empty; its text says the planned
                // duration cannot be 0.
                if(TextUtils.isEmpty(editMin.getText().toString())&&TextUtils.isEmpty(editSeCond.getText().toString())){
                    Toaster.show("计划时长不能为0");
                }else{
                    saveTask();
                }

                break;
            default:break;
        }
    }





    private void saveTask() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sportCategoryId", motionId);
        // Mode "2" marks a timing target, where the file's counting fragment sends "1".
        params.put("targetMode", "2");//计数模式还是计时
        // The target is the total in seconds. For example, "02" and "05" give 2*60+5 = 125.
        params.put("targetValue", Integer.parseInt(editMin.getText().toString())*60+Integer.parseInt(editSeCond.getText().toString()));
        List<String> taskDates = new LinkedList<>();
        for (int i = 0; i < chooseDay.size(); i++) {
            // Each day's getAllData() value gets a midnight time appended. A value D becomes "D
            // 00:00:00".
            taskDates.add(chooseDay.get(i).getAllData() + " 00:00:00");
        }
        params.put("taskDates", taskDates);
        apiService.saveTask(Utils.chargeQueryMap(params)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase value) {
                // A nonzero error number shows the server's message and leaves the screen open.
                if(value.getErrorNumber() !=0){
                    Toaster.show(value.getErrorMessage());
                }else{
                    boolean flage = true;
                    // Finishes the current top activity one at a time until MainNActivity is the
                    // top activity, which returns the user there after a successful save.
                    while(flage){
                        if(ActivityStackManager.getTopActivityName().equals(MainNActivity.class.getName())){
                            //如果是MA，就不处理
                            flage = false;
                        }else{
                            ActivityStackManager.finishCurrentActivity();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to DefaultObserver's handling.
                super.onError(e);
            }
        });
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_set_play_time;
    }


    @Override
    public void onResume() {
        super.onResume();
    }



}
