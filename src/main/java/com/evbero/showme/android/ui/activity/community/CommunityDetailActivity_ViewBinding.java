/*
 * Connects CommunityDetailActivity to its inflated views. The constructor finds each annotated
 * view under the given root, assigns it to the activity's field, and hooks the like box, the
 * poster and the back icon to the activity's click method. The three clickable views are also kept
 * here so that unbind can detach their listeners. unbind clears every field and listener, and it
 * can run only once.
 */
package com.evbero.showme.android.ui.activity.community;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;
import com.evbero.showme.android.widget.RoundImageView;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  private View view7f0a00d4;

  private View view7f0a0425;

  private View view7f0a03ec;

  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // With no root given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.tvCommunityTitle = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityTitle'", TextView.class);
    target.tvCommunityContent = Utils.findRequiredViewAsType(source, R.id.tv_community_content, "field 'tvCommunityContent'", TextView.class);
    target.tvCommunityNum = Utils.findRequiredViewAsType(source, R.id.tv_community_num, "field 'tvCommunityNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_good, "field 'cbGood' and method 'click'");
    target.cbGood = Utils.castView(view, R.id.cb_good, "field 'cbGood'", CheckBox.class);
    view7f0a00d4 = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one and
    // otherwise passes the view to click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_post, "field 'imgPost' and method 'click'");
    target.imgPost = Utils.castView(view, R.id.img_post, "field 'imgPost'", ImageView.class);
    view7f0a0425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back icon has no field and only the click binding, so view7f0a03ec is its only reference
    // here.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'click'");
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImg = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.tvSlogan = null;
    target.tvCommunityTitle = null;
    target.tvCommunityContent = null;
    target.tvCommunityNum = null;
    target.tvCreateTime = null;
    target.cbGood = null;
    target.imgPost = null;

    // Removing the listeners drops the references the views hold to the activity through their
    // click handlers.
    view7f0a00d4.setOnClickListener(null);
    view7f0a00d4 = null;
    view7f0a0425.setOnClickListener(null);
    view7f0a0425 = null;
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;
  }
}
