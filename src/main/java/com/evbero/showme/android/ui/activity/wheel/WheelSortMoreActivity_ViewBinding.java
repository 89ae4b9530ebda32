/*
 * Connects WheelSortMoreActivity's four view fields and its click method to views under a root.
 * The back and date-choice views both forward to target.click. unbind clears the fields and
 * listeners and throws if it is called a second time.
 */
package com.evbero.showme.android.ui.activity.wheel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WheelSortMoreActivity_ViewBinding implements Unbinder {
  private WheelSortMoreActivity target;

  private View view7f0a03ec;

  private View view7f0a0489;

  public WheelSortMoreActivity_ViewBinding(WheelSortMoreActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WheelSortMoreActivity_ViewBinding(final WheelSortMoreActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Both listeners call the same click method, which chooses the action by view id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    WheelSortMoreActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
    target.tvChooseTime = null;
    target.tvNoData = null;

    // Removing the listeners releases their references to the activity.
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
    view7f0a0489.setOnClickListener(null);
    view7f0a0489 = null;
  }
}
