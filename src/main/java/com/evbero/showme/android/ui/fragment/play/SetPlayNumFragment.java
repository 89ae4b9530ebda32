/*
 * Lets the user pick a count target on an arc seek bar and saves it as a counting-mode task for
 * every chosen day. newInstance packs the motion id, name and day list into the fragment
 * arguments. initView reads them back, creates the API client, sets the label and font, and copies
 * the bar's value into the target text as it moves. click either hands page switching to the
 * PageClick callback or calls saveTask. On a successful response, saveTask finishes activities
 * until MainNActivity is on top.
 */
package com.evbero.showme.android.ui.fragment.play;

import android.graphics.Typeface;
import android.os.Bundle;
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
import com.hjq.toast.Toaster;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SetPlayNumFragment extends BaseFragment {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.arcSeekBar)
    ArcSeekBar arcSeekBar;
    @BindView(R.id.tv_target_num)
    TextView editTargetNum;
    @BindView(R.id.img_charge_left)
    ImageView imgChargeLeft;
    @BindView(R.id.img_charge_right)
    ImageView imgChargeRight;
    //外部传入的数据
    private int motionId;
    private String motionName;
    private List<PlayDayBean> chooseDay;
    /**
     * Supplied by the host through setPageClick. While it is null, the arrow buttons do nothing.
     */
    private SetPlayTargetActivity.PageClick pageClick;
    private APIService apiService;
    /**
     * Gates whether bar changes are copied into editTargetNum. It is reset to false each time a
     * touch on the bar starts.
     */
    private boolean isInput = false;

    public SetPlayNumFragment() {

    }

    public void setPageClick(SetPlayTargetActivity.PageClick pageClick){
        this.pageClick = pageClick;
    }

    /**
     * The day list is cast to Serializable, so at runtime it must be a serializable List
     * implementation or this cast throws. Storing the values in arguments keeps them when the
     * fragment is recreated.
     */
    public static Fragment newInstance(int motionId, List<PlayDayBean> chooseDays,String motionName) {
        SetPlayNumFragment fragment = new SetPlayNumFragment();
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
        // Assumes the arguments set by newInstance are present. A fragment created with the empty
        // constructor alone has none.
        motionId = bundle.getInt("motionId");
        motionName = bundle.getString("motionName");
        chooseDay = (List<PlayDayBean>) bundle.getSerializable("chooseDay");
        // The shown label is the motion name with the counting suffix appended.
        tvType.setText(motionName+"计数");
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"target_typeface.otf");
        editTargetNum.setTypeface(typeface);
        // The pattern "####" prints no fraction digits. For example, a bar value of 12.6 is shown
        // as "13".
        DecimalFormat df = new DecimalFormat("####");
        arcSeekBar.setOnChangeListener(new ArcSeekBar.OnChangeListener() {
            @Override
            public void onStartTrackingTouch(boolean fromUser) {
                isInput = false;
            }

            @Override
            public void onStopTrackingTouch(boolean fromUser) {

            }

            @Override
            public void onProgressChanged(float value, float precent, boolean formUser) {
                String progress = df.format(value);
                // The text follows the bar only while isInput is false.
                if(!isInput){
                    editTargetNum.setText(""+progress);
                }
            }

            @Override
            public void onSingleTapUp() {

            }
        });
    }

    @OnClick({R.id.img_charge_left,R.id.img_charge_right,R.id.tv_save})
    public void click(View view){
        switch (view.getId()){
            // Both arrow buttons do the same thing: they ask the host to switch pages.
            case R.id.img_charge_left:
            case R.id.img_charge_right:
                if (pageClick!=null){
                    pageClick.page();
                }
                break;
            case R.id.tv_save:
                saveTask();
                break;
            default:break;
        }
    }

    /**
     * Builds the request in insertion order: sportCategoryId, targetMode "1" for counting, the
     * bar's current progress as targetValue, and one date string per chosen day.
     */
    private void saveTask() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("sportCategoryId", motionId);
        params.put("targetMode", "1");//计数模式还是计时
        params.put("targetValue", arcSeekBar.getProgress());
        List<String> taskDates = new LinkedList<>();
        for (int i = 0; i < chooseDay.size(); i++) {
            // Each day's getAllData() value gets a midnight time appended. A value D becomes "D
            // 00:00:00".
            taskDates.add(chooseDay.get(i).getAllData() + " 00:00:00");
        }
        params.put("taskDates", taskDates);
        // Utils.chargeQueryMap converts the parameter map before the call. The response is handled
        // in onNext below.
        apiService.saveTask(Utils.chargeQueryMap(params)).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase value) {
                // A nonzero error number shows the server's message and leaves the screen open.
                if(value.getErrorNumber() != 0){
                    Toaster.show(value.getErrorMessage());
                }else{
                    boolean flage = true;
                    // Finishes the current top activity one at a time until MainNActivity is the
                    // top activity. This returns the user to that screen after a successful save.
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
                // Errors are left entirely to DefaultObserver's handling.
                super.onError(e);
            }
        });
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_set_play_num;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
