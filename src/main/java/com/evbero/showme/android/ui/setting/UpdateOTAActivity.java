/*
 * Runs a firmware update for the currently connected device. It asks the server for the latest
 * version, compares it with the device's version, and downloads the package into app-specific
 * storage. It then upgrades through PhyCore when the device's otaType is 2, or through a packet
 * protocol driven by BMBlueUtils otherwise. For the packet path, readFile splits the file into
 * 128-byte hex packets in allFile and posts an EventBus string that reaches onEvent, which sends
 * the start command. The device's notify callbacks then request packets one by one until an end
 * command with the count, size and a 16-bit byte sum goes out. isUpdateIng and the "isUpdate"
 * preference track whether an update is running.
 */
package com.evbero.showme.android.ui.setting;

import android.app.AlertDialog;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.DeviceUpdateDialog;
import com.evbero.showme.android.model.OtaVersionBean;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.PPlusOTABean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.download.DownLoadHelper;
import com.evbero.showme.android.net.download.DownloadInfo;
import com.evbero.showme.android.net.download.DownloadProgressHandler;
import com.evbero.showme.android.net.download.FileDownloader;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.galnodor.otalib.PhyCore;
import com.galnodor.otalib.UpgradeCallback;
import com.galnodor.otalib.bean.BasePhyDevice;
import com.galnodor.otalib.bean.FileType;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements UpgradeCallback so PhyCore reports progress, status, failure and success directly to
 * this activity.
 */
public class UpdateOTAActivity extends BaseActivity implements UpgradeCallback {

    @BindView(R.id.tv_about_time)
    TextView tvAboutTime;
    private DeviceUpdateDialog deviceUpdateDialog;

