/*
 * Connects the fragment's two view fields to views found by id in an inflated layout, and clears
 * them again on unbind. The constructor fills both fields at once. unbind sets them back to null
 * and can succeed only once per binding.
 */
package com.evbero.showme.android.ui.fragment.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbero.showme.android.R;

public class NoticeAndActivityFragment_ViewBinding implements Unbinder {
  private NoticeAndActivityFragment target;

  public NoticeAndActivityFragment_ViewBinding(NoticeAndActivityFragment target, View source) {
    this.target = target;

    // The required lookup fails if the id is missing or the view has the wrong type, so the fields
    // are never left null after construction.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAndActivityFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvContent = null;
  }
}
