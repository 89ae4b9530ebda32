/*
 * Runs a free grip-training session on the Bluetooth device held by BMBlueUtils. initView reads
 * that device, writes a mode command and then a start command, and then turns on notifications.
 * Readings arrive as GripEventBean posts on the main thread. onEvent copies count, power, time and
 * calories into the TextViews and speaks milestones spaced musicNum apart, with speakNum holding
 * the last one spoken. The buttons write more hex commands, and the write callbacks switch between
 * the running and paused views. An event whose status is not 1 ends the session: a zero count
 * shows a dialog and closes, and any other count is saved through saveGripScore. The TextViews
 * also hold session state, so later steps parse their text back into numbers.
 */
package com.evbero.showme.android.ui.grip;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.GripEventBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.ui.activity.motionSetting.MotionSettingActivity;
import com.evbero.showme.android.ui.motion.FinishMotionResultActivity;
import com.evbero.showme.android.util.AudioUtils.AudioPlayer;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.Constants;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GripFreeActivity extends BaseActivity {


    @BindView(R.id.img_power)
    ImageView imgPower;


    @BindView(R.id.tv_grip_num)
    TextView tvGripNum;
    @BindView(R.id.tv_grip_all_power)
    TextView tvGripAllPower;
    @BindView(R.id.tv_grip_calorie)
    TextView tvGripCalorie;
    @BindView(R.id.tv_grip_time)
    TextView tvGripTime;
    @BindView(R.id.rl_pause)
    RelativeLayout rlPause;
    @BindView(R.id.ll_re_pause)
    LinearLayout llRePause;
    /**
     * Wall-clock start in milliseconds, set in initView. saveGripScore subtracts it from the end
     * time to get the reported duration.
     */
    private Long startTime;
    private String bleDeviceID;//设备ID
    private String serviceUUID;//服务id
    private String writeUUID;//写id
    private String notifyUUID;
    private BleDevice bleDevice;
    /**
     * Command prefix made of "A5" plus the device broadcast code. The pause and resume commands
     * are built from it; the other commands rebuild the same prefix from the current device.
     */
    private String oldUserDeviceIdStr;
    @BindView(R.id.img_jump_status)
    ImageView imgJumpStatus;
    @BindView(R.id.tv_jump_status)
    TextView tvJumpStatus;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    private MusicSettingBean musicSettingBean;
    /**
     * Elapsed grip time in seconds, as a string, from the latest status-1 event. saveGripScore
     * divides by it to get the pace.
     */
    private String hTime = "0";
    private String type = "握力器";
    private AudioPlayer audioPlayer;
    private ConnectDialog connectDialog;
    /**
     * Announcement interval: a rep count when the settings type is 1, otherwise a number of
     * seconds. getDef sets it, and it must be nonzero because it is used as a divisor.
     */
    private int musicNum;
    private String currentMusicNum = "";
    private ActivityResultLauncher<Intent> myLauncher;
    private String tmpDeviceCode;
    /**
     * Last milestone already announced, always a multiple of musicNum. A new announcement happens
     * only when the current value reaches a different multiple.
     */
    private int speakNum = 0;


    @Override
    protected int createLayout() {
        return R.layout.activity_grip_free;
    }


    @Override
    protected void initView() {
        // startTime is taken before the device check, so the duration counts from the moment this
        // screen is built.
        super.initView();
        haveEvent = false;
        startTime = System.currentTimeMillis();
        // With no connected device there is nothing to write to, so the screen closes before any
        // field that depends on the device is filled in.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            finish();
            return;
        }
        audioPlayer = new AudioPlayer(this);
        oldUserDeviceIdStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
        bleDevice = BMBlueUtils.getInstance().getCurrentDevice().getBleDevice();
        serviceUUID = BMBlueUtils.getInstance().getCurrentDevice().getServiceUUID();
        writeUUID = BMBlueUtils.getInstance().getCurrentDevice().getWriteUUID();
        bleDeviceID = BMBlueUtils.getInstance().getCurrentDevice().getId();
        tmpDeviceCode = BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
        notifyUUID = BMBlueUtils.getInstance().getCurrentDevice().getNotifyUUID();
        // Loads the voice settings now, so onEvent has musicSettingBean and musicNum before the
        // first reading arrives.
        getDef();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Battery levels 0 to 4 each have an icon. Any other value leaves the image as the layout
        // sets it.
        switch (BMBlueUtils.getInstance().getCurrentDevice().getPowerNumber()) {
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

        // The mode command is written first, then the start command, then notifications are
        // enabled. Each step is 100 ms apart because Thread.sleep blocks the calling thread
        // between the writes.
        sendModel("A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "050D0000000700000000000001");
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        sendStart("A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "0505000000020000");

        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        BMBlueUtils.getInstance().setNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());

        // When MotionSettingActivity returns, with any result code, the settings are reloaded so
        // that a changed interval or background takes effect at once.
        myLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    getDef();
                });
    }


    /**
     * Reads the saved JSON list under "defMusicSetting" and picks the "握力器" entry, or falls back
     * to a default bean. It then sets the background image, derives musicNum and realigns speakNum
     * to the current count or time.
     */
    private void getDef() {
        String defMusicSetting = SpUtil.getString("defMusicSetting", "");
        if (TextUtils.isEmpty(defMusicSetting)) {
            musicSettingBean = new MusicSettingBean("握力器", true, true, false, 1, 50, 50, 30);
        } else {
            Type musicListType = new TypeToken<List<MusicSettingBean>>() {
            }.getType();
            List<MusicSettingBean> musicSettingBeans = new Gson().fromJson(defMusicSetting, musicListType);
            if (musicSettingBeans != null && musicSettingBeans.size() > 0) {
                for (int i = 0; i < musicSettingBeans.size(); i++) {
                    // The last entry named "握力器" wins. If no entry matches, musicSettingBean keeps
                    // its previous value. On the first call that value is null, and the default
                    // below is used.
                    if (musicSettingBeans.get(i).getName().equals("握力器")) {
                        musicSettingBean = musicSettingBeans.get(i);
                    }
                }
            }
        }

        if (musicSettingBean == null) {
            musicSettingBean = new MusicSettingBean("握力器", true, true, false, 1, 50, 50, 30);
        }
        Glide.with(this).load(musicSettingBean.getMotionBg()).into(imgBg);
        // In custom mode the interval comes from diyNum (count mode) or diyTime (time mode).
        // Otherwise the shared value field is used for both modes.
        if (musicSettingBean.isDiy()) {
            //选择自定义语音播报
            if (musicSettingBean.getType() == 1) {
                //个数
                musicNum = musicSettingBean.getDiyNum();
            } else {
                //时间
                musicNum = musicSettingBean.getDiyTime();
            }
        } else {
            musicNum = musicSettingBean.getValue();
        }

        // speakNum is aligned down to the last multiple of the new interval, so a settings change
        // does not replay a milestone already passed. Example: count 23 with musicNum 10 gives i =
        // 2 and speakNum 20, so the next announcement is at 30. The label text must parse as an
        // integer.
        if (musicSettingBean.getType() == 1) {
            int currentCount = Integer.parseInt(tvGripNum.getText().toString());
            int i = currentCount / musicNum;
            if (speakNum != i * musicNum) {
                speakNum = i * musicNum;
            }
        } else {
            // The time label is read as "mm:ss". For example, "01:05" becomes 65 seconds; with
            // musicNum 30 this gives i = 2 and speakNum 60.
            String[] split = tvGripTime.getText().toString().split(":");
            int currentTime = 60 * Integer.parseInt(split[0]) + Integer.parseInt(split[1]);
            int i = currentTime / musicNum;
            if (speakNum != i * musicNum) {
                speakNum = i * musicNum;
            }
        }

    }


    @OnClick({R.id.img_setting, R.id.img_finish, R.id.img_pause, R.id.img_re_start})
    public void click(View view) {
        switch (view.getId()) {
            // The finish dialog is shown and the end command is written at the same time. The
            // server save happens later, when the device reports a non-1 status.
            case R.id.img_finish://结束
                showAlterDialog();
                sendEnd();
                break;
            case R.id.img_pause://暂停
                playAudio(2);
                sendPause();
                break;
            case R.id.img_re_start://继续
                playAudio(1);
                // Resume uses a different command suffix from the first start in initView, but
                // both go through sendStart, whose success callback restores the running view.
                sendStart("" + oldUserDeviceIdStr + "0507000000020000" + "");
                break;
            case R.id.img_setting://设置
                // The device is paused before the settings screen opens, so no readings are
                // counted while it is showing.
                sendPause();
                Intent intent = new Intent(this, MotionSettingActivity.class);
                intent.putExtra("name", "握力器");
                myLauncher.launch(intent);
                break;
        }
    }


    @Override
    protected void disMissDisDialog() {
        super.disMissDisDialog();
        // After the base class dismisses its disconnect dialog, this screen also closes rather
        // than carrying on with the session.
        finish();
    }

    @Override
    protected void showDisConnected() {

        // The dialog cannot be cancelled with the back key. Its cancel button resets Bluetooth and
        // ends the session. connectTrue dismisses it when the link comes back.
        connectDialog = new ConnectDialog(this, new ConnectDialog.Click() {
            @Override
            public void CancelClick() {
                bleReset();
                finish();
            }
        });
        connectDialog.setCancelable(false);
        connectDialog.show();
    }

    @Override
    protected void connectTrue(SupportDeviceBean.DataDTO dataDTO) {
        super.connectTrue(dataDTO);
        connectDialog.dismiss();
    }

    /**
     * Delivered on the main thread, so the TextViews and dialogs can be touched directly. Status 1
     * carries live totals; any other status ends the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GripEventBean event) {
        // Any grip event, whatever its status, first closes a connection dialog that is showing.
        if (connectDialog != null) {
            if (connectDialog.isShowing()) {
                connectDialog.dismiss();
            }
        }
        if (event.getStatus() == 1) {
            // The power string is parsed to a double and printed back, so "12" shows as "12.0".
            // The saved "power" field takes this formatted text.
            double gripPower = Double.parseDouble(event.getGripPower());
            tvGripAllPower.setText(gripPower + "");
            tvGripNum.setText(event.getGripNumber());
            hTime = event.getGripTime();
            tvGripTime.setText(Utils.chargeMin(Integer.parseInt(event.getGripTime())));
            tvGripCalorie.setText(event.getGripCalorie());

            // Count mode announces when the count crosses a new multiple. Example: musicNum 10 and
            // the count goes from 29 to 30, so i = 3 and speakNum moves from 20 to 30, and the
            // spoken number files are queued and played.
            if (musicSettingBean.getType() == 1) {
                int currentCount = Integer.parseInt(event.getGripNumber());
                int i = currentCount / musicNum;
                if (speakNum != i * musicNum) {
                    speakNum = i * musicNum;

                    List<String> s = Utils.convertToChineseNumberString("" + speakNum);
                    audioPlayer.addAudioFile(s);
                    // For milestones above 50, the player's file index is advanced by one before
                    // playback starts.
                    if (speakNum > 50) {
                        audioPlayer.setCurrentFileIndexAdd();
                    }
                    audioPlayer.play();
                }
            } else {
                // Time mode uses the same multiple test on elapsed seconds and speaks a formatted
                // sentence. playMediaNumNew receives isEnableNum, not isEnable.
                int currentTime = Integer.parseInt(event.getGripTime());
                int i = currentTime / musicNum;
                if (speakNum != i * musicNum) {
                    speakNum = i * musicNum;
                    Utils.playMediaNumNew(musicSettingBean.isEnableNum(), "恭喜您，您已完成" + Utils.chargeMinShare(speakNum) + "，请继续加油");
                }
            }
        } else {
            // A session that ends with zero reps is not saved. The dialog closes the activity when
            // dismissed, and the return skips the finish sound.
            if (Integer.parseInt(tvGripNum.getText().toString()) == 0) {
                MotionZeroScoreDialog motionZeroScoreDialog = new MotionZeroScoreDialog(this, new MotionZeroScoreDialog.DialogDismiss() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
                motionZeroScoreDialog.show();
                return;
            }
            playAudio(3);
            saveGripScore();
        }
    }


    /**
     * Builds the score record from the labels and stored location, posts it, and on success opens
     * the result screen with the same figures.
     */
    private void saveGripScore() {
        Long endTime = System.currentTimeMillis();
        // Duration is measured on the phone from startTime, not from the device's grip time. The
        // integer division below turns milliseconds into whole seconds.
        Long durationTime = endTime - startTime;
        // A LinkedHashMap keeps the keys in insertion order when Utils.chargeQueryMap converts
        // them.
        Map<String, Object> map = new LinkedHashMap<>();
        // Pace is reps per minute of device time. Example: 45 reps and hTime "90" give 45.0 / 90 *
        // 60 = 30. If hTime is still "0", the double division gives Infinity and the int cast
        // turns it into Integer.MAX_VALUE.
        int speed = (int) (Double.parseDouble(tvGripNum.getText().toString()) / Integer.parseInt(hTime) * 60);
        map.put("categoryId", BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId());
        map.put("deviceId", bleDeviceID);
        map.put("deviceCode", tmpDeviceCode);
        map.put("duration", durationTime / 1000);
        map.put("calories", tvGripCalorie.getText().toString());
        map.put("pace", speed);
        map.put("startTime", Utils.chargeTime(String.valueOf(startTime)));
        map.put("endTime", Utils.chargeTime(String.valueOf(endTime)));
        // Both calorie fields take the same label text.
        map.put("sportCalories", tvGripCalorie.getText().toString());
        map.put("provinceName", SpUtil.getString("city", ""));
        // "longitude" is read from the "lng" key and "latitude" from the "lat" key. A missing
        // value defaults to "0".
        map.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        map.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        map.put("times", tvGripNum.getText().toString());
        map.put("type", 1);
        map.put("power", tvGripAllPower.getText().toString());
        map.put("targetDuration", 0);
        map.put("actualDuration", 0);
        apiService.saveGripFree(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                        // The loading dialog is dismissed first, whatever the server answers.
                        GripFreeActivity.this.disMissDialog("");
                        // The result screen opens only when errorNumber is 0. On any other value
                        // the server's message is shown and the activity closes.
                        if (bmResponsesBase.getErrorNumber() == 0) {
                            Intent intent = new Intent(GripFreeActivity.this, FinishMotionResultActivity.class);
                            intent.putExtra("pageType", 2);
                            intent.putExtra("score", "" + bmResponsesBase.getData());
                            intent.putExtra("time", "" + durationTime / 1000);
                            intent.putExtra("speed", "" + speed);
                            intent.putExtra("number", "" + tvGripNum.getText().toString());
                            intent.putExtra("calories", tvGripCalorie.getText().toString());
                            intent.putExtra("finishTime", Utils.chargeTime(String.valueOf(endTime)));
                            intent.putExtra("motionModel", "握力器");
                            startActivity(intent);
                            finish();
                        } else {
                            Toaster.show(bmResponsesBase.getErrorMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors go to DefaultObserver's handling only. The activity stays open
                        // and no result screen appears.
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Empty body, so the back action is ignored. Together with onKeyDown, this leaves the dialogs
     * and button flows as the only ways out.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Stops any announcement, then writes the end command to the current device. Unlike sendPause,
     * it uses Constants.SERVICE_UUID and the write UUID from BMBlueUtils rather than the fields
     * cached in initView.
     */
    private void sendEnd() {
        audioPlayer.stop();
        String dataHexStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "051D000000020000";
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(Constants.SERVICE_UUID), BMBlueUtils.getInstance().getBleWriteUUId(), bytes, false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int i, int i1, byte[] bytes) {
                        Log.e("123123", "握力器结束" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
                    }

                    @Override
                    public void onWriteFailure(BleException e) {
                        Toaster.show("设备已断开");
                        finish();
                        Log.e("123123", "握力器结束失败" + e.getCode() + ":" + e.getDescription() + "，指令：" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
                    }
                });
    }

    /**
     * Writes the pause command to the device and UUIDs cached in initView. The paused view is
     * shown only after the write succeeds, so a failed write never shows a paused state.
     */
    private void sendPause() {
        audioPlayer.stop();
        String dataHexStr = "" + oldUserDeviceIdStr + "050700000003000001" + "";
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
        BleManager.getInstance().write(bleDevice, serviceUUID, writeUUID, bytes, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int i, int i1, byte[] bytes) {
                Log.e("123123", "发送暂停成功" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
                // Hides the pause controls and shows the resume controls. sendStart's success
                // callback does the reverse.
                rlPause.setVisibility(View.GONE);
                llRePause.setVisibility(View.VISIBLE);
                imgJumpStatus.setImageResource(R.drawable.clock);
                tvJumpStatus.setText("已暂停");
            }

            @Override
            public void onWriteFailure(BleException e) {
                Toaster.show("设备已断开");
                finish();
                Log.e("123123", "发送暂停失败" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
            }
        });
    }

    /**
     * Shared by the first start and by resume. It re-checks the device, because the link may have
     * dropped since initView.
     */
    private void sendStart(String dataHexStr) {
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            finish();
            return;
        }
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(Constants.SERVICE_UUID), BMBlueUtils.getInstance().getBleWriteUUId(), bytes, false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int i, int i1, byte[] bytes) {
                        Log.e("123123", "握力器开始" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
                        // Switches back to the running view: pause controls visible, resume
                        // controls hidden, and the running status icon and text.
                        rlPause.setVisibility(View.VISIBLE);
                        llRePause.setVisibility(View.GONE);

                        imgJumpStatus.setImageResource(R.mipmap.icon_grip);
                        tvJumpStatus.setText("运动中");
                    }

                    @Override
                    public void onWriteFailure(BleException e) {
                        Toaster.show("设备已断开");
                        finish();
                        Log.e("123123", "握力器失败" + e.getCode() + ":" + e.getDescription() + "，指令：" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
                    }
                });
    }


    /**
     * Writes the mode command. On failure it shows the reconnect dialog instead of closing, unlike
     * the start, pause and end writes.
     */
    private void sendModel(String dataHexStr) {
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            finish();
            return;
        }
        byte[] bytes = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(Constants.SERVICE_UUID), BMBlueUtils.getInstance().getBleWriteUUId(), bytes, false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int i, int i1, byte[] bytes) {
                        Log.e("123123", "握力器模式" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
                    }

                    @Override
                    public void onWriteFailure(BleException e) {
                        showDisConnected();
                        Log.e("123123", "握力器模式" + e.getCode() + ":" + e.getDescription() + "，指令：" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
                    }
                });
    }

    /**
     * Code 1 speaks the resume prompt, code 2 the pause prompt and code 3 the finish prompt, each
     * only when voice is enabled in the settings. Any other code plays nothing.
     */
    private void playAudio(int code) {
        switch (code) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so it never reaches onBackPressed through the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering GripEventBean posts to a destroyed
        // activity. The player is then released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        audioPlayer.release();
    }
}
