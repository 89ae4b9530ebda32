/*
 * Connects the search screen's views to fields of SearchCommunityActivity and sends taps on four
 * of them to the activity's single click method. The one-argument constructor passes the window's
 * decor view to the two-argument constructor. That constructor looks up each view by id, casts it
 * and stores it on the target. The clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after it has cleared the target's fields. unbind may run only
 * once per binding.
 */
package com.evbero.showme.android.ui.fragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCommunityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds it null and throws.
   */
  private SearchCommunityActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners. Two of them,
   * such as searchView, have no matching field on the activity.
   */
  private View imgSearchClearView;

  private View searchView;

  private View deleteHistoryView;

  private View backView;

  @UiThread
  public SearchCommunityActivity_ViewBinding(SearchCommunityActivity target) {
    // Using the decor view as the lookup root lets every id in the activity's window content be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCommunityActivity_ViewBinding(final SearchCommunityActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.refreshKeyWord = Utils.findRequiredViewAsType(source, R.id.refresh_keyword, "field 'refreshKeyWord'", SmartRefreshLayout.class);
    target.rvKeyWordList = Utils.findRequiredViewAsType(source, R.id.rv_keyword_result, "field 'rvKeyWordList'", RecyclerView.class);
    View view;
    // This view serves both a field and the click method, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.img_search_clear, "field 'imgSearchClear' and method 'click'");
    target.imgSearchClear = Utils.castView(view, R.id.img_search_clear, "field 'imgSearchClear'", ImageView.class);
    imgSearchClearView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one. This stops a
    // double tap from running the activity's click handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // This view binds only the click method, so only this object holds a reference to it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'click'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_history, "method 'click'");
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so a failure partway still marks the
    // binding as cleared.
    this.target = null;

    target.rvList = null;
    target.editSearch = null;
    target.llSearch = null;
    target.rvSearchResult = null;
    target.smartRefreshLayout = null;
    target.refreshKeyWord = null;
    target.rvKeyWordList = null;
    target.imgSearchClear = null;
    target.tvNoData = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the screen no longer keeps it reachable.
    imgSearchClearView.setOnClickListener(null);
    imgSearchClearView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
