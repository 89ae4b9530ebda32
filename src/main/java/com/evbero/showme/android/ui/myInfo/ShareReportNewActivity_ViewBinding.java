/*
 * Fills the two view fields first and then wires four listeners. Each clickable view is kept in a
 * field of this object, not in the activity, so unbind() can find it again to remove its listener.
 * A second unbind() throws.
 */
package com.evbero.showme.android.ui.myInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

/**
 * Binds the ShareReportNewActivity fields to views from its layout and routes the four clickable
 * views to click(View). unbind() reverses this.
 */
public class ShareReportNewActivity_ViewBinding implements Unbinder {
  private ShareReportNewActivity target;

  /**
   * Kept only so unbind() can detach the back button's listener.
   */
  private View viewImgBack;

  private View viewLlWechat;

  private View viewLlWechatMoment;

  private View viewLlSavePhone;

  public ShareReportNewActivity_ViewBinding(ShareReportNewActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ShareReportNewActivity_ViewBinding(final ShareReportNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view has
    // another class.
    target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RelativeLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // Debounced: a click arriving before the previous click has been handled is dropped, which
    // stops a double tap from sharing or saving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Every clickable view gets the same forwarding listener; click(View) tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'click'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_moment, "method 'click'");
    viewLlWechatMoment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_phone, "method 'click'");
    viewLlSavePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareReportNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the null check above.
    this.target = null;

    target.rlShareView = null;
    target.imgShare = null;

    // Detaching the listeners releases the activity they hold through target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlWechatMoment.setOnClickListener(null);
    viewLlWechatMoment = null;
    viewLlSavePhone.setOnClickListener(null);
    viewLlSavePhone = null;
  }
}
