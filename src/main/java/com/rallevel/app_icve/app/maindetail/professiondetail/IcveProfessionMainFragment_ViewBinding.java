/*
 * Finds the tab layout and the view pager by id in the fragment's view and assigns them to its
 * fields. unbind clears both fields and the fragment reference.
 */
package com.rallevel.app_icve.app.maindetail.professiondetail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_icve.R;

public class IcveProfessionMainFragment_ViewBinding implements Unbinder {
  private IcveProfessionMainFragment target;

  public IcveProfessionMainFragment_ViewBinding(IcveProfessionMainFragment target, View source) {
    this.target = target;

    // Both lookups throw when an id is missing or the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IcveProfessionMainFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
