package com.evbero.showme.android.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evbero.showme.android.R;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.dialog.DeviceUpdateDialog;
import com.evbero.showme.android.dialog.DisConnectDialog;
import com.evbero.showme.android.model.OtaVersionBean;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.EventBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.util.ActivityStackManager;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMBroadcastUtils;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's screens. onCreate sets the layout from createLayout(), binds the views,
 * registers with EventBus (so the subclasses' @Subscribe methods receive events; the base's own
 * subscriber keeps registration valid for screens without one), then calls initView(),
 * initData() and initListener() in that order.
 * <p>
 * It answers the device events BMBlueUtils and BMWatchBlueUtils post as EventBean: 1 an error
 * (the message is shown, disReView() lets the screen reset), 2 newer firmware (the update dialog,
 * on screens that keep haveEvent), 3 connected (connectTrue), 4 connection lost
 * (showDisConnected, which offers the disconnect dialog; its button calls disMissDisDialog).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The app's shared server API, built by BMApplication.
     */
    protected APIService apiService;

    /**
     * True when this screen offers the firmware update as soon as the connected device reports an
     * older version. Sport, device and login screens turn it off in initView, so a session or a
     * pairing is not interrupted; they can still call checkDeviceVersion() themselves.
     */
    protected boolean haveEvent = true;

    /**
     * The loading dialog of showAlterDialog() and disMissDialog(String); never null after onCreate.
     */
    protected Dialog alertDialog;

    /**
     * The firmware update prompt, null until first shown.
     */
    protected DeviceUpdateDialog deviceUpdateDialog;

    /**
     * The "device disconnected" prompt; never null after onCreate.
     */
    protected DisConnectDialog disConnectDialog;

    protected abstract int createLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy. isTopActivity() compares against this stack, so
        // a screen that is never added never counts as the top one.
        ActivityStackManager.addActivity(this);
        setContentView(createLayout());
        // Binding needs the layout set first, and initView in subclasses relies on the bound
        // fields.
        ButterKnife.bind(this);
        apiService = BMApplication.getAPIService();
        // Both dialogs are built before EventBus registration and the init calls. The event
        // handlers and subclasses can then use them without a null check.
        alertDialog = createLoadingDialog();
        disConnectDialog = new DisConnectDialog(this, this::disMissDisDialog);
        // Registering an object that is already registered makes EventBus throw, so a subclass
        // that registered itself earlier is skipped here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initListener();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no event reaches a screen whose dialogs are being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityStackManager.removeActivity(this);
        // A dialog still showing when its activity is destroyed leaks its window, so every dialog
        // that may be open is dismissed here.
        dismiss(alertDialog);
        dismiss(disConnectDialog);
        dismiss(deviceUpdateDialog);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        switch (event.getStatus()) {
            case 1:
                // The message is shown once, by the screen on top.
                disMissDialog(isTopActivity() && event.getObject() != null ? event.getObject().toString() : "");
                // disReView runs on every registered screen, not only the top one, so each screen
                // can reset its own state.
                disReView();
                break;
            case 2:
                // Only the top screen, and only if it keeps haveEvent, opens the prompt, so one
                // update event gives at most one dialog.
                if (haveEvent && isTopActivity()) {
                    showDeviceUpdateDialog(String.valueOf(event.getObject()), event.getForceUpdate());
                }
                break;
            case 3:
                // With an empty message, the loading dialog closes without a toast.
                disMissDialog("");
                connectTrue(event.getCurrentDevice());
                break;
            case 4:
                showDisConnected();
                break;
            default:
                break;
        }
    }

    /**
     * The device is connected and ready; a showing disconnect dialog closes.
     */
    protected void connectTrue(SupportDeviceBean.DataDTO dataDTO) {
        if (disConnectDialog != null && disConnectDialog.isShowing()) {
            disConnectDialog.dismiss();
        }
    }

    /**
     * The device dropped the connection: the screen on top shows the disconnect dialog.
     */
    protected void showDisConnected() {
        // The top-screen check keeps several screens from stacking disconnect dialogs for one lost
        // connection.
        if (isTopActivity() && !isFinishing() && !disConnectDialog.isShowing()) {
            disConnectDialog.show();
        }
    }

    /**
     * The user confirmed the disconnect dialog.
     */
    protected void disMissDisDialog() {
        if (disConnectDialog != null && disConnectDialog.isShowing()) {
            disConnectDialog.dismiss();
        }
    }

    /**
     * A device error was reported; device screens reset their connect state here.
     */
    protected void disReView() {
    }

    public void showAlterDialog() {
        // Showing a dialog for a finishing activity can fail with a bad window token, so a
        // finishing screen shows nothing.
        if (alertDialog != null && !alertDialog.isShowing() && !isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Hides the loading dialog and shows msg, when there is one.
     */
    public void disMissDialog(String msg) {
        dismiss(alertDialog);
        // A null or empty msg only hides the loading dialog.
        if (!TextUtils.isEmpty(msg)) {
            Toaster.show(msg);
        }
    }

    /**
     * Disconnects the rope (or other BMBlueUtils device) and forgets it.
     */
    protected void bleReset() {
        BMBroadcastUtils.getInstance().bleReset();
    }

    /**
     * Disconnects the watch and forgets it.
     */
    protected void bleResetWatch() {
        BMBroadcastUtils.getInstance().bleResetWatch();
    }

    /**
     * Asks the server for the connected device's latest firmware: a newer one opens the update
     * dialog (forced for a device without firmware), the same one closes a showing dialog.
     */
    protected void checkDeviceVersion() {
        SupportDeviceBean.DataDTO device = BMBlueUtils.getInstance().getCurrentDevice();
        // With no connected device, the server is not asked.
        if (device == null) {
            return;
        }
        // LinkedHashMap keeps the parameters in the order they are put in.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("deviceId", device.getId());
        map.put("appVersion", Utils.getVersionName(BMApplication.getContext()));
        map.put("appChannel", "1");
        HttpUtils.getInstance().getApiserver("https://app.vendor.example/", APIService.class)
                .getOtaVersion(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<OtaVersionBean>() {
                    @Override
                    public void onNext(OtaVersionBean bean) {
                        // The reply can arrive after the screen has begun to close; nothing is
                        // shown then.
                        if (bean.getErrorNumber() != 0 || bean.getData() == null || isFinishing()) {
                            return;
                        }
                        String current = device.getCurrentDeviceVersion();
                        int result = Utils.compareDeviceVersion(bean.getData().getVersionNo(), current);
                        if (result == 1) {
                            // A device reporting version "0" counts as having no firmware and
                            // always gets a forced update (1), whatever the server says.
                            boolean noFirmware = Utils.compareDeviceVersion("0", current) == 0;
                            showDeviceUpdateDialog(bean.getData().getVersionNo(), noFirmware ? 1 : bean.getData().getForceUpdate());
                        } else if (result == 0 && deviceUpdateDialog != null && deviceUpdateDialog.isShowing()) {
                            deviceUpdateDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left to DefaultObserver, and no dialog changes.
                        super.onError(e);
                    }
                });
    }

    public void hintKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still lets the keyboard be hidden.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(EditText editText, Context context) {
        // An EditText must be focusable in touch mode for requestFocus to take effect, and
        // showSoftInput acts only on the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void showDeviceUpdateDialog(String versionNo, int forceUpdate) {
        // One update dialog at a time: a dialog already showing is kept, even if versionNo
        // differs.
        if (isFinishing() || (deviceUpdateDialog != null && deviceUpdateDialog.isShowing())) {
            return;
        }
        // A new dialog is made each time, so it always carries the latest versionNo and
        // forceUpdate.
        deviceUpdateDialog = new DeviceUpdateDialog(this, versionNo, forceUpdate);
        deviceUpdateDialog.show();
    }

    private boolean isTopActivity() {
        return ActivityStackManager.currentActivity() == this;
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A spinner with "加载中..." on a dark rounded panel. Back closes it, a touch outside does not.
     */
    private Dialog createLoadingDialog() {
        Dialog dialog = new Dialog(this, R.style.dialogstyle);
        // This is 20dp in pixels for the current density, for example 60 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC is 204 of 255, so this is black at 80% opacity.
        background.setColor(0xCC000000);
        // The corner radius is half the padding, 30 px at density 3.
        background.setCornerRadius(padding / 2f);
        layout.setBackground(background);
        layout.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
