/*
 * Binds the guide image and device list of MyDeviceActivity, and sends clicks on back and
 * add-device to its click(View). The constructor fills the activity's fields and listeners, and
 * unbind() clears both once; a second call throws IllegalStateException.
 */
package com.evbero.showme.android.device;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.evbero.showme.android.R;

public class MyDeviceActivity_ViewBinding implements Unbinder {
  private MyDeviceActivity target;

  private View viewImgBack;

  private View viewTvAddDevice;

  @UiThread
  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    // The decor view is used as the search root, so this works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class fails at once; the quoted text names the field.
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.id_listview_device, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both buttons call the same click(View), which must switch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_add_device, "method 'click'");
    viewTvAddDevice = view;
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
    MyDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGuide = null;
    target.listView = null;

    // Dropping the listeners stops the views from holding the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvAddDevice.setOnClickListener(null);
    viewTvAddDevice = null;
  }
}
