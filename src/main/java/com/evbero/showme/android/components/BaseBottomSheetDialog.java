/*
 * Base for Material bottom sheets that works like BaseBottomDialog but also sizes the sheet
 * itself. onCreate inflates the subclass layout and then calls initView. onStart applies
 * getPeekHeight both to the sheet's behavior and to the window, which is pinned to the bottom at
 * full width.
 */
package com.evbero.showme.android.components;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;

import com.evbero.showme.android.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(Context context) {
        super(context, R.style.Theme_Design_BottomSheetDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only a positive height is applied; WRAP_CONTENT is negative, so by default the sheet
        // keeps its own peek height.
        changePeekHeight();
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

    protected int getPeekHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void changePeekHeight() {
        int peekHeight = getPeekHeight();
        if (peekHeight > 0) {
            // For example, a peek height of 600 sets both the collapsed peek and the sheet's
            // layout height to 600 px.
            View sheet = findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(sheet).setPeekHeight(peekHeight);
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = peekHeight;
            sheet.setLayoutParams(params);
        }
    }

  }
