/*
 * A centered, full-width dialog shown while connecting to a Bluetooth device. On creation it binds
 * its cancel handler and, when BMBlueUtils holds a current device with a BLE device attached,
 * starts connecting to it right away. Cancel dismisses the dialog, asks BleManager to disconnect
 * every device and then notifies the caller's Click callback.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.clj.fastble.BleManager;

public class ConnectDialog extends Dialog {

    Context mContext;
    View view;

    /**
     * Caller callback; when it is null the cancel button does nothing at all, not even dismiss.
     */
    private Click click;
    public ConnectDialog(Context context, Click click) {
        super(context, R.style.dialogstyle);
        mContext = context;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside closes the dialog without going through Click, so no disconnect or
        // callback happens on that path.
        setCanceledOnTouchOutside(true);
        view = LayoutInflater.from(mContext).inflate(R.layout.connect_dialog, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Called after the window is sized.
        canConnect();
    }

    @OnClick({R.id.tv_cancel})
    public void Click(View v){
        switch (v.getId()){
            case R.id.tv_cancel:
                if (click != null){
                    dismiss();
                    Log.e("123123","关闭");
                    // Drops all BLE connections, not only the current device's.
                    BleManager.getInstance().disconnectAllDevice();
                    click.CancelClick();
                }

                break;
        }
    }

    public interface  Click{
        void CancelClick();
    }

    /**
     * 当前设备存在时，直接尝试连接
     */
    public void canConnect() {
        // Both the current device and its BLE device must be non-null; otherwise no connection
        // attempt is made and the dialog just stays open.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getBleDevice() != null){
            BMBlueUtils.getInstance().startConnect(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
        }
    }
}
