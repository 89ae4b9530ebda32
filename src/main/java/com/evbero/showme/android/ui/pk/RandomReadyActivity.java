/*
 * Holds the start of a matched random PK. initView reads the room from the intent, puts each
 * player on the me or opponent side, and, only when a rope is connected, writes the room's target
 * to it. A successful write starts a three-second countdown on the main thread, and its end opens
 * the session screen and closes this one. Leaving, by the back arrow or the system back key,
 * always goes through a confirm dialog that stops the countdown, tells the server and closes the
 * screen; onDestroy also stops the countdown.
 */
package com.evbero.showme.android.ui.pk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.RandomPkBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.sport.jumprope.JumpPropeNumActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeTimeActivity;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @description 随机竞技匹配成功，准备开始
 * <p>
 * Opened by CreatePKActivity when the hub announces the match (extras pkAllInfo: the room as
 * RandomPkBean, model: the mode's name, roomId). Shows me and the opponent, writes the room's
 * target to the rope, counts 3, 2, 1 and opens the session screen of the room's type as a random
 * PK (pkType 1), which reports its live count to the room over the hub.
 */
public class RandomReadyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_random_model)
    TextView tvRandomModel;
    @BindView(R.id.img_me_head)
    ImageView imgMeHead;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.img_other_head)
    ImageView imgOtherHead;
    @BindView(R.id.tv_other_name)
    TextView tvOtherName;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    /**
     * Room from the pkAllInfo extra; its PKType picks the session type and its set time or count
     * is the target.
     */
    private RandomPkBean randomPkBean;
    /**
     * Room id from the intent, sent back to the server on leaving and passed on to the session.
     */
    private String roomId;
    /**
     * "A5" followed by the device's broadcast code; only its last 16 characters are used.
     */
    private String oldUserDeviceIdStr;
    /**
     * Null until the target write succeeds, which is why every cancel checks it first.
     */
    private CountDownTimer countDownTimer;
    /**
     * Confirm dialog for leaving, held so its cancel button can dismiss it.
     */
    private AlertDialog outDialog;

    @Override
    protected int createLayout() {
        return R.layout.activity_random_ready;
    }

    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;
        tvTitle.setTypeface(Typeface.createFromAsset(getAssets(), "level_typeface.ttf"));
        randomPkBean = (RandomPkBean) getIntent().getSerializableExtra("pkAllInfo");
        roomId = getIntent().getStringExtra("roomId");
        String model = getIntent().getStringExtra("model");
        tvRandomModel.setText(TextUtils.isEmpty(model) ? "" : model);

        // The room lists both players; mine is found by the saved userId, the other is the opponent.
        String userId = SpUtil.getString("userId", "");
        // Every member whose id differs from the saved userId is drawn as the opponent, so with
        // more than two members the last such one stays on screen.
        for (int i = 0; i < randomPkBean.getMemberDatas().size(); i++) {
            RandomPkBean.MemberDatasDTO member = randomPkBean.getMemberDatas().get(i);
            if (member.getMemberId().equals(userId)) {
                tvMeName.setText(member.getMemberName());
                loadHead(member.getMemberAvatatUrl(), imgMeHead);
            } else {
                tvOtherName.setText(member.getMemberName());
                loadHead(member.getMemberAvatatUrl(), imgOtherHead);
            }
        }

        // Without a connected rope no target is sent and no countdown starts; the only way on is
        // leaving.
        if (BMBlueUtils.getInstance().getCurrentDevice() == null
                || !BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice())) {
            Toaster.show("请连接设备后开始运动");
            tvCountDown.setText("设备未连接");
            return;
        }
        // The broadcast code needs at least 14 characters, or the substring in sendTarget throws
        // StringIndexOutOfBoundsException.
        oldUserDeviceIdStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode();
        sendTarget();
    }

    private void loadHead(String url, ImageView imageView) {
        // An empty avatar path falls back to the app logo, circle-cropped; otherwise the path is
        // appended to the server's base address.
        if (TextUtils.isEmpty(url)) {
            Glide.with(this).load(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imageView);
        } else {
            Utils.loadImage("https://app.jumprope.example/" + url, this, imageView);
        }
    }

    /**
     * 下发比赛目标（时间或个数）
     */
    private void sendTarget() {
        // PKType 1 is a timed match (seconds), 2 a counted one; the target goes as 4 hex digits.
        boolean timed = randomPkBean.getPKType() == 1;
        // Example: a timed room of 60 seconds gives "003c", a counted room of 200 jumps gives
        // "00c8"; values above 65535 produce more than four digits.
        String targetHex = String.format("%04x", timed ? randomPkBean.getSetTime() : randomPkBean.getSetNum());
        String devId16 = oldUserDeviceIdStr.substring(oldUserDeviceIdStr.length() - 16);
        String command = timed ? CommandUtils.sendJumpPropeInsertTime(devId16, targetHex)
                : CommandUtils.sendJumpPropeInsertNum(devId16, targetHex);
        BleManager.getInstance().write(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
                String.valueOf(Constants.SERVICE_UUID),
                BMBlueUtils.getInstance().getBleWriteUUId(),
                HexUtils.hexStr2Bytes(command),
                false,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.e("123123", "随机PK" + (timed ? "计时" : "计数") + "目标下发成功" + command);
                        // The write callback can come off the main thread, so the countdown is
                        // started on the UI thread.
                        runOnUiThread(() -> startCountDown());
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        Log.e("123123", "随机PK目标下发失败");
                        // A failed write shows the disconnected message and leaves the screen
                        // waiting for the player to leave.
                        runOnUiThread(() -> {
                            Toaster.show("设备已断开");
                            tvCountDown.setText("设备未连接");
                        });
                    }
                });
    }

    private void startCountDown() {
        // The write can complete after the player has confirmed leaving; no countdown is started
        // for a closing screen.
        if (isFinishing()) {
            return;
        }
        // Runs for 3,000 ms with a tick each 1,000 ms.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 2,950 ms left shows 3 and 1,900 ms shows 2.
                tvCountDown.setText(String.valueOf((int) Math.ceil(millisUntilFinished / 1000.0)));
            }

            @Override
            public void onFinish() {
                // The countdown's end is the only path into the session.
                startSport();
            }
        };
        countDownTimer.start();
    }

    private void startSport() {
        Intent intent;
        if (randomPkBean.getPKType() == 1) {
            intent = new Intent(this, JumpPropeTimeActivity.class);
            intent.putExtra("jump_time", "" + randomPkBean.getSetTime());
        } else {
            intent = new Intent(this, JumpPropeNumActivity.class);
            intent.putExtra("jump_num", "" + randomPkBean.getSetNum());
        }
        intent.putExtra("isPk", true);
        // pkType 1 marks the session as a random PK; the room itself goes along as randomPkBean.
        intent.putExtra("pkType", 1);
        intent.putExtra("randomPkBean", randomPkBean);
        intent.putExtra("roomId", roomId);
        startActivity(intent);
        // This screen closes, so backing out of the session does not return to the countdown.
        finish();
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                outRoom();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Overridden without calling super, so the back key never closes the screen directly, only
        // through the confirm dialog.
        outRoom();
    }

    /**
     * Leaving before the start gives up the match: the room is told and the screen closes.
     */
    private void outRoom() {
        outDialog = new AlertDialog.Builder(this)
                .setTitle("确认退出本次PK么？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stops the countdown first, so its onFinish cannot open the session after
                        // the player has left.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        Map<String, Object> map = new LinkedHashMap<>();
                        map.put("roomId", roomId);
                        // The leave request's reply is ignored; failures go to DefaultObserver's
                        // handling.
                        apiService.outRandomRoom(Utils.chargeQueryMap(map)).compose(RxUtils.rxObserableSchedulerHelper())
                                .subscribe(new DefaultObserver<BMResponsesBase>() {
                                    @Override
                                    public void onNext(BMResponsesBase response) {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
                        // Closes at once, without waiting for the server's answer.
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        outDialog.dismiss();
                    }
                })
                .create();
        outDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onFinish from opening a session after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
