/*
 * Runs a free-form jump-rope session against the Bluetooth rope held by the BMBlueUtils singleton.
 * It copies that device's handles, writes hex commands through CommandUtils.getCRCCommand to the
 * write characteristic, and redraws count, time and calories from JumpEventInfo events that
 * EventBus delivers on the main thread. A one-second Timer samples how fast the count grows. After
 * a disconnection, a ten-second CountDownTimer uses that rate to keep the display moving while a
 * reconnect runs. Voice prompts play whenever the count or the elapsed seconds reach a new
 * multiple of musicNum. A finish event with a nonzero count posts the record to the server and
 * opens the result screen.
 */
package com.evbero.showme.android.sport.jumprope;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.ConnectDialog;
import com.evbero.showme.android.dialog.MotionZeroScoreDialog;
import com.evbero.showme.android.dialog.PkIsStartDialog;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.EventNotifyBean;
import com.evbero.showme.android.model.event.JumpEventInfo;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.sport.jumprope.model.JumpPropeSaveModel;
import com.evbero.showme.android.ui.activity.motionSetting.MotionSettingActivity;
import com.evbero.showme.android.util.AudioUtils.AudioPlayer;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.HexUtils;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JumpPropeFreeActivity extends BaseActivity {
    @BindView(R.id.img_power)
    ImageView imgPower;
    @BindView(R.id.tv_jump_now_number)
    TextView tvJumpNowNumber;
    @BindView(R.id.tv_jump_calorie)
    TextView tvJumpCalorie;
    @BindView(R.id.tv_jump_time)
    TextView tvJumpTime;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_jump_status)
    ImageView imgJumpStatus;
    @BindView(R.id.tv_jump_status)
    TextView tvJumpStatus;
    @BindView(R.id.rl_pause)
    RelativeLayout rlPause;
    @BindView(R.id.ll_re_pause)
    LinearLayout llRePause;

    /**
     * Comes from the "haveStart" intent extra, which defaults to true. While it is true, an opened
     * notification channel sends the opening command, but only until a reconnect has happened.
     */
    private boolean haveStart;//是否开始运动
    private BleDevice bleDevice;
    private String serviceUUID;
    private String writeUUID;
    private String notifyUUID;
    /**
     * Built as the fixed "A5" prefix followed by the broadcast code, and every command string
     * written to the rope begins with it.
     */
    private String oldUserDeviceIdStr;//原始设备码，产品码
    /**
     * Formats both startTime and the end time sent with the saved record, so the two use the same
     * pattern.
     */
    private SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String startTime;//这次跳绳开始的时间
    private String bleDeviceID;
    private String tmpDeviceCode;   //蓝牙广播码
    private ConnectDialog connectDialog;
    /**
     * Latest jump count reported by the device, used in the uploaded record and in the extras for
     * the result screen.
     */
    private int numsOver;
    /**
     * Latest elapsed seconds reported by the device, used for the duration and for the fallback
     * pace.
     */
    private int timesOver;
    /**
     * Latest calorie value from the device events.
     */
    private int kaluliNumOver;
    /**
     * Jumps per minute, truncated to an int; for example, 180 jumps in 90 seconds gives 120.
     */
    private int jumpSpace;

    /**
     * Becomes false after a successful upload or in onDestroy. Device events and the reconnect
     * dialog are ignored once it is false.
     */
    private boolean isCurrent = true;
    /**
     * Set on the first disconnection and never cleared, so later notify-open events do not resend
     * the opening command.
     */
    private boolean isReConnect = false;
    private boolean isReadClick = false;   //计时任务运行过后才响应点击事件

    /**
     * Step between voice prompts, counted in jumps when the setting's type is 1 and in seconds
     * otherwise.
     */
    private int musicNum;
    private MusicSettingBean musicSettingBean;
    private String currentMusicNum = "";
    /**
     * Last multiple of musicNum already announced. A prompt plays only when a newly computed
     * multiple differs from it.
     */
    private int speakNum = 0;
    private AudioPlayer audioPlayer;

    private ActivityResultLauncher<Intent> myLauncher;
    CountDownTimer countDownTimer;

    @Override
    protected int createLayout() {
        return R.layout.activity_jump_prope_free;
    }

    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;
        //防止屏幕休眠
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The session start time is taken when the view is built, not when the device starts
        // counting.
        startTime = format0.format(new Date());
        // Without a current device, nothing below can read UUIDs or build commands, so the page
        // closes at once.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            finish();
            return;
        }
        oldUserDeviceIdStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
        // Covers a device record that has no BleDevice handle; the dialog finishes the page when
        // it is closed.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null || BMBlueUtils.getInstance().getCurrentDevice().getBleDevice() == null) {
            new PkIsStartDialog(this, 7, new PkIsStartDialog.OutRoom() {
                @Override
                public void closePage() {
                    finish();
                }
            }, "设备已断开连接").show();
            return;
        }
        // getDef parses the count and time text views. At this point they still hold the layout's
        // text, because the intent extras are written below.
        getDef();
        // Starts the sampling timer. Clicks stay ignored until its first tick, one second later.
        avg();
        bleDevice = BMBlueUtils.getInstance().getCurrentDevice().getBleDevice();
        serviceUUID = BMBlueUtils.getInstance().getCurrentDevice().getServiceUUID();
        writeUUID = BMBlueUtils.getInstance().getCurrentDevice().getWriteUUID();
        bleDeviceID = BMBlueUtils.getInstance().getCurrentDevice().getId();
        tmpDeviceCode = BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
        notifyUUID = BMBlueUtils.getInstance().getCurrentDevice().getNotifyUUID();
        int powerNumber = BMBlueUtils.getInstance().getCurrentDevice().getPowerNumber();
        // Battery levels 0 to 4 each pick an icon; any other value leaves the layout's image in
        // place.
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
        haveStart = getIntent().getBooleanExtra("haveStart", true);
        String time = getIntent().getStringExtra("time");
        String number = getIntent().getStringExtra("number");
        String calorie = getIntent().getStringExtra("calorie");

        // Empty extras fall back to "00:00" and "0", so the later split(":") and parseInt calls
        // always get numeric text.
        tvJumpTime.setText(TextUtils.isEmpty(time) ? "00:00" : time);
        tvJumpCalorie.setText(TextUtils.isEmpty(calorie) ? "0" : calorie);
        tvJumpNowNumber.setText(TextUtils.isEmpty(number) ? "0" : number);
        BMBlueUtils.getInstance().setNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice()); //初始化广播接收
        // Whatever result the settings screen returns, getDef runs again and reloads the prompt
        // step and the background.
        myLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            getDef();//刷新页面内容
        });
        audioPlayer = new AudioPlayer(this);
    }


    /**
     * Loads the saved prompt setting named "跳绳" from the JSON list in SpUtil, shows its
     * background, and derives musicNum and a starting speakNum. The starting speakNum keeps a
     * resumed session from re-announcing a milestone it has already passed.
     */
    private void getDef() {
        //获取跳绳的语音的num参数
        String string = SpUtil.getString("defMusicSetting", "");
        if (TextUtils.isEmpty(string)) {
            // The fallback used when nothing is saved for the rope. If a saved list has no entry
            // named "跳绳", musicSettingBean keeps its previous value, or the defaults on first load.
            musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50,30);
        } else {
            Type typeNumber = new TypeToken<List<MusicSettingBean>>() {
            }.getType();
            List<MusicSettingBean> data = new Gson().fromJson(string, typeNumber);
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    // When several saved entries carry this name, the last one wins.
                    if (data.get(i).getName().equals("跳绳")) {
                        musicSettingBean = data.get(i);
                    }
                }
            }
        }
        if (musicSettingBean == null) {
            musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
        }
        // If the custom background cannot be loaded, the motion_jump_bg image is shown instead.
        Glide.with(this)
                .load(musicSettingBean.getMotionBg())
                .error(R.mipmap.motion_jump_bg)
                .into(imgBg);
        //判断是否符合播报条件
        if (musicSettingBean.isDiy()) { //说明是DIY设置的
            if (musicSettingBean.getType() == 1) {//1代表按照次数
                musicNum = musicSettingBean.getDiyNum();
            } else {
                musicNum = musicSettingBean.getDiyTime();
            }
        } else {//选择的固定值设置
            musicNum = musicSettingBean.getValue();
        }
        // Count mode seeds the value from the shown count plus avg. For example, a count of 120
        // with avg 0 and musicNum 50 gives 120/50*50 = 100.
        if (musicSettingBean.getType() == 1) {
            int num = Integer.parseInt(tvJumpNowNumber.getText().toString())+avg;
            speakNum = num / musicNum * musicNum;
        } else {
            // Time mode converts "mm:ss" to seconds plus one. For example, "02:05" gives 126, and
            // with musicNum 30 that makes speakNum 120.
            String time = tvJumpTime.getText().toString();
            String[] split = time.split(":");
            int allTime = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1])+1;
            int i = allTime / musicNum * musicNum;
            if (speakNum != i) {
                speakNum = i;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNotifyBean eventNotifyBean) {
        // Sends the opening command only when the channel has opened, the page was entered with
        // haveStart, and no reconnect has happened.
        if (eventNotifyBean.isOpen() && haveStart) {//打开消息了，并且是刚开始运动过来的，而且没重连过
            if (!isReConnect) {
                sendStart(oldUserDeviceIdStr + "0305000000020000");
            }
        }
    }

    private Timer timer;
    private TimerTask timerTask;
    /**
     * Count at the last accepted sample, compared on each tick to detect growth.
     */
    private int lastNum = 0;
    /**
     * Sliding window of up to three count increases, averaged into avg.
     */
    private List<Integer> avgJumpNum=new LinkedList<>();
    /**
     * Integer mean of the window, added to the count once per extrapolated second while
     * disconnected.
     */
    private int avg=0;
    /**
     * True when the most recent tick saw the count change. Extrapolation during a disconnection
     * runs only while it is true.
     */
    private boolean isAdd=false;

    /**
     * Creates the timer only when none exists, so the calls from initView, onResume and
     * connectTrue never stack timers. Ticks start after one second and repeat every second on the
     * Timer's own thread.
     */
    private void avg() {
        if(timer==null&&timerTask==null){
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The first tick enables the click handler.
                    isReadClick=true;
                    int now = Integer.parseInt(tvJumpNowNumber.getText().toString());
                    if (now == lastNum) {
                       isAdd=false;
                    }else{
                        isAdd=true;
                        // Removes the oldest entry before the next one is added, so the window
                        // never grows past three.
                        if (avgJumpNum.size() == 3) {
                            avgJumpNum.remove(0);
                        }
                        // While lastNum is 0, only lastNum is set. Until the window is full, the
                        // method returns before updating lastNum, so early entries measure growth
                        // from that first value. For counts 10, 22, 35, 47, it records 12, 25 and
                        // 37, and avg becomes 24.
                        if(lastNum!=0){
                            avgJumpNum.add(now-lastNum);
                            if (avgJumpNum.size() < 3) {
                                return;
                            } else {
                                int sum = 0;
                                for (int i = 0; i < avgJumpNum.size(); i++) {
                                    sum += avgJumpNum.get(i);
                                }
                                // Truncating division; for example, a window of 3, 3 and 4 gives
                                // avg 3.
                                avg = sum / avgJumpNum.size();
                                Log.e("123123",(now-lastNum)+"==="+avg+"==="+avgJumpNum.toString());
                            }
                        }
                        lastNum = now;
                    }
                }
            };
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sampling stops while the page is not visible; onResume starts a fresh timer.
        cancelTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        avg();
    }

    /**
     * Both references are nulled so that avg() sees no timer and can build a new one.
     */
    private void cancelTimer() {
        if(timer!=null&&timerTask!=null){
            timer.cancel();
            timerTask.cancel();
            timer=null;
            timerTask=null;
        }
    }

    @Override
    protected void showDisConnected() {
        // Stops sampling, so avg and isAdd keep the values they had before the disconnection.
        cancelTimer();
        // Ten one-second ticks during which the display keeps advancing from the last measured
        // rate.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("123123","onTick===="+millisUntilFinished/1000);
                // Each tick adds one second and avg jumps. For example, "01:10" with a count of
                // 200 and avg 3 becomes "01:11" and 203.
                if(isAdd){
                    String time = tvJumpTime.getText().toString();
                    String[] split = time.split(":");
                    int allTime = Integer.parseInt(split[0]) * 60 + Integer.parseInt(split[1])+1;
                    tvJumpTime.setText(Utils.chargeMin(allTime));
                    tvJumpNowNumber.setText(Integer.parseInt(tvJumpNowNumber.getText().toString())+avg+"");
                    if (musicSettingBean.getType() == 1) {
                        // The count has already been raised by avg at this point, and avg is added
                        // once more here. For example, 203 becomes 206; with musicNum 50 that is
                        // multiple 4, so 200 is announced only if it differs from speakNum.
                        int num = Integer.parseInt(tvJumpNowNumber.getText().toString())+avg;
                        int s = num / musicNum;
                        if (speakNum != musicNum * s) {
                            speakNum = musicNum * s;
                            String num1 = speakNum + "";
                            List<String> strings = Utils.convertToChineseNumberString(num1);
                            audioPlayer.addAudioFile(strings);
                            if (speakNum > 50) {
                                audioPlayer.setCurrentFileIndexAdd();
                            }
                            audioPlayer.play();
                        }
                    } else {
                        // Time mode uses the incremented seconds. For example, 91 seconds with
                        // musicNum 30 gives 90.
                        int i = allTime / musicNum;
                        if (speakNum != musicNum * i) {
                            speakNum = musicNum * i;
                            currentMusicNum = "恭喜您，您已跳了" + Utils.chargeMinShare(speakNum) + "，请继续加油";
                            Utils.playMediaNumNew(musicSettingBean.isEnableNum(), currentMusicNum);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Once the ten seconds pass and the page is still current, the reconnect dialog is
                // built once and reused. It cannot be cancelled by touch, and its cancel button
                // resets Bluetooth and closes the page.
                if (isCurrent) {
                    isReConnect = true;
                    if (connectDialog == null) {
                        connectDialog = new ConnectDialog(JumpPropeFreeActivity.this, new ConnectDialog.Click() {
                            @Override
                            public void CancelClick() {
                                bleReset();
                                finish();
                            }
                        });
                        connectDialog.setCancelable(false);
                    }
                    // The dialog appears only when the device record is gone or BleManager reports
                    // the device as not connected.
                    if (BMBlueUtils.getInstance().getCurrentDevice() == null || !BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
                        //表示确实断开了
                        connectDialog.canConnect();
                        connectDialog.show();
                    }
                }
            }
        };
        countDownTimer.start();
        // The reconnect attempt starts at once, alongside the countdown, after recording the
        // current time in BMBlueUtils.
        if (isCurrent) {
            isReConnect = true;
            if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                if (BMBlueUtils.getInstance().getCurrentDevice().getBleDevice() != null) {
                    BMBlueUtils.getInstance().setLastTime(System.currentTimeMillis());
                    BMBlueUtils.getInstance().startReConnect(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
                }
            }
        }
    }

    //连接成功后调用此方法
    @Override
    protected void connectTrue(SupportDeviceBean.DataDTO dataDTO) {
        // After reconnecting, it restarts the sampling timer from scratch and closes any open
        // reconnect dialog.
        super.connectTrue(dataDTO);
        cancelTimer();
        avg();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpEventInfo jumpEventInfo) {
        // Any event from the device shows it is talking again, so the reconnect dialog is closed.
        if (connectDialog != null) {
            if (connectDialog.isShowing()) {
                connectDialog.dismiss();
            }
        }
        if (isCurrent) {
            // Status 1 refreshes the live display and prompts; any other status ends the session
            // using the final values.
            if (jumpEventInfo.getStatus() == 1) {
                // Pace is updated only when the count and the time are both positive, which keeps
                // the division away from zero.
                if (jumpEventInfo.getNum() > 0 && jumpEventInfo.getTime() > 0) {
                    Double v = (double) jumpEventInfo.getNum() / (double) jumpEventInfo.getTime() * 60;
                    jumpSpace = v.intValue();//每分钟的次数
                }
                tvJumpTime.setText(Utils.chargeMin(jumpEventInfo.getTime()));
                tvJumpCalorie.setText(jumpEventInfo.getCalorie() + "");
                tvJumpNowNumber.setText(jumpEventInfo.getNum() + "");
                numsOver = jumpEventInfo.getNum();
                kaluliNumOver = jumpEventInfo.getCalorie();
                timesOver = jumpEventInfo.getTime();

                // Events use the raw count with no avg. For example, 137 with musicNum 50 gives
                // 100, which is spoken once as speakNum changes from 50.
                if (musicSettingBean.getType() == 1) {
                    int s = jumpEventInfo.getNum() / musicNum;
                    if (speakNum != musicNum * s) {
                        speakNum = musicNum * s;
                        String num = speakNum + "";
                        Log.e("111111","===="+num);
                        List<String> strings = Utils.convertToChineseNumberString(num);
                        audioPlayer.addAudioFile(strings);
                        if (speakNum > 50) {
                            audioPlayer.setCurrentFileIndexAdd();
                        }
                        audioPlayer.play();
                    }
                } else {
                    // For example, 95 seconds with musicNum 30 gives 90, announced as elapsed
                    // time.
                    int allTime = jumpEventInfo.getTime();
                    int i = allTime / musicNum;
                    if (speakNum != musicNum * i) {
                        speakNum = musicNum * i;
                        currentMusicNum = "恭喜您，您已跳了" + Utils.chargeMinShare(speakNum) + "，请继续加油";
                        Utils.playMediaNumNew(musicSettingBean.isEnableNum(), currentMusicNum);
                    }
                }
            } else {//运动结束
                numsOver = jumpEventInfo.getNum();
                timesOver = jumpEventInfo.getTime();
                kaluliNumOver = jumpEventInfo.getCalorie();
                // With a zero count, the page closes when that dialog is dismissed and nothing is
                // uploaded.
                if (numsOver == 0) {
                    MotionZeroScoreDialog motionZeroScoreDialog = new MotionZeroScoreDialog(this, new MotionZeroScoreDialog.DialogDismiss() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
                    motionZeroScoreDialog.show();
                } else {
                    // A nonzero count plays the finish sound and then uploads the record.
                    playAudio(3);
                    finishJump();
                }

            }
        }
    }

    @OnClick({R.id.img_re_start, R.id.img_setting, R.id.img_pause, R.id.img_finish})
    public void click(View view) {
        // Taps are dropped until the sampling timer has ticked once.
        if (!isReadClick) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_re_start://继续
                playAudio(1);
                // Resuming uses its own command string, but the same sendStart routine as the
                // opening command.
                sendStart(oldUserDeviceIdStr + "030700000003000002");
                break;
            case R.id.img_pause://暂停
                playAudio(2);
                sendPause();
                break;
            case R.id.img_setting://设置
                // The device is paused before the settings screen opens; on return, myLauncher
                // reloads the prompt settings.
                sendPause();
                Intent intent = new Intent(this, MotionSettingActivity.class);
                intent.putExtra("name", "跳绳");
                myLauncher.launch(intent);
                break;
            case R.id.img_finish://结束
                showAlterDialog();//结束后会接到结束消息
                sendEnd();
                break;
        }
    }

    /**
     * Types 1, 2 and 3 play the resume, pause and finish sounds, all gated by isEnable; any other
     * type plays nothing.
     */
    private void playAudio(int type) {
        switch (type) {
            case 1:
                //继续
                Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.re_start));
                break;
            case 2:
                //暂停
                Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.pause));
                break;
            case 3:
                //结束，最后的提示音
                Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.finish));
                break;
        }
    }

    /**
     * Writes the given command with the CRC step applied, lowercased and converted to bytes. A
     * successful write shows the running controls; a failed write shows a toast and closes the
     * page.
     */
    private void sendStart(String startCMD) {
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(startCMD).toLowerCase());
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, bytes, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "自由跳开始" + CommandUtils.getCRCCommand(startCMD).toLowerCase());
                rlPause.setVisibility(View.VISIBLE);
                llRePause.setVisibility(View.GONE);
                imgJumpStatus.setImageResource(R.drawable.jump_pepleo);
                tvJumpStatus.setText("运动中");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "自由跳失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(startCMD).toLowerCase());
                Toaster.show("设备已断开");
                finish();
            }
        });
    }

    private void sendPause() {
        // Queued voice prompts are stopped before the pause command is written.
        audioPlayer.stop();
        String dataHexStr0307 = oldUserDeviceIdStr + "030700000003000001";
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr0307).toLowerCase());
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, bytes, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "发送暂停成功" + CommandUtils.getCRCCommand(dataHexStr0307).toLowerCase());
                // Shows the resume and finish controls and the clock icon in place of the pause
                // button.
                rlPause.setVisibility(View.GONE);
                llRePause.setVisibility(View.VISIBLE);
                imgJumpStatus.setImageResource(R.drawable.clock);
                tvJumpStatus.setText("已暂停");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "发送暂停失败" + CommandUtils.getCRCCommand(dataHexStr0307).toLowerCase());
                Toaster.show("设备已断开");
                finish();
            }
        });
    }

    private void sendEnd() {
        // A successful write changes no UI, because the end of the session is handled when the
        // device's finish event arrives.
        audioPlayer.stop();
        String dataHexStr0307 = oldUserDeviceIdStr + "031D000000020000";
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr0307).toLowerCase());
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, bytes, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "发送结束指令成功" + CommandUtils.getCRCCommand(dataHexStr0307).toLowerCase());
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "发送结束指令失败" + CommandUtils.getCRCCommand(dataHexStr0307).toLowerCase());
                Toaster.show("设备已断开");
                finish();
            }
        });
    }

    /**
     * Builds the session record from the last device values and posts it. On success, the result
     * screen opens with the count, time, calories, growth value and end time.
     */
    private void finishJump() {
        String format = format0.format(new Date());
        APIService api = HttpUtils.getInstance().getApiserver("https://app.sportsapp.example/", APIService.class);
        // If no in-progress event set a pace, it is computed here; for example, 300 jumps in 150
        // seconds gives 120.
        if (jumpSpace == 0) {
            jumpSpace = (int) ((double) numsOver / (double) timesOver * 60);
        }
        JumpPropeSaveModel jumpPropeSaveModel = new JumpPropeSaveModel();
        jumpPropeSaveModel.setCategoryId(1);
        jumpPropeSaveModel.setDeviceId(bleDeviceID);
        jumpPropeSaveModel.setDeviceCode(tmpDeviceCode);
        jumpPropeSaveModel.setDuration(timesOver);
        jumpPropeSaveModel.setCalories(kaluliNumOver);
        jumpPropeSaveModel.setPace(jumpSpace + "");
        jumpPropeSaveModel.setStartTime(startTime);
        jumpPropeSaveModel.setEndTime(format);
        jumpPropeSaveModel.setTimes(numsOver);
        jumpPropeSaveModel.setType(1);//固定值为1
        // Target and actual fields are sent as zero.
        jumpPropeSaveModel.setTargetDuration(0);
        jumpPropeSaveModel.setActualDuration(0);
        jumpPropeSaveModel.setTargetTimes(0);
        jumpPropeSaveModel.setProvinceName(SpUtil.getString("city",""));
        // When no location is saved, the "0" defaults parse to 0.0 for latitude and longitude.
        jumpPropeSaveModel.setLatitude(Double.parseDouble(SpUtil.getString("lat","0")));
        jumpPropeSaveModel.setLongitude(Double.parseDouble(SpUtil.getString("lng","0")));
        api.createJumpRope(jumpPropeSaveModel)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                        disMissDialog("");
                        // A nonzero error number shows the server message and leaves the page
                        // open.
                        if (bmResponsesBase.getErrorNumber() != 0) {
                            Toaster.show(bmResponsesBase.getErrorMessage());
                        } else {
                            // isCurrent is cleared before leaving, so later device events and the
                            // countdown's dialog are ignored.
                            isCurrent = false;
                            Intent intent = new Intent(JumpPropeFreeActivity.this, JumpPropeResultActivity.class);
                            intent.putExtra("jump_model", "自由跳");
                            intent.putExtra("jump_num", numsOver);
                            intent.putExtra("jump_time", timesOver);
                            intent.putExtra("jumpCalorie", kaluliNumOver);
                            // The response data is parsed as an integer growth value for the
                            // result screen.
                            intent.putExtra("jumpGrowth", Integer.parseInt(bmResponsesBase.getData()));
                            intent.putExtra("finishTime", format);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to DefaultObserver's handling, and the page stays open.
                        super.onError(e);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the session can only end through the page's own finish paths.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;//不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);//继续执行父类其他点击事件
    }

    @Override
    public void onBackPressed() {
        //重写此方法禁用返回按钮
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isCurrent is cleared first so that a countdown or event arriving during teardown does
        // nothing. The sampling timer is cancelled in onPause instead.
        isCurrent = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
        }
        // Unregisters from EventBus only if this page is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
