/*
 * Connects WatchChooseDayDialog's month title and day grid to its views. It also routes taps on
 * the back, left and right images to the dialog's click method. The dialog binds itself after
 * setContentView without passing a view, so the single-argument constructor runs and searches the
 * decor view. The three images have no fields in the dialog. They are only looked up to attach a
 * listener, and that view is kept here so unbind can detach it. unbind nulls the two fields,
 * clears the three listeners and throws if called twice.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

/**
 * Wires the month title, the day grid and the three click targets of WatchChooseDayDialog to the
 * dialog's decor view.
 */
public class WatchChooseDayDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind. unbind relies on the null to detect a repeated
   * call.
   */
  private WatchChooseDayDialog target;

  /**
   * The only reference to the back image. The dialog has no field for it, so unbind needs this to
   * remove the listener.
   */
  private View imgBackView;

  private View imgLeftView;

  private View imgRightView;

  @UiThread
  public WatchChooseDayDialog_ViewBinding(WatchChooseDayDialog target) {
    // Valid only after setContentView; before that the decor view does not yet hold tv_month or
    // the other ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchChooseDayDialog_ViewBinding(final WatchChooseDayDialog target, View source) {
    this.target = target;

    View view;
    // The dialog's showMonth checks tvMonth for null, since it can run before this assignment or
    // after unbind.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.rvDayList = Utils.findRequiredViewAsType(source, R.id.rv_day_list, "field 'rvDayList'", RecyclerView.class);
    // The message names only the method, because img_back has no matching field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // All three image listeners call the same click method; it tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'click'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'click'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchChooseDayDialog target = this.target;
    // Prevents a second unbind from dereferencing the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonth = null;
    target.rvDayList = null;

    // Each listener is removed before its reference is dropped, so the images no longer hold the
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
  }
}
