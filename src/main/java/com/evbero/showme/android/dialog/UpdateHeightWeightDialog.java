/*
 * Centred dialog that edits either the member's height or weight. It checks the number against a
 * range and sends it to the server. On success it pushes the number to a connected Bluetooth
 * device and notifies the caller. type picks the mode: 1 is height, onCreate shows weight for any
 * other value, and confirm acts only for 1 and 2. The member data gives the starting value and the
 * id used in the request. The API service is created in onCreate, so the confirm path needs the
 * dialog to have been created first.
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
import com.evbero.showme.android.model.HeightModel;
import com.evbero.showme.android.model.WeightModel;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.toast.Toaster;

public class UpdateHeightWeightDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_error_tips)
    TextView tvErrorTips;

    /**
     * Supplies the id, height and weight; it is read in onCreate and by the update requests, and
     * never changed.
     */
    private BMResponsesCurrentMember.DataDTO userInfoData;

    private Context context;
    private int type;
    private UpdateResult updateResult;
    /**
     * Created in onCreate and used by both update methods.
     */
    private APIService apiService;

    public UpdateHeightWeightDialog(Context context, BMResponsesCurrentMember.DataDTO userInfoData, int type) {
        super(context, R.style.dialog1);
        this.context = context;
        this.userInfoData = userInfoData;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View mView = View.inflate(context, R.layout.dialog_update_height_weight, null);
        setCanceledOnTouchOutside(true);//外部是否取消
        getWindow().setGravity(Gravity.CENTER);//对齐位置
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        setContentView(mView);
        // Binds against the dialog, so it must follow setContentView.
        ButterKnife.bind(this);

        Display display = this.getWindow().getWindowManager().getDefaultDisplay();// 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        Point point = new Point();
        display.getSize(point);
        getWindow().setAttributes(p);
        // Input filters come from the app's Utils helpers; the text is still checked again on
        // confirm.
        editValue.setFilters(new InputFilter[]{Utils.getNumberFilter(), Utils.getNumFilter(3)});
        if (type == 1) {
            tvTitle.setText("身高");
            tvUnit.setText("cm");
            // Concatenating with an empty string turns the stored value into the edit text's
            // starting text.
            editValue.setText(userInfoData.getHeight() + "");
        } else {
            tvTitle.setText("体重");
            tvUnit.setText("kg");
            editValue.setText(userInfoData.getWeight() + "");
        }
        // Built here rather than in the constructor, so it exists only once the dialog has been
        // created.
        apiService = HttpUtils.getInstance().getApiserver("https://api.fitness-app.example/", APIService.class);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Empty input is rejected first, so the parseInt calls below never get an empty
                // string.
                if (TextUtils.isEmpty(editValue.getText().toString())) {
                    Toaster.show("请输入正确的数值");
                    return;
                }
                if (type == 1) {
                    // The bounds are inclusive: 50 and 250 pass, while 49 or 251 shows the range
                    // message and leaves the dialog open.
                    if (Integer.parseInt(editValue.getText().toString()) < 50 ||
                            Integer.parseInt(editValue.getText().toString()) > 250) {
                        Toaster.show("身高数值应当在50cm到250cm之间");
                        return;
                    }
                    updateHeight();
                } else if (type == 2) {

                    // Weight accepts 10 through 250 inclusive; for example, 9 is rejected and 10
                    // is sent.
                    if (Integer.parseInt(editValue.getText().toString()) < 10 ||
                            Integer.parseInt(editValue.getText().toString()) > 250) {
                        Toaster.show("体重数值应当在10kg到250kg之间");
                        return;
                    }
                    // Neither update dismisses the dialog; it stays open while the request runs
                    // and after it succeeds.
                    updateWeight();
                }
                break;

        }
    }

    /**
     * Sends the height as text along with the member id. When the response's error number is zero,
     * it forwards the same value to the current Bluetooth device, if one is connected, and then
     * calls the result callback. A non-zero error number shows the server's message and skips both
     * steps.
     */
    private void updateHeight() {
        final String height = editValue.getText().toString();
        HeightModel heightModel = new HeightModel();
        heightModel.setId(userInfoData.getId());
        heightModel.setHeight(height);
        // RxUtils' scheduler helper is applied with compose before subscribing.
        apiService.updateMemberHeight(heightModel).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase bmResponsesBase) {
                if (bmResponsesBase.getErrorNumber() != 0) {
                    Toaster.show(bmResponsesBase.getErrorMessage());
                } else {
                    if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                        // The text read when the request was sent is parsed, so the device gets
                        // the same value the server saved.
                        BMBlueUtils.getInstance().sendHeight(Integer.parseInt(height));
                    }
                    if (updateResult != null) {
                        updateResult.onResult();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Works like updateHeight for weight: the text captured before the request is what gets saved
     * and, on success, sent to the device as an int.
     */
    private void updateWeight() {
        final String weight = editValue.getText().toString();
        WeightModel weightModel = new WeightModel();
        weightModel.setId(userInfoData.getId());
        weightModel.setWeight(weight);
        apiService.updateMemberWeight(weightModel).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesBase>() {
            @Override
            public void onNext(BMResponsesBase bmResponsesBase) {
                if (bmResponsesBase.getErrorNumber() != 0) {
                    Toaster.show(bmResponsesBase.getErrorMessage());
                } else {
                    if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                        BMBlueUtils.getInstance().sendWeight(Integer.parseInt(weight));
                    }
                    if (updateResult != null) {
                        updateResult.onResult();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Replaces any earlier listener; it must be set before a successful update to be notified.
     */
    public void setUpdateResult(UpdateResult updateResult) {
        this.updateResult = updateResult;
    }

    /**
     * Called only after the server accepts an update, never on cancel or on a failed range check.
     */
    public interface UpdateResult {
        void onResult();
    }
}
