/*
 * Runs a live session with a Bluetooth wrist device. On start it writes a mode command and then a
 * start command to the current device, turns on notifications and loads the voice-prompt settings.
 * Device reports arrive as WristEventBean posts on the main thread. Status 1 updates the gauge and
 * text views and speaks a milestone each time the device time reaches a new multiple of musicNum.
 * The first report with any other status ends the session: a zero count shows a dialog that closes
 * the screen, and otherwise the results are posted to the server and, on success, the result
 * screen opens. timeAdd, speakNum and musicNum are shared by onEvent and getDef, so reloading
 * settings after the settings screen does not repeat a prompt already spoken.
 */
package com.evbero.showme.android.ui.activity.wrist;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.evbero.showme.android.model.event.WristEventBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.ui.activity.motionSetting.MotionSettingActivity;
import com.evbero.showme.android.ui.motion.FinishMotionResultActivity;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.VelocimeterView.VelocimeterView;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The back key does not close this screen, because onKeyDown consumes it and onBackPressed is
 * empty. The screen closes through a failed write, the disconnect dialog, the zero-score dialog or
 * the save result.
 */
public class WristFreeActivity extends BaseActivity {

    @BindView(R.id.velocimeter)
    VelocimeterView velocimeterView;

    @BindView(R.id.tv_wrist_speed)
    TextView tvWristMaxSpeed;

    @BindView(R.id.tv_wrist_time)
    TextView tvWristTime;

    @BindView(R.id.tv_circle_num)
    TextView tvCircleNum;

    @BindView(R.id.tv_wrist_calorie)
    TextView tvCalorie;

    @BindView(R.id.tv_wrist_power)
    TextView tvWristPower;

    @BindView(R.id.tv_wrist_circle)
    TextView tvWristCircle;

    private long clickTime = 0;

    /**
     * Prompt interval, in the same units as the device time value, and the divisor for every
     * milestone check. getDef sets it from the custom count, the custom time or the preset value.
     */
    private int musicNum;

    /**
     * Set to false in onDestroy. After that, reports no longer touch the views, but milestone
     * prompts still run.
     */
    private boolean isCurrent = true;

    /**
     * Last milestone announced, kept as a multiple of musicNum. A prompt plays only when a newly
     * computed multiple differs from it.
     */
    private int speakNum = 0;

    /**
     * First report whose status is not 1. Once it is set, later end reports are ignored, so saving
     * or the zero dialog happens at most once.
     */
    private WristEventBean wristEventBeanNew;

    /**
     * Latest positive device time seen while isCurrent is true. getDef uses it to realign speakNum
     * when musicNum changes.
     */
    private int timeAdd = 0;

    private MusicSettingBean musicSettingBean;

