/*
 * Attaches WatchStepActivity to its layout. Fourteen views, including the MyReport chart under
 * day_report and the MyWatchReport chart under lineChart, are found by id and assigned to the
 * activity's fields. Eight views get debounced click listeners that all call the activity's
 * click(View). unbind nulls the fields, removes those listeners through the views kept here, and
 * throws IllegalStateException if run a second time.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.evbero.showme.android.widget.barChart.MyWatchReport;

public class WatchStepActivity_ViewBinding implements Unbinder {
  private WatchStepActivity target;

  /**
   * The views that received listeners, held so unbind can remove those exact listeners; the
   * activity has no fields for them.
   */
  private View viewImgBack;

  private View viewLlChooseTime;

  private View viewImgLeft;

  private View viewImgRight;

  private View viewRbDay;

  private View viewRbWeek;

  private View viewRbMonth;

  private View viewRbYear;

  /**
   * Searches the window's decor view, which contains the layout views only after the content view
   * has been set.
   */
  @UiThread
  public WatchStepActivity_ViewBinding(WatchStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view class makes the lookup throw IllegalStateException with the
   * quoted description. Fields assigned before it stay set.
   */
  @UiThread
  public WatchStepActivity_ViewBinding(final WatchStepActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAllStep = Utils.findRequiredViewAsType(source, R.id.tv_all_step, "field 'tvAllStep'", TextView.class);
    target.tvAvgStep = Utils.findRequiredViewAsType(source, R.id.tv_avg_step, "field 'tvAvgStep'", TextView.class);
    target.tvMaxStep = Utils.findRequiredViewAsType(source, R.id.tv_max_step, "field 'tvMaxStep'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'tvCurrentStep'", TextView.class);
    target.llGroupChoose = Utils.findRequiredViewAsType(source, R.id.ll_group_choose, "field 'llGroupChoose'", LinearLayout.class);
    target.groupChart = Utils.findRequiredViewAsType(source, R.id.day_report, "field 'groupChart'", MyReport.class);
    // The two charts come from different ids and classes: myReport from lineChart as
    // MyWatchReport, and groupChart from day_report as MyReport.
    target.myReport = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'myReport'", MyWatchReport.class);
    target.llClickDoc = Utils.findRequiredViewAsType(source, R.id.ll_click_doc, "field 'llClickDoc'", LinearLayout.class);
    target.tvChooseOxygen = Utils.findRequiredViewAsType(source, R.id.tv_choose_oxygen, "field 'tvChooseOxygen'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvGroupDay = Utils.findRequiredViewAsType(source, R.id.tv_group_day, "field 'tvGroupDay'", TextView.class);
    target.tvGroupChooseOxygen = Utils.findRequiredViewAsType(source, R.id.tv_group_choose_oxygen, "field 'tvGroupChooseOxygen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // The debounced listener ignores a second click arriving before the re-enable posted after the
    // previous one has run. The gate is shared by all such listeners, so rapid taps on different
    // controls also produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners reach the same method, which can only tell the controls apart by the
        // view it receives.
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
    view = Utils.findRequiredView(source, R.id.img_left, "method 'click'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'click'");
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    WatchStepActivity target = this.target;
    // Because target is nulled before anything else, a second call throws here rather than failing
    // on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAllStep = null;
    target.tvAvgStep = null;
    target.tvMaxStep = null;
    target.tvTime = null;
    target.tvCurrentStep = null;
    target.llGroupChoose = null;
    target.groupChart = null;
    target.myReport = null;
    target.llClickDoc = null;
    target.tvChooseOxygen = null;
    target.tvChooseTime = null;
    target.tvGroupDay = null;
    target.tvGroupChooseOxygen = null;

    // Detaching listeners breaks the path from each view to the activity captured by its listener.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlChooseTime.setOnClickListener(null);
    viewLlChooseTime = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewRbDay.setOnClickListener(null);
    viewRbDay = null;
    viewRbWeek.setOnClickListener(null);
    viewRbWeek = null;
    viewRbMonth.setOnClickListener(null);
    viewRbMonth = null;
    // Clearing the final field leaves this binding holding no views or activity reference.
    viewRbYear.setOnClickListener(null);
    viewRbYear = null;
  }
}
