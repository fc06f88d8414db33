/*
 * Connects DoIcveExamActivity to its layout. The constructor looks up the web view container, the
 * empty-state text and the bottom bar by id and stores them in the activity's fields. It then
 * wires the last, submit and next buttons to onViewClicked. unbind undoes this once, and any later
 * call throws.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class DoIcveExamActivity_ViewBinding implements Unbinder {
  private DoIcveExamActivity target;

  private View viewLast;

  private View viewSubmitExam;

  private View viewNext;

  public DoIcveExamActivity_ViewBinding(DoIcveExamActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public DoIcveExamActivity_ViewBinding(final DoIcveExamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_last, "method 'onViewClicked'");
    viewLast = view;
    // A debouncing listener ignores repeat clicks that come in quick succession, so one tap sends
    // one page command.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_exam, "method 'onViewClicked'");
    viewSubmitExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoIcveExamActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails at once instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mTvEmpty = null;
    target.mLlBottom = null;

    // Removing the listeners means the buttons no longer call back into the activity once unbound.
    viewLast.setOnClickListener(null);
    viewLast = null;
    viewSubmitExam.setOnClickListener(null);
    viewSubmitExam = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
