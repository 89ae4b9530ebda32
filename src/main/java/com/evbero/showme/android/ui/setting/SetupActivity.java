/*
 * Settings screen that routes taps to the device, voice, password, privacy, about and firmware
 * screens, keeps the auto-connect choice under the "isAuto" preference, and handles logout and
 * account deletion. Opening the device list first checks the Bluetooth-related runtime permissions
 * for the running Android version, and falls back to checkPermissions() when they are missing.
 * Logout and deletion both call the API through apiService, and on a response they clear the four
 * stored token values and open LoginActivity. Logout also drops BLE connections and clears the
 * task stack.
 */
package com.evbero.showme.android.ui.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.device.MyDeviceActivity;
import com.evbero.showme.android.login.ForgetPasswordActivity;
import com.evbero.showme.android.login.LoginActivity;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.ui.myInfo.AboutMeActivity;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.clj.fastble.BleManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

public class SetupActivity extends BaseActivity {
    @BindView(R.id.swtich)
    Switch switchBtn;
    /**
     * Read from the intent in initView; the password-change entry works only when it is true and
     * shows a toast otherwise.
     */
    private boolean phoneFlag = false;
    /**
     * Holds the permission names handed to XXPermissions in checkPermissions.
     */
    private List<String> mPermissionList = new ArrayList<>();

    @Override
    protected void initView() {
        // Restores the switch from the stored preference, defaulting to off when it was never
        // saved.
        switchBtn.setChecked(SpUtil.getBoolean("isAuto", false));
        phoneFlag = getIntent().getBooleanExtra("phoneFlag", false);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.img_back, R.id.rl_my_device, R.id.rl_voice_connect, R.id.swtich, R.id.tv_logout,
            R.id.rl_update_pwd, R.id.rl_privacy, R.id.rl_auto_connect,
            R.id.rl_about_me, R.id.tv_delete_user, R.id.rl_update_ota})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_my_device:
                boolean granted;
                // From Android 12 (S) the device list needs the three Bluetooth permissions;
                // earlier versions need both location permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    granted = XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH_SCAN)
                            && XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH_ADVERTISE)
                            && XXPermissions.isGranted(this, Manifest.permission.BLUETOOTH_CONNECT);
                } else {
                    granted = XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            && XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);
                }
                if (!granted) {
                    checkPermissions();
                } else {
                    Intent intent = new Intent(this, MyDeviceActivity.class);
                    // Passes false so MyDeviceActivity is told not to close itself automatically;
                    // the permission callback sends the same extra.
                    intent.putExtra("isAutoFinish", false);
                    startActivity(intent);
                }
                break;
            case R.id.rl_voice_connect:
                startActivity(new Intent(this, SetMusicActivity.class));
                break;
            case R.id.swtich:
                // The switch has already flipped itself by the time of the click, so its current
                // state is what gets saved.
                SpUtil.putBoolean("isAuto", switchBtn.isChecked());
                break;
            case R.id.tv_logout:
                logout();
                break;
            case R.id.tv_delete_user:
                deleteUser();
                break;
            case R.id.rl_update_pwd:
                if (phoneFlag) {
                    Intent mIntent = new Intent(this, ForgetPasswordActivity.class);
                    mIntent.putExtra("isForget", false);
                    startActivity(mIntent);
                } else {
                    Toaster.show("请先绑定手机号，以便接收验证码");
                }
                break;
            case R.id.rl_auto_connect:
                // Tapping the row must flip the switch by hand before saving, so that the row and
                // the switch leave the preference in the same state.
                switchBtn.setChecked(!switchBtn.isChecked());
                SpUtil.putBoolean("isAuto", switchBtn.isChecked());
                break;
            case R.id.rl_update_ota:
                // True when no current device is set, or when BleManager reports its BleDevice as
                // not connected; only a connected device opens the OTA screen.
                if (null == BMBlueUtils.getInstance().getCurrentDevice()
                        || (null != BMBlueUtils.getInstance().getCurrentDevice() &&
                        !BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice()))) {
                    Toaster.show("请连接设备后进行固件更新");
                } else {
                    startActivity(new Intent(this, UpdateOTAActivity.class));
                }
                break;
            case R.id.rl_about_me:
                startActivity(new Intent(this, AboutMeActivity.class));
                break;
            case R.id.rl_privacy:
                Intent intent = new Intent(this, PrivacySetupActivity.class);
                intent.putExtra("title","隐私协议");
                intent.putExtra("url","https://app.vendor.example//privacyagreement/android.html");
                startActivity(intent);
                break;
        }
    }

    private void checkPermissions() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // When Bluetooth is off this opens the system Bluetooth settings and returns without
        // asking for permissions, so the user has to tap the row again.
        if (!mBluetoothAdapter.isEnabled()) {
            Toaster.show("请打开手机蓝牙。");
            Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
            return;
        }

        // Location permissions are always requested, and the three Bluetooth permissions are added
        // only on S and above.
        mPermissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        mPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            mPermissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            mPermissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(this)
                .permission(mPermissionList)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant does nothing. The device list opens only when every
                        // requested permission was granted.
                        if (!allGranted) {
                            return;
                        }
                        Intent intent = new Intent(SetupActivity.this, MyDeviceActivity.class);
                        intent.putExtra("isAutoFinish", false);
                        startActivity(intent);
                    }
                });
    }

    private void logout() {
        apiService.logout()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase base) {
                        // Logs out locally by writing empty strings over the stored tokens and
                        // their times.
                        SpUtil.putString("token", "");
                        SpUtil.putString("tokenTime", "");
                        SpUtil.putString("refreshToken", "");
                        SpUtil.putString("refreshTokenTime", "");
                        // Drops every BLE link and forgets the current device, so the next login
                        // starts without a connected device.
                        BleManager.getInstance().disconnectAllDevice();
                        BMBlueUtils.getInstance().setCurrentDevice(null);
                        Intent intent = new Intent(SetupActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back on the
                        // login screen cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only delegates to DefaultObserver, so on failure the tokens stay stored
                        // and the screen stays open.
                        super.onError(e);
                    }
                });
    }

    /**
     * 删除用户
     */
    private void deleteUser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.logo_show_me);
        builder.setTitle("注销账号(永久删除账号)");
        builder.setMessage("账号注销后将无法恢复");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The logoff request is sent only after the positive button in the confirmation
                // dialog is tapped.
                apiService.logoff()
                        .compose(RxUtils.rxObserableSchedulerHelper())
                        .subscribe(new DefaultObserver<BMResponsesBase>() {
                            @Override
                            public void onNext(BMResponsesBase base) {
                                // Clears local state only when the server reports error number 0;
                                // any other value leaves the user signed in on this screen.
                                if (base.getErrorNumber() == 0) {
                                    SpUtil.putString("token", "");
                                    SpUtil.putString("tokenTime", "");
                                    SpUtil.putString("refreshToken", "");
                                    SpUtil.putString("refreshTokenTime", "");
                                    // Unlike logout, this adds no task-clearing flags and leaves
                                    // BLE connections as they are.
                                    Intent intent = new Intent(SetupActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        });
        // A null listener means the negative button only dismisses the dialog.
        builder.setNegativeButton("再考虑考虑", null);
        builder.create().show();
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_setup;
    }
}
