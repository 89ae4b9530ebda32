/*
 * Shows and edits the signed-in member's profile: avatar, nickname, slogan, phone, gender, height,
 * weight and WeChat binding. Every onResume reloads the profile through getUserInfo, which stores
 * the response in userInfoData and userId and repaints each row. Several edit dialogs refuse to
 * open until that data has arrived. Row taps open dialogs whose confirm callbacks land back in
 * this class, which sends an update request and, when the server reports success, calls
 * getUserInfo again so the screen matches the server. WeChat binding starts an auth request, and
 * the auth code is consumed in onEvent, a main-thread EventBind subscriber.
 */
package com.evbero.showme.android.info;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.OperateHeadDialog;
import com.evbero.showme.android.dialog.TipsCancelDialog;
import com.evbero.showme.android.dialog.UpdateGenderDialog;
import com.evbero.showme.android.dialog.UpdateHeightWeightDialog;
import com.evbero.showme.android.dialog.UpdateNameDialog;
import com.evbero.showme.android.dialog.UpdatePhoneDialog;
import com.evbero.showme.android.dialog.UpdateSloganDialog;
import com.evbero.showme.android.model.BindMobilePhoneModel;
import com.evbero.showme.android.model.FeelingModel;
import com.evbero.showme.android.model.HeadModel;
import com.evbero.showme.android.model.NickNameModel;
import com.evbero.showme.android.model.SexModel;
import com.evbero.showme.android.model.UpLoadModel;
import com.evbero.showme.android.model.event.EventBind;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesBase;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.BMResponsesUploadData;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.util.GlideEngine;
import com.evbero.showme.android.util.ImageCompressEngine;
import com.evbero.showme.android.util.ImageHeadCropEngine;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the callback interface of each edit dialog, so the activity itself is passed as the
 * listener and every confirm path ends in one of its methods.
 */
