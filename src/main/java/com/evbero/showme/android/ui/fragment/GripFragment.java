/*
 * Shows the user's grip-training totals, whether a matching Bluetooth grip device is connected,
 * and the entry points to the grip activities, and it also manages a downloadable HTML game
 * package. Each time the fragment resumes or is shown again, it refreshes the device status and
 * fetches the motion totals. It then loads the game list cached under "gameSet" and compares it
 * with the server copy in getGameSet. Tapping the curve challenge either starts the game from its
 * unpacked folder or runs the download path: downLoadH5 shows a confirm dialog, FileDownloader
 * saves the zip, completed calls unZip, and unZip checks the entries with entriesStayInFolder
 * before ZipManager unpacks them and the new folder path is saved. The shared gameSetBean,
 * downloadTask and rlGripProgress fields carry the download state between these steps.
 */
package com.evbero.showme.android.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseFragment;
import com.evbero.showme.android.device.MyDeviceActivity;
import com.evbero.showme.android.dialog.DownloadTipsDialog;
import com.evbero.showme.android.model.GameSetBean;
import com.evbero.showme.android.model.MotionDataBean;
import com.evbero.showme.android.model.event.EventDisConnected;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.report.ItemMotionReportActivity;
import com.evbero.showme.android.ui.activity.MotionGuideActivity;
import com.evbero.showme.android.ui.grip.CheckPowerActivity;
import com.evbero.showme.android.ui.grip.GripFreeActivity;
import com.evbero.showme.android.ui.grip.GripSortActivity;
import com.evbero.showme.android.util.FileUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.clj.fastble.BleManager;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.leo618.zip.IZipCallback;
import com.leo618.zip.ZipManager;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * initView must run before onResume, because it creates apiService, which both onResume and
 * getGameSet use. It also registers the EventBus subscriptions that onDestroy removes.
 */
public class GripFragment extends BaseFragment {
    @BindView(R.id.tv_grip_count)
    TextView tvGripCount;
    @BindView(R.id.tv_grip_calorie)
    TextView tvGripCalorie;
    @BindView(R.id.tv_grip_day)
    TextView tvGripDay;
    @BindView(R.id.tv_grip_time)
    TextView tvGripTime;
    @BindView(R.id.tv_grip_series_day)
    TextView tvGripSeriesDay;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;


    @BindView(R.id.tv_connect_device)
    RoundTextView tvConnectDevice;
    @BindView(R.id.ll_have_ble)
    LinearLayout llHaveBle;

    /**
     * Used as a download overlay rather than a plain progress bar. It is set to 100 and made
     * visible whenever the game is missing or out of date, it counts down toward 0 while bytes
     * arrive, and it is hidden once the package is ready.
     */
    @BindView(R.id.rl_grip_progress)
    ProgressBar rlGripProgress;
    /**
     * The cached game list. It stays null until onResume parses the saved JSON or getGameSet
     * adopts the server response. Entries whose sportCategoryId is 2 describe the grip game, and
     * their filePath is set only after a successful unzip.
     */
    private GameSetBean gameSetBean;
    /**
     * Non-null from the moment a download is confirmed until the completed callback clears it.
     * onPause and getGameSet read it to decide whether to pause or restart the download.
     */
    private BaseDownloadTask downloadTask;

    private APIService apiService;
    @BindView(R.id.icon_power)
    ImageView iconPower;
    @BindView(R.id.ll_connect_status)
    LinearLayout llConnectStatus;

