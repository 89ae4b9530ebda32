/*
 * Lets the user pick either a preset picture listed by the server for the current Bluetooth device
 * or their own photo, gets a hex file for it, and streams that file to the device in numbered
 * 256-byte packets. A preset supplies its hex file path directly. A photo is first scaled to the
 * device's screen size, saved as JPEG, uploaded and converted on the server, and then both paths
 * meet in downLoadFile. The downloaded file is split on a worker thread into allFile, and an
 * Integer event hands control back to the main thread, which calls startUpdateImg. Each
 * DiyImgEventBean reply then either sends the next packet or sends the end command with size and
 * checksum. allFile, allAdd and size hold the transfer state and are reset when a reply with a
 * status other than 1 arrives.
 */
package com.evbero.showme.android.ui.jump;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.DeviceImgAdapter;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.OperateHeadDialog;
import com.evbero.showme.android.model.ColorDeviceBean;
import com.evbero.showme.android.model.DiyImgBean;
import com.evbero.showme.android.model.event.DiyImgEventBean;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesUploadData;
import com.evbero.showme.android.net.download.DownLoadHelper;
import com.evbero.showme.android.net.download.DownloadInfo;
import com.evbero.showme.android.net.download.DownloadProgressHandler;
import com.evbero.showme.android.net.download.FileDownloader;
import com.evbero.showme.android.util.GlideEngine;
import com.evbero.showme.android.util.HexUtils;
import com.evbero.showme.android.util.ImageCompressEngine;
import com.evbero.showme.android.util.ImageFileCompressEngine;
import com.evbero.showme.android.util.UIUtils;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.shape.RoundTextView;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.Observable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OperateHeadDialog.ChooseClick so the picker dialog can call back into choosePhoto and
 * choosePic.
 */
public class JumpDeviceDIYActivity extends BaseActivity implements OperateHeadDialog.ChooseClick {

    @BindView(R.id.id_listview_device)
    RecyclerView rvDeviceImgList;

    @BindView(R.id.img_diy_view)
    ImageView imgDiyView;
    @BindView(R.id.img_user_diy)
    ImageView imgUserDiy;
    @BindView(R.id.tv_confirm)
    RoundTextView tvConfirm;

    private OperateHeadDialog operateHeadDialog;

    private DeviceImgAdapter deviceImgAdapter;

    /**
     * Relative path of the hex file to download, set by a preset click or by the server's
     * conversion of an uploaded photo; while it is empty, downLoadFile does nothing.
     */
    private String fileUrl = "";

    /**
     * Download directory under the app's external Documents folder, set in initView.
     */
    private String locationPath = "";

    /**
     * Preset list; replaced by the server's list once it arrives, and read by index in the adapter
     * click callback.
     */
    private List<ColorDeviceBean.DataDTO> imgs = new LinkedList<>();

    /**
     * Running sum of the hex values of every packet sent so far; its last four hex digits become
     * the checksum in the end command.
     */
    private int allAdd = 0;

    /**
     * Maps the packet number as a decimal string, starting at "1", to that chunk; insertion order
     * follows packet order, and its size is the packet count.
     */
    private Map<String, String> allFile = new LinkedHashMap<>();

    /**
     * Absolute path of the last downloaded hex file, read again by sendUpdate after splitting.
     */
    private String deviceFilePath = "";

    /**
     * File length as eight hex digits, set by sendUpdate and sent with the end command.
     */
    private String size = "";

    private File DiyFile;

    /**
     * True after a photo is picked, false after a preset is clicked; decides whether confirm
     * uploads the photo or downloads the preset's hex file.
     */
    private boolean isDIY = false;

    @Override
    protected int createLayout() {
        return R.layout.activity_jump_device_diyactivity;
    }

