/*
 * Binds WatchOxygenDetailActivity to its layout. seventeen views are looked up by id and stored in
 * the activity's fields, including both charts (MyWatchReport under lineChart and MyReport under
 * day_report). Eight views get debounced click listeners that all route to the activity's
 * click(View). The img_right view serves both as the imgRight field and as a click source. unbind
 * drops every field and listener once, and throws on a repeated call.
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
import com.evbero.showme.android.widget.barChart.MyWatchReport;

public class WatchOxygenDetailActivity_ViewBinding implements Unbinder {
  private WatchOxygenDetailActivity target;

  /**
   * The listener views are kept here so unbind can remove exactly the listeners it added.
   * viewImgRight is the same instance that is also stored in target.imgRight.
   */
  private View viewImgRight;

  private View viewImgBack;

  private View viewImgLeft;

  private View viewLlChooseTime;

  private View viewRbDay;

  private View viewRbWeek;

  private View viewRbMonth;

  private View viewRbYear;

  /**
   * Resolves views from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public WatchOxygenDetailActivity_ViewBinding(WatchOxygenDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw IllegalStateException with the quoted description when an id is absent or the
   * view type does not match. Fields already assigned remain on the target.
   */
  @UiThread
  public WatchOxygenDetailActivity_ViewBinding(final WatchOxygenDetailActivity target, View source) {
    this.target = target;

    View view;
    // img_right is fetched once as a plain View because it is needed twice. The description names
    // both the field and the method so an error reports both uses.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'click'");
    // castView checks the same instance against ImageView and throws IllegalStateException if it
    // is another class. The field and the listener therefore refer to one view.
    target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
    viewImgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binding calls the same click method. The view passed in is what
        // distinguishes img_right from back, left, the time chooser and the range buttons.
        target.click(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.myReport = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'myReport'", MyWatchReport.class);
    target.tvHeightOxygen = Utils.findRequiredViewAsType(source, R.id.tv_height_oxygen, "field 'tvHeightOxygen'", TextView.class);
    target.tvLowOxygen = Utils.findRequiredViewAsType(source, R.id.tv_low_oxygen, "field 'tvLowOxygen'", TextView.class);
    target.tvAvgOxygen = Utils.findRequiredViewAsType(source, R.id.tv_avg_oxygen, "field 'tvAvgOxygen'", TextView.class);
    target.tvHeightDayOxygen = Utils.findRequiredViewAsType(source, R.id.tv_height_day_oxygen, "field 'tvHeightDayOxygen'", TextView.class);
    target.tvLowDayOxygen = Utils.findRequiredViewAsType(source, R.id.tv_low_day_oxygen, "field 'tvLowDayOxygen'", TextView.class);
    target.tvAvgDayOxygen = Utils.findRequiredViewAsType(source, R.id.tv_avg_day_oxygen, "field 'tvAvgDayOxygen'", TextView.class);
    target.tvChooseOxygen = Utils.findRequiredViewAsType(source, R.id.tv_choose_oxygen, "field 'tvChooseOxygen'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.llClickDoc = Utils.findRequiredViewAsType(source, R.id.ll_click_doc, "field 'llClickDoc'", LinearLayout.class);
    target.tvGroupChooseOxygen = Utils.findRequiredViewAsType(source, R.id.tv_group_choose_oxygen, "field 'tvGroupChooseOxygen'", TextView.class);
    target.tvGroupDay = Utils.findRequiredViewAsType(source, R.id.tv_group_day, "field 'tvGroupDay'", TextView.class);
    target.groupChart = Utils.findRequiredViewAsType(source, R.id.day_report, "field 'groupChart'", MyReport.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llGroupChoose = Utils.findRequiredViewAsType(source, R.id.ll_group_choose, "field 'llGroupChoose'", LinearLayout.class);
    // Unlike img_right, the remaining clickable views are only listener targets and get no
    // activity field.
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
    WatchOxygenDetailActivity target = this.target;
    // Nulling target first means a second call fails here with a clear message rather than partway
    // through the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity field imgRight is cleared here. Its listener is removed separately below
    // through viewImgRight, which is the same view.
    target.imgRight = null;
    target.tvTime = null;
    target.myReport = null;
    target.tvHeightOxygen = null;
    target.tvLowOxygen = null;
    target.tvAvgOxygen = null;
    target.tvHeightDayOxygen = null;
    target.tvLowDayOxygen = null;
    target.tvAvgDayOxygen = null;
    target.tvChooseOxygen = null;
    target.tvChooseTime = null;
    target.llClickDoc = null;
    target.tvGroupChooseOxygen = null;
    target.tvGroupDay = null;
    target.groupChart = null;
    target.tvTitle = null;
    target.llGroupChoose = null;

    // Removing the listeners stops the views from referencing the anonymous listeners, which
    // capture the activity.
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
