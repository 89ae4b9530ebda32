/*
 * Runs a timed jump-rope session screen for a connected BLE rope. It sends start, pause and end
 * commands, shows the remaining time, count and calories that the device pushes through EventBus,
 * and speaks progress announcements. On the final device event it uploads the result to one of
 * four server endpoints and then opens the result screen. A one-second Timer keeps a rolling
 * average of count increments. After a disconnect, that average is used to keep advancing the
 * count and time display for ten seconds while a reconnect runs. The flag isCurrent gates device
 * events and is cleared when an upload returns or the page is left.
 */
package com.evbero.showme.android.sport.jumprope;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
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

public class JumpPropeTimeActivity extends BaseActivity {
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_power)
    ImageView imgPower;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.img_jump_status)
    ImageView imgJumpStatus;
    @BindView(R.id.tv_jump_status)
    TextView tvJumpStatus;
    @BindView(R.id.tv_jump_number)
    TextView tvJumpNumber;
    @BindView(R.id.tv_jump_calorie)
    TextView tvJumpCalorie;
    @BindView(R.id.tv_jump_target_time)
    TextView tvJumpTargetTime;
    @BindView(R.id.rl_pause)
    RelativeLayout rlPause;
    @BindView(R.id.ll_re_pause)
    LinearLayout llRePause;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.ll_no_pk)
    LinearLayout llNoPk;

    /**
     * Target duration in seconds, as a numeric string from the "jump_time" extra. Several methods
     * parse it with Integer.parseInt, so a non-numeric or missing extra throws there.
     */
    private String jumpTargetTimeStr;
    /**
     * Chooses the PK layout and the PK upload paths; pkType 1 is the random-match path that uses
     * randomPkBean and SignalR, and other values use the roomNo and roomId extras.
     */
    private boolean isPk;
    private int pkType;
    /**
     * Only read for non-random PK: true (the default) finishes a friend PK, false uploads the
     * record as history.
     */
    private boolean roomIsLive;
    /**
     * Taken from the intent and then replaced by each matching EventBusPkBean; its id and room
     * number are used for progress messages, finishing and leaving the room.
     */
    private RandomPkBean randomPkBean;
    private String roomNoHistory;

    /**
     * The connection fields below are copied once from the current BMBlueUtils device in initView,
     * and every command write in this class uses them.
     */
    private BleDevice bleDevice;
    private String serviceUUID;
    private String writeUUID;

    private PkSortAdapter pkSortAdapter;
    private boolean haveStart;
    /**
     * Time the page was created, formatted as yyyy-MM-dd HH:mm:ss; used as startTime for the
     * friend and random PK uploads.
     */
    private String startTimeS;
    private SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String roomNo;
    private String roomId;

    /**
     * Pace in jumps per minute, recomputed on every progress event; it stays 0 until the first one
     * arrives.
     */
    private int jumpSpace = 0;
    /**
     * Latest totals reported by the device (count, elapsed seconds, calories); the upload methods
     * and result screens read these rather than the text views, except for calories in some
     * uploads.
     */
    private int numsOver;
    private int timesOver;
    private int kaluliNumOver;
    private String bleDeviceID;
    /**
     * Device broadcast code sent as deviceCode in the PK and history uploads.
     */
    private String tmpDeviceCode;

    private boolean isShareIn = false;
    /**
     * While true, device events are handled and the disconnect countdown may open the reconnect
     * dialog; set false after an upload returns, on leaving the room, and in onDestroy.
     */
    private boolean isCurrent = true;

    private String type = "跳绳";

    private MusicSettingBean musicSettingBean;

    /**
     * Announcement interval, in jumps when the setting type is 1 and in elapsed seconds otherwise.
     */
    private int musicNum;
    private String currentMusicNum = "";

    /**
     * Last multiple of musicNum that was announced or primed; a new announcement plays only when
     * the current multiple differs from it.
     */
    private int speakNum = 0;

    private AudioPlayer audioPlayer;


    /**
     * Set true when disconnect handling begins. Nothing in this class clears it, so from then on
     * the notify-open event no longer resends the start command.
     */
    private boolean isReConnect = false;
    /**
     * Set by the first Timer tick; click() ignores every button until then, about one second after
     * the timer starts.
     */
    private boolean isReadClick = false;

    private String notifyUUID;
    CountDownTimer countDownTimer;
    private ConnectDialog connectDialog;
    /**
     * Command prefix: "A5" followed by the device broadcast code. Every start, pause and end
     * command begins with it.
     */
    private String oldUserDeviceIdStr;

    /**
     * Sliding window holding up to three count increments between changed ticks; its integer mean
     * becomes avg.
     */
    private List<Integer> avgJumpNum = new LinkedList<>();
    private int lastNum = 0;


    /**
     * Predicted jumps per tick. It is added to the displayed count when announcing by count and
     * when extrapolating during a disconnect.
     */
    private int avg = 0;

    /**
     * True when the last timer tick saw the displayed count change. The disconnect countdown only
     * extrapolates while it is true, so a paused session stays frozen.
     */
    private boolean isAdd = false;

    /**
     * Sets up the screen from the current BLE device and intent extras. Without a device it only
     * shows a dialog that closes the page, and none of the fields, timer or launcher are set up.
     */
    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;
        // Keeps the display on for the whole session, since the user is not touching the phone
        // while jumping.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioPlayer = new AudioPlayer(this);
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getBleDevice() != null) {
            bleDevice = BMBlueUtils.getInstance().getCurrentDevice().getBleDevice();
            serviceUUID = BMBlueUtils.getInstance().getCurrentDevice().getServiceUUID();
            writeUUID = BMBlueUtils.getInstance().getCurrentDevice().getWriteUUID();
            bleDeviceID = BMBlueUtils.getInstance().getCurrentDevice().getId();
            tmpDeviceCode = BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
            notifyUUID = BMBlueUtils.getInstance().getCurrentDevice().getNotifyUUID();
            int powerNumber = BMBlueUtils.getInstance().getCurrentDevice().getPowerNumber();
            // Battery levels 0 to 4 pick an icon; any other value leaves the layout's default
            // image.
            switch (powerNumber) {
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
                case 0:
                    imgPower.setImageResource(R.mipmap.icon_power0);
                    break;
            }
            randomPkBean = (RandomPkBean) getIntent().getSerializableExtra("randomPkBean");

            jumpTargetTimeStr = getIntent().getStringExtra("jump_time");
            isPk = getIntent().getBooleanExtra("isPk", false);
            pkType = getIntent().getIntExtra("pkType", 0);
            roomIsLive = getIntent().getBooleanExtra("roomIsLive", true);
            roomNoHistory = getIntent().getStringExtra("roomNum");
            isShareIn = getIntent().getBooleanExtra("isShareIn", false);
            // The target seconds are shown in the minutes:seconds form from Utils.chargeMin.
            // getDef, countPlayMusic and the disconnect countdown later parse this text back by
            // splitting on ":".
            tvJumpTargetTime.setText(Utils.chargeMin(Integer.parseInt(jumpTargetTimeStr)));
            haveStart = getIntent().getBooleanExtra("haveStart", true);
            String time = getIntent().getStringExtra("time");
            String number = getIntent().getStringExtra("number");
            String calorie = getIntent().getStringExtra("calorie");
            // Count and calories come from extras so a resumed session shows earlier values; empty
            // extras show 0.
            tvJumpCalorie.setText(TextUtils.isEmpty(calorie) ? "0" : calorie);
            tvJumpNumber.setText(TextUtils.isEmpty(number) ? "0" : number);
            if (isPk) {
                imgSetting.setVisibility(View.GONE);
                llNoPk.setVisibility(View.GONE);
                rlOrder.setVisibility(View.VISIBLE);
                // Non-random PK hides the ranking list and keeps only the room identifiers needed
                // for upload.
                if (pkType != 1) {
                    roomNo = getIntent().getStringExtra("roomNo");
                    roomId = getIntent().getStringExtra("roomId");
                    rvList.setVisibility(View.GONE);
                }
            } else {
                llNoPk.setVisibility(View.VISIBLE);
                rlOrder.setVisibility(View.GONE);
            }
            startTimeS = format0.format(new Date());
            pkSortAdapter = new PkSortAdapter(JumpPropeTimeActivity.this);
            rvList.setLayoutManager(new LinearLayoutManager(JumpPropeTimeActivity.this));
            rvList.setAdapter(pkSortAdapter);
            oldUserDeviceIdStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
            // Enables notifications on the device so that jump data starts arriving as events.
            BMBlueUtils.getInstance().setNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
            // Starts the one-second timer before getDef, so isReadClick and the average begin
            // immediately.
            avg();
            getDef();
            // Returning from the settings screen reloads the announcement settings, whatever the
            // result code.
            myLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                getDef();
            });
        } else {
            new PkIsStartDialog(JumpPropeTimeActivity.this, 7, new PkIsStartDialog.OutRoom() {
                @Override
                public void closePage() {
                    JumpPropeTimeActivity.this.finish();
                }
            }, "设备已断开连接").show();
        }
    }

    /**
     * Loads the jump-rope entry from the saved "defMusicSetting" JSON list, falling back to
     * built-in defaults. It sets the background and interval, then primes speakNum to the multiple
     * already passed, so the next timer tick does not announce a value reached before this call.
     */
    private void getDef() {
        String motionSetting = SpUtil.getString("defMusicSetting", "");
        if (TextUtils.isEmpty(motionSetting)) {
            musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
        } else {
            Type type = new TypeToken<List<MusicSettingBean>>() {
            }.getType();
            List<MusicSettingBean> tmpInfo = new Gson().fromJson(motionSetting, type);
            if (tmpInfo != null && tmpInfo.size() > 0) {
                for (int i = 0; i < tmpInfo.size(); i++) {
                    // If several entries share the name, the last one wins because the loop does
                    // not break.
                    if (tmpInfo.get(i).getName().equals("跳绳")) {
                        musicSettingBean = tmpInfo.get(i);
                    }
                }
            }
        }
        // Covers both a parsed list with no jump-rope entry and JSON that parses to null.
        if (musicSettingBean == null) {
            musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
        }
        // Glide shows the bundled jump background if the configured background fails to load.
        Glide.with(this).load(musicSettingBean.getMotionBg()).error(R.mipmap.motion_jump_bg).into(imgBg);
        if (musicSettingBean.isDiy()) {
            if (musicSettingBean.getType() == 1) {
                musicNum = musicSettingBean.getDiyNum();
            } else {
                musicNum = musicSettingBean.getDiyTime();
            }
        } else {
            musicNum = musicSettingBean.getValue();
        }

        //按个数播报
        if (musicSettingBean.getType() == 1) {
            // Example: a count of 137 with avg 3 and musicNum 50 gives 140 / 50 * 50 = 100, so 100
            // is marked as already spoken.
            int num = Integer.parseInt(tvJumpNumber.getText().toString()) + avg;
            if (speakNum != (num / musicNum) * musicNum) {
                speakNum = (num / musicNum) * musicNum;
            }
        }
        //按时间播报
        else {
            // Time mode needs a minutes:seconds display; without a colon, speakNum is left as it
            // was.
            if (TextUtils.isEmpty(tvJumpTargetTime.getText()) || !tvJumpTargetTime.getText().toString().contains(":")) {
                return;
            }
            String[] time = tvJumpTargetTime.getText().toString().split(":");
            // Example: target 120 with "01:15" shown gives 75 seconds left and 45 elapsed; with
            // musicNum 30 the primed value is 30.
            int num = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
            num = Integer.parseInt(jumpTargetTimeStr) - num;
            if (speakNum != (num / musicNum) * musicNum) {
                speakNum = (num / musicNum) * musicNum;
            }
        }
    }


    /**
     * 计数数字播报
     */
    private void countPlayMusic() {
        //按个数播报
        if (musicSettingBean.getType() == 1) {
            // Count mode adds avg to the shown count, so the announcement runs about one tick
            // ahead of the last device value. It plays once each time the count crosses into a new
            // multiple of musicNum.
            int num = Integer.parseInt(tvJumpNumber.getText().toString()) + avg;
            if (speakNum != (num / musicNum) * musicNum) {
                speakNum = (num / musicNum) * musicNum;
                // The number is turned into a list of spoken-number clips, which are queued and
                // played in order by AudioPlayer.
                List<String> list = Utils.convertToChineseNumberString(speakNum + "");
                audioPlayer.addAudioFile(list);
                // Above 50 the player's current file index is advanced before playing.
                if (speakNum > 50) {
                    audioPlayer.setCurrentFileIndexAdd();
                }
                audioPlayer.play();
            }
        }
        //按时间播报
        else {
            // Time mode derives elapsed seconds as target minus remaining and speaks the elapsed
            // time in a sentence once per interval; for example, with target 300, "03:30" shown
            // and musicNum 60, elapsed is 90 and the spoken value is 60.
            String[] time = tvJumpTargetTime.getText().toString().split(":");
            int num = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
            num = Integer.parseInt(jumpTargetTimeStr) - num;
            if (speakNum != (num / musicNum) * musicNum) {
                speakNum = (num / musicNum) * musicNum;
                //音乐播报
                Utils.playMediaNumNew(musicSettingBean.isEnableNum(), "恭喜您，您已跳了" + Utils.chargeMinShare(speakNum) + "，请继续加油");
            }
        }
    }

    //启动定时任务
    private void avg() {
        // Creates the timer only if none exists, so repeated calls from onResume and connectTrue
        // do not stack timers. The first run comes after one second, then one each second.
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // This run is on the Timer thread, not the UI thread, and it reads the shown
                    // count directly.
                    isReadClick = true;
                    countPlayMusic();
                    int num = Integer.parseInt(tvJumpNumber.getText().toString());
                    // An unchanged count marks the session as idle, which stops the disconnect
                    // extrapolation.
                    if (num == lastNum) {
                        isAdd = false;
                    } else {
                        isAdd = true;
                        // The oldest increment is dropped before adding, which keeps at most three
                        // entries.
                        if (avgJumpNum.size() == 3) {
                            avgJumpNum.remove(0);
                        }
                        // The first nonzero count only sets lastNum. Until the window fills, the
                        // early return skips updating lastNum, so those increments are measured
                        // from the same base. Example: counts 10, 14, 19, 25 add 4, 9 and 15,
                        // giving avg 28 / 3 = 9 and lastNum 25.
                        if (lastNum != 0) {
                            avgJumpNum.add(num - lastNum);
                            if (avgJumpNum.size() < 3) {
                                return;
                            }
                            int avgSum = 0;
                            for (int i = 0; i < avgJumpNum.size(); i++) {
                                avgSum += avgJumpNum.get(i);
                            }
                            avg = avgSum / avgJumpNum.size();
                            Log.e("123123", (num - lastNum) + "===" + avg + "===" + avgJumpNum.toString());
                        }
                        lastNum = num;
                    }
                }
            };
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_jump_prope_time;
    }

    /**
     * Stops the timer while the page is not visible; onResume recreates it through avg().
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

    private Timer timer;
    private TimerTask timerTask;

    /**
     * Both references are nulled so that avg() recognises there is no timer and can create a new
     * one.
     */
    private void cancelTimer() {
        if (timer != null && timerTask != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    private AlertDialog alertDialog;

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(EventNotifyBean updateBean) {
        if (updateBean.isOpen() && haveStart && !isReConnect) {
            sendStart(oldUserDeviceIdStr + "0305000000020000");
        }
    }

    @OnClick({R.id.img_setting, R.id.img_pause, R.id.img_re_start, R.id.img_finish})
    public void click(View view) {
        if (!isReadClick) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_setting:
                // Pausing first keeps the device from counting while the user is on the settings
                // screen.
                sendPause();
                Intent intent = new Intent(this, MotionSettingActivity.class);
                intent.putExtra("name", "跳绳");
                myLauncher.launch(intent);
                break;
            case R.id.img_pause:
                playAudio(2);
                sendPause();
                break;
            case R.id.img_re_start:
                playAudio(1);
                sendStart(oldUserDeviceIdStr + "030700000003000002");
                break;
            case R.id.img_finish:
                showAlterDialog();
                sendEnd();
                break;

        }
    }

    private ActivityResultLauncher<Intent> myLauncher;

    /**
     * @param audioId 1 重新开始 2 暂停 3 结束
     */
    private void playAudio(int audioId) {
        switch (audioId) {
            case 1:
                Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.re_start));
                break;
            case 2:
                Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.pause));
                break;
            case 3:
                Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.finish));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusPkBean eventBusBeanListen) {
        if (eventBusBeanListen.getId().equals(SpUtil.getString("randomRoomId", ""))) {
            randomPkBean = new Gson().fromJson(eventBusBeanListen.getAllInfo(), RandomPkBean.class);
            List<RandomPkBean.MemberDatasDTO> memberDatas = randomPkBean.getMemberDatas();
            List<RandomPkBean.MemberDatasDTO> sortList = new LinkedList<>();
            if (memberDatas.size() == 2) {
                if (memberDatas.get(0).getNumber() == memberDatas.get(1).getNumber()) {
                    if (memberDatas.get(0).getMemberId().equals(SpUtil.getString("userId", ""))) {
                        sortList.add(0, memberDatas.get(0));
                        sortList.add(memberDatas.get(1));
                    } else {
                        sortList.add(0, memberDatas.get(1));
                        sortList.add(memberDatas.get(0));
                    }
                }
            }
            // A list of two means a tie was reordered; any other case, including a single member,
            // uses memberDatas as received.
            pkSortAdapter.setData(sortList.size() == 2 ? sortList : randomPkBean.getMemberDatas());
            pkSortAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void showDisConnected() {
        cancelTimer();
        countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Each one-second tick takes one second off the remaining time and adds avg to the
                // count, but only if the count was rising before the drop.
                if (isAdd) {
                    String[] time = tvJumpTargetTime.getText().toString().split(":");
                    int num = Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]) - 1;
                    // The display is not moved to zero, so the extrapolation can never show the
                    // session as finished.
                    if (num == 0) {
                        return;
                    }
                    tvJumpTargetTime.setText(Utils.chargeMin(num));
                    tvJumpNumber.setText((Integer.parseInt(tvJumpNumber.getText().toString()) + avg) + "");
                }
            }

            @Override
            public void onFinish() {
                // After ten seconds the connect dialog is shown only if the device is still not
                // connected. The dialog is created once and reused, and its cancel resets BLE and
                // closes the page.
                if (isCurrent) {
                    isReConnect = true;
                    /**
                     * 弹出连接窗口
                     */
                    if(connectDialog==null){
                        connectDialog=new ConnectDialog(JumpPropeTimeActivity.this, new ConnectDialog.Click() {
                            @Override
                            public void CancelClick() {
                                bleReset();
                                finish();
                            }
                        });
                        connectDialog.setCancelable(false);
                    }
                    if(BMBlueUtils.getInstance().getCurrentDevice() == null || !BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())){
                        connectDialog.canConnect();
                        connectDialog.show();
                    }
                }
            }
        };
        countDownTimer.start();
        if (isCurrent) {
            isReConnect = true;
            if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getBleDevice() != null) {
                //更新上一次时间
                BMBlueUtils.getInstance().setLastTime(System.currentTimeMillis());
                BMBlueUtils.getInstance().startReConnect(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
            }
        }
    }

    /**
     * After a reconnect, cancelling before avg() forces a fresh timer, because the old one was
     * already stopped in showDisConnected and avg() only creates one when none exists.
     */
    @Override
    protected void connectTrue(SupportDeviceBean.DataDTO dto) {
        super.connectTrue(dto);
        cancelTimer();
        avg();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpEventInfo jumpEventInfo) {
        if(connectDialog!=null && connectDialog.isShowing()){
            connectDialog.dismiss();
        }
        if (isCurrent) {
            if (jumpEventInfo.getStatus() == 1) {
                // Pace is jumps per minute; for example, 90 jumps in 45 seconds gives 90 / 45 * 60
                // = 120.
                jumpSpace = (int) (((double) jumpEventInfo.getNum() / (double) jumpEventInfo.getTime()) * 60);
                int num = Integer.valueOf(jumpTargetTimeStr) - jumpEventInfo.getTime();
                // The view check is here because this event may arrive after the views are
                // unbound.
                if (tvJumpTargetTime == null) {
                    return;
                }
                tvJumpTargetTime.setText(Utils.chargeMin(num));
                tvJumpCalorie.setText(jumpEventInfo.getCalorie() + "");
                tvJumpNumber.setText(jumpEventInfo.getNum() + "");
                numsOver = Integer.valueOf(jumpEventInfo.getNum());
                kaluliNumOver = Integer.valueOf(jumpEventInfo.getCalorie());
                timesOver = jumpEventInfo.getTime();
                //双人匹配的要上传数据到服务端
                if (isPk) {
                    if (pkType == 1) {
                        SocketSendMessage socketSendMessage = new SocketSendMessage(randomPkBean.getId(), SpUtil.getString("userId", ""), 3, jumpEventInfo.getNum(), jumpEventInfo.getTime());
                        SignalRUtils.sendMessage("PKSport", new Gson().toJson(socketSendMessage));
                    }
                }
            } else {
                numsOver = Integer.valueOf(jumpEventInfo.getNum());
                timesOver = jumpEventInfo.getTime();
                kaluliNumOver = jumpEventInfo.getCalorie();
                // A final count of 0 shows the zero-score dialog, which closes the page when
                // dismissed, and nothing is uploaded.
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
                //以下是接口提交
                sendJumpResult(jumpEventInfo.getStartTime(), jumpEventInfo.getEndTime());
            }
        }
    }


    /**
     * Builds the command from the hex string with CommandUtils.getCRCCommand, lowercases it,
     * converts it to bytes and writes it. On success the pause button shows and the status reads
     * as running; on write failure the page closes.
     */
    private void sendStart(String resetC) {
        String command = CommandUtils.getCRCCommand(resetC).toLowerCase();

        byte[] correctBytes = HexUtils.hexStr2Bytes(command);
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, correctBytes, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {

                Log.e("123123", "计时跳开始");
                rlPause.setVisibility(View.VISIBLE);
                llRePause.setVisibility(View.GONE);
                imgJumpStatus.setImageResource(R.drawable.jump_pepleo);
                tvJumpStatus.setText("运动中");

            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "计时跳失败" + exception.getDescription() + "===" + exception.getCode());
                finish();
            }
        });
    }

    /**
     * Stops any announcement, then sends the prefix plus the pause suffix. On success the resume
     * controls and paused status show; on failure the page closes.
     */
    private void sendPause() {
        audioPlayer.stop();
        String crcStr1 = oldUserDeviceIdStr + "030700000003000001";
        String command1 = CommandUtils.getCRCCommand(crcStr1).toLowerCase();
        byte[] bytes1 = HexUtils.hexStr2Bytes(command1);
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, bytes1, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "发送暂停成功");
                rlPause.setVisibility(View.GONE);
                llRePause.setVisibility(View.VISIBLE);
                imgJumpStatus.setImageResource(R.drawable.clock);
                tvJumpStatus.setText("已暂停");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "发送暂停失败");
                finish();
            }
        });
    }

    /**
     * Stops audio and sends the end command. Success only logs, because the result arrives later
     * as a final JumpEventInfo; a write failure closes the page.
     */
    private void sendEnd() {
        audioPlayer.stop();
        String crcStr3 = (oldUserDeviceIdStr + "031D000000020000");
        String command3 = CommandUtils.getCRCCommand(crcStr3).toLowerCase();
        byte[] bytes3 = HexUtils.hexStr2Bytes(command3);
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, bytes3, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "发送结束指令成功:" + CommandUtils.getCRCCommand(crcStr3).toLowerCase());
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "发送结束指令失败:" + exception.getDescription() + "," + CommandUtils.getCRCCommand(crcStr3).toLowerCase());
                finish();
            }
        });
    }

    /**
     * Picks the upload for the session kind: pkType 1 finishes a random PK, other PK types finish
     * a live friend room or upload history, and a solo session creates a jump-rope record.
     */
    private void sendJumpResult(String startTime, String endTime) {
        if (isPk) {
            if (pkType == 1) {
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

    private void uploadHistory() {
        // The start time is back-computed from elapsed seconds; for example, 60 seconds used puts
        // it 60000 ms before now.
        long nowTime = System.currentTimeMillis();
        Long startTimeLong = nowTime - timesOver * 1000;
        // If no progress event set the pace, it is computed from the final totals.
        if (jumpSpace == 0) {
            jumpSpace = (int) (((double) numsOver / (double) timesOver) * 60);
        }
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("roomId", roomId);
        params.put("roomNo", roomNoHistory);
        params.put("deviceId", bleDeviceID);
        params.put("deviceCode", tmpDeviceCode);
        params.put("startTime", Utils.chargeTime(String.valueOf(startTimeLong)));
        params.put("useTime", timesOver);
        params.put("number", numsOver);
        params.put("sportCalories", tvJumpCalorie.getText().toString());
        params.put("sportPace", jumpSpace);
        params.put("provinceName", SpUtil.getString("city", ""));
        params.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        params.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.upLoadPkHistory(Utils.chargeQueryMap(params)).compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bean) {
                        disMissDialog("");
                        // The result screen opens whatever errorNumber is; an error only adds a
                        // toast, and growth is sent as 0.
                        isCurrent = false;
                        if (bean.getErrorNumber() != 0) {
                            Toaster.show(bean.getErrorMessage());
                        }
                        Intent intent = new Intent(JumpPropeTimeActivity.this, JumpPropeResultActivity.class);
                        intent.putExtra("isPk", true);
                        intent.putExtra("pkType", pkType);
                        intent.putExtra("jump_model", "计时跳");
                        intent.putExtra("jump_num", numsOver);
                        intent.putExtra("jump_time", timesOver);
                        intent.putExtra("jumpGrowth", 0);
                        intent.putExtra("jumpCalorie", kaluliNumOver);
                        intent.putExtra("jump_target", Integer.parseInt(jumpTargetTimeStr) / 60 + "分钟");
                        startActivity(intent);
                        JumpPropeTimeActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void finishFriendPk() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("roomId", roomId);
        params.put("roomNo", roomNo);
        params.put("deviceId", bleDeviceID);
        params.put("deviceCode", tmpDeviceCode);
        params.put("startTime", startTimeS);
        params.put("useTime", timesOver);
        params.put("number", numsOver);
        params.put("sportCalories", tvJumpCalorie.getText().toString());
        params.put("sportPace", jumpSpace);
        params.put("provinceName", SpUtil.getString("city", ""));
        params.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        params.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.finishFriendPK(Utils.chargeQueryMap(params)).compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new DefaultObserver<FinishFriendPkBean>() {
                    @Override
                    public void onNext(FinishFriendPkBean bean) {
                        disMissDialog("");
                        // The result screen opens even on an error; growth comes from the response
                        // data only when errorNumber is 0.
                        isCurrent = false;
                        if (bean.getErrorNumber() != 0) {
                            Toaster.show(bean.getErrorMessage());
                        }
                        Intent intent = new Intent(JumpPropeTimeActivity.this, JumpPropeResultActivity.class);
                        intent.putExtra("isPk", true);
                        intent.putExtra("pkType", pkType);
                        intent.putExtra("jump_model", "计时跳");
                        intent.putExtra("jump_target", (Integer.parseInt(jumpTargetTimeStr) / 60) + "分钟");
                        intent.putExtra("jump_num", numsOver);
                        intent.putExtra("jump_time", timesOver);
                        intent.putExtra("jumpGrowth", bean.getErrorNumber() == 0 ? bean.getData().getItem1() : 0);
                        intent.putExtra("jumpCalorie", kaluliNumOver);
                        startActivity(intent);
                        JumpPropeTimeActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void finishPk() {
        Map<String, Object> params = new LinkedHashMap<>();
        // The room number and id come from the random room data rather than the intent extras.
        params.put("RoomNo", randomPkBean.getRoomNo());
        params.put("roomId", randomPkBean.getId());
        params.put("deviceId", bleDeviceID);
        params.put("deviceCode", tmpDeviceCode);
        params.put("startTime", startTimeS);
        params.put("useTime", timesOver);
        params.put("number", numsOver);
        params.put("sportCalories", tvJumpCalorie.getText().toString());
        params.put("sportPace", jumpSpace);
        params.put("provinceName", SpUtil.getString("city", ""));
        params.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        params.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.finishRandomPK(Utils.chargeQueryMap(params)).compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new DefaultObserver<FinishRandomPkBean>() {
                    @Override
                    public void onNext(FinishRandomPkBean bean) {
                        disMissDialog("");
                        if (bean.getErrorNumber() == 0) {
                            //双人PK模式结束判断
                            if (Integer.parseInt(jumpTargetTimeStr) != timesOver) {
                                Toaster.show("您已提前结束本次PK，请等待对手结束");
                                if (EventBus.getDefault().isRegistered(this)) {
                                    EventBus.getDefault().unregister(this);
                                }
                                JumpPropeTimeActivity.this.finish();
                            } else {
                                isCurrent = false;
                                Intent intent = new Intent(JumpPropeTimeActivity.this, JumpPropeResultActivity.class);
                                intent.putExtra("jump_model", "计时间跳");
                                intent.putExtra("isPk", isPk);
                                intent.putExtra("jump_target", Utils.chargeMin(Integer.parseInt(jumpTargetTimeStr)));
                                intent.putExtra("jump_num", numsOver);
                                intent.putExtra("jump_time", timesOver);
                                // Calories here are parsed from the text view, so that view must
                                // hold an integer.
                                intent.putExtra("jumpCalorie", Integer.parseInt(tvJumpCalorie.getText().toString()));
                                intent.putExtra("jumpGrowth", bean.getData().getItem1());
                                intent.putExtra("isShareIn", isShareIn);
                                intent.putExtra("pkResult", bean);
                                startActivity(intent);
                                JumpPropeTimeActivity.this.finish();
                            }
                        } else {
                            Toaster.show(bean.getErrorMessage());
                            if (EventBus.getDefault().isRegistered(this)) {
                                EventBus.getDefault().unregister(this);
                            }
                            JumpPropeTimeActivity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Builds the solo record with category 1 and type 2, using the device's start and end times.
     * The device code is the last 16 characters of the command prefix, so the broadcast code must
     * make that prefix at least 16 long.
     */
    private void finishCreate(String startTime, String endTime) {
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
        jumpPropeSaveModel.setType(2);
        jumpPropeSaveModel.setTargetDuration(0);
        jumpPropeSaveModel.setActualDuration(0);
        jumpPropeSaveModel.setTargetTimes(timesOver);
        jumpPropeSaveModel.setProvinceName(SpUtil.getString("city", ""));
        jumpPropeSaveModel.setLongitude(Double.parseDouble(SpUtil.getString("lng", "0")));
        jumpPropeSaveModel.setLatitude(Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.createJumpRope(jumpPropeSaveModel).compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bean) {
                        disMissDialog("");
                        // On a non-zero error the message is shown, and the screen stays open.
                        if (bean.getErrorNumber() == 0) {
                            Log.e("123123", "跳绳结果上报成功");
                            isCurrent = false;
                            Intent intent = new Intent(JumpPropeTimeActivity.this, JumpPropeResultActivity.class);
                            intent.putExtra("jump_model", "计时跳");
                            intent.putExtra("jump_num", numsOver);
                            intent.putExtra("jump_time", timesOver);
                            // Growth is parsed from the response data string, which must be
                            // numeric when errorNumber is 0.
                            intent.putExtra("jumpGrowth", Integer.parseInt(bean.getData()));
                            intent.putExtra("jumpCalorie", kaluliNumOver);
                            startActivity(intent);
                            JumpPropeTimeActivity.this.finish();
                        } else {
                            Toaster.show(bean.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        //双人匹配需要弹框提示
        if (isPk) {
            alertDialog = new AlertDialog.Builder(this).setTitle("确认退出房间么？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            isCurrent = false;
                            Map<String, Object> params = new LinkedHashMap<>();
                            // The room id comes from randomPkBean, so this path needs that bean to
                            // be present even for non-random PK.
                            params.put("roomId", randomPkBean.getId());
                            apiService.outRandomRoom(Utils.chargeQueryMap(params)).compose(RxUtils.rxObserableSchedulerHelper()).
                                    subscribe(new DefaultObserver<BMResponsesBase>() {
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }

                                        @Override
                                        public void onNext(BMResponsesBase bean) {

                                        }
                                    });
                            SignalRUtils.getInstance().stop();
                            Intent intent = new Intent(JumpPropeTimeActivity.this, MainNActivity.class);
                            startActivity(intent);
                            JumpPropeTimeActivity.this.finish();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isCurrent = false;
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
}
