/*
 * Looks up the activity's views by id, casts them to their types, and routes clicks on the
 * previous and next buttons to onViewClicked. unbind reverses this: it clears the fields and
 * removes the click listeners.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcvePreviewHomeworkActivity_ViewBinding implements Unbinder {
  private IcvePreviewHomeworkActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners after the activity's
   * fields are set to null.
   */
  private View viewTvLast;

  private View viewTvNext;

  public IcvePreviewHomeworkActivity_ViewBinding(IcvePreviewHomeworkActivity target) {
    // The window's decor view is the lookup root, so views from the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public IcvePreviewHomeworkActivity_ViewBinding(final IcvePreviewHomeworkActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.tv_last, "field 'tvLast' and method 'onViewClicked'");
    target.tvLast = Utils.castView(view, R.id.tv_last, "field 'tvLast'", TextView.class);
    viewTvLast = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before passing a click on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IcvePreviewHomeworkActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.tvEmpty = null;
    target.tvLast = null;
    target.tvNext = null;
    target.llBottom = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous listener classes.
    viewTvLast.setOnClickListener(null);
    viewTvLast = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
