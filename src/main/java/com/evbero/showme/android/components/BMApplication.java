/*
 * Sets up process-wide services when the app starts and exposes them through static getters: the
 * toast library, the API client built by HttpUtils, the Bluetooth LE manager, text-to-speech, the
 * update checker and log capture. onCreate fills the static fields, so the getters and speakText
 * only work after the framework has run it. Speech setup finishes asynchronously: the TextToSpeech
 * constructor reports back through onInit, which picks the language.
 */
package com.evbero.showme.android.components;

import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import com.evbero.showme.android.R;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.ui.setting.AppUpdateActivity;
import com.evbero.showme.android.util.LogcatHelper;
import com.evbero.showme.android.util.OkHttp3Connection;
import com.evbero.showme.android.util.SpUtil;
import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.cretin.www.cretinautoupdatelibrary.model.UpdateConfig;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.hjq.toast.Toaster;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

 public class BMApplication extends Application implements TextToSpeech.OnInitListener {
    /**
     * These static references are filled in onCreate and stay null until then.
     */
    private static BMApplication bmApplication;

    private static APIService apiService;
    private static Context context;
    private static TextToSpeech mTextToSpeech;
    public static boolean showAppUpdate;

    @Override
    public void onCreate() {
        super.onCreate();
        //  初始化吐司框架
        Toaster.init(this);
        context = getApplicationContext();
        bmApplication = this;
        // 初始化HttpUtils，并初始化apiService
        // 未设置服务地址时使用默认地址
        if (TextUtils.isEmpty(SpUtil.getString("ServiceAddress", ""))) {
            apiService = HttpUtils.getInstance().getApiserver("https://app.service.example/", APIService.class);
        } else {
            apiService = HttpUtils.getInstance().getApiserver(SpUtil.getString("ServiceAddress", ""), APIService.class);
        }
        // The Bluetooth manager must be initialised with the application before it is configured;
        // it makes one reconnect attempt after 3000 ms and gives each operation a 3000 ms timeout.
        BleManager.getInstance().init(this);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 3000)
                .setOperateTimeout(3000);
        // Scans stop after 10000 ms, that is 10 seconds.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().setScanTimeOut(10000).build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        // This object is also the listener, so onInit runs once the engine is ready; pitch 1.2 and
        // rate 1.5 are relative to the normal 1.0.
        mTextToSpeech = new TextToSpeech(this, this);//参数Context,TextToSpeech.OnInitListener
        mTextToSpeech.setPitch(1.2F);
        mTextToSpeech.setSpeechRate(1.5F);
        // The builder has 30-second connect, read and write timeouts (30*1000 ms) and is handed to
        // the updater so its downloads go through OkHttp.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder
                .connectTimeout(30*1000, TimeUnit.MILLISECONDS)
                .readTimeout(30*1000, TimeUnit.MILLISECONDS)
                .writeTimeout(30*1000,TimeUnit.MILLISECONDS);
        // Update downloads use the connection built from okHttpBuilder and show in
        // AppUpdateActivity; background auto-download, the notification and the MD5 check are off.
        AppUpdateUtils.init(this, new UpdateConfig()
                .setDebug(true)
                .setShowNotification(false)
                .setNotificationIconRes(R.drawable.logo)
                .setUiThemeType(399)
                .setRequestHeaders(null)
                .setRequestParams(null)
                .setAutoDownloadBackground(false)
                .setCustomActivityClass(AppUpdateActivity.class)
                .setNeedFileMD5Check(false)
                .setCustomDownloadConnectionCreator(new OkHttp3Connection.Creator(okHttpBuilder))
        );
        LogcatHelper.getInstance(this).start();
    }

    /**
     * QUEUE_ADD appends the text after anything already being spoken instead of cutting it off.
     */
    public static void speakText(String speak) {
        mTextToSpeech.speak(speak, TextToSpeech.QUEUE_ADD, null, null);
    }

    public static Context getContext() {

        return context;
    }

    public static BMApplication getInstance() {

        return bmApplication;
    }

    @Override
    public void onInit(int status) {
        // On success this switches to the China locale and shows a short toast if that voice data
        // is missing or unsupported; on failure nothing happens.
        if (status == TextToSpeech.SUCCESS) {
            int result = mTextToSpeech.setLanguage(Locale.CHINA);
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "数据丢失或不支持", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static APIService getAPIService() {
        return apiService;
    }
}
