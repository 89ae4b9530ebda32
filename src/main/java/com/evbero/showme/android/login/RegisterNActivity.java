/*
 * Registers a new account from a phone number, an SMS code and a password, then logs in at once
 * and stores tokens before opening MainNActivity. ButterKnife binds the views and routes taps into
 * click, which toggles password visibility, closes the screen, requests a code behind a 60-second
 * resend lock, or validates the input and runs register. register chains four requests in order:
 * register, login, fetch the refresh token, and refresh the token. Each request starts only when
 * the previous one returned error number 0, and a non-zero response stops the chain with its
 * message in tvErrorTips. The countdown timer is shared by the code button, the successful end of
 * the chain and onDestroy.
 */
package com.evbero.showme.android.login;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.evbero.showme.android.model.CaptchaModel;
import com.evbero.showme.android.model.LoginModel;
import com.evbero.showme.android.model.RefreshTokenModel;
import com.evbero.showme.android.model.RegisterModel;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.BMResponsesLogin;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.hjq.toast.Toaster;

import org.jetbrains.annotations.NotNull;

import java.util.Date;

public class RegisterNActivity extends BaseActivity {

    @Override
    protected int createLayout() {
        return R.layout.activity_register_nactivity;
    }

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.cb_pwd_select)
    CheckBox cbPwd;
    @BindView(R.id.cb_privacy)
    CheckBox cbPrivacy;
    @BindView(R.id.tv_get_code)
    RoundTextView tvGetCode;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;

    /**
     * The running resend lock started by countDown. It is set to null once cancelled on success or
     * on destroy, so a null value means no lock is active.
     */
    private CountDownTimer countDownTimer;

    /**
     * Kept in a field so that its confirm callback can dismiss the same instance it belongs to.
     */
    private PrivacyDialog privacyDialog;

    /**
     * Sixteen characters long. The clickable and colored spans below run from index 7 to 16, which
     * covers the bracketed agreement title at the end.
     */
    private String content = "我已阅读并同意《用户、隐私协议》";

    @Override
    protected void initView() {

        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(content);

        // Opens the agreement with an empty "backValue". PrivacyAgreementActivity treats that as
        // its default case and simply finishes, which returns here.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(RegisterNActivity.this, PrivacyAgreementActivity.class);
                intent.putExtra("backValue", "");
                startActivity(intent);
            }
        };
        sb.setSpan(clickableSpan, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        cbPrivacy.setText(sb);

        // 设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(RegisterNActivity.this, R.color.blue));
        // 设置部分文字背景色
        BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(ContextCompat.getColor(RegisterNActivity.this, R.color.white));
        sb.setSpan(foregroundColorSpan, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(backgroundColorSpan, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        cbPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // The builder is set again after the color spans are added, so the shown text carries the
        // link, the color and the background spans together.
        cbPrivacy.setText(sb);

    }

    @OnClick({R.id.cb_pwd_select, R.id.tv_go_login, R.id.img_back, R.id.tv_get_code, R.id.tv_register})
    public void click(View view) {

        // The annotation above binds this method to five view ids, and ids not listed there never
        // reach this switch.
        switch (view.getId()) {
            case R.id.cb_pwd_select:
                // Checked shows the password as plain text, and unchecked masks it again.
                if (cbPwd.isChecked()) {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.img_back:
            case R.id.tv_go_login:
                finish();
                break;
            case R.id.tv_get_code:
                // Nothing happens here unless checkPhone accepts the number. When it rejects one,
                // it has already shown the reason in tvErrorTips.
                if (checkPhone()) {
                    tvGetCode.setTextColor(ContextCompat.getColor(RegisterNActivity.this, R.color.report_text_grap));
                    tvGetCode.getDelegate().setBackgroundColor(ContextCompat.getColor(RegisterNActivity.this, R.color.f8f8f8));
                    tvGetCode.setBackground(ContextCompat.getDrawable(RegisterNActivity.this, R.drawable.login_button_grap_drawable));
                    // The button stays disabled until the countdown's onFinish re-enables it,
                    // which blocks repeated code requests for 60 seconds. The timer starts before
                    // sendCode, so it runs even if the request fails.
                    tvGetCode.setEnabled(false);
                    tvGetCode.setEnabled(false);
                    countDown();
                    sendCode();
                }
                break;
            case R.id.tv_register:
                // The checks run in the order phone, password, code. The first empty field shows a
                // toast and stops, so at most one toast appears per tap.
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    Toaster.show("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(editPwd.getText().toString())) {
                    Toaster.show("请输入密码");
                    return;
                }

                if (TextUtils.isEmpty(editCode.getText().toString())) {
                    Toaster.show("请输入验证码");
                    return;
                }
                // When the agreement box is not ticked, registration waits for the dialog's
                // confirm. Confirm ticks the box and then continues exactly as the checked path
                // does.
                if (cbPrivacy.isChecked()) {
                    register();
                } else {
                    privacyDialog = new PrivacyDialog(this, new PrivacyDialog.PrivacyClick() {
                        @Override
                        public void confirm() {
                            privacyDialog.dismiss();
                            cbPrivacy.setChecked(true);
                            register();
                        }
                    });
                    privacyDialog.show();
                }
                break;
        }

    }

    /**
     * Sends the form with channel id 1, using the single password field as both the password and
     * its confirmation. Each nested onNext starts the next request only when the previous response
     * has error number 0, so the user reaches MainNActivity only after all four calls succeed.
     */
    private void register() {
        RegisterModel registerModel = new RegisterModel();
        registerModel.setMobilePhone(editPhone.getText().toString());
        registerModel.setCode(editCode.getText().toString());
        registerModel.setPassword(editPwd.getText().toString());
        registerModel.setConfirmPassword(editPwd.getText().toString());
        registerModel.setChannelId(1);
        apiService.register(registerModel)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(@NotNull BMResponsesBase responsesBase) {
                        if (responsesBase.getErrorNumber() != 0) {
                            tvErrorTips.setText(responsesBase.getErrorMessage());
                        } else {
                            // Registration succeeded, so the same phone number and password are
                            // used for a password login (login type 1) without asking the user
                            // again.
                            LoginModel loginModel = new LoginModel();
                            loginModel.setLoginType(1);
                            loginModel.setPhoneNumber(editPhone.getText().toString());
                            loginModel.setPassword(editPwd.getText().toString());
                            apiService.login(loginModel)
                                    .compose(RxUtils.rxObserableSchedulerHelper())
                                    .subscribe(new DefaultObserver<BMResponsesLogin>() {
                                        @Override
                                        public void onNext(@NotNull BMResponsesLogin bmResponsesLogin) {
                                            if (bmResponsesLogin.getErrorNumber() != 0) {
                                                tvErrorTips.setText(bmResponsesLogin.getErrorMessage());
                                            } else {
                                                SpUtil.putString("phone", editPhone.getText().toString());
                                                SpUtil.putString("token", bmResponsesLogin.getData().getToken());
                                                // tokenTime is built from the current timestamp and
                                                // from expires times 1000, which treats expires as
                                                // seconds. For example, expires 7200 contributes
                                                // 7,200,000.
                                                SpUtil.putString("tokenTime", Utils.getTimestamp(new Date()) + (bmResponsesLogin.getData().getExpires() * 1000) + "");
                                                apiService.getRefreshToken()
                                                        .compose(RxUtils.rxObserableSchedulerHelper())
                                                        .subscribe(new DefaultObserver<BMResponsesLogin>() {
                                                            @Override
                                                            public void onNext(@NonNull BMResponsesLogin responsesLogin) {
                                                                if (responsesLogin.getErrorNumber() == 0) {
                                                                    // LoginActivity.getMy is called before the refresh
                                                                    // token is stored, and its effect is defined in
                                                                    // LoginActivity.
                                                                    LoginActivity.getMy();
                                                                    RefreshTokenModel refreshTokenModel = new RefreshTokenModel();
                                                                    // The token returned by getRefreshToken is saved as
                                                                    // refreshToken and is also sent in refreshToken to
                                                                    // obtain a fresh access token.
                                                                    refreshTokenModel.setRefreshToken(responsesLogin.getData().getToken());
                                                                    SpUtil.putString("refreshToken", responsesLogin.getData().getToken());
                                                                    SpUtil.putString("refreshTokenTime", Utils.getTimestamp(new Date()) + (responsesLogin.getData().getExpires() * 1000) + "");
                                                                    apiService.refreshToken(refreshTokenModel)
                                                                            .compose(RxUtils.rxObserableSchedulerHelper())
                                                                            .subscribe(new DefaultObserver<BMResponsesLogin>() {
                                                                                @Override
                                                                                public void onNext(@NotNull BMResponsesLogin responsesLogin) {
                                                                                    if (responsesLogin.getErrorNumber() == 0) {
                                                                                        // Overwrites the token and tokenTime saved after
                                                                                        // login with the values from the refresh call.
                                                                                        SpUtil.putString("token", responsesLogin.getData().getToken());
                                                                                        SpUtil.putString("tokenTime", Utils.getTimestamp(new Date()) + (responsesLogin.getData().getExpires() * 1000) + "");
                                                                                        // Stops the resend countdown before leaving, so its
                                                                                        // callbacks no longer update this screen's button.
                                                                                        if (countDownTimer != null) {
                                                                                            countDownTimer.cancel();
                                                                                            countDownTimer = null;
                                                                                        }
                                                                                        Intent intent = new Intent(RegisterNActivity.this, MainNActivity.class);
                                                                                        startActivity(intent);
                                                                                        finish();
                                                                                    } else {
                                                                                        tvErrorTips.setText(responsesLogin.getErrorMessage());
                                                                                    }
                                                                                }
                                                                            });
                                                                } else {
                                                                    tvErrorTips.setText(responsesLogin.getErrorMessage());
                                                                }
                                                            }
                                                        });
                                            }
                                        }

                                        // Errors from login only go to DefaultObserver's handling,
                                        // and tvErrorTips is not updated here.
                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * Requests an SMS code of type 1 for the entered number, using the request that needs no
     * token. Only a non-zero error number is reported, as a toast. Success is silent because the
     * countdown has already given feedback.
     */
    private void sendCode() {
        CaptchaModel captchaModel = new CaptchaModel();
        captchaModel.setType(1);
        captchaModel.setMobilePhone(editPhone.getText().toString());
        apiService.getCaptchaNotToken(captchaModel)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {

                    @Override
                    public void onNext(@NonNull BMResponsesBase responsesBase) {
                        if (responsesBase.getErrorNumber() != 0) {
                            Toaster.show(responsesBase.getErrorMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Runs for 60 seconds with a tick each second and writes the whole seconds remaining into the
     * button. For example, 59000 ms left shows "59  S" through integer division.
     */
    private void countDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers the case where the view binding has already been cleared
                // while the timer still fires.
                if (tvGetCode != null) {
                    tvGetCode.setText((millisUntilFinished / 1000) + "  S");
                }
            }

            @Override
            public void onFinish() {
                if (tvGetCode != null) {
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setTextColor(ContextCompat.getColor(RegisterNActivity.this, R.color.white));
                    // Restores the button's white text, gradient background and enabled state,
                    // which undoes the grey look set when the code was requested.
                    tvGetCode.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(RegisterNActivity.this, R.color.ff9462ff), ContextCompat.getColor(RegisterNActivity.this, R.color.ff6e62ff));
                    tvGetCode.setEnabled(true);
                    tvGetCode.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }


    /**
     * Returns true only when the number passes. On failure it writes the reason into tvErrorTips
     * and makes it visible.
     */
    private boolean checkPhone() {
        String phone = editPhone.getText().toString();
        if (phone == null || phone.equals("")) {
            tvErrorTips.setText("请填写手机号");
            tvErrorTips.setVisibility(View.VISIBLE);
        } else if (phone.length() != 11 && !phone.matches("/^(0|86|17951)?(13[0-9]|15[012356789]|166|17[3678]|18[0-9]|14[57])[0-9]{8}$/")) {
            tvErrorTips.setText("请填写正确的手机号码");
            tvErrorTips.setVisibility(View.VISIBLE);

        } else {
            return true;
        }

        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown and then calls onFinish directly, so the button is reset
        // before the timer reference is dropped.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }
}
