/*
 * Binds the fragment's mViewParent and mPb fields to the web_view FrameLayout and the pb
 * LinearLayout of the inflated layout, and unbind clears both fields; a missing or wrongly typed
 * view fails at bind time.
 */
package com.rallevel.app_icve.app.maindetail.exam.doing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class DoingQuestionFragment_ViewBinding implements Unbinder {
  private DoingQuestionFragment target;

  public DoingQuestionFragment_ViewBinding(DoingQuestionFragment target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mViewParent'", FrameLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoingQuestionFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
    target.mPb = null;
  }
}
