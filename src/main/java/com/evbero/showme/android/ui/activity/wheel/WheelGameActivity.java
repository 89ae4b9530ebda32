package com.evbero.showme.android.ui.activity.wheel;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.WheelGameBean;
import com.evbero.showme.android.model.WheelGameInitBean;
import com.evbero.showme.android.model.WheelWebDataBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.util.wheel.AccelerometerHelper;
import com.evbero.showme.android.util.wheel.TriaxialData;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @description 健腹轮游戏
 * Hosts the downloaded wheel H5 game (path/index.html) in a WebView. Rolls counted from the
 * phone's accelerometer, as in WheelFreeActivity, are sent to the page; the page reports quit,
 * finish, restart and rank requests back through the "Android" bridge.
 **/
public class WheelGameActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.web_view)
    WebView webView;

    private Map<String, Object> cmd = new LinkedHashMap<>();
    private String path;
    /**
     * The game settings (GetTimberMillConfig) and the member's game data (GetUserData), handed to
     * the page with gameInit.
     */
    private WheelGameInitBean.DataDTO gameConfig;
    private String userData;

    private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private AccelerometerHelper accelerometerHelper;
    private int count = 0;
    /**
     * Standard gravity in m/s², used to turn raw readings into units of g.
     */
    private float kG = 9.81f;

    @Override
    protected int createLayout() {
        return R.layout.activity_wheel_game;
    }

    @Override
    protected void initView() {
        super.initView();
        haveEvent = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        path = getIntent().getStringExtra("path");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);                                  // 允许使用js
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);                                  // 允许访问文件
        settings.setAllowContentAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true); // 设置适应Html5
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.addJavascriptInterface(new AndroidAndJSInterface(), "Android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    sendGameInit();
                }
            }
        });

        accelerometerHelper = new AccelerometerHelper();
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * The page is loaded once the settings and the member's data have come back (or failed, then
     * the game starts with what it has).
     */
    @Override
    protected void initData() {
        super.initData();
        apiService.getWheelInit()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<WheelGameInitBean>() {
                    @Override
                    public void onNext(WheelGameInitBean bean) {
                        if (bean.getErrorNumber() != null && bean.getErrorNumber() == 0) {
                            gameConfig = bean.getData();
                        } else {
                            Toaster.show(bean.getErrorMessage());
                        }
                        getUserData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getUserData();
                    }
                });
    }

    private void getUserData() {
        apiService.getWheelGameData()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bean) {
                        if (bean.getErrorNumber() == 0) {
                            userData = bean.getData();
                        } else {
                            Toaster.show(bean.getErrorMessage());
                        }
                        loadGame();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadGame();
                    }
                });
    }

    private void loadGame() {
        if (webView != null) {
            webView.loadUrl("file:///" + path + "/index.html");
        }
    }

    private void sendGameInit() {
        cmd.clear();
        cmd.put("command", "gameInit");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gameConfig", gameConfig);
        data.put("userData", userData);
        cmd.put("data", data);
        sendAppData();
    }

    /**
     * The roll count so far, sent whenever it changes.
     */
    private void sendCount() {
        cmd.clear();
        cmd.put("command", "updateCount");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", count);
        cmd.put("data", data);
        sendAppData();
    }

    private void sendAppData() {
        if (webView == null) {
            return;
        }
        // The JSON is wrapped in single quotes, so a single quote in the payload would end the JS
        // string early; Gson escapes it as \u0027.
        String url = "javascript:showme_sendAppData('" + new Gson().toJson(cmd).replace("\\", "\\\\") + "')";
        Log.e("123123", "健腹轮游戏：" + url);
        webView.loadUrl(url);
    }

    /**
     * Uploads the round the page reports with gameFinish; the answer is shown only when refused.
     */
    private void saveGame(WheelGameBean gameBean) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("count", gameBean.getCount());
        params.put("addHxNum", gameBean.getAddHxNum());
        params.put("addSmNum", gameBean.getAddSmNum());
        params.put("addZtNum", gameBean.getAddZtNum());
        params.put("gameTime", gameBean.getGameTime());
        params.put("startTime", Utils.chargeTime(gameBean.getStartTime() + ""));
        params.put("endTime", Utils.chargeTime(gameBean.getEndTime() + ""));
        params.put("provinceName", SpUtil.getString("city", ""));
        params.put("longitude", Double.parseDouble(SpUtil.getString("lng", "0")));
        params.put("latitude", Double.parseDouble(SpUtil.getString("lat", "0")));
        apiService.finishWheelGame(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase data) {
                        if (data.getErrorNumber() != 0) {
                            Toaster.show(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        TriaxialData<Double> newTriaxialData = new TriaxialData<>();
        // 换算为以重力加速度为单位
        newTriaxialData.setX((double) (event.values[0] / kG));
        newTriaxialData.setY((double) (event.values[1] / kG));
        newTriaxialData.setZ((double) (event.values[2] / kG));
        accelerometerHelper.AddAccelerationData(System.currentTimeMillis(), newTriaxialData);
        if (count != accelerometerHelper.AccelerometerAnalysisData.getCount()) {
            count = accelerometerHelper.AccelerometerAnalysisData.getCount();
            sendCount();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed; the page's gameQuit closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.resumeTimers();
        webView.onResume();
    }

    @Override
    protected void onDestroy() {
        mSensorManager.unregisterListener(this);
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    class AndroidAndJSInterface {

        /**
         * Called by the page on a WebView thread; the work is moved to the main thread.
         */
        @JavascriptInterface
        public void showme_sendWebData(String data) {
            Log.e("WebMessage", "WebMessage:" + data);
            WheelWebDataBean bean = new Gson().fromJson(data, WheelWebDataBean.class);
            if (bean == null || bean.getCommand() == null) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bean.getCommand()) {
                        case "gameQuit"://退出游戏
                            finish();
                            break;
                        case "gameFinish"://完成游戏
                            saveGame(new Gson().fromJson(bean.getData().toString(), WheelGameBean.class));
                            break;
                        case "gameRestart"://重新开始游戏
                            count = 0;
                            accelerometerHelper = new AccelerometerHelper();
                            loadGame();
                            break;
                        case "showScoreRank"://显示排行榜
                            startActivity(new Intent(WheelGameActivity.this, WheelSortActivity.class));
                            finish();
                            break;
                    }
                }
            });
        }
    }
}
