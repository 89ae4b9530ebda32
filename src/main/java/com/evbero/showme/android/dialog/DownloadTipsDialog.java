/*
 * A centered, full-width dialog that shows caller-supplied tip text and offers confirm and cancel
 * buttons. Confirm dismisses and then calls the caller's ConfirmClick; cancel only dismisses.
 * Touching outside also closes it, without any callback.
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

public class DownloadTipsDialog extends Dialog {

    Context mContext;
    @BindView(R.id.tv_tips_info)
    TextView tvTipsInfo;
    /**
     * Stored at construction and written into tvTipsInfo in onCreate.
     */
    String tipsInfo;
    View view;
    private Click click;

    public DownloadTipsDialog(Context context, String tipsInfo, Click click) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.tipsInfo = tipsInfo;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        view = LayoutInflater.from(mContext).inflate(R.layout.tips_download_dialog, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Must run after binding, since tvTipsInfo stays null until ButterKnife fills it.
        tvTipsInfo.setText(tipsInfo);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // With no callback, confirm neither dismisses nor does anything else, while cancel
                // dismisses regardless.
                if (click != null) {
                    // Dismiss runs before the callback, so the dialog is already closing when
                    // ConfirmClick executes.
                    dismiss();
                    click.ConfirmClick();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public interface Click {
        void ConfirmClick();
    }
}