    /**
     * Registered in initView. Any return from the settings screen reruns getDef, whatever the
     * result code.
     */
    private ActivityResultLauncher<Intent> myLauncher;

    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "level_typeface.ttf");
        // 设置字体类型
        tvWristPower.setTypeface(typeFace);
        // With no current device nothing can be written, so the screen closes before any command
        // is sent.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            finish();
            return;
        }
        // Mode command first, then the start command. Thread.sleep holds the thread running
        // initView for 100 ms between the two writes, and an interruption is rethrown as a
        // RuntimeException.
        sendModel("A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "0B0D0000000700000000000001");
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        sendStart("A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "0B05000000020000");
        // Notifications are enabled only after both writes have been issued.
        BMBlueUtils.getInstance().setNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
        getDef();


        // 从设置页返回后重新读取语音设置
        myLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                    getDef();
                }
        );
    }


    /**
     * Picks the saved entry named 腕力球 from the JSON list stored under defMusicSetting, or falls
     * back to the built-in defaults. It then derives musicNum and realigns speakNum to the current
     * time.
     */
    private void getDef() {
        String mMusicSetting = SpUtil.getString("defMusicSetting", "");
        if (TextUtils.isEmpty(mMusicSetting)) {
            musicSettingBean = new MusicSettingBean("腕力球", true, true, false, 2, 30, 30, 30);
        } else {
            Type listType = new TypeToken<List<MusicSettingBean>>() {
            }.getType();
            List<MusicSettingBean> musicSettingBeans = new Gson().fromJson(mMusicSetting, listType);
            if (musicSettingBeans != null && musicSettingBeans.size() > 0) {
                for (int i = 0; i < musicSettingBeans.size(); i++) {
                    // If several entries match, the last one wins. If none match and no bean was
                    // loaded before, the default below is used.
                    if (musicSettingBeans.get(i).getName().equals("腕力球")) {
                        musicSettingBean = musicSettingBeans.get(i);
                    }
                }
            }
            // The field is not cleared before the loop, so a bean from an earlier call survives
            // when the new list has no match.
            if (musicSettingBean == null) {
                musicSettingBean = new MusicSettingBean("腕力球", true, true, false, 2, 30, 30, 30);
            }
        }

        // A custom setting with type 1 takes getDiyNum, and any other type takes getDiyTime. A
        // non-custom setting takes getValue.
        if (musicSettingBean.isDiy()) {
            if (musicSettingBean.getType() == 1) {
                musicNum = musicSettingBean.getDiyNum();
            } else {
                musicNum = musicSettingBean.getDiyTime();
            }
        } else {
            musicNum = musicSettingBean.getValue();
        }

        // Example: timeAdd 95 and a new musicNum 30 give i 3 and speakNum 90. A later report at
        // time 100 computes 90 again and stays silent, while 120 computes 120 and prompts.
        int i = timeAdd / musicNum;
        if (speakNum != musicNum * i) {
            speakNum = musicNum * i;
        }
    }


    /**
     * A tap on the velocimeter matches no case and does nothing.
     */
    @OnClick({R.id.velocimeter, R.id.rl_finish, R.id.img_setting})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                // Only writes the end command. The screen is not closed here; it closes on a write
                // failure or through the end-report handling in onEvent.
                sendEnd();
                break;
            case R.id.img_setting:
                Intent intent = new Intent(this, MotionSettingActivity.class);
                intent.putExtra("name", "腕力球");
                myLauncher.launch(intent);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WristEventBean wristEventBean) {
        // Any report, live or final, dismisses a showing reconnect dialog.
        if (connectDialog != null && connectDialog.isShowing()) {
            connectDialog.dismiss();
        }
        // Status 1 is a live reading. Each count is parsed with Integer.parseInt before display,
        // and the speed value fills both the gauge and tvWristCircle.
        if (wristEventBean.getStatus() == 1) {
            if (isCurrent) {
                velocimeterView.setValue(Integer.parseInt(wristEventBean.getWristSpeed()), true);
                tvCircleNum.setText("" + Integer.parseInt(wristEventBean.getWristNumber()));
                tvWristCircle.setText("" + Integer.parseInt(wristEventBean.getWristSpeed()));
                // A time of 0 leaves both the time view and timeAdd unchanged.
                if (Integer.parseInt(wristEventBean.getWristTime()) > 0) {
                    timeAdd = Integer.parseInt(wristEventBean.getWristTime());
                    tvWristTime.setText(Utils.chargeMinShare(Integer.parseInt(wristEventBean.getWristTime())));
                }
                tvWristMaxSpeed.setText("" + Integer.parseInt(wristEventBean.getWristMaxSpeed()));
                tvCalorie.setText("" + wristEventBean.getWristCalorie());
                tvWristPower.setText(wristEventBean.getWristPower() + "kg");
            }

            // Example: with musicNum 30 and speakNum 30, time 65 gives i 2, so speakNum becomes 60
            // and one prompt plays. Times 66 to 89 give 60 again and stay silent.
            if (Integer.parseInt(wristEventBean.getWristTime()) > 0) {
                int i = Integer.parseInt(wristEventBean.getWristTime()) / musicNum;
                if (speakNum != musicNum * i) {
                    speakNum = musicNum * i;
                    Utils.playMediaNumNew(musicSettingBean.isEnableNum(), "恭喜您，您已完成" + Utils.chargeMinShare(speakNum) + "，请继续加油");
                }
            }
        } else if (wristEventBeanNew == null) {
            wristEventBeanNew = wristEventBean;
            // A zero count skips saving entirely, and the screen finishes when the dialog is
            // dismissed.
            if (Integer.parseInt(wristEventBean.getWristNumber()) == 0) {
                MotionZeroScoreDialog zeroScoreDialog = new MotionZeroScoreDialog(WristFreeActivity.this, new MotionZeroScoreDialog.DialogDismiss() {
                    @Override
                    public void onDismiss() {
                        finish();

                    }
                });
                zeroScoreDialog.show();
                return;
            }
            // The finish sound depends on isEnable, while milestone prompts depend on isEnableNum.
            Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.finish));
            // The request runs asynchronously, and its response decides whether the result screen
            // opens.
            saveWrist(wristEventBeanNew.getStartTime(), wristEventBeanNew.getEndTime(), wristEventBeanNew.getWristMaxSpeed(), wristEventBeanNew.getWristMaxPower(), wristEventBean.getWristTime(), wristEventBean.getWristCalorie(), wristEventBean.getWristNumber());
        }
    }


    /**
     * Stays null until showDisConnected creates it.
     */
    private ConnectDialog connectDialog;

    @Override
    protected void showDisConnected() {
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
    protected void connectTrue(SupportDeviceBean.DataDTO data) {
        super.connectTrue(data);
        connectDialog.dismiss();
    }

    @Override
    protected void disMissDisDialog() {
        super.disMissDisDialog();
        // Closes this screen after the base class handles the dialog.
        finish();
    }

    /**
     * Writes the start command to the service's write characteristic. It does no device check of
     * its own and relies on the check in initView having passed.
     */
    private void sendStart(String s) {

        // The hex string goes through getCRCCommand, is lowercased and is converted to bytes.
        // sendModel and sendEnd do the same.
        byte[] hex = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(s).toLowerCase());
        BleManager.getInstance().write(
                BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                BMBlueUtils.getInstance().getBleWriteUUId(),
                hex,
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        Log.e("123123", "腕力球开始" + CommandUtils.getCRCCommand(s).toLowerCase());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // 发送数据到设备失败
                        Log.e("123123", "腕力球失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(s).toLowerCase());
                        // Any write failure is reported as a disconnect and closes the screen.
                        Toaster.show("设备已断开");
                        finish();
                    }
                });
    }

    /**
     * Unlike sendStart, this method checks for a device itself before writing.
     */
    private void sendModel(String s) {
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            finish();
            return;
        }
        byte[] hex = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(s).toLowerCase());
        BleManager.getInstance().write(
                BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                BMBlueUtils.getInstance().getBleWriteUUId(),
                hex,
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        Log.e("123123", "腕力球模式" + CommandUtils.getCRCCommand(s).toLowerCase());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // 发送数据到设备失败
                        Log.e("123123", "腕力球模式" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(s).toLowerCase());
                        Toaster.show("设备已断开");
                        finish();
                    }
                });
    }


    /**
     * 手动结束
     */
    private void sendEnd() {
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            finish();
            return;
        }
        // Built the same way as the start command: the 'A5' prefix, the device's broadcast code
        // and a fixed hex tail.
        String cmd = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "0B1D000000020000";
        byte[] hex = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(cmd).toLowerCase());
        BleManager.getInstance().write(
                BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                BMBlueUtils.getInstance().getBleWriteUUId(),
                hex,
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        Log.e("123123", "腕力球结束成功" + CommandUtils.getCRCCommand(cmd).toLowerCase());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // 发送数据到设备失败
                        Log.e("123123", "腕力球结束失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(cmd).toLowerCase());
                        Toaster.show("设备已断开");
                        finish();
                    }
                });
    }


    @Override
    public void onBackPressed() {

    }

    private void saveWrist(String creatTime, String finishTime, String maxSpeed, String maxPower, String time, String calorie, String number) {
        // Count per minute, truncated: number divided by time, times 60. For example, number 150
        // and time 120 give 75. A positive count with time 0 makes the quotient infinite, and the
        // cast yields Integer.MAX_VALUE.
        int pace = (int) ((Double.parseDouble(number) / Integer.parseInt(time)) * 60);
        // LinkedHashMap keeps the insertion order of the keys when chargeQueryMap builds the
        // request.
        Map<String, Object> requestJson = new LinkedHashMap<>();
        requestJson.put("categoryId", 9);
        requestJson.put("deviceId", BMBlueUtils.getInstance().getCurrentDevice().getId());
        requestJson.put("deviceCode", BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode());
        requestJson.put("duration", time);
        // Calories come from the text view, which holds the value from the last live report, not
        // from the calorie argument.
        requestJson.put("calories", tvCalorie.getText().toString());
        requestJson.put("pace", pace);
        requestJson.put("startTime", Utils.chargeTime(String.valueOf(creatTime)));
        requestJson.put("endTime", Utils.chargeTime(String.valueOf(finishTime)));
        requestJson.put("provinceName", SpUtil.getString("city", ""));
        // The key "lng" fills longitude and "lat" fills latitude. A missing value becomes 0.
        requestJson.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        requestJson.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        // rpm reuses the pace value.
        requestJson.put("rpm", pace);
        requestJson.put("maxRpm", maxSpeed);
        requestJson.put("times", number);
        requestJson.put("power", maxPower);

        // The request is subscribed through RxUtils' scheduler helper, so onNext and onError are
        // handled as that helper arranges.
        apiService.saveWrist(Utils.chargeQueryMap(requestJson))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase responsesBase) {
                        // The result screen opens only on error number 0; on any other value the
                        // server's message is shown and the screen closes.
                        if (responsesBase.getErrorNumber() == 0) {
                            Intent intent1 = new Intent(WristFreeActivity.this, FinishMotionResultActivity.class);
                            intent1.putExtra("pageType", 7);
                            intent1.putExtra("score", "" + responsesBase.getData());
                            intent1.putExtra("time", "" + time);
                            intent1.putExtra("speed", maxSpeed);
                            intent1.putExtra("number", number);
                            intent1.putExtra("calories", tvCalorie.getText().toString());
                            // The finish time is the phone's current time, not the device's end
                            // time.
                            intent1.putExtra("finishTime", Utils.chargeTime(String.valueOf(System.currentTimeMillis())));
                            intent1.putExtra("motionModel", "腕力球");
                            intent1.putExtra("wristPower", maxPower);
                            intent1.putExtra("wristCircle", calorie);
                            startActivity(intent1);
                            finish();
                        } else {
                            Toaster.show(responsesBase.getErrorMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only passed to DefaultObserver, and the screen stays open.
                        super.onError(e);
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to the empty onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Set after super.onDestroy, so reports arriving later skip the view updates.
        isCurrent = false;
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_wrist_free;
    }
}
