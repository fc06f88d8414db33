/*
 * Finds the recycler view and the refresh layout by id in the fragment's view and assigns them to
 * its fields. unbind clears those fields and drops the fragment reference.
 */
package com.rallevel.app_icve.app.maindetail.professiondetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveProfessionDetailFragment_ViewBinding implements Unbinder {
  private IcveProfessionDetailFragment target;

  public IcveProfessionDetailFragment_ViewBinding(IcveProfessionDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain both ids.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IcveProfessionDetailFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
  }
}
