/*
 * Runs a PK contest screen with three panels: create a friend room, join one by a six-character
 * code, or start a random match. On each resume it fetches a room number and shows its first six
 * characters in six text views. Creating a room sends that number with the timed-or-counted
 * settings and a duration chosen from a recent-durations list kept in SpUtil under "pkChooseTime".
 * Random matching posts the chosen mode, registers on EventBus, and waits for an EventBusPkBean in
 * which the current user's ranking is 0, then opens RandomReadyActivity. The fields pageType,
 * timeValue and numberValue hold the create-form state that the click handler, operatePkValue and
 * createRoom all share.
 */
package com.evbero.showme.android.ui.pk;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.PkTimeSetAdapter;
import com.evbero.showme.android.adapter.RandomConditionAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.PkIsStartDialog;
import com.evbero.showme.android.dialog.TipsDialog;
import com.evbero.showme.android.model.CreateFriendPkBean;
import com.evbero.showme.android.model.JoinFriendRoomBean;
import com.evbero.showme.android.model.RandomModelBean;
import com.evbero.showme.android.model.RandomPkBean;
import com.evbero.showme.android.model.StartRandomModel;
import com.evbero.showme.android.model.event.EventBusPkBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.util.SignalRUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.VerificationCodeEditText;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.clj.fastble.BleManager;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.microsoft.signalr.HubConnectionState;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* @description 创建、加入PK房间
*/
public class CreatePKActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from the layout returned by createLayout.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.edit_room_name)
    EditText editRoomName;

    /**
     * Six single-character slots that updateRoomNo fills in order, one per character of roomData.
     */
    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_room_two)
    TextView tvRoomTwo;
    @BindView(R.id.tv_room_three)
    TextView tvRoomThree;
    @BindView(R.id.tv_room_four)
    TextView tvRoomFour;
    @BindView(R.id.tv_room_five)
    TextView tvRoomFive;
    @BindView(R.id.tv_room_six)
    TextView tvRoomSix;

    /**
     * Code entry for joining a room; the tv_join_pk click needs at least six characters from
     * getCode before joinRoom runs.
     */
    @BindView(R.id.tv_code)
    VerificationCodeEditText pkCode;

    @BindView(R.id.tv_time_pk)
    TextView tvTimePk;
    @BindView(R.id.tv_number_pk)
    TextView tvNumberPk;
    @BindView(R.id.tv_pk_value)
    TextView tvPkValue;

    /**
     * Horizontal list of the recent durations in chooseTime, backed by pkTimeSetAdapter.
     */
    @BindView(R.id.rl_pk_time)
    RecyclerView rvPkTime;
    @BindView(R.id.rv_random_list)
    RecyclerView rvRandomList;

    /**
     * The three panels switched by rb_create, rb_join and rb_random. After each tab click one
     * panel is VISIBLE and the other two are INVISIBLE, so they still take up layout space.
     */
    @BindView(R.id.sv_create_pk)
    ScrollView svCreatePk;

    @BindView(R.id.ll_join_pk)
    LinearLayout llJoinPk;
    @BindView(R.id.ll_random)
    LinearLayout llRandom;


    private PkTimeSetAdapter pkTimeSetAdapter;
    private RandomConditionAdapter conditionAdapter;
    /**
     * Holds the latest tips dialog so its confirm callback can dismiss it; each showTips call
     * replaces it.
     */
    private TipsDialog tipsDialog;
    /**
     * pkType
     * 1：计时
     * 2：计数
     * */
    private int pageType = 1;
    /**
     * timeValue is in seconds and operatePkValue moves it in steps of 30 between 30 and 600.
     * numberValue moves in steps of 50 between 50 and 1000.
     */
    private int timeValue = 30;
    private int numberValue = 50;

    /**
     * Room number from getPkRoom. It is null until that request succeeds, and the tv_create_pk
     * click does nothing while it is null or empty.
     */
    private String roomData;
    private Typeface typeface;

    /**
     * Random modes from the server; adapter positions in conditionAdapter index straight into this
     * list.
     */
    private List<RandomModelBean.DataDTO> randomList = new LinkedList<>();
    /**
     * 小时集合
     * */
    private List<String> hourList = new LinkedList<>();
    /**
     * 分钟集合
     * */
    private List<List<String>> minuteList = new LinkedList<>();
    /**
     * Name of the last random mode started, passed as "model" to RandomReadyActivity.
     */
    private String randomModel="";

    /**
     * Built anew on every rl_choose_time click by initCustomOptionPicker.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Recent durations, newest first, as text such as "10分钟", "1小时" or "1小时30分钟". createRoom
     * parses the selected entry and writes the whole list back after a successful create.
     */
    private List<String> chooseTime = new LinkedList<>();

    @Override
    protected int createLayout() {
        return R.layout.activity_create_pkactivity;
    }

    @Override
    protected void initView() {
        super.initView();
        // The asset font is loaded at most once per activity instance and reused for the title.
        if (typeface==null){
            typeface =Typeface.createFromAsset(getAssets(), "level_typeface.ttf");
        }
        tvTitle.setTypeface(typeface);
        tvTitle.setText("挑战觅友");

        hintKeyboard(CreatePKActivity.this);
        //刷新房间数据
        SignalRUtils.getRoomDataMessage();

        pkCode.setOnInputListener(new VerificationCodeEditText.OnInputListener() {

            @Override
            public void OnEdittextChange(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void OnInputOk(String code) {
                hintKeyboard(CreatePKActivity.this);
            }

        });
        // A match starts only when there is a current device, BleManager reports it connected, and
        // its category id is 1; otherwise a toast is shown. The network check below runs in both
        // cases and only adds a toast; it does not stop a request already sent.
        conditionAdapter = new RandomConditionAdapter(this, new RandomConditionAdapter.PkRandomCondition() {
            @Override
            public void goRandom(int position) {
                if (BMBlueUtils.getInstance().getCurrentDevice() != null &&
                        BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())
                        && BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId() == 1) {
                    // Set before the request so that onEvent can pass the mode name on when a
                    // match arrives.
                    randomModel=randomList.get(position).getName();
                    //提交各类信息
                    startRandomModel(position);
                } else {
                    Toaster.show("请连接设备后开始运动");
                }
                // Runs after the device branch, so a connected device on a weak network gets both
                // the start request and this warning.
                if (SignalRUtils.getInstance().getConnectionState() != HubConnectionState.CONNECTED) {
                    Toaster.show("当前网络连接不稳定，请稍后重试");
                }
            }
        });
        rvRandomList.setLayoutManager(new LinearLayoutManager(this));
        rvRandomList.setAdapter(conditionAdapter);
        getRandomModel();

        // hourList holds "0" to "12", 13 entries in all, used as the first picker column.
        for (int i = 0; i <=12; i++) {
            hourList.add(i+"");
        }
        // minuteList runs in parallel with hourList: entry i holds the minute choices for hour i.
        // Hour 0 offers 5 to 55, so a zero duration cannot be picked. Hours 1 to 11 offer 0 to 55
        // in steps of 5, and hour 12 offers only 0, which makes 12 hours the longest choice. For
        // example, hour index 0 with minute index 0 gives "5".
        for (int i = 0; i < hourList.size(); i++) {
            List<String> itemList=new LinkedList<>();
            if (i==0){
                for (int j = 1; j < 12; j++) {
                    itemList.add(j * 5 + "");
                }
            }else if (i==12){
               itemList.add("0");
            }else {
                for (int j = 0; j < 12; j++) {
                    itemList.add(j * 5 + "");
                }
            }
            minuteList.add(itemList);
        }

        // Restores the comma-separated recent durations. On first run it stores three defaults and
        // uses them, so the list normally starts with three entries, which the replace-oldest step
        // in initCustomOptionPicker depends on.
        String timeStr =SpUtil.getString("pkChooseTime","");
        if (!TextUtils.isEmpty(timeStr)){
            // Each comma-separated piece is appended in stored order, keeping newest first.
            for (int i = 0; i <timeStr.split(",").length ; i++) {
                chooseTime.add(timeStr.split(",")[i]);
            }
        }else {
            SpUtil.putString("pkChooseTime","10分钟,30分钟,1小时");
            chooseTime.add("10分钟");
            chooseTime.add("30分钟");
            chooseTime.add("1小时");
        }
        // An item click only moves the highlight; createRoom reads getChoose as an index into
        // chooseTime.
        pkTimeSetAdapter =new PkTimeSetAdapter(this, new PkTimeSetAdapter.ItemClick() {
            @Override
            public void click(int position) {
                pkTimeSetAdapter.setChoose(position);
            }
        });
        pkTimeSetAdapter.setmData(chooseTime);
        // The newest duration is selected by default.
        pkTimeSetAdapter.setChoose(0);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPkTime.setLayoutManager(linearLayoutManager);
        rvPkTime.setAdapter(pkTimeSetAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * One handler serves every bound control and dispatches on the view id.
     */
    @OnClick({R.id.img_back, R.id.rb_create, R.id.rb_join,R.id.rb_random, R.id.ll_time_pk, R.id.ll_num_pk, R.id.img_time_question, R.id.img_num_question, R.id.img_reduce, R.id.img_add, R.id.img_pen, R.id.tv_create_pk, R.id.tv_join_pk,R.id.img_pk_time  ,R.id.tv_my_pk_log,R.id.rl_choose_time})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.img_pen:
                editRoomName.setEnabled(true);
                editRoomName.requestFocus();
                editRoomName.setSelection(editRoomName.getText().toString().length());
                showKeyboard(editRoomName, this);
                break;
            case R.id.rb_create:
                svCreatePk.setVisibility(View.VISIBLE);
                llJoinPk.setVisibility(View.INVISIBLE);
                llRandom.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_join:
                svCreatePk.setVisibility(View.INVISIBLE);
                llJoinPk.setVisibility(View.VISIBLE);
                llRandom.setVisibility(View.INVISIBLE);
                break;
            case R.id.rb_random: //随机竞技
                svCreatePk.setVisibility(View.INVISIBLE);
                llJoinPk.setVisibility(View.INVISIBLE);
                llRandom.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_create_pk:
                // While the room number has not loaded, the create button does nothing and shows
                // no message.
                if (roomData != null && !roomData.equals("")) {
                    if (TextUtils.isEmpty(editRoomName.getText().toString())) {
                        Toaster.show("请输入比赛名称");
                        return;
                    } else {
                        //创建房间
                        createRoom();
                    }
                }
                break;
            case R.id.tv_join_pk:
                // Only the length is checked here; whether the code names a real room is decided
                // by the server in joinRoom.
                if (pkCode.getCode().length()<6){
                    Toaster.show("请输入6位暗号，加入PK");
                }else {
                    //加入房间
                    joinRoom();
                }
                break;
            case R.id.img_pk_time:
                showTips("比赛时长", "可在该设定时间内随时进入及参与PK");
                break;
            case R.id.img_add:
                // 1 means increase and 2 means decrease, applied to whichever value pageType
                // currently selects.
                operatePkValue(1);
                break;
            case R.id.img_reduce:
                operatePkValue(2);
                break;
            // Switching mode keeps both values and only changes which one is shown; the two
            // colours swap to mark the selected mode.
            case R.id.ll_time_pk:
                pageType = 1;
                tvTimePk.setTextColor(ContextCompat.getColor(this, R.color.ff6e62ff));
                tvNumberPk.setTextColor(ContextCompat.getColor(this, R.color.f806E62FF));

                tvPkValue.setText(Utils.chargeMin(timeValue));
                break;
            case R.id.ll_num_pk:
                pageType = 2;
                tvTimePk.setTextColor(ContextCompat.getColor(this, R.color.f806E62FF));
                tvNumberPk.setTextColor(ContextCompat.getColor(this, R.color.ff6e62ff));

                tvPkValue.setText(numberValue + "");
                break;

            case R.id.img_time_question:
                showTips("计时比赛", "计时比赛是倒计时比赛，设定时间后，根据跳绳的数量多少来进行PK排行");
                break;
            case R.id.img_num_question:
                showTips("计数比赛", "计数比赛是倒计数比赛，设定数量后，根据完成个数的时间快慢来进行PK排行");
                break;
            case R.id.tv_my_pk_log:
                startActivity(new Intent(this,MyPkLogActivity.class));
                break;
            case R.id.rl_choose_time:
                // Built again on every open so the picker starts from the current lists.
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            default:
                break;
        }
    }


    /**
     * 获取随机竞技模式列表
     */
    private void getRandomModel() {
        // The list is cleared before the request, so it stays empty if the request fails or
        // returns an error.
        randomList.clear();
        apiService.getRandomModel().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<RandomModelBean>() {
                    @Override
                    public void onNext(RandomModelBean bdata) {
                        if (bdata.getErrorNumber() == 0) {
                            randomList.addAll(bdata.getData());
                            conditionAdapter.setData(randomList);
                            conditionAdapter.notifyDataSetChanged();
                        } else {
                            Toaster.show(bdata.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 开始随机匹配
     */
    private void startRandomModel(int position) {
        // Registers before sending the request so a match event that arrives quickly is not
        // missed. It stays registered until onEvent finds the user's ranking at 0, or until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // All values come from the chosen mode; setTime and roomDuration both take getDuration.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("sportCategoryId", randomList.get(position).getSportCategoryId());
        map.put("randomMode", randomList.get(position).getId());
        map.put("roomType", randomList.get(position).getType());
        map.put("setTime", randomList.get(position).getDuration());
        map.put("setNum",randomList.get(position).getNumber());
        map.put("roomDuration", randomList.get(position).getDuration());

        apiService.startRandomModel(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<StartRandomModel>() {
                    @Override
                    public void onNext(StartRandomModel bdata) {
                        // Success needs no action here; the next step arrives through onEvent.
                        if (bdata.getErrorNumber() == 0) {
                        } else {
                            Toaster.show(bdata.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void showTips(String title, String value) {
        // The confirm button only closes the dialog.
        tipsDialog = new TipsDialog(this, title, value, new TipsDialog.Click() {
            @Override
            public void ConfirmClick() {
                tipsDialog.dismiss();
            }
        });
        tipsDialog.show();
    }

    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picker indices are mapped back to text. Hour "0" gives minutes only, minute "0"
                // gives hours only, and anything else gives both. For example, options1 = 1 and
                // option2 = 6 give "1" and "30", so the label is "1小时30分钟".
                String hour=hourList.get(options1);
                String minute=minuteList.get(options1).get(option2);
                String  intStr="";
                if (hour.equals("0")){
                    intStr=minute+"分钟";
                }else if (minute.equals("0")){
                    intStr=hour+"小时";
                }else {
                    intStr=hour+"小时"+minute+"分钟";
                }
                // Moves the label to the front. If it is already listed, its old copy is removed;
                // otherwise the entry at index 2 is dropped, which needs at least three entries. A
                // list of three stays at three. For example, ["10分钟","30分钟","1小时"] plus "2小时"
                // becomes ["2小时","10分钟","30分钟"].
                if (chooseTime.indexOf(intStr)>=0){
                    chooseTime.remove(chooseTime.indexOf(intStr));
                }else {
                    chooseTime.remove(2);
                }
                chooseTime.add(0,intStr);
                pkTimeSetAdapter.setmData(chooseTime);
                pkTimeSetAdapter.setChoose(0);
            }
        }).setLayoutRes(R.layout.dialog_choose_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                ImageView imgBack =v.findViewById(R.id.img_back);

                // returnData fires onOptionsSelect with the current wheel positions, and only then
                // is the picker closed.
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
                imgBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).setLabels("小时", "分钟", "").setOutSideCancelable(true).build();

        // Two linked columns: the minute column shows the minuteList entry for the hour currently
        // selected.
        pvCustomOptions.setPicker(hourList, minuteList);
    }

    /**
     * Parses the event JSON and looks for the member whose id equals the stored "userId". A
     * ranking of 0 means this user is matched: the activity unregisters, so later events no longer
     * reach it, stores the room id under "randomRoomId", and opens the ready screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusPkBean event) {
        Gson gson =new Gson();
        RandomPkBean pkInfo =gson.fromJson(event.getAllInfo(),RandomPkBean.class);
            for (int i = 0; i < pkInfo.getMemberDatas().size(); i++) {
                if (pkInfo.getMemberDatas().get(i).getMemberId().equals(SpUtil.getString("userId",""))){
                    if (pkInfo.getMemberDatas().get(i).getPKSportRanking()==0){
                        EventBus.getDefault().unregister(this);
                        SpUtil.putString("randomRoomId",event.getId());

                        startActivity(new Intent(this, RandomReadyActivity.class)
                                .putExtra("pkAllInfo",pkInfo)
                                .putExtra("model",randomModel)
                        .putExtra("roomId",event.getId()));
                    }
                }
            }
    }

    //获取房间编号
    @Override
    protected void onResume() {
        // Runs on every resume, so a fresh room number is shown after returning from another
        // screen.
        super.onResume();
        updateRoomNo();
    }

    private void updateRoomNo(){
        apiService.getPkRoom().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase response) {
                        if (response.getErrorNumber() == 0) {
                            roomData = response.getData();
                            // Only indices 0 to 5 have a slot, so characters after the sixth are
                            // not shown. If the number is shorter, the remaining slots keep their
                            // earlier text.
                            for (int i = 0; i < roomData.length(); i++) {
                                switch (i) {
                                    case 0:
                                        tvRoom.setText(roomData.substring(i, i + 1));
                                        break;
                                    case 1:
                                        tvRoomTwo.setText(roomData.substring(i, i + 1));
                                        break;
                                    case 2:
                                        tvRoomThree.setText(roomData.substring(i, i + 1));
                                        break;
                                    case 3:
                                        tvRoomFour.setText(roomData.substring(i, i + 1));
                                        break;
                                    case 4:
                                        tvRoomFive.setText(roomData.substring(i, i + 1));
                                        break;
                                    case 5:
                                        tvRoomSix.setText(roomData.substring(i, i + 1));
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 创建房间
     */
    private void createRoom() {
        Map<String, Object> map = new LinkedHashMap<>();
        // The sport category is fixed at 1. setTime is sent only in timed mode and setNum only in
        // count mode; the other one is 0.
        map.put("sportCategoryId", 1);
        map.put("name", editRoomName.getText().toString());
        map.put("roomNo", roomData);
        map.put("roomType", pageType);
        map.put("setTime", pageType == 1 ? timeValue : 0);
        map.put("setNum",pageType == 2 ? numberValue : 0);

        // Turns the selected duration text into seconds. Hours are the text before "小时"; minutes
        // are the text between "小时" (skipping its two characters) and "分钟". For example, "1小时30分钟"
        // gives 1 and 30, so 3600 + 1800 = 5400; "10分钟" gives 0 and 10, so 600.
        String timeStr =chooseTime.get(pkTimeSetAdapter.getChoose());
        int hourInt=0;
        int minuteInt=0;
        if (timeStr.contains("小时")){
            hourInt=Integer.parseInt(timeStr.substring(0,timeStr.indexOf("小时")));
        }
        if (timeStr.contains("分钟")){
            int a=timeStr.indexOf("小时")!=-1?(timeStr.indexOf("小时")+2):0;
            minuteInt=Integer.parseInt(timeStr.substring(a,timeStr.indexOf("分钟")));
        }
        // roomDuration is sent in seconds, as a long.
        map.put("roomDuration",(long) (hourInt*60*60+minuteInt*60));
        apiService.createFriendPkRoom(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<CreateFriendPkBean>() {
                    @Override
                    public void onNext(CreateFriendPkBean bdata) {
                        if (bdata.getErrorNumber() == 0) {
                            // The current order is saved only after the server accepts the room.
                            // Entries are joined with commas and the trailing comma is cut off,
                            // the same format initView reads back.
                            String time="";
                            for (int i = 0; i < chooseTime.size(); i++) {
                                time=time+chooseTime.get(i)+",";
                            }
                            SpUtil.putString("pkChooseTime",time.substring(0,time.length()-1));
                            startActivity(new Intent(CreatePKActivity.this, FriendPkRoomActivity.class)
                                    .putExtra("pkRoomInfo", bdata.getData()));
                        } else {
                            Toaster.show(bdata.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 加入房间
     */
    private void joinRoom() {
        Map<String, Object> map = new LinkedHashMap<>();
        // The six-character code is sent under the key "roomNum".
        map.put("roomNum", pkCode.getCode());
        apiService.joinFriendPk(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<JoinFriendRoomBean>() {
                    @Override
                    public void onNext(JoinFriendRoomBean bdata) {
                        // On success, item1 goes on as the room info and item2 as this user's own
                        // info.
                        if (bdata.getErrorNumber() == 0) {
                            //加入房间成功
                            startActivity(new Intent(CreatePKActivity.this, FriendPkRoomActivity.class)
                                    .putExtra("pkRoomInfo", bdata.getData().getItem1())
                                    .putExtra("myInfo", bdata.getData().getItem2()));
                        } else {
                            // On failure the server message is shown in a PkIsStartDialog; its
                            // closePage callback is empty, so this screen stays open.
                            new PkIsStartDialog(CreatePKActivity.this, 5, new PkIsStartDialog.OutRoom() {
                                @Override
                                public void closePage() {
                                }
                            },bdata.getErrorMessage()).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    private void operatePkValue(int anInt) {
        if (anInt == 1) {
            if (pageType == 1) {
                // Increases stop at 600 seconds or 1000 counts, and decreases stop at 30 seconds
                // or 50 counts; at a limit only a toast is shown. For example, at timeValue 570
                // one add gives 600, and the next add only shows the toast.
                if (timeValue>=600){
                    Toaster.show("计时比赛最长10分钟");
                }else {
                    timeValue = timeValue + 30;
                    tvPkValue.setText(Utils.chargeMin(timeValue));
                }
            } else {
                if (numberValue>=1000){
                    Toaster.show("计数比赛最多1000个");
                }else {
                    numberValue = numberValue + 50;
                    tvPkValue.setText(numberValue + "");
                }
            }
        } else {
            if (pageType == 1) {
                if (timeValue<=30){
                    Toaster.show("计时比赛最少30秒");
                }else {
                    timeValue = timeValue - 30;
                    tvPkValue.setText(Utils.chargeMin(timeValue));
                }
            } else {
                if (numberValue<=50){
                    Toaster.show("计数比赛最少50个");
                }else {
                    numberValue = numberValue - 50;
                    tvPkValue.setText(numberValue + "");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters if still registered, since startRandomModel may have registered without a
        // match ever reaching onEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
