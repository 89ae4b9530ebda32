/*
 * Routes taps on OperateHeadDialog's cancel, photo and pick views to its click method through
 * debounced listeners, and keeps each view so unbind can detach it. The one-argument form searches
 * the dialog window's decor view, so the content view must be set first.
 */
package com.evbero.showme.android.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class OperateHeadDialog_ViewBinding implements Unbinder {
  private OperateHeadDialog target;

  private View tvCancelView;

  private View tvChoosePhotoView;

  private View tvChoosePickView;

  @UiThread
  public OperateHeadDialog_ViewBinding(OperateHeadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateHeadDialog_ViewBinding(final OperateHeadDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from that view tree.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelView = view;
    // Debouncing drops rapid repeats, so a double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_photo, "method 'click'");
    tvChoosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_pick, "method 'click'");
    tvChoosePickView = view;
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
    OperateHeadDialog target = this.target;
    // Throws on a second unbind, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvChoosePhotoView.setOnClickListener(null);
    tvChoosePhotoView = null;
    tvChoosePickView.setOnClickListener(null);
    tvChoosePickView = null;
  }
}
