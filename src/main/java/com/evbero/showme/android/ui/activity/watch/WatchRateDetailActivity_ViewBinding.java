/*
 * Wires WatchRateDetailActivity's view fields to its layout and routes clicks on eight views to
 * its click method, as a ButterKnife Unbinder. The constructor finds each view under source,
 * throws if a required id is missing or has the wrong type, and installs the click listeners.
 * unbind undoes all of it once: it nulls the activity's fields, removes the listeners and drops
 * its own references.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.github.mikephil.charting.charts.LineChart;

public class WatchRateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it, and a second unbind throws.
   */
  private WatchRateDetailActivity target;

  /**
   * Click targets are kept so unbind can remove their listeners; of these, only imgRight is also
   * stored on the activity.
   */
  private View viewImgRight;

  private View viewImgBack;

  private View viewImgLeft;

  private View viewLlChooseTime;

  private View viewRbDay;

  private View viewRbWeek;

  private View viewRbMonth;

  private View viewRbYear;

  @UiThread
  public WatchRateDetailActivity_ViewBinding(WatchRateDetailActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchRateDetailActivity_ViewBinding(final WatchRateDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description appears in the exception when the id is missing, naming the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'click'");
    // Throws if the found view is not an ImageView.
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished being posted, across all such listeners, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each lookup both finds and casts, throwing if the view is missing or of another type.
    target.llClickDoc = Utils.findRequiredViewAsType(source, R.id.ll_click_doc, "field 'llClickDoc'", LinearLayout.class);
    target.tvAvgRate = Utils.findRequiredViewAsType(source, R.id.tv_avg_rate, "field 'tvAvgRate'", TextView.class);
    target.tvHeightRate = Utils.findRequiredViewAsType(source, R.id.tv_height_rate, "field 'tvHeightRate'", TextView.class);
    target.tvLowRate = Utils.findRequiredViewAsType(source, R.id.tv_low_rate, "field 'tvLowRate'", TextView.class);
    target.llGroupChoose = Utils.findRequiredViewAsType(source, R.id.ll_group_choose, "field 'llGroupChoose'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // Several fields don't match their ids (groupChart is day_report, tvAvgDayRate is
    // tv_avg_day_oxygen, tvGroupChooseRate is tv_group_choose_pressure), so renaming a layout id
    // means editing the id here.
    target.groupChart = Utils.findRequiredViewAsType(source, R.id.day_report, "field 'groupChart'", MyReport.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAvgDayRate = Utils.findRequiredViewAsType(source, R.id.tv_avg_day_oxygen, "field 'tvAvgDayRate'", TextView.class);
    target.tvHeightDayOxygen = Utils.findRequiredViewAsType(source, R.id.tv_height_day_oxygen, "field 'tvHeightDayOxygen'", TextView.class);
    target.tvLowDayRate = Utils.findRequiredViewAsType(source, R.id.tv_low_day_oxygen, "field 'tvLowDayRate'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvChoosePressure = Utils.findRequiredViewAsType(source, R.id.tv_choose_pressure, "field 'tvChoosePressure'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGroupDay = Utils.findRequiredViewAsType(source, R.id.tv_group_day, "field 'tvGroupDay'", TextView.class);
    target.tvGroupChooseRate = Utils.findRequiredViewAsType(source, R.id.tv_group_choose_pressure, "field 'tvGroupChooseRate'", TextView.class);
    // Every listener calls the same target.click and passes the tapped view, so the handler has to
    // tell the views apart by that argument.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'click'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "method 'click'");
    viewLlChooseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The day, week, month and year range buttons also go through click rather than separate
    // handlers.
    view = Utils.findRequiredView(source, R.id.rb_day, "method 'click'");
    viewRbDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'click'");
    viewRbWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month, "method 'click'");
    viewRbMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_year, "method 'click'");
    viewRbYear = view;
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
    WatchRateDetailActivity target = this.target;
    // The target is cleared before anything else, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are nulled, so the activity no longer holds its views once unbound.
    target.imgRight = null;
    target.llClickDoc = null;
    target.tvAvgRate = null;
    target.tvHeightRate = null;
    target.tvLowRate = null;
    target.llGroupChoose = null;
    target.lineChart = null;
    target.groupChart = null;
    target.tvTime = null;
    target.tvAvgDayRate = null;
    target.tvHeightDayOxygen = null;
    target.tvLowDayRate = null;
    target.tvChooseTime = null;
    target.tvChoosePressure = null;
    target.tvTitle = null;
    target.tvGroupDay = null;
    target.tvGroupChooseRate = null;

    // Each listener captures target; removing them keeps a view that outlives the binding from
    // still reaching the activity.
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewLlChooseTime.setOnClickListener(null);
    viewLlChooseTime = null;
    viewRbDay.setOnClickListener(null);
    viewRbDay = null;
    viewRbWeek.setOnClickListener(null);
    viewRbWeek = null;
    viewRbMonth.setOnClickListener(null);
    viewRbMonth = null;
    viewRbYear.setOnClickListener(null);
    viewRbYear = null;
  }
}
