/*
 * Binds the fragment's list and refresh views from the inflated layout and clears them again on
 * unbind.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.filterlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveFilterFragment_ViewBinding implements Unbinder {
  private IcveFilterFragment target;

  @UiThread
  public IcveFilterFragment_ViewBinding(IcveFilterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveFilterFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets setCurrentPage detect unbound views through its mRefresh check.
    target.mRvList = null;
    target.mRefresh = null;
  }
}
