/*
 * Connects WristSortActivity to its layout. The constructor looks up ten views by id and stores
 * them in the activity's @BindView fields. It then gives seven views a click listener that
 * forwards to the activity's click method. unbind reverses both steps, nulling the fields and
 * detaching the listeners, and may be called only once. findRequiredView fails at bind time if an
 * id is missing from the layout.
 */
package com.evbero.showme.android.ui.activity.wrist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WristSortActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private WristSortActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind can remove its listener.
   */
  private View view7f0a03ec;

  private View view7f0a08dd;

  private View view7f0a05ef;

  private View view7f0a05f7;

  private View view7f0a05ec;

  private View view7f0a05ed;

  private View view7f0a05eb;

  /**
   * This form binds against the window's decor view, so the content view must already be set.
   */
  public WristSortActivity_ViewBinding(WristSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WristSortActivity_ViewBinding(final WristSortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so a layout view of a different type fails here.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlSortBg = Utils.findRequiredViewAsType(source, R.id.rl_sort_bg, "field 'rlSortBg'", RelativeLayout.class);
    target.tvQueryTips = Utils.findRequiredViewAsType(source, R.id.tv_query_tips, "field 'tvQueryTips'", TextView.class);
    target.tvSortNo = Utils.findRequiredViewAsType(source, R.id.tv_sort_no, "field 'tvSortNo'", TextView.class);
    target.imgSortHead = Utils.findRequiredViewAsType(source, R.id.img_sort_head, "field 'imgSortHead'", RoundImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMySortNo = Utils.findRequiredViewAsType(source, R.id.tv_my_sort_no, "field 'tvMySortNo'", TextView.class);
    target.tvMyJumpCount = Utils.findRequiredViewAsType(source, R.id.tv_my_jump_count, "field 'tvMyJumpCount'", TextView.class);
    target.tvMyUnit = Utils.findRequiredViewAsType(source, R.id.tv_my_unit, "field 'tvMyUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a03ec = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a double
    // tap on a tab sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same click method, which tells them apart by view id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query_more, "method 'click'");
    view7f0a08dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month, "method 'click'");
    view7f0a05ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'click'");
    view7f0a05f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_grip, "method 'click'");
    view7f0a05ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_grip_game, "method 'click'");
    view7f0a05ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The listeners are independent, so the order in which views are bound does not matter.
    view = Utils.findRequiredView(source, R.id.rb_day, "method 'click'");
    view7f0a05eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WristSortActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code that runs later, such as a late network reply, sees null view fields.
    target.rvList = null;
    target.smartRefreshLayout = null;
    target.rlSortBg = null;
    target.tvQueryTips = null;
    target.tvSortNo = null;
    target.imgSortHead = null;
    target.tvMyName = null;
    target.tvMySortNo = null;
    target.tvMyJumpCount = null;
    target.tvMyUnit = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that points at the activity.
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
    view7f0a08dd.setOnClickListener(null);
    view7f0a08dd = null;
    view7f0a05ef.setOnClickListener(null);
    view7f0a05ef = null;
    view7f0a05f7.setOnClickListener(null);
    view7f0a05f7 = null;
    view7f0a05ec.setOnClickListener(null);
    view7f0a05ec = null;
    view7f0a05ed.setOnClickListener(null);
    view7f0a05ed = null;
    view7f0a05eb.setOnClickListener(null);
    view7f0a05eb = null;
  }
}
