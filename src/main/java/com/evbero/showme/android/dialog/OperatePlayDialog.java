/*
 * Full-width bottom sheet with three actions: update a play, delete the current day's play, or
 * delete all plays. Each action is forwarded to the OperateClick passed to the constructor, after
 * which the sheet closes; cancel only closes it. No view fields are injected; ButterKnife only
 * wires the four click targets.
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

import com.evbero.showme.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class OperatePlayDialog extends BottomSheetDialog {

    private Context context;
    /**
     * May be null. In that case the three action buttons do nothing, while cancel still dismisses.
     */
    private OperateClick operateClick;

    public OperatePlayDialog(Context context, OperateClick operateClick) {
        super(context, R.style.dialog1);
        this.context = context;
        this.operateClick = operateClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_operate_play, null);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        setContentView(view);
        // Wires the four click targets, so it must follow setContentView.
        ButterKnife.bind(this);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Uses the full display width in pixels and MATCH_PARENT height.
        wlp.width = point.x;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wlp);
    }

    @OnClick({R.id.tv_update_play, R.id.tv_delete_current_day, R.id.tv_delete_all_play, R.id.tv_cancel})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_update_play:
                // The callback runs before dismiss, so it is called while the sheet is still
                // showing, and a callback that throws leaves the sheet open.
                if (operateClick != null) {
                    operateClick.updatePlay();
                    dismiss();
                }
                break;
            case R.id.tv_delete_current_day:
                if (operateClick != null) {
                    operateClick.deleteDayPlay();
                    dismiss();
                }
                break;
            case R.id.tv_delete_all_play:
                if (operateClick != null) {
                    operateClick.deleteAllDayPlay();
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * One method for each action button, in the order the switch handles them.
     */
    public interface OperateClick {
        void updatePlay();
        void deleteDayPlay();
        void deleteAllDayPlay();
    }

}
