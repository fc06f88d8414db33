/*
 * Binds the list fragment's recycler view, swipe-refresh layout and floating action button from
 * the inflated layout, and sends debounced clicks on the button to the fragment's onViewClicked.
 * The button view is kept in a field only so unbind can detach its listener later, and unbind
 * works once: a second call throws IllegalStateException.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbslist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallevel.resourcecenter.R;

public class CellBBSListFragment_ViewBinding implements Unbinder {
  private CellBBSListFragment target;

  private View viewFloatButton;

  public CellBBSListFragment_ViewBinding(final CellBBSListFragment target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    // findRequiredView throws when the id is absent, and castView then checks that the found view
    // really is a FloatingActionButton; the quoted text only names the field and method in those
    // error messages.
    view = Utils.findRequiredView(source, R.id.float_button, "field 'floatingButton' and method 'onViewClicked'");
    target.floatingButton = Utils.castView(view, R.id.float_button, "field 'floatingButton'", FloatingActionButton.class);
    viewFloatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CellBBSListFragment target = this.target;
    // Clearing target before the fields makes any repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mRefresh = null;
    target.floatingButton = null;

    // The anonymous listener captures the fragment, so removing it drops that last reference held
    // by the button.
    viewFloatButton.setOnClickListener(null);
    viewFloatButton = null;
  }
}
