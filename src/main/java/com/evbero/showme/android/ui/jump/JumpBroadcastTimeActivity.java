/*
 * Runs a timed jump-rope session from BroadcastEventBean events delivered on the main thread. Each
 * event updates the jump count, calories, battery icon and a countdown, which is targetTime minus
 * the rope's elapsed seconds, and may queue a spoken progress cue. getDef loads the voice and
 * background settings at start and again whenever the settings screen returns. A status of "10",
 * an empty status, a "00" after jumps were counted, or the end button all lead to finishJump.
 * finishJump uploads the session once, guarded by isFinish, and on success opens the result screen
 * with the totals.
 */
package com.evbero.showme.android.ui.jump;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.MotionZeroScoreDialog;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.model.event.BroadcastEventBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.sport.jumprope.JumpPropeResultActivity;
import com.evbero.showme.android.sport.jumprope.model.JumpPropeSaveModel;
import com.evbero.showme.android.ui.activity.motionSetting.MotionSettingActivity;
import com.evbero.showme.android.util.AudioUtils.AudioPlayer;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBroadcastUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Timed session of the broadcast rope (SL18), the twin of JumpBroadcastActivity: the rope counts
 * down its time target (targetTime, seconds) and advertises count, seconds and calories; this
 * screen shows the time left and the count, speaks progress, and uploads the session when the
 * rope reports it over (status "10") or the user ends it.
 */
public class JumpBroadcastTimeActivity extends BaseActivity {

  @BindView(R.id.img_power)
  ImageView imgPower;

  @BindView(R.id.tv_jump_now_number)
  TextView tvJumpNowNumber;

  @BindView(R.id.tv_jump_time)
  TextView tvJumpTime;

  @BindView(R.id.tv_jump_calorie)
  TextView tvJumpCalorie;

  @BindView(R.id.tv_jump_target_time)
  TextView tvJumpTargetTime;

  @BindView(R.id.img_bg)
  ImageView imgBg;

  private BroadcastEventBean jumpInfo;

  /**
   * Formats both the start and the end time, so the uploaded pair shares one pattern.
   */
  private SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  private String startTime;

  private MusicSettingBean musicSettingBean;

  private ActivityResultLauncher<Intent> myLauncher;

  /**
   * Step between spoken cues, set by getDef: a jump count when the setting's type is 1, otherwise
   * a number of seconds.
   */
  private int musicNum;

  /**
   * Last announced multiple of musicNum; a cue plays only when the rounded-down value differs from
   * it.
   */
  private int speakNum = 0;

  private AudioPlayer audioPlayer;

  /**
   * Seconds, read from the intent; a positive, different target reported by the rope replaces it.
   */
  private int targetTime;

  /**
   * Set before the upload starts and cleared when the upload fails, so another ending event or tap
   * can retry.
   */
  private boolean isFinish = false;

  @Override
  protected int createLayout() {
    return R.layout.activity_jump_broadcast_time;
  }

