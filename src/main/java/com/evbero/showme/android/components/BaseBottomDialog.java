/*
 * Base for dialogs pinned to the bottom of the screen: subclasses supply a layout and set up its
 * views, and the window is stretched to full width with a height taken from getPeekHeight.
 */
package com.evbero.showme.android.components;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatDialog;

import com.evbero.showme.android.R;

public abstract class BaseBottomDialog extends AppCompatDialog {

    public BaseBottomDialog(Context context) {
        super(context, R.style.Theme_Design_BottomSheetDialog);
      }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView so subclasses can look up its views.
        setContentView(getLayoutResId());
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        final Window    dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    getPeekHeight());
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected abstract void initView();

    /**
     * Window height; it defaults to wrap content, and an override can return a fixed pixel height.
     */
    protected int getPeekHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
  }
