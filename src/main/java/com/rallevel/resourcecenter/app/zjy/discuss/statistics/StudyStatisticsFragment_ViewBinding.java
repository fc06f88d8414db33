/*
 * Butterknife binding that looks up the tab bar, pager and control bar by id in the inflated view
 * and stores them in the fragment's fields, then nulls those fields on unbind.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.resourcecenter.R;

public class StudyStatisticsFragment_ViewBinding implements Unbinder {
  private StudyStatisticsFragment target;

  public StudyStatisticsFragment_ViewBinding(StudyStatisticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
    // contain all three ids.
    target.tabFaceLayout = Utils.findRequiredViewAsType(source, R.id.tab_face_layout, "field 'tabFaceLayout'", TabLayout.class);
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_view_pager, "field 'fragmentViewPager'", ViewPager.class);
    target.llControl = Utils.findRequiredViewAsType(source, R.id.ll_control, "field 'llControl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyStatisticsFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFaceLayout = null;
    target.fragmentViewPager = null;
    target.llControl = null;
  }
}
