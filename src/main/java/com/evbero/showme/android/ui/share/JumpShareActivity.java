/*
 * Shows a share card that summarizes a finished jump workout and lets the user save it as an image
 * or hand it to WechatShare. initView fills the card from intent extras and then asks the network
 * for the current member's profile. The response later adds the avatar, the nickname and the total
 * training days. Each save or share renders rlShareView to a bitmap through
 * Utils.getCacheBitmapFromView, and the bitmap field holds the most recent render. Saving requires
 * MANAGE_EXTERNAL_STORAGE, and when that permission is missing getPermission requests it and saves
 * after it is granted.
 */
package com.evbero.showme.android.ui.share;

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
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.WechatShare;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.evbero.showme.android.widget.RoundImageView;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class JumpShareActivity extends BaseActivity {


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
     * The most recent render of rlShareView. Every action renders again just before use, so it
     * never passes along an earlier image.
     */
    private Bitmap bitmap;

    @Override
    protected int createLayout() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        super.initView();

        // Every extra is read as a string, and a missing one gives null, which setText shows as
        // empty text.
        tvCreateTime.setText(getIntent().getStringExtra("createTime"));
        tvJumpTime.setText(getIntent().getStringExtra("time"));
        tvJumpCalorie.setText(getIntent().getStringExtra("calorie"));
        tvJumpNumber.setText(getIntent().getStringExtra("number"));
        tvJumpSpace.setText(getIntent().getStringExtra("space"));
        // The jumpModel extra is placed between a fixed prefix and a fixed suffix to form the
        // finish label.
        tvFinishModel.setText("完成  " + getIntent().getStringExtra("jumpModel") + "  运动");

        // Debug builds replace the download image with the debug QR code resource.
        if (Utils.isDebug()) {
            imgDownload.setImageResource(R.mipmap.download_qr_code_debug);
        }

        // Called last so that every bound view is ready, and the response arrives asynchronously
        // after initView returns.
        getUserInfo();


    }


    /**
     * One handler serves four views and is chosen by id. The binding class attaches it through
     * debouncing listeners.
     */
    @OnClick({R.id.img_back, R.id.ll_save_phone, R.id.ll_wechat, R.id.ll_wechat_moment})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.ll_save_phone:
                // If the permission is already granted, the card is rendered and saved straight
                // away.
                if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    bitmap = Utils.getCacheBitmapFromView(rlShareView);
                    Utils.saveImageToGallery(this, bitmap);
                } else {
                    // Otherwise saving is deferred to the permission callback, which runs only if
                    // the user grants access.
                    getPermission();
                }

                break;
            case R.id.ll_wechat:

                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                // Both share buttons render the same card and differ only in the third argument,
                // which is 1 here and 0 for ll_wechat_moment.
                WechatShare.shareImg(this, bitmap, 1);
                break;
            case R.id.ll_wechat_moment:

                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                WechatShare.shareImg(this, bitmap, 0);
                break;

        }
    }

    private void getPermission() {
        // The request goes through PermissionInterceptor, and only onGranted is overridden, so a
        // denial leads to no action here.
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Only one permission is requested, so all is true exactly when it was granted,
                // and any partial result is ignored.
                if (!all) {
                    return;
                }

                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                Utils.saveImageToGallery(JumpShareActivity.this, bitmap);

            }
        });
    }

    private void getUserInfo() {


        // Fetches the current member from APIService through HttpUtils, applying
        // RxUtils.rxObserableSchedulerHelper before subscribing.
        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class).getCurrentMember().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
            @Override
            public void onNext(BMResponsesCurrentMember object) {
                // The response can arrive after the user has left. Glide.with rejects a destroyed
                // activity, so in that case nothing is touched.
                if (JumpShareActivity.this.isFinishing() || JumpShareActivity.this.isDestroyed()) {
                    return;
                }
                // Only errorNumber 0 fills in the profile, and any other value leaves the card's
                // default header.
                if (object.getErrorNumber() == 0) {

                    String headUrl = object.getData().getAvatarUrl();

                    // The avatar is cropped to a circle, and if loading fails logo_show_me is
                    // shown instead.
                    Glide.with(JumpShareActivity.this).load(headUrl).apply(RequestOptions.circleCropTransform()).error(R.drawable.logo_show_me).into(imgHead);
                    tvName.setText(object.getData().getNickName());
                    // The total day count sits between a fixed label and a unit, so totalDay 12
                    // gives the label, then "12", then the unit.
                    tvAddDay.setText("累计训练天数：" + object.getData().getSport().getTotalDay() + "天");

                    // Renders the card as soon as the profile text is set and keeps the result in
                    // bitmap.
                    bitmap = Utils.getCacheBitmapFromView(rlShareView);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Error handling is left entirely to DefaultObserver, and the card keeps whatever
                // the extras filled in.
                super.onError(e);

            }
        });


    }

}
