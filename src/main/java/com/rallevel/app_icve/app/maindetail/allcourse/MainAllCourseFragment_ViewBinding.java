/*
 * Wires MainAllCourseFragment's views by looking up the two label text views and attaching click
 * listeners to the two selector rows, both of which forward to onViewClicked. Lookups go through
 * ButterKnife's required-view helpers, so a missing id fails at bind time with the field or method
 * named in the message. unbind reverses this once by nulling the fields and detaching the
 * listeners.
 */
package com.rallevel.app_icve.app.maindetail.allcourse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class MainAllCourseFragment_ViewBinding implements Unbinder {
  private MainAllCourseFragment target;

  /**
   * Kept so that unbind can detach its listener.
   */
  private View viewLlSelectProject;

  private View viewLlSelectSchoolEnterprise;

  public MainAllCourseFragment_ViewBinding(final MainAllCourseFragment target, View source) {
    this.target = target;

    View view;
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mTvSchoolEnterprise = Utils.findRequiredViewAsType(source, R.id.tv_school_enterprise, "field 'mTvSchoolEnterprise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_project, "method 'onViewClicked'");
    viewLlSelectProject = view;
    // ButterKnife's debouncing listener ignores a click that comes right after one it has just
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_school_enterprise, "method 'onViewClicked'");
    viewLlSelectSchoolEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainAllCourseFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProject = null;
    target.mTvSchoolEnterprise = null;

    viewLlSelectProject.setOnClickListener(null);
    viewLlSelectProject = null;
    viewLlSelectSchoolEnterprise.setOnClickListener(null);
    viewLlSelectSchoolEnterprise = null;
  }
}
