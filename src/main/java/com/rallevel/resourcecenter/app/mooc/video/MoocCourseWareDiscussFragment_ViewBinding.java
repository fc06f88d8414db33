/*
 * Generated binder that assigns the fragment's two view fields from the inflated layout and sets
 * them back to null on unbind.
 */
package com.rallevel.resourcecenter.app.mooc.video;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.resourcecenter.R;

public class MoocCourseWareDiscussFragment_ViewBinding implements Unbinder {
  private MoocCourseWareDiscussFragment target;

  public MoocCourseWareDiscussFragment_ViewBinding(MoocCourseWareDiscussFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoocCourseWareDiscussFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
