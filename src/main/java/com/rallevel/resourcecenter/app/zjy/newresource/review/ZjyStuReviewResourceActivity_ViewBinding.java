/*
 * Binds ZjyStuReviewResourceActivity's annotated fields to views in the given source and sends
 * clicks on show_pop and img_back to its single onViewClicked, which tells them apart by view id.
 * unbind nulls the fields and detaches both listeners.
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

public class ZjyStuReviewResourceActivity_ViewBinding implements Unbinder {
  private ZjyStuReviewResourceActivity target;

  private View showPopView;

  private View imgBackView;

  @UiThread
  public ZjyStuReviewResourceActivity_ViewBinding(ZjyStuReviewResourceActivity target) {
    // With no source given, the lookup runs over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZjyStuReviewResourceActivity_ViewBinding(final ZjyStuReviewResourceActivity target,
      View source) {
    this.target = target;

    View view;
    target.resourceFrame = Utils.findRequiredViewAsType(source, R.id.resource_frame, "field 'resourceFrame'", FrameLayout.class);
    // Each clickable view is kept in its own field so unbind can detach its listener.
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
    // img_back is cast to FrameLayout; a view of another type under this id makes castView fail at
    // bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", FrameLayout.class);
    imgBackView = view;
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
    ZjyStuReviewResourceActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceFrame = null;
    target.showPop = null;
    target.imgBack = null;
    target.arrow = null;
    target.firstImg = null;

    // Both listeners are detached so the views stop calling into the unbound activity.
    showPopView.setOnClickListener(null);
    showPopView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
