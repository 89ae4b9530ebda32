/*
 * Finds CommunityFragment's pull-to-refresh layout and list in its inflated view and writes them
 * into the fragment's fields. It also sends taps on the search image to the fragment's click
 * method. unbind undoes both, and only once.
 */
package com.evbero.showme.android.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Kept only so unbind can detach the listener, because the fragment has no field for this view.
   */
  private View viewImgSearch;

  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Throws IllegalStateException, naming the click method, if the layout has no img_search view.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'click'");
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvList = null;

    // The listener captures target, so clearing it stops the view from keeping the fragment
    // reachable.
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
