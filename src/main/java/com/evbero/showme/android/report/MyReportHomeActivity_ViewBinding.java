/*
 * Connects MyReportHomeActivity to its views. The constructor finds rv_list and img_back under the
 * source view, stores the list in target.rvList, and routes back clicks through a debouncing
 * listener to target.click. unbind reverses all of this.
 */
package com.evbero.showme.android.report;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class MyReportHomeActivity_ViewBinding implements Unbinder {
  private MyReportHomeActivity target;

  private View imgBackView;

  public MyReportHomeActivity_ViewBinding(MyReportHomeActivity target) {
    // With only the activity given, the window's decor view becomes the root searched for both
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public MyReportHomeActivity_ViewBinding(final MyReportHomeActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Required lookup: if img_back is absent it throws, with a message naming method 'click'.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyReportHomeActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
