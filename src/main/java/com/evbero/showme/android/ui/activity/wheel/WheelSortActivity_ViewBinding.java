/*
 * Connects WheelSortActivity's annotated view fields and its click method to the views under a
 * root view. Each lookup fails if a view is missing or has the wrong type, and the field name in
 * the message identifies which one. The five clickable views all forward to target.click, which
 * chooses what to do from the view id. unbind reverses all of this, and it can run only once.
 */
package com.evbero.showme.android.ui.activity.wheel;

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

public class WheelSortActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null in unbind. That null is how a second unbind is
   * detected.
   */
  private WheelSortActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener later.
   */
  private View view7f0a03ec;

  private View view7f0a05ef;

  private View view7f0a05f7;

  private View view7f0a08dd;

  private View view7f0a05eb;

  public WheelSortActivity_ViewBinding(WheelSortActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WheelSortActivity_ViewBinding(final WheelSortActivity target, View source) {
    this.target = target;

    View view;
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
    // Because click chooses by view id, the order in which these listeners are registered does not
    // affect which branch runs.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a03ec = view;
    // DebouncingOnClickListener ignores a click that arrives right after the previous one, so a
    // quick double tap does not run click twice.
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
    view = Utils.findRequiredView(source, R.id.tv_query_more, "method 'click'");
    view7f0a08dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    WheelSortActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null is what makes the null check in WheelSortActivity's onNext skip
    // work after release.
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

    // Removing the listeners releases the anonymous classes, which each hold a reference to
    // target.
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
    view7f0a05ef.setOnClickListener(null);
    view7f0a05ef = null;
    view7f0a05f7.setOnClickListener(null);
    view7f0a05f7 = null;
    view7f0a08dd.setOnClickListener(null);
    view7f0a08dd = null;
    view7f0a05eb.setOnClickListener(null);
    view7f0a05eb = null;
  }
}
