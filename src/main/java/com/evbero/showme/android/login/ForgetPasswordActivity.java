/*
 * Two modes share one screen: resetting a forgotten password while logged out, and changing it
 * while logged in. Clicks are routed by view id. "Get code" first checks the phone number, then
 * disables itself, starts a 60-second countdown and requests an SMS code. "Confirm" checks the
 * inputs in order and then sends the reset request. The captcha endpoint depends on isForget. On
 * success the phone is saved, and in change mode the stored tokens are wiped and the task restarts
 * at the login screen. onDestroy cancels the countdown, which otherwise keeps updating the button.
 */
package com.evbero.showme.android.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.model.CaptchaModel;
import com.evbero.showme.android.model.ForgotPasswordModel;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.hjq.toast.Toaster;

import io.reactivex.Observable;

/**
 * 忘记密码 / 修改密码：手机号、短信验证码和新密码。"isForget" 为 true(默认，从手机号登录页进入，未登录)时
 * 重置后回到登录页；为 false(从设置页进入，已登录，手机号为绑定的手机号)时修改后需重新登录。
 */
public class ForgetPasswordActivity extends BaseActivity {

    /**
     * 验证码类型：找回密码(1 注册，4 更换绑定手机)。
     */
    private static final int CAPTCHA_TYPE_PASSWORD = 3;

    /**
     * Bound from the layout by the binding class; unbind sets these fields to null.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_pwd_confirm)
    EditText editPwdConfirm;
    @BindView(R.id.cb_pwd_select)
    CheckBox cbPwd;
    @BindView(R.id.tv_get_code)
    RoundTextView tvGetCode;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;

    /**
     * Decides the title, whether the phone box is locked, which captcha endpoint is used and what
     * happens after success.
     */
    private boolean isForget;

