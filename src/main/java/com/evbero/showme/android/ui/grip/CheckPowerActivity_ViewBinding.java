/*
 * Connects CheckPowerActivity's bound fields and its click handler to views through ButterKnife.
 * The one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * one finds each required view by id, casts it and wires img_back to click. unbind reverses every
 * step.
 */
package com.evbero.showme.android.ui.grip;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.VerticalSeekBar;

public class CheckPowerActivity_ViewBinding implements Unbinder {
    private CheckPowerActivity target;

    /**
     * Holds the back image so unbind can remove its listener.
     */
    private View view7f0a03ec;

    public CheckPowerActivity_ViewBinding(CheckPowerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckPowerActivity_ViewBinding(final CheckPowerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in the message.
        target.verticalSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar_decor, "field 'verticalSeekBar'", VerticalSeekBar.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        view7f0a03ec = view;
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // being debounced.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CheckPowerActivity target = this.target;
        // unbind may run only once; a second call throws. Clearing the fields and the listener
        // drops this binding's references to the activity's views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verticalSeekBar = null;
        target.tvNum = null;
        target.tvTips = null;
        target.tvError = null;

        view7f0a03ec.setOnClickListener(null);
        view7f0a03ec = null;
    }
}
