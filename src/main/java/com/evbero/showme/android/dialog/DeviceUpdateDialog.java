/*
 * Shows the new version string and offers update and cancel; update dismisses and opens
 * UpdateOTAActivity with the dialog's context, while cancel only dismisses. The forceUpdate value
 * decides both whether the back key can cancel the dialog and whether the cancel view is made
 * visible. Views come from ButterKnife binding against the inflated layout before setContentView.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.ui.setting.UpdateOTAActivity;

/**
 * Device update prompt. It keeps the screen on, and outside touches never close it; a forced one
 * the back key doesn't either.
 */
public class DeviceUpdateDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private String appVersion;
    /**
     * Zero means optional; any other value, negatives included, is treated as forced.
     */
    private int forceUpdate;

    public DeviceUpdateDialog(Context context, String app_version, int force_update) {
        super(context, R.style.dialogstyle);
        mContext = context;
        appVersion = app_version;
        forceUpdate = force_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setCanceledOnTouchOutside(false);
        // Only forceUpdate 0 lets back cancel; for example 1 gives setCancelable(false).
        setCancelable(forceUpdate == 0);
        View view = View.inflate(mContext, R.layout.dialog_device_update, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // With appVersion "1.2" this shows "V 1.2"; a null version shows "V null".
        tvNewVersion.setText("V " + appVersion);
        // For a nonzero value the cancel view keeps whatever visibility the layout defines.
        if (forceUpdate == 0){
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_update})
    public void click(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_update:
                dismiss();
                // The activity is launched from the dialog's context with no extras.
                Intent intent = new Intent(mContext, UpdateOTAActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }
}
