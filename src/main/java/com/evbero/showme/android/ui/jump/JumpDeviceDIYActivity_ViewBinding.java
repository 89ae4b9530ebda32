/*
 * Binds the activity's four view fields and routes clicks on the confirm, back, cancel and
 * choose-image views to its click method. Each listener is a DebouncingOnClickListener, and the
 * clickable views are kept in fields so unbind can detach their listeners and null every reference
 * it set.
 */
package com.evbero.showme.android.ui.jump;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.shape.RoundTextView;

public class JumpDeviceDIYActivity_ViewBinding implements Unbinder {

    private JumpDeviceDIYActivity target;

    private View viewTvConfirm;
    private View viewImgBack;
    private View viewTvCancel;
    private View viewTvChooseImg;

    /**
     * Uses the window's decor view as the root for all lookups.
     */
    public JumpDeviceDIYActivity_ViewBinding(JumpDeviceDIYActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JumpDeviceDIYActivity_ViewBinding(final JumpDeviceDIYActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout
        // or the view has another type, naming the field in the message.
        target.rvDeviceImgList = Utils.findRequiredViewAsType(source, R.id.id_listview_device, "field 'rvDeviceImgList'", RecyclerView.class);
        target.imgDiyView = Utils.findRequiredViewAsType(source, R.id.img_diy_view, "field 'imgDiyView'", ImageView.class);
        target.imgUserDiy = Utils.findRequiredViewAsType(source, R.id.img_user_diy, "field 'imgUserDiy'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'click'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", RoundTextView.class);
        viewTvConfirm = view;
        // Debouncing drops a second click that comes in the same frame as the first, so a quick
        // double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_img, "method 'click'");
        viewTvChooseImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JumpDeviceDIYActivity target = this.target;
        // A second unbind throws, since target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDeviceImgList = null;
        target.imgDiyView = null;
        target.imgUserDiy = null;
        target.tvConfirm = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvChooseImg.setOnClickListener(null);
        viewTvChooseImg = null;
    }
}
