/*
 * Binds SelfInfoActivity's profile views to the window's decor view and sends taps on the back
 * arrow and eight rows to the activity's click method. The avatar image and the text fields are
 * display-only and only assigned. The WeChat row is both an assigned field and a click target. The
 * other clickable rows have no field; their views are kept here only so unbind can detach them.
 * Every lookup is required, so the constructor throws if the layout lacks any id. unbind clears
 * the nine fields first and then the nine listeners.
 */
package com.evbero.showme.android.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;

/**
 * Holds references for later cleanup: the target until unbind, and each clickable view whose
 * listener has to be removed then.
 */
public class SelfInfoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind therefore throws.
   */
  private SelfInfoActivity target;

  /**
   * Kept apart from the activity's rlWechat field, which unbind nulls before the listeners are
   * removed.
   */
  private View viewRlWechat;

  private View viewImgBack;

  private View viewRlNickName;

  private View viewRlSlogan;

  private View viewRlPhone;

  private View viewRlGender;

  private View viewRlHead;

  private View viewRlHeight;

  private View viewRlWeight;

  /**
   * Usable only once the activity has set its content view; before that none of the ids can be
   * found in the decor view.
   */
  @UiThread
  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the written order, and the first missing id throws and stops the rest of the
   * binding.
   */
  @UiThread
  public SelfInfoActivity_ViewBinding(final SelfInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if img_head is missing or is not an ImageView.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    // The WeChat row is found once and used twice: cast to a RelativeLayout for the field, and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'click'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    viewRlWechat = view;
    // Each listener is debounced, so a quick double tap on a row calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The name, slogan, phone, WeChat status, gender, height and weight text views are only
    // assigned here; none of them gets a listener.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The view id tv_wechat_status is bound to the field named tvWechat, so the two names do not
    // match.
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat_status, "field 'tvWechat'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    // The back arrow, like the rows below it, has no field; only its listener is set.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'click'");
    viewRlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_slogan, "method 'click'");
    viewRlSlogan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'click'");
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'click'");
    viewRlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The avatar row rl_head is clickable while the avatar image img_head inside it is not. Taps
    // anywhere on the row reach click.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'click'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'click'");
    viewRlHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'click'");
    viewRlWeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clears every field and listener this constructor set, and may be called once.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfInfoActivity target = this.target;
    // Stops a repeated unbind before it reaches the already nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.rlWechat = null;
    target.tvNickName = null;
    target.tvSlogan = null;
    target.tvPhone = null;
    target.tvWechat = null;
    target.tvGender = null;
    target.tvHeight = null;
    target.tvWeight = null;

    // Listener removal comes after the fields are nulled; this works because the clickable views
    // are held here, not in the activity.
    viewRlWechat.setOnClickListener(null);
    viewRlWechat = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlNickName.setOnClickListener(null);
    viewRlNickName = null;
    viewRlSlogan.setOnClickListener(null);
    viewRlSlogan = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlGender.setOnClickListener(null);
    viewRlGender = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewRlHeight.setOnClickListener(null);
    viewRlHeight = null;
    viewRlWeight.setOnClickListener(null);
    viewRlWeight = null;
  }
}
