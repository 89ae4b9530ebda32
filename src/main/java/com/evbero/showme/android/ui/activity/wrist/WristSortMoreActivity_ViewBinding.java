/*
 * Wires WristSortMoreActivity to its layout. Four views are looked up by id into the activity's
 * fields. The back view and the date-picker view get debounced listeners that forward to click.
 * unbind nulls the fields, detaches both listeners and throws if called a second time.
 */
package com.evbero.showme.android.ui.activity.wrist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WristSortMoreActivity_ViewBinding implements Unbinder {
  private WristSortMoreActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View view7f0a03ec;

  private View view7f0a0489;

  public WristSortMoreActivity_ViewBinding(WristSortMoreActivity target) {
    // Binds against the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WristSortMoreActivity_ViewBinding(final WristSortMoreActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both listeners call one click method, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "method 'click'");
    view7f0a0489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WristSortMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so a reply handled later finds them null.
    target.rvList = null;
    target.smartRefreshLayout = null;
    target.tvChooseTime = null;
    target.tvNoData = null;

    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
  }
}
