/*
 * Connects ShareReportDetailActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each id under the source view, stores the result in the
 * matching field and attaches debouncing click listeners that forward to target.click. The four
 * clickable views are kept in fields so unbind can detach them. unbind reverses all of this once:
 * it clears every field and listener and throws on a second call.
 */
package com.evbero.showme.android.ui.myInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.RoundImageView;

public class ShareReportDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShareReportDetailActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewImgBack;

  private View viewLlWechat;

  private View viewLlWechatMoment;

  private View viewLlSavePhone;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must be inside the
   * activity's window content.
   */
  public ShareReportDetailActivity_ViewBinding(ShareReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareReportDetailActivity_ViewBinding(final ShareReportDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field description, when the id is absent or the
    // view is not of the given class. A layout edit that drops or retypes a view therefore
    // surfaces here rather than as a later null.
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddDay = Utils.findRequiredViewAsType(source, R.id.tv_add_day, "field 'tvAddDay'", TextView.class);
    target.rlShareView = Utils.findRequiredViewAsType(source, R.id.rl_share_view, "field 'rlShareView'", RelativeLayout.class);
    target.tvShareTag = Utils.findRequiredViewAsType(source, R.id.tv_share_tag, "field 'tvShareTag'", TextView.class);
    target.tvLogTime = Utils.findRequiredViewAsType(source, R.id.tv_log_time, "field 'tvLogTime'", TextView.class);
    target.tvShareValueTips = Utils.findRequiredViewAsType(source, R.id.tv_share_value_tips, "field 'tvShareValueTips'", TextView.class);
    target.tvShareValue = Utils.findRequiredViewAsType(source, R.id.tv_share_value, "field 'tvShareValue'", TextView.class);
    target.tvShareValueUnit = Utils.findRequiredViewAsType(source, R.id.tv_share_value_unit, "field 'tvShareValueUnit'", TextView.class);
    target.tvJumpTime = Utils.findRequiredViewAsType(source, R.id.tv_jump_time, "field 'tvJumpTime'", TextView.class);
    target.tvJumpCalorie = Utils.findRequiredViewAsType(source, R.id.tv_jump_calorie, "field 'tvJumpCalorie'", TextView.class);
    target.tvJumpCount = Utils.findRequiredViewAsType(source, R.id.tv_jump_count, "field 'tvJumpCount'", TextView.class);
    target.llTimeView = Utils.findRequiredViewAsType(source, R.id.ll_time_view, "field 'llTimeView'", LinearLayout.class);
    target.imgAllReportBg = Utils.findRequiredViewAsType(source, R.id.img_all_report_bg, "field 'imgAllReportBg'", ImageView.class);
    target.llFinishCount = Utils.findRequiredViewAsType(source, R.id.ll_finish_count, "field 'llFinishCount'", LinearLayout.class);
    target.llMotionTitle = Utils.findRequiredViewAsType(source, R.id.ll_motion_title, "field 'llMotionTitle'", LinearLayout.class);
    target.llMotionInfo = Utils.findRequiredViewAsType(source, R.id.ll_motion_info, "field 'llMotionInfo'", LinearLayout.class);
    target.llWristTitle = Utils.findRequiredViewAsType(source, R.id.ll_wrist_title, "field 'llWristTitle'", LinearLayout.class);
    target.llWristInfo = Utils.findRequiredViewAsType(source, R.id.ll_wrist_info, "field 'llWristInfo'", LinearLayout.class);
    target.tvWristMaxRpm = Utils.findRequiredViewAsType(source, R.id.tv_wrist_max_rpm, "field 'tvWristMaxRpm'", TextView.class);
    target.tvWristCircle = Utils.findRequiredViewAsType(source, R.id.tv_wrist_circle, "field 'tvWristCircle'", TextView.class);
    target.tvWristAllTime = Utils.findRequiredViewAsType(source, R.id.tv_wrist_all_time, "field 'tvWristAllTime'", TextView.class);
    target.tvWristMaxPower = Utils.findRequiredViewAsType(source, R.id.tv_wrist_max_power, "field 'tvWristMaxPower'", TextView.class);
    target.tvWristFinishCount = Utils.findRequiredViewAsType(source, R.id.tv_wrist_finish_count, "field 'tvWristFinishCount'", TextView.class);
    target.tvWristCalorie = Utils.findRequiredViewAsType(source, R.id.tv_wrist_calorie, "field 'tvWristCalorie'", TextView.class);
    target.tvWristCircleUnit = Utils.findRequiredViewAsType(source, R.id.tv_wrist_circle_unit, "field 'tvWristCircleUnit'", TextView.class);
    target.tvTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_time_unit, "field 'tvTimeUnit'", TextView.class);
    // All four click targets share one handler, and click tells them apart by view id.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not share or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'click'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_moment, "method 'click'");
    viewLlWechatMoment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save_phone, "method 'click'");
    viewLlSavePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // activity.
    ShareReportDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDownload = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvAddDay = null;
    target.rlShareView = null;
    target.tvShareTag = null;
    target.tvLogTime = null;
    target.tvShareValueTips = null;
    target.tvShareValue = null;
    target.tvShareValueUnit = null;
    target.tvJumpTime = null;
    target.tvJumpCalorie = null;
    target.tvJumpCount = null;
    target.llTimeView = null;
    target.imgAllReportBg = null;
    target.llFinishCount = null;
    target.llMotionTitle = null;
    target.llMotionInfo = null;
    target.llWristTitle = null;
    target.llWristInfo = null;
    target.tvWristMaxRpm = null;
    target.tvWristCircle = null;
    target.tvWristAllTime = null;
    target.tvWristMaxPower = null;
    target.tvWristFinishCount = null;
    target.tvWristCalorie = null;
    target.tvWristCircleUnit = null;
    target.tvTimeUnit = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // callbacks into the activity.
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
