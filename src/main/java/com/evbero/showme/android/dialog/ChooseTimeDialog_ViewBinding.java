/*
 * Connects a ChooseTimeDialog to its layout: finds the hour and minute wheels by id into the
 * dialog's fields and routes clicks on the back and cancel views to the dialog's click method
 * through debouncing listeners. unbind reverses that exactly once, clearing the fields and
 * removing both listeners, and a repeated call throws.
 */
package com.evbero.showme.android.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.contrarywind.view.WheelView;

public class ChooseTimeDialog_ViewBinding implements Unbinder {
  private ChooseTimeDialog target;

  private View imgBackView;

  private View tvCancelView;

  public ChooseTimeDialog_ViewBinding(ChooseTimeDialog target) {
    // Uses the decor view as the lookup root, so the dialog's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTimeDialog_ViewBinding(final ChooseTimeDialog target, View source) {
    this.target = target;

    View view;
    target.hourWheelView = Utils.findRequiredViewAsType(source, R.id.options1, "field 'hourWheelView'", WheelView.class);
    target.minuteWheeView = Utils.findRequiredViewAsType(source, R.id.options2, "field 'minuteWheeView'", WheelView.class);
    // The description string is used only in the exception message thrown if img_back is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseTimeDialog target = this.target;
    // Guards against a second unbind; target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourWheelView = null;
    target.minuteWheeView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
