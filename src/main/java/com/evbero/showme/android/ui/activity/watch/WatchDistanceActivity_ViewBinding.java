/*
 * Connects WatchDistanceActivity's view fields and click handling to the views of its layout, and
 * later disconnects them. The constructor looks up fourteen views by id and writes each into a
 * field of the activity, then attaches a debounced click listener to eight more views. Every
 * listener forwards to the activity's single click(View) method. The eight listener views are kept
 * in this object's own fields only so that unbind can detach those listeners. unbind then nulls
 * everything the constructor set, and it can succeed once per binding.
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

public class WatchDistanceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets this to null, and that null is how a
   * second unbind call is detected.
   */
  private WatchDistanceActivity target;

  /**
   * The fields below hold the views that got a click listener, so unbind can remove those same
   * listeners later. The activity has no field of its own for these views.
   */
  private View viewImgBack;

  private View viewImgLeft;

  private View viewLlChooseTime;

  private View viewImgRight;

  private View viewRbDay;

  private View viewRbMonth;

  private View viewRbWeek;

  private View viewRbYear;

  /**
   * Binds against the window's decor view, so it only works once the layout has been set on the
   * window. Called any earlier, the required lookups below throw.
   */
  @UiThread
  public WatchDistanceActivity_ViewBinding(WatchDistanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, carrying the quoted description, if the id is
   * missing under source or the view is of the wrong class. Fields assigned before the failing
   * lookup stay set on the target.
   */
  @UiThread
  public WatchDistanceActivity_ViewBinding(final WatchDistanceActivity target, View source) {
    this.target = target;

    View view;
    target.myReport = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'myReport'", MyWatchReport.class);
    target.groupChart = Utils.findRequiredViewAsType(source, R.id.day_report, "field 'groupChart'", MyReport.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAllDistance = Utils.findRequiredViewAsType(source, R.id.tv_all_distance, "field 'tvAllDistance'", TextView.class);
    target.tvAvgDistance = Utils.findRequiredViewAsType(source, R.id.tv_avg_distance, "field 'tvAvgDistance'", TextView.class);
    target.tvMaxDistance = Utils.findRequiredViewAsType(source, R.id.tv_max_distance, "field 'tvMaxDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvChooseOxygen = Utils.findRequiredViewAsType(source, R.id.tv_choose_oxygen, "field 'tvChooseOxygen'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvCurrentDayDistance = Utils.findRequiredViewAsType(source, R.id.tv_current_day_distance, "field 'tvCurrentDayDistance'", TextView.class);
    target.llGroupChoose = Utils.findRequiredViewAsType(source, R.id.ll_group_choose, "field 'llGroupChoose'", LinearLayout.class);
    target.tvGroupDay = Utils.findRequiredViewAsType(source, R.id.tv_group_day, "field 'tvGroupDay'", TextView.class);
    target.tvGroupChooseOxygen = Utils.findRequiredViewAsType(source, R.id.tv_group_choose_oxygen, "field 'tvGroupChooseOxygen'", TextView.class);
    target.llClickDoc = Utils.findRequiredViewAsType(source, R.id.ll_click_doc, "field 'llClickDoc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable it posted after the previous click. That flag is shared by all such listeners, so
    // two near-simultaneous taps on different controls also produce a single click call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the tapped view, so that view is click's
        // only way to tell back, the arrows, the time chooser and the four range buttons apart.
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
    WatchDistanceActivity target = this.target;
    // A second call fails here, before it can touch the already-nulled view fields below, which
    // would otherwise throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myReport = null;
    target.groupChart = null;
    target.tvTitle = null;
    target.tvAllDistance = null;
    target.tvAvgDistance = null;
    target.tvMaxDistance = null;
    target.tvTime = null;
    target.tvChooseOxygen = null;
    target.tvChooseTime = null;
    target.tvCurrentDayDistance = null;
    target.llGroupChoose = null;
    target.tvGroupDay = null;
    target.tvGroupChooseOxygen = null;
    target.llClickDoc = null;

    // Removing each listener matters beyond nulling the field. The anonymous listener captures the
    // final target parameter, so a view kept alive elsewhere would otherwise keep the activity
    // reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewLlChooseTime.setOnClickListener(null);
    viewLlChooseTime = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
    viewRbDay.setOnClickListener(null);
    viewRbDay = null;
    viewRbMonth.setOnClickListener(null);
    viewRbMonth = null;
    viewRbWeek.setOnClickListener(null);
    viewRbWeek = null;
    viewRbYear.setOnClickListener(null);
    viewRbYear = null;
  }
}
