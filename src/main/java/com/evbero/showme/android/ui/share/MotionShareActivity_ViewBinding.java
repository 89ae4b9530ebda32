/*
 * Binds a MotionShareActivity's share-card views and four tappable views to the activity, then
 * undoes it. The constructor resolves twenty required views by id and casts each to its declared
 * class. It attaches a debouncing listener to the back, save-to-phone, WeChat and WeChat-moment
 * views, all forwarding to the single target.click. unbind nulls every bound field, removes the
 * four listeners and drops its own target reference; it must be called at most once.
 */
package com.evbero.showme.android.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.RoundImageView;
import com.evbero.showme.android.widget.shape.RoundRelativeLayout;

public class MotionShareActivity_ViewBinding implements Unbinder {
  private MotionShareActivity target;

  private View viewImgBack;

  private View viewLlSavePhone;

  private View viewLlWechat;

  private View viewLlWechatMoment;

  @UiThread
  public MotionShareActivity_ViewBinding(MotionShareActivity target) {
    // Searching the window's decor view requires setContentView to have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MotionShareActivity_ViewBinding(final MotionShareActivity target, View source) {
    // Stored so unbind can reach the same activity; setting it back to null is how unbind detects
    // a repeated call.
    this.target = target;

    View view;
    // The quoted description names the field in the error ButterKnife raises when the id is
    // missing or the view is not of the given class.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddDay = Utils.findRequiredViewAsType(source, R.id.tv_add_day, "field 'tvAddDay'", TextView.class);
    // The field name and the id differ here (tv_create_time into tvMotionCreateTime), so renaming
    // either one must keep this pairing.
    target.tvMotionCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvMotionCreateTime'", TextView.class);
    // RoundImageView is a custom widget, so the layout must declare img_share_bg with that class
    // or a subclass for the cast to succeed.
    target.imgShareBg = Utils.findRequiredViewAsType(source, R.id.img_share_bg, "field 'imgShareBg'", RoundImageView.class);
    target.tvJumpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_jump_calorie, "field 'tvJumpCalorie'", TextView.class);
    target.tvJumpTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_time, "field 'tvJumpTime'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The id tv_jump_space fills the field tvSpace, one more place where the field name does not
    // follow the id.
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_jump_space, "field 'tvSpace'", TextView.class);
    target.tvFinishModel = Utils.findRequiredViewAsType(source, R.id.tv_finish_model, "field 'tvFinishModel'", TextView.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    // rl_share_view must be a RoundRelativeLayout in the layout; a plain RelativeLayout there
    // would fail the type check.
    target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RoundRelativeLayout.class);
    target.llSpaceView = Utils.findRequiredViewAsType(source, R.id.ll_space_view, "field 'llSpaceView'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvWristTime = Utils.findRequiredViewAsType(source, R.id.tv_wrist_time, "field 'tvWristTime'", TextView.class);
    target.tvWristCalorie = Utils.findRequiredViewAsType(source, R.id.tv_wrist_calorie, "field 'tvWristCalorie'", TextView.class);
    target.tvWristMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_wrist_max_power, "field 'tvWristMaxPower'", TextView.class);
    target.tvWristCircle = Utils.findRequiredViewAsType(source, R.id.tv_wrist_circle, "field 'tvWristCircle'", TextView.class);
    target.rlWrist = Utils.findRequiredViewAsType(source, R.id.rl_wrist, "field 'rlWrist'", RelativeLayout.class);
    // The id ll_motion_data is cast to RelativeLayout, so the layout element behind it must be a
    // RelativeLayout or a subclass of it.
    target.llMotionData = Utils.findRequiredViewAsType(source, R.id.ll_motion_data, "field 'llMotionData'", RelativeLayout.class);
    // All four tappable views call the same target.click, and only the view passed in tells them
    // apart.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    // Each clickable view is kept in its own field because the shared local is reused for the next
    // lookup.
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_phone, "method 'click'");
    // Save-to-phone view, held so unbind can remove its listener.
    viewLlSavePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'click'");
    // WeChat share view, kept for unbind.
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_moment, "method 'click'");
    // WeChat-moment view, the last of the four clickable views; unbind detaches all four in the
    // same order.
    viewLlWechatMoment = view;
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
    MotionShareActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvAddDay = null;
    target.tvMotionCreateTime = null;
    target.imgShareBg = null;
    target.tvJumpCalorie = null;
    target.tvJumpTime = null;
    target.tvNumber = null;
    target.tvSpace = null;
    target.tvFinishModel = null;
    target.imgDownload = null;
    target.rlShareView = null;
    target.llSpaceView = null;
    target.tvUnit = null;
    target.tvWristTime = null;
    target.tvWristCalorie = null;
    target.tvWristMaxPower = null;
    target.tvWristCircle = null;
    target.rlWrist = null;
    target.llMotionData = null;

    // Each listener captures the activity, so removing all four breaks those references along with
    // the nulled fields.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlSavePhone.setOnClickListener(null);
    viewLlSavePhone = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlWechatMoment.setOnClickListener(null);
    viewLlWechatMoment = null;
  }
}
