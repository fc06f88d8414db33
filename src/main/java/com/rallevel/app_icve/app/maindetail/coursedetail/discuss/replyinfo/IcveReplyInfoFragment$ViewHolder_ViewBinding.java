/*
 * Connects the reply screen's header ViewHolder to its layout. The constructor looks up four views
 * by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.replyinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_icve.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class IcveReplyInfoFragment$ViewHolder_ViewBinding implements Unbinder {
  private IcveReplyInfoFragment.ViewHolder target;

  public IcveReplyInfoFragment$ViewHolder_ViewBinding(IcveReplyInfoFragment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type; the field
    // description string goes into that error message.
    target.mIvProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mIvProfile'", CircleProgressBar.class);
    target.mTvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_displayName, "field 'mTvDisplayName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", HtmlView.class);
    target.mTvDateCrate = Utils.findRequiredViewAsType(source, R.id.tv_dateCrate, "field 'mTvDateCrate'", TextView.class);
  }

  @Override
  public void unbind() {
    IcveReplyInfoFragment.ViewHolder target = this.target;
    // A second unbind call throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProfile = null;
    target.mTvDisplayName = null;
    target.mTvContent = null;
    target.mTvDateCrate = null;
  }
}
