/*
 * Shows a centred, full-width prompt with a title text, a detail text, and confirm and cancel
 * buttons, using its own layout. The constructor only stores the texts and the callback. onCreate
 * inflates the layout, binds it and fills the views. The binding class sends both buttons to
 * Click, which tells them apart by view id.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;

public class TipsPermissionDialog extends Dialog {

    Context mContext;
    View view;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_info)
    TextView tvTipsInfo;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    String tips;
    String tipsInfo;
    private Click click;

    public interface Click {
        void ConfirmClick();
    }


    public TipsPermissionDialog(Context context, String tips, String tipsInfo, Click click) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.tips = tips;
        this.tipsInfo = tipsInfo;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // Inflated without a parent and bound before setContentView, so the annotated fields point
        // into this view tree.
        view = LayoutInflater.from(mContext).inflate(R.layout.tips_permission_dialog, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Spans the window's width and takes only the height its content needs.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tvTips.setText(tips);
        tvTipsInfo.setText(tipsInfo);
    }


    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void Click(View view) {
        switch (view.getId()) {
            // Confirm calls the callback and then dismisses, but both happen only when a callback
            // is set; with a null callback the dialog stays open.
            case R.id.btn_confirm:
                if (click != null) {
                    click.ConfirmClick();
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                // Cancel closes the dialog without calling the callback.
                dismiss();
                break;
        }
    }
}
