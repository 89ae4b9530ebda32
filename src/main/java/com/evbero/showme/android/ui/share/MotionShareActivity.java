/*
 * Shows a share card for a finished exercise session, picking its background and visible panels
 * from the pageType extra, and lets the user save it or hand it to WechatShare. initView fills the
 * time, calorie, count, distance and finish label from intent extras, then switches on pageType.
 * For wrist sessions, pageType 9, it replaces the general data panel with a wrist panel. It then
 * asks for the current member profile, and that response fills the header. Save and share behave
 * as on the jump card: rlShareView is rendered to a bitmap each time, and saving needs
 * MANAGE_EXTERNAL_STORAGE, which getPermission requests when it is missing.
 */
package com.evbero.showme.android.ui.share;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class MotionShareActivity extends BaseActivity {


    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add_day)
    TextView tvAddDay;
    /**
     * Bound to the tv_create_time id and filled from the finishTime extra rather than from
     * createTime.
     */
    @BindView(R.id.tv_create_time)
    TextView tvMotionCreateTime;
    @BindView(R.id.img_share_bg)
    RoundImageView imgShareBg;
    @BindView(R.id.tv_jump_calorie)
    TextView tvJumpCalorie;
    @BindView(R.id.tv_jump_time)
    TextView tvJumpTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Bound to tv_jump_space, and it sits inside llSpaceView, which some page types hide.
     */
    @BindView(R.id.tv_jump_space)
    TextView tvSpace;
    @BindView(R.id.tv_finish_model)
    TextView tvFinishModel;
    @BindView(R.id.img_download)
    ImageView imgDownload;
    /**
     * The card that gets rendered to a bitmap for saving and sharing.
     */
    @BindView(R.id.rl_share_view)
    RoundRelativeLayout rlShareView;
    @BindView(R.id.ll_space_view)
    LinearLayout llSpaceView;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_wrist_time)
    TextView tvWristTime;
    @BindView(R.id.tv_wrist_calorie)
    TextView tvWristCalorie;
    @BindView(R.id.tv_wrist_max_power)
    TextView tvWristMaxPower;
    @BindView(R.id.tv_wrist_circle)
    TextView tvWristCircle;
    /**
     * The wrist panel, which is made visible only for pageType 9.
     */
    @BindView(R.id.rl_wrist)
    RelativeLayout rlWrist;
    /**
     * Declared as a RelativeLayout despite its ll prefix, so the layout view with this id must be
     * one. Page type 9 hides it.
     */
    @BindView(R.id.ll_motion_data)
    RelativeLayout llMotionData;

    private Bitmap bitmap;
    /**
     * Kept in fields because both the general panel and the wrist panel display them.
     */
    private String time, calorie;
    /**
     * Selects the background and panel layout. It is -1 when the extra is absent.
     */
    private int pageType;


    @Override
    protected int createLayout() {
        return R.layout.activity_motion_share;
    }

    @Override
    protected void initView() {
        super.initView();


        // The keys here are calories and times, which differ from the jump card's calorie and time
        // keys, so callers must use these names.
        calorie = getIntent().getStringExtra("calories");
        time = getIntent().getStringExtra("times");

        tvJumpTime.setText(time);
        tvJumpCalorie.setText(calorie);
        tvNumber.setText(getIntent().getStringExtra("number"));
        tvSpace.setText(getIntent().getStringExtra("space"));

        tvMotionCreateTime.setText(getIntent().getStringExtra("finishTime"));
        tvFinishModel.setText("完成  " + getIntent().getStringExtra("motionModel") + "  运动");

        if (Utils.isDebug()) {
            imgDownload.setImageResource(R.mipmap.download_qr_code_debug);
        }

        // Read after the common fields are filled, so the switch only changes the background and
        // visibility.
        pageType = getIntent().getIntExtra("pageType", -1);


        // Types 2, 4 and 9 hide the distance row, and types 4 and 6 share the wheel background.
        // Any value without a case, including -1, keeps the layout's defaults.
        switch (pageType) {
            case 1:
                imgShareBg.setImageResource(R.mipmap.jump_share_bg);
                break;
            case 2:
                imgShareBg.setImageResource(R.mipmap.icon_grip_bg);
                llSpaceView.setVisibility(View.GONE);
                break;
            case 3:
                imgShareBg.setImageResource(R.mipmap.pulling_share_bg);
                break;
            case 4:
                imgShareBg.setImageResource(R.mipmap.wheel_share_bg);
                llSpaceView.setVisibility(View.GONE);
                break;
            case 5:
                imgShareBg.setImageResource(R.mipmap.plank_share_bg);
                break;
            case 6:
                imgShareBg.setImageResource(R.mipmap.wheel_share_bg);
                break;
            case 7:
                imgShareBg.setImageResource(R.mipmap.dumbbell_share_bg);
                break;
            // Wrist sessions swap the general data panel for the wrist panel and show the time and
            // calorie values read above in their own views.
            case 9:
                imgShareBg.setImageResource(R.mipmap.wrist_share_bg);
                llSpaceView.setVisibility(View.GONE);
                rlWrist.setVisibility(View.VISIBLE);
                llMotionData.setVisibility(View.GONE);

                String power = getIntent().getStringExtra("wristPower");
                String circle = getIntent().getStringExtra("wristCircle");

                // The unit label is set only in this case, and other types keep the layout's unit
                // text.
                tvUnit.setText("圈");
                tvWristTime.setText(time);
                tvWristCalorie.setText(calorie);
                tvWristMaxPower.setText(power);
                tvWristCircle.setText(circle);
                break;
        }


        // Started after the layout choices so the asynchronous response fills a card that is
        // already arranged.
        getUserInfo();


    }


    /**
     * One handler for the four clickable views, dispatched on view id through the debouncing
     * listeners attached at binding.
     */
    @OnClick({R.id.img_back, R.id.ll_save_phone, R.id.ll_wechat, R.id.ll_wechat_moment})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.ll_save_phone:
                // When the permission is granted the card is rendered and saved straight away.
                // Otherwise the save waits for getPermission's grant callback.
                if (XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    bitmap = Utils.getCacheBitmapFromView(rlShareView);
                    Utils.saveImageToGallery(this, bitmap);
                } else {
                    getPermission();
                }

                break;
            case R.id.ll_wechat:

                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                // The two share rows render the same card and differ only in the third argument, 1
                // here and 0 for ll_wechat_moment.
                WechatShare.shareImg(this, bitmap, 1);
                break;
            case R.id.ll_wechat_moment:

                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                WechatShare.shareImg(this, bitmap, 0);
                break;

        }
    }

    private void getPermission() {
        // Only onGranted is handled, so if the user declines, nothing is saved and no message is
        // shown here.
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // With a single permission requested, all is true only if it was granted, so any
                // other result returns without saving.
                if (!all) {
                    return;
                }

                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                Utils.saveImageToGallery(MotionShareActivity.this, bitmap);

            }
        });
    }

    private void getUserInfo() {


        // Requests the current member through APIService and applies
        // RxUtils.rxObserableSchedulerHelper before subscribing with a DefaultObserver.
        HttpUtils.getInstance().getApiserver("https://app.fitness.example/", APIService.class).getCurrentMember().compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
            @Override
            public void onNext(BMResponsesCurrentMember object) {
                // Skips the update once the activity is finishing or destroyed, because Glide.with
                // rejects a destroyed activity.
                if (MotionShareActivity.this.isFinishing() || MotionShareActivity.this.isDestroyed()) {
                    return;
                }
                // Only errorNumber 0 updates the header. Otherwise it keeps the values set in the
                // layout.
                if (object.getErrorNumber() == 0) {

                    String headUrl = object.getData().getAvatarUrl();

                    Glide.with(MotionShareActivity.this).load(headUrl).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imgHead);
                    tvName.setText(object.getData().getNickName());
                    // The label is built as a fixed prefix, the total day count and a unit, so
                    // totalDay 30 puts "30" between the two.
                    tvAddDay.setText("累计训练天数：" + object.getData().getSport().getTotalDay() + "天");

                    // Renders the card once the profile text is in place and stores the result in
                    // bitmap.
                    bitmap = Utils.getCacheBitmapFromView(rlShareView);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Failures go only to DefaultObserver's handling, and the card keeps the data
                // filled from the extras.
                super.onError(e);

            }
        });


    }

}
