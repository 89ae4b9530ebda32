/*
 * Runs a counting jump-rope session on the connected Bluetooth rope. It takes the current device
 * from BMBlueUtils, writes start, pause, resume and end commands through BleManager, and shows the
 * count, time and calories that arrive as JumpEventInfo events on EventBus. A background thread
 * posts one tick per second to a main-thread Handler, which counts seconds and plays spoken
 * progress prompts set up by getDef. A java.util.Timer samples the shown count each second to keep
 * a rolling average gain; after a disconnect this average keeps the count moving for up to ten
 * seconds while a reconnect runs. When the device reports a final status, the result goes to a
 * server call chosen by solo, random PK or friend PK, and the reply decides whether
 * JumpPropeResultActivity opens.
 */
package com.evbero.showme.android.sport.jumprope;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.PkSortAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.ConnectDialog;
import com.evbero.showme.android.dialog.MotionZeroScoreDialog;
import com.evbero.showme.android.dialog.PkIsStartDialog;
import com.evbero.showme.android.model.FinishFriendPkBean;
import com.evbero.showme.android.model.FinishRandomPkBean;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.model.RandomPkBean;
import com.evbero.showme.android.model.SocketSendMessage;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.EventBusPkBean;
import com.evbero.showme.android.model.event.EventNotifyBean;
import com.evbero.showme.android.model.event.JumpEventInfo;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.sport.jumprope.model.JumpPropeSaveModel;
import com.evbero.showme.android.ui.activity.motionSetting.MotionSettingActivity;
import com.evbero.showme.android.util.AudioUtils.AudioPlayer;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SignalRUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计数跳页面
 */
public class JumpPropeNumActivity extends BaseActivity {