    @Override
    protected void initView() {
        super.initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        apiService = HttpUtils.getInstance().getApiserver("https://api.example/", APIService.class);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment reruns the same refresh as a resume, so stats and device state
        // update when the user switches back to this tab.
        if (!hidden) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The device counts as connected only when all four checks pass: a current device exists,
        // BleManager reports its BleDevice as connected, it has a broadcast code, and its category
        // id is 2. Anything else shows the connect button instead.
        if ((BMBlueUtils.getInstance().getCurrentDevice() != null && BleManager.getInstance().isConnected(BMBlueUtils.getInstance()
                .getCurrentDevice().getBleDevice()) )&& BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null&& BMBlueUtils.getInstance().getCurrentDevice().getDeviceCategoryId()==2) {
            tvConnectDevice.setVisibility(View.GONE);//已连接则不显示连接
            llHaveBle.setVisibility(View.VISIBLE);
            llConnectStatus.setVisibility(View.VISIBLE);
            tvDeviceName.setText(BMBlueUtils.getInstance().getCurrentDevice().getMyName());
            int powerNumber = BMBlueUtils.getInstance().getCurrentDevice().getPowerNumber();

            // Power levels 0 to 4 each map to their own icon. Any other value leaves whichever
            // icon was shown before.
            switch (powerNumber) {
                case 1:
                    iconPower.setImageResource(R.mipmap.icon_power1);
                    break;
                case 2:
                    iconPower.setImageResource(R.mipmap.icon_power2);
                    break;

                case 3:
                    iconPower.setImageResource(R.mipmap.icon_power3);
                    break;

                case 4:
                    iconPower.setImageResource(R.mipmap.icon_power4);
                    break;

                case 0:
                    iconPower.setImageResource(R.mipmap.icon_power0);
                    break;

            }
        } else {
            tvConnectDevice.setVisibility(View.VISIBLE);
            llHaveBle.setVisibility(View.GONE);
        }

        // Requests the totals for sport category 2. Only an errorNumber of 0 changes the text: a
        // null data object shows zeros, and any other error number leaves the previous values. For
        // example, a totalNum of 12345 goes to Utils.addComma as the string "12345".
        apiService.getMotionData(2).compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<MotionDataBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(MotionDataBean objectBaseResponse) {

                if (objectBaseResponse.getErrorNumber() == 0) {
                    if (objectBaseResponse.getData() != null) {
                        tvGripCount.setText(Utils.addComma(objectBaseResponse.getData().getTotalNum() + ""));
                        tvGripCalorie.setText("" + objectBaseResponse.getData().getTotalCalorie());
                        tvGripDay.setText("" + objectBaseResponse.getData().getTotalDay());
                        tvGripTime.setText("" + objectBaseResponse.getData().getTotalDurationHour());
                        tvGripSeriesDay.setText("" + objectBaseResponse.getData().getConsecutiveDay());
                    } else {
                        tvGripCount.setText("0");
                        tvGripCalorie.setText("0");
                        tvGripDay.setText("0");
                        tvGripTime.setText("0");
                        tvGripSeriesDay.setText("0");
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });


        // An empty saved game list means no package has been unpacked yet, so the overlay is shown
        // full. Otherwise the saved JSON replaces the in-memory bean before getGameSet compares it
        // with the server list.
        String gameSet = SpUtil.getString("gameSet", "");
        if (TextUtils.isEmpty(gameSet)) {
            rlGripProgress.setVisibility(View.VISIBLE);
            rlGripProgress.setProgress(100);
        } else {
            gameSetBean = new Gson().fromJson(gameSet, GameSetBean.class);
        }

        getGameSet();

    }


    @OnClick({R.id.tv_query_more, R.id.rl_start_jump, R.id.ll_grip_short, R.id.rl_video, R.id.ll_grip_curve_pk, R.id.tv_connect_device})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_connect_device:
                checkDevicePermissions();
                break;

            case R.id.rl_start_jump:
                Intent intent1 = new Intent(getActivity(), GripFreeActivity.class);
                // GripFreeActivity receives pageType 6 in its extras.
                intent1.putExtra("pageType", 6);
                startActivity(intent1);
                break;

            case R.id.ll_grip_short:
                startActivity(new Intent(getActivity(), GripSortActivity.class));
                break;

            case R.id.rl_video:
                Intent intent = new Intent(getActivity(), MotionGuideActivity.class);
                intent.putExtra("id", 2);
                startActivity(intent);
                break;

            case R.id.ll_grip_curve_pk:

                // Finds a grip-game entry that already has an unpacked folder. If several entries
                // match, the last one wins.
                boolean isEmpty = true;
                String PK_gameURL = "";
                // Until the cache or the network has filled gameSetBean, this tap does nothing.
                if (gameSetBean == null) {
                    break;
                }
                for (int i = 0; i < gameSetBean.getData().size(); i++) {
                    if (gameSetBean.getData().get(i).getSportCategoryId() == 2 && !TextUtils.isEmpty(gameSetBean.getData().get(i).getFilePath())) {
                        isEmpty = false;
                        PK_gameURL = gameSetBean.getData().get(i).getFilePath();
                    }
                }
                if (isEmpty) {
                    downLoadH5();
                } else {
                    // The folder must still contain index.html. If it does not, both the zip and
                    // the folder are deleted and the in-memory filePath is cleared, so the next
                    // tap goes down the download path. The saved JSON is not rewritten here.
                    File file = new File(PK_gameURL + "/index.html");
                    if (!FileUtils.isFileExists(file)) {
                        Toaster.show("游戏文件不存在，请重新下载");
                        AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/gripGame.zip");
                        AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/gripGame");
                        rlGripProgress.setVisibility(View.VISIBLE);
                        rlGripProgress.setProgress(100);

                        for (int i = 0; i < gameSetBean.getData().size(); i++) {
                            if (gameSetBean.getData().get(i).getSportCategoryId() == 2) {
                                gameSetBean.getData().get(i).setFilePath(null);
                            }
                        }


                    } else {

                        // This check does not look at the device category, unlike the one in
                        // onResume.
                        if ((BMBlueUtils.getInstance().getCurrentDevice() != null && BleManager.getInstance().isConnected(BMBlueUtils.getInstance()
                                .getCurrentDevice().getBleDevice())) && BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null) {
                            Intent intent2 = new Intent(getActivity(), CheckPowerActivity.class);
                            intent2.putExtra("path", PK_gameURL);
                            startActivity(intent2);

                            // Moves the curve-challenge label to the front of the comma-joined
                            // list of recent sports, removing its old position first. For example,
                            // with labels A, B, C where C is this challenge, "A，B，C，" becomes
                            // "C，A，B，".
                            String allSport = SpUtil.getString("allSport", "PK挑战，AI跳绳，曲线挑战赛，");
                            allSport = allSport.replace("曲线挑战赛，", "");
                            SpUtil.putString("allSport", "曲线挑战赛，" + allSport);
                        } else {
                            Toaster.show("请连接设备或去淘宝/抖音官方旗舰店购买握力器");
                        }

                    }
                }

                break;

            case R.id.tv_query_more:
                Intent intent2 = new Intent(getActivity(), ItemMotionReportActivity.class);
                intent2.putExtra("key", "grip");
                startActivity(intent2);
                break;
        }
    }

    /**
     * If Bluetooth is off, the method shows a toast, opens the system Bluetooth settings and
     * returns without requesting permissions. Otherwise it always requests both location
     * permissions, and on API 31 and above it also requests the scan, advertise and connect
     * permissions.
     */
    private void checkDevicePermissions() {
        List<String> listPermission = new ArrayList<>();
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            Toaster.show("请打开手机蓝牙。");
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            return;
        }
        listPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        listPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= 31) {
            listPermission.add(Manifest.permission.BLUETOOTH_SCAN);
            listPermission.add(Manifest.permission.BLUETOOTH_ADVERTISE);
            listPermission.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        XXPermissions.with(GripFragment.this).permission(listPermission).interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // If the user grants only some of the permissions, nothing opens. MyDeviceActivity
                // is started only when every requested permission was granted.
                if (!all) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MyDeviceActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Any String posted to the default bus triggers a full refresh on the main thread. The string
     * itself is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String time) {
        onResume();
    }

    /**
     * Updates only the connect button, the status layout and the device name, without the
     * category-2 check or the power icon. The next onResume applies those.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventDisConnected disconnected) {
        if ((BMBlueUtils.getInstance().getCurrentDevice() != null && BleManager.getInstance().isConnected(BMBlueUtils.getInstance()
                .getCurrentDevice().getBleDevice())) && BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode() != null) {
            tvConnectDevice.setVisibility(View.GONE);//已连接则不显示连接
            llHaveBle.setVisibility(View.VISIBLE);
            llConnectStatus.setVisibility(View.VISIBLE);
            tvDeviceName.setText(BMBlueUtils.getInstance().getCurrentDevice().getMyName());
        } else {
            tvConnectDevice.setVisibility(View.VISIBLE);
            llHaveBle.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty because all loading happens in onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    //判断是否需要下载H5游戏，和升级版本
    private void getGameSet() {
        // For each pair of grip-game entries, local and server, the local filePath is remembered.
        // When Utils.compareVersion(local, server) returns -1, the old zip and folder are deleted,
        // the overlay is reset to 100, and the server entry replaces the local one in memory only.
        // The saved JSON changes only after a later unzip succeeds.
        apiService.getGameList().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<GameSetBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(GameSetBean objectBaseResponse) {
                if (objectBaseResponse.getErrorNumber() == 0 && objectBaseResponse != null) {
                    if (gameSetBean != null) {
                        boolean isUpdate = false;
                        String filePath = "";
                        for (int i = 0; i < gameSetBean.getData().size(); i++) {
                            for (int j = 0; j < objectBaseResponse.getData().size(); j++) {
                                if (gameSetBean.getData().get(i).getSportCategoryId() == 2 && objectBaseResponse.getData().get(j).getSportCategoryId() == 2) {
                                    filePath = gameSetBean.getData().get(i).getFilePath();
                                    if (Utils.compareVersion(gameSetBean.getData().get(i).getVersion(), objectBaseResponse.getData().get(j).getVersion()) == -1 && rlGripProgress != null) {
                                        rlGripProgress.setVisibility(View.VISIBLE);
                                        rlGripProgress.setProgress(100);
                                        isUpdate = true;
                                        AppUtils.deleteFile(gameSetBean.getData().get(i).getFilePath() + ".zip");
                                        AppUtils.deleteFile(gameSetBean.getData().get(i).getFilePath());
                                        gameSetBean.getData().set(i, objectBaseResponse.getData().get(j));
                                    }
                                }
                            }
                        }

                        if (isUpdate) {
                            if (rlGripProgress != null) {
                                rlGripProgress.setVisibility(View.VISIBLE);
                                rlGripProgress.setProgress(100);
                            }
                        } else {
                            // With no version change, the overlay is hidden only if the remembered
                            // folder still holds index.html. A missing file leaves it as it was.
                            if (!TextUtils.isEmpty(filePath)) {
                                File file = new File(filePath + "/index.html");
                                if (FileUtils.isFileExists(file)) {
                                    if (rlGripProgress != null) {
                                        rlGripProgress.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                    } else {
                        // With no cache, the server list is adopted unchanged, so its grip entry
                        // carries whatever filePath the server sent.
                        gameSetBean = objectBaseResponse;
                    }
                }

                // A download that was started but not finished, shown by the overlay being
                // strictly between 1 and 100, goes back through downLoadH5. That shows the confirm
                // dialog again and creates a new task for the same zip path.
                if (downloadTask != null && rlGripProgress != null && rlGripProgress.getProgress() > 1 && rlGripProgress.getProgress() != 100) {
                    downLoadH5();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the active download when the fragment leaves the foreground. The paused callback
        // then stores the reached percentage in the overlay, and getGameSet reads that value back.
        if (downloadTask != null && rlGripProgress.getProgress() > 0) {
            downloadTask.pause();
        }
    }

    //下载H5
    private void downLoadH5() {
        // Uses the packageUrl and fileSize of the last grip-game entry. The size is printed as a
        // double in megabytes, so a fileSize of 12.5 shows as "12.5MB".
        String packageUrl = "";
        double size = 0;
        for (int i = 0; i < gameSetBean.getData().size(); i++) {
            if (gameSetBean.getData().get(i).getSportCategoryId() == 2) {
                packageUrl = gameSetBean.getData().get(i).getPackageUrl();
                size = gameSetBean.getData().get(i).getFileSize();

            }
        }
        String finalPath = packageUrl;
        new DownloadTipsDialog(getActivity(), "下载需要消耗" + size + "MB的流量", new DownloadTipsDialog.Click() {
            @Override
            public void ConfirmClick() {
                //确认下载
                downloadTask = FileDownloader.getImpl().create("https://api.example/" + finalPath).setPath(getActivity().getFilesDir() + "/H5Game/gripGame.zip");

                // Accept-Encoding set to identity asks the server for an uncompressed body.
                downloadTask
                        .addHeader("Accept-Encoding", "identity")
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36")
                        .setListener(new FileDownloadListener() {

                            @Override
                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            }

                            @Override
                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // Converts bytes to a whole percent, and a negative result is
                                // clamped to 0. For example, 250 of 1000 bytes gives 25, so the
                                // overlay is set to 75.
                                int progress = (int) ((double) soFarBytes * 100.0D / (double) totalBytes);
                                if (progress < 0) {
                                    progress = 0;
                                }
                                if (rlGripProgress != null) {
                                    rlGripProgress.setProgress(100 - progress);
                                }
                            }

                            @Override
                            protected void completed(BaseDownloadTask task) {
                                if (rlGripProgress != null) {
                                    rlGripProgress.setVisibility(View.GONE);
                                }
                                // Cleared before unpacking, so onPause and getGameSet stop
                                // treating the download as pending.
                                downloadTask = null;
                                unZip(task.getPath());
                                Log.e("123123", "H5下载完成：" + task.getPath());
                            }

                            @Override
                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                // The paused state stores the reached percent directly rather than
                                // the count-down value. So 250 of 1000 bytes leaves the overlay at
                                // 25, which getGameSet's range check then reads.
                                int progress = (int) ((double) soFarBytes * 100.0D / (double) totalBytes);
                                if (progress < 0) {
                                    progress = 0;
                                }
                                if (rlGripProgress != null) {
                                    rlGripProgress.setProgress(progress);
                                }
                                Log.e("123123", "H5下载暂停，当前进度" + progress);
                            }

                            @Override
                            protected void error(BaseDownloadTask task, Throwable e) {
                                // Removes the partial zip and resets the overlay to full, so the
                                // next tap starts a fresh download.
                                AppUtils.deleteFile(getActivity().getFilesDir() + "/H5Game/gripGame.zip");
                                if (rlGripProgress != null) {
                                    rlGripProgress.setVisibility(View.VISIBLE);
                                    rlGripProgress.setProgress(100);
                                    Toaster.show("下载失败，请重新点击下载");
                                }
                            }

                            @Override
                            protected void warn(BaseDownloadTask task) {
                            }
                        }).setAutoRetryTimes(3)
                        .start();
            }
        }).show();

    }

    //下载完以后解压H5
    private void unZip(String path) {
        // The target folder is the zip path minus its extension. For example,
        // ".../H5Game/gripGame.zip" unpacks into ".../H5Game/gripGame".
        String tragetPath = path.substring(0, path.lastIndexOf("."));
        Log.e("123123", "===" + tragetPath);
        // The entries are checked before anything is written. If any entry would land outside the
        // target folder, or the zip cannot be read, the zip is deleted and the overlay and toast
        // ask for a new download.
        if (!entriesStayInFolder(path, tragetPath)) {
            AppUtils.deleteFile(path);
            if (rlGripProgress != null) {
                rlGripProgress.setVisibility(View.VISIBLE);
                rlGripProgress.setProgress(100);
            }
            Toaster.show("下载失败，请重新点击下载");
            return;
        }
        // 开启调试模式
        ZipManager.debug(true);
        // 开始解压
        ZipManager.unzip(path, tragetPath, new IZipCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int percentDone) {
            }

            @Override
            public void onFinish(boolean isSuccess) {
                // On success, every grip-game entry gets the unpacked folder as its filePath, and
                // the whole bean is saved as JSON under "gameSet", the key onResume reads. The zip
                // file itself is kept.
                if (isSuccess) {
                    for (int i = 0; i < gameSetBean.getData().size(); i++) {
                        if (gameSetBean.getData().get(i).getSportCategoryId() == 2) {
                            gameSetBean.getData().get(i).setFilePath(tragetPath);
                        }
                    }

                    String toJson = new Gson().toJson(gameSetBean);
                    Log.e("123123", "" + toJson);
                    SpUtil.putString("gameSet", toJson);
                } else {
                    AppUtils.deleteFile(path);
                    rlGripProgress.setVisibility(View.VISIBLE);
                    rlGripProgress.setProgress(100);
                    Toaster.show("下载失败，请重新点击下载");
                }
            }
        });
    }


    /**
     * Resolves each entry name against the target folder to a canonical path, then accepts it only
     * if it equals the folder or starts with the folder plus a separator. The added separator
     * rejects siblings that share a prefix: for base /x/gripGame, an entry resolving to
     * /x/gripGame2/a fails. A zip with no entries passes, and any IOException returns false.
     */
    private static boolean entriesStayInFolder(String zipPath, String targetPath) {
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            String base = new File(targetPath).getCanonicalPath();
            String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String dest = new File(targetPath, entries.nextElement().getName()).getCanonicalPath();
                if (!dest.equals(base) && !dest.startsWith(basePrefix)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the EventBus registration made in initView, so the string and disconnect events
        // stop reaching this fragment after it is destroyed.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_grip;
    }

}
