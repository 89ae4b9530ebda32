/*
 * Bottom dialog with one tappable area that closes it. Whatever closes it (a tap on that area, a
 * tap outside or the back key) runs the dismiss listener, which forwards to the optional
 * DialogDismiss callback.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;

public class MotionZeroScoreDialog extends Dialog {

    private Context context;
    /**
     * May be null; the dismiss listener checks before calling it.
     */
    private DialogDismiss dialogDismiss;

    public MotionZeroScoreDialog(Context context, DialogDismiss dialogDismiss) {
        super(context, R.style.dialog1);
        this.context = context;
        this.dialogDismiss = dialogDismiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_zero_score, null);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialogDismiss != null) dialogDismiss.onDismiss();
            }
        });
        setContentView(view);
        ButterKnife.bind(this);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Width is the display width minus 60 pixels, so 1080 gives 1020; the height follows the
        // content.
        wlp.width = point.x-60;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wlp);
    }

    @OnClick(R.id.ll_par)
    public void click(View view) {
        if (view.getId() == R.id.ll_par) {
            dismiss();
        }
    }

    /**
     * Called on each dismissal, after the dialog has closed.
     */
    public interface DialogDismiss {
        void onDismiss();
    }
}
