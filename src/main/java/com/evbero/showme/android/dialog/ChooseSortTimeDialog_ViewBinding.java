/*
 * Wires a ChooseSortTimeDialog to its inflated layout. The constructor looks up the two wheel
 * views by id and stores them in the dialog's hourWheelView and minuteWheeView fields, then
 * attaches click listeners to the back, cancel and confirm views, all forwarding to the dialog's
 * click method. The three listener views are kept here so unbind can detach them later; unbind
 * clears the dialog's fields and listeners and throws if called a second time.
 */
package com.evbero.showme.android.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.contrarywind.view.WheelView;

public class ChooseSortTimeDialog_ViewBinding implements Unbinder {
  private ChooseSortTimeDialog target;

  private View imgBackView;

  private View tvCancelView;

  private View tvConfirmView;

  public ChooseSortTimeDialog_ViewBinding(ChooseSortTimeDialog target) {
    // Delegates with the window's decor view as the lookup root, so the dialog's content must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSortTimeDialog_ViewBinding(final ChooseSortTimeDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has the wrong type, so the layout
    // must contain both options1 and options2 wheels.
    target.hourWheelView = Utils.findRequiredViewAsType(source, R.id.options1, "field 'hourWheelView'", WheelView.class);
    target.minuteWheeView = Utils.findRequiredViewAsType(source, R.id.options2, "field 'minuteWheeView'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession, so a fast double
    // tap reaches click only once.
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
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSortTimeDialog target = this.target;
    // Because target is nulled right after this check, any later unbind call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hourWheelView = null;
    target.minuteWheeView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
