/*
 * Connects the fragment's fields to views found by id under the given root, and routes taps on six
 * views to its click method. Every lookup is required, so a layout lacking one of these ids fails
 * at bind time with a message naming the field or method. Taps go through
 * DebouncingOnClickListener, which drops taps that arrive too close together. unbind reverses the
 * binding: it nulls the target's view fields, detaches the six listeners and forgets those views.
 * A second call throws because target is already cleared.
 */
package com.evbero.showme.android.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class MyFragment_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private MyFragment target;

  /**
   * Views that received listeners are kept here so unbind can detach them after the target's
   * fields are nulled. The setting, info, report and device views have no field in the fragment,
   * so this is their only reference.
   */
  private View tvMotionValueView;
  private View tvLevelView;
  private View imgSettingView;
  private View rlInfoView;
  private View llMyReportView;
  private View llMyDeviceView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    // This view both fills a field and takes a click listener, so it is looked up once, cast to
    // TextView, remembered, and then wired.
    view = Utils.findRequiredView(source, R.id.tv_motion_value, "field 'tvMotionValue' and method 'click'");
    target.tvMotionValue = Utils.castView(view, R.id.tv_motion_value, "field 'tvMotionValue'", TextView.class);
    tvMotionValueView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvAddUp = Utils.findRequiredViewAsType(source, R.id.tv_add_up, "field 'tvAddUp'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_series, "field 'tvSeries'", TextView.class);
    target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_all_time, "field 'tvAllTime'", TextView.class);
    target.tvAllConsume = Utils.findRequiredViewAsType(source, R.id.tv_all_consume, "field 'tvAllConsume'", TextView.class);
    target.tvAllAddUp = Utils.findRequiredViewAsType(source, R.id.tv_all_add_up, "field 'tvAllAddUp'", TextView.class);
    target.tvAllSeries = Utils.findRequiredViewAsType(source, R.id.tv_all_series, "field 'tvAllSeries'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.oneImageView, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.twoImageView, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.threeImageView, "field 'imgThree'", ImageView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.fourImageView, "field 'imgFour'", ImageView.class);
    target.imgFive = Utils.findRequiredViewAsType(source, R.id.fiveImageView, "field 'imgFive'", ImageView.class);
    target.imgSix = Utils.findRequiredViewAsType(source, R.id.sixImageView, "field 'imgSix'", ImageView.class);
    target.imgSeven = Utils.findRequiredViewAsType(source, R.id.sevenImageView, "field 'imgSeven'", ImageView.class);
    // The level badge is likewise both a field and a click source, cast to RoundTextView so
    // MyFragment can reach its background delegate.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'click'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", RoundTextView.class);
    tvLevelView= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Click-only views get a listener but no fragment field.
    view= Utils.findRequiredView(source, R.id.img_setting, "method 'click'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'click'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_report, "method 'click'");
    llMyReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_device, "method 'click'");
    llMyDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Unbinding twice is rejected instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field reads null until the fragment binds again.
    target.imgAvatar = null;
    target.tvName = null;
    target.tvSlogan = null;
    target.tvMotionValue = null;
    target.tvAddUp = null;
    target.tvSeries = null;
    target.tvConsume = null;
    target.tvAllTime = null;
    target.tvAllConsume = null;
    target.tvAllAddUp = null;
    target.tvAllSeries = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgFour = null;
    target.imgFive = null;
    target.imgSix = null;
    target.imgSeven = null;
    target.tvLevel = null;

    // Each listener is removed before its reference is dropped, so the released views can no
    // longer call back into the fragment.
    tvMotionValueView.setOnClickListener(null);
    tvMotionValueView= null;
    tvLevelView.setOnClickListener(null);
    tvLevelView= null;
    imgSettingView.setOnClickListener(null);
    imgSettingView= null;
    rlInfoView.setOnClickListener(null);
    rlInfoView= null;
    llMyReportView.setOnClickListener(null);
    llMyReportView= null;
    llMyDeviceView.setOnClickListener(null);
    llMyDeviceView= null;
  }
}