  @Override
  protected void initView() {
    super.initView();
    // The start time is taken when the screen is created, not at the first rope event.
    startTime = format0.format(new Date());
    this.haveEvent = false;
    getDef();
    targetTime = getIntent().getIntExtra("targetTime", 0);
    //倒计时从目标时长开始
    tvJumpTargetTime.setText("目标" + Utils.chargeMin(targetTime));
    tvJumpTime.setText(Utils.chargeMin(targetTime));
    audioPlayer = new AudioPlayer(this);
    // The callback reloads the settings whatever the result code, so changes made on the settings
    // screen apply to the next cue and the background.
    myLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> getDef());
  }

  /**
   * Takes the entry named "跳绳" from the saved JSON list; if several entries match, the last one
   * wins.
   */
  private void getDef() {
    String defMusicSetting = SpUtil.getString("defMusicSetting", "");
    if (TextUtils.isEmpty(defMusicSetting)) {
      musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
    } else {
      Type type = new TypeToken<List<MusicSettingBean>>() {
      }.getType();
      List<MusicSettingBean> list = new Gson().fromJson(defMusicSetting, type);
      if (list != null && list.size() > 0) {
        for (int i = 0; i < list.size(); i++) {
          if (list.get(i).getName().equals("跳绳")) {
            musicSettingBean = list.get(i);
          }
        }
      }
    }
    // Covers a stored list that has no entry with that name, as well as nothing stored at all.
    if (musicSettingBean == null) {
      musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
    }
    // The bundled background shows when the custom one is missing or fails to load.
    Glide.with(this).load(musicSettingBean.getMotionBg())
        .error(R.mipmap.motion_jump_bg)
        .into(imgBg);
    // With DIY on, the step comes from diyNum or diyTime by type: for example, DIY with type 1 and
    // diyNum 50 gives a cue every 50 jumps. Otherwise the step is the preset value.
    if (musicSettingBean.isDiy()) {
      if (musicSettingBean.getType() == 1) {
        musicNum = musicSettingBean.getDiyNum();
      } else {
        musicNum = musicSettingBean.getDiyTime();
      }
    } else {
      musicNum = musicSettingBean.getValue();
    }
  }

  @Override
  public void onBackPressed() {

  }

  /**
   * The broadcast helper's clear flag is on only while this screen is in front, and its last time
   * is zeroed on both transitions.
   */
  @Override protected void onPause() {
    super.onPause();
    BMBroadcastUtils.getInstance().setNeedClear(false);
    BMBroadcastUtils.getInstance().setLastTime(0);
  }

  @Override protected void onResume() {
    super.onResume();
    BMBroadcastUtils.getInstance().setNeedClear(true);
    BMBroadcastUtils.getInstance().setLastTime(0);
  }

  @OnClick({ R.id.img_pause, R.id.img_setting })
  public void click(View view) {
    switch (view.getId()) {
      case R.id.img_pause://结束运动
        // With no event yet or zero jumps, nothing is uploaded: the dialog closes the screen when
        // dismissed.
        if (jumpInfo == null || jumpInfo.getJumpNum() == 0) {
          //没有成绩不上传
          new MotionZeroScoreDialog(this, new MotionZeroScoreDialog.DialogDismiss() {
            @Override
            public void onDismiss() {
              finish();
            }
          }).show();
        } else {
          finishJump();
        }
        break;
      case R.id.img_setting:
        Intent intent = new Intent(this, MotionSettingActivity.class);
        intent.putExtra("name", "跳绳");
        // Launching through myLauncher makes the return reload getDef.
        myLauncher.launch(intent);
        break;
    }
  }

  /**
   * Status "10" (over) or "" (the rope went silent) ends the session; other states update it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(BroadcastEventBean bean) {
    // Any loading dialog is dismissed as soon as the rope reports anything.
    disMissDialog("");
    if (bean.getStatus().equals("10")) {
      // The final bean is stored before finishing, so the upload carries the rope's closing
      // totals.
      jumpInfo = bean;
      finishJump();
    } else if (bean.getStatus().equals("")) {
      // The bean is not stored here, so the upload uses the last totals received.
      finishJump();
    } else {
      //状态为00且已计数时说明设备已重置，直接结束
      if (bean.getStatus().equals("00") && jumpInfo != null && jumpInfo.getJumpNum() > 0) {
        finishJump();
        return;
      }
      jumpInfo = bean;
      if (bean.getTargetTime() > 0 && bean.getTargetTime() != targetTime) {
        targetTime = bean.getTargetTime();
        tvJumpTargetTime.setText("目标" + Utils.chargeMin(targetTime));
      }
      tvJumpNowNumber.setText(bean.getJumpNum() + "");
      tvJumpCalorie.setText(bean.getCalorie() + "");
      // For example, target 60 and jumpTime 45 show 15 seconds; an elapsed time past the target
      // shows 0 instead of a negative value.
      tvJumpTime.setText(Utils.chargeMin(Math.max(targetTime - bean.getJumpTime(), 0)));
      // Unknown power codes leave the icon unchanged.
      switch (bean.getPower()) {
        case "0":
          imgPower.setImageResource(R.mipmap.icon_power0);
          break;
        case "1":
          imgPower.setImageResource(R.mipmap.icon_power1);
          break;
        case "2":
          imgPower.setImageResource(R.mipmap.icon_power2);
          break;
        case "3":
          imgPower.setImageResource(R.mipmap.icon_power3);
          break;
        case "4":
          imgPower.setImageResource(R.mipmap.icon_power4);
          break;
        default:
          break;
      }
      if (musicSettingBean.getType() == 1) {
        // Integer division rounds down to the step: musicNum 50 and jumpNum 137 give 100. That
        // differs from a speakNum of 50, so "100" is spoken. Counts under 50 give 0, which equals
        // the initial speakNum, so no cue plays.
        if (speakNum != (bean.getJumpNum() / musicNum) * musicNum) {
          speakNum = (bean.getJumpNum() / musicNum) * musicNum;
          List<String> strings = Utils.convertToChineseNumberString(speakNum + "");
          audioPlayer.addAudioFile(strings);
          if (speakNum > 50) {
            audioPlayer.setCurrentFileIndexAdd();
          }
          audioPlayer.play();
        }
      } else {
        // The same by seconds: musicNum 30 and jumpTime 95 give 90, announced through
        // chargeMinShare.
        if (speakNum != (bean.getJumpTime() / musicNum) * musicNum) {
          speakNum = (bean.getJumpTime() / musicNum) * musicNum;
          Utils.playMediaNumNew(musicSettingBean.isEnableNum(),
              "恭喜您，您已跳了" + Utils.chargeMinShare(speakNum) + "，请继续加油");
        }
      }
    }
  }

  /**
   * Returns at once if an upload is already running or succeeded, or if no event was ever stored.
   */
  private void finishJump() {
    if (isFinish || jumpInfo == null) return;
    isFinish = true;
    Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.finish));
    String finishTime = format0.format(new Date());
    APIService apiserver = HttpUtils.getInstance().getApiserver("https://api.service.example/", APIService.class);
    int pace = 0;
    if (jumpInfo.getJumpNum() > 0 && jumpInfo.getJumpTime() > 0) {
      // Jumps per minute: 150 jumps in 90 seconds give 150 / 90 * 60 = 100. With no jumps or no
      // time, the pace stays 0.
      pace = (int) ((double) jumpInfo.getJumpNum() / jumpInfo.getJumpTime() * 60);
    }
    JumpPropeSaveModel jumpPropeSaveModel = new JumpPropeSaveModel();
    jumpPropeSaveModel.setCategoryId(1);
    jumpPropeSaveModel.setDeviceId(jumpInfo.getBleId());
    jumpPropeSaveModel.setDeviceCode(jumpInfo.getMacCode());
    jumpPropeSaveModel.setDuration(jumpInfo.getJumpTime());
    jumpPropeSaveModel.setCalories(jumpInfo.getCalorie());
    jumpPropeSaveModel.setPace("" + pace);
    jumpPropeSaveModel.setStartTime(startTime);
    jumpPropeSaveModel.setEndTime(finishTime);
    jumpPropeSaveModel.setTimes(jumpInfo.getJumpNum());
    //计时跳
    jumpPropeSaveModel.setType(2);
    // The target stored is the rope's own if it overrode the intent's; targetTimes is 0 because a
    // timed session has no count target.
    jumpPropeSaveModel.setTargetDuration(targetTime);
    jumpPropeSaveModel.setActualDuration(jumpInfo.getJumpTime());
    jumpPropeSaveModel.setTargetTimes(0);
    jumpPropeSaveModel.setProvinceName(SpUtil.getString("city", ""));
    // The "0" defaults give parseDouble a number when no location was stored.
    jumpPropeSaveModel.setLatitude(Double.parseDouble(SpUtil.getString("lat", "0")));
    jumpPropeSaveModel.setLongitude(Double.parseDouble(SpUtil.getString("lng", "0")));
    apiserver.createJumpRope(jumpPropeSaveModel).compose(RxUtils.rxObserableSchedulerHelper())
        .subscribe(new DefaultObserver<BMResponsesBase>() {
          @Override
          public void onNext(BMResponsesBase t) {
            disMissDialog("");
            // A server error shows its message and re-arms finishJump so the user can end again.
            if (t.getErrorNumber() != 0) {
              Toaster.show(t.getErrorMessage());
              isFinish = false;
            } else {
              Intent intent1 = new Intent(JumpBroadcastTimeActivity.this, JumpPropeResultActivity.class);
              intent1.putExtra("jump_model", "计时跳");
              intent1.putExtra("jump_target", Utils.chargeMin(targetTime));
              intent1.putExtra("jump_num", jumpInfo.getJumpNum());
              intent1.putExtra("jump_time", jumpInfo.getJumpTime());
              intent1.putExtra("jumpCalorie", jumpInfo.getCalorie());
              // The response data is read as an integer growth value for the result screen.
              intent1.putExtra("jumpGrowth", Integer.parseInt(t.getData()));
              intent1.putExtra("finishTime", finishTime);
              startActivity(intent1);
              // This screen closes once the result screen has been started.
              finish();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // A network error likewise re-arms finishJump.
            isFinish = false;
          }
        });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consuming the back key, together with the empty onBackPressed, keeps back from leaving
    // mid-session.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onDestroy() {
    // Stopping and releasing the player frees it before the activity is torn down.
    if (audioPlayer != null) {
      audioPlayer.stop();
      audioPlayer.release();
    }
    super.onDestroy();
  }
}
