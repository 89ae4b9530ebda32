/*
 * Shows a centered dialog for editing a name, pre-filled with a title and the current name, and
 * reports an accepted name to a listener. The constructor only stores the values. onCreate
 * inflates the layout, binds the views and fills them in. The bound clear, cancel and confirm
 * buttons all route into click. Confirm checks the text before calling back and does not close the
 * dialog, so the listener decides whether to dismiss it.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.hjq.toast.Toaster;

public class UpdateNameDialog extends Dialog {


    private Context context;
    private String title;
    private String oldName;
    /**
     * Optional; while it is null, a valid confirm has no visible effect.
     */
    private UpdateNameClick updateNameClick;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_name)
    EditText editName;

    /**
     * Only stores the arguments; the views do not exist until onCreate runs, when the dialog is
     * first shown.
     */
    public UpdateNameDialog(Context context, String title, String oldName) {
        super(context, R.style.dialog1);
        this.context = context;
        this.title = title;
        this.oldName = oldName;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_update_name, null);
        // Touching outside does not close this dialog, so it closes only through cancel, the back
        // key or the listener dismissing it.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        setContentView(view);
        // Must come after setContentView, because binding looks the views up in the window content
        // and throws if a required view is absent.
        ButterKnife.bind(this);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        Point size = new Point();
        d.getSize(size);
        getWindow().setAttributes(p);     //设置生效

        tvTitle.setText(title);
        editName.setText(oldName);


    }

    @OnClick({R.id.img_clear, R.id.btn_cancel, R.id.btn_confirm})
    public void click(View v) {
        switch (v.getId()) {

            case R.id.img_clear:
                editName.setText("");
                break;

            case R.id.btn_cancel: {

                dismiss();
            }
            break;
            case R.id.btn_confirm: {
                // Emptiness is checked before length. Empty text toasts the empty message, 1 to
                // 100 characters go to the listener, and 101 or more toast the too-long message.
                // Whitespace-only text counts as non-empty.
                if (!TextUtils.isEmpty(editName.getText().toString())) {
                    if (editName.getText().toString().length()<=100){

                    if (updateNameClick != null) {
                        updateNameClick.onConfirm(editName.getText().toString());
                    }}else {
                        Toaster.show("昵称过长请修改");
                    }
                } else {
                    Toaster.show("昵称不能为空");
                }
            }
            break;
            default:
                break;
        }
    }


    public interface UpdateNameClick {
        void onConfirm(String name);
    }

    /**
     * Replaces all input filters on the field with a single length cap. Call it only after the
     * dialog has been shown, because editName is null until onCreate binds it. A cap above 100
     * still lets confirm reject the longer text.
     */
    public void setEditLength(int length) {
        editName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setUpdateNameClick(UpdateNameClick updateNameClick) {
        this.updateNameClick = updateNameClick;
    }


}
