/*
 * Wires the dialog's ll_par view to its click method with a debounced listener. No fields are
 * injected, so unbind only detaches that listener, and it throws if called twice.
 */
package com.evbero.showme.android.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class MotionZeroScoreDialog_ViewBinding implements Unbinder {
  private MotionZeroScoreDialog target;

  private View llParView;

  @UiThread
  public MotionZeroScoreDialog_ViewBinding(MotionZeroScoreDialog target) {
    // Uses the decor view, so it must run after the dialog's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionZeroScoreDialog_ViewBinding(final MotionZeroScoreDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_par, "method 'click'");
    llParView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MotionZeroScoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llParView.setOnClickListener(null);
    llParView = null;
  }
}