public class SelfInfoActivity extends BaseActivity implements OperateHeadDialog.ChooseClick, UpdateNameDialog.UpdateNameClick, UpdateSloganDialog.UpdateSloganClick, UpdatePhoneDialog.UpdatePhoneClick, UpdateGenderDialog.ChooseSexClick, UpdateHeightWeightDialog.UpdateResult {


    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_wechat_status)
    TextView tvWechat;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Dialog references are kept in fields because the confirm callbacks dismiss them by field.
     * Each show method replaces the field with a new instance, so a callback always dismisses the
     * most recently shown dialog.
     */
    private OperateHeadDialog operateHeadDialog;
    private UpdateNameDialog updateNameDialog;
    private UpdateSloganDialog updateSloganDialog;
    private UpdatePhoneDialog updatePhoneDialog;
    private UpdateGenderDialog updateGenderDialog;
    private APIService apiService;
    /**
     * Member id taken from the last successful profile response. It stays null until the first
     * load completes, and the name, slogan, sex and avatar updates send whatever it holds at that
     * moment.
     */
    private String userId;
    private UpdateHeightWeightDialog updateHeightWeightDialog;

    /**
     * Created once in regToWx and used by login to send the auth request.
     */
    private IWXAPI api;

    /**
     * Latest profile data, null until getUserInfo succeeds. The nickname, slogan, gender and
     * height/weight dialogs read their starting values from it and do nothing while it is null.
     */
    private BMResponsesCurrentMember.DataDTO userInfoData;

    @Override
    protected int createLayout() {
        return R.layout.activity_self_info;
    }


    @Override
    protected void initView() {
        super.initView();
        apiService = HttpUtils.getInstance().getApiserver("https://backend.example/", APIService.class);
        haveEvent = false;
        // Registration runs once at view setup, so api is set before the WeChat row can be tapped.
        regToWx();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the rows after returning from the WeChat app, the
        // picture selector or any other screen.
        getUserInfo();
    }


    /**
     * Chooses the app id by build type, creates the WeChat API object and registers it, then
     * listens for the refresh broadcast so registration can be repeated later.
     */
    private void regToWx() {
        String appId;
        if (Utils.isDebug()) {
            appId = "YOUR_WECHAT_APP_ID_DEBUG";
        } else {
            appId = "YOUR_WECHAT_APP_ID_RELEASE";
        }
        api = WXAPIFactory.createWXAPI(this, appId, true);
        api.registerApp(appId);
        String finalAppId = appId;
        // Re-register with WeChat whenever it asks connected apps to refresh
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The registerReceiver overload that takes flags exists from API 26. The receiver is
            // exported because the refresh broadcast is sent by another app, so a non-exported
            // receiver would not get it.
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(finalAppId);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), RECEIVER_EXPORTED);
        } else {
            registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    api.registerApp(finalAppId);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }

    }

    /**
     * Only sends the request to WeChat and returns at once. The transaction tag marks it as a
     * bind, and the scope asks for user info. The resulting auth code is handled in onEvent, not
     * here.
     */
    private void login(IWXAPI iwxapi) {
        final SendAuth.Req req = new SendAuth.Req();
        req.transaction = "bind";
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    /**
     * Runs on the main thread, so the row text can be changed directly. The member id comes from
     * SpUtil under the key userId, not from the userId field, so binding can be sent even before
     * the profile has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBind message) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("authCode", message.getCode());
        params.put("memberId", SpUtil.getString("userId", ""));
        apiService.bindWechat(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase base) {
                        // Across this class an errorNumber of 0 means success, and any other value
                        // shows the server's errorMessage as a toast.
                        if (base.getErrorNumber() == 0) {
                            // The row is marked bound at once, before the reload returns. The
                            // reload then repaints it from the new open id.
                            tvWechat.setText("已绑定");
                            tvWechat.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.black));
                            getUserInfo();
                        } else {
                            Toaster.show(base.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network or parsing failures are left to DefaultObserver's handling, and
                        // no state here changes. The same holds for each onError below.
                        super.onError(t);
                    }
                });

    }

    /**
     * One handler for every tappable row, wired through ButterKnife. The back arrow simply
     * finishes the activity.
     */
    @OnClick({R.id.img_back, R.id.rl_nick_name, R.id.rl_slogan, R.id.rl_phone, R.id.rl_wechat, R.id.rl_gender, R.id.rl_head, R.id.rl_height, R.id.rl_weight})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_nick_name:
                showNickNameDialog();

                break;
            case R.id.rl_slogan:
                showSloganDialog();
                break;
            case R.id.rl_phone:
                showPhoneDialog();
                break;
            case R.id.rl_wechat:
                // userInfoData is filled only by a successful getUserInfo response, so this branch
                // does nothing until the profile has loaded. An empty WeChat open id means the account
                // is unbound, so the tap starts the WeChat auth flow; otherwise it asks before
                // unbinding.
                if (userInfoData == null) {
                    break;
                }
                if (TextUtils.isEmpty(userInfoData.getWxOpenOpenId())) {
                    login(api);
                } else {
                    tipsCancelDialog = new TipsCancelDialog(this, "解绑微信", "确定继续解绑吗？", new TipsCancelDialog.Click() {
                        @Override
                        public void ConfirmClick() {
                            unBindWechat();
                            tipsCancelDialog.dismiss();
                        }

                        @Override
                        public void CancelClick() {
                            tipsCancelDialog.dismiss();
                        }
                    });
                    tipsCancelDialog.show();
                }
                break;
            case R.id.rl_gender:
                showGenderDialog();
                break;
            case R.id.rl_head:
                // The head dialog opens at once only when both storage management and camera are
                // already granted. Otherwise only the storage permission is requested, through
                // PermissionInterceptor.
                if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE") && XXPermissions.isGranted(this, "android.permission.CAMERA")) {
                    showHeadDialog();
                } else {
                    XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only part of the request was granted. In that case
                            // the dialog stays closed and the user must tap again.
                            if (!all) {
                                return;
                            }
                            showHeadDialog();
                        }
                    });
                }
                break;
            case R.id.rl_height:
                // Height and weight share one dialog. The type argument is 1 for the height row
                // and 2 for the weight row.
                showHeightWeightDialog(1);
                break;
            case R.id.rl_weight:
                showHeightWeightDialog(2);
                break;

            default:
                break;
        }

    }

    /**
     * Shows a loading dialog and fetches the current member. The loading dialog is dismissed in
     * onNext whatever the errorNumber, but the fields and rows change only when it is 0.
     */
    private void getUserInfo() {
        showAlterDialog();
        apiService.getCurrentMember()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
                    @Override
                    public void onNext(BMResponsesCurrentMember member) {
                        disMissDialog("");
                        if (member.getErrorNumber() == 0) {
                            // Both fields are stored before any row is painted, so a dialog opened
                            // right after this sees the new values.
                            userId = member.getData().getId();
                            userInfoData = member.getData();
                            String url = member.getData().getAvatarUrl();
                            // Glide draws the avatar with a circle crop and falls back to the app
                            // logo if loading fails.
                            Glide.with(SelfInfoActivity.this).load(member.getData().getAvatarUrl()).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imgHead);
                            tvNickName.setText(member.getData().getNickName());
                            tvSlogan.setText(member.getData().getWhatUp());
                            // Each row follows one rule: when a value is present, its text is set
                            // and colored black. When the value is empty or zero, the existing
                            // text stays and is colored blue_dingyi as a prompt. The phone number
                            // is masked by Utils.hidePhone before display.
                            if (!TextUtils.isEmpty(member.getData().getMobilePhone())) {
                                tvPhone.setText(Utils.hidePhone(member.getData().getMobilePhone()));
                                tvPhone.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.black));
                            } else {
                                tvPhone.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.blue_dingyi));
                            }
                            // An empty open id means the account is unbound. The WeChat row click
                            // uses the same test to choose between binding and unbinding.
                            if (!TextUtils.isEmpty(member.getData().getWxOpenOpenId())) {
                                tvWechat.setText("已绑定");
                                tvWechat.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.black));
                            } else {
                                tvWechat.setText("去绑定");
                                tvWechat.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.blue_dingyi));
                            }
                            // Sex 0 means unset. 1 selects the first label, and any other nonzero
                            // value selects the second. For example, sex 2 gives the second label
                            // in black.
                            if (member.getData().getSex() != 0) {
                                if (member.getData().getSex() == 1) {
                                    tvGender.setText("男");
                                } else {
                                    tvGender.setText("女");
                                }
                                tvGender.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.black));
                            } else {
                                tvGender.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.blue_dingyi));
                            }
                            // Height 0 means unset. A height of 175 is shown as 175cm.
                            if (member.getData().getHeight() != 0) {
                                tvHeight.setText(member.getData().getHeight() + "cm");
                                tvHeight.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.black));
                            } else {
                                tvHeight.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.blue_dingyi));
                            }
                            if (member.getData().getWeight() != 0) {
                                tvWeight.setText(member.getData().getWeight() + "kg");
                                // A nonzero weight is also saved in SpUtil under weight. A zero
                                // weight leaves whatever value was saved before.
                                SpUtil.putInt("weight", member.getData().getWeight());
                                tvWeight.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.black));
                            } else {
                                tvWeight.setTextColor(ContextCompat.getColor(SelfInfoActivity.this, R.color.blue_dingyi));
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the stored member id from SpUtil. On success the reload finds an empty open id and
     * repaints the row as unbound.
     */
    private void unBindWechat() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("memberId", SpUtil.getString("userId", ""));
        apiService.unBindWechat(Utils.chargeQueryMap(params))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase base) {
                        if (base.getErrorNumber() == 0) {
                            getUserInfo();
                        } else {
                            Toaster.show(base.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * A fresh dialog is built each time with this activity as its ChooseClick, so the gallery and
     * camera choices come back as choosePhoto and choosePic.
     */
    private void showHeadDialog() {
        operateHeadDialog = new OperateHeadDialog(this);
        operateHeadDialog.setChooseClick(this);
        operateHeadDialog.show();
    }

    /**
     * Kept as a field because the anonymous Click in the WeChat branch dismisses the dialog
     * through it after confirm or cancel.
     */
    private TipsCancelDialog tipsCancelDialog;

    private void showNickNameDialog() {
        if (userInfoData == null) {
            return;
        }
        // Pre-filled with the current nickname from the last profile load.
        updateNameDialog = new UpdateNameDialog(this, "修改昵称", userInfoData.getNickName());
        updateNameDialog.setUpdateNameClick(this);
        updateNameDialog.show();
    }

    private void showSloganDialog() {
        if (userInfoData == null) {
            return;
        }
        updateSloganDialog = new UpdateSloganDialog(this, userInfoData.getWhatUp());
        updateSloganDialog.setUpdateSloganClick(this);
        updateSloganDialog.show();
    }

    private void showPhoneDialog() {
        // The phone dialog starts empty and needs no loaded profile, so it opens even before
        // getUserInfo succeeds.
        updatePhoneDialog = new UpdatePhoneDialog(this, "");
        updatePhoneDialog.setUpdatePhoneClick(this);
        updatePhoneDialog.show();
    }

    private void showGenderDialog() {
        if (userInfoData == null) {
            return;
        }
        updateGenderDialog = new UpdateGenderDialog(this, userInfoData.getSex());
        updateGenderDialog.setChooseSexClick(this);
        updateGenderDialog.show();
    }

    private void showHeightWeightDialog(int type) {
        if (userInfoData == null) {
            return;
        }
        // The whole profile object is handed over. This class sends no height or weight request
        // itself, and onResult only dismisses and reloads.
        updateHeightWeightDialog = new UpdateHeightWeightDialog(this, userInfoData, type);
        updateHeightWeightDialog.setUpdateResult(this);
        updateHeightWeightDialog.show();
    }

    @Override
    public void choosePhoto() {
        operateHeadDialog.dismiss();
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageHeadCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first selected item is used. Its getCutPath is the cropped
                        // image file, which is sent as the multipart part named file under its own
                        // file name.
                        if (result.size() != 0 && result != null) {
                            if (result.size() != 0 && result != null) {
                                File file = new File(result.get(0).getCutPath());
                                RequestBody requestBody =
                                        RequestBody.create(MediaType.parse("multipart/form-data," + "charset=utf-8"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                                uploadHead(body);
                            }
                        }
                    }

                    // Cancelling the selector does nothing, and the avatar stays as it was.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void choosePic() {
        operateHeadDialog.dismiss();
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageHeadCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() != 0 && result != null) {
                            if (result.size() != 0 && result != null) {
                                File file = new File(result.get(0).getCutPath());
                                RequestBody requestBody =
                                        RequestBody.create(MediaType.parse("multipart/form-data," + "charset=utf-8"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                                uploadHead(body);
                            }
                        }

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Two chained requests. The file is uploaded first, and then its returned relative path is
     * saved as the member's avatar with the current userId. A failure code at either step shows
     * the server message, and a failure in the upload means the avatar update is never sent.
     */
    private void uploadHead(MultipartBody.Part head) {
        UpLoadModel upLoadModel = new UpLoadModel();
        upLoadModel.setType(1);
        apiService.upload(head).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesUploadData>() {
                    @Override
                    public void onNext(BMResponsesUploadData data) {
                        if (data.getErrorNumber() != 0) {
                            Toaster.show(data.getErrorMessage());
                        } else {
                            // The avatar URL sent to the server is the relative path of the first
                            // returned entry, not a full address.
                            String url = data.getData().get(0).getRelativePath();
                            HeadModel model1 = new HeadModel();
                            model1.setId(userId);
                            model1.setAvatarUrl(url);
                            apiService.updateMemberHead(model1).compose(RxUtils.rxObserableSchedulerHelper())
                                    .subscribe(new DefaultObserver<BMResponsesBase>() {
                                        @Override
                                        public void onNext(BMResponsesBase base) {
                                            if (base.getErrorNumber() != 0) {
                                                Toaster.show(base.getErrorMessage());
                                            } else {
                                                // The new avatar appears only through this reload,
                                                // which fetches the stored URL and redraws the
                                                // image.
                                                getUserInfo();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            super.onError(t);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onConfirm(String nick) {
        updateNameDialog.dismiss();
        NickNameModel nickNameModel = new NickNameModel();
        nickNameModel.setId(userId);
        nickNameModel.setNickName(nick);
        apiService.updateMemberName(nickNameModel)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase base) {
                        if (base.getErrorNumber() != 0) {
                            Toaster.show(base.getErrorMessage());
                        } else {
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onConfirmSlogan(String slogan) {
        updateSloganDialog.dismiss();
        FeelingModel feelingModel = new FeelingModel();
        feelingModel.setId(userId);
        // The slogan is stored on the server as whatUp, the same field getUserInfo shows in
        // tvSlogan.
        feelingModel.setWhatUp(slogan);
        apiService.updateMemberFeeling(feelingModel)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase base) {
                        if (base.getErrorNumber() != 0) {
                            Toaster.show(base.getErrorMessage());
                        } else {
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    @Override
    public void onConfirmPhone(String phone, String code) {
        updatePhoneDialog.dismiss();
        BindMobilePhoneModel bindMobilePhoneModel = new BindMobilePhoneModel();
        bindMobilePhoneModel.setCode(code);
        bindMobilePhoneModel.setMobilePhone(phone);
        apiService.bindMobilePhone(bindMobilePhoneModel)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase base) {
                        if (base.getErrorNumber() != 0) {
                            Toaster.show(base.getErrorMessage());
                        } else {
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onConfirmSex(int sex) {
        updateGenderDialog.dismiss();
        SexModel sexModel = new SexModel();
        sexModel.setId(userId);
        sexModel.setSex(sex);
        apiService.updateMemberSex(sexModel)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesBase>() {
                    @Override
                    public void onNext(BMResponsesBase base) {
                        if (base.getErrorNumber() != 0) {
                            Toaster.show(base.getErrorMessage());
                        } else {
                            getUserInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void onResult() {
        updateHeightWeightDialog.dismiss();
        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
