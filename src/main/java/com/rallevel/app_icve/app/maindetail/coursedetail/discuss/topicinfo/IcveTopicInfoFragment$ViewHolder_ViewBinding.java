/*
 * Binds the seven header views into the fields of the topic fragment's nested ViewHolder, and
 * clears them on unbind. The fragment builds a new ViewHolder from a newly inflated header each
 * time topic data arrives, so each header gets its own binding. A lookup throws if an id is absent
 * or the view has another type, for example if iv_profile is not a CircleProgressBar.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_icve.R;
import com.seltavex.compentservice.widget.CircleProgressBar;

public class IcveTopicInfoFragment$ViewHolder_ViewBinding implements Unbinder {
  private IcveTopicInfoFragment.ViewHolder target;

  public IcveTopicInfoFragment$ViewHolder_ViewBinding(IcveTopicInfoFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'mIvProfile'", CircleProgressBar.class);
    target.mTvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_displayName, "field 'mTvDisplayName'", TextView.class);
    target.mTvDateCrate = Utils.findRequiredViewAsType(source, R.id.tv_dateCrate, "field 'mTvDateCrate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", HtmlView.class);
    target.mTvPraiseNumber = Utils.findRequiredViewAsType(source, R.id.tv_praise_number, "field 'mTvPraiseNumber'", TextView.class);
    target.mIvBtnPraise = Utils.findRequiredViewAsType(source, R.id.iv_btn_praise, "field 'mIvBtnPraise'", ImageView.class);
  }

  @Override
  public void unbind() {
    IcveTopicInfoFragment.ViewHolder target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProfile = null;
    target.mTvDisplayName = null;
    target.mTvDateCrate = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvPraiseNumber = null;
    target.mIvBtnPraise = null;
  }
}
