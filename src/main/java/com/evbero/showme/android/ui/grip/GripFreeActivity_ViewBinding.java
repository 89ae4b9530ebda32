/*
 * Connects a GripFreeActivity to its layout views. The constructor looks up ten views by id, casts
 * each to its declared widget type and stores it in the activity's fields. It then attaches a
 * debouncing click listener to four more views, each forwarding to the activity's click(View).
 * Those four views are also kept in this object's own fields so unbind() can detach their
 * listeners afterwards. unbind() may run only once, and after it the activity's view fields are
 * null.
 */
package com.evbero.showme.android.ui.grip;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class GripFreeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null here means the bindings are already
     * released, which is how a second unbind() is detected.
     */
    private GripFreeActivity target;

    /**
     * Holds the img_pause view only so unbind() can remove its listener; the next three fields do
     * the same for img_finish, img_re_start and img_setting, in that order.
     */
    private View view7f0901c3;

    private View view7f090203;

    private View view7f09020d;

    private View view7f090205;

    public GripFreeActivity_ViewBinding(GripFreeActivity target) {
        // Searches from the window's decor view, so the activity's content must already be in the
        // window, or the first required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public GripFreeActivity_ViewBinding(final GripFreeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field when the id is absent
        // from source, and castView throws when the view is not of the requested class, so a
        // layout mismatch fails here at binding time rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.tv_grip_num, "field 'tvGripNum'");
        target.tvGripNum = Utils.castView(view, R.id.tv_grip_num, "field 'tvGripNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_grip_time, "field 'tvGripTime'");
        target.tvGripTime = Utils.castView(view, R.id.tv_grip_time, "field 'tvGripTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_grip_all_power, "field 'tvGripAllPower'");
        target.tvGripAllPower = Utils.castView(view, R.id.tv_grip_all_power, "field 'tvGripAllPower'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_grip_calorie, "field 'tvGripCalorie'");
        target.tvGripCalorie = Utils.castView(view, R.id.tv_grip_calorie, "field 'tvGripCalorie'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_power, "field 'imgPower'");
        target.imgPower = Utils.castView(view, R.id.img_power, "field 'imgPower'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_pause, "field 'rlPause'");
        target.rlPause = Utils.castView(view, R.id.rl_pause, "field 'rlPause'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_re_pause, "field 'llRePause'");
        target.llRePause = Utils.castView(view, R.id.ll_re_pause, "field 'llRePause'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_jump_status, "field 'imgJumpStatus'");
        target.imgJumpStatus = Utils.castView(view, R.id.img_jump_status, "field 'imgJumpStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_jump_status, "field 'tvJumpStatus'");
        target.tvJumpStatus = Utils.castView(view, R.id.tv_jump_status, "field 'tvJumpStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
        target.imgBg = Utils.castView(view, R.id.img_bg, "field 'imgBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_pause, "method 'click'");
        view7f0901c3 = view;
        // The debouncing listener drops a click that comes in before the previous accepted one has
        // been handled, so a fast double tap reaches click only once; all four views forward the
        // tapped view to the same click(View).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_finish, "method 'click'");
        view7f090203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_re_start, "method 'click'");
        view7f09020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting, "method 'click'");
        view7f090205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GripFreeActivity target = this.target;
        // Fails loudly on a second call instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the views, so any later use of them in the activity
        // sees null.
        target.tvGripNum = null;
        target.tvGripTime = null;
        target.tvGripAllPower = null;
        target.tvGripCalorie = null;
        target.imgPower = null;
        target.rlPause = null;
        target.llRePause = null;
        target.imgJumpStatus = null;
        target.tvJumpStatus = null;
        target.imgBg = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // holds the final target; the field is then nulled so this object keeps no view either.
        view7f0901c3.setOnClickListener(null);
        view7f0901c3 = null;
        view7f090203.setOnClickListener(null);
        view7f090203 = null;
        view7f09020d.setOnClickListener(null);
        view7f09020d = null;
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
    }
}
