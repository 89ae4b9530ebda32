/*
 * Binds the single count text view of FinishMotionTransitionActivity, looked up from the window
 * decor view unless another root is given. The view has no click listener, so unbind only nulls
 * the field, and a second unbind throws.
 */
package com.evbero.showme.android.ui.motion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class FinishMotionTransitionActivity_ViewBinding implements Unbinder {
  private FinishMotionTransitionActivity target;

  public FinishMotionTransitionActivity_ViewBinding(FinishMotionTransitionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishMotionTransitionActivity_ViewBinding(FinishMotionTransitionActivity target,
      View source) {
    this.target = target;

    // This throws at bind time if the layout lacks tv_count_number or it is not a TextView.
    target.tvCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tvCountNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishMotionTransitionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountNumber = null;
  }
}
