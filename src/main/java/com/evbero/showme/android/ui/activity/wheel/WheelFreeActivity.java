/*
 * Runs a free-form ab-wheel workout screen that counts repetitions from the accelerometer, times
 * the session and shows the figures in matching portrait and landscape panels. Sensor samples go
 * through an AccelerometerHelper whose repetition count drives the count, the calories and the
 * count-based voice milestones, while a one-second Timer advances the elapsed time and the
 * time-based milestones. The isAdd flag is the shared running or paused state: the timer and the
 * sensor callback both do nothing while it is false, and the pause, restart and settings buttons
 * change it. Voice settings are read from stored preferences in getDef, which runs again whenever
 * the settings screen returns. Finishing a session with a non-zero count posts the totals to the
 * server and opens the result screen.
 */
package com.evbero.showme.android.ui.activity.wheel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evbero.showme.android.R;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.dialog.MotionZeroScoreDialog;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.ui.activity.motionSetting.MotionSettingActivity;
import com.evbero.showme.android.ui.motion.FinishMotionResultActivity;
import com.evbero.showme.android.util.NoDoubleClickUtil;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.StatusBarUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.util.wheel.AccelerometerHelper;
import com.evbero.showme.android.util.wheel.TriaxialData;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeCompat;

public class WheelFreeActivity extends AppCompatActivity implements SensorEventListener {

