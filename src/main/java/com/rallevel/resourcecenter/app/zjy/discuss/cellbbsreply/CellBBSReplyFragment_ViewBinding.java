/*
 * Binds the reply fragment's recycler view and swipe-refresh layout, and sends debounced clicks on
 * tv_reply to onClickView, passing the clicked view so its id check matches. The tv_reply view is
 * kept only so unbind can remove its listener; unbind nulls the fields and throws
 * IllegalStateException on a second call.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbsreply;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class CellBBSReplyFragment_ViewBinding implements Unbinder {
  private CellBBSReplyFragment target;

  private View viewTvReply;

  public CellBBSReplyFragment_ViewBinding(final CellBBSReplyFragment target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // tv_reply has no field in the fragment, so the view is fetched only to attach the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_reply, "method 'onClickView'");
    viewTvReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    CellBBSReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;

    viewTvReply.setOnClickListener(null);
    viewTvReply = null;
  }
}
