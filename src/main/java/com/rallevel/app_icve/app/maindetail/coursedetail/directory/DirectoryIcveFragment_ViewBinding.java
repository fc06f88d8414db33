/*
 * Wires the fragment's list and refresh-layout fields to the required views found by id in the
 * given root. unbind clears both fields.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class DirectoryIcveFragment_ViewBinding implements Unbinder {
  private DirectoryIcveFragment target;

  public DirectoryIcveFragment_ViewBinding(DirectoryIcveFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DirectoryIcveFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
