/*
 * Connects a ScreenWeekDialog to its views: it finds the RecyclerView for rvWeekList and puts
 * debounced click listeners on the back and confirm views, and both listeners pass the tap to
 * target.click. It keeps the two clicked views so that unbind can remove their listeners and clear
 * the dialog's field.
 */
package com.evbero.showme.android.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class ScreenWeekDialog_ViewBinding implements Unbinder {
  private ScreenWeekDialog target;

  /**
   * These two fields keep the clicked views only so that unbind can remove their listeners later.
   */
  private View view7f0a03ec;

  private View view7f0a0823;

  public ScreenWeekDialog_ViewBinding(ScreenWeekDialog target) {
    // Searches the dialog window's decor view, so the layout must already be set, or the required
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenWeekDialog_ViewBinding(final ScreenWeekDialog target, View source) {
    this.target = target;

    View view;
    target.rvWeekList = Utils.findRequiredViewAsType(source, R.id.rv_week_list, "field 'rvWeekList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    view7f0a0823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenWeekDialog target = this.target;
    // Bindings can be cleared only once, because target is nulled right after this check and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWeekList = null;

    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
    view7f0a0823.setOnClickListener(null);
    view7f0a0823 = null;
  }
}
