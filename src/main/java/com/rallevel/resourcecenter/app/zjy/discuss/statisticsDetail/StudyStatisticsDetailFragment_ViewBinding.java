/*
 * Butterknife binding that finds the list and the swipe-refresh layout by id and assigns them to
 * the detail fragment, then nulls them on unbind.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class StudyStatisticsDetailFragment_ViewBinding implements Unbinder {
  private StudyStatisticsDetailFragment target;

  public StudyStatisticsDetailFragment_ViewBinding(StudyStatisticsDetailFragment target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    // Both views are required, and a missing id or a wrong type throws during binding.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyStatisticsDetailFragment target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
