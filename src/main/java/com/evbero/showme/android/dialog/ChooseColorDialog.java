/*
 * Shows a full-width bottom sheet of twelve color swatches plus a close button, and reports the
 * tapped swatch to the caller through ChooseColorClick. onCreate inflates the layout, binds it
 * with ButterKnife and stretches the window to the display width. Taps reach click through the
 * binding, which maps each view id to a fixed string. The binding is released when the sheet is
 * dismissed. The callback is called on every swatch tap, and the sheet stays open afterwards
 * unless the caller dismisses it.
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

public class ChooseColorDialog extends BottomSheetDialog {

    private Context context;
    private ChooseColorClick chooseColorClick;
    /**
     * Returned by ButterKnife.bind and kept so the dismiss listener can detach the click
     * listeners.
     */
    private Unbinder unbinder;

    public ChooseColorDialog(Context context, ChooseColorClick chooseColorClick) {
        super(context);
        this.context = context;
        this.chooseColorClick = chooseColorClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_choose_color, null);

        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Assigned later in onCreate; this listener runs only on dismiss, after bind has
                // set it.
                unbinder.unbind();
            }
        });

        setContentView(view);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // for the swatch ids and throws if any of them is absent.
        unbinder = ButterKnife.bind(this);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Display.getSize gives the usable pixel size, e.g. 1080 wide on a 1080x2400 phone, so the
        // sheet spans the full screen width instead of the theme's default width.
        lp.width = point.x;
        getWindow().setAttributes(lp);

    }

    @OnClick({R.id.img_close, R.id.img_color1, R.id.img_color2, R.id.img_color3, R.id.img_color4, R.id.img_color5, R.id.img_color6, R.id.img_color7,
            R.id.img_color8, R.id.img_color9, R.id.img_color10, R.id.img_color11, R.id.img_color12})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.img_color1:
                chooseColorClick.chooseColor("");
                break;
            case R.id.img_color2:
                chooseColorClick.chooseColor("FF0000");
                break;
            case R.id.img_color3:
                chooseColorClick.chooseColor("FF4500");
                break;
            case R.id.img_color4:
                chooseColorClick.chooseColor("FFFF00");
                break;
            case R.id.img_color5:
                chooseColorClick.chooseColor("00FF00");
                break;
            case R.id.img_color6:
                chooseColorClick.chooseColor("00FFFF");
                break;
            case R.id.img_color7:
                chooseColorClick.chooseColor("0000FF");
                break;
            case R.id.img_color8:
                chooseColorClick.chooseColor("8B00FF");
                break;
            case R.id.img_color9:
                chooseColorClick.chooseColor("FF00FF");
                break;
            case R.id.img_color10:
                chooseColorClick.chooseColor("FFFAFA");
                break;
            case R.id.img_color11:
                chooseColorClick.chooseColor("FF69B4");
                break;
            case R.id.img_color12:
                chooseColorClick.chooseColor("4169E1");
                break;
        }
    }

    public interface ChooseColorClick {
        void chooseColor(String color);
    }

}
