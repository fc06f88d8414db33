/*
 * Binds the course fragment's header, toggle buttons, list and refresh views from the inflated
 * layout. Clicks on the back icon and on both toggle buttons go to the fragment's onViewClicked,
 * which tells them apart by view id. The clickable views are kept in fields so that unbind can
 * detach their listeners after clearing the fragment's references.
 */
package com.rallevel.app_icve.app.maindetail.course;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveMyCourseFragment_ViewBinding implements Unbinder {
  private IcveMyCourseFragment target;

  /**
   * Held only so that unbind can remove the click listener; the fragment's own field is nulled
   * separately.
   */
  private View ivIncludeHeaderLeftView;

  private View buttonLeftView;

  private View buttonRightView;

  @UiThread
  public IcveMyCourseFragment_ViewBinding(final IcveMyCourseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_includeHeaderLeft, "field 'ivIncludeHeaderLeft' and method 'onViewClicked'");
    target.ivIncludeHeaderLeft = Utils.castView(view, R.id.iv_includeHeaderLeft, "field 'ivIncludeHeaderLeft'", ImageView.class);
    ivIncludeHeaderLeftView = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives right after the
    // first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_left, "field 'buttonLeft' and method 'onViewClicked'");
    target.buttonLeft = Utils.castView(view, R.id.button_left, "field 'buttonLeft'", Button.class);
    buttonLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_right, "field 'buttonRight' and method 'onViewClicked'");
    target.buttonRight = Utils.castView(view, R.id.button_right, "field 'buttonRight'", Button.class);
    buttonRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tbHeadView = Utils.findRequiredViewAsType(source, R.id.tb_head_view, "field 'tbHeadView'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IcveMyCourseFragment target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIncludeHeaderLeft = null;
    target.buttonLeft = null;
    target.buttonRight = null;
    target.tbHeadView = null;
    target.mRvList = null;
    target.mRefresh = null;

    // Removing the listeners stops the views from pointing back to the fragment through the
    // anonymous listeners.
    ivIncludeHeaderLeftView.setOnClickListener(null);
    ivIncludeHeaderLeftView = null;
    buttonLeftView.setOnClickListener(null);
    buttonLeftView = null;
    buttonRightView.setOnClickListener(null);
    buttonRightView = null;
  }
}
