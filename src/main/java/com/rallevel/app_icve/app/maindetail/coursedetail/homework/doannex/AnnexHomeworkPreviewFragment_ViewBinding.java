/*
 * Binds the five display views of AnnexHomeworkPreviewFragment by id and clears them in unbind.
 * There are no click bindings, so unbind only has to null the fields.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_icve.R;

public class AnnexHomeworkPreviewFragment_ViewBinding implements Unbinder {
  private AnnexHomeworkPreviewFragment target;

  @UiThread
  public AnnexHomeworkPreviewFragment_ViewBinding(AnnexHomeworkPreviewFragment target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the view is missing or of the wrong
    // type.
    target.mTvHomeworkScore = Utils.findRequiredViewAsType(source, R.id.tv_homework_score, "field 'mTvHomeworkScore'", TextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mMyimageLayout = Utils.findRequiredViewAsType(source, R.id.myimage_layout, "field 'mMyimageLayout'", LinearLayout.class);
    target.mTvStuAnswer = Utils.findRequiredViewAsType(source, R.id.tv_stu_answer, "field 'mTvStuAnswer'", TextView.class);
    target.mAssignmentConten = Utils.findRequiredViewAsType(source, R.id.assignmentConten, "field 'mAssignmentConten'", HtmlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnexHomeworkPreviewFragment target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHomeworkScore = null;
    target.mImageLayout = null;
    target.mMyimageLayout = null;
    target.mTvStuAnswer = null;
    target.mAssignmentConten = null;
  }
}
