/*
 * Runs the login screen: a privacy-consent checkbox whose agreement title is a tappable link, a
 * phone-login button, a WeChat-login button, and a logo that opens a server-address setting after
 * five quick taps. WeChat login works in two halves. initView registers the app with the WeChat
 * SDK and keeps the IWXAPI in api, and click sends an authorization request through it. onEvent
 * then takes a code through a chain of four server calls. Each call starts only after the one
 * before it reports errorNumber 0, and the tokens and profile fields it gets are written to SpUtil
 * before the main screen opens.
 */
package com.evbero.showme.android.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.PrivacyDialog;
import com.evbero.showme.android.dialog.UpdateNameDialog;
import com.evbero.showme.android.model.LoginModel;
import com.evbero.showme.android.model.RefreshTokenModel;
import com.evbero.showme.android.model.WeChatCodeModel;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.BMResponsesLogin;
import com.evbero.showme.android.net.BMResponsesRegistByWeChatCode;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R.id.imageView)
    ImageView imgLogo;

    /**
     * The range 7 to 16 used in initView depends on this exact text: index 7 is the opening 《 and
     * 16 is the string length, so the link, colour and background spans cover 《用户、隐私协议》 including
     * both brackets; changing the wording means changing those offsets.
     */
    private String content = "我已阅读并同意《用户、隐私协议》";

    /**
     * Time of the last back press that showed the exit hint, from System.currentTimeMillis;
     * starting at 0 means the first press always shows the hint.
     */
    private long clickTime = 0;
    private long debugClickTime = 0;
    /**
     * Holds the times of the last five logo taps in uptime milliseconds. It is created lazily and
     * reset to null after it triggers, so each trigger needs five fresh taps.
     */
    long[] mHits = null;
    int debugCount = 0;

    /**
     * Created once in regToWx from initView, then reused by click for every login request and by
     * the refresh receiver.
     */
    private IWXAPI api;

    @Override
    protected int createLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The span is added before the first setText, and again with colours before the second.
        // LinkMovementMethod is what lets the ClickableSpan receive taps inside the CheckBox text.
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(content);
        // Opens the agreement page with an empty backValue extra.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, PrivacyAgreementActivity.class);
                intent.putExtra("backValue", "");
                startActivity(intent);
            }
        }, 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbPrivacy.setText(style);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue));
        BackgroundColorSpan span1 = new BackgroundColorSpan(ContextCompat.getColor(this, R.color.white));
        style.setSpan(span, 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(span1, 7, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivacy.setText(style);

        // In debug builds the logo resource is swapped for the debug one; the same ImageView still
        // acts as the settings trigger.
        if (Utils.isDebug()){
            imgLogo.setImageResource(R.drawable.logo_show_me_debug);
        }

        haveEvent = false;
        // Must run before any WeChat button tap, since login dereferences api.
        regToWx();
    }

    /**
     * Opens the server-address dialog when five logo taps fall within 2000 ms. Each tap shifts the
     * array left by one and writes the current uptime at the end, so mHits[0] is the tap four
     * before this one. Example: taps at 1000, 1400, 1800, 2200 and 2600 give 2600 minus 1000 =
     * 1600, which is at most 2000, so the dialog opens. If the first tap were at 500 instead, 2600
     * minus 500 = 2100 and it would not open.
     */
    public void onDisplaySettingButton() {
        if (mHits == null) {
            mHits = new long[5];
        }
        //将mHits的位数复制，
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //给数组最后一个赋值，
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHits[0] <= 2000) {
            mHits = null;
            debugCount = 0;
            // The dialog is prefilled with the stored ServiceAddress, or empty if none is stored.
            // Confirming writes the entered text under that key, and the toast asks for an app
            // restart.
            UpdateNameDialog updateNameDialog = new UpdateNameDialog(this, "请输入服务器地址", SpUtil.getString("ServiceAddress", ""));
            updateNameDialog.setUpdateNameClick(new UpdateNameDialog.UpdateNameClick() {
                @Override
                public void onConfirm(String name) {
                    SpUtil.putString("ServiceAddress", name);
                    Toaster.show("配置完成，请重启App");
                    updateNameDialog.dismiss();
                }
            });
            updateNameDialog.show();
            updateNameDialog.setEditLength(100);
        } else {
            debugCount++;
        }
    }


    /**
     * One handler serves the three views bound by ButterKnife; logo taps go to the settings tap
     * counter.
     */
    @OnClick({R.id.ll_phone_login, R.id.ll_wechat_login, R.id.imageView})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_phone_login:
                Intent intent = new Intent(this, LoginPhoneActivity.class);
                // Phone login is not blocked by the checkbox; its current state is passed as the
                // isCheck extra instead.
                intent.putExtra("isCheck", cbPrivacy.isChecked());
                startActivity(intent);
                break;
            case R.id.ll_wechat_login:
                // WeChat login requires consent. When the box is unchecked, PrivacyDialog appears,
                // and only its confirm callback ticks the box and starts the request; this branch
                // sends nothing unless confirm is called.
                if (cbPrivacy.isChecked()) {
                    login(api);
                } else {
                    new PrivacyDialog(this, new PrivacyDialog.PrivacyClick() {
                        @Override
                        public void confirm() {
                            cbPrivacy.setChecked(true);
                            login(api);
                        }
                    }).show();
                }
                break;
            case R.id.imageView:
                onDisplaySettingButton();
                break;
        }
    }

    /**
     * Picks the app id by Utils.isDebug, registers it with WeChat, and installs a receiver that
     * registers it again whenever the ACTION_REFRESH_WXAPP broadcast arrives. finalWx_id exists
     * because the anonymous receiver can only capture an effectively final local.
     */
    private void regToWx() {
        String wx_id = "";
        if (Utils.isDebug()) {
            wx_id = "YOUR_WECHAT_APP_ID_DEBUG";
        } else {
            wx_id = "YOUR_WECHAT_APP_ID";
        }
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, wx_id, true);
        //将应用的appId注册到微信
        api.registerApp(wx_id);
        // From API 26 the three-argument registerReceiver overload is used with RECEIVER_EXPORTED,
        // since the broadcast comes from another app. Older releases lack that overload, so the
        // else branch registers the same receiver without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String finalWx_id = wx_id;
            registerReceiver(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(finalWx_id);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            String finalWx_id = wx_id;
            registerReceiver(new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(finalWx_id);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }

    /**
     * Sends an OAuth request with the snsapi_userinfo scope and a fixed state string. sendReq does
     * not return the code; this activity only gets one through onEvent.
     */
    private void login(IWXAPI msgApi) {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        msgApi.sendReq(req);
    }

    /**
     * Double-press to quit. A press more than 4000 ms after the last hint shows the hint and
     * records the time; a press within 4000 ms calls Utils.closeAll and ends the process. Example:
     * after a hint at t, a press at t+3000 exits, while a press at t+5000 shows the hint again.
     */
    private void exit() {
        if (System.currentTimeMillis() - clickTime > 4000) {
            Toaster.show("再按一次退出程序");
            clickTime = System.currentTimeMillis();
        } else {
            Utils.closeAll();
            System.exit(0);
        }
    }

    /**
     * Receives any String posted to EventBus on the main thread and treats it as the WeChat
     * authorization code. showAlterDialog runs first, and each step that returns a non-zero
     * errorNumber calls disMissDialog with the server message. Transport errors are left to
     * DefaultObserver.onError.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String code) {
        showAlterDialog();
        WeChatCodeModel weChatCodeModel = new WeChatCodeModel();
        weChatCodeModel.setAuthCode(code);
        apiService.registByWeChatCode(weChatCodeModel).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(
                        new DefaultObserver<BMResponsesRegistByWeChatCode>() {
                            @Override
                            public void onNext(BMResponsesRegistByWeChatCode model) {
                                // Step 1 exchanges the code for a WeChat open id; step 2 logs in
                                // with that id using login type 2.
                                if (model.getErrorNumber() == 0) {
                                    LoginModel loginModel = new LoginModel();
                                    loginModel.setLoginType(2);
                                    loginModel.setWeChatOpenId(model.getData().getWxOpenOpenId());
                                    apiService.login(loginModel).compose(RxUtils.rxObserableSchedulerHelper())
                                            .subscribe(new DefaultObserver<BMResponsesLogin>() {
                                                @Override
                                                public void onNext(BMResponsesLogin model) {
                                                    if (model.getErrorNumber() == 0) {
                                                        SpUtil.putString("token", model.getData().getToken());
                                                        // Stores the expiry as a string: the current
                                                        // Utils.getTimestamp plus expires times 1000, so an
                                                        // expires of 7200 adds 7,200,000 to the timestamp.
                                                        SpUtil.putString("tokenTime", (Utils.getTimestamp(new Date()) + model.getData().getExpires() * 1000) + "");
                                                        // Step 3 fetches the refresh token. Its success also
                                                        // fires getMy, which runs alongside step 4; the
                                                        // navigation does not wait for its result.
                                                        apiService.getRefreshToken().compose(RxUtils.rxObserableSchedulerHelper())
                                                                .subscribe(new DefaultObserver<BMResponsesLogin>() {
                                                                    @Override
                                                                    public void onNext(BMResponsesLogin model) {
                                                                        if (model.getErrorNumber() == 0) {
                                                                            getMy();
                                                                            RefreshTokenModel refreshTokenModel = new RefreshTokenModel();
                                                                            refreshTokenModel.setRefreshToken(model.getData().getToken());
                                                                            SpUtil.putString("refreshToken", model.getData().getToken());
                                                                            SpUtil.putString("refreshTokenTime", (Utils.getTimestamp(new Date()) + model.getData().getExpires() * 1000) + "");
                                                                            // Step 4 sends the just-stored refresh token to the
                                                                            // refresh endpoint. Only when this also returns
                                                                            // errorNumber 0 does MainNActivity start and this
                                                                            // screen finish, leaving the login page off the back
                                                                            // stack.
                                                                            apiService.refreshToken(refreshTokenModel).compose(RxUtils.rxObserableSchedulerHelper())
                                                                                    .subscribe(new DefaultObserver<BMResponsesLogin>() {
                                                                                        @Override
                                                                                        public void onNext(BMResponsesLogin model) {
                                                                                            if (model.getErrorNumber() == 0) {
                                                                                                Intent intent = new Intent(LoginActivity.this, MainNActivity.class);
                                                                                                startActivity(intent);
                                                                                                finish();
                                                                                            } else {
                                                                                                disMissDialog(model.getErrorMessage());
                                                                                            }
                                                                                        }

                                                                                        @Override
                                                                                        public void onError(Throwable e) {
                                                                                            super.onError(e);
                                                                                        }
                                                                                    });
                                                                        } else {
                                                                            disMissDialog(model.getErrorMessage());
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable e) {
                                                                        super.onError(e);
                                                                    }
                                                                });
                                                    } else {
                                                        disMissDialog(model.getErrorMessage());
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);
                                                }
                                            });
                                } else {
                                    disMissDialog(model.getErrorMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        }
                );

    }

    /**
     * Static and independent of this activity: it builds its own APIService on a fixed base URL
     * through HttpUtils instead of using apiService. On errorNumber 0 it caches id, weight,
     * nickname, avatar URL and total sport days in SpUtil, with total days stored as a string by
     * concatenation. On any other result nothing is written.
     */
    static void getMy() {
        HttpUtils.getInstance().getApiserver("https://app.fitness-service.example/", APIService.class).getCurrentMember()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
                    @Override
                    public void onNext(BMResponsesCurrentMember model) {
                        if (model.getErrorNumber() == 0) {
                            SpUtil.putString("userId", model.getData().getId());
                            SpUtil.putInt("weight", model.getData().getWeight());
                            SpUtil.putString("userName", model.getData().getNickName());
                            SpUtil.putString("head", model.getData().getAvatarUrl());
                            SpUtil.putString("totalDay", model.getData().getSport().getTotalDay() + "");
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if this activity is registered, so onEvent stops receiving strings once
        // it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Back presses never finish this screen directly; they go through the double-press exit.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

}
