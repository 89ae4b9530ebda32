/*
 * Shows live jump-rope stats that arrive as BroadcastEventBean events, speaks progress milestones,
 * and uploads the session when it ends. initView records the start time and loads this exercise's
 * sound and background settings through getDef, which runs again whenever the settings screen
 * returns. onEvent updates the counters, the target and the battery icon, and announces each newly
 * reached multiple of musicNum. It ends the session on status "10", on an empty status, or on "00"
 * once more than 3 jumps are shown. finishJump builds a JumpPropeSaveModel from the latest event,
 * posts it, and opens the result screen on success.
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

public class JumpBroadcastActivity extends BaseActivity {

  @BindView(R.id.img_power)
  ImageView imgPower;

  @BindView(R.id.tv_jump_now_number)
  TextView tvJumpNowNumber;

  @BindView(R.id.tv_jump_time)
  TextView tvJumpTime;

  @BindView(R.id.tv_jump_calorie)
  TextView tvJumpCalorie;

  @BindView(R.id.tv_branch)
  TextView tvBranch;

  @BindView(R.id.tv_jump_target_number)
  TextView tvJumpTargetNum;

  @BindView(R.id.img_bg)
  ImageView imgBg;

  /**
   * Latest event received; null until the first one arrives, and finishJump returns at once while
   * it is null.
   */
  private BroadcastEventBean jumpInfo;

  private SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  private String startTime;

  private MusicSettingBean musicSettingBean;

  private ActivityResultLauncher<Intent> myLauncher;

  /**
   * Announcement step: a jump count when musicSettingBean's type is 1, otherwise an amount of
   * getJumpTime.
   */
  private int musicNum;

  /**
   * Last milestone announced. It starts at 0, so an event whose floored value is still 0 speaks
   * nothing.
   */
  private int speakNum = 0;

  private AudioPlayer audioPlayer;

  private int targetNum;

  /**
   * Set while an upload is running or has succeeded. Failures clear it so finishJump can run
   * again.
   */
  private boolean isFinish = false;

  @Override
  protected int createLayout() {
    return R.layout.activity_jump_broadcast;
  }

  @Override
  protected void initView() {
    super.initView();
    startTime = format0.format(new Date());
    this.haveEvent = false;
    getDef();
    // A positive target from the launching intent shows the target views. It also later selects
    // the result label passed to the result screen.
    targetNum = getIntent().getIntExtra("targetNum", 0);
    if (targetNum > 0) {
      tvBranch.setVisibility(View.VISIBLE);
      tvJumpTargetNum.setVisibility(View.VISIBLE);
      tvJumpTargetNum.setText(targetNum + "");
    }
    audioPlayer = new AudioPlayer(this);
    // Any result, including a cancel, reloads the settings so changes made on the settings screen
    // apply to later announcements.
    myLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> {
          getDef();
        });
  }

  private void getDef() {
    // If no saved setting is named 跳绳, musicSettingBean keeps its previous value, or the defaults
    // on the first call.
    String defMusicSetting = SpUtil.getString("defMusicSetting", "");
    if (TextUtils.isEmpty(defMusicSetting)) {
      // No saved settings at all: fall back to built-in defaults for this exercise.
      musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
    } else {
      Type type = new TypeToken<List<MusicSettingBean>>() {
      }.getType();
      // Every entry with the matching name overwrites the previous match, so the last one in the
      // list wins.
      List<MusicSettingBean> list = new Gson().fromJson(defMusicSetting, type);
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
    // If the configured background fails to load, the bundled jump background is shown instead.
    Glide.with(this).load(musicSettingBean.getMotionBg())
        .error(R.mipmap.motion_jump_bg)
        .into(imgBg);
    // A DIY setting takes its custom step by type (1 uses the count step, any other type the time
    // step); a non-DIY setting uses getValue for both.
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

  /**
   * Empty body, so the system back action does nothing; onKeyDown also consumes the back key,
   * leaving the pause view or an ending event as the only ways out.
   */
  @Override
  public void onBackPressed() {

  }

  @Override protected void onPause() {
    super.onPause();
    // A BaseActivity dialog is shown whenever the screen pauses and can be dismissed by touching
    // outside it; onEvent calls disMissDialog on the next event.
    showAlterDialog();
    alertDialog.setCanceledOnTouchOutside(true);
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
        // Parses the shown count as an int. A count of 0 opens the zero-score dialog, which closes
        // the screen when dismissed, and still posts a record if an event exists. Any other count
        // goes through finishJump.
        if (Integer.parseInt(tvJumpNowNumber.getText().toString()) == 0) {
          new MotionZeroScoreDialog(this, new MotionZeroScoreDialog.DialogDismiss() {
            @Override
            public void onDismiss() {
              finish();
            }
          }).show();
          // With no event yet there is no record to upload.
          if (jumpInfo == null) {
            break;
          }
          String finishTime = format0.format(new Date());
          APIService apiserver = HttpUtils.getInstance().getApiserver("https://api.service.example/", APIService.class);
          int pace = 0;
          // Pace is jumps per 60 units of jump time, truncated: 120 jumps over 90 gives 120 / 90 *
          // 60 = 80. A zero count or time leaves it at 0.
          if (jumpInfo.getJumpNum() > 0 && jumpInfo.getJumpTime() > 0) {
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
          // Later checks override earlier ones, so a target number wins over a target time: type 1
          // with neither, 2 with only a time, 3 whenever a number is set.
          if (jumpInfo.getTargetTime() == 0 && jumpInfo.getTargetNum() == 0) {
            jumpPropeSaveModel.setType(1);
          }
          if (jumpInfo.getTargetTime() > 0) {
            jumpPropeSaveModel.setType(2);
          }
          if (jumpInfo.getTargetNum() > 0) {
            jumpPropeSaveModel.setType(3);
          }
          jumpPropeSaveModel.setTargetDuration(jumpInfo.getTargetNum());
          jumpPropeSaveModel.setActualDuration(jumpInfo.getJumpTime());
          jumpPropeSaveModel.setTargetTimes(jumpInfo.getTargetTime());
          jumpPropeSaveModel.setProvinceName(SpUtil.getString("city",""));
          // Missing coordinates default to "0" and so parse to 0.0; a stored non-numeric value
          // throws NumberFormatException here.
          jumpPropeSaveModel.setLatitude(Double.parseDouble(SpUtil.getString("lat","0")));
          jumpPropeSaveModel.setLongitude(Double.parseDouble(SpUtil.getString("lng","0")));
          apiserver.createJumpRope(jumpPropeSaveModel).compose(RxUtils.rxObserableSchedulerHelper())
              .subscribe(new DefaultObserver<BMResponsesBase>() {
                @Override
                public void onNext(BMResponsesBase t) {
                  // Success here only dismisses the dialog; this path does not open the result
                  // screen or reset any state.
                  disMissDialog("");
                }

                @Override
                public void onError(Throwable e) {
                  super.onError(e);
                }
              });
        } else {
          finishJump();
        }
        break;
      case R.id.img_setting:
        Intent intent = new Intent(this, MotionSettingActivity.class);
        // Opens the settings for this exercise through myLauncher, whose callback reloads getDef.
        intent.putExtra("name", "跳绳");
        myLauncher.launch(intent);
        break;
    }
  }

  /**
   * Delivered on the main thread, so views are updated directly.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(BroadcastEventBean bean) {
    disMissDialog("");
    // Status "10" stores the event first so the upload carries its final numbers. An empty status
    // finishes with the previous event, and does nothing if there was none.
    if (bean.getStatus().equals("10")) {
      jumpInfo = bean;
      finishJump();
    } else if (bean.getStatus().equals("")) {
      finishJump();
    } else {
      //状态为00且已计数超过3次时直接结束
      if(bean.getStatus().equals("00")&&Integer.parseInt(tvJumpNowNumber.getText().toString()) >3){
        finishJump();
        return;
      }
      jumpInfo = bean;
      if (bean.getTargetNum() > 0) {
        tvBranch.setVisibility(View.VISIBLE);
        tvJumpTargetNum.setVisibility(View.VISIBLE);
        tvJumpTargetNum.setText(bean.getTargetNum() + "");
      }
      tvJumpNowNumber.setText(bean.getJumpNum() + "");
      tvJumpCalorie.setText(bean.getCalorie() + "");
      tvJumpTime.setText(Utils.chargeMin(bean.getJumpTime()));
      // Battery levels "0" to "4" select an icon; any other value keeps the current one.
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
      // Count milestones are the jump number floored to a multiple of musicNum. With musicNum 50,
      // 123 jumps gives 100 and is spoken once; 149 still gives 100 and stays silent; 150 speaks
      // again.
      if (musicSettingBean.getType() == 1) {
        if (speakNum != (bean.getJumpNum() / musicNum) * musicNum) {
          speakNum = (bean.getJumpNum() / musicNum) * musicNum;
          List<String> strings = Utils.convertToChineseNumberString(speakNum + "");
          audioPlayer.addAudioFile(strings);
          if(speakNum > 50){
            audioPlayer.setCurrentFileIndexAdd();
          }
          audioPlayer.play();
        }
      } else {
        // Time milestones use the same flooring on getJumpTime. The spoken text is built from
        // speakNum, and isEnableNum is passed along with it.
        if (speakNum != (bean.getJumpTime() / musicNum) * musicNum) {
          speakNum = (bean.getJumpTime() / musicNum) * musicNum;
          Utils.playMediaNumNew(musicSettingBean.isEnableNum(),
              "恭喜您，您已跳了"+Utils.chargeMinShare(speakNum)+"，请继续加油");
        }
      }
    }
  }

  /**
   * Runs at most once per session unless an upload fails. The early return also covers a second
   * ending event arriving while the first upload is in flight.
   */
  private void finishJump() {
    if(isFinish || jumpInfo == null)return;
    isFinish=true;
    Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.finish));
    // The end time is captured before the upload and is also passed to the result screen, so both
    // show the same moment.
    String finishTime = format0.format(new Date());
    APIService apiserver = HttpUtils.getInstance().getApiserver("https://api.service.example/", APIService.class);
    int pace = 0;
    // Relies on jumpInfo set by an earlier event; with none the call returns above.
    if (jumpInfo.getJumpNum() > 0 && jumpInfo.getJumpTime() > 0) {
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
    if (jumpInfo.getTargetTime() == 0 && jumpInfo.getTargetNum() == 0) {
      jumpPropeSaveModel.setType(1);
    }
    if (jumpInfo.getTargetTime() > 0) {
      jumpPropeSaveModel.setType(2);
    }
    if (jumpInfo.getTargetNum() > 0) {
      jumpPropeSaveModel.setType(3);
    }
    jumpPropeSaveModel.setTargetDuration(jumpInfo.getTargetNum());
    jumpPropeSaveModel.setActualDuration(jumpInfo.getJumpTime());
    jumpPropeSaveModel.setTargetTimes(jumpInfo.getTargetTime());
    jumpPropeSaveModel.setProvinceName(SpUtil.getString("city",""));
    jumpPropeSaveModel.setLatitude(Double.parseDouble(SpUtil.getString("lat","0")));
    jumpPropeSaveModel.setLongitude(Double.parseDouble(SpUtil.getString("lng","0")));
    apiserver.createJumpRope(jumpPropeSaveModel).compose(RxUtils.rxObserableSchedulerHelper())
        .subscribe(new DefaultObserver<BMResponsesBase>() {
          @Override
          public void onNext(BMResponsesBase t) {
            disMissDialog("");
            // A nonzero error number only shows the message; the screen stays open and isFinish
            // is cleared, so a later call can retry.
            if (t.getErrorNumber() != 0) {
              Toaster.show(t.getErrorMessage());
              isFinish = false;
            } else {
              Intent intent1 = new Intent(JumpBroadcastActivity.this, JumpPropeResultActivity.class);
              // The label follows the intent's targetNum, not the event's target.
              intent1.putExtra("jump_model", targetNum>0?"计数跳":"自由跳");
              intent1.putExtra("jump_num", jumpInfo.getJumpNum());
              intent1.putExtra("jump_time", jumpInfo.getJumpTime());
              intent1.putExtra("jumpCalorie", jumpInfo.getCalorie());
              // The response data is parsed as an int, so a non-numeric value throws here.
              intent1.putExtra("jumpGrowth",Integer.parseInt(t.getData()));
              intent1.putExtra("finishTime",finishTime);
              startActivity(intent1);
              finish();
            }
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            // Failure clears the flag so a later ending event or pause tap can retry the upload.
            isFinish = false;
          }
        });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unregisters only when registered, so destroy runs the same either way.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    audioPlayer.release();
  }

}
