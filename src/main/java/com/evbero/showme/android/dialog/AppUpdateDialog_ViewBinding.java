/*
 * Wires AppUpdateDialog's views into its fields and routes taps on its cancel and update text
 * views to the dialog's click method. The constructor does every lookup at once against a root
 * view and fails fast if any required id is missing from the layout. unbind reverses this by
 * nulling the dialog's fields and detaching the two listeners. Construct it only after the
 * dialog's content view is set, and unbind it at most once.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second call finds null and throws instead of running twice.
   */
  private AppUpdateDialog target;

  /**
   * Kept only so unbind can remove this view's listener; the dialog's own tvCancel field is nulled
   * separately.
   */
  private View tvCancelView;

  private View tvUpdateView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * window.
   */
  public AppUpdateDialog_ViewBinding(AppUpdateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'click'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a repeat tap that lands before its re-enable post runs, so a
    // quick double tap on cancel or update reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_progress, "field 'rlProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'click'");
    target.tvUpdate = Utils.castView(view, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_horizontal, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
  }

  @Override
  public void unbind() {
    AppUpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvNewVersion = null;
    target.tvCancel = null;
    target.rlProgress = null;
    target.tvUpdate = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.tvSpeed = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
