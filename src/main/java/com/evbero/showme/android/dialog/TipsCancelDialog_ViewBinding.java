/*
 * Connects TipsCancelDialog's four view fields to the inflated layout and sends taps on both
 * buttons to its Click method. TipsCancelDialog binds with its own inflated view, so the
 * two-argument constructor runs, before that view becomes the content view. Both buttons are kept
 * in private fields as well as the dialog's fields. That way unbind can still detach their
 * listeners after it has nulled the dialog's fields. unbind may run only once; a second call
 * throws.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

/**
 * Binds the title, message and the two buttons of TipsCancelDialog and routes their clicks to Click.
 */
public class TipsCancelDialog_ViewBinding implements Unbinder {
  /**
   * Set from the constructor until unbind. Null means the bindings are already cleared.
   */
  private TipsCancelDialog target;

  /**
   * Kept only so unbind can remove the click listener; the dialog's own btnCancel is nulled first.
   */
  private View viewBtnCancel;

  private View viewBtnConfirm;

  public TipsCancelDialog_ViewBinding(TipsCancelDialog target) {
    // Searches the window's decor view, so it works only after a content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is a required one: a layout without one of the ids throws. The message given
   * with the lookup names the field and the method.
   */
  public TipsCancelDialog_ViewBinding(final TipsCancelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's type. A tv_tips that is not a TextView fails
    // here instead of at first use.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_tips_info, "field 'tvTipsInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'Click'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    // A debouncing listener lets a quick double tap reach Click once, so the callback does not
    // fire twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'Click'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipsCancelDialog target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvTipsInfo = null;
    target.btnCancel = null;
    target.btnConfirm = null;

    // Detaching the listeners stops late taps from reaching a dialog whose fields are already
    // null.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
