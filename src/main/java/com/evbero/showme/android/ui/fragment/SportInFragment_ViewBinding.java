/*
 * Binds a SportInFragment's fields to the views with matching ids under a root view, and routes
 * clicks on eight views to the fragment's single click method. Each clickable view is looked up
 * once, assigned to its field if it has one, and kept in a private reference. That reference lets
 * unbind detach the listener after the fragment's fields are set to null. All lookups are
 * required, so the constructor fails if the root lacks any id or a view has an unexpected type.
 * Unbind may run only once.
 */
package com.evbero.showme.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundLinearLayout;

public class SportInFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind; finding it null makes a repeated unbind throw.
   */
  private SportInFragment target;

  private View imgPkBtnView;

  private View imgGripBtnView;

  private View rlGripItemView;

  private View llWheelGameView;

  private View rlWheelProgressView;

  private View imgWheelBtnView;

  private View rlGripProgressView;

  /**
   * The only clickable view with no field in the fragment, so this reference is the only handle to
   * it.
   */
  private View imgBtnView;

  public SportInFragment_ViewBinding(final SportInFragment target, View source) {
    this.target = target;

    View view;
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rvTypeList'", RecyclerView.class);
    target.tvJumpPk = Utils.findRequiredViewAsType(source, R.id.tv_jump_pk, "field 'tvJumpPk'", TextView.class);
    target.tvAiJump = Utils.findRequiredViewAsType(source, R.id.tv_ai_jump, "field 'tvAiJump'", TextView.class);
    target.tvGripName = Utils.findRequiredViewAsType(source, R.id.tv_grip_name, "field 'tvGripName'", TextView.class);
    // The description string goes into the exception Utils throws if the id is missing, naming
    // both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.img_pk_btn, "field 'imgPkBtn' and method 'click'");
    // castView checks the found view against ImageView and throws, using the same description, if
    // the type does not match.
    target.imgPkBtn = Utils.castView(view, R.id.img_pk_btn, "field 'imgPkBtn'", ImageView.class);
    imgPkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_grip_btn, "field 'imgGripBtn' and method 'click'");
    target.imgGripBtn = Utils.castView(view, R.id.img_grip_btn, "field 'imgGripBtn'", ImageView.class);
    imgGripBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // llGripInfo is typed as RoundLinearLayout, so the layout must use that widget at ll_grip_info
    // or the lookup fails.
    target.llGripInfo = Utils.findRequiredViewAsType(source, R.id.ll_grip_info, "field 'llGripInfo'", RoundLinearLayout.class);
    target.tvGripNo = Utils.findRequiredViewAsType(source, R.id.tv_grip_no, "field 'tvGripNo'", TextView.class);
    target.llSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_grip_item, "field 'rlGripItem' and method 'click'");
    target.rlGripItem = Utils.castView(view, R.id.rl_grip_item, "field 'rlGripItem'", RelativeLayout.class);
    rlGripItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlJumpPk = Utils.findRequiredViewAsType(source, R.id.rl_jump_pk, "field 'rlJumpPk'", RelativeLayout.class);
    target.rlAiJump = Utils.findRequiredViewAsType(source, R.id.rl_ai_jump, "field 'rlAiJump'", RelativeLayout.class);
    // The id and the field name differ here (rl_wheel_game and llWheelGame), and the view is cast
    // to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_wheel_game, "field 'llWheelGame' and method 'click'");
    target.llWheelGame = Utils.castView(view, R.id.rl_wheel_game, "field 'llWheelGame'", RelativeLayout.class);
    llWheelGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvWheelGame = Utils.findRequiredViewAsType(source, R.id.tv_wheel_game, "field 'tvWheelGame'", TextView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    // The two progress bars are clickable and forward to click just like the buttons, so taps on a
    // bar itself also reach the fragment.
    view = Utils.findRequiredView(source, R.id.rl_wheel_progress, "field 'rlWheelProgressBar' and method 'click'");
    target.rlWheelProgressBar = Utils.castView(view, R.id.rl_wheel_progress, "field 'rlWheelProgressBar'", ProgressBar.class);
    rlWheelProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wheel_btn, "field 'imgWheelBtn' and method 'click'");
    target.imgWheelBtn = Utils.castView(view, R.id.img_wheel_btn, "field 'imgWheelBtn'", ImageView.class);
    imgWheelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grip_progress, "field 'rlGripProgress' and method 'click'");
    target.rlGripProgress = Utils.castView(view, R.id.rl_grip_progress, "field 'rlGripProgress'", ProgressBar.class);
    rlGripProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // No cast is needed because no fragment field is assigned from img_btn; the description names
    // only the method.
    view = Utils.findRequiredView(source, R.id.img_btn, "method 'click'");
    imgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so if a later step in unbind fails, the binding is still
    // marked as cleared.
    this.target = null;

    target.rvTypeList = null;
    target.tvJumpPk = null;
    target.tvAiJump = null;
    target.tvGripName = null;
    target.imgPkBtn = null;
    target.imgGripBtn = null;
    target.llGripInfo = null;
    target.tvGripNo = null;
    target.llSingle = null;
    target.llMore = null;
    target.rlGripItem = null;
    target.rlJumpPk = null;
    target.rlAiJump = null;
    target.llWheelGame = null;
    target.tvWheelGame = null;
    target.rlNone = null;
    target.rlWheelProgressBar = null;
    target.imgWheelBtn = null;
    target.rlGripProgress = null;

    // Each listener captured the fragment, so detaching all eight stops the views from holding it
    // after unbind; the stored references are then dropped.
    imgPkBtnView.setOnClickListener(null);
    imgPkBtnView = null;
    imgGripBtnView.setOnClickListener(null);
    imgGripBtnView = null;
    rlGripItemView.setOnClickListener(null);
    rlGripItemView = null;
    llWheelGameView.setOnClickListener(null);
    llWheelGameView = null;
    rlWheelProgressView.setOnClickListener(null);
    rlWheelProgressView = null;
    imgWheelBtnView.setOnClickListener(null);
    imgWheelBtnView = null;
    rlGripProgressView.setOnClickListener(null);
    rlGripProgressView = null;
    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
  }
}
