package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;

/**
 * Tells the user that a PK or a session cannot go on: the room has closed (room status 4), joining
 * failed (5, with the server's message) or the device is disconnected (7, with its message). A
 * message given by the caller is shown as it is; without one the status picks the text. The only
 * way out is the confirm button, which closes the dialog and hands over to OutRoom, so the caller
 * decides whether its page closes too.
 */
public class PkIsStartDialog extends Dialog {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_info)
    TextView tvTipsInfo;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private Context mContext;
    private int status;
    private OutRoom outRoom;
    private String errorMessage;

    /**
     * Called once the dialog has closed; it is the dialog's only callback.
     */
    public interface OutRoom {
        void closePage();
    }

    /**
     * errorMessage may be null or empty, and then status picks the text. outRoom may be null, and
     * then confirm only closes the dialog.
     */
    public PkIsStartDialog(Context context, int status, OutRoom outRoom, String errorMessage) {
        super(context, R.style.dialogstyle);
        this.mContext = context;
        this.status = status;
        this.outRoom = outRoom;
        this.errorMessage = errorMessage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither back nor a touch outside closes the dialog, so confirm is the only exit and
        // closePage is not skipped.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding against the inflated view itself lets it run before setContentView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pk_is_start, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tvTips.setText("提示");
        tvTipsInfo.setText(message());
    }

    /**
     * A non-empty caller message wins over the status. Any status other than 4, 5 or 7 gets the
     * fallback text.
     */
    private String message() {
        if (!TextUtils.isEmpty(errorMessage)) {
            return errorMessage;
        }
        switch (status) {
            case 4:
                return "房间已关闭，PK已结束";
            case 5:
                return "加入房间失败";
            case 7:
                return "设备已断开连接";
            default:
                return "PK已开始，无法加入";
        }
    }

    @OnClick({R.id.btn_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Dismissed before closePage, so the dialog is gone before the caller tears down
                // its page.
                dismiss();
                if (outRoom != null) {
                    outRoom.closePage();
                }
                break;
        }
    }
}
