/*
 * Connects UpdateNameDialog to its views. It finds the title and name views by id and assigns them
 * to the dialog's fields. It also attaches a listener to the cancel, confirm and clear buttons
 * that forwards each tap to the dialog's click method. Each button is kept so that unbind can
 * later detach its listener and null the dialog's fields.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class UpdateNameDialog_ViewBinding implements Unbinder {
  private UpdateNameDialog target;

  private View view2131361956;

  private View view2131361958;

  private View view2131362804;

  public UpdateNameDialog_ViewBinding(UpdateNameDialog target) {
    // Uses the window's decor view as the search root, so the content view must already have been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNameDialog_ViewBinding(final UpdateNameDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, throws; the quoted description names the field in
    // the error message.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'click'");
    view2131361956 = view;
    // The debouncing listener drops a tap that arrives before the previous tap has finished being
    // handled, then forwards to click, which tells the buttons apart by id.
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
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'click'");
    view2131362804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNameDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.tvTitle = null;

    // Removing the listeners stops the buttons from holding a reference to the dialog after
    // unbinding.
    view2131361956.setOnClickListener(null);
    view2131361956 = null;
    view2131361958.setOnClickListener(null);
    view2131361958 = null;
    view2131362804.setOnClickListener(null);
    view2131362804 = null;
  }
}
