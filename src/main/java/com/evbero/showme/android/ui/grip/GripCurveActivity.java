/*
 * Runs a local HTML game in a WebView and links it to the current BLE device. Setup writes two
 * fixed frames to the device, turns on notifications, then loads index.html from the path extra.
 * When the page reports progress 100, a gameInit message is injected through showme_sendAppData,
 * and later GripEventBean events with status 1 send updateStrength the same way, both built in the
 * shared cmd map. The page calls back into AndroidAndJSInterface, and each command it handles
 * writes the closing frame before quitting, saving the score or opening another screen.
 */
package com.evbero.showme.android.ui.grip;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.GameBean;
import com.evbero.showme.android.model.WheelWebDataBean;
import com.evbero.showme.android.model.event.GripEventBean;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.util.CommandUtils;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GripCurveActivity extends BaseActivity {

  @BindView(R.id.web_view)
  WebView webView;

  /**
   * Message envelope with command and data keys; LinkedHashMap keeps insertion order, so the JSON
   * lists command before data.
   */
  private Map<String, Object> cmd = new LinkedHashMap<>();

  /**
   * Read once from the launching Intent in initView; gameConfig and gameJson are JSON text parsed
   * when the page loads, and path is the directory that holds index.html.
   */
  private String gameConfig;
  private String gameJson;
  private String maxStrength;
  private String path;
  private String curveId;

  @Override
  protected void initView() {
    super.initView();
    haveEvent = false;
    gameConfig = getIntent().getStringExtra("gameConfig");
    gameJson = getIntent().getStringExtra("gameJson");
    maxStrength = getIntent().getStringExtra("maxStrength");
    curveId = getIntent().getStringExtra("curveId");
    path = getIntent().getStringExtra("path");

    // EventBus throws if the same subscriber registers twice, so registration is checked first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    // Value 1 matches BluetoothGatt.CONNECTION_PRIORITY_HIGH.
    BleManager.getInstance().requestConnectionPriority(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(), 1);
    // Frame is "A5", the device broadcast code, then a fixed payload; sendModel runs it through
    // CommandUtils.getCRCCommand before writing.
    sendModel("A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "050D0000000700000000000004");
    try {
      // Blocks the calling thread 100 ms so the two writes are spaced apart.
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
    // Notifications are enabled only after both frames have been queued.
    BMBlueUtils.getInstance().setNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());

    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);                                  // 允许使用js
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    settings.setAllowFileAccess(true);                                  // 允许访问文件
    settings.setAllowContentAccess(true);
    settings.setMediaPlaybackRequiresUserGesture(false);
    // Scripts from file URLs may read other file URLs, but universal access stays off, so other
    // origins stay out of reach.
    settings.setAllowFileAccessFromFileURLs(true);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setDomStorageEnabled(true); // 设置适应Html5
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    // Hardware layer on API 19 and up, software layer below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    } else {
      webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    // Page scripts reach AndroidAndJSInterface as window.Android; its @JavascriptInterface method
    // runs on a WebView background thread, not the main thread.
    webView.addJavascriptInterface(new AndroidAndJSInterface(), "Android");

    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Runs on every callback that reports 100, so gameInit is sent each time loading
        // completes.
        if (newProgress == 100) {
          cmd.put("command", "gameInit");
          Map<String, Object> success = new LinkedHashMap<>();
          // gameConfig is parsed into a plain Map so it goes back out as a nested JSON object
          // rather than a quoted string.
          Type type = new TypeToken<Map>() {
          }.getType();
          success.put("gameConfig", new Gson().fromJson(gameConfig, type));
          success.put("maxStrength", maxStrength);
          // Bands become lists of Double, so "[[1,2],[3,4]]" is sent back as
          // [[1.0,2.0],[3.0,4.0]].
          type = new TypeToken<List<List<Double>>>() {
          }.getType();
          success.put("bands", new Gson().fromJson(gameJson, type));
          cmd.put("data", success);
          String url = "javascript:showme_sendAppData('" + new Gson().toJson(cmd).replace("\\", "\\\\") + "')";
          Log.e("123123", "XXXX：" + url);
          webView.loadUrl(url);
        }
      }
    });

    webView.loadUrl("file:///" + path + "/index.html");
  }

  /**
   * Delivered on the main thread, where WebView calls must be made.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(GripEventBean event) {
    // Other status values are ignored.
    if (event.getStatus() == 1) {
      // Clears the gameInit data so only the new strength goes out.
      cmd.clear();
      cmd.put("command", "updateStrength");
      Map<String, Object> success = new LinkedHashMap<>();
      success.put("strength", event.getGripPower());
      cmd.put("data", success);
      String url = "javascript:showme_sendAppData('" + new Gson().toJson(cmd) + "')";
      Log.e("123123", "握力：" + url);
      webView.loadUrl(url);
    }
  }

  /**
   * 写入数据
   *
   * @param hexData 十六进制格式字符串
   */
  private void sendStart(String hexData) {
    // The hex string goes through getCRCCommand, is lowercased and turned into bytes; the
    // callbacks recompute the same string just to log it.
    String dataHexStr = CommandUtils.getCRCCommand(hexData).toLowerCase();

    byte[] sendData = HexUtils.hexStr2Bytes(dataHexStr);
    BleManager.getInstance().write(
      BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
      String.valueOf(Constants.SERVICE_UUID),//蓝牙写入服务UUID
      BMBlueUtils.getInstance().getBleWriteUUId(),//蓝牙写入特征UUID（用于和蓝牙设备交互）
      sendData,
      false,
      new BleWriteCallback() {
        @Override
        public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
          Log.e("123123", "握力器开始" + CommandUtils.getCRCCommand(hexData).toLowerCase());
        }

        @Override
        public void onWriteFailure(final BleException exception) {
          Log.e("123123", "握力器失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(hexData).toLowerCase());

        }
      });
  }

  /**
   * 写入数据
   *
   * @param hexData 十六进制格式字符串
   */
  private void sendModel(String hexData) {
    // Same write path as sendStart; only the frame passed in and the log text differ.
    String dataHexStr = CommandUtils.getCRCCommand(hexData).toLowerCase();

    byte[] sendData = HexUtils.hexStr2Bytes(dataHexStr);
    BleManager.getInstance().write(
      BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
      String.valueOf(Constants.SERVICE_UUID),//蓝牙写入服务UUID
      BMBlueUtils.getInstance().getBleWriteUUId(),//蓝牙写入特征UUID（用于和蓝牙设备交互）
      sendData,
      false,
      new BleWriteCallback() {
        @Override
        public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
          Log.e("123123", "握力器模式" + CommandUtils.getCRCCommand(hexData).toLowerCase());
        }

        @Override
        public void onWriteFailure(final BleException exception) {
          Log.e("123123", "握力器模式" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(hexData).toLowerCase());

        }
      });
  }

  /**
   * 写入数据
   */
  private void sendFinish() {
    // Builds its own fixed frame from the broadcast code; each page command calls this before
    // leaving the game.
    String dataHexStr = "A5" + BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() + "051D000000020000";

    byte[] sendData = HexUtils.hexStr2Bytes(CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
    BleManager.getInstance().write(
      BMBlueUtils.getInstance().getCurrentDevice().getBleDevice(),
      String.valueOf(Constants.SERVICE_UUID),//蓝牙写入服务UUID
      BMBlueUtils.getInstance().getBleWriteUUId(),//蓝牙写入特征UUID（用于和蓝牙设备交互）
      sendData,
      false,
      new BleWriteCallback() {
        @Override
        public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
          Log.e("123123", "握力器结束" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());
        }

        @Override
        public void onWriteFailure(final BleException exception) {
          Log.e("123123", "握力器结束失败" + exception.getCode() + ":" + exception.getDescription() + "，指令：" + CommandUtils.getCRCCommand(dataHexStr).toLowerCase());

        }
      });
  }

  /**
   * Converts both times with Utils.chargeTime, derives the duration, and posts score, device,
   * location and curveId to saveScore.
   */
  private void saveGameSore(String startTime, String endTime, String score) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    Date date1 = null;
    long daysBetween;
    try {
      date1 = simpleDateFormat.parse(Utils.chargeTime(startTime));
      Date date2 = simpleDateFormat.parse(Utils.chargeTime(endTime));
      // Whole seconds, truncated: start 10:00:00 and end 10:02:30 give 150000 ms / 1000 = 150.
      long difference = (date2.getTime() - date1.getTime()) / 1000;
      daysBetween = difference;
    } catch (ParseException e) {
      // A time that does not match the pattern ends the method here, so no score is posted.
      throw new RuntimeException(e);
    }

    Map<String, Object> params = new LinkedHashMap<>();
    params.put("curveId",curveId);
    params.put("deviceId",BMBlueUtils.getInstance().getCurrentDevice().getId());
    params.put("deviceCode",BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode());
    params.put("score",score);
    params.put("duration",daysBetween);
    params.put("startTime",Utils.chargeTime(startTime));
    params.put("endTime",Utils.chargeTime(endTime));
    params.put("provinceName",SpUtil.getString("city",""));
    // The value stored under "lng" goes into "longitude", and the value under "lat" goes into
    // "latitude". A missing value defaults to 0.
    params.put("longitude",Double.parseDouble(SpUtil.getString("lng","0")));
    params.put("latitude",Double.parseDouble(SpUtil.getString("lat","0")));
    // Parameters are converted by Utils.chargeQueryMap and RxUtils sets the schedulers; a non-zero
    // errorNumber shows the server message as a toast, and success is silent.
    apiService.saveScore(Utils.chargeQueryMap(params)).
      compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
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

  /**
   * Back is consumed here and routed to onBackPressed, so the system never handles it.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      onBackPressed();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * After the base class handles the dialog, the screen closes.
   */
  @Override
  protected void disMissDisDialog() {
    super.disMissDisDialog();
    finish();
  }

  /**
   * Empty, so Back does nothing; the page commands and disMissDisDialog are the ways this screen
   * closes.
   */
  @Override
  public void onBackPressed() {

  }

  @Override
  public void onPause() {
    super.onPause();

    // pauseTimers acts on every WebView in the process, not just this one.
    webView.onPause();
    webView.pauseTimers();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Resumes in the reverse order of onPause.
    webView.resumeTimers();
    webView.onResume();
  }


  @Override
  protected void onDestroy() {
    // The WebView is destroyed and the field cleared before the base teardown runs.
    webView.destroy();
    webView = null;
    super.onDestroy();
    // Unregistering lets EventBus drop its reference to this activity.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  protected int createLayout() {
    return R.layout.activity_grip_curve;
  }

  /**
   * Inner class, so it can read path and call the activity's private methods.
   */
  class AndroidAndJSInterface {

    @JavascriptInterface
    public void showme_sendWebData(String data) {
      // The page sends JSON with a command and data; commands not listed in the switch are
      // ignored.
      WheelWebDataBean bean = new Gson().fromJson(data, WheelWebDataBean.class);
      Log.e("WebMessage", "WebMessage:" + data);
      Log.e("123123", bean.toString() + "-------" + data);
      switch (bean.getCommand()) {
        case "gameQuit"://退出游戏
          finish();
          sendFinish();
          break;
        case "gameFinish"://完成游戏
          // getData() is turned back into a string and parsed a second time into GameBean for the
          // start time, over time and score.
          GameBean gameBean = new Gson().fromJson(bean.getData().toString(), GameBean.class);
          sendFinish();
          // Start and over times are turned into strings by concatenating them with "".
          saveGameSore(gameBean.getStartTime() + "", gameBean.getOverTime() + "", gameBean.getScore());
          break;
        case "gameRestart"://重新开始游戏
          sendFinish();
          // Restart reopens CheckPowerActivity with the same game path.
          Intent intent = new Intent(GripCurveActivity.this, CheckPowerActivity.class);
          intent.putExtra("path", path);
          startActivity(intent);
          finish();
          break;
        case "showScoreRank"://显示排行榜
          sendFinish();
          Intent intent2 = new Intent(GripCurveActivity.this, GripSortActivity.class);
          // GripSortActivity gets pageType 2.
          intent2.putExtra("pageType", 2);
          startActivity(intent2);
          finish();
          break;
      }
    }
  }
}
