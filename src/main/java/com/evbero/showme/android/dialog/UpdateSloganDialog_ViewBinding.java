/*
 * Connects UpdateSloganDialog to its views. It finds the slogan field and the counter by id and
 * assigns them to the dialog's fields. The cancel and confirm buttons get listeners that forward
 * each tap to the dialog's click method, and both buttons are kept so unbind can detach the
 * listeners later.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class UpdateSloganDialog_ViewBinding implements Unbinder {
  private UpdateSloganDialog target;

  private View view2131361956;

  private View view2131361958;

  public UpdateSloganDialog_ViewBinding(UpdateSloganDialog target) {
    // The decor view is the search root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateSloganDialog_ViewBinding(final UpdateSloganDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws with the field named in the message.
    target.editSlogan = Utils.findRequiredViewAsType(source, R.id.edit_slogan, "field 'editSlogan'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'click'");
    view2131361956 = view;
    // Repeat taps that arrive before the previous tap is handled are dropped; click then picks the
    // action by view id.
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
    UpdateSloganDialog target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSlogan = null;
    target.tvNum = null;

    // Clearing the listeners stops the buttons from holding a reference to the dialog.
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
  }
}
