/*
 * A centered, full-width dialog whose single button, tv_cancel, reports to the caller through
 * Click.ConfirmClick. The dialog does not dismiss itself on that click, and outside touches do not
 * close it, so closing it is left to the callback or whoever holds the dialog.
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;

public class DisConnectDialog extends Dialog {

    Context mContext;
    View view;
    /**
     * Caller callback invoked on the button tap; may be null.
     */
    private Click click;
    public DisConnectDialog(Context context, Click click) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        view = LayoutInflater.from(mContext).inflate(R.layout.disconnect_dialog, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @OnClick({R.id.tv_cancel})
    public void Click(View v){
        switch (v.getId()){
            case R.id.tv_cancel:
                if (click != null){
                    // No dismiss happens here; with a null callback the tap has no effect.
                    click.ConfirmClick();
                }
                break;
        }
    }

    public interface  Click{
        void ConfirmClick();

    }
}
