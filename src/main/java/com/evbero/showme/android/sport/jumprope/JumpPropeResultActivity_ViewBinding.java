/*
 * Finds the session result screen's views inside a root view, fills seventeen activity fields and
 * sends taps on the share and out views to the activity's click method. tvShare is both a field
 * and a button, while tv_out is reached only through this binding. unbind clears all of this once
 * and throws on a second call.
 */
package com.evbero.showme.android.sport.jumprope;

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
import com.evbero.showme.android.widget.shape.RoundLinearLayout;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class JumpPropeResultActivity_ViewBinding implements Unbinder {
  private JumpPropeResultActivity target;

  /**
   * Kept apart from target.tvShare so unbind can still remove the share listener after the
   * activity field is nulled.
   */
  private View viewTvShare;

  private View viewTvOut;

  @UiThread
  public JumpPropeResultActivity_ViewBinding(JumpPropeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JumpPropeResultActivity_ViewBinding(final JumpPropeResultActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click; the description names both, so a missing id
    // reports each use.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'click'");
    // castView throws if the view under tv_share is not a RoundTextView, so the layout must use
    // that class there and not a plain TextView.
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", RoundTextView.class);
    viewTvShare = view;
    // Debounced: after one tap passes, further taps are dropped until the listener re-enables on a
    // later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvJumpNumber = Utils.findRequiredViewAsType(source, R.id.tv_jump_number, "field 'tvJumpNumber'", TextView.class);
    target.tvJumpSpeed = Utils.findRequiredViewAsType(source, R.id.tv_jump_speed, "field 'tvJumpSpeed'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvMyNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_number, "field 'tvMyNumber'", TextView.class);
    target.tvOtherNumber = Utils.findRequiredViewAsType(source, R.id.tv_other_number, "field 'tvOtherNumber'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    target.tvGrowth = Utils.findRequiredViewAsType(source, R.id.tv_growth, "field 'tvGrowth'", TextView.class);
    // Typed lookups check the class, so this one needs a RoundLinearLayout at ll_pk_result and
    // throws on a plain LinearLayout.
    target.llPkResult = Utils.findRequiredViewAsType(source, R.id.ll_pk_result, "field 'llPkResult'", RoundLinearLayout.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.imgMyHead = Utils.findRequiredViewAsType(source, R.id.img_my_head, "field 'imgMyHead'", ImageView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.imgOtherHead = Utils.findRequiredViewAsType(source, R.id.img_other_head, "field 'imgOtherHead'", ImageView.class);
    target.tvPkModel = Utils.findRequiredViewAsType(source, R.id.tv_pk_model, "field 'tvPkModel'", TextView.class);
    target.llResultBg = Utils.findRequiredViewAsType(source, R.id.ll_result_bg, "field 'llResultBg'", LinearLayout.class);
    target.rlMyValueBg = Utils.findRequiredViewAsType(source, R.id.rl_my_value_bg, "field 'rlMyValueBg'", RelativeLayout.class);
    target.rlOtherValueBg = Utils.findRequiredViewAsType(source, R.id.rl_other_value_bg, "field 'rlOtherValueBg'", RelativeLayout.class);
    // tv_out has no activity field; viewTvOut is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'click'");
    viewTvOut = view;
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
    JumpPropeResultActivity target = this.target;
    // A repeated unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShare = null;
    target.tvJumpNumber = null;
    target.tvJumpSpeed = null;
    target.tvUseTime = null;
    target.tvMyNumber = null;
    target.tvOtherNumber = null;
    target.tvCalorie = null;
    target.tvGrowth = null;
    target.llPkResult = null;
    target.tvMyName = null;
    target.imgMyHead = null;
    target.tvOtherName = null;
    target.imgOtherHead = null;
    target.tvPkModel = null;
    target.llResultBg = null;
    target.rlMyValueBg = null;
    target.rlOtherValueBg = null;

    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
  }
}
