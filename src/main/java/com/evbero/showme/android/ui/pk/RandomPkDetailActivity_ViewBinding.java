/*
 * Connects RandomPkDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id and assigns it to the matching field. It routes the back
 * and share buttons to the activity's click method through debouncing listeners. unbind clears the
 * fields and listeners, and a second call throws.
 */
package com.evbero.showme.android.ui.pk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class RandomPkDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is the guard against unbinding twice.
     */
    private RandomPkDetailActivity target;

    /**
     * Keeps the img_back view so unbind can detach its listener.
     */
    private View view7f0a03ec;
    /**
     * Keeps the img_share view so unbind can detach its listener.
     */
    private View view7f0a0430;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view has been set.
     */
    public RandomPkDetailActivity_ViewBinding(RandomPkDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RandomPkDetailActivity_ViewBinding(final RandomPkDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, with the
        // quoted field name in the error.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.shareModel = Utils.findRequiredViewAsType(source, R.id.tv_random_model, "field 'shareModel'", TextView.class);
        target.tvRandomTime = Utils.findRequiredViewAsType(source, R.id.tv_random_time, "field 'tvRandomTime'", TextView.class);
        target.imgShareMe = Utils.findRequiredViewAsType(source, R.id.img_share_me_head, "field 'imgShareMe'", ImageView.class);
        target.imgShareOther = Utils.findRequiredViewAsType(source, R.id.img_share_other_head, "field 'imgShareOther'", ImageView.class);
        target.tvShareMe = Utils.findRequiredViewAsType(source, R.id.tv_share_me_name, "field 'tvShareMe'", TextView.class);
        target.tvShareOther = Utils.findRequiredViewAsType(source, R.id.tv_share_other_name, "field 'tvShareOther'", TextView.class);
        target.tvResultType = Utils.findRequiredViewAsType(source, R.id.tv_result_type, "field 'tvResultType'", TextView.class);
        target.rlMeNumBg = Utils.findRequiredViewAsType(source, R.id.rl_me_num_bg, "field 'rlMeNumBg'", RelativeLayout.class);
        target.rlMeCalorieBg = Utils.findRequiredViewAsType(source, R.id.rl_calorie_bg, "field 'rlMeCalorieBg'", RelativeLayout.class);
        target.rlMeSpeedBg = Utils.findRequiredViewAsType(source, R.id.rl_speed_bg, "field 'rlMeSpeedBg'", RelativeLayout.class);
        target.rlOtherNumBg = Utils.findRequiredViewAsType(source, R.id.rl_other_num_bg, "field 'rlOtherNumBg'", RelativeLayout.class);
        target.rlOtherCalorieBg = Utils.findRequiredViewAsType(source, R.id.rl_other_calorie_bg, "field 'rlOtherCalorieBg'", RelativeLayout.class);
        target.rlOtherSpeedBg = Utils.findRequiredViewAsType(source, R.id.rl_other_speed_bg, "field 'rlOtherSpeedBg'", RelativeLayout.class);
        target.tvMeNum = Utils.findRequiredViewAsType(source, R.id.tv_me_num, "field 'tvMeNum'", TextView.class);
        target.tvMeCalorie = Utils.findRequiredViewAsType(source, R.id.tv_me_calorie, "field 'tvMeCalorie'", TextView.class);
        target.tvMeSpeed = Utils.findRequiredViewAsType(source, R.id.tv_me_speed, "field 'tvMeSpeed'", TextView.class);
        target.tvOtherNum = Utils.findRequiredViewAsType(source, R.id.tv_other_num, "field 'tvOtherNum'", TextView.class);
        target.tvOtherCalorie = Utils.findRequiredViewAsType(source, R.id.tv_other_calorie, "field 'tvOtherCalorie'", TextView.class);
        target.tvOtherSpeed = Utils.findRequiredViewAsType(source, R.id.tv_other_speed, "field 'tvOtherSpeed'", TextView.class);
        target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RelativeLayout.class);
        target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
        target.llResultBg = Utils.findRequiredViewAsType(source, R.id.ll_share_result_bg, "field 'llResultBg'", LinearLayout.class);
        // Both click targets call the same click method, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        view7f0a03ec = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
        // double tap does not call click twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "method 'click'");
        view7f0a0430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    /**
     * Nulls every bound field and removes both click listeners; calling it again throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        RandomPkDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTips = null;
        target.shareModel = null;
        target.tvRandomTime = null;
        target.imgShareMe = null;
        target.imgShareOther = null;
        target.tvShareMe = null;
        target.tvShareOther = null;
        target.tvResultType = null;
        target.rlMeNumBg = null;
        target.rlMeCalorieBg = null;
        target.rlMeSpeedBg = null;
        target.rlOtherNumBg = null;
        target.rlOtherCalorieBg = null;
        target.rlOtherSpeedBg = null;
        target.tvMeNum = null;
        target.tvMeCalorie = null;
        target.tvMeSpeed = null;
        target.tvOtherNum = null;
        target.tvOtherCalorie = null;
        target.tvOtherSpeed = null;
        target.rlShareView = null;
        target.imgDownload = null;
        target.llResultBg = null;

        // Removing the listeners drops the anonymous listeners that still reference the activity.
        view7f0a03ec.setOnClickListener(null);
        view7f0a03ec = null;
        view7f0a0430.setOnClickListener(null);
        view7f0a0430 = null;
    }
}
