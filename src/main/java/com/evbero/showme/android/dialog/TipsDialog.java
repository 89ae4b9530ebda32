/*
 * Shows a centred, full-width dialog with a title text and a detail text given to the constructor,
 * and reports a tap on its confirm button to a callback. The constructor only stores the texts and
 * callback. onCreate inflates the layout, binds the views and then copies the texts into them, so
 * the views exist only after the dialog is created. The binding class sends the confirm tap to
 * Click, which does not close the dialog itself.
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

public class TipsDialog extends Dialog {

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


    public TipsDialog(Context context, String tips,String tipsInfo, Click click) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.tips = tips;
        this.tipsInfo = tipsInfo;
        this.click = click;
    }

    /**
     * Writes straight to the bound button, so it works only after onCreate has bound the views;
     * before that btnConfirm is still null.
     */
    public void setConfirmText(String confirmText){
        btnConfirm.setText(confirmText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // Inflated without a parent and bound before setContentView, so the annotated fields are
        // filled from this view tree.
        view = LayoutInflater.from(mContext).inflate(R.layout.tips_dialog, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // MATCH_PARENT width with WRAP_CONTENT height makes the dialog span the window and grow
        // only as tall as its texts.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tvTips.setText(tips);
        tvTipsInfo.setText(tipsInfo);
    }


    @OnClick({R.id.btn_confirm})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // With a null callback the tap does nothing.
                if (click != null) {
                    click.ConfirmClick();
                }
                break;
        }
    }
}
