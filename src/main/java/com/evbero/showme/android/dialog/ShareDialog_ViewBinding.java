/*
 * Ties ShareDialog's save row and its four click targets to the dialog. The save row goes into
 * llSavePhone and gets a listener, the other three views get listeners only, and every listener
 * forwards to target.click, where the view id picks the action. unbind nulls the field, detaches
 * all four listeners and may run only once.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

/**
 * Binds the save row and the four clicks of ShareDialog.
 */
public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * The four View fields exist only so unbind can detach listeners; the dialog keeps no reference
   * to these views other than llSavePhone.
   */
  private View viewShareWechat;

  private View viewSharePyq;

  private View viewSavePhone;

  private View viewCancel;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // ll_save_phone is a required view, so it must be in the layout even when ShareDialog hides
    // it.
    view = Utils.findRequiredView(source, R.id.ll_save_phone, "field 'llSavePhone' and method 'click'");
    target.llSavePhone = Utils.castView(view, R.id.ll_save_phone, "field 'llSavePhone'", LinearLayout.class);
    viewSavePhone = view;
    // Every listener is a debouncing one, so a double tap on a row gives one click and one
    // dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wechat, "method 'click'");
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_pyq, "method 'click'");
    viewSharePyq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cancel is bound like the others; click handles it only through its dismiss.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    viewCancel = view;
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
    ShareDialog target = this.target;
    // A second unbind throws here instead of failing on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSavePhone = null;

    viewSavePhone.setOnClickListener(null);
    viewSavePhone = null;
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewSharePyq.setOnClickListener(null);
    viewSharePyq = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
