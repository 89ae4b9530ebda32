/*
 * Connects EffortHistoryActivity to its layout. The constructor fills the four view fields that
 * initView then uses, and sends back-button clicks to click(View). unbind() clears them and may be
 * called only once.
 */
package com.evbero.showme.android.ui.myInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class EffortHistoryActivity_ViewBinding implements Unbinder {
  private EffortHistoryActivity target;

  private View imgBackView;

  @UiThread
  public EffortHistoryActivity_ViewBinding(EffortHistoryActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffortHistoryActivity_ViewBinding(final EffortHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // requested class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCurrentName = Utils.findRequiredViewAsType(source, R.id.tv_current_name, "field 'tvCurrentName'", TextView.class);
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'tvCurrentValue'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EffortHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvCurrentName = null;
    target.tvCurrentValue = null;
    target.rvHistory = null;

    // Removing the listener drops its hold on the activity through the captured target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
