/*
 * Binds ShareActivity's annotated fields to views in its layout, routes clicks on four views to
 * its click method, and undoes all of it in unbind. Construction must happen after the activity's
 * content view is set, because every lookup is required and fails if a view is missing or of the
 * wrong type. The four clickable views are kept in fields so unbind can detach their listeners.
 * unbind may run only once, and a second call throws.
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

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private ShareActivity target;

  private View imgBackView;

  private View llSavePhoneView;

  private View llWechatView;

  private View llWechatMomentView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the exception thrown when the id is absent or the
    // view is not of the requested class.
    target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RoundRelativeLayout.class);
    target.tvJumpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_jump_calorie, "field 'tvJumpCalorie'", TextView.class);
    target.tvJumpTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_time, "field 'tvJumpTime'", TextView.class);
    target.tvJumpNumber = Utils.findRequiredViewAsType(source, R.id.tv_jump_number, "field 'tvJumpNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddDay = Utils.findRequiredViewAsType(source, R.id.tv_add_day, "field 'tvAddDay'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvJumpSpace = Utils.findRequiredViewAsType(source, R.id.tv_jump_space, "field 'tvJumpSpace'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvFinishModel = Utils.findRequiredViewAsType(source, R.id.tv_finish_model, "field 'tvFinishModel'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one is handled, so a double
    // tap does not share or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_phone, "method 'click'");
    llSavePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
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
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeated unbind hits the check above instead of
    // running again.
    this.target = null;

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

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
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
