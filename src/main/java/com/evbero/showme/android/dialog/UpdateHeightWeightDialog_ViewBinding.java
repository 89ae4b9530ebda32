/*
 * Links UpdateHeightWeightDialog's four text views to its fields and routes taps on cancel and
 * confirm to its click method. Every lookup is required, so a missing id in the layout fails at
 * bind time with the field or method named. Unbind nulls the fields, removes both listeners and
 * can run only once.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class UpdateHeightWeightDialog_ViewBinding implements Unbinder {
  private UpdateHeightWeightDialog target;

  /**
   * Cancel button, kept so unbind can remove its listener.
   */
  private View view2131361956;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view2131361958;

  public UpdateHeightWeightDialog_ViewBinding(UpdateHeightWeightDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateHeightWeightDialog_ViewBinding(final UpdateHeightWeightDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editValue = Utils.findRequiredViewAsType(source, R.id.edit_value, "field 'editValue'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // Required like the others, so the layout must contain tv_error_tips or binding fails.
    target.tvErrorTips = Utils.findRequiredViewAsType(source, R.id.tv_error_tips, "field 'tvErrorTips'", TextView.class);
    // The buttons have no fields in the dialog, so they are looked up only to attach debouncing
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'click'");
    view2131361956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'click'");
    view2131361958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateHeightWeightDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.editValue = null;
    target.tvUnit = null;
    target.tvErrorTips = null;

    // Listeners are detached through the kept references after the dialog's fields have been
    // cleared.
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
  }
}
