/*
 * Wires WatchPressureDetailActivity to its layout. Thirteen views are looked up by id into the
 * activity's fields, and eight views get debounced listeners that call the activity's click(View).
 * Both charts here are the charting library's LineChart, one under lineChart and one under
 * day_report. img_right is both the imgRight field and a click source. unbind reverses all of this
 * once, and a second call throws IllegalStateException.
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
import com.github.mikephil.charting.charts.LineChart;

public class WatchPressureDetailActivity_ViewBinding implements Unbinder {
  private WatchPressureDetailActivity target;

  /**
   * The views that received listeners, kept so unbind can clear those listeners. viewImgRight is
   * the same object as target.imgRight.
   */
  private View viewImgRight;

  private View viewImgBack;

  private View viewRbYear;

  private View viewRbMonth;

  private View viewRbWeek;

  private View viewRbDay;

  private View viewImgLeft;

  private View viewLlChooseTime;

  /**
   * Takes views from the window's decor view, which contains the layout only after it has been
   * set.
   */
  @UiThread
  public WatchPressureDetailActivity_ViewBinding(WatchPressureDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any lookup whose id is missing, or whose view has the wrong class, throws
   * IllegalStateException with the quoted description. Assignments made before it remain.
   */
  @UiThread
  public WatchPressureDetailActivity_ViewBinding(final WatchPressureDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and the listener, so both refer to a single instance.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'click'");
    // castView confirms that instance is an ImageView before it is assigned, and throws
    // IllegalStateException otherwise.
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The field tvChoosePressureTime is filled from the id tv_choose_time, so the field name and
    // the id name do not match.
    target.tvChoosePressureTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChoosePressureTime'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvAvgPressure = Utils.findRequiredViewAsType(source, R.id.tv_avg_pressure, "field 'tvAvgPressure'", TextView.class);
    target.tvDifPressure = Utils.findRequiredViewAsType(source, R.id.tv_dif_pressure, "field 'tvDifPressure'", TextView.class);
    target.tvChoosePressure = Utils.findRequiredViewAsType(source, R.id.tv_choose_pressure, "field 'tvChoosePressure'", TextView.class);
    target.llClickDoc = Utils.findRequiredViewAsType(source, R.id.ll_click_doc, "field 'llClickDoc'", LinearLayout.class);
    // groupChart is declared as a LineChart here, so the activity's field must accept LineChart or
    // the assignment does not compile.
    target.groupChart = Utils.findRequiredViewAsType(source, R.id.day_report, "field 'groupChart'", LineChart.class);
    target.tvGroupDay = Utils.findRequiredViewAsType(source, R.id.tv_group_day, "field 'tvGroupDay'", TextView.class);
    target.tvGroupChoosePressure = Utils.findRequiredViewAsType(source, R.id.tv_group_choose_pressure, "field 'tvGroupChoosePressure'", TextView.class);
    target.llGroupChoose = Utils.findRequiredViewAsType(source, R.id.ll_group_choose, "field 'llGroupChoose'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The listeners are attached one per view, so their order affects nothing. Each one calls the
    // same click(View).
    view = Utils.findRequiredView(source, R.id.rb_year, "method 'click'");
    viewRbYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click receives only the tapped view, so it must branch on that view to tell the year,
        // month, week and day buttons from back, the arrows and the time chooser.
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
    view = Utils.findRequiredView(source, R.id.rb_week, "method 'click'");
    viewRbWeek = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchPressureDetailActivity target = this.target;
    // The null check on target is the single guard against a repeated call, because the fields
    // below are nulled without checks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRight = null;
    target.tvTime = null;
    target.tvChoosePressureTime = null;
    target.lineChart = null;
    target.tvAvgPressure = null;
    target.tvDifPressure = null;
    target.tvChoosePressure = null;
    target.llClickDoc = null;
    target.groupChart = null;
    target.tvGroupDay = null;
    target.tvGroupChoosePressure = null;
    target.llGroupChoose = null;
    target.tvTitle = null;

    // Each listener captures the activity, so detaching it ensures a view that outlives the screen
    // cannot keep the activity alive.
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRbYear.setOnClickListener(null);
    viewRbYear = null;
    viewRbMonth.setOnClickListener(null);
    viewRbMonth = null;
    viewRbWeek.setOnClickListener(null);
    viewRbWeek = null;
    viewRbDay.setOnClickListener(null);
    viewRbDay = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewLlChooseTime.setOnClickListener(null);
    viewLlChooseTime = null;
  }
}
