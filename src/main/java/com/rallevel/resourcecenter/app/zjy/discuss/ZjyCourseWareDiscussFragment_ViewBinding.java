/*
 * Binds ZjyCourseWareDiscussFragment's tab_layout and view_pager from the inflated view into its
 * fields. The lookup fails if either view is missing or has the wrong type. unbind nulls both
 * fields and may be called only once.
 */
package com.rallevel.resourcecenter.app.zjy.discuss;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.resourcecenter.R;

public class ZjyCourseWareDiscussFragment_ViewBinding implements Unbinder {
  private ZjyCourseWareDiscussFragment target;

  public ZjyCourseWareDiscussFragment_ViewBinding(ZjyCourseWareDiscussFragment target,
      View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZjyCourseWareDiscussFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
