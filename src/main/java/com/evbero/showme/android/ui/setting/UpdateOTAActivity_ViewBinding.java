/*
 * Binds an UpdateOTAActivity's view fields and click handling to a view tree, and undoes that
 * binding later. The constructor looks up twelve views by resource id and casts each one to its
 * field's type. It then gives the back image and the update button debouncing click listeners, and
 * both forward to target.click. unbind clears those fields and removes both listeners, and it may
 * run once only, because it nulls and checks the target reference.
 */
package com.evbero.showme.android.ui.setting;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class UpdateOTAActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that is how a second unbind call is
   * detected.
   */
  private UpdateOTAActivity target;

  /**
   * Kept only so that unbind can remove the listener this binding attached to the back image.
   */
  private View imgBackView;

  private View btnUpdateView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set
   * before this call.
   */
  public UpdateOTAActivity_ViewBinding(UpdateOTAActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateOTAActivity_ViewBinding(final UpdateOTAActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from source or the view has a different type, findRequiredViewAsType
    // throws, and the quoted field description goes into the error.
    target.rlUpdateContent = Utils.findRequiredViewAsType(source, R.id.rl_update_content, "field 'rlUpdateContent'", RelativeLayout.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrentVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvUpdateDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvUpdateDes'", TextView.class);
    // The rl_updating id is cast to LinearLayout, so that view in the layout must be a
    // LinearLayout or binding fails.
    target.rlUpdating = Utils.findRequiredViewAsType(source, R.id.rl_updating, "field 'rlUpdating'", LinearLayout.class);
    target.tvDownloadProgress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tvDownloadProgress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", Chronometer.class);
    target.tvAboutTime = Utils.findRequiredViewAsType(source, R.id.tv_about_time, "field 'tvAboutTime'", TextView.class);
    target.llUpdateTime = Utils.findRequiredViewAsType(source, R.id.ll_need_time, "field 'llUpdateTime'", LinearLayout.class);
    target.llDownloadProgress = Utils.findRequiredViewAsType(source, R.id.ll_download_progress, "field 'llDownloadProgress'", LinearLayout.class);
    target.llIsNew = Utils.findRequiredViewAsType(source, R.id.ll_is_new, "field 'llIsNew'", LinearLayout.class);
    target.llUpdateTrue = Utils.findRequiredViewAsType(source, R.id.ll_update_true, "field 'llUpdateTrue'", LinearLayout.class);
    // The back image and the update button share one handler, so click must tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches click
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'click'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateOTAActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUpdateContent = null;
    target.tvCurrentVersion = null;
    target.tvNewVersion = null;
    target.tvUpdateDes = null;
    target.rlUpdating = null;
    target.tvDownloadProgress = null;
    target.tvTime = null;
    target.tvAboutTime = null;
    target.llUpdateTime = null;
    target.llDownloadProgress = null;
    target.llIsNew = null;
    target.llUpdateTrue = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
