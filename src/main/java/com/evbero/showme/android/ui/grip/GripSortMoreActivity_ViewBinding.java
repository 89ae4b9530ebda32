/*
 * Connects GripSortMoreActivity's annotated fields to views found by id under the given root, and
 * routes clicks on the back button and the time selector to its click method through debouncing
 * listeners. The two view fields keep those clickable views so unbind can detach their listeners,
 * and unbind then clears every reference it set.
 */
package com.evbero.showme.android.ui.grip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GripSortMoreActivity_ViewBinding implements Unbinder {
  private GripSortMoreActivity target;

  private View view2131362796;

  private View view2131362953;

  public GripSortMoreActivity_ViewBinding(GripSortMoreActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GripSortMoreActivity_ViewBinding(final GripSortMoreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, naming the quoted field, when the id is absent or the view has a
    // different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view2131362796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "method 'click'");
    view2131362953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    GripSortMoreActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
    target.tvChooseTime = null;
    target.tvNoData = null;

    view2131362796.setOnClickListener(null);
    view2131362796 = null;
    view2131362953.setOnClickListener(null);
    view2131362953 = null;
  }
}
