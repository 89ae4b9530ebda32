/*
 * A bottom-anchored, full-width dialog with two wheel pickers, one for hours and one for minutes
 * in five-minute steps. onCreate inflates the layout, sets it as content, binds the wheel fields
 * and click handler through ButterKnife, sizes the window, then fills each wheel's list and hands
 * it to a ChooseTimeAdapter. The back and cancel views only dismiss the dialog; nothing here reads
 * the selected wheel items.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.ChooseTimeAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimeDialog extends Dialog {

    private Context context;
    @BindView(R.id.options1)
    WheelView hourWheelView;
    /**
     * Backing entries for the hour wheel, filled in onCreate and passed to the adapter.
     */
    private List<String> hourList = new ArrayList<>();
    @BindView(R.id.options2)
    WheelView minuteWheeView;
    private List<String> minuteList = new ArrayList<>();

    public ChooseTimeDialog(Context context) {
        super(context, R.style.dialog1);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = View.inflate(context, R.layout.dialog_choose_time, null);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        setContentView(inflate);
        // Binding must come after setContentView: it searches the window's decor view, so the
        // wheels must already be inflated or the required lookups throw.
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // The inclusive bound gives 13 entries, 0 through 12, each the number followed by a unit
        // label.
        for (int i=0;i<=12;i++){
            hourList.add(i  + "小时");
        }
        hourWheelView.setCurrentItem(0);
        hourWheelView.setCyclic(false);
        hourWheelView.setAdapter(new ChooseTimeAdapter(hourList));
        // Twelve steps of five give 0, 5, 10 up to 55; at i = 11 the value is 55, so a full 60 is
        // never offered.
        for (int i=0;i<12;i++){
            minuteList.add(i*5  + "分钟");
        }
        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping around.
        minuteWheeView.setCyclic(false);
        minuteWheeView.setAdapter(new ChooseTimeAdapter(minuteList));

    }

    @OnClick({R.id.img_back, R.id.tv_cancel})
    public void click(View v){
        // Both ids fall through to the same dismiss; any other id is ignored.
        switch (v.getId()){
            case R.id.img_back:
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


}
