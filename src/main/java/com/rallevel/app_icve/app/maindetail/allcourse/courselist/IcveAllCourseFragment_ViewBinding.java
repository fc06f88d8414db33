/*
 * Binds IcveAllCourseFragment's list and refresh layout by id and fails at bind time, naming the
 * field, if either view is missing; unbind clears both once and throws if it is called again.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.courselist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveAllCourseFragment_ViewBinding implements Unbinder {
  private IcveAllCourseFragment target;

  public IcveAllCourseFragment_ViewBinding(IcveAllCourseFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IcveAllCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mRefresh is null, which setCurrentPage checks before it touches any view.
    target.rvList = null;
    target.mRefresh = null;
  }
}
