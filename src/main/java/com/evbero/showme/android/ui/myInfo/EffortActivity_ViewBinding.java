/*
 * Connects EffortActivity to its layout. The constructor finds the views by id, stores the value
 * text in the activity's field and routes the back and history views to click(View). unbind()
 * undoes both and may run only once.
 */
package com.evbero.showme.android.ui.myInfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class EffortActivity_ViewBinding implements Unbinder {
  private EffortActivity target;

  private View imgBackView;

  private View tvEffortHistoryView;

  @UiThread
  public EffortActivity_ViewBinding(EffortActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EffortActivity_ViewBinding(final EffortActivity target, View source) {
    this.target = target;

    View view;
    target.tvEffortValue = Utils.findRequiredViewAsType(source, R.id.tv_effort_value, "field 'tvEffortValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled,
    // so a double tap opens the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_effort_history, "method 'click'");
    tvEffortHistoryView = view;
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
    EffortActivity target = this.target;
    // target is cleared first, so a second unbind() sees null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEffortValue = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvEffortHistoryView.setOnClickListener(null);
    tvEffortHistoryView = null;
  }
}
