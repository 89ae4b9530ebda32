/*
 * Butter Knife view binding for ItemMotionReportActivity. The constructor looks up each required
 * view in the given root by resource id, assigns it to the matching field of the activity, and
 * gives seven views debounced click listeners that all forward to the activity's click method.
 * Those seven views are kept in fields so that unbind can detach their listeners later. unbind
 * nulls every injected field and listener and can run only once; a second call throws
 * IllegalStateException.
 */
package com.evbero.showme.android.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ItemMotionReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ItemMotionReportActivity target;

  /**
   * This and the six View fields below hold the clickable views only so that unbind can remove the
   * listener set on each one.
   */
  private View view7f0900e0;

  private View view7f090106;

  private View view7f090107;

  private View view7f090108;

  private View view7f090109;

  private View view7f0900ed;

  private View view7f0900f0;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups find nothing and throw.
   */
  public ItemMotionReportActivity_ViewBinding(ItemMotionReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. If any id is missing, Utils throws, and the message
   * uses the quoted field or method text to name what failed.
   */
  public ItemMotionReportActivity_ViewBinding(final ItemMotionReportActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before it is stored in its own field.
    View view;
    // findRequiredViewAsType also casts the found view, so a layout view of another class fails
    // here at bind time rather than at first use.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvPageTag = Utils.findRequiredViewAsType(source, R.id.tv_page_tag, "field 'tvPageTag'", TextView.class);
    target.dayBarChart = Utils.findRequiredViewAsType(source, R.id.day_report, "field 'dayBarChart'", MyReport.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvAllDay = Utils.findRequiredViewAsType(source, R.id.tv_all_day, "field 'tvAllDay'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tv_current_value, "field 'tvCurrentValue'", TextView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llAllInfo = Utils.findRequiredViewAsType(source, R.id.ll_all_info, "field 'llAllInfo'", LinearLayout.class);
    target.tvLeftTag = Utils.findRequiredViewAsType(source, R.id.tv_left_tag, "field 'tvLeftTag'", TextView.class);
    target.tvLeftTagUnit = Utils.findRequiredViewAsType(source, R.id.tv_left_tag_unit, "field 'tvLeftTagUnit'", TextView.class);
    target.tvRightTag = Utils.findRequiredViewAsType(source, R.id.tv_right_tag, "field 'tvRightTag'", TextView.class);
    target.tvRightTagUnit = Utils.findRequiredViewAsType(source, R.id.tv_right_tag_unit, "field 'tvRightTagUnit'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llWristInfo = Utils.findRequiredViewAsType(source, R.id.ll_wrist_info, "field 'llWristInfo'", LinearLayout.class);
    target.llMotionInfo = Utils.findRequiredViewAsType(source, R.id.ll_motion_info, "field 'llMotionInfo'", LinearLayout.class);
    target.tvWristMaxRpm = Utils.findRequiredViewAsType(source, R.id.tv_wrist_max_rpm, "field 'tvWristMaxRpm'", TextView.class);
    target.tvWristCircle = Utils.findRequiredViewAsType(source, R.id.tv_wrist_circle, "field 'tvWristCircle'", TextView.class);
    target.tvWristMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_wrist_max_power, "field 'tvWristMaxPower'", TextView.class);
    target.tvWristTime = Utils.findRequiredViewAsType(source, R.id.tv_wrist_time, "field 'tvWristTime'", TextView.class);
    target.tvWristNum = Utils.findRequiredViewAsType(source, R.id.tv_wrist_num, "field 'tvWristNum'", TextView.class);
    target.tvWristAllPower = Utils.findRequiredViewAsType(source, R.id.tv_wrist_all_power, "field 'tvWristAllPower'", TextView.class);
    target.tvWristUnit = Utils.findRequiredViewAsType(source, R.id.tv_wrist_unit, "field 'tvWristUnit'", TextView.class);
    target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'llChooseTime'", LinearLayout.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rvView'", RoundRelativeLayout.class);
    target.tvMotionTime = Utils.findRequiredViewAsType(source, R.id.tv_motion_time, "field 'tvMotionTime'", TextView.class);
    target.tvMotionConsume = Utils.findRequiredViewAsType(source, R.id.tv_motion_consume, "field 'tvMotionConsume'", TextView.class);
    target.tvMotionConsumeUnity = Utils.findRequiredViewAsType(source, R.id.tv_motion_consume_unity, "field 'tvMotionConsumeUnity'", TextView.class);
    // The back button, the day, week, month and year buttons, the type chooser and the share
    // button all call the same target.click with the clicked view, so click has to tell them apart
    // by that view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0900e0 = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs, so click is not
    // triggered twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_day, "method 'click'");
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // The week button is stored in view7f090109, while month and year go to view7f090107 and
    // view7f090108. unbind detaches listeners through these same fields, so any change in this
    // pairing must be matched there.
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'click'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month, "method 'click'");
    view7f090107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_year, "method 'click'");
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_type, "method 'click'");
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Last of the seven listeners. Every view bound here must have a matching detach step in
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'click'");
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the local is still used for the
    // cleanup below.
    ItemMotionReportActivity target = this.target;
    // Only the first call finds a target. Any later call throws, so each binding can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so this binding no longer references the activity
    // even if a later step fails.
    this.target = null;

    // Nulling the injected fields lets the view hierarchy be freed even if the activity object
    // lives on. Any activity code that reads these fields after unbind gets null.
    target.rvList = null;
    target.tvPageTag = null;
    target.dayBarChart = null;
    target.tvAllTime = null;
    target.tvAllDay = null;
    target.tvCalorie = null;
    target.tvAllCount = null;
    target.tvCurrentValue = null;
    target.tvCurrentDay = null;
    target.tvChooseTime = null;
    target.smartRefreshLayout = null;
    target.llAllInfo = null;
    target.tvLeftTag = null;
    target.tvLeftTagUnit = null;
    target.tvRightTag = null;
    target.tvRightTagUnit = null;
    target.llNoData = null;
    target.llWristInfo = null;
    target.llMotionInfo = null;
    target.tvWristMaxRpm = null;
    target.tvWristCircle = null;
    target.tvWristMaxPower = null;
    target.tvWristTime = null;
    target.tvWristNum = null;
    target.tvWristAllPower = null;
    target.tvWristUnit = null;
    target.llChooseTime = null;
    target.rvView = null;
    target.tvMotionTime = null;
    target.tvMotionConsume = null;
    target.tvMotionConsumeUnity = null;

    // Each anonymous listener holds the activity through target. Removing the listeners stops the
    // retained views from keeping the activity reachable, and dropping the view references lets
    // the views go too.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    // The share button is released last, which completes the reverse of every binding made in the
    // constructor.
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
