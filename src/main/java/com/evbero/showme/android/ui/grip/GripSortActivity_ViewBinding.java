/*
 * Binds GripSortActivity to its layout. Twelve views are looked up by id, cast and stored in the
 * activity's fields, and seven views get a debouncing listener that calls the activity's
 * click(View). The two board radio buttons, rb_grip and rb_grip_game, are both stored in fields
 * and clickable. The other five clickable views (back, more, month, week, day) are kept only in
 * this object so unbind() can detach them. unbind() clears all of this and may run only once.
 */
package com.evbero.showme.android.ui.grip;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GripSortActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind(); unbind() uses a null here to reject a second
     * call.
     */
    private GripSortActivity target;

    /**
     * This field and the six below keep each clickable view for unbind(). view7f0903bb and
     * view7f0902ff hold the same objects as rbGrip and rbGripGame, but are needed separately
     * because unbind() nulls the activity's fields before it removes the listeners.
     */
    private View view7f09004c;

    private View view7f0903bb;

    private View view7f0902ff;

    private View view7f090208;

    private View view7f090207;

    private View view7f090204;

    private View view7f090205;

    public GripSortActivity_ViewBinding(GripSortActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GripSortActivity_ViewBinding(final GripSortActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing from source or the
        // view has another type, so a layout change that drops one of these views fails at binding
        // time.
        view = Utils.findRequiredView(source, R.id.rv_list, "field 'rvList'");
        target.rvList = Utils.castView(view, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.refresh, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = Utils.castView(view, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_sort_bg, "field 'rlSortBg'");
        target.rlSortBg = Utils.castView(view, R.id.rl_sort_bg, "field 'rlSortBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_query_tips, "field 'tvQueryTips'");
        target.tvQueryTips = Utils.castView(view, R.id.tv_query_tips, "field 'tvQueryTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sort_no, "field 'tvSortNo'");
        target.tvSortNo = Utils.castView(view, R.id.tv_sort_no, "field 'tvSortNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_sort_head, "field 'imgSortHead'");
        // img_sort_head must be a RoundImageView, the type the activity's field declares, or
        // castView throws.
        target.imgSortHead = Utils.castView(view, R.id.img_sort_head, "field 'imgSortHead'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_name, "field 'tvMyName'");
        target.tvMyName = Utils.castView(view, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_sort_no, "field 'tvMySortNo'");
        target.tvMySortNo = Utils.castView(view, R.id.tv_my_sort_no, "field 'tvMySortNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_jump_count, "field 'tvMyJumpCount'");
        target.tvMyJumpCount = Utils.castView(view, R.id.tv_my_jump_count, "field 'tvMyJumpCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_my_unit, "field 'tvMyUnit'");
        target.tvMyUnit = Utils.castView(view, R.id.tv_my_unit, "field 'tvMyUnit'", TextView.class);
        // The description names both the field and the method, so an error for a missing rb_grip
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.rb_grip, "field 'rbGrip' and method 'click'");
        target.rbGrip = Utils.castView(view, R.id.rb_grip, "field 'rbGrip'", RadioButton.class);
        view7f0903bb = view;
        // Every listener passes the tapped view to the same click(View), whose switch on the view
        // id decides the action. A quick second tap is dropped by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_grip_game, "field 'rbGripGame' and method 'click'");
        target.rbGripGame = Utils.castView(view, R.id.rb_grip_game, "field 'rbGripGame'", RadioButton.class);
        view7f0902ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        view7f09004c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_query_more, "method 'click'");
        view7f090208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_month, "method 'click'");
        view7f090207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_week, "method 'click'");
        view7f090204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_day, "method 'click'");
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
        GripSortActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's onNext callbacks test tvMyJumpCount for null before filling the header,
        // which is the state this step leaves behind.
        target.rvList = null;
        target.smartRefreshLayout = null;
        target.rlSortBg = null;
        target.tvQueryTips = null;
        target.tvSortNo = null;
        target.imgSortHead = null;
        target.tvMyName = null;
        target.tvMySortNo = null;
        target.tvMyJumpCount = null;
        target.tvMyUnit = null;
        target.rbGrip = null;
        target.rbGripGame = null;

        // Each listener is removed through the field kept for it, then the field is nulled, so
        // neither the views nor this object keep a path back to the activity.
        view7f0903bb.setOnClickListener(null);
        view7f0903bb = null;
        view7f0902ff.setOnClickListener(null);
        view7f0902ff = null;
        view7f09004c.setOnClickListener(null);
        view7f09004c = null;
        view7f090208.setOnClickListener(null);
        view7f090208 = null;
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
        view7f090204.setOnClickListener(null);
        view7f090204 = null;
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
    }
}