    public APIService apiService;
    @BindView(R.id.tv_wheel_calorie)
    TextView tvWheelCalorie;
    @BindView(R.id.tv_wheel_num)
    TextView tvWheelNum;
    @BindView(R.id.tv_wheel_time)
    TextView tvWheelTime;
    @BindView(R.id.tv_jump_status)
    TextView tvJumpStatus;
    @BindView(R.id.img_jump_status)
    ImageView imgJumpStatus;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_wheel_calorie_land)
    TextView tvWheelCalorieLand;
    @BindView(R.id.tv_wheel_num_land)
    TextView tvWheelNumLand;
    @BindView(R.id.tv_wheel_time_land)
    TextView tvWheelTimeLand;
    @BindView(R.id.tv_jump_status_land)
    TextView tvJumpStatusLand;
    @BindView(R.id.img_jump_status_land)
    ImageView imgJumpStatusLand;
    @BindView(R.id.ll_info_por)
    LinearLayout llInfoPor;
    @BindView(R.id.rl_pause)
    RelativeLayout rlPause;
    @BindView(R.id.ll_re_pause)
    LinearLayout llRePause;
    @BindView(R.id.ll_info_land)
    LinearLayout llInfoLand;
    @BindView(R.id.rl_pause_land)
    RelativeLayout rlPauseLand;
    @BindView(R.id.ll_re_pause_land)
    LinearLayout llRePauseLand;

    /**
     * Elapsed seconds while running; only the timer thread increments it, and it is read on the UI
     * thread for display and for the saved duration.
     */
    private int second = 0;
    private int calorie = 0;
    /**
     * True while the workout is running. The timer task and onSensorChanged both skip their work
     * while it is false, so pausing freezes both the time and the count.
     */
    private boolean isAdd = true;
    /**
     * Last repetition count taken from the helper; comparing against it makes the UI update only
     * when the helper's count changes.
     */
    private int count = 0;   // 总共的计数
    private String type = "卷腹轮";
    private SensorManager mSensorManager;
    private AccelerometerHelper accelerometerHelper;
    private Sensor mAccelerometer;
    private ActivityResultLauncher<Intent> myLauncher;
    private MusicSettingBean musicSettingBean;
    /**
     * Milestone interval for voice announcements, counted in repetitions when the setting type is
     * 1 and in seconds otherwise; set in getDef.
     */
    private int musicNum;
    private int pageType;
    private Unbinder mBind;
    /**
     * Defaults to portrait because getResources can be called, and reads this value, before
     * onCreate sets it from the configuration.
     */
    private int screenOrientation = Configuration.ORIENTATION_PORTRAIT;
    private Timer timer;

    /**
     * Standard gravity in m/s², used to turn raw accelerometer values into multiples of g.
     */
    float kG = 9.81f;
    /**
     * Last milestone already announced, kept as a multiple of musicNum so each milestone is spoken
     * once.
     */
    private int speakNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setDarkMode(this);
        // Called before setContentView so the layout is laid out under a transparent, full-screen
        // status bar from the start.
        initFullTheScreen();
        screenOrientation = getResources().getConfiguration().orientation;
        setContentView(R.layout.activity_wheel_free);
        // init binds views and calls getDef, so it must run after setContentView; the launcher
        // below is registered during onCreate, which the result API requires.
        init();
        // When the settings screen closes, whatever the result, the voice settings are read again
        // so a changed interval takes effect.
        myLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            getDef();
        });
    }

    private void initFullTheScreen() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // On Lollipop and later the status bar is made transparent and drawn by the app; on KitKat
        // only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mStatusColor = Color.TRANSPARENT;
            window.setStatusBarColor(mStatusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void init() {
        // Binding must come first because every later step writes to bound views, and getDef loads
        // the background into imgBg.
        mBind = ButterKnife.bind(this);
        apiService = BMApplication.getAPIService();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        pageType = getIntent().getIntExtra("pageType", -1);
        // Only one of the two info panels is visible at a time; both are always kept up to date,
        // so a rotation only swaps visibility.
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            llInfoLand.setVisibility(View.GONE);
            llInfoPor.setVisibility(View.VISIBLE);
        } else {
            llInfoLand.setVisibility(View.VISIBLE);
            llInfoPor.setVisibility(View.GONE);
        }
        accelerometerHelper = new AccelerometerHelper();
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_GAME gives a fairly fast sample rate, which the helper needs to detect
        // individual wheel strokes.
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
        // isAdd starts true, so the screen opens in the running state and this branch picks the
        // running controls.
        if (isAdd) {
            rlPause.setVisibility(View.VISIBLE);
            llRePause.setVisibility(View.GONE);
            imgJumpStatus.setImageResource(R.mipmap.icon_wheel);
            tvJumpStatus.setText("运动中");

            rlPauseLand.setVisibility(View.VISIBLE);
            llRePauseLand.setVisibility(View.GONE);
            imgJumpStatusLand.setImageResource(R.mipmap.icon_wheel);
            tvJumpStatusLand.setText("运动中");
        } else {
            rlPause.setVisibility(View.GONE);
            llRePause.setVisibility(View.VISIBLE);
            imgJumpStatus.setImageResource(R.drawable.clock);
            tvJumpStatus.setText("已暂停");

            rlPauseLand.setVisibility(View.GONE);
            llRePauseLand.setVisibility(View.VISIBLE);
            imgJumpStatusLand.setImageResource(R.drawable.clock);
            tvJumpStatusLand.setText("已暂停");
        }
        tvWheelCalorie.setText("" + calorie);
        tvWheelNum.setText("" + count);
        tvWheelTime.setText(Utils.chargeMin(second));

        tvWheelCalorieLand.setText("" + calorie);
        tvWheelNumLand.setText("" + count);
        tvWheelTimeLand.setText(Utils.chargeMin(second));

        getDef();

        timer = new Timer();
        // The first tick runs one second after start and then every second; the task runs on the
        // Timer's own thread, so views are only touched inside runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isAdd) {
                    second++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvWheelTime.setText(Utils.chargeMin(second));
                            tvWheelTimeLand.setText(Utils.chargeMin(second));
                            // Time-based announcements: with musicNum 60, seconds 0 to 59 give
                            // milestone 0, and at second 60 the milestone becomes 60, which
                            // differs from speakNum and is announced once.
                            if (musicSettingBean.getType() == 2) {
                                int num = second / musicNum;
                                if (speakNum != num * musicNum) {
                                    speakNum = num * musicNum;
                                    Utils.playMediaNumNew(musicSettingBean.isEnableNum(), "恭喜您，您已完成" + Utils.chargeMinShare(speakNum) + "，继续加油");
                                }
                            }

                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    private void getDef() {
        String key = "defMusicSetting";
        // The stored value is a JSON list of settings for several workouts; an empty string means
        // nothing has been saved yet.
        String json_list = SpUtil.getString(key, "");
        if (TextUtils.isEmpty(json_list)) {
            // With nothing stored, defaults are used; with stored data and no "健腹轮" entry, the
            // previous value is kept, and on first load the defaults are used.
            musicSettingBean = new MusicSettingBean("健腹轮", true, true, false, 1, 10, 20, 60);
        } else {
            Type listType = new TypeToken<List<MusicSettingBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<MusicSettingBean> defDietList = gson.fromJson(json_list, listType);
            // If several entries share the name, the loop keeps the last one.
            if (defDietList != null && defDietList.size() > 0) {
                for (int i = 0; i < defDietList.size(); i++) {
                    if (defDietList.get(i).getName().equals("健腹轮")) {
                        musicSettingBean = defDietList.get(i);
                    }
                }
            }
            if (musicSettingBean == null) {
                musicSettingBean = new MusicSettingBean("健腹轮", true, true, false, 1, 10, 20, 60);
            }
        }
        // The background image comes from the chosen settings, so it changes after returning from
        // the settings screen.
        Glide.with(this).load(musicSettingBean.getMotionBg()).into(imgBg);
        // 是否是自定义的项目
        if (musicSettingBean.isDiy()) {
            // 是自定义的项目，且是按照数量
            if (musicSettingBean.getType() == 1) {
                musicNum = musicSettingBean.getDiyNum();
            } else {
                musicNum = musicSettingBean.getDiyTime();
            }
        } else {
            musicNum = musicSettingBean.getValue();
        }

        // speakNum is moved to the milestone already reached without speaking; for example count
        // 23 with musicNum 10 sets it to 20, so the next announcement comes at 30 and not right
        // after the settings return.
        if (musicSettingBean.getType() == 1) {
            int num = count / musicNum;
            if (speakNum != num * musicNum) {
                speakNum = num * musicNum;
            }
        } else {
            int num = second / musicNum;
            if (speakNum != num * musicNum) {
                speakNum = num * musicNum;
            }
        }
    }

    @OnClick({R.id.img_finish, R.id.img_pause, R.id.img_re_start, R.id.img_setting, R.id.img_finish_land, R.id.img_pause_land, R.id.img_re_start_land, R.id.img_setting_land})
    public void click(View v) {
        // A repeated tap on the same id within the utility's window is ignored.
        if (!NoDoubleClickUtil.checkDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            // 暂停
            case R.id.img_pause:
            case R.id.img_pause_land:
                isAdd = false;
                // Pausing announces through playAudio and then switches both panels to the paused
                // controls and clock icon.
                playAudio(2);
                rlPause.setVisibility(View.GONE);
                llRePause.setVisibility(View.VISIBLE);
                imgJumpStatus.setImageResource(R.drawable.clock);
                tvJumpStatus.setText("已暂停");

                rlPauseLand.setVisibility(View.GONE);
                llRePauseLand.setVisibility(View.VISIBLE);
                imgJumpStatusLand.setImageResource(R.drawable.clock);
                tvJumpStatusLand.setText("已暂停");
                break;
            // 开始
            case R.id.img_re_start:
            case R.id.img_re_start_land:
                isAdd = true;
                playAudio(1);
                rlPause.setVisibility(View.VISIBLE);
                llRePause.setVisibility(View.GONE);
                imgJumpStatus.setImageResource(R.mipmap.icon_wheel);
                tvJumpStatus.setText("运动中");

                rlPauseLand.setVisibility(View.VISIBLE);
                llRePauseLand.setVisibility(View.GONE);
                imgJumpStatusLand.setImageResource(R.mipmap.icon_wheel);
                tvJumpStatusLand.setText("运动中");
                break;
            // 结束
            case R.id.img_finish:
            case R.id.img_finish_land:
                // The count is read from the portrait text view, which always holds the same value
                // as count.
                int number = Integer.parseInt(tvWheelNum.getText().toString());
                // A zero count saves nothing; the dialog's dismiss callback closes the screen.
                if (number == 0) {
                    MotionZeroScoreDialog dialog = new MotionZeroScoreDialog(this, new MotionZeroScoreDialog.DialogDismiss() {
                        @Override
                        public void onDismiss() {
                            finish();
                        }
                    });
                    dialog.show();
                } else {
                    playAudio(3);
                    saveResult();
                }
                break;
            // 设置
            case R.id.img_setting:
            case R.id.img_setting_land:
                // Opening settings pauses without a voice prompt, and the session stays paused
                // after returning until the user presses restart.
                isAdd = false;
                rlPause.setVisibility(View.GONE);
                llRePause.setVisibility(View.VISIBLE);
                imgJumpStatus.setImageResource(R.drawable.clock);
                tvJumpStatus.setText("已暂停");

                rlPauseLand.setVisibility(View.GONE);
                llRePauseLand.setVisibility(View.VISIBLE);
                imgJumpStatusLand.setImageResource(R.drawable.clock);
                tvJumpStatusLand.setText("已暂停");
                Intent intent = new Intent(WheelFreeActivity.this, MotionSettingActivity.class);
                // The settings screen is opened for the same name getDef looks up, so changes made
                // there are what getDef later loads.
                intent.putExtra("name", "健腹轮");
                myLauncher.launch(intent);
                break;
        }
    }

    private void saveResult() {
        Long nowTime = System.currentTimeMillis();
        // The start time is worked back from the running seconds, so paused time is not counted;
        // 90 seconds of exercise ending now starts 90,000 ms earlier.
        Long linTime = nowTime - (second * 1000);
        // Pace is repetitions per minute: 30 repetitions in 90 seconds gives 30 / 90 * 60 = 20.
        int jumpSpace = (int) ((Double.parseDouble(tvWheelNum.getText().toString())) / second * 60);
        Map<String, Object> mMap = new LinkedHashMap<>();
        mMap.put("categoryId", "4");
        mMap.put("deviceId", "334bd1d9996c4582bf2ca87793164515");
        mMap.put("deviceCode", "0000000000000000");
        mMap.put("duration", second);
        mMap.put("calories", calorie + "");
        mMap.put("pace", jumpSpace);
        mMap.put("startTime", Utils.chargeTime(String.valueOf(linTime)));
        mMap.put("endTime", Utils.chargeTime(String.valueOf(nowTime)));
        mMap.put("times", tvWheelNum.getText().toString());
        mMap.put("provinceName", SpUtil.getString("city", ""));
        // Coordinates fall back to "0" when none are stored, so parsing yields 0.0 instead of
        // failing on an empty string.
        mMap.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        mMap.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        // The scheduler helper from RxUtils decides which threads the request and its callback
        // use; views and startActivity are used in onNext.
        apiService.saveWheel(Utils.chargeQueryMap(mMap))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase mRespondBase) {
                        // Only a zero error number moves on to the result screen; any other
                        // response shows the server's message and closes the screen.
                        if (mRespondBase.getErrorNumber() == 0) {
                            Intent intent1 = new Intent(WheelFreeActivity.this, FinishMotionResultActivity.class);
                            // pageType is passed through unchanged from the intent that opened
                            // this screen, or -1 if it had none.
                            intent1.putExtra("pageType", pageType);
                            intent1.putExtra("score", "" + mRespondBase.getData());
                            intent1.putExtra("time", "" + second);
                            intent1.putExtra("speed", "" + jumpSpace);
                            intent1.putExtra("number", tvWheelNum.getText().toString());
                            intent1.putExtra("calories", "" + calorie);
                            intent1.putExtra("motionModel", "健腹轮");
                            intent1.putExtra("finishTime", Utils.chargeTime(String.valueOf(nowTime)));
                            startActivity(intent1);

                            finish();
                        } else {
                            Toaster.show(mRespondBase.getErrorMessage());
                            finish();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the screen stays open and the session can still be
                        // finished again.
                        super.onError(e);
                    }
                });
    }

    // 屏蔽返回键
    @Override
    public void onBackPressed() {
    }

    /**
     * 暂停，开始，结束  播报
     * @param type 1开始 2暂停 3结束
     */
    private void playAudio(int type) {
        // Each prompt plays only if voice prompts are enabled in the current settings; any other
        // type plays nothing.
        switch (type) {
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

    /**
     * 重写该方法
     *
     * @param event
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Samples arriving while paused are dropped entirely, so the helper never sees movement
        // from the paused period.
        if (isAdd) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // 换算为以重力加速度为单位
            TriaxialData<Double> newTriaxialData = new TriaxialData<>();
            newTriaxialData.setX((double) (x / kG));
            newTriaxialData.setY((double) (y / kG));
            newTriaxialData.setZ((double) (z / kG));
            // The helper receives the wall-clock time with each sample and keeps the repetition
            // count in its analysis data, which is read right after.
            accelerometerHelper.AddAccelerationData(System.currentTimeMillis(), newTriaxialData);
            if (count != accelerometerHelper.AccelerometerAnalysisData.getCount()) {
                count = accelerometerHelper.AccelerometerAnalysisData.getCount();
                tvWheelNum.setText("" + count);
                tvWheelNumLand.setText("" + count);

                // 每5次增加1卡路里
                if (Integer.parseInt(tvWheelNum.getText().toString()) % 5 == 0) {
                    calorie++;
                }
                tvWheelCalorie.setText(calorie + "");
                tvWheelCalorieLand.setText(calorie + "");
                // Count-based announcements follow the same milestone rule as the timer: with
                // musicNum 10, count 10 sets speakNum to 10 and speaks once, and counts 11 to 19
                // keep milestone 10.
                if (musicSettingBean.getType() == 1) {
                    int num = count / musicNum;
                    if (speakNum != num * musicNum) {
                        speakNum = num * musicNum;
                        Utils.playMediaNumNew(musicSettingBean.isEnableNum(), "恭喜您，您已完成" + speakNum + "个，继续加油");
                    }
                }
            }
        }
    }

    /**
     * 实现方法
     *
     * @param sensor
     * @param accuracy
     */
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //屏幕旋转监听，横、竖屏切换时切换显示的布局
        screenOrientation = newConfig.orientation;
        if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            llInfoLand.setVisibility(View.GONE);
            llInfoPor.setVisibility(View.VISIBLE);

        } else {
            //横屏
            llInfoLand.setVisibility(View.VISIBLE);
            llInfoPor.setVisibility(View.GONE);
        }
    }

    @Override
    public Resources getResources() {
        // Every call posts a density adjustment based on height: 375 in landscape and 812 in
        // portrait, matching the screen's height in each orientation.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    AutoSizeCompat.autoConvertDensity(WheelFreeActivity.super.getResources(), 375, false);
                } else {
                    AutoSizeCompat.autoConvertDensity(WheelFreeActivity.super.getResources(), 812, false);
                }
            }
        });

        // Returns the resources at once; the posted adjustment applies on the UI thread
        // afterwards.
        return super.getResources();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听按键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so no more ticks update views after destruction; unbinding and
        // unregistering the sensor follow.
        if (timer != null) {
            timer.cancel();
        }
        if (mBind != null) {
            mBind.unbind();
        }
        // Unregistering stops sensor callbacks that would otherwise keep reaching this activity
        // after it is gone.
        mSensorManager.unregisterListener(this);
    }
}
