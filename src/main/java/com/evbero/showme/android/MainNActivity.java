/*
 * Hosts four tab fragments inside R.id.content and switches between them by hiding every known
 * fragment, then showing or adding the chosen one. On start it reads launch extras, which can show
 * a PkIsStartDialog and pick the starting tab, and calls sign-in. While
 * BMApplication.showAppUpdate is false, it also checks for an app update and uploads the cached
 * log file. An update response opens its first entry at once and keeps the rest in
 * pendingVersionBean for onResume. A "get" string on EventBus starts a location permission
 * request, then a one-shot location whose coordinates and province prefix go to SpUtil; back
 * presses go through a two-press exit window.
 */
package com.evbero.showme.android;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.PkIsStartDialog;
import com.evbero.showme.android.model.OtaVersionBean;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.UpdateAppVersionBean;
import com.evbero.showme.android.model.event.EventDisConnected;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.BMResponsesUploadData;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.ui.fragment.CommunityFragment;
import com.evbero.showme.android.ui.fragment.HomeFragment;
import com.evbero.showme.android.ui.fragment.MyFragment;
import com.evbero.showme.android.ui.fragment.SportInFragment;
import com.evbero.showme.android.ui.setting.AppUpdateActivity;
import com.evbero.showme.android.util.Constants;
import com.evbero.showme.android.util.LogcatHelper;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMWatchBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AMapLocationListener so that getLocation can register the activity itself and receive
 * each fix in onLocationChanged.
 */
