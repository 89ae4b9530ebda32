/*
 * Collects a new phone number and a verification code in a centered dialog and passes both to a
 * listener. onCreate binds the views and pre-fills any existing number, and click routes cancel,
 * confirm and send-code taps. A send-code tap first checks the number. It then greys out and
 * disables the send button, starts a 60-second countdown that restores the button, and requests a
 * code from the server. Check failures are written to one shared error text view rather than shown
 * as toasts.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.CaptchaModel;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.hjq.toast.Toaster;

public class UpdatePhoneDialog extends Dialog {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    private Context context;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;

    @BindView(R.id.tv_send_code)
    RoundTextView tvSendCode;
    /**
     * Holds the most recent countdown; a new timer replaces it on each send.
     */
    private CountDownTimer countDownTimer;
    private UpdatePhoneClick updatePhoneClick;
    private String oldPhone;

    public UpdatePhoneDialog(Context context, String oldPhone) {
        super(context, R.style.dialog1);
        this.context = context;
        this.oldPhone = oldPhone;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_update_phone, null);
        // Unlike the name dialog, this dialog closes when the user touches outside it.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        setContentView(view);
        ButterKnife.bind(this);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        getWindow().setAttributes(p);     //设置生效
        // A null or empty old number leaves the field with its layout default.
        if (!TextUtils.isEmpty(oldPhone)) {
            editPhone.setText(oldPhone + "");
        }


    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.tv_send_code})
    public void click(View v) {
        switch (v.getId()) {

            case R.id.btn_cancel: {

                dismiss();
            }
            break;
            case R.id.btn_confirm: {                    //保存

                // Because of short-circuit order, the code is checked only after the phone number
                // passes. At most one message is therefore written to tvErrorTips per tap.
                if (checkPhone() && checkCode()) {
                    if (updatePhoneClick != null) {
                        updatePhoneClick.onConfirmPhone(editPhone.getText().toString(), editCode.getText().toString());
                    }
                }
            }
            break;
            case R.id.tv_send_code: {                      //getCode

                if (checkPhone()) {
                    // The colours are changed and the button is disabled before the request goes
                    // out. The button stays locked for the full countdown whether or not the
                    // request succeeds.
                    tvSendCode.getDelegate().setBackgroundColor(ContextCompat.getColor(context, R.color.f8f8f8));
                    tvSendCode.getDelegate().setStrokeColor(ContextCompat.getColor(context, R.color.ffc5c9ce));
                    tvSendCode.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(context, R.color.ffc5c9ce), ContextCompat.getColor(context, R.color.ffc5c9ce));
                    tvSendCode.setClickable(false);
                    tvSendCode.setEnabled(false);
                    countDown();
                    sendCode();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 判断手机号是否有误
     */
    private boolean checkPhone() {
        // Empty input reports a missing number. Otherwise a value fails only when it is not 11
        // characters long and also does not match the pattern. For example, an 11-character entry
        // passes without the pattern being consulted, because && stops at the first false operand.
        // A message is written only on failure.
        boolean flag = false;
        String phone = editPhone.getText().toString();
        if (phone == null || phone.equals("")) {
            tvErrorTips.setText("请填写手机号");
            tvErrorTips.setVisibility(View.VISIBLE);
        } else {

            if (phone.length() != 11 && !phone.matches("/^(0|86|17951)?(13[0-9]|15[012356789]|166|17[3678]|18[0-9]|14[57])[0-9]{8}$/")) {
                tvErrorTips.setText("请填写正确的手机号码");
                tvErrorTips.setVisibility(View.VISIBLE);

            } else {
                flag = true;
            }
        }
        return flag;
    }

    private boolean checkCode() {

        // Rejects only an empty code; the code's length and content are not checked here.
        String yzm = editCode.getText().toString();
        if (yzm == null || yzm.equals("")) {

            tvErrorTips.setText("请填写验证码");
            tvErrorTips.setVisibility(View.VISIBLE);
            return false;
        }

        return true;
    }

    private void countDown() {
        // Counts down 60,000 ms in 1,000 ms ticks. Each tick shows whole seconds by integer
        // division; for example, 45,300 ms left shows "45  S".
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setText(millisUntilFinished / 1000 + "  S");

            }

            @Override
            public void onFinish() {
                // The binding's unbind can null this field before the timer ends, so it is checked
                // before the button is restored.
                if (tvSendCode != null) {
                    tvSendCode.setText("获取验证码");
                    tvSendCode.setTextColor(ContextCompat.getColor(context, R.color.white));
                    // Restores white text and a gradient, replacing the grey values set when send
                    // was tapped.
                    tvSendCode.getDelegate().setBackgroundColorStartEnd(ContextCompat.getColor(context, R.color.ff9462ff), ContextCompat.getColor(context, R.color.ff6e62ff));
                    tvSendCode.setClickable(true);
                    tvSendCode.setEnabled(true);
                }
            }
        };

        countDownTimer.start();

    }

    private void sendCode() {

        // Sends the number as it is currently typed, which checkPhone has just accepted; the type
        // value is passed as given.
        CaptchaModel model = new CaptchaModel();
        model.setType(4);
        model.setMobilePhone(editPhone.getText().toString());
        HttpUtils.getInstance().getApiserver("https://api.sample.example/", APIService.class)
                .getCaptcha(model)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase bmResponsesBase) {
                        // A non-zero error number only shows a toast. The countdown keeps running,
                        // so the user must wait for it to finish before asking again.
                        if (bmResponsesBase.getErrorNumber() != 0) {
                            Toaster.show("获取验证码失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to DefaultObserver's handling, and the button stays locked
                        // until the countdown ends.
                        super.onError(e);

                    }
                });

    }

    public void setUpdatePhoneClick(UpdatePhoneClick updatePhoneClick) {
        this.updatePhoneClick = updatePhoneClick;
    }

    /**
     * Receives the typed phone number and code. Confirm does not dismiss the dialog, so the
     * implementer must do it.
     */
    public interface UpdatePhoneClick {
        void onConfirmPhone(String phone, String code);
    }
}
