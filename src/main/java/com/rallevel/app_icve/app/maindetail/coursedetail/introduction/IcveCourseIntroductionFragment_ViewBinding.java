/*
 * Connects the fragment's mBriefIntroduction field to the brief_introduction view of the inflated
 * layout, failing if that view is missing or of another type; unbind clears the field again.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.introduction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_icve.R;

public class IcveCourseIntroductionFragment_ViewBinding implements Unbinder {
  private IcveCourseIntroductionFragment target;

  public IcveCourseIntroductionFragment_ViewBinding(IcveCourseIntroductionFragment target,
      View source) {
    this.target = target;

    target.mBriefIntroduction = Utils.findRequiredViewAsType(source, R.id.brief_introduction, "field 'mBriefIntroduction'", HtmlView.class);
  }

  @Override
  public void unbind() {
    IcveCourseIntroductionFragment target = this.target;
    // A second unbind call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBriefIntroduction = null;
  }
}
