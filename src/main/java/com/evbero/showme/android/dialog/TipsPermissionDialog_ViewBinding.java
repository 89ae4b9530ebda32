/*
 * Links TipsPermissionDialog's three text fields to views under a source view and routes taps on
 * both confirm and cancel to its Click method. The clicked views are held in fields so that unbind
 * can remove their listeners. Unbind also nulls the dialog's fields, and it can run only once.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class TipsPermissionDialog_ViewBinding implements Unbinder {
  private TipsPermissionDialog target;

  /**
   * Confirm button, kept for removing its listener in unbind.
   */
  private View view2131361958;

  /**
   * Cancel button, kept for the same reason; it has no field in the dialog.
   */
  private View view2131361956;

  public TipsPermissionDialog_ViewBinding(TipsPermissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipsPermissionDialog_ViewBinding(final TipsPermissionDialog target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_tips_info, "field 'tvTipsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'Click'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // Cancel is looked up only to attach a listener, so its missing-id error names just the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'Click'");
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipsPermissionDialog target = this.target;
    // Unbinding twice throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvTipsInfo = null;
    target.btnConfirm = null;

    // Listeners are removed through these kept references, because the dialog's fields have
    // already been nulled.
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
  }
}
