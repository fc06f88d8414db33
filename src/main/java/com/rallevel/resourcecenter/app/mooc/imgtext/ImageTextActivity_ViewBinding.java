/*
 * Links ImageTextActivity's two annotated fields to the views with ids tv_content and lv_annex,
 * and clears those fields again. The one-argument constructor searches the activity window's decor
 * view. unbind nulls both fields and drops the target, so a second call throws.
 */
package com.rallevel.resourcecenter.app.mooc.imgtext;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.resourcecenter.R;

public class ImageTextActivity_ViewBinding implements Unbinder {
  private ImageTextActivity target;

  public ImageTextActivity_ViewBinding(ImageTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageTextActivity_ViewBinding(ImageTextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the message
    // names the field.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", HtmlView.class);
    target.mLvAnnex = Utils.findRequiredViewAsType(source, R.id.lv_annex, "field 'mLvAnnex'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImageTextActivity target = this.target;
    // target is cleared below, so this check turns a repeated unbind into an immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mLvAnnex = null;
  }
}
