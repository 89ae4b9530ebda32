/*
 * Connects FriendPkShortDialog's annotated fields and its click handler to the views of its
 * layout, through ButterKnife's Unbinder contract. The one-argument constructor searches the
 * dialog window's decor view, so it only works after setContentView. The two-argument constructor
 * assigns each field and wires the close icon. unbind clears the same fields and the listener, and
 * may be called only once.
 */
package com.evbero.showme.android.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class FriendPkShortDialog_ViewBinding implements Unbinder {
  private FriendPkShortDialog target;

  /**
   * Kept so unbind can detach the listener set on it.
   */
  private View imgCloseView1;

  @UiThread
  public FriendPkShortDialog_ViewBinding(FriendPkShortDialog target) {
    // The decor view is the search root, so the content view must already be set or the lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendPkShortDialog_ViewBinding(final FriendPkShortDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the view tree or the view is not of the given
    // class; the quoted text names the field in that error.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvPkTips = Utils.findRequiredViewAsType(source, R.id.tv_pk_tips, "field 'tvPkTips'", TextView.class);
    target.tvPkNumber = Utils.findRequiredViewAsType(source, R.id.tv_pk_number, "field 'tvPkNumber'", TextView.class);
    target.tvPkProject = Utils.findRequiredViewAsType(source, R.id.tv_pk_project, "field 'tvPkProject'", TextView.class);
    target.tvSortNo = Utils.findRequiredViewAsType(source, R.id.tv_sort_no, "field 'tvSortNo'", TextView.class);
    target.tvPkResult = Utils.findRequiredViewAsType(source, R.id.tv_pk_result, "field 'tvPkResult'", TextView.class);
    target.tvPkName = Utils.findRequiredViewAsType(source, R.id.tv_pk_name, "field 'tvPkName'", TextView.class);
    target.llHaveShort = Utils.findRequiredViewAsType(source, R.id.ll_have_short, "field 'llHaveShort'", LinearLayout.class);
    target.rlNoShort = Utils.findRequiredViewAsType(source, R.id.rl_no_short, "field 'rlNoShort'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'click'");
    imgCloseView1 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendPkShortDialog target = this.target;
    // A second unbind finds target null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvPkTips = null;
    target.tvPkNumber = null;
    target.tvPkProject = null;
    target.tvSortNo = null;
    target.tvPkResult = null;
    target.tvPkName = null;
    target.llHaveShort = null;
    target.rlNoShort = null;

    imgCloseView1.setOnClickListener(null);
    imgCloseView1 = null;
  }
}
