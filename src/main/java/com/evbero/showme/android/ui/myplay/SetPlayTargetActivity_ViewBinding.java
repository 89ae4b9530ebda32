/*
 * Binds no view fields for SetPlayTargetActivity. It only wires the back button to click(View) and
 * removes that listener in unbind(), which may run once.
 */
package com.evbero.showme.android.ui.myplay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class SetPlayTargetActivity_ViewBinding implements Unbinder {
  private SetPlayTargetActivity target;

  /**
   * Kept so unbind() can find the view again to detach its listener.
   */
  private View imgBackView;

  @UiThread
  public SetPlayTargetActivity_ViewBinding(SetPlayTargetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPlayTargetActivity_ViewBinding(final SetPlayTargetActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the layout lacks img_back.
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
    SetPlayTargetActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgBackView.setOnClickListener(null);
    // Dropping the listener releases the activity it holds through target.
    imgBackView = null;
  }
}
