/*
 * Bottom sheet that offers two picture choices and a cancel. Taps on the photo and pick options
 * are forwarded to the ChooseClick set through setChooseClick, and cancel dismisses the sheet.
 * After the content is set, the window is stretched to the display width and full height.
 */
package com.evbero.showme.android.dialog;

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
import butterknife.Unbinder;

import com.evbero.showme.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OperateHeadDialog extends BottomSheetDialog {

    private Context context;
    /**
     * Must be set through setChooseClick before the photo or pick option is tapped, because click
     * calls it without a null check.
     */
    private ChooseClick chooseClick;
    private Unbinder unbinder;

    public OperateHeadDialog(Context context) {
        super(context, R.style.dialog1);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_operate_head, null);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        setContentView(view);
        // Binding must follow setContentView so that the views exist in the window.
        unbinder = ButterKnife.bind(this);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Uses the full display width in pixels and MATCH_PARENT height.
        wlp.width = point.x;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wlp);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_choose_photo, R.id.tv_choose_pick})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // The two choice options leave the sheet open; only cancel dismisses it here.
            case R.id.tv_choose_photo:
                chooseClick.choosePhoto();
                break;
            case R.id.tv_choose_pick:
                chooseClick.choosePic();
                break;
        }
    }

    public void setChooseClick(ChooseClick chooseClick) {
        this.chooseClick = chooseClick;
    }

    public interface ChooseClick {
        void choosePhoto();
        void choosePic();
    }
}
