/*
 * The constructor finds tv_count_number under the given root, or fails naming the field, and
 * stores it in the activity; unbind sets it back to null and throws if called a second time.
 */
package com.evbero.showme.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

/**
 * Binds the countdown text of MotionTransitionsActivity.
 */
public class MotionTransitionsActivity_ViewBinding implements Unbinder {
  private MotionTransitionsActivity target;

  /**
   * Takes the window's decor view as root, so the activity's content view must already be set.
   */
  public MotionTransitionsActivity_ViewBinding(MotionTransitionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MotionTransitionsActivity_ViewBinding(MotionTransitionsActivity target,
      View source) {
    this.target = target;

    target.tvCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tvCountNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MotionTransitionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountNumber = null;
  }
}
