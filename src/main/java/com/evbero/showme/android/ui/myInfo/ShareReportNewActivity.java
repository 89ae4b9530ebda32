/*
 * Loads the poster picture into imgShare. Each action captures the laid-out rlShareView fresh, so
 * what is shared or saved matches the view at that moment. Sharing goes straight to WechatShare;
 * saving first asks for storage access and captures only after it is granted.
 */
package com.evbero.showme.android.ui.myInfo;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.core.BaseActivity;
import com.evbero.showme.android.util.Utils;
import com.evbero.showme.android.util.WechatShare;
import com.evbero.showme.android.util.permissions.PermissionInterceptor;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 报告海报分享: shows the report poster the server made (extra "shareUrl", the picture's address
 * from the poster request) and shares it to WeChat or saves it to the phone. Like
 * ShareReportDetailActivity, every share captures rlShareView as a bitmap.
 */
public class ShareReportNewActivity extends BaseActivity {

    @BindView(R.id.rl_share_view)
    RelativeLayout rlShareView;
    @BindView(R.id.img_share)
    ImageView imgShare;

    /**
     * Holds only the latest capture; every tap overwrites it.
     */
    private Bitmap bitmap;

    @Override
    protected int createLayout() {
        return R.layout.activity_share_report_new;
    }

    @Override
    protected void initView() {
        super.initView();
        String shareUrl = getIntent().getStringExtra("shareUrl");
        // Glide loads asynchronously and shows icon_report_share_bg if the picture cannot be
        // loaded, so a capture taken before loading ends may not contain the poster.
        Glide.with(this).load(shareUrl)
                .error(R.mipmap.icon_report_share_bg)
                .into(imgShare);
    }

    @OnClick({R.id.img_back, R.id.ll_wechat, R.id.ll_wechat_moment, R.id.ll_save_phone})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_wechat:
                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                // The chat button passes 1 and the moments button passes 0 as shareImg's last
                // argument.
                WechatShare.shareImg(this, bitmap, 1);
                break;
            case R.id.ll_wechat_moment:
                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                WechatShare.shareImg(this, bitmap, 0);
                break;
            case R.id.ll_save_phone:
                // The permission is named by its string and requested through XXPermissions with a
                // PermissionInterceptor attached.
                XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").interceptor(new PermissionInterceptor())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only part of the request was granted, and then
                                // nothing is saved.
                                if (!all) {
                                    return;
                                }
                                // Captured inside the callback, after the grant, not at the moment
                                // the button was tapped.
                                bitmap = Utils.getCacheBitmapFromView(rlShareView);
                                Utils.saveImageToGallery(ShareReportNewActivity.this, bitmap);
                            }
                        });
                break;
        }
    }
}
