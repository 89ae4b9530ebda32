/*
 * Logs in with a phone number and a password. initView restores the privacy checkbox state passed
 * from LoginActivity, makes the agreement words inside the checkbox text a tappable link, and
 * prefills the saved phone. Clicks are routed by view id to back, show/hide password,
 * registration, forgot password and login. Login needs a phone, a password and agreement to the
 * terms; without the box ticked a PrivacyDialog asks first. login chains three requests: the
 * password login, fetching a refresh token, then exchanging it for a new token. Each result is
 * saved before the next call, and the main screen opens only if the last request succeeds.
 */
package com.evbero.showme.android.login;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.PrivacyDialog;
import com.evbero.showme.android.model.LoginModel;
import com.evbero.showme.android.model.RefreshTokenModel;
import com.evbero.showme.android.net.BMResponsesLogin;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.toast.Toaster;

import java.util.Date;

/**
 * 手机号+密码登录：登录(类型1)后取刷新令牌并刷新一次，进入主页；可转到注册(RegisterNActivity)和忘记密码
 * (ForgetPasswordActivity)。LoginActivity 以 "isCheck" 传入隐私协议勾选状态。
 */
public class LoginPhoneActivity extends BaseActivity {

    /**
     * Bound from the layout; the login flow reads the two edit boxes and writes errors to
     * tvErrorTips.
     */
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.cb_pwd_select)
    CheckBox cbPwd;
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;

    /**
     * Rebuilt on each login attempt while the box is unticked. The field lets the confirm callback
     * dismiss that same instance.
     */
    private PrivacyDialog privacyDialog;

    /**
     * 与 LoginActivity、RegisterNActivity 相同的协议文字，7 到 16 是《用户、隐私协议》。
     */
    private String content = "我已阅读并同意《用户、隐私协议》";

    /**
     * The layout must contain every id bound below and listed in the click annotation.
     */
    @Override
    protected int createLayout() {
        return R.layout.activity_login_phone;
    }

    /**
     * Runs after the views are bound, so the fields used below are already set.
     */
    @Override
    protected void initView() {
        haveEvent = false;
        // Without the extra the box starts unticked.
        cbPrivacy.setChecked(getIntent().getBooleanExtra("isCheck", false));

        // The string has 16 characters, so the span range 7 to 16 ends exactly at the last one, 》.
        // Shortening content without moving these numbers would make setSpan throw.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(content);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 密码登录页打开的协议，返回时回到登录页
                Intent intent = new Intent(LoginPhoneActivity.this, PrivacyAgreementActivity.class);
                // Tells the agreement screen that it was opened from the password login page.
                intent.putExtra("backValue", "password");
                startActivity(intent);
            }
        }, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The blue text and white background mark only the same 7 to 16 range as the tappable
        // part.
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue)), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(this, R.color.white)), 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        cbPrivacy.setText(sb);

        // 注册或重置密码用过的手机号
        editPhone.setText(SpUtil.getString("phone", ""));
    }

    /**
     * One handler for all five targets, chosen by view id.
     */
    @OnClick({R.id.img_back, R.id.cb_pwd_select, R.id.tv_login, R.id.tv_register, R.id.tv_forget_pwd})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.cb_pwd_select:
                // CheckBox toggles before this click runs, so isChecked is the new state.
                if (cbPwd.isChecked()) {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterNActivity.class));
                break;
            case R.id.tv_forget_pwd:
                // Passes isForget explicitly even though true is also the default, so the reset
                // screen runs in logged-out mode.
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                intent.putExtra("isForget", true);
                startActivity(intent);
                break;
            case R.id.tv_login:
                // Only emptiness is checked here; the phone's length and format are left to the
                // server.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    Toaster.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(editPwd.getText().toString())) {
                    Toaster.show("请输入密码");
                    return;
                }
                // Ticking the box counts as consent. Otherwise the dialog's confirm ticks it on
                // the user's behalf and then logs in.
                if (cbPrivacy.isChecked()) {
                    login();
                } else {
                    privacyDialog = new PrivacyDialog(this, new PrivacyDialog.PrivacyClick() {
                        @Override
                        public void confirm() {
                            // Dismissed before login starts, so the progress dialog from login is
                            // the only one left showing.
                            privacyDialog.dismiss();
                            cbPrivacy.setChecked(true);
                            login();
                        }
                    });
                    privacyDialog.show();
                }
                break;
        }
    }

    /**
     * 登录(类型1) -> 取刷新令牌 -> 刷新令牌 -> 主页，与 RegisterNActivity 注册后的步骤相同。
     * 登录被拒时在 tvErrorTips 显示服务器的提示。
     */
    private void login() {
        // The phone is trimmed and the password sent as typed. The trimmed phone is reused below
        // when it is saved.
        String phone = editPhone.getText().toString().trim();
        tvErrorTips.setVisibility(View.GONE);
        showAlterDialog();
        LoginModel loginModel = new LoginModel();
        // Login type 1 is the phone-and-password login.
        loginModel.setLoginType(1);
        loginModel.setPhoneNumber(phone);
        loginModel.setPassword(editPwd.getText().toString());
        apiService.login(loginModel)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesLogin>() {
                    @Override
                    public void onNext(BMResponsesLogin bmResponsesLogin) {
                        // A rejected login closes the progress dialog here. The other steps close
                        // it in their own callbacks.
                        if (bmResponsesLogin.getErrorNumber() != 0) {
                            disMissDialog("");
                            tvErrorTips.setText(bmResponsesLogin.getErrorMessage());
                            tvErrorTips.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Saved so this page and the password reset page start prefilled next
                        // time.
                        SpUtil.putString("phone", phone);
                        SpUtil.putString("token", bmResponsesLogin.getData().getToken());
                        // The expiry is stored as text, built from the current timestamp and
                        // getExpires() times 1000.
                        SpUtil.putString("tokenTime", Utils.getTimestamp(new Date()) + (bmResponsesLogin.getData().getExpires() * 1000) + "");
                        // Requested only after the new token is stored, nested inside the login
                        // result.
                        apiService.getRefreshToken()
                                .compose(RxUtils.rxObserableSchedulerHelper())
                                .subscribe(new DefaultObserver<BMResponsesLogin>() {
                                    @Override
                                    public void onNext(BMResponsesLogin responsesLogin) {
                                        // On failure the message goes to disMissDialog instead of
                                        // the inline error text, and the user stays on this page.
                                        if (responsesLogin.getErrorNumber() != 0) {
                                            disMissDialog(responsesLogin.getErrorMessage());
                                            return;
                                        }
                                        // Called as soon as the refresh token arrives, before the
                                        // token exchange below has finished.
                                        LoginActivity.getMy();
                                        RefreshTokenModel refreshTokenModel = new RefreshTokenModel();
                                        refreshTokenModel.setRefreshToken(responsesLogin.getData().getToken());
                                        // The refresh token and its expiry are saved under their
                                        // own keys and sent on in the refresh request.
                                        SpUtil.putString("refreshToken", responsesLogin.getData().getToken());
                                        SpUtil.putString("refreshTokenTime", Utils.getTimestamp(new Date()) + (responsesLogin.getData().getExpires() * 1000) + "");
                                        // The token returned by this exchange replaces the one
                                        // saved from the login step.
                                        apiService.refreshToken(refreshTokenModel)
                                                .compose(RxUtils.rxObserableSchedulerHelper())
                                                .subscribe(new DefaultObserver<BMResponsesLogin>() {
                                                    @Override
                                                    public void onNext(BMResponsesLogin refreshed) {
                                                        // The progress dialog closes whatever the result, so
                                                        // every branch below starts with it closed.
                                                        disMissDialog("");
                                                        if (refreshed.getErrorNumber() == 0) {
                                                            SpUtil.putString("token", refreshed.getData().getToken());
                                                            SpUtil.putString("tokenTime", Utils.getTimestamp(new Date()) + (refreshed.getData().getExpires() * 1000) + "");
                                                            // The main screen opens only after all three steps
                                                            // succeed, and this page closes. A failure here
                                                            // leaves the user on this page with a toast.
                                                            startActivity(new Intent(LoginPhoneActivity.this, MainNActivity.class));
                                                            finish();
                                                        } else {
                                                            Toaster.show(refreshed.getErrorMessage());
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Every step's error path closes the progress dialog
                                                        // before the shared error handling, so a network
                                                        // failure cannot leave it showing.
                                                        disMissDialog("");
                                                        super.onError(e);
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        disMissDialog("");
                                        super.onError(e);
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of the first request ends the chain; nothing has been saved
                        // yet.
                        disMissDialog("");
                        super.onError(e);
                    }
                });
    }
}