    /**
     * Seconds elapsed since the download finished, advanced by the chronometer tick listener and
     * shown through FormatMiss.
     */
    private int current = 0;
    private String locationPath = "";
    /**
     * Relative package path from the server. It is appended to the download base and its last
     * segment names the saved file.
     */
    private String downUrl = "";
    /**
     * Absolute path of the downloaded package, set in onCompleted and read by both upgrade paths.
     */
    private String deviceFilePath = "";
    /**
     * Version string from the server, later turned into the four-digit value sent by sendUpdate.
     */
    private String newVersion = "";
    /**
     * File size as eight hex digits, set by sendUpdate and reused in sendOtaEnd, so the start
     * command must run before the end command.
     */
    private String size = "";
    /**
     * Running sum of every byte value sent in packets; only its low 16 bits go into the end
     * command.
     */
    private int allAdd = 0;
    /**
     * True while a download or upgrade is under way; the back button and img_back refuse to close
     * the screen while it is set.
     */
    private boolean isUpdateIng = false;
    /**
     * Packet number as a decimal string ("1" to "N") mapped to that packet's hex text. Insertion
     * order is kept and the key count is the packet count.
     */
    private Map<String, String> allFile = new LinkedHashMap<>();
    /**
     * Set only in onResume for otaType 2 devices. It stays null otherwise, and onKeyDown and
     * onDestroy rely on that.
     */
    private PhyCore phyCore;
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_update_des)
    TextView tvUpdateDes;
    @BindView(R.id.tv_download_progress)
    TextView tvDownloadProgress;
    @BindView(R.id.tv_time)
    Chronometer tvTime;
    @BindView(R.id.ll_download_progress)
    LinearLayout llDownloadProgress;
    @BindView(R.id.ll_need_time)
    LinearLayout llUpdateTime;
    @BindView(R.id.ll_is_new)
    LinearLayout llIsNew;
    @BindView(R.id.ll_update_true)
    LinearLayout llUpdateTrue;
    @BindView(R.id.rl_update_content)
    RelativeLayout rlUpdateContent;
    @BindView(R.id.rl_updating)
    LinearLayout rlUpdating;

    @Override
    protected int createLayout() {
        return R.layout.activity_update_otaactivity;
    }

    @Override
    protected void initView() {
        // Keeps the display awake so the screen does not sleep during a long transfer.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Each tick adds one to current and replaces the chronometer's own text, so 75 ticks show
        // "01:15".
        tvTime.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                current = current + 1;
                chronometer.setText(FormatMiss(current));
            }
        });
        // Downloads land in a DownloadFile folder under the app's Documents directory, which needs
        // no shared-storage access.
        locationPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/DownloadFile";
        tvCurrentVersion.setText("当前版本v " + Utils.chargeVersion(BMBlueUtils.getInstance().getCurrentDevice().getCurrentDeviceVersion()));
        // Fetches the server's version info to decide which panel to show.
        net();

        /**
         * P+ 设备可以直接升级，无需这一套升级流程
         * **/
        if (BMBlueUtils.getInstance().getCurrentDevice().getOtaType() != 2) {
            // The packet protocol is needed only for devices that are not otaType 2; those use
            // PhyCore instead.
            BMBlueUtils.getInstance().startUpdateNotify(new BMBlueUtils.UpdateCallBack() {
                @Override
                public void updateStatus(int is) {
                    // A status of 1 means the device accepted the start command. Packet "1" is
                    // sent with index "0001", and its bytes are first added to the running sum.
                    if (is == 1) {
                        // 是否可以更新
                        String[] bytes = HexUtils.hexStr2Bytes10(allFile.get("1"));
                        for (int i = 0; i < bytes.length; i++) {
                            allAdd = allAdd + Integer.parseInt(bytes[i], 16);
                        }
                        BMBlueUtils.getInstance().sendOtaCmd("0001", allFile.get("1"));
                    }
                }

                @Override
                public void updateIng(String is) {
                    // The device reports, in hex, the index of the last packet it received. For
                    // example "000A" is 10; with 20 packets the next index is 11, sent as "000B"
                    // with the packet stored under key "11".
                    int nextNum = Integer.parseInt(is, 16);
                    if (nextNum < allFile.keySet().size()) {
                        nextNum = nextNum + 1;
                        String hexNextNum = Integer.toHexString(nextNum).toUpperCase();

                        // Pads the index to four hex digits; indices above 0xFFFF would be sent
                        // unpadded.
                        switch (hexNextNum.length()) {
                            case 1:
                                hexNextNum = "000" + hexNextNum;
                                break;
                            case 2:
                                hexNextNum = "00" + hexNextNum;
                                break;
                            case 3:
                                hexNextNum = "0" + hexNextNum;
                                break;
                        }
                        // The sum is updated before sending, so it covers exactly the packets that
                        // were transmitted.
                        String[] bytes = HexUtils.hexStr2Bytes10(allFile.get(nextNum + ""));
                        for (int i = 0; i < bytes.length; i++) {
                            allAdd = allAdd + Integer.parseInt(bytes[i], 16);
                        }
                        BMBlueUtils.getInstance().sendOtaCmd(hexNextNum, allFile.get(nextNum + ""));
                    } else {
                        // 升级结束
                        String endIndex = Integer.toHexString(nextNum).toUpperCase();
                        switch (endIndex.length()) {
                            case 1:
                                endIndex = "000" + endIndex;
                                break;
                            case 2:
                                endIndex = "00" + endIndex;
                                break;
                            case 3:
                                endIndex = "0" + endIndex;
                                break;
                        }
                        // For example, a sum of 0x1F becomes "001F" and a sum of 0x12345 becomes
                        // "12345". The substring below then keeps "2345", the low 16 bits.
                        String allAddValue = Integer.toHexString(allAdd).toUpperCase();
                        switch (allAddValue.length()) {
                            case 1:
                                allAddValue = "000" + allAddValue;
                                break;
                            case 2:
                                allAddValue = "00" + allAddValue;
                                break;
                            case 3:
                                allAddValue = "0" + allAddValue;
                                break;
                        }
                        String finalAllAddValue = allAddValue.substring(allAddValue.length() - 4, allAddValue.length());
                        BMBlueUtils.getInstance().sendOtaEnd(endIndex, size, finalAllAddValue);
                        // The callback is not assumed to run on the main thread, so the switch to
                        // the success panel is posted there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                llIsNew.setVisibility(View.GONE);
                                rlUpdating.setVisibility(View.GONE);
                                rlUpdateContent.setVisibility(View.GONE);
                                llUpdateTrue.setVisibility(View.VISIBLE);
                                isUpdateIng = false;
                            }
                        });
                    }
                }

                @Override
                public void updateResult() {
                    Log.e("123123", "更新结束");
                }
            });
        }
    }

    /**
     * Requests version info for this device and app version with channel "1". No data, or a server
     * version equal to the device's (compare result 0), shows the up-to-date panel and closes the
     * update dialog. Any other result shows the update details. A non-zero error number changes
     * nothing.
     */
    private void net() {
        Map<String, Object> parmasMap = new LinkedHashMap<>();
        parmasMap.put("deviceId", BMBlueUtils.getInstance().getCurrentDevice().getId());
        parmasMap.put("appVersion", Utils.getVersionName(BMApplication.getContext()));
        parmasMap.put("appChannel", "1");
        apiService.getOtaVersion(Utils.chargeQueryMap(parmasMap))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<OtaVersionBean>() {
                    @Override
                    public void onNext(OtaVersionBean bean) {
                        if (bean.getErrorNumber() == 0) {
                            if (bean.getData() == null) {
                                llIsNew.setVisibility(View.VISIBLE);
                                rlUpdating.setVisibility(View.GONE);
                                rlUpdateContent.setVisibility(View.GONE);
                                if (deviceUpdateDialog != null && deviceUpdateDialog.isShowing()) {
                                    deviceUpdateDialog.dismiss();
                                }
                                return;
                            } else {
                                newVersion = bean.getData().getVersionNo();
                                tvNewVersion.setText("最新版本v " + bean.getData().getVersionNo());
                                // The server separates description lines with "|", which are
                                // turned into newlines for display.
                                tvUpdateDes.setText(bean.getData().getContent().replace("|", "\n"));
                                downUrl = bean.getData().getPackageUrl();

                                switch (Utils.compareDeviceVersion(bean.getData().getVersionNo(), BMBlueUtils.getInstance().getCurrentDevice().getCurrentDeviceVersion())) {
                                    case 0:
                                        // 是最新版本
                                        llIsNew.setVisibility(View.VISIBLE);
                                        rlUpdating.setVisibility(View.GONE);
                                        rlUpdateContent.setVisibility(View.GONE);
                                        if (deviceUpdateDialog != null && deviceUpdateDialog.isShowing()) {
                                            deviceUpdateDialog.dismiss();
                                        }
                                        break;
                                    default:
                                        rlUpdateContent.setVisibility(View.VISIBLE);
                                        rlUpdating.setVisibility(View.GONE);
                                        llIsNew.setVisibility(View.GONE);
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On every resume, PhyCore devices are reconnected. The callback is set before connect so
        // no early event is lost.
        if (BMBlueUtils.getInstance().getCurrentDevice() != null && BMBlueUtils.getInstance().getCurrentDevice().getOtaType() == 2) {
            /**
             * 设置升级、连接监听
             * **/
            phyCore = PhyCore.getInstance(UpdateOTAActivity.this);
            /**
             * 设置回调
             * **/
            phyCore.setUpgradeCallback(UpdateOTAActivity.this);
            phyCore.connect(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice().getDevice());
        }

        // Refreshes version info if the update dialog is still open when the user returns.
        if (deviceUpdateDialog != null && deviceUpdateDialog.isShowing()) {
            if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                net();
            }
        }
    }

    @OnClick({R.id.btn_update, R.id.img_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                if (!isUpdateIng) {
                    finish();
                } else {
                    Toaster.show("固件更新中，退出可能导致跳绳设备不可用");
                }
                break;
            case R.id.btn_update:
                if (BMBlueUtils.getInstance().getCurrentDevice() != null) {
                    // The flag is set before any permission prompt. It is cleared again only when
                    // the permission is not fully granted.
                    isUpdateIng = true;
                    rlUpdateContent.setVisibility(View.GONE);
                    rlUpdating.setVisibility(View.VISIBLE);
                    if (XXPermissions.isGranted(UpdateOTAActivity.this, Permission.WRITE_EXTERNAL_STORAGE)) {
                        // "isUpdate" is false only while a download is started; failure paths and
                        // onDestroy set it back to true.
                        SpUtil.putBoolean("isUpdate", false);
                        downloadFile();
                    } else {
                        XXPermissions.with(UpdateOTAActivity.this)
                                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                .interceptor(new PermissionInterceptor())
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (!all) {
                                            isUpdateIng = false;
                                            SpUtil.putBoolean("isUpdate", true);
                                            Toaster.show("您拒绝了存储相关权限，功能可能会不可用。");
                                            return;
                                        }
                                        SpUtil.putBoolean("isUpdate", false);
                                        downloadFile();
                                    }
                                });
                    }
                } else {
                    Toaster.show("请连接上跳绳设备后进行固件升级");
                    return;
                }
                break;
        }
    }

    private void downloadFile() {
        // Cancels any earlier download first so only one package download runs at a time.
        FileDownloader.cancelDownload();
        // 开始下载
        FileDownloader.downloadFile(DownLoadHelper.getInstance().getApiService(APIService.class).downLoad("https://ota-server.example/" + downUrl), locationPath, downUrl.substring(downUrl.lastIndexOf("/"), downUrl.length()), new DownloadProgressHandler() {
            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                // 刷新进度
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress text is posted to the UI thread because the handler is not
                        // assumed to call on it.
                        tvDownloadProgress.setText(downloadInfo.getProgress() + "");
                    }
                });
            }

            @Override
            public void onCompleted(File file) {
                // Switches the panel from download progress to elapsed time and starts the timer
                // for the device transfer phase.
                llUpdateTime.setVisibility(View.VISIBLE);
                llDownloadProgress.setVisibility(View.GONE);
                tvTime.start();

                deviceFilePath = file.getAbsolutePath();
                // 设备升级操作
                if (BMBlueUtils.getInstance().getCurrentDevice().getOtaType() == 2) {
                    starUpdate();
                } else {
                    readFile();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the flag is cleared and the error logged; the panels are left as
                // they were.
                isUpdateIng = false;
                Log.e("123123", "下载文件异常：" + e.getMessage());
            }
        });
    }

    /**
     * PhyCore 方式升级
     **/
    private void starUpdate() {
        // Each precondition failure refreshes version info, marks "isUpdate" true and returns
        // without starting the upgrade.
        if (!phyCore.isConnected()) {
            net();
            SpUtil.putBoolean("isUpdate", true);
            Toaster.show("设备未连接或已断开连接，正在扫描OTA模式设备。");
            return;
        }
        if (!phyCore.isReady()) {
            net();
            SpUtil.putBoolean("isUpdate", true);
            Toaster.show("设备还未准备好");
            return;
        }
        if (phyCore.isUpgrade()) {
            net();
            SpUtil.putBoolean("isUpdate", true);
            Toaster.show("当前设备正在升级中，请在升级结束再选择。");
            return;
        }
        // Tells PhyCore the package is a hex image before the upgrade starts.
        phyCore.setFileType(FileType.FILE_HEX);
        /**
         * 开始升级，传入升级文件的路径。
         * **/
        phyCore.startUpgrade(deviceFilePath);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With PhyCore present, back asks for confirmation only during an active upgrade and
        // otherwise closes. Without it, the isUpdateIng flag blocks exit. Returning true consumes
        // the key in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (phyCore != null) {
                if (phyCore.isUpgrade()) {
                    showCancel();
                } else {
                    finish();
                }
            } else {
                if (!isUpdateIng) {
                    finish();
                } else {
                    Toaster.show("固件更新中，退出可能导致跳绳设备不可用");
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showCancel() {
        // Confirming cancels the PhyCore upgrade before closing; the cancel button only dismisses
        // the dialog.
        new AlertDialog.Builder(UpdateOTAActivity.this)
                .setMessage("正在进行升级，您确定要退出吗？")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    if (phyCore != null) {
                        //取消升级。
                        phyCore.cancelUpgrade();
                    }
                    finish();
                }).setNegativeButton("取消", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        }).create().show();
    }

    /**
     * 蓝牙方式
     **/
    private void sendUpdate(String path, String is) {
        // The size must fit in an int or parseInt throws. For example, 20000 bytes gives "4e20"
        // (lowercase), which is padded to "00004e20".
        long fileSize = Utils.getFileSize(new File(path));
        size = Integer.toHexString(Integer.parseInt("" + fileSize));
        switch (size.length()) {
            case 1:
                size = "0000000" + size;
                break;
            case 2:
                size = "000000" + size;
                break;
            case 3:
                size = "00000" + size;
                break;
            case 4:
                size = "0000" + size;
                break;
            case 5:
                size = "000" + size;
                break;
            case 6:
                size = "00" + size;
                break;
            case 7:
                size = "0" + size;
                break;
        }

        // Dots are removed and the result is padded to four digits, so "1.2.3" becomes "123" and
        // then "0123". Non-digit characters make parseInt throw.
        String newVersionValue = is.replace(".", "");
        switch (newVersionValue.length()) {
            case 1:
                long newVersion1 = Integer.parseInt(newVersionValue);
                newVersionValue = "000" + newVersion1;
                break;
            case 2:
                long newVersion2 = Integer.parseInt(newVersionValue);
                newVersionValue = "00" + newVersion2;
                break;
            case 3:
                long newVersion3 = Integer.parseInt(newVersionValue);
                newVersionValue = "0" + newVersion3;
                break;
            case 4:
                long newVersion4 = Integer.parseInt(newVersionValue);
                newVersionValue = newVersion4 + "";
                break;
        }
        // Sends the start command. The device answers through updateStatus, which begins packet
        // transmission.
        BMBlueUtils.getInstance().sendUpdate(newVersionValue, size);
    }

    private void readFile() {
        File file = new File(deviceFilePath);
        // The whole file is loaded into memory, and the packet count is the size divided by 128,
        // rounded up: 300 bytes give 3 packets.
        byte[] fileByte = Utils.File2byte(file);
        long fileSize = Utils.getFileSize(file);
        int byteMultiple = fileSize % 128 == 0 ? (int) (fileSize / 128) : (int) (fileSize / 128) + 1;
        int finalByteMultiple = byteMultiple;
        // The packets are built on a worker thread; the EventBus post at the end hands control
        // back to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                byteToPortions(fileByte, finalByteMultiple, fileSize);
            }
        }).start();
    }

    /**
     * 按 128 字节分包
     **/
    private void byteToPortions(byte[] fileByte, int byteMultiple, long fileSize) {
        // Every packet is 128 bytes except the last, which holds fileSize minus 128 times (count
        // minus one) bytes. For 300 bytes the last packet starts at offset 256 and holds 44 bytes.
        Map<String, byte[]> allByte = new LinkedHashMap<>();
        int n = 1;
        int k = 0;
        while (k < fileByte.length) {
            if (n == byteMultiple) {
                // 将这个数组里的有效部分取出来进行使用
                byte[] covert = Arrays.copyOfRange(
                        fileByte, k, (int) (fileSize
                                - 128 * (byteMultiple - 1)
                                + k));
                allByte.put(n + "", covert);
            } else {
                // 将这个数组里的有效部分取出来进行使用
                byte[] covert = Arrays.copyOfRange(
                        fileByte, k, k + 128);
                allByte.put(n + "", covert);
            }
            k = k + 128;
            n = n + 1;
        }

        // Packets are stored as hex text because the send command and the sum calculation both
        // read allFile as strings.
        for (String key : allByte.keySet()) {
            allFile.put(key, HexUtils.bytes2HexStr(allByte.get(key)));
        }

        // Only the event's type matters; onEvent ignores the string's content.
        EventBus.getDefault().post("1111111");
    }

    /**
     * Runs on the main thread for any String event while this activity is registered, and starts
     * the packet protocol with the stored path and version.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String bean) {
        sendUpdate(deviceFilePath, newVersion);
    }

    /**
     * Formats seconds as mm:ss, or hh:mm:ss once an hour is reached: 65 gives "01:05" and 3725
     * gives "01:02:05". Hours above 99 simply show more digits.
     */
    public static String FormatMiss(int miss) {
        String hh = miss / 3600 > 9 ? miss / 3600 + "" : "0" + miss / 3600;
        String mm = (miss % 3600) / 60 > 9 ? (miss % 3600) / 60 + "" : "0"
                + (miss % 3600) / 60;
        String ss =
                (miss % 3600) % 60 > 9 ? (miss % 3600) % 60 + "" : "0"
                        + (miss % 3600) % 60;
        if (hh.equals("00")) {
            return mm + ":" + ss;
        }
        return hh + ":" + mm + ":" + ss;
    }

    @Override
    protected void onDestroy() {
        // Releases the PhyCore connection, stops receiving events and marks "isUpdate" true
        // however the screen closes.
        super.onDestroy();
        if (phyCore != null) {
            phyCore.disconnect();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        SpUtil.putBoolean("isUpdate", true);
    }

    /**
     * Progress is only logged; the screen shows elapsed time instead of a percentage.
     */
    @Override
    public void onProgress(double v) {
        /**
         * 升级进度。
         * **/
        Log.e("123123", "PHYOTAonProgress:" + v);
    }

    @Override
    public void onStatus(String s) {
        /**
         * 升级状态
         * **/
        Log.e("123123", "PHYOTAonStatus:" + s);
    }

    @Override
    public void onFailed(BasePhyDevice basePhyDevice) {
        isUpdateIng = false;
        /**
         * 升级失败状态及错误码。
         * **/
        Log.e("123123", "PHYOTAonFailed:" + basePhyDevice.getCode());
    }

    @Override
    public void onSuccess() {
        isUpdateIng = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llIsNew.setVisibility(View.GONE);
                rlUpdating.setVisibility(View.GONE);
                rlUpdateContent.setVisibility(View.GONE);
                llUpdateTrue.setVisibility(View.VISIBLE);
                isUpdateIng = false;
            }
        });
        /**
         * 升级结果 成功。
         * **/
        canConnect();
    }

    @Override
    protected void connectTrue(SupportDeviceBean.DataDTO bindDeviceBean) {
        super.connectTrue(bindDeviceBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llIsNew.setVisibility(View.GONE);
                rlUpdating.setVisibility(View.GONE);
                rlUpdateContent.setVisibility(View.GONE);
                llUpdateTrue.setVisibility(View.VISIBLE);
                isUpdateIng = false;
            }
        });
    }

    private void canConnect() {
        // bleReset comes from the base activity and runs before the event is posted.
        bleReset();
        EventBus.getDefault().post(new PPlusOTABean(true));
    }

    @Override
    public void onSpecialExceptionHandling(int i) {
        /**
         * 异常处理
         * **/
        Toaster.show("更新失败请重试");
        finish();
    }

    @Override
    protected void showDisConnected() {

    }
}
