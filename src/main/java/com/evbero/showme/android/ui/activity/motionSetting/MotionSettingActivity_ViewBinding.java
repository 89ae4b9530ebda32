/*
 * Connects MotionSettingActivity to its layout. Sixteen views are looked up and stored in the
 * activity's fields. Twelve clickable views, seven that are also fields and five click-only
 * images, all send clicks to the activity's click(View). Each clickable view is also held in a
 * private field here. unbind nulls the sixteen fields, then detaches and drops the twelve
 * listeners. The one-argument constructor takes the window's decor view as root, so the activity's
 * content must be set first.
 */
package com.evbero.showme.android.ui.activity.motionSetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class MotionSettingActivity_ViewBinding implements Unbinder {
  private MotionSettingActivity target;

  /**
   * Each of these twelve private views is kept only so unbind can detach its click listener; the
   * last five, from viewImgBack on, are click-only and have no field in the activity.
   */
  private View viewRlBg;

  private View viewSwtichMusic;

  private View viewRtvNum50;

  private View viewRtvNum100;

  private View viewRtvTime30;

  private View viewRtvTime60;

  private View viewSwtichNumberMusic;

  private View viewImgBack;

  private View viewImgNumAdd;

  private View viewImgNumReduce;

  private View viewImgTimeAdd;

  private View viewImgTimeReduce;

  @UiThread
  public MotionSettingActivity_ViewBinding(MotionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionSettingActivity_ViewBinding(final MotionSettingActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used twice: cast into the activity's field, then given the click
    // listener. castView fails naming the field if rl_bg is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'click'");
    target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    viewRlBg = view;
    // Every clickable view goes to the same click(View), so the activity must branch on the view
    // id. The debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four tips fields come from ids named differently from them, for example tvTips from
    // tv_tips_music and tvTipsNum from tv_tips_num_music.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_music, "field 'tvTips'", TextView.class);
    target.tvTipsInfo = Utils.findRequiredViewAsType(source, R.id.tv_tips_music_info, "field 'tvTipsInfo'", TextView.class);
    target.tvTipsNum = Utils.findRequiredViewAsType(source, R.id.tv_tips_num_music, "field 'tvTipsNum'", TextView.class);
    target.tvTipsNumInfo = Utils.findRequiredViewAsType(source, R.id.tv_tips_num_music_info, "field 'tvTipsNumInfo'", TextView.class);
    // The switch gets a plain click listener, not a checked-change one. A switch flips its state
    // before its click listener runs, so click(View) sees the new state, while changes made in
    // code call nothing.
    view = Utils.findRequiredView(source, R.id.swtich_music, "field 'swMusic' and method 'click'");
    target.swMusic = Utils.castView(view, R.id.swtich_music, "field 'swMusic'", Switch.class);
    viewSwtichMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The four preset buttons, rtv_num_50 through rtv_time_60, are bound the same way as rl_bg.
    view = Utils.findRequiredView(source, R.id.rtv_num_50, "field 'rtvNum50' and method 'click'");
    target.rtvNum50 = Utils.castView(view, R.id.rtv_num_50, "field 'rtvNum50'", RoundTextView.class);
    viewRtvNum50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_num_100, "field 'rtvNum100' and method 'click'");
    target.rtvNum100 = Utils.castView(view, R.id.rtv_num_100, "field 'rtvNum100'", RoundTextView.class);
    viewRtvNum100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_time_30, "field 'rtvTime30' and method 'click'");
    target.rtvTime30 = Utils.castView(view, R.id.rtv_time_30, "field 'rtvTime30'", RoundTextView.class);
    viewRtvTime30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_time_60, "field 'rtvTime60' and method 'click'");
    target.rtvTime60 = Utils.castView(view, R.id.rtv_time_60, "field 'rtvTime60'", RoundTextView.class);
    viewRtvTime60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These three layouts are only found; clicks on them are not routed.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llMoreNum = Utils.findRequiredViewAsType(source, R.id.ll_more_num, "field 'llMoreNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.swtich_number_music, "field 'swNumMusic' and method 'click'");
    target.swNumMusic = Utils.castView(view, R.id.swtich_number_music, "field 'swNumMusic'", Switch.class);
    viewSwtichNumberMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Required like the rest: a layout without tv_num or tv_time fails here.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // From here on the views are click-only and are kept just in the private fields.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_num_add, "method 'click'");
    viewImgNumAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_num_reduce, "method 'click'");
    viewImgNumReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_time_add, "method 'click'");
    viewImgTimeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_time_reduce, "method 'click'");
    viewImgTimeReduce = view;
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
    MotionSettingActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields go back to null so the activity keeps no views after unbinding.
    target.rlBg = null;
    target.tvTips = null;
    target.tvTipsInfo = null;
    target.tvTipsNum = null;
    target.tvTipsNumInfo = null;
    target.swMusic = null;
    target.rtvNum50 = null;
    target.rtvNum100 = null;
    target.rtvTime30 = null;
    target.rtvTime60 = null;
    target.llNum = null;
    target.llTime = null;
    target.llMoreNum = null;
    target.swNumMusic = null;
    target.tvNum = null;
    target.tvTime = null;

    // Listeners come off so views still on screen no longer call into the activity.
    viewRlBg.setOnClickListener(null);
    viewRlBg = null;
    viewSwtichMusic.setOnClickListener(null);
    viewSwtichMusic = null;
    viewRtvNum50.setOnClickListener(null);
    viewRtvNum50 = null;
    viewRtvNum100.setOnClickListener(null);
    viewRtvNum100 = null;
    viewRtvTime30.setOnClickListener(null);
    viewRtvTime30 = null;
    viewRtvTime60.setOnClickListener(null);
    viewRtvTime60 = null;
    viewSwtichNumberMusic.setOnClickListener(null);
    viewSwtichNumberMusic = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgNumAdd.setOnClickListener(null);
    viewImgNumAdd = null;
    viewImgNumReduce.setOnClickListener(null);
    viewImgNumReduce = null;
    viewImgTimeAdd.setOnClickListener(null);
    viewImgTimeAdd = null;
    viewImgTimeReduce.setOnClickListener(null);
    viewImgTimeReduce = null;
  }
}
