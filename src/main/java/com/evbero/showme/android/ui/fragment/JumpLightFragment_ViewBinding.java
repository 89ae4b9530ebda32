/*
 * Connects JumpLightFragment to its layout. Sixteen views are found by id and assigned to fragment
 * fields, and nine views pass each tap, with the tapped view, to the fragment's one click method.
 * Three of those nine are also fields: the connect text, the DIY image and the start area. unbind
 * undoes everything once, nulling the fields and detaching the listeners that hold the fragment.
 */
package com.evbero.showme.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class JumpLightFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private JumpLightFragment target;

  /**
   * Holders for the nine click views, kept so unbind can detach each listener; six of these views
   * have no fragment field at all.
   */
  private View viewTvConnectDevice;

  private View viewImgDiy;

  private View viewRlStartJump;

  private View viewLlStartAi;

  private View viewTvMedalMore;

  private View viewTvQueryMore;

  private View viewLlJumpOrder;

  private View viewRlVideo;

  private View viewLlStartPk;

  /**
   * Runs on the main thread, since it reads views and installs listeners.
   */
  @UiThread
  public JumpLightFragment_ViewBinding(final JumpLightFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_connect_device is missing; castView then throws
    // IllegalStateException if that view is not a RoundTextView.
    view = Utils.findRequiredView(source, R.id.tv_connect_device, "field 'tvConnectDevice' and method 'click'");
    target.tvConnectDevice = Utils.castView(view, R.id.tv_connect_device, "field 'tvConnectDevice'", RoundTextView.class);
    viewTvConnectDevice = view;
    // The debouncing listener drops taps that arrive before the main thread's next posted message,
    // so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The class given must match the view in this layout: llHaveBle is a RelativeLayout here, and
    // any other class makes the lookup throw.
    target.llHaveBle = Utils.findRequiredViewAsType(source, R.id.ll_have_ble, "field 'llHaveBle'", RelativeLayout.class);
    // These lookups throw IllegalStateException naming the field when an id is absent or of
    // another type.
    target.tvJumpCountThousand = Utils.findRequiredViewAsType(source, R.id.tv_jump_count_thousand, "field 'tvJumpCountThousand'", TextView.class);
    target.tvJumpCount = Utils.findRequiredViewAsType(source, R.id.tv_jump_count, "field 'tvJumpCount'", TextView.class);
    target.tvJumpTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_time, "field 'tvJumpTime'", TextView.class);
    target.tvJumpDay = Utils.findRequiredViewAsType(source, R.id.tv_jump_day, "field 'tvJumpDay'", TextView.class);
    target.tvJumpSeriesDay = Utils.findRequiredViewAsType(source, R.id.tv_jump_series_day, "field 'tvJumpSeriesDay'", TextView.class);
    target.tvJumpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_jump_calorie, "field 'tvJumpCalorie'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llNoMedal = Utils.findRequiredViewAsType(source, R.id.ll_no_medal, "field 'llNoMedal'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.iconPower = Utils.findRequiredViewAsType(source, R.id.icon_power, "field 'iconPower'", ImageView.class);
    target.llConnectStatus = Utils.findRequiredViewAsType(source, R.id.ll_connect_status, "field 'llConnectStatus'", LinearLayout.class);
    // Same find, cast and listen pattern as the connect text, so imgDIY and its click target are
    // one and the same view.
    view = Utils.findRequiredView(source, R.id.img_diy, "field 'imgDIY' and method 'click'");
    target.imgDIY = Utils.castView(view, R.id.img_diy, "field 'imgDIY'", ImageView.class);
    viewImgDiy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rlStartJump is found once, cast to RelativeLayout for the field, and kept as the holder for
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_start_jump, "field 'rlStartJump' and method 'click'");
    target.rlStartJump = Utils.castView(view, R.id.rl_start_jump, "field 'rlStartJump'", RelativeLayout.class);
    viewRlStartJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvRedDoc is only a field and gets no listener, though it is a RoundTextView like the connect
    // text.
    target.tvRedDoc = Utils.findRequiredViewAsType(source, R.id.tv_red_doc, "field 'tvRedDoc'", RoundTextView.class);
    // The six remaining click views have no fragment field; each one's holder field is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.ll_start_ai, "method 'click'");
    viewLlStartAi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medal_more, "method 'click'");
    viewTvMedalMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query_more, "method 'click'");
    viewTvQueryMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jump_order, "method 'click'");
    viewLlJumpOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "method 'click'");
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_pk, "method 'click'");
    viewLlStartPk = view;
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
    JumpLightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind throws at the check instead of
    // calling setOnClickListener on nulled holders.
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a layout that is being
    // destroyed.
    target.tvConnectDevice = null;
    target.llHaveBle = null;
    target.tvJumpCountThousand = null;
    target.tvJumpCount = null;
    target.tvJumpTime = null;
    target.tvJumpDay = null;
    target.tvJumpSeriesDay = null;
    target.tvJumpCalorie = null;
    target.rvList = null;
    target.llNoMedal = null;
    target.tvType = null;
    target.iconPower = null;
    target.llConnectStatus = null;
    target.imgDIY = null;
    target.rlStartJump = null;
    target.tvRedDoc = null;

    // Listeners capture target, so each must be removed or the view would keep the fragment
    // reachable.
    viewTvConnectDevice.setOnClickListener(null);
    viewTvConnectDevice = null;
    viewImgDiy.setOnClickListener(null);
    viewImgDiy = null;
    viewRlStartJump.setOnClickListener(null);
    viewRlStartJump = null;
    viewLlStartAi.setOnClickListener(null);
    viewLlStartAi = null;
    viewTvMedalMore.setOnClickListener(null);
    viewTvMedalMore = null;
    viewTvQueryMore.setOnClickListener(null);
    viewTvQueryMore = null;
    viewLlJumpOrder.setOnClickListener(null);
    viewLlJumpOrder = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
    viewLlStartPk.setOnClickListener(null);
    viewLlStartPk = null;
  }
}
