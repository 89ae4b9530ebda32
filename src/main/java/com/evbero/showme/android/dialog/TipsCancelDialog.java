/*
 * Shows a confirm-or-cancel prompt and reports which button was tapped. The constructor only
 * stores the two strings and the listener. onCreate inflates the layout, binds the views to it,
 * asks for a full-width window centred on screen, and then fills in the title and message. Taps on
 * either button go to Click, which forwards them to the listener by view id. The dialog only
 * closes when the listener closes it or when the user taps outside it.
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

/**
 * Centered, full-width dialog with a title, a message and two buttons, cancel and confirm: the
 * two-button variant of TipsDialog. Neither button dismisses it; the listener does.
 */
public class TipsCancelDialog extends Dialog {

    /**
     * Kept so onCreate can inflate the layout; the constructor builds no views.
     */
    Context mContext;
    View view;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_info)
    TextView tvTipsInfo;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Held until onCreate, because the text views do not exist before then. setText is only called
     * in onCreate, so changing these fields later does not change the text on screen.
     */
    String tips;
    String tipsInfo;
    /**
     * May be null. Click then ignores every tap, so neither button does anything and only a tap
     * outside the window closes the dialog.
     */
    private Click click;

    /**
     * Exactly one of the two methods is called per tap, depending on which button was pressed.
     */
    public interface Click {
        void CancelClick();

        void ConfirmClick();
    }

    public TipsCancelDialog(Context context, String tips, String tipsInfo, Click click) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.tips = tips;
        this.tipsInfo = tipsInfo;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping outside the window cancels the dialog without calling either callback, so the
        // listener cannot count on being told the prompt went away.
        setCanceledOnTouchOutside(true);
        view = LayoutInflater.from(mContext).inflate(R.layout.tips_cancel_dialog, null);
        // Binds against the freshly inflated view before it becomes the content view. The text
        // views are therefore set by the time they are filled in below, and a layout without any
        // of the four ids fails right here.
        ButterKnife.bind(this, view);
        setContentView(view);

        // The window attributes are changed after setContentView, on the window this dialog
        // already owns.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Asks for the full window width and a height that only wraps the content. The final size
        // still depends on the dialogstyle theme passed to the constructor.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tvTips.setText(tips);
        tvTipsInfo.setText(tipsInfo);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void Click(View view) {
        // With no listener the tap is ignored and the dialog stays open.
        if (click == null) {
            return;
        }
        // Only the two ids listed in the annotation are routed here, so no other view reaches this
        // switch.
        switch (view.getId()) {
            case R.id.btn_cancel:
                click.CancelClick();
                break;
            case R.id.btn_confirm:
                click.ConfirmClick();
                break;
        }
    }
}
