/*
 * Links UpdateGenderDialog's two option rows to its fields and routes taps on four views, the two
 * rows plus cancel and confirm, to the single click method. A reference to each clicked view is
 * kept so unbind can remove its listener. Only the two rows are cleared from the dialog, because
 * only they are fields there.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class UpdateGenderDialog_ViewBinding implements Unbinder {
  private UpdateGenderDialog target;

  private View view2131363988;

  private View view2131364170;

  private View view2131363856;

  private View view2131363875;

  public UpdateGenderDialog_ViewBinding(UpdateGenderDialog target) {
    // Searches the dialog's decor view, which holds the content only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateGenderDialog_ViewBinding(final UpdateGenderDialog target, View source) {
    this.target = target;

    View view;
    // Each row is both a field and a click source, so one lookup serves both, and its missing-id
    // error names both.
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'click'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    view2131363988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'click'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    view2131364170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Cancel and confirm have no fields, so they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    view2131363856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    view2131363875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateGenderDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMan = null;
    target.tvWoman = null;

    // Listeners are removed through the kept references, not the dialog's fields, which have just
    // been nulled.
    view2131363988.setOnClickListener(null);
    view2131363988 = null;
    view2131364170.setOnClickListener(null);
    view2131364170 = null;
    view2131363856.setOnClickListener(null);
    view2131363856 = null;
    view2131363875.setOnClickListener(null);
    view2131363875 = null;
  }
}
