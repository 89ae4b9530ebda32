package com.evbero.showme.android.util;

import android.view.Gravity;
import android.widget.Toast;

import com.evbero.showme.android.components.BMApplication;

public class ToastUtil {

    /**
     * A long toast in the middle of the screen.
     */
    public static void showLongToastCenter(String msg) {
        // Application context, so the toast does not depend on any activity still being shown.
        Toast toast = Toast.makeText(BMApplication.getContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
