/*
 * Connects WatchHomeActivity's fields to its layout: a RecyclerView, a SmartRefreshLayout and
 * seven TextViews are found by id and assigned to the activity. Four tappable views (back, the
 * day-distance and day-step rows, and the card editor) get debounced listeners that all forward to
 * the activity's click(View). unbind clears the fields and those listeners, and a second call
 * throws.
 */
package com.evbero.showme.android.ui.activity.watch;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WatchHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private WatchHomeActivity target;

  private View viewImgBack;

  private View viewLlCurrentDayDistance;

  private View viewLlCurrentDayStep;

  private View viewLlEditCard;

  /**
   * Uses the window's decor view as the root, which holds views only after the content view has
   * been set.
   */
  @UiThread
  public WatchHomeActivity_ViewBinding(WatchHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a mismatched view class makes the lookup throw IllegalStateException naming
   * the quoted field or method.
   */
  @UiThread
  public WatchHomeActivity_ViewBinding(final WatchHomeActivity target, View source) {
    this.target = target;

    View view;
    target.rvCardList = Utils.findRequiredViewAsType(source, R.id.rv_card_list, "field 'rvCardList'", RecyclerView.class);
    // The refresh container is found under the id refresh and typed as the SmartRefreshLayout
    // class from the library imported above.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAvgStep = Utils.findRequiredViewAsType(source, R.id.tv_avg_step, "field 'tvAvgStep'", TextView.class);
    target.tvAllDistance = Utils.findRequiredViewAsType(source, R.id.tv_all_distance, "field 'tvAllDistance'", TextView.class);
    target.tvAllCalorie = Utils.findRequiredViewAsType(source, R.id.tv_all_calorie, "field 'tvAllCalorie'", TextView.class);
    target.tvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_day_step, "field 'tvCurrentStep'", TextView.class);
    target.tvCurrentDistance = Utils.findRequiredViewAsType(source, R.id.tv_current_day_distance, "field 'tvCurrentDistance'", TextView.class);
    target.tvCurrentCalorie = Utils.findRequiredViewAsType(source, R.id.tv_current_calorie, "field 'tvCurrentCalorie'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // The debounced listener skips a click that arrives before the re-enable posted after the
    // previous click has run, and that gate is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four listeners pass the clicked view to one method, which must use that view to
        // decide which row was tapped.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_day_distance, "method 'click'");
    viewLlCurrentDayDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_day_step, "method 'click'");
    viewLlCurrentDayStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_card, "method 'click'");
    viewLlEditCard = view;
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
    WatchHomeActivity target = this.target;
    // target is cleared before the fields, so a repeated call stops here instead of dereferencing
    // the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardList = null;
    target.smartRefreshLayout = null;
    target.tvCount = null;
    target.tvAvgStep = null;
    target.tvAllDistance = null;
    target.tvAllCalorie = null;
    target.tvCurrentStep = null;
    target.tvCurrentDistance = null;
    target.tvCurrentCalorie = null;

    // Detaching the listener breaks the link from the view to the activity captured by the
    // listener.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlCurrentDayDistance.setOnClickListener(null);
    viewLlCurrentDayDistance = null;
    viewLlCurrentDayStep.setOnClickListener(null);
    viewLlCurrentDayStep = null;
    viewLlEditCard.setOnClickListener(null);
    viewLlEditCard = null;
  }
}
