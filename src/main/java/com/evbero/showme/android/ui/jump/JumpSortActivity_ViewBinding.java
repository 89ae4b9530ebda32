/*
 * Fills JumpSortActivity's eleven display fields from its layout and keeps the tappable views in
 * one array built from a list of ids. The constructor and unbind walk that array in the same
 * order, so adding a button means adding only its id. unbind empties the fields, detaches each
 * listener and drops the array.
 */
package com.evbero.showme.android.ui.jump;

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

/**
 * Binds the views of JumpSortActivity and routes its five buttons to target.click.
 */
public class JumpSortActivity_ViewBinding implements Unbinder {
  private JumpSortActivity target;

  /**
   * Holds clickViews[i] as the view for ids[i] in the constructor; null after unbind.
   */
  private View[] clickViews;

  public JumpSortActivity_ViewBinding(JumpSortActivity target) {
    // Uses the window's decor view as root, so the content view must be set first or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public JumpSortActivity_ViewBinding(final JumpSortActivity target, View source) {
    this.target = target;

    // Lookups throw IllegalStateException, naming the field, for a missing id or a view of another
    // class.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlSortBg = Utils.findRequiredViewAsType(source, R.id.rl_sort_bg, "field 'rlSortBg'", RelativeLayout.class);
    target.tvQueryTips = Utils.findRequiredViewAsType(source, R.id.tv_query_tips, "field 'tvQueryTips'", TextView.class);
    target.tvSortNo = Utils.findRequiredViewAsType(source, R.id.tv_sort_no, "field 'tvSortNo'", TextView.class);
    target.imgSortHead = Utils.findRequiredViewAsType(source, R.id.img_sort_head, "field 'imgSortHead'", RoundImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvMySortNo = Utils.findRequiredViewAsType(source, R.id.tv_my_sort_no, "field 'tvMySortNo'", TextView.class);
    target.tvMyJumpCount = Utils.findRequiredViewAsType(source, R.id.tv_my_jump_count, "field 'tvMyJumpCount'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Order is back image, day, week and month buttons, then the time chooser; for example
    // clickViews[3] ends up as the rb_month view.
    int[] ids = {R.id.img_back, R.id.rb_day, R.id.rb_week, R.id.rb_month, R.id.ll_choose_time};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // A missing id throws here, leaving later entries of clickViews unset.
      View view = Utils.findRequiredView(source, ids[i], "method 'click'");
      clickViews[i] = view;
      // A fresh listener per view; each captures only target, so all five share one handler, which
      // tells them apart by the view it is given.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.click(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    JumpSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second call throws here, before the loop could reach the nulled array.
    this.target = null;

    target.rvList = null;
    target.smartRefreshLayout = null;
    target.rlSortBg = null;
    target.tvQueryTips = null;
    target.tvSortNo = null;
    target.imgSortHead = null;
    target.tvMyName = null;
    target.tvMySortNo = null;
    target.tvMyJumpCount = null;
    target.tvChooseTime = null;
    target.tvNoData = null;

    // Removes every listener, since each one captures target and would keep the activity
    // reachable.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
