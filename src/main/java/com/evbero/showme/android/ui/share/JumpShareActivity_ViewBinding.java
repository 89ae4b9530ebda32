/*
 * Connects a JumpShareActivity to its layout and later undoes the connection. The constructor
 * finds eleven views by id and stores each, cast to its field's type, in the activity. Four
 * clickable views receive debouncing listeners: the back image, save-to-phone and the two share
 * rows. Every listener calls the same target.click method. unbind nulls the activity's view
 * fields, removes the four listeners and refuses a second call.
 */
package com.evbero.showme.android.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.RoundImageView;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;

public class JumpShareActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value means the bindings have already
   * been released.
   */
  private JumpShareActivity target;

  /**
   * These four fields keep the clickable views only so that unbind can find them again and detach
   * their listeners.
   */
  private View imgBackView;

  private View llSavePhoneView;

  private View llWechatView;

  private View llWechatMomentView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view first.
   */
  public JumpShareActivity_ViewBinding(JumpShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JumpShareActivity_ViewBinding(final JumpShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another type.
    target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RoundRelativeLayout.class);
    target.tvJumpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_jump_calorie, "field 'tvJumpCalorie'", TextView.class);
    target.tvJumpTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_time, "field 'tvJumpTime'", TextView.class);
    target.tvJumpNumber = Utils.findRequiredViewAsType(source, R.id.tv_jump_number, "field 'tvJumpNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddDay = Utils.findRequiredViewAsType(source, R.id.tv_add_day, "field 'tvAddDay'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvJumpSpace = Utils.findRequiredViewAsType(source, R.id.tv_jump_space, "field 'tvJumpSpace'", TextView.class);
    // img_head must be a RoundImageView, because Glide later loads the avatar into this field.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvFinishModel = Utils.findRequiredViewAsType(source, R.id.tv_finish_model, "field 'tvFinishModel'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    // The quoted text names the method in any error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // Each listener debounces rapid repeat taps and hands the view to click, which dispatches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Save-to-phone uses the same shared click method. Permission handling for it lives in the
    // activity, not here.
    view = Utils.findRequiredView(source, R.id.ll_save_phone, "method 'click'");
    llSavePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two share rows are wired identically, and the activity tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'click'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_moment, "method 'click'");
    llWechatMomentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JumpShareActivity target = this.target;
    // Throws on a repeated unbind so that the already nulled listener views are never used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, and any later use of them
    // in the activity would hit null.
    target.rlShareView = null;
    target.tvJumpCalorie = null;
    target.tvJumpTime = null;
    target.tvJumpNumber = null;
    target.tvName = null;
    target.tvAddDay = null;
    target.tvCreateTime = null;
    target.tvJumpSpace = null;
    target.imgHead = null;
    target.tvFinishModel = null;
    target.imgDownload = null;

    // Removing each listener releases its reference to the activity before the view field is
    // cleared.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llSavePhoneView.setOnClickListener(null);
    llSavePhoneView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llWechatMomentView.setOnClickListener(null);
    llWechatMomentView = null;
  }
}
