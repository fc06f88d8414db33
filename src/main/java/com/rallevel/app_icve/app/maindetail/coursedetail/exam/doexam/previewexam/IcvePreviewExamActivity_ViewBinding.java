/*
 * Connects IcvePreviewExamActivity to its views. One constructor uses the activity's decor view as
 * the root. The other takes any root view, looks up the web container, bottom bar, empty text and
 * submit text by id, and assigns them to the activity's fields. The previous and next buttons get
 * debouncing click listeners that pass the clicked view to onViewClicked, which tells them apart
 * by id. unbind() clears the fields and both listeners, and throws IllegalStateException if it is
 * called again.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcvePreviewExamActivity_ViewBinding implements Unbinder {
  private IcvePreviewExamActivity target;

  private View tvLastView;

  private View tvNextView;

  @UiThread
  public IcvePreviewExamActivity_ViewBinding(IcvePreviewExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IcvePreviewExamActivity_ViewBinding(final IcvePreviewExamActivity target,
      View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvSubmitExam = Utils.findRequiredViewAsType(source, R.id.tv_submit_exam, "field 'tvSubmitExam'", TextView.class);
    // One local variable is reused for both buttons; each button is kept in its own field so that
    // unbind() can remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'onViewClicked'");
    tvLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IcvePreviewExamActivity target = this.target;
    // The target is cleared first, so this check makes any second unbind() fail instead of trying
    // to clear views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.llBottom = null;
    target.tvEmpty = null;
    target.tvSubmitExam = null;

    tvLastView.setOnClickListener(null);
    tvLastView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