    /**
     * Only set once "get code" is tapped; null until then, and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int createLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {
        haveEvent = false;
        // Without the extra the screen runs in forget mode, which suits callers such as the phone
        // login page.
        isForget = getIntent().getBooleanExtra("isForget", true);
        tvTitle.setText(isForget ? "忘记密码" : "修改密码");
        // Prefilled from the phone saved by an earlier login, registration or reset. With nothing
        // saved it starts empty and stays editable even in change mode.
        String phone = SpUtil.getString("phone", "");
        editPhone.setText(phone);
        if (!isForget && !TextUtils.isEmpty(phone)) {
            // 修改密码时验证码发到已绑定的手机号
            editPhone.setEnabled(false);
        }
    }

    /**
     * One handler for all four targets, dispatched by view id.
     */
    @OnClick({R.id.img_back, R.id.cb_pwd_select, R.id.tv_get_code, R.id.tv_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // CheckBox toggles before this click runs, so isChecked already reflects the new
            // state. Both password boxes switch together between shown and masked.
            case R.id.cb_pwd_select:
                if (cbPwd.isChecked()) {
                    editPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    editPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    editPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editPwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            // The button is greyed and disabled before the request is sent. The countdown is the
            // only thing that enables it again, even when the server rejects the code request.
            case R.id.tv_get_code:
                if (checkPhone()) {
                    tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.report_text_grap));
                    tvGetCode.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.f8f8f8));
                    tvGetCode.setEnabled(false);
                    countDown();
                    sendCode();
                }
                break;
            // The checks run in order: phone, code, new password, then the confirmation match.
            // Only the first failure is reported. Empty fields get a toast; a mismatch goes to the
            // inline error text.
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(editPhone.getText().toString())) {
                    Toaster.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(editCode.getText().toString())) {
                    Toaster.show("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(editPwd.getText().toString())) {
                    Toaster.show("请输入新密码");
                    return;
                }
                // The passwords are compared without trimming, so "abc" and "abc " count as
                // different.
                if (!editPwd.getText().toString().equals(editPwdConfirm.getText().toString())) {
                    tvErrorTips.setText("两次输入的密码不一致");
                    tvErrorTips.setVisibility(View.VISIBLE);
                    return;
                }
                forgotPassword();
                break;
        }
    }

    /**
     * The phone and code are trimmed, while both passwords are sent exactly as typed.
     */
    private void forgotPassword() {
        String phone = editPhone.getText().toString().trim();
        // Any earlier error is hidden before the new attempt.
        tvErrorTips.setVisibility(View.GONE);
        ForgotPasswordModel model = new ForgotPasswordModel();
        model.setMobilePhone(phone);
        model.setCode(editCode.getText().toString().trim());
        model.setPassword(editPwd.getText().toString());
        model.setConfirmPassword(editPwdConfirm.getText().toString());
        // The progress dialog is closed on both paths below, success or failure.
        showAlterDialog();
        apiService.forgotPassword(model)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase responsesBase) {
                        disMissDialog("");
                        // A server-side rejection keeps the user on this screen with the server's
                        // message shown inline.
                        if (responsesBase.getErrorNumber() != 0) {
                            tvErrorTips.setText(responsesBase.getErrorMessage());
                            tvErrorTips.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Saved so the phone login page and this page start prefilled with it next
                        // time.
                        SpUtil.putString("phone", phone);
                        // Forget mode just closes and returns to whichever screen opened it.
                        if (isForget) {
                            Toaster.show("密码已重置，请使用新密码登录");
                            finish();
                        } else {
                            // 新密码生效后旧的登录失效，与退出登录一样清除令牌
                            Toaster.show("密码已修改，请重新登录");
                            SpUtil.putString("token", "");
                            SpUtil.putString("tokenTime", "");
                            SpUtil.putString("refreshToken", "");
                            SpUtil.putString("refreshTokenTime", "");
                            Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // task, so Back from the login screen cannot return to the logged-in
                            // screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        disMissDialog("");
                        super.onError(e);
                    }
                });
    }

    /**
     * 未登录时用不带令牌的接口，已登录时用带令牌的接口(同一路径)。
     */
    private void sendCode() {
        // Type 3 is the password captcha, per the constant above. The phone is trimmed the same
        // way checkPhone trimmed it.
        CaptchaModel captchaModel = new CaptchaModel();
        captchaModel.setType(CAPTCHA_TYPE_PASSWORD);
        captchaModel.setMobilePhone(editPhone.getText().toString().trim());
        // Both observables are typed alike, so the subscription below serves either endpoint.
        Observable<BMResponsesBase> request = isForget ? apiService.getCaptchaNotToken(captchaModel) : apiService.getCaptcha(captchaModel);
        request.compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase responsesBase) {
                        // A rejection only shows the server's message. The countdown that has
                        // already started keeps running.
                        if (responsesBase.getErrorNumber() != 0) {
                            tvErrorTips.setText(responsesBase.getErrorMessage());
                            tvErrorTips.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The timer counts down 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left,
     * truncated: with 42500 ms left the button reads "42  S". A new timer replaces the field; that
     * cannot overlap because the button stays disabled until onFinish.
     */
    private void countDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The binding's unbind sets tvGetCode to null, so a late tick must not touch it.
                if (tvGetCode != null) {
                    tvGetCode.setText((millisUntilFinished / 1000) + "  S");
                }
            }

            @Override
            public void onFinish() {
                if (tvGetCode != null) {
                    tvGetCode.setText("获取验证码");
                    tvGetCode.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.white));
                    // Restores the gradient and white text that the tap replaced with grey.
                    tvGetCode.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.ff9462ff),
                            ContextCompat.getColor(ForgetPasswordActivity.this, R.color.ff6e62ff));
                    tvGetCode.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * The number must be exactly 11 characters after trimming. Any characters count; for example
     * "1380013800" has 10 and is rejected. On success any earlier error text is hidden.
     */
    private boolean checkPhone() {
        String phone = editPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            tvErrorTips.setText("请填写手机号");
            tvErrorTips.setVisibility(View.VISIBLE);
            return false;
        }
        if (phone.length() != 11) {
            tvErrorTips.setText("请填写正确的手机号码");
            tvErrorTips.setVisibility(View.VISIBLE);
            return false;
        }
        tvErrorTips.setVisibility(View.GONE);
        return true;
    }

    /**
     * Cancelling stops further ticks and the final reset from running against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
