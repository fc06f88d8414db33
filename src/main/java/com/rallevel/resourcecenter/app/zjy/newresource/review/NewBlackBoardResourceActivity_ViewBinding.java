/*
 * Binds NewBlackBoardResourceActivity's annotated fields to views in the given source and sends
 * clicks on show_pop to its onViewClicked; unbind clears all of it.
 */
package com.rallevel.resourcecenter.app.zjy.newresource.review;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class NewBlackBoardResourceActivity_ViewBinding implements Unbinder {
  private NewBlackBoardResourceActivity target;

  private View showPopView;

  @UiThread
  public NewBlackBoardResourceActivity_ViewBinding(NewBlackBoardResourceActivity target) {
    // With no source given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBlackBoardResourceActivity_ViewBinding(final NewBlackBoardResourceActivity target,
      View source) {
    this.target = target;

    View view;
    target.resourceFrame = Utils.findRequiredViewAsType(source, R.id.resource_frame, "field 'resourceFrame'", FrameLayout.class);
    // show_pop fills a field and also gets a click listener, so the view is kept in showPopView
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.show_pop, "field 'showPop' and method 'onViewClicked'");
    target.showPop = Utils.castView(view, R.id.show_pop, "field 'showPop'", RelativeLayout.class);
    showPopView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", TextView.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.first_img, "field 'firstImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBlackBoardResourceActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceFrame = null;
    target.showPop = null;
    target.arrow = null;
    target.firstImg = null;

    showPopView.setOnClickListener(null);
    showPopView = null;
  }
}
