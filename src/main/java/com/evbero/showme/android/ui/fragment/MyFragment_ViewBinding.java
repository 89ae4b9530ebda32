/*
 * Wires the views of an already inflated layout into MyFragment's fields and sends clicks on eight
 * of them to the fragment's single click(View) method. The constructor does every lookup at once,
 * so each listed id must exist in source with the expected view class or construction fails. Views
 * that carry a listener are also kept in this object's own fields, because unbind needs them to
 * detach those listeners after it clears the fragment's fields. Call unbind at most once, since a
 * second call throws.
 */
package com.evbero.showme.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings were already cleared.
   */
  private MyFragment target;

  /**
   * Each of the eight private View fields exists only so unbind can remove the listener set on
   * that view; nothing else here reads them.
   */
  private View motionValueView;

  private View levelView;

  private View goDayView;

  private View settingView;

  private View infoView;

  private View myReportView;

  private View myDeviceView;

  private View watchInfoView;

  /**
   * ButterKnife's findRequiredView and castView throw IllegalStateException naming the field when
   * an id is absent or the view has another class, so a layout change that drops or retypes one of
   * these ids fails here rather than later.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup from which both the listener
    // and, where one exists, the typed field are taken.
    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    // A view that is both a field and a click source is found once untyped and then cast, so the
    // same instance gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_motion_value, "field 'tvMotionValue' and method 'click'");
    target.tvMotionValue = Utils.castView(view, R.id.tv_motion_value, "field 'tvMotionValue'", TextView.class);
    motionValueView = view;
    // The debouncing listener drops further clicks until the main thread re-enables clicking, so a
    // fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view unchanged, so the one click method receives a
        // different v for each source and can branch on its id.
        target.click(v);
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
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'click'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", RoundTextView.class);
    levelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rvDayList = Utils.findRequiredViewAsType(source, R.id.rv_day_list, "field 'rvDayList'", RecyclerView.class);
    target.rvMyPlayList = Utils.findRequiredViewAsType(source, R.id.rv_my_play_list, "field 'rvMyPlayList'", RecyclerView.class);
    target.tvHeartRate = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate, "field 'tvHeartRate'", TextView.class);
    target.tvBloodOxygen = Utils.findRequiredViewAsType(source, R.id.tv_blood_oxygen, "field 'tvBloodOxygen'", TextView.class);
    target.tvWatchStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'tvWatchStep'", TextView.class);
    // This id and the five clickable ids after it get only a listener and no fragment field, which
    // is why the message names the method alone.
    view = Utils.findRequiredView(source, R.id.tv_go_day, "method 'click'");
    goDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvRedDoc = Utils.findRequiredViewAsType(source, R.id.tv_red_doc, "field 'tvRedDoc'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'click'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'click'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_report, "method 'click'");
    myReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_device, "method 'click'");
    myDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_watch_info, "method 'click'");
    watchInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before the clearing means a repeated unbind throws at the check above instead of
    // running twice.
    this.target = null;

    // Clearing the fragment's fields drops its references to the view tree, so the fragment no
    // longer holds these views once unbind has run.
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
    target.rvDayList = null;
    target.rvMyPlayList = null;
    target.tvHeartRate = null;
    target.tvBloodOxygen = null;
    target.tvWatchStep = null;
    target.tvRedDoc = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the fragment; the field is then nulled as well.
    motionValueView.setOnClickListener(null);
    motionValueView = null;
    levelView.setOnClickListener(null);
    levelView = null;
    goDayView.setOnClickListener(null);
    goDayView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    myReportView.setOnClickListener(null);
    myReportView = null;
    myDeviceView.setOnClickListener(null);
    myDeviceView = null;
    watchInfoView.setOnClickListener(null);
    watchInfoView = null;
  }
}
