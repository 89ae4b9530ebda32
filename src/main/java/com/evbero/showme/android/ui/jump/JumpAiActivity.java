/*
 * Runs a camera-based rope-jumping session in which a native pose predictor processes each preview
 * texture frame. It first reports when the person is in the start position, then supplies a
 * running jump count. initView reads the mode, target and PK room from the intent, loads
 * voice-announcement settings and initialises the predictor. It then starts a 100 ms timer that
 * drives show(), which refreshes the count, pace and calories and speaks milestones. Once the
 * predictor reports ready, a progress fill and a five-step countdown run, and then the
 * mode-specific clock starts. The session ends through the exit button, the timer-mode countdown
 * or reaching the target count, and updateResult or finishFriendPk then post the result and open
 * the result screen.
 */
package com.evbero.showme.android.ui.jump;

import android.content.Intent;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.FinishFriendPkBean;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.sport.jumprope.JumpPropeResultActivity;
import com.evbero.showme.android.sport.jumprope.model.JumpPropeSaveModel;
import com.evbero.showme.android.t.CameraSurfaceView;
import com.evbero.showme.android.t.Native;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.UIUtils;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.SquareProgress;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives every processed preview frame through onTextureChanged and hands all view work from
 * there to runOnUiThread.
 */
public class JumpAiActivity extends BaseActivity implements CameraSurfaceView.OnTextureChangedListener {
    @BindView(R.id.sv_preview)
    CameraSurfaceView svPreview;
    @BindView(R.id.rl_par)
    RelativeLayout rlPar;
    @BindView(R.id.included_model)
    LinearLayout includedModel;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_tips)
    RoundTextView tvTips;
    @BindView(R.id.tv_count_number)
    TextView tvCountNumber;
    @BindView(R.id.cl_count_down)
    ConstraintLayout clCountDown;
    @BindView(R.id.square)
    SquareProgress squareProgress;


    /**
     * These are bound by loadView from the inflated mode layout rather than by ButterKnife.
     * tvTimeTag is found only in free mode (-1) and is only read in that mode.
     */
    TextView tvTimeTag;
    TextView tvJumpCount;
    TextView tvCountDownTimer;
    Chronometer mChronometer;
    TextView tvJumpCalorie;


    /**
     * The native predictor is shared by the frame callback and the UI code. It is initialised in
     * initView and released in onDestroy.
     */
    private Native predictor = new Native();
    /**
     * Latches true once CheckJumpReady succeeds. From then on, frames read the jump count instead
     * of polling readiness.
     */
    private boolean ready = false;
    /**
     * Latest count reported by the predictor. readCount holds a snapshot of it taken when the
     * countdown animation ends.
     */
    private int jumpCount = 0;
    private int readCount = 0;
    /**
     * start() multiplies this by 1000L, so 360000 gives 360,000,000 ms (100 hours) of 100 ms
     * ticks, which keeps show() refreshing for the whole session.
     */
    private int timeSecond = 360000;
    /**
     * From the "target" extra: minutes in timer mode and the target jump count in count mode, or
     * -1 when the extra is absent.
     */
    private int targetMin = -1;
    /**
     * Elapsed seconds. The chronometer tick advances it in free and count modes, and the jump
     * countdown tick does so in timer mode. It feeds pace, calories and both uploads.
     */
    private int jumpTimeSecond = 0;
    private int jumpSpace = 0; //配速
    private int jumpCalorie = 0; //卡路里
    /**
     * The count of repeats after the first run, so 4 gives five countdown steps, 5 down to 1.
     */
    private int repeatCount = 4;
    private CountDownTimer time;
    private CountDownTimer jumpCountDown;
    /**
     * Keeps the preparation animation from being started by more than one frame.
     */
    private boolean isShowing = false;
    private int jumpModel; //2:计数，1:计时，-1：自由
    private MusicSettingBean musicSettingBean;
    private SimpleDateFormat format0 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Stays empty until the countdown animation starts. finishFriendPk substitutes the current
     * time while it is still empty.
     */
    private String startTimeS = "";

    //数据
    private int musicNum;
    private String currentMusicNum = "";
    /**
     * Index of the last announced milestone. A voice call fires only when the newly computed index
     * differs from it.
     */
    private int speakNum = 0;
    private boolean pk;

    private String roomNo;
    private String roomId;

    @Override
    protected int createLayout() {
        return R.layout.activity_single;
    }

    /**
     * loadView has to run before the chronometer setup, because mChronometer and the other
     * counters come from the layout inflated here.
     */
    @Override
    protected void initView() {
        super.initView();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        targetMin = getIntent().getIntExtra("target", -1);
        jumpModel = getIntent().getIntExtra("jumpModel", -1);
        roomNo =getIntent().getStringExtra("roomNo");//房间号
        roomId =getIntent().getStringExtra("roomId");//房间id
        pk=getIntent().getBooleanExtra("pk",false);

        //初始化声音配置
        String settingMusicIS = SpUtil.getString("defMusicSetting", "");
        if (TextUtils.isEmpty(settingMusicIS)) {
            musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
        } else {
            Type type = new TypeToken<List<MusicSettingBean>>() {
            }.getType();
            List<MusicSettingBean> musicSettingBeans = new Gson().fromJson(settingMusicIS, type);
            if (musicSettingBeans != null && musicSettingBeans.size() > 0) {
                for (int i = 0; i < musicSettingBeans.size(); i++) {
                    if (musicSettingBeans.get(i).getName().equals("跳绳")) {
                        musicSettingBean = musicSettingBeans.get(i);
                    }
                }
            }

        }
        if (musicSettingBean == null) {
            musicSettingBean = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
        }
        // musicNum is the announcement step: jumps when the type is 1, otherwise seconds. The DIY
        // values take precedence over getValue when isDiy is set.
        if (musicSettingBean.isDiy()) {
            if (musicSettingBean.getType() == 1) {
                musicNum = musicSettingBean.getDiyNum();
            } else {
                musicNum = musicSettingBean.getDiyTime();
            }
        } else {
            musicNum =musicSettingBean.getValue();
        } //end

        //初始化自定义模式控件区别
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(this);
        // Free (-1) and timer (1) modes share include_ai_num. Any other mode, such as count mode
        // 2, uses include_ai_time.
        if (jumpModel == -1) {
            view = inflater.inflate(R.layout.include_ai_num, null);
            tvTimeTag = (TextView) view.findViewById(R.id.tv_time_tag);
        } else if (jumpModel == 1) {
            view = inflater.inflate(R.layout.include_ai_num, null);
        } else {
            view = inflater.inflate(R.layout.include_ai_time, null);
        }
        includedModel.addView(view);
        loadView(view);

        mChronometer.setBase(0);//计时器清零
        // Each tick, once per second, advances jumpTimeSecond and overwrites both texts with
        // Utils.formatMiss, so the displayed time comes from the counter rather than the
        // chronometer's base.
        mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                jumpTimeSecond++;
                mChronometer.setText(Utils.formatMiss(jumpTimeSecond));
                tvCountDownTimer.setText(Utils.formatMiss(jumpTimeSecond));
            }
        }); // 初始化计时器//设置格式 默认格式是MM:SS
        mChronometer.setFormat("%s");
        mChronometer.setText(Utils.formatMiss(jumpTimeSecond));

        int width = UIUtils.getScreenWidth(this);
        // Integer division happens first: width 1080 gives 120 * 16 = 1920, and width 1081 also
        // gives 1920. This yields a 9:16 preview area.
        int height = width / 9 * 16;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.rl_bottom);//控件在id所在的控件之上，类似的还有一些常用属性
        rlPar.setLayoutParams(layoutParams);

        svPreview.setOnTextureChangedListener(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 防止息屏

        // Model and label assets are copied into the cache dir, and those cache paths are what
        // predictor.init receives.
        String save_model_dir = getCacheDir() + "/models/save";
        Utils.copyDirectoryFromAssets(this, "models/save", save_model_dir);
        String label_path = getCacheDir() + "/labels/label.txt";
        Utils.copyDirectoryFromAssets(this, "labels/label.txt", label_path);
        // The mean and std arrays are the common ImageNet per-channel normalisation values.
        predictor.init(save_model_dir, label_path, 4, "LITE_POWER_HIGH", 192, 192,
                new float[]{0.485f, 0.456f, 0.406f}, new float[]{0.229f, 0.224f, 0.225f}, 0.7f);
        // Compare keypoints are passed as five y values and then five x values, each a fraction of
        // the preview size. For example, a preview 1280 wide and 720 high gives y 360, 288, 432,
        // 288, 432 and x 256, 640, 640, 768, 768.
        Camera.Size pre_size = svPreview.getPreviewSize();
        int preview_height = pre_size.height;
        int preview_width = pre_size.width;
        // compare_y, compare_x
        predictor.SetCompareKeypoints(new float[]{preview_height * 0.5f, preview_height * 0.4f, preview_height * 0.6f, preview_height * 0.4f, preview_height * 0.6f},
                new float[]{preview_width * 0.2f, preview_width * 0.5f, preview_width * 0.5f, preview_width * 0.6f, preview_width * 0.6f}, 100);

        // show() runs every 100 ms from here on, including before the person is ready and during
        // the countdown.
        start();
    }

    /**
     * On exit with no jumps, the camera is released and the activity leaves, posting a PK finish
     * first in PK mode. With jumps, exit goes through updateResult, which posts and leaves on
     * success.
     */
    @OnClick({R.id.tv_exit, R.id.img_switch})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_switch:
                svPreview.switchCamera();
                break;
            case R.id.tv_exit:
                // Stopping the chronometer stops further jumpTimeSecond increments before the
                // result is built. This happens only when targetMin is 0.
                if (targetMin == 0) {
                    mChronometer.stop();
                }
                if (jumpCount == 0) {
                    stop();
                    if (pk)
                        finishFriendPk();
                    else finish();
                } else {

                    updateResult();
                }
                break;
        }
    }

    /**
     * Binds the counters from whichever layout initView inflated, and all later text updates go
     * through these fields.
     */
    private void loadView(View view) {
        tvJumpCount = view.findViewById(R.id.tv_jump_count);
        tvCountDownTimer = view.findViewById(R.id.tv_count_down_time);
        tvJumpCalorie = view.findViewById(R.id.tv_jump_calorie);
        mChronometer = view.findViewById(R.id.chronometer);
    }


    @Override
    protected void onResume() {
        super.onResume();
        svPreview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        svPreview.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the native predictor and cancels both timers, so no later tick calls show() or
        // updateResult on a destroyed activity.
        if (predictor != null) {
            predictor.release();
        }
        if (time != null) {
            time.cancel();
            time = null;
        }

        if (jumpCountDown != null) {
            jumpCountDown.cancel();
            jumpCountDown = null;
        }


        super.onDestroy();
    }

    private void start() {
        time = getCountDownTimer(timeSecond * 1000L);
        time.start();
    }

    /**
     * With a 100 ms interval, show() refreshes ten times a second. onFinish only releases the
     * camera.
     */
    private CountDownTimer getCountDownTimer(long totaltimer) {

        return new CountDownTimer(totaltimer, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                show();
            }

            @Override
            public void onFinish() {
                stop();
            }
        };
    }

    /**
     * Reads jumpCount, which the frame callback updates, and jumpTimeSecond, which the per-second
     * ticks update. From them it derives the displayed count, voice milestones, pace and calories.
     */
    private void show() {
        if (tvStatus == null) return;

        tvStatus.setText(String.valueOf(ready));
        int num = 0;
        // num is readCount - jumpCount only when the readCount snapshot exceeds jumpCount;
        // otherwise it is jumpCount itself.
        if (readCount > jumpCount) {
            num = readCount - jumpCount;
        } else {
            num = jumpCount;
        }
        //播放
        if (musicSettingBean.getType() == 1) {
            int value = num / musicNum;
            if (speakNum != value) {
                speakNum = value;
                Utils.playMediaNumNew(musicSettingBean.isEnableNum(), speakNum * musicNum + "个");

            }
        } else {
            // Otherwise milestones follow elapsed time: musicNum 30 and 95 s give index 3, and the
            // spoken text is Utils.chargeMinShare of 90 seconds.
            int s = jumpTimeSecond / musicNum;
            if (speakNum != s) {
                speakNum = s;
                Utils.playMediaNumNew(musicSettingBean.isEnableNum(), Utils.chargeMinShare(speakNum * musicNum));

            }
        }

        // In count mode the display shows the jumps still needed, so target 100 and num 30 show
        // 70. isUpload lets reaching the target trigger updateResult only once, although ticks
        // keep arriving.
        if (jumpModel == 2) {
            if (targetMin <= num) {
                if (!isUpload) {
                    isUpload = true;
                    tvJumpCount.setText("0");
                    updateResult();
                }
            } else {
                tvJumpCount.setText(targetMin - num + "");
            }
        } else
            tvJumpCount.setText(num + "");

        double pace;
        double jumpValue;
        // Pace is jumps per minute, computed in double, so zero elapsed seconds yields NaN or
        // Infinity rather than throwing. For example, 130 jumps in 60 s gives 130.
        pace = Double.parseDouble(num + "") / jumpTimeSecond * 60;
        jumpSpace = (int) pace;
        // Pace picks the factor: below 100 gives 7, 100 to 119 gives 9.4, 120 to 159 gives 9.8,
        // and above 160 gives 10.2.
        if (pace < 100) {
            jumpValue = 7;
        } else if (pace >= 100 && pace < 120) {
            jumpValue = 9.4;
        } else if (pace >= 120 && pace < 160) {
            jumpValue = 9.8;
        } else if (pace > 160) {
            jumpValue = 10.2;
        } else {
            jumpValue = 0;
        }
        // A missing or zero stored weight is treated as 50 kg.
        int weight = SpUtil.getInt("weight", 50);
        if (weight == 0)
            weight = 50;
        //calories = 指数 *（跳绳时间分钟）MET * 体重* 3.5  /   200
        if (pace >= 100) {
            // Pace 130, weight 50 and 60 s give 9.8 * 50 * 3.5 * 60 / 60 / 200 = 8.575, stored as
            // 8.
            jumpCalorie = (int) (jumpValue * weight * 3.5 * jumpTimeSecond / 60 / 200);
        } else {
            // 计数的 卡路里算法
            jumpCalorie = (int) (jumpValue * weight * 3.5 * Double.parseDouble(num + "") / 20000);
        }

        tvJumpCalorie.setText(jumpCalorie + "");
    }

    /**
     * Speaks only when the preference named key + "Music" is true, and it is treated as true when
     * unset.
     */
    public static void playMedia(String key, String text) {
        if (SpUtil.getBoolean(key + "Music", true)) {
            BMApplication.speakText(text);
        }
    }


    /**
     * Only the camera is released. The timers and the predictor keep running until onDestroy.
     */
    private void stop() {
        svPreview.releaseCamera();
    }


    /**
     * Takes seconds and ticks once a second. Each tick advances jumpTimeSecond and shows the
     * remaining whole seconds via Utils.chargeMin. On finish, a session with jumps goes to
     * updateResult, and one without simply closes.
     */
    private CountDownTimer getJumpCountDown(long totaltimer) {

        return new CountDownTimer(totaltimer * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                jumpTimeSecond++;
                tvCountDownTimer.setText(Utils.chargeMin((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {

                if (jumpCount > 0) {
                    updateResult();
                } else {
                    finish();
                }
            }
        };
    }

    /**
     * Set by show() when the count target is reached, so that the upload is started only once.
     */
    boolean isUpload = false;

    //结算
    private void updateResult() {
        // In PK mode the whole upload and navigation go through finishFriendPk.
        if(pk){
                finishFriendPk();

        }else {
            Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.finish));

            // Duration and actual duration are both jumpTimeSecond. The target duration is
            // targetMin * 60, which is -60 when no target extra was passed.
            JumpPropeSaveModel jumpPropeSaveModel = new JumpPropeSaveModel();
            jumpPropeSaveModel.setCategoryId(1);
            jumpPropeSaveModel.setDeviceId("800423814c1e4e928e0c415a64386844");
            jumpPropeSaveModel.setDeviceCode("AI");
            jumpPropeSaveModel.setDuration(jumpTimeSecond);
            jumpPropeSaveModel.setCalories(jumpCalorie);

            jumpPropeSaveModel.setPace(jumpSpace + "");
            jumpPropeSaveModel.setStartTime(startTimeS);

            jumpPropeSaveModel.setEndTime(format0.format(new Date()));
            jumpPropeSaveModel.setTimes(jumpCount);
            jumpPropeSaveModel.setType(6);
            jumpPropeSaveModel.setTargetDuration(targetMin * 60);
            jumpPropeSaveModel.setActualDuration(jumpTimeSecond);
            jumpPropeSaveModel.setTargetTimes(0);//跳绳次数 默认为0
            jumpPropeSaveModel.setProvinceName(SpUtil.getString("city", ""));
            // Missing location preferences default to "0", which parses to 0.0. A stored
            // non-numeric string would make Double.parseDouble throw.
            jumpPropeSaveModel.setLongitude(Double.parseDouble(SpUtil.getString("lng", "0")));
            jumpPropeSaveModel.setLatitude(Double.parseDouble(SpUtil.getString("lat", "0")));
            apiService.createJumpRope(jumpPropeSaveModel)
                    .compose(RxUtils.rxObserableSchedulerHelper())
                    .subscribe(new DefaultObserver<BMResponsesBase>() {
                        @Override
                        public void onNext(BMResponsesBase jumpPropeSaveReturnBean) {
                            disMissDialog("");
                            // Only errorNumber 0 moves on to the result screen; any other value
                            // leaves the user here with the dialog dismissed. getData is read with
                            // Integer.parseInt, so it has to be a decimal integer string.
                            if (jumpPropeSaveReturnBean.getErrorNumber() == 0) {
                                Log.e("123123", "跳绳结果上报成功");
                                Intent intent = new Intent(JumpAiActivity.this, JumpPropeResultActivity.class);

                                intent.putExtra("jump_model", "计时跳");
                                intent.putExtra("jump_num", jumpCount);
                                intent.putExtra("jump_time", jumpTimeSecond);
                                intent.putExtra("jumpGrowth", Integer.parseInt(jumpPropeSaveReturnBean.getData()));
                                intent.putExtra("jumpCalorie", jumpCalorie);
                                startActivity(intent);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            finish();

                        }
                    });
        }
    }

    /**
     * Unlike updateResult, this opens the result screen even when the server reports an error: the
     * message is toasted and growth is passed as 0. Only onError keeps the activity open.
     */
    private void finishFriendPk() {
        Utils.playMedia(musicSettingBean.isEnable(), getString(R.string.finish));
        //朋友PK,结束pk返回返回值数据
        Map<String, Object> param = new LinkedHashMap<>();
        param.put("roomId", roomId);
        param.put("roomNo", roomNo);
        param.put("deviceId", "800423814c1e4e928e0c415a64386844");
        param.put("deviceCode", "AI");
        param.put("startTime",startTimeS.equals("")? format0.format(new Date()):startTimeS);
        param.put("useTime", jumpTimeSecond);
        param.put("number", jumpCount);
        // sportCalories is sent as the string show() last wrote, while sportPace is sent as the
        // int jumpSpace.
        param.put("sportCalories", tvJumpCalorie.getText().toString());
        param.put("sportPace", jumpSpace);
        param.put("provinceName", SpUtil.getString("city", ""));
        param.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        param.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.finishFriendPK(Utils.chargeQueryMap(param))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FinishFriendPkBean>() {

                    @Override
                    public void onNext(FinishFriendPkBean finishFriendPkBean) {
                        disMissDialog("");
                        if (finishFriendPkBean.getErrorNumber() != 0) {
                            Toaster.show(finishFriendPkBean.getErrorMessage());
                        }
                        Intent intent = new Intent(JumpAiActivity.this, JumpPropeResultActivity.class);
                        intent.putExtra("isPk", true);
                        intent.putExtra("pkType", 2);//1单练2朋友3群组
                        // Only jumpModel 1 is labelled 计时跳. Free and count modes are both labelled
                        // 计数跳.
                        intent.putExtra("jump_model", jumpModel == 1 ? "计时跳" : "计数跳");
                        intent.putExtra("jump_num", jumpCount);
                        intent.putExtra("jump_time", jumpTimeSecond);
                        intent.putExtra("jumpGrowth", finishFriendPkBean.getErrorNumber() == 0 ? finishFriendPkBean.getData().getItem1() : 0);
                        intent.putExtra("jumpCalorie", tvJumpCalorie.getText().toString());
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                    }
                });

    }

    /**
     * For each preview frame, Process always runs and its result is returned to the caller.
     * Readiness is polled until it first succeeds, and after that each frame pulls the jump count.
     * All view changes are posted with runOnUiThread.
     */
    @Override
    public boolean onTextureChanged(int inTextureId, int outTextureId, int textureWidth, int textureHeight) {
        boolean modify = predictor.Process(inTextureId, outTextureId, textureWidth, textureHeight);
        if (ready) {
            int n = predictor.GetJumpCount(inTextureId, outTextureId, textureWidth, textureHeight);
            if (n != jumpCount) {
                jumpCount = n;
            }
            // The first ready frame while the countdown overlay is hidden starts the preparation
            // fill. isShowing stops later frames from starting it again, because clCountDown is
            // hidden again once the countdown ends.
            if (clCountDown.getVisibility() == View.GONE && !isShowing) {
                isShowing = true;

                //开始倒数动画
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 2000 ms at 20 ms steps increments progress about 100 times to fill
                        // squareProgress, and then shows 5 and starts countDown().
                        new CountDownTimer(2000, 20) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                progress++;
                                squareProgress.setCurProgress(progress);

                            }

                            @Override
                            public void onFinish() {
                                progress = 0;
                                clCountDown.setVisibility(View.VISIBLE);
                                tvCountNumber.setVisibility(View.VISIBLE);
                                tvCountNumber.setText("5");
                                countDown();
                            }
                        }.start();
                    }
                });
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Once counting, the tip panel is shown only while the predictor finds no
                    // person in frame.
                    if (predictor.CheckPersonExist()) {
                        llTips.setVisibility(View.GONE);
                    }else {
                        llTips.setVisibility(View.VISIBLE);
                    }
                    tvTips.setVisibility(View.GONE);
                }
            });
        } else {
            ready = predictor.CheckJumpReady(inTextureId, outTextureId, textureWidth, textureHeight);
        }

        // The status text calls CheckJumpReady again on every frame, independent of the latched
        // ready flag.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvStatus.setText(predictor.CheckJumpReady(inTextureId, outTextureId, textureWidth, textureHeight) + "===" + predictor.CheckPersonExist());
            }
        });
        return modify;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so a session ends only through the exit button or the session's own
        // timers and targets.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fill value for squareProgress, reset to 0 when the preparation fill ends.
     */
    int progress = 0;

    /**
     * Alpha and scale each last 910 ms and repeat repeatCount times, so with 4 the number shrinks
     * from 20x to normal size five times, about 4.55 s in all. The listener is attached to the
     * alpha animation, which shares its timing with the scale animation.
     */
    private void countDown() {
        //开始动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(910);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setRepeatCount(repeatCount);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        ScaleAnimation scaleAnimation = new ScaleAnimation(20, 1, 20, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(910);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setRepeatCount(repeatCount);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        tvCountNumber.startAnimation(set);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            // countS starts at repeatCount + 1, so the start shows 5, each repeat shows the next
            // lower value, and the last step shows 1.
            int countS = repeatCount + 1;

            @Override
            public void onAnimationStart(Animation animation) {
                squareProgress.setVisibility(View.GONE);
                tvCountNumber.setVisibility(View.VISIBLE);
                tvCountNumber.setText(countS + "");
                Utils.playMedia(musicSettingBean.isEnable(), countS + "");
                countS--;
                // The session start time is taken when the countdown begins, not when counting
                // begins.
                startTimeS = format0.format(new Date());
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvCountNumber.setVisibility(View.GONE);
                clCountDown.setVisibility(View.GONE);
                //恢复
                readCount = jumpCount;
                includedModel.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.GONE);
                //计时如果为自由模式，显示正计时
                if (jumpModel == -1) {
                    mChronometer.setVisibility(View.VISIBLE);
                    mChronometer.start();
                    tvTimeTag.setText("用时");
                    tvCountDownTimer.setVisibility(View.GONE);
                } else if (jumpModel == 1) {//计时模式是显示倒计时结束没包含正计时
                    tvCountDownTimer.setVisibility(View.VISIBLE);
                    mChronometer.setVisibility(View.GONE);
                    // targetMin is in minutes (the upload sends targetMin * 60 as the target
                    // duration); getJumpCountDown takes seconds.
                    jumpCountDown = getJumpCountDown(targetMin * 60L);
                    jumpCountDown.start();
                } else {//计数模式下为正计时
                    mChronometer.setVisibility(View.VISIBLE);
                    mChronometer.start();
                    tvCountDownTimer.setVisibility(View.GONE);
                    tvJumpCount.setText(targetMin + "");
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                tvCountNumber.setText(countS + "");
                Utils.playMedia(musicSettingBean.isEnable(), countS + "");
                countS--;
            }
        });
    }
}