    @Override
    protected void initView() {
        super.initView();
        locationPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/DownloadFile";
        ViewGroup.LayoutParams layoutParams = imgUserDiy.getLayoutParams();
        // Both previews are sized to the device's screen width and height, treated as dp, so the
        // picture shows at the device's aspect ratio.
        layoutParams.width = UIUtils.dip2px(this, BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeWidth());
        layoutParams.height = UIUtils.dip2px(this, BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeHeight());
        imgUserDiy.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = imgDiyView.getLayoutParams();
        layoutParams1.width = UIUtils.dip2px(this, BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeWidth());
        layoutParams1.height = UIUtils.dip2px(this, BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeHeight());
        imgDiyView.setLayoutParams(layoutParams1);

        // Clicking a preset switches to preset mode, enables confirm and takes that preset's hex
        // file path.
        deviceImgAdapter = new DeviceImgAdapter(this, new DeviceImgAdapter.DIYClick() {
            @Override
            public void setView(int position) {
                tvConfirm.setEnabled(true);
                isDIY = false;
                // Reads the imgs field at click time, so indexes refer to the server list once it
                // has replaced the initial empty list.
                fileUrl = imgs.get(position).getHexFileUrl();
                Glide.with(JumpDeviceDIYActivity.this).load("https://app.vendor.example/" + imgs.get(position).getImagerUrl()).fitCenter().into(imgDiyView);
            }
        });
        deviceImgAdapter.setData(imgs);
        rvDeviceImgList.setLayoutManager(new GridLayoutManager(this, 2));
        rvDeviceImgList.setAdapter(deviceImgAdapter);

        // Fetches presets for the current device; an error code or an empty list leaves the
        // current list in place.
        apiService.getColorDevices(BMBlueUtils.getInstance().getCurrentDevice().getId())
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<ColorDeviceBean>() {
                    @Override
                    public void onNext(ColorDeviceBean baseResult) {
                        if (baseResult.getErrorNumber() == 0) {
                            if (baseResult.getData() != null && baseResult.getData().size() > 0) {
                                imgs = baseResult.getData();
                                deviceImgAdapter.setData(imgs);
                                deviceImgAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // Turns on notifications for the current device's BLE connection before any transfer can
        // start.
        BMBlueUtils.getInstance().setNotify(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
    }

    @OnClick({R.id.img_back, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_choose_img})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Both confirm paths write files, so storage permission is checked first.
                if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    if (isDIY) {
                        // The cast expects the preview to hold a BitmapDrawable. The bitmap is
                        // stretched to the device's screen width and height taken as pixels, not
                        // the dp sizes used for the preview.
                        Bitmap bit = imageScale(((BitmapDrawable) imgUserDiy.getDrawable()).getBitmap(), BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeWidth(), BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeHeight());

                        // The timestamp keeps each saved photo's name distinct.
                        File file = saveFile(bit, System.currentTimeMillis() + "_Diy.jpg");
                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data,charset=utf-8"), file);
                        //file  请求参数名字
                        MultipartBody.Part muBody =
                                MultipartBody.Part.createFormData("file", file.getName(), imageBody);
                        // Upload, server conversion and download follow on from here; see
                        // uploadHead.
                        uploadHead(muBody);
                    } else {
                        downLoadFile();
                    }
                } else {
                    // Requests the permission and runs the same branch as above only if every
                    // requested permission was granted; a partial grant does nothing.
                    XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> granted, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    if (isDIY) {
                                        Bitmap bit = imageScale(((BitmapDrawable) imgUserDiy.getDrawable()).getBitmap(), BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeWidth(), BMBlueUtils.getInstance().getCurrentDevice().getShineScreenSizeHeight());

                                        File file = saveFile(bit, System.currentTimeMillis() + "_Diy.jpg");
                                        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data,charset=utf-8"), file);
                                        //file  请求参数名字
                                        MultipartBody.Part muBody =
                                                MultipartBody.Part.createFormData("file", file.getName(), imageBody);
                                        uploadHead(muBody);
                                    } else {
                                        downLoadFile();
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_choose_img:
                // The picker can open the camera or the gallery, so both permissions are needed
                // before the dialog is shown.
                if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE") && XXPermissions.isGranted(this, "android.permission.CAMERA")) {
                    showHeadDialog();
                } else {
                    XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").permission("android.permission.CAMERA")
                            .interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> granted, boolean all) {
                                    if (!all) {
                                        return;
                                    }
                                    showHeadDialog();
                                }
                            });
                }
                break;
        }
    }

