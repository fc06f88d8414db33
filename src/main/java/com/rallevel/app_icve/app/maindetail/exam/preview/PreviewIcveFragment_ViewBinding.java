/*
 * Connects PreviewIcveFragment's four annotated views and its analysis click handler to a given
 * view tree, and undoes that link. The constructor finds each required view by id and stores it in
 * the matching target field. It then puts a debouncing click listener on mTvAnlys that calls
 * onViewClicked, and unbind clears those fields and the listener.
 */
package com.rallevel.app_icve.app.maindetail.exam.preview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class PreviewIcveFragment_ViewBinding implements Unbinder {
  private PreviewIcveFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View viewAnalysis;

  public PreviewIcveFragment_ViewBinding(final PreviewIcveFragment target, View source) {
    this.target = target;

    View view;
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.mTvSubmitTime, "field 'mTvSubmitTime'", TextView.class);
    target.mTvRightNum = Utils.findRequiredViewAsType(source, R.id.mTvRightNum, "field 'mTvRightNum'", TextView.class);
    target.mTvToatlNum = Utils.findRequiredViewAsType(source, R.id.mTvToatlNum, "field 'mTvToatlNum'", TextView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.mLine, "field 'mLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mTvAnlys, "method 'onViewClicked'");
    viewAnalysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewIcveFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmitTime = null;
    target.mTvRightNum = null;
    target.mTvToatlNum = null;
    target.mLine = null;

    viewAnalysis.setOnClickListener(null);
    viewAnalysis = null;
  }
}
