/*
 * Connects ExamListFragment to its inflated layout. The constructor finds the list and refresh
 * views and stores them in the fragment's fields, and unbind clears those fields once.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class ExamListFragment_ViewBinding implements Unbinder {
  private ExamListFragment target;

  public ExamListFragment_ViewBinding(ExamListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExamListFragment target = this.target;
    // A second unbind fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