    /**
     * Drives the packet transfer. With status 1, nextSn is read as hex: while it is below the
     * packet count, packet nextSn+1 is sent with its number as four upper-case hex digits, e.g.
     * nextSn "0009" with 12 packets sends packet 10 as "000A". Once nextSn reaches the packet
     * count, the end command goes out with that number, size and the checksum. Any other status
     * ends the transfer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DiyImgEventBean nowEvent) {
        if (nowEvent.getStatus() == 1) {
            // A nextSn that is not hex makes parseInt throw NumberFormatException.
            int nowsn = Integer.parseInt(nowEvent.getNextSn(), 16);
            Log.e("123123", "包序号：" + nowsn + "，总包大小：" + allFile.keySet().size());
            if (nowsn < allFile.keySet().size()) {
                int nowsn2 = nowsn + 1;
                // Padded to four digits; a number above FFFF keeps all its digits.
                String sn = Integer.toHexString(nowsn2).toUpperCase();
                int count = sn.length();
                switch (count) {
                    case 1:
                        sn = "000" + sn;
                        break;
                    case 2:
                        sn = "00" + sn;
                        break;

                    case 3:
                        sn = "0" + sn;
                        break;
                    default:
                        break;
                }
                // Adds each value hexStr2Bytes10 returns for this packet to allAdd before the
                // packet goes out, so the sum covers exactly the packets sent.
                for (String s : HexUtils.hexStr2Bytes10(allFile.get("" + nowsn2))) {
                    allAdd = allAdd + Integer.parseInt(s, 16);
                }
                // The key is the decimal packet number, matching the keys byteToPortions wrote.
                BMBlueUtils.getInstance().sendImgCmd(sn, allFile.get("" + nowsn2));
            } else {
                // Here the number sent is nowsn itself, the last packet number.
                String sn = Integer.toHexString(nowsn).toUpperCase();
                int count = sn.length();
                switch (count) {
                    case 1:
                        sn = "000" + sn;
                        break;
                    case 2:
                        sn = "00" + sn;
                        break;

                    case 3:
                        sn = "0" + sn;
                        break;
                    default:
                        break;
                }
                // Checksum is the sum in upper-case hex, padded to at least four digits and then
                // cut to its last four, e.g. 0xAB gives "00AB" and 0x12345 gives "2345".
                String allCodeH = Integer.toHexString(allAdd).toUpperCase();
                int counts = allCodeH.length();
                switch (counts) {
                    case 1:
                        allCodeH = "000" + allCodeH;
                        break;
                    case 2:
                        allCodeH = "00" + allCodeH;
                        break;

                    case 3:
                        allCodeH = "0" + allCodeH;
                        break;
                    default:
                        break;
                }
                allCodeH = allCodeH.substring(allCodeH.length() - 4, allCodeH.length());
                BMBlueUtils.getInstance().sendImgUpdateEnd(sn, size, allCodeH);
            }
        } else {
            // Clearing here lets the next confirm start with an empty packet map and a zero sum.
            size = "";
            allAdd = 0;
            allFile.clear();
            disMissDialog("更新成功");
        }
    }

    /**
     * Scales x and y by separate factors so the result is exactly screenWidth by screenHigh,
     * without keeping the aspect ratio; e.g. 1080 by 1080 into 240 by 280 uses factors 0.222 and
     * 0.259.
     */
    public Bitmap imageScale(Bitmap bit, int screenWidth, int screenHigh) {
        int bmpWidth = bit.getWidth();
        int bmpHeight = bit.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) screenWidth / (float) bmpWidth, (float) screenHigh / (float) bmpHeight);//长和宽放大缩小的比例
        // Filtering is on so the resampled pixels are smoothed.
        bit = Bitmap.createBitmap(bit, 0, 0, bmpWidth, bmpHeight, matrix, true);
        return bit;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the Ask folder of internal app storage and
     * returns the file; an IOException is rethrown unchecked, so a failed write ends the confirm
     * click with an exception.
     */
    public File saveFile(Bitmap bit, String name) {
        try {
            File imagePath = null;
            String path = getApplicationContext().getFilesDir().getAbsolutePath() + "/Ask/";
            imagePath = new File(path);
            if (!imagePath.exists()) {
                // mkdir makes only this one level; its parent is the app files directory, which
                // getFilesDir creates if needed.
                imagePath.mkdir();//目录不存在，创建目录
            }
            imagePath = new File(path + name);
            FileOutputStream fileNum = new FileOutputStream(imagePath);
            BufferedOutputStream bos = new BufferedOutputStream(fileNum);
            bit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return imagePath;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uploads the scaled photo, asks the server to convert the returned relative path into a hex
     * file, then downloads that file; each step runs only when the previous one reports error
     * number 0.
     */
    private void uploadHead(MultipartBody.Part imageBody) {
        apiService.uploadDiy(imageBody).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesUploadData>() {
                    @Override
                    public void onNext(BMResponsesUploadData baseResponse) {
                        if (baseResponse.getErrorNumber() == 0) {
                            // Only the first entry of the upload result is used.
                            String url = baseResponse.getData().get(0).getRelativePath();
                            Map<String, Object> map = new LinkedHashMap<>();
                            map.put("imagerUrl", url);
                            apiService.getDiyHex(Utils.chargeQueryMap(map))
                                    .compose(RxUtils.rxObserableSchedulerHelper())
                                    .subscribe(new DefaultObserver<DiyImgBean>() {
                                        @Override
                                        public void onNext(DiyImgBean baseResult) {
                                            if (baseResult.getErrorNumber() == 0) {
                                                // From here the photo path is the same as a preset
                                                // click followed by confirm.
                                                fileUrl = baseResult.getData().getHexFileUrl();
                                                downLoadFile();
                                            } else {
                                                // A failed conversion closes the dialog with the
                                                // server's exception text.
                                                disMissDialog("" + baseResult.getException());
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                        }
                                    });
                        } else {
                            // A failed upload only shows the error message; nothing is downloaded.
                            Toaster.show(baseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Creates the dialog once and reuses it, showing it only when it isn't already visible and the
     * activity isn't finishing.
     */
    private void showHeadDialog() {
        if (operateHeadDialog == null) {
            operateHeadDialog = new OperateHeadDialog(this);
            operateHeadDialog.setChooseClick(this);
        }
        if (!operateHeadDialog.isShowing()) {
            if (!this.isFinishing()) {
                operateHeadDialog.show();
            }
        }
    }

    /**
     * Downloads the current hex file into locationPath and passes it to readFile; returns without
     * showing anything when no file has been chosen.
     */
    private void downLoadFile() {
        if (fileUrl.isEmpty()) {
            return;
        }
        showAlterDialog();
        // Stops any download still running so a repeated confirm does not leave an earlier one
        // going.
        FileDownloader.cancelDownload();
        Observable<ResponseBody> observable = DownLoadHelper.getInstance().getApiService(APIService.class).downLoad("https://app.vendor.example/" + fileUrl);
        // The saved name is fileUrl from its last slash on, slash included, e.g. "hex/abc.bin"
        // gives "/abc.bin"; fileUrl must contain a slash, as lastIndexOf returns -1 otherwise and
        // substring throws.
        FileDownloader.downloadFile(observable, locationPath, fileUrl.substring(fileUrl.lastIndexOf("/"), fileUrl.length()), new DownloadProgressHandler() {
            @Override
            public void onProgress(DownloadInfo downloadInfo) {
            }

            @Override
            public void onError(Throwable throwable) {
                disMissDialog(throwable.getMessage());
            }

            @Override
            public void onCompleted(File file) {

                // Kept in a field because sendUpdate reads the path again after the worker thread
                // finishes.
                deviceFilePath = file.getAbsolutePath();
                readFile();

            }
        });
    }

    /**
     * Reads the whole file and rounds its length up to whole 256-byte packets, e.g. 600 bytes is 2
     * full packets plus 88 bytes, so 3; splitting then runs on a new thread.
     */
    private void readFile() {
        File f1 = new File(deviceFilePath);
        byte[] readData = Utils.File2byte(f1);
        long fileLength = Utils.getFileSize(f1);
        int BytesTotalBag = fileLength % 256 == 0 ? (int) (fileLength / 256) : (int) (fileLength / 256) + 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                byteToPortions(readData, BytesTotalBag, fileLength);
            }
        }).start();

    }

    /**
     * Splits fileByte into packets numbered from 1, each 256 bytes except the last, which holds
     * fileLength - (BytesTotalBag - 1) * 256 bytes, 88 in the 600-byte example; k and i both
     * advance by 256 per pass. Chunks are added to allFile as Strings built with the platform
     * charset; allFile is not cleared here, so it relies on onEvent having cleared it after the
     * previous transfer.
     */
    private void byteToPortions(byte[] fileByte, int BytesTotalBag, long fileLength) {
        Map<String, byte[]> map = new LinkedHashMap<>();
        int sn = 1;
        int k = 0;
        for (int i = 0; i < fileByte.length; k += 256) {
            byte[] buff = null;
            if (sn == BytesTotalBag) {
                buff = Arrays.copyOfRange(fileByte, k, (int) (fileLength - (BytesTotalBag - 1) * 256) + k);
            } else {
                buff = Arrays.copyOfRange(fileByte, k, k + 256);

            }
            i += 256;
            map.put("" + sn, buff);
            sn += 1;
        }
        for (String key : map.keySet()) {
            allFile.put(key, new String(map.get(key)));
        }
        // Posting 0 on the default bus reaches onEvent(Integer) on the main thread once every
        // packet is in allFile.
        EventBus.getDefault().post(0);
    }

    /**
     * Any Integer posted on the bus triggers this, not only the 0 from byteToPortions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer nowEvent) {
        sendUpdate(deviceFilePath);
    }

    /**
     * Encodes the file length as eight lower-case hex digits in size, e.g. 600 bytes gives
     * "00000258", then calls startUpdateImg; packets are sent later from onEvent(DiyImgEventBean).
     */
    private void sendUpdate(String filePath) {
        File f = new File(filePath);
        // The length goes through Integer.parseInt, so it must fit in an int.
        size = Integer.toHexString(Integer.parseInt(Utils.getFileSize(f) + "")) + "";
        int count = size.length();
        switch (count) {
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

            default:
                break;
        }
        BMBlueUtils.getInstance().startUpdateImg();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so unregister is skipped when this activity was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Gallery choice: dismisses the dialog and opens a single-image gallery without a camera tile,
     * using the compression and crop engines. A non-empty result switches to photo mode, shows the
     * cropped file in both previews and clears the preset selection.
     */
    @Override
    public void choosePhoto() {
        // Confirm is enabled as soon as a choice starts, even if the picker is then cancelled.
        tvConfirm.setEnabled(true);
        operateHeadDialog.dismiss();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageFileCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() != 0 && result != null) {
                            isDIY = true;
                            DiyFile = new File(result.get(0).getCutPath());
                            Glide.with(JumpDeviceDIYActivity.this).load(DiyFile.getPath()).fitCenter().into(imgUserDiy);
                            Glide.with(JumpDeviceDIYActivity.this).load(DiyFile.getPath()).fitCenter().into(imgDiyView);
                            // -1 marks no preset as chosen, so the grid stops showing one as
                            // selected.
                            deviceImgAdapter.setCurrentId(-1);
                            deviceImgAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Camera choice: the same flow as choosePhoto, but the image comes from a new photo taken with
     * the camera.
     */
    @Override
    public void choosePic() {
        tvConfirm.setEnabled(true);
        operateHeadDialog.dismiss();
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageFileCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() != 0 && result != null) {
                            isDIY = true;
                            DiyFile = new File(result.get(0).getCutPath());
                            Glide.with(JumpDeviceDIYActivity.this).load(DiyFile.getPath()).fitCenter().into(imgUserDiy);
                            Glide.with(JumpDeviceDIYActivity.this).load(DiyFile.getPath()).fitCenter().into(imgDiyView);
                            deviceImgAdapter.setCurrentId(-1);
                            deviceImgAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
