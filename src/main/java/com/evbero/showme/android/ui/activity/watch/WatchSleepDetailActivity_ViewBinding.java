/*
 * Binds WatchSleepDetailActivity to its layout. Eighteen views are looked up by id into the
 * activity's fields, including the MyReport chart under day_report and the RecyclerView rvList.
 * Eight views then get debounced click listeners that all forward to the activity's click(View).
 * Those eight views are remembered here so that unbind, which can succeed only once, can detach
 * the listeners after nulling the activity's fields.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.barChart.MyReport;

public class WatchSleepDetailActivity_ViewBinding implements Unbinder {
  private WatchSleepDetailActivity target;

  /**
   * Only views with listeners are stored here. None of them also has a field in the activity in
   * this binding.
   */
  private View viewImgBack;

  private View viewImgLeft;

  private View viewImgRight;

  private View viewRbDay;

  private View viewRbWeek;

  private View viewRbMonth;

  private View viewRbYear;

  private View viewLlChooseTime;

  /**
   * The decor view of the activity's window serves as the search root, so the layout must be set
   * before this runs.
   */
  @UiThread
  public WatchSleepDetailActivity_ViewBinding(WatchSleepDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the quoted field or method, if its id is
   * missing or its view has the wrong class. Fields set before the failure are left on the target.
   */
  @UiThread
  public WatchSleepDetailActivity_ViewBinding(final WatchSleepDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.groupChart = Utils.findRequiredViewAsType(source, R.id.day_report, "field 'groupChart'", MyReport.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGroupDay = Utils.findRequiredViewAsType(source, R.id.tv_group_day, "field 'tvGroupDay'", TextView.class);
    // This field is named tvGroupChooseOxygen on the sleep screen too, bound from the id
    // tv_group_choose_oxygen.
    target.tvGroupChooseOxygen = Utils.findRequiredViewAsType(source, R.id.tv_group_choose_oxygen, "field 'tvGroupChooseOxygen'", TextView.class);
    target.llGroupChoose = Utils.findRequiredViewAsType(source, R.id.ll_group_choose, "field 'llGroupChoose'", LinearLayout.class);
    target.tvSleepStartDay = Utils.findRequiredViewAsType(source, R.id.tv_sleep_start_day, "field 'tvSleepStartDay'", TextView.class);
    // rvList must be a RecyclerView, or the typed lookup throws.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvSleepEndDay = Utils.findRequiredViewAsType(source, R.id.tv_sleep_end_day, "field 'tvSleepEndDay'", TextView.class);
    target.tvSleepStartTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_start_time, "field 'tvSleepStartTime'", TextView.class);
    target.tvSleepEndTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_end_time, "field 'tvSleepEndTime'", TextView.class);
    target.tvLowSleep = Utils.findRequiredViewAsType(source, R.id.tv_low_sleep, "field 'tvLowSleep'", TextView.class);
    target.tvAvgSleep = Utils.findRequiredViewAsType(source, R.id.tv_avg_sleep, "field 'tvAvgSleep'", TextView.class);
    target.tvMaxSleep = Utils.findRequiredViewAsType(source, R.id.tv_max_sleep, "field 'tvMaxSleep'", TextView.class);
    target.tvChooseSleep = Utils.findRequiredViewAsType(source, R.id.tv_choose_sleep, "field 'tvChooseSleep'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.llClickDoc = Utils.findRequiredViewAsType(source, R.id.ll_click_doc, "field 'llClickDoc'", LinearLayout.class);
    target.tvCurrentHour = Utils.findRequiredViewAsType(source, R.id.tv_current_hour, "field 'tvCurrentHour'", TextView.class);
    // Like the others, this debounced listener ignores a click that comes before the re-enable
    // posted after the previous click has run, and the gate is shared by all such listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to the same click method, which has to identify
        // the control from that view.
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
    // The time chooser is the last listener set, but order does not matter because each view keeps
    // its own field.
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
    WatchSleepDetailActivity target = this.target;
    // A repeated call stops here, since target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.groupChart = null;
    target.tvTime = null;
    target.tvGroupDay = null;
    target.tvGroupChooseOxygen = null;
    target.llGroupChoose = null;
    target.tvSleepStartDay = null;
    target.rvList = null;
    target.tvSleepEndDay = null;
    target.tvSleepStartTime = null;
    target.tvSleepEndTime = null;
    target.tvLowSleep = null;
    target.tvAvgSleep = null;
    target.tvMaxSleep = null;
    target.tvChooseSleep = null;
    target.tvChooseTime = null;
    target.llClickDoc = null;
    target.tvCurrentHour = null;

    // Removing each listener drops the reference to the activity that the anonymous listener holds
    // through the captured target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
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
    viewRbYear.setOnClickListener(null);
    viewRbYear = null;
    // The last view is cleared like the rest, so after unbind this object holds no views and no
    // activity.
    viewLlChooseTime.setOnClickListener(null);
    viewLlChooseTime = null;
  }
}
