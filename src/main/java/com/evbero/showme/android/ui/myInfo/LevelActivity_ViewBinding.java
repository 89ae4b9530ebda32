/*
 * Connects the views of LevelActivity to its annotated fields, and connects its click handler. The
 * constructor finds each required view in the source view and assigns it to the matching field.
 * Two views, the growth label and the back icon, get debounced listeners that forward to
 * target.click. unbind reverses this, nulling the fields and detaching both listeners, and may run
 * only once per instance.
 */
package com.evbero.showme.android.ui.myInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;

/**
 * Holds the target and the two clickable views, so that unbind can undo exactly what the
 * constructor set.
 */
public class LevelActivity_ViewBinding implements Unbinder {
    private LevelActivity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View viewNeedLevelNext;

    private View viewBack;

    @UiThread
    public LevelActivity_ViewBinding(LevelActivity target) {
        // Uses the window's decor view as the root to search, so all ids are looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelActivity_ViewBinding(final LevelActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error that Butter Knife raises when the id
        // is missing from the layout or has another type. Binding stops at the first such failure.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressBar'", ProgressBar.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.tvCurrentLevelTag = Utils.findRequiredViewAsType(source, R.id.tv_current_level_tag, "field 'tvCurrentLevelTag'", TextView.class);
        target.tvCurrentLevel = Utils.findRequiredViewAsType(source, R.id.tv_current_level, "field 'tvCurrentLevel'", TextView.class);
        target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
        target.tvLevelNext = Utils.findRequiredViewAsType(source, R.id.tv_level_next, "field 'tvLevelNext'", TextView.class);
        // One lookup serves both the field and the click listener. The view is cast to TextView
        // for the field and kept untyped for the listener.
        view = Utils.findRequiredView(source, R.id.tv_need_level_next, "field 'tvNeedLevelNext' and method 'click'");
        target.tvNeedLevelNext = Utils.castView(view, R.id.tv_need_level_next, "field 'tvNeedLevelNext'", TextView.class);
        viewNeedLevelNext = view;
        // DebouncingOnClickListener drops clicks that arrive too quickly one after another, so a
        // double tap opens only one history screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.rlLevelBg = Utils.findRequiredViewAsType(source, R.id.rl_level_bg, "field 'rlLevelBg'", RoundRelativeLayout.class);
        target.rvSignInLog = Utils.findRequiredViewAsType(source, R.id.rv_sign_in_log, "field 'rvSignInLog'", RecyclerView.class);
        target.rvTaskDay = Utils.findRequiredViewAsType(source, R.id.rv_task_day, "field 'rvTaskDay'", RecyclerView.class);
        target.rvLevelList = Utils.findRequiredViewAsType(source, R.id.rv_level_list, "field 'rvLevelList'", RecyclerView.class);
        // The back icon is not bound to any field. It is only looked up so that it can receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        LevelActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must call it exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.rlBg = null;
        target.tvCurrentLevelTag = null;
        target.tvCurrentLevel = null;
        target.imgLevel = null;
        target.tvLevelNext = null;
        target.tvNeedLevelNext = null;
        target.rlLevelBg = null;
        target.rvSignInLog = null;
        target.rvTaskDay = null;
        target.rvLevelList = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it alive.
        viewNeedLevelNext.setOnClickListener(null);
        viewNeedLevelNext = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
