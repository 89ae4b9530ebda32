/*
 * Puts the view under tv_count_number into the activity's field at bind time and empties that
 * field on unbind; there are no listeners to remove.
 */
package com.evbero.showme.android.sport.transition;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

/**
 * Binds only the countdown text of TransitionsOneActivity.
 */
public class TransitionsOneActivity_ViewBinding implements Unbinder {
  private TransitionsOneActivity target;

  public TransitionsOneActivity_ViewBinding(TransitionsOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransitionsOneActivity_ViewBinding(TransitionsOneActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if tv_count_number is missing or is not a TextView, so a layout
    // mismatch fails when the screen binds.
    target.tvCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_count_number, "field 'tvCountNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TransitionsOneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountNumber = null;
  }
}
