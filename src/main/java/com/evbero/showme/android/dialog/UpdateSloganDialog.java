/*
 * Edits a short slogan in a centered dialog that shows a live character counter, and hands a
 * non-empty result to a listener. onCreate binds the views, then attaches a text watcher that
 * rewrites the counter on every change. Only after that does it fill in the old slogan, so the
 * counter starts with the right value. Cancel dismisses the dialog; confirm calls the listener
 * without closing it.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.hjq.toast.Toaster;

public class UpdateSloganDialog extends Dialog {


    private Context context;
    @BindView(R.id.edit_slogan)
    EditText editSlogan;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private UpdateSloganClick updateSloganClick;
    private String oldSlogan;

    public UpdateSloganDialog(Context context, String oldSlogan) {
        super(context, R.style.dialog1);
        this.context = context;
        this.oldSlogan = oldSlogan;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_update_slogan, null);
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
        editSlogan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Builds the counter from the field's current length plus "/20"; for example, 7
                // characters gives "7/20".
                SpannableString s1 = new SpannableString(editSlogan.getText().length() + "/20");


                // Only a length of exactly 20 is highlighted. The span over characters 0 to 2
                // covers the two digits of "20/20", while at 19 the counter stays plain.
                if (editSlogan.getText().length() == 20) {
                    s1.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.cffff5959)), 0, 2, 33);
                }

                tvNum.setText(s1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Set after the watcher is attached, so this initial text triggers onTextChanged and fills
        // the counter. Setting it earlier would leave the counter at its layout default.
        editSlogan.setText(oldSlogan);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void click(View v) {
        switch (v.getId()) {

            case R.id.btn_cancel: {

                dismiss();
            }
            break;
            case R.id.btn_confirm: {
                // Empty text shows a toast and keeps the dialog open; whitespace-only text is
                // passed on to the listener.
                if (!TextUtils.isEmpty(editSlogan.getText().toString())) {
                    if (updateSloganClick != null) {
                        updateSloganClick.onConfirmSlogan(editSlogan.getText().toString());
                    }
                } else {
                    Toaster.show("心情不能为空");
                }
            }
            break;
            default:
                break;
        }
    }

    public interface UpdateSloganClick {
        void onConfirmSlogan(String slogan);
    }

    public void setUpdateSloganClick(UpdateSloganClick updateSloganClick) {
        this.updateSloganClick = updateSloganClick;
    }

}
