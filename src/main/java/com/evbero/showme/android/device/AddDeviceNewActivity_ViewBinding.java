/*
 * Binds the views and click handlers of AddDeviceNewActivity. The constructor looks up six views
 * by id in the source view and stores them in the activity's fields, then routes clicks on back,
 * go-jump and refresh to the activity's single click(View) method. The three clicked views are
 * kept here only so that unbind() can detach their listeners. unbind() clears the activity's
 * fields and listeners and may run only once.
 */
package com.evbero.showme.android.device;

import android.view.View;
import android.widget.ImageView;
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
import com.evbero.showme.android.widget.SpreadView;

public class AddDeviceNewActivity_ViewBinding implements Unbinder {
  private AddDeviceNewActivity target;

  private View viewImgBack;

  private View viewTvGoJump;

  private View viewTvRefresh;

  @UiThread
  public AddDeviceNewActivity_ViewBinding(AddDeviceNewActivity target) {
    // This form searches the whole window through its decor view, so it needs the activity's
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceNewActivity_ViewBinding(final AddDeviceNewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has another class; the quoted
    // text names the field in that failure.
    target.deviceList = Utils.findRequiredViewAsType(source, R.id.id_listview_device, "field 'deviceList'", RecyclerView.class);
    target.imgDeviceIcon = Utils.findRequiredViewAsType(source, R.id.img_device_icon, "field 'imgDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.scan_loading, "field 'loadingView'", SpreadView.class);
    target.rlNoBle = Utils.findRequiredViewAsType(source, R.id.rl_no_ble, "field 'rlNoBle'", RelativeLayout.class);
    target.llHaveBle = Utils.findRequiredViewAsType(source, R.id.ll_have_ble, "field 'llHaveBle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one click(View), which tells them apart by the view's id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_jump, "method 'click'");
    viewTvGoJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'click'");
    viewTvRefresh = view;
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
    AddDeviceNewActivity target = this.target;
    // A second unbind() throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceList = null;
    target.imgDeviceIcon = null;
    target.tvDeviceName = null;
    target.loadingView = null;
    target.rlNoBle = null;
    target.llHaveBle = null;

    // Removing the listeners lets the views stop referring to the activity after it is gone.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvGoJump.setOnClickListener(null);
    viewTvGoJump = null;
    viewTvRefresh.setOnClickListener(null);
    viewTvRefresh = null;
  }
}