    /**
     * Background image that getDef loads from the settings entry through Glide, with a bundled
     * jump background used when loading fails.
     */
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_jump_status)
    ImageView imgJumpStatus;//跳绳结束。开始状态;
    @BindView(R.id.tv_jump_status)
    TextView tvJumpStatus;//跳绳结束。开始状态;
    /**
     * Battery icon set once in initView from the device power level 0 to 4; any other level leaves
     * the layout's default image.
     */
    @BindView(R.id.img_power)
    ImageView imgPower;
    /**
     * Elapsed time as text such as 00:00; getDef and the disconnect ticker split it on ':' and
     * parse the first two parts as minutes and seconds.
     */
    @BindView(R.id.tv_jump_time)
    TextView tvJumpTime;
    @BindView(R.id.tv_jump_target_number)
    TextView tvJumpTargetNumber;
    /**
     * The shown count also serves as state: the averaging task, countPlayMusic and the disconnect
     * ticker read it with Integer.parseInt, so it must hold a plain integer.
     */
    @BindView(R.id.tv_jump_now_number)
    TextView tvJumpNowNumber;
    /**
     * Ranking list filled by onEvent(EventBusPkBean) in random PK and hidden in friend PK.
     */
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Shown only in PK mode, in place of llNoPk.
     */
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.ll_no_pk)
    LinearLayout llNoPk;
    /**
     * Pause button group, shown while running; the write callbacks swap it with llRePause.
     */
    @BindView(R.id.rl_pause)
    RelativeLayout rlPause;
    /**
     * Resume group, shown after a pause write succeeds.
     */
    @BindView(R.id.ll_re_pause)
    LinearLayout llRePause;
    @BindView(R.id.tv_jump_calorie)
    TextView tvJumpCalorie;

    private boolean isPk;//是否时PK状态
    /**
     * Only 1 is tested, so any other value, the default 0 included, takes the friend-PK branches.
     */
    private int pkType;//随机PK---1||好友PK---2
    /**
     * Parsed as an int by the disconnect ticker, finishPk and finishCreate, so it must hold a
     * number in those paths.
     */
    private String jumpTargetNumStr;//跳绳目标
    /**
     * When true (the default extra), the start command is written as soon as notifications open,
     * unless a disconnect has already been handled.
     */
    private boolean haveStart;//重启时是否开启
    /**
     * Set to the page start time when initView runs; both PK finish calls send it as startTime.
     */
    private String startTimeS;//保存开始时间
    /**
     * Prefix for every device command: "A5" followed by the device broadcast code. Commands are
     * built by appending hex to it, and finishCreate takes its last 16 characters as the device
     * code.
     */
    private String oldUserDeviceIdStr;

    /**
     * Seconds counted by the Handler while timeAddFlag is set. It drives time-based prompts only;
     * the shown time comes from device events.
     */
    private int timeAddInt = 0;//记录时间的秒
    /**
     * Set by a successful start write and cleared by a successful pause write or when a result is
     * accepted; it gates the seconds counter.
     */
    private boolean timeAddFlag = true;
    /**
     * Ten-second ticker made by showDisConnected; cancelled in onDestroy and by the reconnect
     * dialog's cancel button.
     */
    CountDownTimer countDownTimer;//定时任务
    //蓝牙
    private String notifyUUID, serviceUUID, writeUUID, bleDeviceID, tmpDeviceCode;
    private SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Loop condition of MyThread; once false, the tick thread ends after its current sleep and
     * nothing in this page starts it again.
     */
    private boolean timeflagBoolean = true;
    private String roomNo;//房间号
    private String roomId;//房间id
    private String roomNoHistory;//创建好友PK所生成的房间号

    /**
     * Final values copied from device events. jumpSpace is jumps per minute, num / time * 60; for
     * example 150 jumps in 90 s gives 100.
     */
    private int numsOver, timesOver, kaluliNumOver, jumpSpace = 0;//跳绳结束时的信息.pace
    private RandomPkBean randomPkBean;//房间内数据
    private PkSortAdapter pkSortAdapter;
    /**
     * Passed on to the result screen only in the random-PK branch.
     */
    private boolean isShareIn = false;
    /**
     * Gate for device events and disconnect handling; cleared once a result is accepted, on
     * back-confirm and in onDestroy, so later events are ignored.
     */
    private boolean isCurrent = true;
    /**
     * Friend PK only: true (the default) reports into the live room, false uploads a history
     * record instead.
     */
    private boolean roomIsLive;
    /**
     * Any return from the settings screen runs getDef, whatever the result code, so a new prompt
     * interval and background take effect.
     */
    private ActivityResultLauncher<Intent> myLauncher;
    private MusicSettingBean musicSettingBean;
    private String type = "跳绳";
    /**
     * Prompt interval: in jumps when the settings type is 1, otherwise in seconds. It is used as
     * an integer divisor, so it must not be zero.
     */
    private int musicNum;//每跳多少个数字时播放语音
    private String currentMusicNum = "";
    private Handler handler;//添加一个循环播放语音提示
    /**
     * Last multiple of musicNum that was prompted; a prompt plays only when the current multiple
     * differs from it.
     */
    private int speakNum = 0;
    private ConnectDialog connectDialog;//连接设备弹窗
    private BleDevice bleDevice;
    /**
     * Set once a disconnect has been handled; from then on an opening notification no longer
     * resends the start command.
     */
    private boolean isReConnect = false;
    /**
     * Clicks are ignored until this turns true, either half a second after initView or at the
     * first averaging sample.
     */
    private boolean isReadClick = false;

    private AudioPlayer audioPlayer;
    private AlertDialog alertDialog;

    /**
     * At most three of the latest per-sample count increases, oldest first.
     */
    private List<Integer> avgJumpNum = new LinkedList<>();
    /**
     * lastNum is the count at the previous recorded sample; avg is the integer mean of avgJumpNum.
     * It is added to the shown count for prompts and for extrapolation while disconnected.
     */
    private int lastNum = 0, avg = 0;
    /**
     * True when the latest sample saw the count change; the disconnect ticker only extrapolates
     * while it is true.
     */
    private boolean isAdd = false;
    /**
     * timer and timerTask are created and nulled together, so both being null means sampling is
     * stopped and avg() may start it again.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Sets up the session. Without a bound device it shows a disconnected dialog and returns.
     * Otherwise it copies the device's BLE identifiers, reads the launch extras (target, PK mode,
     * and time, count and calorie to restore), lays out PK or solo mode, starts the seconds thread
     * and the averaging timer, and turns on notifications.
     */
    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;

        // Keeps the screen on for the whole session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioPlayer = new AudioPlayer(this);

        // Nothing below can run without a current device, so the page stops here and the dialog's
        // close action finishes it.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null || BMBlueUtils.getInstance().getCurrentDevice().getBleDevice() == null) {
            new PkIsStartDialog(JumpPropeNumActivity.this, 7, new PkIsStartDialog.OutRoom() {
                @Override
                public void closePage() {
                    finish();
                }
            }, "设备已断开连接").show();
            return;
        }

        //设备
        getDef();
        // Identifiers used by every write in sendStart, sendPause and sendEnd; they are assigned
        // only here.
        bleDevice = BMBlueUtils.getInstance().getCurrentDevice().getBleDevice();
        serviceUUID = BMBlueUtils.getInstance().getCurrentDevice().getServiceUUID();
        writeUUID = BMBlueUtils.getInstance().getCurrentDevice().getWriteUUID();
        bleDeviceID = BMBlueUtils.getInstance().getCurrentDevice().getId();
        tmpDeviceCode = BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
        notifyUUID = BMBlueUtils.getInstance().getCurrentDevice().getNotifyUUID();

        //电量图标
        int powerNumber = BMBlueUtils.getInstance().getCurrentDevice().getPowerNumber();
        switch (powerNumber) {
            case 0:
                imgPower.setImageResource(R.mipmap.icon_power0);
                break;
            case 1:
                imgPower.setImageResource(R.mipmap.icon_power1);
                break;
            case 2:
                imgPower.setImageResource(R.mipmap.icon_power2);
                break;
            case 3:
                imgPower.setImageResource(R.mipmap.icon_power3);
                break;
            case 4:
                imgPower.setImageResource(R.mipmap.icon_power4);
                break;
        }
        // Replaced later by each EventBusPkBean update; the random-PK calls read its id and room
        // number.
        randomPkBean = (RandomPkBean) getIntent().getSerializableExtra("randomPkBean");
        jumpTargetNumStr = getIntent().getStringExtra("jump_num");
        isPk = getIntent().getBooleanExtra("isPk", false);
        roomIsLive = getIntent().getBooleanExtra("roomIsLive", true);
        pkType = getIntent().getIntExtra("pkType", 0);
        isShareIn = getIntent().getBooleanExtra("isShareIn", false);
        roomNoHistory = getIntent().getStringExtra("roomNum");


        tvJumpTargetNumber.setText(jumpTargetNumStr);
        haveStart = getIntent().getBooleanExtra("haveStart", true);
        // These extras restore a session in progress; empty values fall back to 00:00 and 0 so the
        // later integer parses succeed.
        String time = getIntent().getStringExtra("time");
        String num = getIntent().getStringExtra("number");
        String calorie = getIntent().getStringExtra("calorie");
        tvJumpTime.setText(TextUtils.isEmpty(time) ? "00:00" : time);
        tvJumpCalorie.setText(TextUtils.isEmpty(calorie) ? "0" : calorie);
        tvJumpNowNumber.setText(TextUtils.isEmpty(num) ? "0" : num);

        // PK hides the solo controls and the settings button and shows the ranking area; solo does
        // the reverse.
        if (isPk) {//是否为PK
            llNoPk.setVisibility(View.GONE);
            rlOrder.setVisibility(View.VISIBLE);
            imgSetting.setVisibility(View.GONE);
            if (pkType == 1) {//随机pk
                // Random PK asks for room data over SignalR; the ranking list itself is filled by
                // onEvent(EventBusPkBean).
                SignalRUtils.getRoomDataMessage();
            } else {//好友pk
                // Friend PK reads room number and id only here. finishFriendPk sends both, and
                // uploadHistory sends roomId with roomNoHistory.
                roomNo = getIntent().getStringExtra("roomNo");
                roomId = getIntent().getStringExtra("roomId");
                rvList.setVisibility(View.GONE);
            }
        } else {
            llNoPk.setVisibility(View.VISIBLE);
            rlOrder.setVisibility(View.GONE);
        }

        oldUserDeviceIdStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();

        startTimeS = format0.format(new Date());
        pkSortAdapter = new PkSortAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(pkSortAdapter);

        // The Handler is created on the main thread, so timeAddInt changes and voice prompts run
        // there even though MyThread posts from its own thread.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (timeAddFlag) {
                    timeAddInt++;
                    countPlayMusic();
                }
            }
        };
        // Started once per page; it exits when timeflagBoolean drops.
        new MyThread().start();//启动新的线程,每秒计时

        avg();

        // Turns on device notifications; the start command itself is sent from
        // onEvent(EventNotifyBean).
        BMBlueUtils.getInstance().setNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());

        // Only the finish callback matters: it enables clicks half a second after setup.
        new CountDownTimer(500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                isReadClick = true;
            }
        }.start();

        // Registered during initView, before the page starts, as the activity result API requires.
        myLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> getDef()
        );
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_jump_prope_num;
    }

    /**
     * Uses built-in defaults when nothing is stored. Otherwise the last stored entry named "跳绳" is
     * used. If no entry has that name, the field keeps its previous value, or the defaults when
     * it has none.
     */
    private void getDef() {
        String musicSetting = SpUtil.getString("defMusicSetting", "");
        if (TextUtils.isEmpty(musicSetting)) {
            musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
        } else {
            Type listType = new TypeToken<List<MusicSettingBean>>() {
            }.getType();
            List<MusicSettingBean> list = new Gson().fromJson(musicSetting, listType);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().equals("跳绳")) {
                        musicSettingBean = list.get(i);
                    }
                }
            }
        }
        if (musicSettingBean == null) {
            musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
        }
        // Glide uses the bundled jump background when the stored image fails to load.
        Glide.with(this).load(musicSettingBean.getMotionBg()).error(R.mipmap.motion_jump_bg).into(imgBg);

        // Custom settings take the count field or the time field according to type; preset
        // settings use one value for either type.
        if (musicSettingBean.isDiy()) {
            if (musicSettingBean.getType() == 1) {
                musicNum = musicSettingBean.getDiyNum();
            } else {
                musicNum = musicSettingBean.getDiyTime();
            }
        } else {
            musicNum = musicSettingBean.getValue();
        }

        // Resyncs speakNum to current progress so the next prompt waits for the next multiple.
        // With musicNum 50, a shown count of 130 plus avg 0 gives speakNum 100, so the next prompt
        // fires at 150.
        if (musicSettingBean.getType() == 1) {
            if (!TextUtils.isEmpty(tvJumpNowNumber.getText().toString())) {
                int jumpnum = Integer.parseInt(tvJumpNowNumber.getText().toString()) + avg;
                speakNum = jumpnum / musicNum * musicNum;
            }
        } else {
            // Time type reads the shown time: 01:15 gives 60 + 15 + 1 = 76 s, and with musicNum 30
            // speakNum becomes 60. countPlayMusic then compares against timeAddInt, not this text.
            String[] time = tvJumpTime.getText().toString().split(":");
            int timeInt = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]) + 1;
            int value = timeInt / musicNum;
            if (speakNum != value * musicNum) {
                speakNum = value * musicNum;
            }
        }
    }

    /**
     * 播放语音
     */
    private void countPlayMusic() {
        // Returns when the bound view is gone, since the Handler may still deliver ticks.
        if (tvJumpNowNumber == null) {
            return;
        }

        // Count mode prompts each time count + avg reaches a new multiple of musicNum. With
        // musicNum 50, count 148 and avg 3 give 151, so the multiple is 150; that differs from
        // 100, so 150 is spoken and stored.
        if (musicSettingBean.getType() == 1) {
            int jumpnum = Integer.parseInt(tvJumpNowNumber.getText().toString()) + avg;
            int value = jumpnum / musicNum;
            if (speakNum != value * musicNum) {//判断当前跳绳次数与语音播放的次数
                speakNum = value * musicNum;
                // The number is turned into a list of audio clips that audioPlayer queues and
                // plays in turn.
                List<String> pathAL = Utils.convertToChineseNumberString(speakNum + "");
                audioPlayer.addAudioFile(pathAL);
                if (speakNum > 50) {
                    audioPlayer.setCurrentFileIndexAdd();
                }
                audioPlayer.play();

            }
        } else {
            // Time mode uses the handler's seconds: at 90 s with musicNum 30 the multiple is 90,
            // which Utils.chargeMinShare formats for the spoken sentence. Ticks within the same
            // multiple do nothing.
            int value = timeAddInt / musicNum;
            if (speakNum != value * musicNum) {//判断当前跳绳次数与语音播放的次数
                speakNum = value * musicNum;
                Utils.playMediaNumNew(musicSettingBean.isEnableNum(), "恭喜您，您已跳了" + Utils.chargeMinShare(speakNum) + "，请继续加油");
            }
        }
    }

    /**
     * Starts per-second sampling of the shown count, one second after the call, unless it is
     * already running. The task runs on the Timer's own thread and also enables clicks.
     */
    private void avg() {
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    isReadClick = true;
                    int jumpNum = Integer.parseInt(tvJumpNowNumber.getText().toString());
                    // An unchanged count clears isAdd and leaves the window, lastNum and avg as
                    // they were.
                    if (jumpNum == lastNum) {
                        isAdd = false;
                        return;
                    }
                    isAdd = true;

                    // Makes room for the new entry so the window never holds more than three.
                    if (avgJumpNum.size() == 3) {
                        avgJumpNum.remove(0);
                    }
                    // The first change after a reset only records lastNum, because there is no
                    // earlier value to subtract.
                    if (lastNum != 0) {
                        avgJumpNum.add(jumpNum - lastNum);
                        if (avgJumpNum.size() < 3) {
                            return;
                        }

                        int total = 0;
                        for (int i = 0; i < avgJumpNum.size(); i++) {
                            total += avgJumpNum.get(i);
                        }
                        // Integer mean of the window. For example, with [12, 13, 12] after a
                        // sample, the total is 37 and avg becomes 12.
                        avg = total / avgJumpNum.size();

                        Log.e("123123", (jumpNum - lastNum) + "===" + avg + "===" + avgJumpNum.toString());
                    }
                    lastNum = jumpNum;
                }
            };
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Sampling stops while the page is not in front and restarts in onResume; avg keeps its last
     * value.
     */
    @Override
    protected void onPause() {
        super.onPause();
        cancelTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        avg();
    }

    /**
     * Cancels and forgets both timer objects so avg() can build a fresh pair, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private void cancelTimer(){
        if (timer != null && timerTask != null){
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    /*
     * 蓝牙通知开启时接收
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNotifyBean eventNotifyBean) {
        // Once notifications are open, the start command goes out only for a session flagged
        // haveStart and only before any disconnect has been handled.
        if (eventNotifyBean.isOpen()) {
            if (haveStart && !isReConnect) {
                sendStart(oldUserDeviceIdStr + "0305000000020000");
            }
        }
    }

    /**
     * Clicks are dropped until isReadClick is true. Finish shows a dialog and sends the end
     * command; the upload is started by a JumpEventInfo with a final status, not by this click.
     * Settings pauses the device before opening MotionSettingActivity.
     */
    @OnClick({R.id.img_pause, R.id.img_finish, R.id.img_setting, R.id.img_re_start})
    public void click(View view) {
        if (!isReadClick) {
            return;
        }

        switch (view.getId()) {
            case R.id.img_pause:
                playAudio(2);
                sendPause();
                break;
            case R.id.img_finish:
                showAlterDialog();
                sendEnd();
                break;
            case R.id.img_re_start:
                playAudio(1);
                // Resume uses sendStart, so its success callback brings back the running UI and
                // sets timeAddFlag.
                sendStart(oldUserDeviceIdStr + "030700000003000002");
                break;
            case R.id.img_setting:
                sendPause();
                Intent intent = new Intent(JumpPropeNumActivity.this, MotionSettingActivity.class);
                intent.putExtra("name", "跳绳");
                myLauncher.launch(intent);
                break;
        }
    }

    /**
     * Speaks a fixed phrase for resume (1), pause (2) or finish (3) when the settings enable it;
     * any other value does nothing.
     */
    private void playAudio(int type) {
        switch (type) {
            case 1://重新开始
                Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.re_start));
                break;
            case 2://暂停
                Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.pause));
                break;
            case 3://结束
                Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.finish));
                break;
        }
    }


    //分发随机PK房间信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusPkBean eventBusPkBean) {
        // Each update rebuilds randomPkBean from the event's JSON, so later score reports and
        // finishPk use the latest room id and number.
        randomPkBean = new Gson().fromJson(eventBusPkBean.getAllInfo(), RandomPkBean.class);
        pkSortAdapter.setData(randomPkBean.getMemberDatas());
        pkSortAdapter.notifyDataSetChanged();
    }

    /**
     * 蓝牙断开
     */
    @Override
    protected void showDisConnected() {

        // Sampling stops, so avg freezes at its last value and the ticker below keeps applying it.
        cancelTimer();

        //启动定时任务
        countDownTimer = new CountDownTimer(1000 * 10, 1000) {
            @Override
            public void onTick(long l) {
                Log.e("123123", "onTick====" + l / 1000 + "==" + isAdd + "==" + (Integer.parseInt(tvJumpNowNumber.getText().toString()) + avg));
                // On each tick, and only while the count was still rising before the drop, the
                // time gains one second and the count gains avg, until count + avg would reach the
                // target. Target 200, count 195, avg 3: the count becomes 198, then 201 >= 200
                // stops any further change.
                if (isAdd) {
                    String[] time = tvJumpTime.getText().toString().split(":");
                    int timeInt = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]) + 1;
                    if (Integer.parseInt(tvJumpNowNumber.getText().toString()) + avg >= Integer.parseInt(jumpTargetNumStr)) {
                        return;
                    }
                    tvJumpTime.setText(Utils.chargeMin(timeInt));
                    tvJumpNowNumber.setText("" + (Integer.parseInt(tvJumpNowNumber.getText().toString()) + avg));
                }
            }

            @Override
            public void onFinish() {
                // After ten seconds, if the page is still active and the device is still not
                // connected, the reconnect dialog appears. It is built once and reused; its cancel
                // stops all counting, calls bleReset and closes the page.
                if (isCurrent) {
                    isReConnect = true;
                    if (connectDialog == null) {
                        connectDialog = new ConnectDialog(JumpPropeNumActivity.this, new ConnectDialog.Click() {
                            @Override
                            public void CancelClick() {
                                timeAddFlag = false;
                                cancelTimer();
                                countDownTimer.cancel();
                                bleReset();
                                finish();
                            }
                        });
                        connectDialog.setCancelable(false);
                    }
                    if (BMBlueUtils.getInstance().getCurrentDevice() == null || !BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                        connectDialog.canConnect();
                        connectDialog.show();
                    }
                }
            }
        }.start();

        // The reconnect starts at once, alongside the ticker, with the current time passed to
        // setLastTime first.
        if (isCurrent) {
            isReConnect = true;
            if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getBleDevice() != null) {
                BMBlueUtils.getInstance().setLastTime(System.currentTimeMillis());
                BMBlueUtils.getInstance().startReConnect(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
            }
        }
    }

    @Override
    protected void connectTrue(SupportDeviceBean.DataDTO dto) {
        // On reconnect, sampling restarts with a new Timer (cancelling first stops a second one
        // from running) and the reconnect dialog closes; the averaging window and avg stay as they
        // were.
        super.connectTrue(dto);
        cancelTimer();
        avg();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpEventInfo jumpEventInfo) {
        // Any report means the device is talking again, so the reconnect dialog is closed.
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
        }
        if (isCurrent) {
            // Status 1 updates the display and stored values; any other status is handled as the
            // final result.
            if (jumpEventInfo.getStatus() == 1) {
                // Jumps per minute from the double division. With time 0 the result is Infinity or
                // NaN, which the int cast turns into Integer.MAX_VALUE or 0.
                jumpSpace = (int) ((double) jumpEventInfo.getNum() / jumpEventInfo.getTime() * 60);
                Log.e("123123", "设备返回运动信息，跳绳个数:" + jumpEventInfo.getNum() + "，卡路里：" + jumpEventInfo.getCalorie() + "，时间：" + jumpEventInfo.getTime());
                if (tvJumpTime == null) {
                    return;
                }
                tvJumpTime.setText(Utils.chargeMin(jumpEventInfo.getTime()));
                tvJumpCalorie.setText(jumpEventInfo.getCalorie() + "");
                tvJumpNowNumber.setText(jumpEventInfo.getNum() + "");
                numsOver = jumpEventInfo.getNum();
                kaluliNumOver = jumpEventInfo.getCalorie();
                timesOver = jumpEventInfo.getTime();
                // Random PK sends each running update to the room over SignalR; friend PK reports
                // only at the end.
                if (isPk) {
                    if (pkType == 1) {//上报分值
                        SocketSendMessage socketSendMessage = new SocketSendMessage(randomPkBean.getId(), SpUtil.getString("userId", ""), 3, jumpEventInfo.getNum(), jumpEventInfo.getTime());
                        SignalRUtils.sendMessage("PKSport", new Gson().toJson(socketSendMessage));
                    }
                }
            } else {
                numsOver = Integer.valueOf(jumpEventInfo.getNum());
                timesOver = Integer.valueOf(jumpEventInfo.getTime());
                kaluliNumOver = jumpEventInfo.getCalorie();
                // A zero count uploads nothing: the zero-score dialog closes the page when
                // dismissed.
                if (numsOver == 0) {
                    new MotionZeroScoreDialog(this, new MotionZeroScoreDialog.DialogDismiss() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    }).show();
                    return;
                }

                playAudio(3);
                sendJumpResult(jumpEventInfo.getStartTime(), jumpEventInfo.getEndTime());
            }
        }
    }

    /**
     * 结束房间
     */
    private void finishRoom() {
        // Leaves the random room on the server; the reply is ignored.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", randomPkBean.getId());
        apiService.outRandomRoom(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(BMResponsesBase responsesBase) {

            }
        });
    }


    /*
     * 开始
     * */
    private void sendStart(String str) {
        // Appends a CRC to the hex command through CommandUtils, lowercases it and converts it to
        // bytes, the same as sendPause and sendEnd. The UI changes only after the write succeeds,
        // and a failed write closes the page.
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(str).toLowerCase());
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, bytes, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "计数跳开始");
                rlPause.setVisibility(View.VISIBLE);
                llRePause.setVisibility(View.GONE);
                imgJumpStatus.setImageResource(R.drawable.jump_pepleo);
                tvJumpStatus.setText("运动中");
                timeAddFlag = true;
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "计数跳失败" + exception.getDescription() + "，" + CommandUtils.getCRCCommand(str));
                Toaster.show("设备已断开");
                finish();
            }
        });
    }

    /*
     * 暂停
     * */
    private void sendPause() {
        audioPlayer.stop();
        // Audio stops before the write whatever its outcome; on success timeAddFlag clears, so the
        // seconds counter halts.
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(oldUserDeviceIdStr + "030700000003000001").toLowerCase());
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, bytes, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "发送暂停成功");
                rlPause.setVisibility(View.GONE);
                llRePause.setVisibility(View.VISIBLE);
                imgJumpStatus.setImageResource(R.drawable.clock);
                tvJumpStatus.setText("已暂停");
                timeAddFlag = false;
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "发送暂停失败");
                Toaster.show("设备已断开");
                finish();

            }
        });
    }

    /*
     * 结束
     * */
    private void sendEnd() {
        audioPlayer.stop();
        // Success only logs; the session result is handled when the device later reports a final
        // status.
        String str = oldUserDeviceIdStr + "031D000000020000";
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(str).toLowerCase());
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, bytes, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "发送结束指令成功:" + CommandUtils.getCRCCommand(str).toLowerCase());
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "发送结束指令失败" + exception.getDescription() + "，" + CommandUtils.getCRCCommand(str).toLowerCase());
                Toaster.show("设备已断开");
                finish();
            }
        });
    }


    private void sendJumpResult(String startTime, String endTime) {
        // Random PK (pkType 1) leaves the room and posts the result. Friend PK posts to the live
        // room or, when roomIsLive is false, uploads a history record. Solo sessions create a
        // workout record with the device's start and end times.
        if (isPk) {
            if (pkType == 1) {
                finishRoom();
                finishPk();
            } else {
                if (roomIsLive) {
                    finishFriendPk();
                } else {
                    uploadHistory();
                }
            }
        } else {
            finishCreate(startTime, endTime);
        }
    }

    /**
     * 上传历史PK记录
     */
    private void uploadHistory() {
        // Start time is now minus the duration; for example 90 s used gives a start 90 000 ms ago.
        long startTimeLong = System.currentTimeMillis() - timesOver * 1000;
        // Pace is recomputed here only when no running update set it.
        if (jumpSpace == 0) {
            jumpSpace = (int) ((double) numsOver / timesOver * 60);
        }

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", roomId);
        map.put("roomNo", roomNoHistory);
        map.put("deviceId", bleDeviceID);
        map.put("deviceCode", tmpDeviceCode);
        map.put("startTime", Utils.chargeTime(String.valueOf(startTimeLong)));
        map.put("useTime", timesOver);
        map.put("number", numsOver);
        map.put("sportCalories", tvJumpCalorie.getText().toString());
        map.put("sportPace", jumpSpace);
        map.put("provinceName", SpUtil.getString("city", ""));
        // Location comes from stored strings; missing values default to 0.
        map.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        map.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.upLoadPkHistory(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {

                    @Override
                    public void onNext(BMResponsesBase data) {
                        // The result screen opens even when the server reports an error, after
                        // showing the message, and growth is fixed at 0.
                        disMissDialog("");
                        isCurrent = false;
                        timeflagBoolean = false;
                        timeAddFlag = false;
                        if (data.getErrorNumber() != 0) {
                            Toaster.show(data.getErrorMessage());
                        }
                        Intent intent = new Intent(JumpPropeNumActivity.this, JumpPropeResultActivity.class);
                        intent.putExtra("isPk", true);
                        intent.putExtra("pkType", pkType);
                        intent.putExtra("jump_model", "计数跳");
                        intent.putExtra("jump_num", numsOver);
                        intent.putExtra("jump_time", timesOver);
                        intent.putExtra("jumpGrowth", 0);
                        intent.putExtra("jumpCalorie", kaluliNumOver);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 上报好友成绩
     */
    private void finishFriendPk() {
        // Unlike uploadHistory, this sends the page start time and the live room number.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", roomId);
        map.put("roomNo", roomNo);
        map.put("deviceId", bleDeviceID);
        map.put("deviceCode", tmpDeviceCode);
        map.put("startTime", startTimeS);
        map.put("useTime", timesOver);
        map.put("number", numsOver);
        map.put("sportCalories", tvJumpCalorie.getText().toString());
        map.put("sportPace", jumpSpace);
        map.put("provinceName", SpUtil.getString("city", ""));
        map.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        map.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.finishFriendPK(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FinishFriendPkBean>() {

                    @Override
                    public void onNext(FinishFriendPkBean data) {
                        disMissDialog("");
                        isCurrent = false;
                        timeflagBoolean = false;
                        timeAddFlag = false;
                        if (data.getErrorNumber() != 0) {
                            Toaster.show(data.getErrorMessage());
                        }
                        Intent intent = new Intent(JumpPropeNumActivity.this, JumpPropeResultActivity.class);
                        intent.putExtra("isPk", true);
                        intent.putExtra("pkType", pkType);
                        intent.putExtra("jump_model", "计数跳");
                        intent.putExtra("jump_num", numsOver);
                        intent.putExtra("jump_time", timesOver);
                        // Growth is read from the reply only when errorNumber is 0.
                        intent.putExtra("jumpGrowth", data.getErrorNumber() == 0 ? data.getData().getItem1() : 0);
                        intent.putExtra("jumpCalorie", kaluliNumOver);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 结束PK
     */
    private void finishPk() {
        // Posts the random-PK result using the room id and number from the latest room update.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", randomPkBean.getId());
        map.put("RoomNo", randomPkBean.getRoomNo());
        map.put("deviceId", bleDeviceID);
        map.put("deviceCode", tmpDeviceCode);
        map.put("startTime", startTimeS);
        map.put("useTime", timesOver);
        map.put("number", numsOver);
        map.put("sportCalories", tvJumpCalorie.getText().toString());
        map.put("sportPace", jumpSpace);
        map.put("provinceName", SpUtil.getString("city", ""));
        map.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        map.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.finishRandomPK(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FinishRandomPkBean>() {

                    @Override
                    public void onNext(FinishRandomPkBean data) {
                        disMissDialog("");
                        // The session is over either way: the seconds ticker stops with it.
                        timeflagBoolean = false;
                        if (data.getErrorNumber() == 0) {
                            // The result screen opens only when the final count equals the target;
                            // otherwise a wait message shows and the page closes.
                            if (Integer.parseInt(jumpTargetNumStr) != numsOver) {
                                Toaster.show("您已提前结束本次PK，请等待对手结束");
                                if (EventBus.getDefault().isRegistered(this)) {
                                    EventBus.getDefault().unregister(this);
                                }
                                finish();
                                return;
                            }
                            isCurrent = false;
                            Intent intent = new Intent(JumpPropeNumActivity.this, JumpPropeResultActivity.class);
                            intent.putExtra("jump_model", "计数跳");
                            intent.putExtra("isPk", isPk);
                            intent.putExtra("jump_target", jumpTargetNumStr + "个");
                            intent.putExtra("jump_num", numsOver);
                            intent.putExtra("jump_time", timesOver);
                            // Calories are parsed from the shown text, so that text must be an
                            // integer.
                            intent.putExtra("jumpCalorie", Integer.parseInt(tvJumpCalorie.getText().toString()));
                            intent.putExtra("jumpGrowth", data.getData().getItem1());
                            intent.putExtra("isShareIn", isShareIn);
                            intent.putExtra("pkResult", data);
                            startActivity(intent);
                            finish();
                        } else {
                            Toaster.show(data.getErrorMessage());
                            if (EventBus.getDefault().isRegistered(this)) {
                                EventBus.getDefault().unregister(this);
                            }
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 生成跳绳运动记录
     */
    private void finishCreate(String startTime, String endTime) {
        // Builds the solo record with type 3, the target count and zero target and actual
        // duration. Only errorNumber 0 leaves the page; otherwise the message shows and the page
        // stays.
        JumpPropeSaveModel jumpPropeSaveModel = new JumpPropeSaveModel();
        jumpPropeSaveModel.setCategoryId(1);
        jumpPropeSaveModel.setDeviceId(bleDeviceID);
        jumpPropeSaveModel.setDeviceCode(oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length() - 16));
        jumpPropeSaveModel.setDuration(timesOver);
        jumpPropeSaveModel.setCalories(kaluliNumOver);
        jumpPropeSaveModel.setPace(jumpSpace + "");
        jumpPropeSaveModel.setStartTime(startTime);
        jumpPropeSaveModel.setEndTime(endTime);
        jumpPropeSaveModel.setTimes(numsOver);
        jumpPropeSaveModel.setType(3);
        jumpPropeSaveModel.setTargetDuration(0);
        jumpPropeSaveModel.setActualDuration(0);
        jumpPropeSaveModel.setTargetTimes(Integer.parseInt(jumpTargetNumStr));
        jumpPropeSaveModel.setProvinceName(SpUtil.getString("city", ""));
        jumpPropeSaveModel.setLongitude(Double.parseDouble(SpUtil.getString("lng", "0")));
        jumpPropeSaveModel.setLatitude(Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.createJumpRope(jumpPropeSaveModel)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {

                    @Override
                    public void onNext(BMResponsesBase data) {
                        disMissDialog("");
                        if (data.getErrorNumber() == 0) {
                            Log.e("123123", "跳绳结果上报成功");
                            isCurrent = false;
                            timeflagBoolean = false;
                            timeAddFlag = false;
                            Intent intent = new Intent(JumpPropeNumActivity.this, JumpPropeResultActivity.class);
                            intent.putExtra("jump_model", "计数跳");
                            intent.putExtra("jump_num", numsOver);
                            intent.putExtra("jump_time", timesOver);
                            // The reply's data string is parsed as the growth value.
                            intent.putExtra("jumpGrowth", Integer.parseInt(data.getData()));
                            intent.putExtra("jumpCalorie", kaluliNumOver);
                            startActivity(intent);
                            finish();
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick thread, the disconnect ticker and audio, and unregisters from EventBus;
        // the averaging timer was already cancelled in onPause.
        isCurrent = false;
        timeflagBoolean = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onBackPressed() {
        // Only PK sessions react. Confirming goes to MainNActivity, and random PK also leaves the
        // room on the server and stops SignalR.
        if (isPk) {
            alertDialog = new AlertDialog.Builder(JumpPropeNumActivity.this)
                    .setTitle("确认退出房间么？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isCurrent = false;
                            if (pkType == 1) {
                                Map<String, Object> map = new LinkedHashMap<>();
                                map.put("roomId", randomPkBean.getId());
                                apiService.outRandomRoom(Utils.chargeQueryMap(map))
                                        .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }

                                    @Override
                                    public void onNext(BMResponsesBase responsesBase) {

                                    }
                                });
                                SignalRUtils.getInstance().stop();
                            }
                            Intent intent = new Intent(JumpPropeNumActivity.this, MainNActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    }).create();
            alertDialog.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts a tick every second until timeflagBoolean is cleared, which happens once a result
     * upload succeeds or the page is destroyed.
     */
    class MyThread extends Thread {
        public void run() {
            while (timeflagBoolean) {
                // handleMessage runs on the main thread, where the seconds counter and prompts
                // live.
                handler.sendEmptyMessage(0);
                try {
                    // An interrupt is only logged; the loop keeps running while timeflagBoolean
                    // holds.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
