/*
 * Binds MotionTypeDialog's grid field and routes taps on its back icon, cancel and confirm views
 * to the dialog's single click method, which tells them apart by view id. Lookups run against the
 * given root, by default the window's decor view. unbind nulls the field and detaches all three
 * listeners.
 */
package com.evbero.showme.android.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class MotionTypeDialog_ViewBinding implements Unbinder {
  private MotionTypeDialog target;

  /**
   * These three view fields keep the clicked views so unbind can remove their listeners.
   */
  private View imgBackView;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public MotionTypeDialog_ViewBinding(MotionTypeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionTypeDialog_ViewBinding(final MotionTypeDialog target, View source) {
    this.target = target;

    View view;
    // Fails if the layout has no view with this id or if the view is not a RecyclerView.
    target.rvMotionType = Utils.findRequiredViewAsType(source, R.id.rv_motion_type, "field 'rvMotionType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // All three listeners debounce, so quick repeated taps on confirm do not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirmView = view;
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
    MotionTypeDialog target = this.target;
    // The target is cleared on the first call, so a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMotionType = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
