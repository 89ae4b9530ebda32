/*
 * Ties CreatePKActivity to its layout. The constructor fills 17 view fields of the activity and
 * then gives 16 clickable views a debounced listener that forwards to click(View), so that one
 * method handles every tap on this screen by view id. Each clickable view is also kept in a field
 * of this object so unbind() can remove its listener. unbind() nulls the 17 fields, detaches the
 * 16 listeners and may run only once.
 */
package com.evbero.showme.android.ui.pk;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.VerificationCodeEditText;

public class CreatePKActivity_ViewBinding implements Unbinder {
  private CreatePKActivity target;

  /**
   * One holder per clickable view below, set in the constructor and read back only in unbind().
   */
  private View viewImgBack;

  private View viewRbCreate;

  private View viewRbJoin;

  private View viewRbRandom;

  private View viewLlTimePk;

  private View viewLlNumPk;

  private View viewImgTimeQuestion;

  private View viewImgNumQuestion;

  private View viewImgReduce;

  private View viewImgAdd;

  private View viewImgPen;

  private View viewTvCreatePk;

  private View viewTvJoinPk;

  private View viewImgPkTime;

  private View viewTvMyPkLog;

  private View viewRlChooseTime;

  @UiThread
  public CreatePKActivity_ViewBinding(CreatePKActivity target) {
    // Uses the decor view as the search root; all 33 lookups fail unless the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePKActivity_ViewBinding(final CreatePKActivity target, View source) {
    // Set first so unbind() can tell whether it has already run.
    this.target = target;

    View view;
    // Each field lookup throws IllegalStateException, naming the field, if the id is missing or
    // the view's class differs from the one asked for.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editRoomName = Utils.findRequiredViewAsType(source, R.id.edit_room_name, "field 'editRoomName'", EditText.class);
    // tvRoom through tvRoomSix are six separate text views, filled one per id.
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvRoomTwo = Utils.findRequiredViewAsType(source, R.id.tv_room_two, "field 'tvRoomTwo'", TextView.class);
    target.tvRoomThree = Utils.findRequiredViewAsType(source, R.id.tv_room_three, "field 'tvRoomThree'", TextView.class);
    target.tvRoomFour = Utils.findRequiredViewAsType(source, R.id.tv_room_four, "field 'tvRoomFour'", TextView.class);
    target.tvRoomFive = Utils.findRequiredViewAsType(source, R.id.tv_room_five, "field 'tvRoomFive'", TextView.class);
    target.tvRoomSix = Utils.findRequiredViewAsType(source, R.id.tv_room_six, "field 'tvRoomSix'", TextView.class);
    // The field pkCode is filled from R.id.tv_code, and that view must be a
    // VerificationCodeEditText or the cast check throws.
    target.pkCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'pkCode'", VerificationCodeEditText.class);
    target.tvTimePk = Utils.findRequiredViewAsType(source, R.id.tv_time_pk, "field 'tvTimePk'", TextView.class);
    target.tvNumberPk = Utils.findRequiredViewAsType(source, R.id.tv_number_pk, "field 'tvNumberPk'", TextView.class);
    target.tvPkValue = Utils.findRequiredViewAsType(source, R.id.tv_pk_value, "field 'tvPkValue'", TextView.class);
    // rvPkTime comes from R.id.rl_pk_time; the view with that id must be a RecyclerView for the
    // lookup to succeed.
    target.rvPkTime = Utils.findRequiredViewAsType(source, R.id.rl_pk_time, "field 'rvPkTime'", RecyclerView.class);
    target.rvRandomList = Utils.findRequiredViewAsType(source, R.id.rv_random_list, "field 'rvRandomList'", RecyclerView.class);
    target.svCreatePk = Utils.findRequiredViewAsType(source, R.id.sv_create_pk, "field 'svCreatePk'", ScrollView.class);
    target.llJoinPk = Utils.findRequiredViewAsType(source, R.id.ll_join_pk, "field 'llJoinPk'", LinearLayout.class);
    target.llRandom = Utils.findRequiredViewAsType(source, R.id.ll_random, "field 'llRandom'", LinearLayout.class);
    // From here on each lookup is a plain View, since only its click matters; a missing id throws
    // naming method 'click'.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // Debouncing is shared across these listeners, so two quick taps, such as img_add twice in a
    // row, may count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // rb_create, rb_join and rb_random get ordinary click listeners and reach click(View) like
    // every other view here.
    view = Utils.findRequiredView(source, R.id.rb_create, "method 'click'");
    viewRbCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_join, "method 'click'");
    viewRbJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_random, "method 'click'");
    viewRbRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // ll_time_pk and ll_num_pk are two more targets of the same handler, told apart in click(View)
    // by id.
    view = Utils.findRequiredView(source, R.id.ll_time_pk, "method 'click'");
    viewLlTimePk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num_pk, "method 'click'");
    viewLlNumPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_time_question, "method 'click'");
    viewImgTimeQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_num_question, "method 'click'");
    viewImgNumQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // img_reduce and img_add are separate views with separate listeners, but both lead into the
    // one click(View).
    view = Utils.findRequiredView(source, R.id.img_reduce, "method 'click'");
    viewImgReduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'click'");
    viewImgAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pen, "method 'click'");
    viewImgPen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_create_pk and tv_join_pk are wired like the rest; the only guard against a repeated tap
    // here is the debounce.
    view = Utils.findRequiredView(source, R.id.tv_create_pk, "method 'click'");
    viewTvCreatePk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_pk, "method 'click'");
    viewTvJoinPk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pk_time, "method 'click'");
    viewImgPkTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tv_my_pk_log and rl_choose_time are the last two of the 16 clickable views, and unbind()
    // detaches them last.
    view = Utils.findRequiredView(source, R.id.tv_my_pk_log, "method 'click'");
    viewTvMyPkLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_time, "method 'click'");
    viewRlChooseTime = view;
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
    // Works on a local copy so target can be nulled at once; a second call sees null and throws.
    CreatePKActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 17 view fields on the activity, so any later read of them from the activity finds
    // null.
    target.tvTitle = null;
    target.editRoomName = null;
    target.tvRoom = null;
    target.tvRoomTwo = null;
    target.tvRoomThree = null;
    target.tvRoomFour = null;
    target.tvRoomFive = null;
    target.tvRoomSix = null;
    target.pkCode = null;
    target.tvTimePk = null;
    target.tvNumberPk = null;
    target.tvPkValue = null;
    target.rvPkTime = null;
    target.rvRandomList = null;
    target.svCreatePk = null;
    target.llJoinPk = null;
    target.llRandom = null;

    // Detaches the listeners in binding order; each one holds the activity through target, so this
    // releases it.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRbCreate.setOnClickListener(null);
    viewRbCreate = null;
    viewRbJoin.setOnClickListener(null);
    viewRbJoin = null;
    viewRbRandom.setOnClickListener(null);
    viewRbRandom = null;
    viewLlTimePk.setOnClickListener(null);
    viewLlTimePk = null;
    viewLlNumPk.setOnClickListener(null);
    viewLlNumPk = null;
    viewImgTimeQuestion.setOnClickListener(null);
    viewImgTimeQuestion = null;
    viewImgNumQuestion.setOnClickListener(null);
    viewImgNumQuestion = null;
    viewImgReduce.setOnClickListener(null);
    viewImgReduce = null;
    viewImgAdd.setOnClickListener(null);
    viewImgAdd = null;
    viewImgPen.setOnClickListener(null);
    viewImgPen = null;
    viewTvCreatePk.setOnClickListener(null);
    viewTvCreatePk = null;
    viewTvJoinPk.setOnClickListener(null);
    viewTvJoinPk = null;
    viewImgPkTime.setOnClickListener(null);
    viewImgPkTime = null;
    viewTvMyPkLog.setOnClickListener(null);
    viewTvMyPkLog = null;
    viewRlChooseTime.setOnClickListener(null);
    viewRlChooseTime = null;
  }
}