public class MainNActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Bound by MainNActivity_ViewBinding; setFragment(1) checks it so the tab bar matches when
     * that page is opened from an intent rather than a tap.
     */
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always fall outside the 4000 ms window.
     */
    private long clickTime = 0;

    /**
     * Each tab fragment is created on first use by setFragment or adopted from the FragmentManager
     * by restoreFragments; null means the activity holds no instance yet.
     */
    private MyFragment myFragment;
    private HomeFragment homeFragment;
    private SportInFragment sportInFragment;
    private CommunityFragment communityFragment;

    /**
     * Holds the update entries left after checkAppVersion opens the first one; onResume opens the
     * next one only when exactly one remains.
     */
    private UpdateAppVersionBean pendingVersionBean;

    /**
     * Created anew on each getLocation call, with this activity as its listener.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;


    /**
     * Maps each tab button to a page index: rb_motion 0 (home), rb_my 1, rb_sport 2, rb_community
     * 3.
     */
    @OnClick({R.id.rb_motion, R.id.rb_my, R.id.rb_sport, R.id.rb_community})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rb_motion: {
                setFragment(0);
                break;
            }
            case R.id.rb_my: {
                setFragment(1);
                break;
            }
            case R.id.rb_sport: {
                setFragment(2);
                break;
            }
            case R.id.rb_community: {
                setFragment(3);
                break;
            }
        }

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_main_nactivity;
    }

    @Override
    protected void initView() {
        // isShow decides whether a PkIsStartDialog is shown with status and errorMessage;
        // targetPager picks the first tab and defaults to 0, the home page.
        boolean isShow = getIntent().getBooleanExtra("isShow", false);
        int targetPager = getIntent().getIntExtra("targetPager", 0);

        if (isShow) {
            int status = getIntent().getIntExtra("status", 0);
            String errorMessage = getIntent().getStringExtra("errorMessage");
            new PkIsStartDialog(this, status, new PkIsStartDialog.OutRoom() {
                @Override
                public void closePage() {

                }
            }, errorMessage).show();
        }

        sigIn();
        setFragment(targetPager);

        // checkAppVersion sets showAppUpdate to true once an update screen opens. While it stays
        // true, recreating this activity neither checks the version again nor uploads the log.
        if (!BMApplication.showAppUpdate) {
            checkAppVersion();
            uploadLog();
        }

    }

    @Override
    protected void connectTrue(SupportDeviceBean.DataDTO dto) {
        // Devices whose flag contains S5 have their heart-rate history requested directly; all
        // others get a string event on EventBus for subscribers to handle.
        if (!dto.getDeviceFlag().contains("S5")) {
            EventBus.getDefault().post("XXXXXXX");
        } else {
            BMWatchBlueUtils.getInstance().getHeartRateHistory();
        }
    }

    @Override
    protected void showDisConnected() {
        super.showDisConnected();
        // After the base handling, the BLE state is reset and subscribers receive an
        // EventDisConnected(false) event.
        bleReset();
        EventBus.getDefault().post(new EventDisConnected(false));
    }

    @Override
    protected void disMissDisDialog() {
        super.disMissDisDialog();
        EventBus.getDefault().post(new EventDisConnected(false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If a device update dialog is still visible when the activity resumes, the OTA version is
        // checked again so the dialog can close once the device matches. The device check keeps
        // checkDeviceVersionS from reading a null device.
        if (deviceUpdateDialog != null && deviceUpdateDialog.isShowing()) {
            if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                checkDeviceVersionS();
            }
        }
        // Example: a response with two entries opens the first at once and leaves one here. When
        // the activity resumes and Constants.isDownload is false, the second opens and the list is
        // emptied, so it is shown only once. With three entries, two remain and this branch does
        // not run.
        if (pendingVersionBean != null) {
            if (pendingVersionBean.getData().size() == 1 && !Constants.isDownload) {
                Intent intent = new Intent(this, AppUpdateActivity.class);
                intent.putExtra("updateInfo", (Serializable) pendingVersionBean.getData().get(0));
                startActivity(intent);
                pendingVersionBean.getData().clear();
            }
        }
    }

    private void uploadLog() {
        // Logging is stopped before the file is read so it is not written to during the upload;
        // only onNext restarts it.
        LogcatHelper.getInstance(this).stop();
        String path = BMApplication.getInstance().getExternalCacheDir() + "/logs/log-xxx.log";
        File file = new File(path);
        // No request is made if no log file exists. On success or error the file is deleted, so
        // the same log is not sent twice.
        if(file.exists()){
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data,charset=utf-8"), file);
            MultipartBody.Part files = MultipartBody.Part.createFormData("File", file.getName(), requestFile);
            apiService.uploadLog(files,2).compose(RxUtils.rxObserableSchedulerHelper())
                    .subscribe(new DefaultObserver<BMResponsesUploadData>() {
                        @Override
                        public void onNext(BMResponsesUploadData data) {
                            file.delete();
                            LogcatHelper.getInstance(MainNActivity.this).start();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            file.delete();
                        }
                    });
        }
    }

    private void checkDeviceVersionS() {
        // Builds a separate API service for a fixed base URL instead of using the shared
        // apiService.
        APIService apiserver = HttpUtils.getInstance().getApiserver("https://app.vendor.example/", APIService.class);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("deviceId", BMBlueUtils.getInstance().getCurrentDevice().getId());
        map.put("appVersion", Utils.getVersionName(BMApplication.getContext()));
        map.put("appChannel", "1");

        apiserver.getOtaVersion(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<OtaVersionBean>() {
                    @Override
                    public void onNext(OtaVersionBean data) {
                        // The dialog is dismissed only when the response succeeds (errorNumber 0)
                        // and compareDeviceVersion returns 0 for the server version against the
                        // connected device's version.
                        if (data.getErrorNumber() == 0) {
                            if (Utils.compareDeviceVersion(data.getData().getVersionNo(), BMBlueUtils.getInstance().getCurrentDevice().getCurrentDeviceVersion()) == 0) {
                                deviceUpdateDialog.dismiss();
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
     * Hides all known tab fragments, then shows the chosen one or adds it on first use, all in a
     * single transaction. An index outside 0 to 3 leaves every fragment hidden.
     */
    private void setFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments the FragmentManager already holds, such as those restored after the activity
        // is recreated, must be adopted before hiding. Otherwise they would stay visible and a
        // second copy would be added.
        restoreFragments(fragmentManager);
        //隐藏已有的fragment
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.content, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.content, myFragment);
                } else {
                    transaction.show(myFragment);
                }
                rbMy.setChecked(true);
                break;
            case 2:
                if (sportInFragment == null) {
                    sportInFragment = new SportInFragment();
                    transaction.add(R.id.content, sportInFragment);
                } else {
                    transaction.show(sportInFragment);
                }
                break;
            case 3:
                if (communityFragment == null) {
                    communityFragment = new CommunityFragment();
                    transaction.add(R.id.content, communityFragment);
                } else {
                    transaction.show(communityFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state is saved, at
        // the cost that the change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each field is set only while it is still null, so the first matching instance in
     * getFragments() is kept.
     */
    private void restoreFragments(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (homeFragment == null && fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
            } else if (myFragment == null && fragment instanceof MyFragment) {
                myFragment = (MyFragment) fragment;
            } else if (sportInFragment == null && fragment instanceof SportInFragment) {
                sportInFragment = (SportInFragment) fragment;
            } else if (communityFragment == null && fragment instanceof CommunityFragment) {
                communityFragment = (CommunityFragment) fragment;
            }
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
        if (sportInFragment != null) {
            transaction.hide(sportInFragment);
        }
        if (communityFragment != null) {
            transaction.hide(communityFragment);
        }
    }

    /**
     * Sends the sign-in request without reading the response.
     */
    private void sigIn() {
        apiService.signIn().compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase data) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void checkAppVersion() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("channel", "1");
        map.put("currentVersion", AppUtils.getVersionName(this));
        // isDownload is reset before the request, so the pending-update check in onResume starts
        // from a not-downloading state.
        Constants.isDownload = false;
        apiService.updateAppVersionNew(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<UpdateAppVersionBean>() {
                    @Override
                    public void onNext(UpdateAppVersionBean data) {
                        if (data.getErrorNumber() == 0 && data.getData() != null) {
                            // Only the first entry opens AppUpdateActivity now; it is then removed
                            // and the rest are kept in pendingVersionBean. The flag check makes
                            // this happen once even if several responses arrive.
                            if (data.getData() != null && data.getData().size() > 0 && !BMApplication.showAppUpdate) {
                                BMApplication.showAppUpdate = true;
                                // Device details are reported only on this path, when an update
                                // screen is about to open.
                                savePhoneInfo();
                                Intent intent = new Intent(MainNActivity.this, AppUpdateActivity.class);
                                intent.putExtra("updateInfo", (Serializable) data.getData().get(0));
                                startActivity(intent);
                                data.getData().remove(0);
                                pendingVersionBean = data;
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
     * Sends device and OS details through chargeQueryMap, including ANDROID_ID under the key imei
     * and total and available internal memory. Both the result and any error are ignored.
     */
    private void savePhoneInfo() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("appCurrentVer", AppUtils.getVersionName(this));
        map.put("currentOS", 1);
        map.put("verStage", 2);
        map.put("imei", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("mobileModel", Build.MODEL);
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("mobileISP", Utils.getNetWorkOperatorName(this));
        map.put("manufacturer", Build.MANUFACTURER);
        map.put("brand", Build.BRAND);
        map.put("useLanguage", Locale.getDefault().getLanguage());
        map.put("memory", Utils.getTotalInternalMemorySize());
        map.put("useMemory", Utils.getAvailableInternalMemorySize());
        apiService.saveDeviceInfo(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase data) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Runs when a "get" string arrives on EventBus. Location is read only if both coarse and fine
     * permissions are granted; a partial grant does nothing.
     */
    private void checkPermissionsLocation() {
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        getLocation();
                    }
                });
    }

    /**
     * Requests a single high-accuracy fix with address data. The AMapLocationClient constructor
     * can throw, so setup failures are caught and printed and no location request starts.
     */
    private void getLocation() {
        try {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setNeedAddress(true);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // The first two characters of the province are stored as "city". A province
                // that is missing or shorter than 2 characters is not stored.
                String province = amapLocation.getProvince();
                if (province != null && province.length() >= 2) {
                    SpUtil.putString("city", province.substring(0, 2));
                }
                // Stores each successful fix's coordinates as decimal strings under lat and lng,
                // so a latitude of 31.23 is saved as "31.23".
                SpUtil.putString("lat", amapLocation.getLatitude() + "");
                SpUtil.putString("lng", amapLocation.getLongitude() + "");
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets onDestroy run whether or not this instance is subscribed to
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Other strings are ignored; only "get" starts the permission and location flow.
        if (msg.equals("get")) {
            checkPermissionsLocation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to exit(), and returning true stops any further default handling of the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    private void exit() {
        // Two presses within 4000 ms quit the app. A press at time t shows the toast and stores t;
        // a press at t+3000 gives 3000, which is not above 4000, so all activities close and the
        // process exits. A press at t+5000 only shows the toast again.
        if ((System.currentTimeMillis() - clickTime) > 4000) {
            Toaster.show("再按一次退出程序");
            clickTime = System.currentTimeMillis();
        } else {
            Utils.closeAll();
            System.exit(0);
        }
    }
}
