/*
 * Shows a shareable exercise report card built from Intent extras and lets the user send it
 * through WechatShare or save it to the gallery. initView reads the extras and uses the pageType
 * extra to pick which panels, labels, units and background apply. For the wrist page it also
 * formats the total time as a styled minutes/seconds string, and it then starts getUserInfo.
 * getUserInfo fills the avatar, nickname and training-day line asynchronously and refreshes the
 * bitmap field. Each share or save click re-renders rlShareView into bitmap first, so the image
 * sent reflects what the card shows at that moment.
 */
package com.evbero.showme.android.ui.myInfo;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class ShareReportDetailActivity extends BaseActivity {

    @BindView(R.id.img_download)
    ImageView imgDownload;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add_day)
    TextView tvAddDay;
    @BindView(R.id.rl_share_view)
    RelativeLayout rlShareView;
    @BindView(R.id.tv_share_tag)
    TextView tvShareTag;
    @BindView(R.id.tv_log_time)
    TextView tvLogTime;
    @BindView(R.id.tv_share_value_tips)
    TextView tvShareValueTips;
    @BindView(R.id.tv_share_value)
    TextView tvShareValue;
    @BindView(R.id.tv_share_value_unit)
    TextView tvShareValueUnit;
    @BindView(R.id.tv_jump_time)
    TextView tvJumpTime;
    @BindView(R.id.tv_jump_calorie)
    TextView tvJumpCalorie;
    @BindView(R.id.tv_jump_count)
    TextView tvJumpCount;
    @BindView(R.id.ll_time_view)
    LinearLayout llTimeView;
    @BindView(R.id.img_all_report_bg)
    ImageView imgAllReportBg;
    @BindView(R.id.ll_finish_count)
    LinearLayout llFinishCount;
    @BindView(R.id.ll_motion_title)
    LinearLayout llMotionTitle;
    @BindView(R.id.ll_motion_info)
    LinearLayout llMotionInfo;
    @BindView(R.id.ll_wrist_title)
    LinearLayout llWristTitle;
    @BindView(R.id.ll_wrist_info)
    LinearLayout llWristInfo;
    @BindView(R.id.tv_wrist_max_rpm)
    TextView tvWristMaxRpm;
    @BindView(R.id.tv_wrist_circle)
    TextView tvWristCircle;
    @BindView(R.id.tv_wrist_all_time)
    TextView tvWristAllTime;
    @BindView(R.id.tv_wrist_max_power)
    TextView tvWristMaxPower;
    @BindView(R.id.tv_wrist_finish_count)
    TextView tvWristFinishCount;
    @BindView(R.id.tv_wrist_calorie)
    TextView tvWristCalorie;
    @BindView(R.id.tv_wrist_circle_unit)
    TextView tvWristCircleUnit;
    @BindView(R.id.tv_time_unit)
    TextView tvTimeUnit;


    /**
     * Latest snapshot of rlShareView. getUserInfo overwrites it after the user info arrives, and
     * each share or save click recaptures it right before handing it on.
     */
    private Bitmap bitmap;

    /**
     * Fills the card from the launching Intent, where every extra is read as a String. pageType
     * must match one of the five cases below for any panel to be configured; otherwise the
     * layout's own visibility and labels stay as declared.
     */
    @Override
    protected void initView() {
        super.initView();
        String pageType = getIntent().getStringExtra("pageType");
        String shareTag = getIntent().getStringExtra("shareTag");
        String logTime = getIntent().getStringExtra("logTime");
        String shareValue = getIntent().getStringExtra("shareValue");
        String jumpTime = getIntent().getStringExtra("jumpTime");
        String jumpCount = getIntent().getStringExtra("jumpCount");
        String jumpCalorie = getIntent().getStringExtra("jumpCalorie");
        tvLogTime.setText(logTime);
        tvShareValue.setText(shareValue);
        // Calorie, time and count each fall back to "---", so an absent or empty extra shows a
        // placeholder instead of a blank field. The wrist fields below repeat the same fallback.
        if (TextUtils.isEmpty(jumpCalorie)) {
            tvJumpCalorie.setText("---");
        } else {
            tvJumpCalorie.setText(jumpCalorie);
        }
        if (TextUtils.isEmpty(jumpTime)) {
            tvJumpTime.setText("---");
        } else {
            tvJumpTime.setText(jumpTime);
        }
        if (TextUtils.isEmpty(jumpCount)) {
            tvJumpCount.setText("---");
        } else {
            tvJumpCount.setText(jumpCount);
        }
        // Each case shows either the motion panels or the wrist panels and hides the other pair.
        // It also sets the headline label and unit and appends the exercise name to shareTag. When
        // no tag was passed, a fixed cumulative title is used instead of the suffix alone; for
        // example, an empty shareTag on the jump page gives the cumulative jump title.
        switch (pageType) {
            case "jump":
                llMotionTitle.setVisibility(View.VISIBLE);
                llMotionInfo.setVisibility(View.VISIBLE);
                llWristTitle.setVisibility(View.GONE);
                llWristInfo.setVisibility(View.GONE);
                // Only jump and all touch llTimeView: jump forces it visible and all hides it. The
                // other cases keep whatever state the layout declares.
                llTimeView.setVisibility(View.VISIBLE);
                tvShareValueTips.setText("跳绳个数");
                tvShareValueUnit.setText("个");
                shareTag = TextUtils.isEmpty(shareTag) ? "累计总跳绳" : shareTag + "跳绳";
                imgAllReportBg.setImageResource(R.mipmap.icon_report_jump_bg);
                break;
            case "wheel":
                llMotionTitle.setVisibility(View.VISIBLE);
                llMotionInfo.setVisibility(View.VISIBLE);
                llWristTitle.setVisibility(View.GONE);
                llWristInfo.setVisibility(View.GONE);
                tvShareValueTips.setText("累计个数");
                tvShareValueUnit.setText("个");
                shareTag = TextUtils.isEmpty(shareTag) ? "累计健腹轮运动" : shareTag + "健腹轮运动";
                tvTimeUnit.setText("累计时间");
                // Wheel and grip hide the finish-count row, and wheel also relabels the time unit.
                llFinishCount.setVisibility(View.GONE);
                imgAllReportBg.setImageResource(R.mipmap.icon_report_wheel_bg);
                break;
            case "grip":
                llMotionTitle.setVisibility(View.VISIBLE);
                llMotionInfo.setVisibility(View.VISIBLE);
                llWristTitle.setVisibility(View.GONE);
                llWristInfo.setVisibility(View.GONE);
                tvShareValueTips.setText("累计个数");
                tvShareValueUnit.setText("个");
                shareTag = TextUtils.isEmpty(shareTag) ? "累计总握力" : shareTag + "握力";
                llFinishCount.setVisibility(View.GONE);
                imgAllReportBg.setImageResource(R.mipmap.icon_report_grip_bg);
                break;
            case "all":
                llMotionTitle.setVisibility(View.VISIBLE);
                llMotionInfo.setVisibility(View.VISIBLE);
                llWristTitle.setVisibility(View.GONE);
                llWristInfo.setVisibility(View.GONE);
                llTimeView.setVisibility(View.GONE);
                tvShareValueTips.setText("总训练");
                tvShareValueUnit.setText("分钟");
                shareTag = TextUtils.isEmpty(shareTag) ? "累计总运动" : shareTag + "运动";
                imgAllReportBg.setImageResource(R.mipmap.icon_report_share_bg);
                break;
            case "wrist":
                llMotionTitle.setVisibility(View.GONE);
                llMotionInfo.setVisibility(View.GONE);
                llWristTitle.setVisibility(View.VISIBLE);
                llWristInfo.setVisibility(View.VISIBLE);
                shareTag = TextUtils.isEmpty(shareTag) ? "累计总腕力运动" : shareTag + "腕力运动";
                imgAllReportBg.setImageResource(R.mipmap.icon_report_wrist_bg);
                // These extras are read here rather than with the others because only the wrist
                // page displays them.
                String maxRpm = getIntent().getStringExtra("maxRpm");
                String maxPower = getIntent().getStringExtra("maxPower");
                String circle = getIntent().getStringExtra("circle");
                SpannableString ss;
                // jumpTime is treated as a whole number of seconds and parsed as an int.
                if (!TextUtils.isEmpty(jumpTime)) {
                    //时间
                    String time;
                    // Splits the seconds into minutes and a remainder. For example, "125" gives
                    // min 2 and sec 5, so time becomes "2分5秒"; "60" gives "1分", "45" gives "45秒",
                    // and "0" gives an empty string.
                    int min = Integer.parseInt(jumpTime) / 60;
                    int sec = Integer.parseInt(jumpTime) % 60 == 0 ? 0 : Integer.parseInt(jumpTime) % 60;
                    if (min > 0) {
                        time = min + "分";
                    } else {
                        time = "";
                    }
                    if (sec > 0) {
                        time = time + sec + "秒";
                    } else {
                        time = time + "";
                    }
                    // The size and bold spans cover only the digits, leaving the 分 and 秒 unit
                    // characters at the view's normal size.
                    ss = new SpannableString(time);
                    if (time.contains("分")) {
                        // The minute digits run from 0 to the length of the minute number; for
                        // "2分5秒" this is the range [0,1), the "2".
                        ss.setSpan(new AbsoluteSizeSpan(50), 0, (min + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        if (sec > 0) {
                            // The seconds digits start one past the minute digits, skipping 分, and
                            // end before the trailing 秒; for "2分5秒" that is [2,3), the "5". The
                            // sec > 0 guard matters because for "1分" the start 2 would exceed the
                            // end 1, and setSpan would reject the range.
                            ss.setSpan(new AbsoluteSizeSpan(50), (min + "").length() + 1, time.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, (min + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        if (sec > 0) {
                            ss.setSpan(new StyleSpan(Typeface.BOLD), (min + "").length() + 1, time.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        // In the minutes case black covers the whole string, units included, while
                        // the seconds-only branch colours only the digits.
                        ss.setSpan(new ForegroundColorSpan(0XFF000000), 0, time.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (time.contains("秒")) {
                        ss.setSpan(new AbsoluteSizeSpan(50), 0, (sec + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, (sec + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(0XFF000000), 0, (sec + "").length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {
                        // Reached when jumpTime is 0 seconds and time is therefore empty, so a
                        // styled "0" is shown instead of a blank.
                        ss = new SpannableString("0");
                        ss.setSpan(new AbsoluteSizeSpan(50), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(0XFF000000), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    // A missing jumpTime shows the three-character "---" placeholder, styled like
                    // a real value.
                    ss = new SpannableString("---");
                    ss.setSpan(new AbsoluteSizeSpan(50), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(0XFF000000), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                tvWristMaxRpm.setText(TextUtils.isEmpty(maxRpm) ? "---" : maxRpm);
                tvWristCircle.setText(TextUtils.isEmpty(circle) ? "---" : circle);
                tvWristMaxPower.setText(TextUtils.isEmpty(maxPower) ? "---" : maxPower);
                tvWristAllTime.setText(ss);
                tvWristFinishCount.setText(TextUtils.isEmpty(jumpCount) ? "---" : jumpCount);
                tvWristCalorie.setText(TextUtils.isEmpty(jumpCalorie) ? "---" : jumpCalorie);
                break;
        }
        // The font is loaded from assets on every initView call, and createFromAsset throws if the
        // file is not in assets.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "level_typeface.ttf");
        tvShareTag.setTypeface(typeface);
        tvShareTag.setText(shareTag);
        // Debug builds swap in a different download QR image; other builds keep the one set in the
        // layout.
        if (Utils.isDebug()) {
            imgDownload.setImageResource(R.mipmap.download_qr_code_debug);
        }
        // Started last so the card already holds the Intent data when the user info arrives and
        // the snapshot is retaken.
        getUserInfo();
    }

    /**
     * Handles the four clickable views wired by ShareReportDetailActivity_ViewBinding. Both share
     * targets render rlShareView at click time and pass it to WechatShare.shareImg. They differ
     * only in the int argument: 1 for ll_wechat and 0 for ll_wechat_moment.
     */
    @OnClick({R.id.img_back, R.id.ll_wechat, R.id.ll_wechat_moment, R.id.ll_save_phone})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_wechat:
                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                WechatShare.shareImg(this, bitmap, 1);
                break;
            case R.id.ll_wechat_moment:
                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                WechatShare.shareImg(this, bitmap, 0);
                break;
            case R.id.ll_save_phone:
                //先请求权限
                XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // If not every requested permission was granted, the save is
                                // skipped and no message is shown.
                                if (!all) {

                                    return;
                                }
                                // Captured inside the callback, after the permission flow
                                // finishes, so the saved image reflects the card at that point.
                                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                                Utils.saveImageToGallery(ShareReportDetailActivity.this, bitmap);
                            }
                        });
                break;
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // The member request is composed through RxUtils.rxObserableSchedulerHelper before
        // subscribing, and results land in the DefaultObserver below.
        HttpUtils.getInstance().getApiserver("https://app.example/", APIService.class)
                .getCurrentMember()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<BMResponsesCurrentMember>() {
                    @Override
                    public void onNext(BMResponsesCurrentMember response) {
                        // The response can arrive after the user has left the screen. Returning
                        // here keeps Glide and the views from being used on a finishing or
                        // destroyed activity.
                        if (ShareReportDetailActivity.this.isFinishing() || ShareReportDetailActivity.this.isDestroyed()) {
                            return;
                        }
                        int errorNumber = response.getErrorNumber();
                        // Only errorNumber 0 fills the header; any other value leaves the name,
                        // avatar and day count as the layout has them.
                        if (errorNumber == 0) {
                            //显示用户信息
                            String avatarUrl = response.getData().getAvatarUrl();
                            // The avatar is circle-cropped, and logo_show_me is shown instead if
                            // the load fails.
                            Glide.with(ShareReportDetailActivity.this).load(avatarUrl)
                                    .error(R.drawable.logo_show_me)
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(imgHead);
                            tvName.setText(response.getData().getNickName());
                            tvAddDay.setText("累计训练天数：" + response.getData().getSport().getTotalDay() + "天");
                            // Re-renders the card now that the name and day count are set. The
                            // avatar loads asynchronously and may be missing from this capture,
                            // but each share or save takes a fresh one.
                            bitmap = Utils.getCacheBitmapFromView(rlShareView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error handling is left entirely to DefaultObserver, so the header keeps
                        // its layout defaults.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_share_report_detail;
    }
}
