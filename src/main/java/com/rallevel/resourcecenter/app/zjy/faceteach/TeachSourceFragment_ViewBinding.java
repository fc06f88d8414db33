/*
 * Binds TeachSourceFragment's frameLayout field to the resource_frame view and clears it again in
 * unbind. A second unbind throws because the target is already null.
 */
package com.rallevel.resourcecenter.app.zjy.faceteach;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class TeachSourceFragment_ViewBinding implements Unbinder {
  private TeachSourceFragment target;

  @UiThread
  public TeachSourceFragment_ViewBinding(TeachSourceFragment target, View source) {
    this.target = target;

    // The lookup throws if resource_frame is absent or is not a FrameLayout, so initView can rely
    // on the field being set.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.resource_frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeachSourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
