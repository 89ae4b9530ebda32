/*
 * Binds SetupActivity's settings screen to its layout: it finds a switch and ten clickable rows
 * and labels, and routes every click to the activity's single click(View) method. The constructor
 * looks up each view by id, stores the switch in the activity's switchBtn field, and keeps a
 * reference to each clickable view in its own field. unbind() later detaches those listeners and
 * drops the references, so it must follow a successful bind and may run only once.
 */
package com.evbero.showme.android.ui.setting;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class SetupActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind(), which is how a second unbind call is
     * detected.
     */
    private SetupActivity target;

    /**
     * Each of these fields holds one clicked view only so that unbind() can remove its listener
     * later.
     */
    private View view7f08009a;

    private View view7f0800a4;

    private View view7f0800a6;

    private View view7f0800a7;

    private View view7f0800a9;

    private View view7f0800aa;

    private View view7f0800ab;

    private View view7f0800ac;

    private View view7f08013f;

    private View view7f080144;

    private View view7f080157;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content view
     * must already be set, or the required views will not be found.
     */
    public SetupActivity_ViewBinding(SetupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetupActivity_ViewBinding(final SetupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method in this description
        // if the id is absent, so a layout missing any of these views stops binding at once.
        view = Utils.findRequiredView(source, R.id.swtich, "field 'switchBtn' and method 'click'");
        // The cast is checked against Switch, so a view with this id of another type fails here
        // rather than at first use.
        target.switchBtn = Utils.castView(view, R.id.swtich, "field 'switchBtn'", Switch.class);
        view7f08013f = view;
        // The debouncing listener drops a click that arrives while an earlier click's handling is
        // still pending, so a fast double tap calls click() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All eleven listeners forward the same way; click() must tell rows apart by the
                // clicked view's id.
                target.click(clickedView);
            }
        });
        // The remaining views only get a listener and are not stored in the activity, since it
        // declares no field for them.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        view7f08009a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'click'");
        view7f0800a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update_pwd, "method 'click'");
        view7f0800a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'click'");
        view7f080157 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_user, "method 'click'");
        view7f080144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update_ota, "method 'click'");
        view7f0800ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_me, "method 'click'");
        view7f0800a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_auto_connect, "method 'click'");
        view7f0800a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_voice_connect, "method 'click'");
        view7f0800ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_device, "method 'click'");
        view7f0800aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local before clearing lets the field be nulled first, so a reentrant or
        // repeated call sees null and throws.
        SetupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's field and each listener releases the anonymous listeners, which
        // hold the activity, so views that outlive it do not keep it in memory.
        target.switchBtn = null;

        view7f08013f.setOnClickListener(null);
        view7f08013f = null;
        view7f08009a.setOnClickListener(null);
        view7f08009a = null;
        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
        view7f0800a9.setOnClickListener(null);
        view7f0800a9 = null;
        view7f080157.setOnClickListener(null);
        view7f080157 = null;
        view7f080144.setOnClickListener(null);
        view7f080144 = null;
        view7f0800ab.setOnClickListener(null);
        view7f0800ab = null;
        view7f0800a6.setOnClickListener(null);
        view7f0800a6 = null;
        view7f0800a7.setOnClickListener(null);
        view7f0800a7 = null;
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
        view7f0800aa.setOnClickListener(null);
        view7f0800aa = null;
    }
}
