/*
 * Shows the result of a two-player match for the room id passed in the intent. initView starts a
 * request for the room's per-player records. setView then splits them into the current user and
 * the opponent, and fills names, avatars, the mode line, the main result, calories and a
 * per-minute rate. setBG then picks backgrounds and widths for a win, a loss or a tie. Mode,
 * target and match time come from intent extras rather than from the response, so the launching
 * screen must supply them. The share dialog captures rlShareView as a bitmap, with a temporary
 * background, and sends it to WeChat or saves it to the gallery.
 */
package com.evbero.showme.android.ui.pk;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.dialog.ShareDialog;
import com.evbero.showme.android.model.FriendPkShortListBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.WechatShare;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.evbero.showme.android.util.requst.DefaultObserver;
import com.evbero.showme.android.util.requst.RxUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RandomPkDetailActivity extends BaseActivity {
    /**
     * Its typeface is replaced in initView with the font loaded from the level_typeface.ttf asset.
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_random_model)
    TextView shareModel;
    @BindView(R.id.tv_random_time)
    TextView tvRandomTime;
    // 我的头像
    @BindView(R.id.img_share_me_head)
    ImageView imgShareMe;
    // 对方头像
    @BindView(R.id.img_share_other_head)
    ImageView imgShareOther;
    // 我的昵称
    @BindView(R.id.tv_share_me_name)
    TextView tvShareMe;
    // 对方昵称
    @BindView(R.id.tv_share_other_name)
    TextView tvShareOther;
    //结果(时间/个数)
    @BindView(R.id.tv_result_type)
    TextView tvResultType;
    // 底图
    @BindView(R.id.ll_share_result_bg)
    LinearLayout llResultBg;

    //我的
    //长条底图（个数）
    @BindView(R.id.rl_me_num_bg)
    RelativeLayout rlMeNumBg;
    //底图（卡路里）
    @BindView(R.id.rl_calorie_bg)
    RelativeLayout rlMeCalorieBg;

    //底图（每分钟速度）
    @BindView(R.id.rl_speed_bg)
    RelativeLayout rlMeSpeedBg;

    //我的个数
    @BindView(R.id.tv_me_num)
    TextView tvMeNum;

    //我的卡路里
    @BindView(R.id.tv_me_calorie)
    TextView tvMeCalorie;

    //我的速度
    @BindView(R.id.tv_me_speed)
    TextView tvMeSpeed;

    //对方
    //长底图（个数）
    @BindView(R.id.rl_other_num_bg)
    RelativeLayout rlOtherNumBg;
    //底图（卡路里）
    @BindView(R.id.rl_other_calorie_bg)
    RelativeLayout rlOtherCalorieBg;

    //底图（每分钟速度）
    @BindView(R.id.rl_other_speed_bg)
    RelativeLayout rlOtherSpeedBg;

    //对方的个数
    @BindView(R.id.tv_other_num)
    TextView tvOtherNum;

    //对方的卡路里
    @BindView(R.id.tv_other_calorie)
    TextView tvOtherCalorie;
    //对方的速度
    @BindView(R.id.tv_other_speed)
    TextView tvOtherSpeed;

    /**
     * Region captured into a bitmap for sharing or saving; it only carries a background while a
     * capture is in progress.
     */
    @BindView(R.id.rl_share_view)
    RelativeLayout rlShareView;

    /**
     * Shows a different image in debug builds, chosen in initView.
     */
    @BindView(R.id.img_download)
    ImageView imgDownload;
    /**
     * Taken from the "roomId" extra and sent as the only query parameter of the detail request.
     */
    private String roomId;

    @Override
    protected int createLayout() {
        return R.layout.activity_random_pk_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be read before getDetail, because the request map is built from this field.
        roomId = getIntent().getStringExtra("roomId");
        if (Utils.isDebug()) {
            imgDownload.setImageResource(R.mipmap.download_qr_code_debug);
        }
        // The request is asynchronous, so the result views stay at their layout values until
        // setView runs on a successful response.
        getDetail();
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "level_typeface.ttf");
        tvTips.setTypeface(typeFace);
    }

    /**
     * Shared handler for the back and share buttons; the binding class routes both clicks here and
     * tells them apart by view id.
     */
    @OnClick({R.id.img_back, R.id.img_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                sharePk();
                break;
        }
    }

    /**
     * Builds the query map, passes it through Utils.chargeQueryMap, applies the project's
     * scheduler transformer and hands a successful payload to setView.
     */
    private void getDetail() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("roomId", roomId);
        apiService.getPkShort(Utils.chargeQueryMap(map))
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new DefaultObserver<FriendPkShortListBean>() {
                    @Override
                    public void onNext(FriendPkShortListBean response) {
                        // An error number of 0 is the success path; any other value only shows the
                        // server's message, and the screen keeps its layout defaults.
                        if (response.getErrorNumber() == 0) {
                            setView(response.getData());
                        } else {
                            Toaster.show(response.getErrorMessage());
                        }
                    }

                    // Only delegates to DefaultObserver, so a transport failure changes nothing on
                    // this screen.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Expects one record for the current user and at least one other record. The mode extra
     * decides whether the main cell shows elapsed time (count mode) or a count (timed mode). The
     * ranking decides which setBG case styles the rows.
     */
    private void setView(List<FriendPkShortListBean.DataDTO> list) {
        FriendPkShortListBean.DataDTO my = null;
        FriendPkShortListBean.DataDTO other = null;
        for (int i = 0; i < list.size(); i++) {
            // Matches against the stored "userId", which defaults to "". Each matching entry
            // overwrites my and each other entry overwrites other, so with more than two records
            // the last one of each kind wins, and with no match my stays null.
            if (list.get(i).getMemberId().equals(SpUtil.getString("userId", ""))) {
                my = list.get(i);
            } else {
                other = list.get(i);
            }
        }
        tvShareMe.setText(my.getMemberName());
        tvShareOther.setText(other.getMemberName());
        Utils.loadImage(my.getMemberAvatarUrl(), this, imgShareMe);
        Utils.loadImage(other.getMemberAvatarUrl(), this, imgShareOther);
        // All three extras are read from the launching intent, so the header and mode text come
        // from the caller, not from the server response.
        String target = getIntent().getStringExtra("jump_target");
        String type = getIntent().getStringExtra("jump_model");
        String createTime = getIntent().getStringExtra("createTime");
        String model = "";
        // Count mode shows the target as a count; any other mode treats the target as a duration
        // for chargeMinShare.
        if (type.equals("计数")) {
            model = target + "个 · 计数比赛";
        } else {
            // In timed mode the target extra must be an integer string, or Integer.parseInt throws
            // NumberFormatException.
            model = Utils.chargeMinShare(Integer.parseInt(target)) + " · 计时比赛";
        }
        shareModel.setText(model);
        // The column label names what the main cell holds: a time in count mode, a count
        // otherwise.
        tvResultType.setText(type.equals("计数") ? "时间" : "个数");
        tvRandomTime.setText("比赛时间：" + createTime);
        // In count mode the user's cell shows their useTime formatted by chargeMinUnit; otherwise
        // it shows their number with the "个" suffix.
        tvMeNum.setText(type.equals("计数") ? Utils.chargeMinUnit(my.getUseTime()) : my.getNumber() + "个");
        tvMeCalorie.setText(my.getCalories() + "kcal");
        String mySpeedStr = "";
        mySpeedStr = my.getNumber() + "";
        tvOtherCalorie.setText(other.getCalories() + "kcal");
        // Rate is number divided by useTime, times 60, truncated by intValue; for example 120 and
        // 90 give 80, shown as "80个/min". A useTime of 0 makes the double division produce NaN or
        // Infinity, which intValue turns into 0 or Integer.MAX_VALUE.
        Double otherSpeed = ((double)other.getNumber() / other.getUseTime()) * 60;
        tvOtherSpeed.setText(otherSpeed.intValue() + "个/min");
        Double mySpeed = ((double)my.getNumber() / my.getUseTime()) * 60;
        tvMeSpeed.setText(mySpeed.intValue() + "个/min");
        // A ranking of 1 for the user takes the win layout, with the opponent's record passed so
        // that zero values on the losing side can be detected.
        if (my.getPkSportRanking() == 1) {
            setBG(1, other);
            tvMeNum.setText(type.equals("计数") ? Utils.chargeMinUnit(my.getUseTime()) : my.getNumber() + "个");
            String otherNum = "";
            if (type.equals("计数")) {
                // Both branches build "大于" plus the user's own formatted time, so the opponent's
                // useTime is not consulted in this case.
                if (other.getUseTime() > 0) {
                    otherNum = "大于" + Utils.chargeMinUnit(my.getUseTime());
                } else {
                    otherNum = "大于" + Utils.chargeMinUnit(my.getUseTime());
                }
            } else {
                otherNum = other.getNumber() + "个";
            }
            tvOtherNum.setText(otherNum);

        } else {
            // Any other ranking takes the loss layout. The user's own record is passed, because
            // the zero checks then apply to the user's rows.
            setBG(2, my);

            String otherNum = "";
            if (type.equals("计数")) {
                // If the opponent has no positive useTime, the user's time is shown in their cell
                // instead.
                if (other.getUseTime() > 0) {
                    otherNum = Utils.chargeMinUnit(other.getUseTime());
                } else {
                    otherNum = Utils.chargeMinUnit(my.getUseTime());
                }
            } else {
                otherNum = other.getNumber() + "个";
            }
            tvOtherNum.setText(otherNum);
        }
        // Runs after setBG(1), so a tie with both rankings at 1 overwrites the win backgrounds and
        // weights. Case 3 never reads the record, which is why null is passed.
        if (my.getPkSportRanking() == 1 && other.getPkSportRanking() == 1) {
            setBG(3, null);
        }
    }

    /**
     * Each dialog action sets a temporary background on rlShareView, captures it through the
     * drawing cache, hands the bitmap on, then disables and destroys the cache and clears the
     * background. The bitmap is used before the cache is destroyed.
     */
    private void sharePk() {

        ShareDialog shareDialog = new ShareDialog(this, true);
        shareDialog.setClickListener(new ShareDialog.ShareClick() {
            @Override
            public void shareWechat() {
                rlShareView.setBackground(getDrawable(R.mipmap.read_pk_bg));
                rlShareView.setDrawingCacheEnabled(true);
                Bitmap bitmap = rlShareView.getDrawingCache();
                WechatShare.shareImg(RandomPkDetailActivity.this, bitmap, 1);
                rlShareView.setDrawingCacheEnabled(false);
                rlShareView.destroyDrawingCache();
                rlShareView.setBackground(null);
            }

            @Override
            public void sharePYQ() {
                rlShareView.setBackground(getDrawable(R.mipmap.read_pk_bg));
                rlShareView.setDrawingCacheEnabled(true);
                Bitmap bitmap = rlShareView.getDrawingCache();
                WechatShare.shareImg(RandomPkDetailActivity.this, bitmap, 0);
                rlShareView.setDrawingCacheEnabled(false);
                rlShareView.destroyDrawingCache();
                rlShareView.setBackground(null);
            }

            @Override
            public void savePhone() {
                // Saving first requests MANAGE_EXTERNAL_STORAGE through the project's
                // PermissionInterceptor; the capture only happens inside the grant callback.
                XXPermissions.with(RandomPkDetailActivity.this)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant returns without capturing or saving anything.
                                if (!all) {
                                    return;
                                }
                                rlShareView.setBackground(getDrawable(R.mipmap.read_pk_bg));
                                rlShareView.setDrawingCacheEnabled(true);
                                Bitmap bitmap = rlShareView.getDrawingCache();
                                Utils.saveImageToGallery(RandomPkDetailActivity.this, bitmap);
                                rlShareView.setDrawingCacheEnabled(false);
                                rlShareView.destroyDrawingCache();
                                rlShareView.setBackground(null);
                            }
                        });
            }
        });
        shareDialog.show();
    }

    /**
     * @param type 1--我赢 2--对方赢 3--平手
     */
    private void setBG(int type, FriendPkShortListBean.DataDTO share) {
        //长底图（赢方）
        Drawable leftLong = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_left_long);
        //短底图（输方）
        Drawable leftShort = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_left_short);
        //输方数值为0时的底图
        Drawable leftShortZero = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_left_short_zero);
        //平手的底图
        Drawable leftEqual = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_left_equal);


        //长底图（赢方）
        Drawable rightLong = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_right_long);
        //短底图（输方）
        Drawable rightShort = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_right_short);
        //输方数值为0时的底图
        Drawable rightShortZero = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_right_short_zero);
        //平手的底图
        Drawable rightEqual = ContextCompat.getDrawable(this, R.mipmap.jump_result_num_right_equal);
        // Cases 1 and 2 mirror each other: the winner's rows get the long background and weight
        // 1.0, the loser's rows get the short background and weight 0.7. The loser's zero values
        // then switch to the zero background.
        switch (type) {
            case 1:
                llResultBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.jump_result_win_left));
                rlMeNumBg.setBackground(leftLong);
                rlMeCalorieBg.setBackground(leftLong);
                rlMeSpeedBg.setBackground(leftLong);

                rlOtherNumBg.setBackground(rightShort);
                rlOtherCalorieBg.setBackground(rightShort);
                rlOtherSpeedBg.setBackground(rightShort);

                // Width 0 with a weight makes the width come from the weight share in the parent
                // LinearLayout; a parent holding one 1.0 child and one 0.7 child splits them about
                // 59% to 41%.
                rlMeNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlMeCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlMeSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlOtherNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlOtherCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlOtherSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                //计算对方的
                if (share.getNumber() == 0) {
                    rlOtherNumBg.setBackground(rightShortZero);
                }
                if (share.getCalories() == 0) {
                    rlOtherCalorieBg.setBackground(rightShortZero);
                }
                // Pace is compared as a string, so only the exact text "0" selects the zero
                // background.
                if (share.getPace().equals("0")) {
                    rlOtherSpeedBg.setBackground(rightShortZero);
                }
                break;
            case 2:
                llResultBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.jump_result_win_right));

                rlMeNumBg.setBackground(leftShort);
                rlMeCalorieBg.setBackground(leftShort);
                rlMeSpeedBg.setBackground(leftShort);

                rlOtherNumBg.setBackground(rightLong);
                rlOtherCalorieBg.setBackground(rightLong);
                rlOtherSpeedBg.setBackground(rightLong);

                rlMeNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlMeCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlMeSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f));
                rlOtherNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlOtherCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlOtherSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                // Here share is the user's own record, so the zero checks restyle the user's rows
                // on the left.
                if (share.getNumber() == 0) {
                    rlMeNumBg.setBackground(leftShortZero);
                }
                if (share.getCalories() == 0) {
                    rlMeCalorieBg.setBackground(leftShortZero);
                }
                if (share.getPace().equals("0")) {
                    rlMeSpeedBg.setBackground(leftShortZero);
                }
                break;
            // A tie gives every row weight 1.0 and the equal backgrounds on both sides, and does
            // not use share.
            case 3:
                llResultBg.setBackground(ContextCompat.getDrawable(this, R.mipmap.jump_result_equal));
                rlMeNumBg.setBackground(leftEqual);
                rlMeCalorieBg.setBackground(leftEqual);
                rlMeSpeedBg.setBackground(leftEqual);
                rlOtherNumBg.setBackground(rightEqual);
                rlOtherCalorieBg.setBackground(rightEqual);
                rlOtherSpeedBg.setBackground(rightEqual);
                rlMeNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlMeCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlMeSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlOtherNumBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlOtherCalorieBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                rlOtherSpeedBg.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
                break;
        }
    }
}
