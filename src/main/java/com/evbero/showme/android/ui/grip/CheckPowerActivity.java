/*
 * Runs one grip-strength measurement on the connected Bluetooth grip device and passes the peak
 * value to GripCurveActivity. On start it checks for a device and a game path, writes a mode
 * command and then a start command, enables notifications and requests the curve data from the
 * API. GripEventBean events arrive on the main thread and raise a running maximum. Once a positive
 * maximum exists, a 3-second timer shows it live, then a 1-second phase sends the finish command
 * and opens the next screen with the curve fields and the maximum. Both back paths also send the
 * finish command.
 */
package com.evbero.showme.android.ui.grip;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.CurveGameBean;
import com.evbero.showme.android.model.event.GripEventBean;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.VerticalSeekBar;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckPowerActivity extends BaseActivity {


    @BindView(R.id.seekbar_decor)
    VerticalSeekBar verticalSeekBar;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_error)
    TextView tvError;
    /**
     * Highest grip reading seen so far. It only grows, and the countdown starts on the first event
     * after it has become positive.
     */
    private double powerNumber = 0;
    private CountDownTimer countDownTimer3;
    private CountDownTimer countDownTimer1;
    /**
     * isCountDown keeps countDown3 from starting twice; once isFinish is set, onEvent ignores all
     * further readings.
     */
    private boolean isCountDown = false;
    private boolean isFinish = false;
    /**
     * Filled from getCurve's response and forwarded as extras; they stay null if that response has
     * not arrived or has no data.
     */
    private String gameJson, gameConfig, curveId;
    private String path = "";

    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;
        // The seek bar only displays progress; these calls keep the user from moving it.
        verticalSeekBar.setClickable(false);
        verticalSeekBar.setEnabled(false);
        verticalSeekBar.setSelected(false);
        verticalSeekBar.setFocusable(false);
        // The isRegistered check avoids a second registration, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        path = getIntent().getStringExtra("path");
        // Both checks close the screen and return before any command is written.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            CheckPowerActivity.this.finish();
            return;
        }
        if (TextUtils.isEmpty(path)) {
            Toaster.show("游戏不存在，请重新下载");
            CheckPowerActivity.this.finish();
            return;
        }
        // Each command is a hex string made of a fixed prefix, the device's broadcast code and a
        // fixed tail; sendModel and sendStart append a CRC through CommandUtils and convert the
        // result to bytes.
        String startCMD = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "050D0000000700000000000004";
        sendModel(startCMD);
        // The 100 ms pauses space the mode write, the start write and notification setup apart,
        // blocking the thread that runs initView; an interruption is rethrown unchecked.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        String startCMD2 = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "0505000000020000";
        sendStart(startCMD2);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        BMBlueUtils.getInstance().setNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
        // The curve request runs while the measurement is in progress; its result is only read
        // when countDown1 finishes.
        getCurve();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_check_power;
    }

    /**
     * Only status 1 events count. Example with readings 0, 12.5, 10: the first leaves the maximum
     * at 0 and starts nothing; 12.5 raises it to 12.5; 10 starts the 3-second countdown because
     * the maximum is already positive, and the maximum stays 12.5. Double.parseDouble throws on
     * non-numeric text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GripEventBean gripEventBean) {
        if (gripEventBean.getStatus() == 1 && !isFinish) {
            double power = Double.parseDouble(gripEventBean.getGripPower());
            if (powerNumber > 0&&!isCountDown) {
                isCountDown=true;
                countDown3();
            }
            if (power > powerNumber) {
                powerNumber = power;
            }
            // The number label is revealed on the first accepted reading.
            if (tvNum.getVisibility()==View.GONE){
                tvNum.setVisibility(View.VISIBLE);
            }
            // The bar follows the current percentage, not the maximum.
            verticalSeekBar.setProgress(gripEventBean.getGripPercentage());
        }
    }

    /**
     * After the base dialog handling, the base class's bleReset runs and the screen closes.
     */
    @Override
    protected void disMissDisDialog() {
        super.disMissDisDialog();
        bleReset();
        finish();
    }

    /**
     * For 3 seconds, every 100 ms, shows the current maximum, so readings in that window still
     * raise the displayed value. On finish it fills the bar and moves to the final phase.
     */
    private void countDown3() {
        countDownTimer3 = new CountDownTimer(3 * 1000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTips.setText("当前握力值");
                tvNum.setText(powerNumber + "KG");
            }

            @Override
            public void onFinish() {
                verticalSeekBar.setProgress(100);
                countDown1();
            }
        };
        countDownTimer3.start();
    }

    /**
     * isFinish is set before sendFinish, so no later event changes powerNumber. After 1 second
     * GripCurveActivity opens with maxStrength as text, e.g. "12.5", unless the disconnect dialog
     * is showing; in that case this screen stays open.
     */
    private void countDown1() {
        tvTips.setText("本次您的最大握力");
        tvNum.setText(powerNumber + "KG");
        isFinish = true;
        sendFinish();
        countDownTimer1 = new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (!disConnectDialog.isShowing()) {
                    Intent intent = new Intent(CheckPowerActivity.this, GripCurveActivity.class);
                    intent.putExtra("curveId", curveId);
                    intent.putExtra("gameJson", gameJson);
                    intent.putExtra("gameConfig", gameConfig);
                    intent.putExtra("maxStrength", "" + powerNumber);
                    intent.putExtra("path", path);
                    startActivity(intent);
                    CheckPowerActivity.this.finish();
                }
            }
        };
        countDownTimer1.start();
    }


    /**
     * 获取握力值结束指令
     */
    private void sendFinish() {
        // Unlike the other two writes, this one uses the device's own write UUID, and a failure is
        // only logged, not shown.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            CheckPowerActivity.this.finish();
            return;
        }
        String startCMD = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "051D000000020000";
        byte[] command = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(startCMD).toLowerCase());
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(Constants.SERVICE_UUID), BMBlueUtils.getInstance().getCurrentDevice().getWriteUUID(), command, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "握力器结束" + CommandUtils.getCRCCommand(startCMD).toLowerCase());
            }

            @Override
            public void onWriteFailure(BleException exception) {
                Log.e("123123", "握力器结束失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(startCMD).toLowerCase());
            }
        });
    }


    /**
     * 获取握力值开始指令
     */
    private void sendStart(String CMD) {
        // A write failure is appended to tvError on a new line, so several errors can stack up on
        // screen.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            CheckPowerActivity.this.finish();
            return;
        }
        byte[] command = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(CMD).toLowerCase());
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(Constants.SERVICE_UUID), BMBlueUtils.getInstance().getBleWriteUUId(), command, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "握力器开始" + CommandUtils.getCRCCommand(CMD).toLowerCase());
            }

            @Override
            public void onWriteFailure(BleException exception) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(tvError.getText() + "\n握力器开始失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(CMD).toLowerCase());
                Log.e("123123", "握力器开始失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(CMD).toLowerCase());
            }
        });
    }

    /**
     * 获取握力值模式
     */
    private void sendModel(String CMD) {
        // Same pattern as sendStart: a missing device closes the screen, and a failed write is
        // shown in tvError and logged.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null) {
            Toaster.show("设备已断开");
            CheckPowerActivity.this.finish();
            return;
        }

        byte[] command = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(CMD).toLowerCase());
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), String.valueOf(Constants.SERVICE_UUID), BMBlueUtils.getInstance().getBleWriteUUId(), command, false, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                Log.e("123123", "握力器模式" + CommandUtils.getCRCCommand(CMD).toLowerCase());
            }

            @Override
            public void onWriteFailure(BleException exception) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(tvError.getText() + "\n握力器模式失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(CMD).toLowerCase());

                Log.e("123123", "握力器模式失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(CMD).toLowerCase());
            }
        });
    }


    /**
     * On error number 0 with data present, serializes the bands to JSON with Gson and stores the
     * config and id through + "", so a null config becomes the text "null". A non-zero error
     * number shows the server message; onError only defers to DefaultObserver.
     */
    private void getCurve() {
        apiService.getCurve().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<CurveGameBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(CurveGameBean bean) {
                if (bean.getErrorNumber() == 0) {
                    Gson gson = new Gson();
                    if (bean.getData() != null) {
                        gameJson = gson.toJson(bean.getData().getBands());
                        gameConfig = bean.getData().getCurveConfigStr() + "";
                        curveId = bean.getData().getId() + "";
                    }
                } else {
                    Toaster.show(bean.getErrorMessage());
                }
            }
        });
    }

    /**
     * The back image sends the finish command before closing, as countDown1 does.
     */
    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                sendFinish();
                finish();
                break;
        }
    }

    /**
     * Hardware back behaves like img_back; returning true skips the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            sendFinish();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancelling both timers keeps countDown1 from running or opening GripCurveActivity after this
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer3 != null) {
            countDownTimer3.cancel();
            countDownTimer3 = null;
        }
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
            countDownTimer1 = null;
        }
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
