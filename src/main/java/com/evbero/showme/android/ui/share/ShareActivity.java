/*
 * Shows a shareable summary card for a finished workout and lets the user share it or save it as
 * an image. initView fills the workout fields on the card from string intent extras. getUserInfo
 * then fetches the current member asynchronously and fills in the avatar, name and training-day
 * count. The bitmap field holds the latest snapshot of the card view, and each share or save
 * action recaptures it before passing it to WechatShare or Utils.saveImageToGallery. Saving first
 * goes through a PermissionX storage-permission request.
 */
package com.evbero.showme.android.ui.share;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.util.ToastUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.WechatShare;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.RoundImageView;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.rl_share_view)
    RoundRelativeLayout rlShareView;
    @BindView(R.id.tv_jump_calorie)
    TextView tvJumpCalorie;
    @BindView(R.id.tv_jump_time)
    TextView tvJumpTime;
    @BindView(R.id.tv_jump_number)
    TextView tvJumpNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add_day)
    TextView tvAddDay;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_jump_space)
    TextView tvJumpSpace;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_finish_model)
    TextView tvFinishModel;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    /**
     * Latest rendered snapshot of rlShareView, retaken when the member data loads and again right
     * before each share or save, so a stale image is never handed on.
     */
    private Bitmap bitmap;

    @Override
    protected int createLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        super.initView();
        // Each workout value arrives preformatted as a string extra on the launching intent;
        // nothing here parses or validates it.
        tvCreateTime.setText(getIntent().getStringExtra("createTime"));
        tvJumpTime.setText(getIntent().getStringExtra("time"));
        tvJumpCalorie.setText(getIntent().getStringExtra("calorie"));
        tvJumpNumber.setText(getIntent().getStringExtra("number"));
        tvJumpSpace.setText(getIntent().getStringExtra("space"));
        tvFinishModel.setText("完成  " + getIntent().getStringExtra("jumpModel") + "  运动");
        // Debug builds swap in a different download QR image, while other builds keep the image
        // set in the layout.
        if (Utils.isDebug()) {
            imgDownload.setImageResource(R.mipmap.download_qr_code_debug);
        }
        // Called last so the workout fields are already filled when the response arrives and the
        // card is snapshotted.
        getUserInfo();
    }

    private void getUserInfo() {
        // The subscription is not kept, so the request is not cancelled when the activity closes,
        // which is why onNext checks the activity state first.
        HttpUtils.getInstance().getApiserver("https://app.fitness-share.example/", APIService.class)
                .getCurrentMember()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
                    @Override
                    public void onNext(BMResponsesCurrentMember bmResponsesCurrentMember) {
                        // The response can arrive after the user has left, and views must not be
                        // touched nor Glide.with called on a destroyed activity, since Glide
                        // throws for one.
                        if (ShareActivity.this.isFinishing() || ShareActivity.this.isDestroyed()) {
                            return;
                        }
                        // Only an error number of 0 fills the profile part; any other value leaves
                        // the name, avatar and day count as the layout defines them.
                        if (bmResponsesCurrentMember.getErrorNumber() == 0) {
                            String src = bmResponsesCurrentMember.getData().getAvatarUrl();
                            // The avatar value is a path relative to the API host, so a value like
                            // avatars/42.png is prefixed with the base address; null or empty
                            // falls back to the bundled logo, and both are cropped to a circle.
                            if (src != null && !src.equals("")) {
                                Glide.with(ShareActivity.this).load("https://app.fitness-share.example/" + src).apply(RequestOptions.circleCropTransform()).into(imgHead);
                            } else {
                                Glide.with(ShareActivity.this).load(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imgHead);
                            }
                            tvName.setText(bmResponsesCurrentMember.getData().getNickName());
                            tvAddDay.setText("累计训练天数：" + bmResponsesCurrentMember.getData().getSport().getTotalDay() + "天");
                            // Taken right after the text is set, but Glide loads the avatar
                            // asynchronously and it may not be drawn yet, so the click handlers
                            // recapture the view rather than reuse this bitmap.
                            bitmap = Utils.getCacheBitmapFromView(rlShareView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are left to DefaultObserver, and the card keeps what the intent
                        // extras and the layout supplied.
                        super.onError(e);
                    }

                });

    }

    /**
     * One handler serves all four clickable views and dispatches on view id; the binding class
     * wraps it in a debouncing listener.
     */
    @OnClick({R.id.img_back, R.id.ll_wechat, R.id.ll_wechat_moment, R.id.ll_save_phone})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_save_phone:
                //保存图片到手机
                getPermission();
                break;
            case R.id.ll_wechat:
                //分享给微信好友
                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                WechatShare.shareImg(ShareActivity.this, bitmap, 1);
                break;
            case R.id.ll_wechat_moment:
                //分享到朋友圈
                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                WechatShare.shareImg(ShareActivity.this, bitmap, 0);
                break;
        }
    }

    /**
     * Requests storage read and write permission and saves a fresh snapshot of the card only if
     * both are granted.
     */
    private void getPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionX.init(this)
                .permissions(permissionList)
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "去开启", "拒绝");
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去开启", "拒绝");
                    }
                })
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // allGranted is true only when both permissions were granted, so a partial
                        // grant falls through to the toast.
                        if (allGranted) {
                            // Snapshot retaken here because this callback can run well after the
                            // click, once the permission dialogs close.
                            bitmap = Utils.getCacheBitmapFromView(rlShareView);
                            Utils.saveImageToGallery(ShareActivity.this, bitmap);
                        } else {
                            ToastUtil.showLongToastCenter("您拒绝了存储相关权限，保存图片可能会不可用。");
                        }
                    }
                });
    }

}
