/*
 * onCreate inflates the layout, binds it, sizes the window to the display width at the bottom and
 * hides the save row unless showSave is true. Each of the four clickable rows lands in click,
 * which closes the sheet first and then calls the matching ShareClick method. The callback is read
 * only at click time, so setClickListener works any time before a tap.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;

/**
 * Bottom share sheet: WeChat friend, WeChat moments and, when showSave, save to the phone. The
 * caller does the sharing in its ShareClick; the sheet closes after any choice.
 */
public class ShareDialog extends Dialog {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so the visibility call must
     * stay after bind.
     */
    @BindView(R.id.ll_save_phone)
    LinearLayout llSavePhone;

    private Context context;
    private boolean showSave;
    private ShareClick shareClick;

    public ShareDialog(Context context, boolean showSave) {
        super(context, R.style.dialog1);
        this.context = context;
        this.showSave = showSave;
    }

    public void setClickListener(ShareClick shareClick) {
        this.shareClick = shareClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_share, null);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(view);
        // ButterKnife.bind(Dialog) searches the window's decor view, so it has to follow
        // setContentView.
        ButterKnife.bind(this);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // Width is the display's width in pixels taken from getSize; height follows the content.
        wlp.width = point.x;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wlp);
        //邀请好友时不显示保存
        llSavePhone.setVisibility(showSave ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_share_wechat, R.id.ll_share_pyq, R.id.ll_save_phone, R.id.tv_cancel})
    public void click(View view) {
        // Dismissing before the null check closes the sheet even when no listener was set.
        dismiss();
        if (shareClick == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                shareClick.shareWechat();
                break;
            case R.id.ll_share_pyq:
                shareClick.sharePYQ();
                break;
            case R.id.ll_save_phone:
                shareClick.savePhone();
                break;
            // tv_cancel lands here and only closes the sheet.
            default:
                break;
        }
    }

    public interface ShareClick {
        void savePhone();

        void sharePYQ();

        void shareWechat();
    }
}
