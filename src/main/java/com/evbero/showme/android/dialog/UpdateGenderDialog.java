/*
 * Bottom sheet for picking one of two gender options. It starts from the value passed in and
 * reports the choice when confirmed. sex is the shared state: onCreate highlights the row that
 * matches it, a tap on either row overwrites it and swaps the highlight, and confirm passes its
 * current value to the callback. Value 1 maps to the man row and 2 to the woman row. Any other
 * starting value leaves both rows in their layout styling until one is tapped.
 */
package com.evbero.showme.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class UpdateGenderDialog extends BottomSheetDialog {

    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_woman)
    TextView tvWoman;

    /**
     * Starts as the constructor value and changes on each row tap; the dialog itself assigns only
     * 1 or 2.
     */
    private int sex;

    private Context context;
    private ChooseSexClick chooseSexClick;

    public UpdateGenderDialog(Context context, int sex) {
        super(context, R.style.dialog1);
        this.context = context;
        this.sex = sex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View mView = View.inflate(context, R.layout.dialog_update_gender, null);
        setCanceledOnTouchOutside(true);//外部是否取消
        getWindow().setGravity(Gravity.BOTTOM);//对齐位置
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        setContentView(mView);
        // Binds against the dialog itself, so it must come after setContentView has attached mView
        // to the window.
        ButterKnife.bind(this);

        Display display = this.getWindow().getWindowManager().getDefaultDisplay();// 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        Point point = new Point();
        display.getSize(point);
        // The width is the display's width in pixels from Display.getSize and the height is
        // MATCH_PARENT; for example, a display 1080 pixels wide gives a sheet 1080 pixels wide.
        p.width =point.x;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);

        // Sets the first highlight only. The other row keeps its layout colours, whereas a tap
        // also resets the other row.
        if (sex == 1 ){
            tvMan.setBackgroundColor(Color.parseColor("#F3F6FB"));
            tvMan.setTextColor(Color.parseColor("#1B2432"));
        }else if (sex == 2){
            tvWoman.setBackgroundColor(Color.parseColor("#F3F6FB"));
            tvWoman.setTextColor(Color.parseColor("#1B2432"));
        }
    }

    @OnClick({R.id.tv_man,R.id.tv_woman, R.id.tv_cancel, R.id.tv_confirm})
    public void click(View v) {
        switch (v.getId()){
            case R.id.tv_man:
                // The chosen row gets the highlight colours and the other row gets white with grey
                // text, so exactly one row stays highlighted after any tap.
                sex =1;
                tvMan.setBackgroundColor(Color.parseColor("#F3F6FB"));
                tvMan.setTextColor(Color.parseColor("#1B2432"));
                tvWoman.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvWoman.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_woman:
                sex =2;
                tvWoman.setBackgroundColor(Color.parseColor("#F3F6FB"));
                tvWoman.setTextColor(Color.parseColor("#1B2432"));
                tvMan.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tvMan.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm reports the current sex without dismissing the sheet; with no callback
                // set, the tap has no effect.
                if (chooseSexClick!=null){
                    chooseSexClick.onConfirmSex(sex);
                }
                break;

        }
    }

    /**
     * Can be set at any time before confirm is tapped; the latest listener replaces any earlier
     * one.
     */
    public void setChooseSexClick(ChooseSexClick chooseSexClick) {
        this.chooseSexClick = chooseSexClick;
    }

    public interface ChooseSexClick{
        void onConfirmSex(int sex);
    }

}
