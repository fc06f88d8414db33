/*
 * Looks up the header views of the reply screen inside a given view and stores them in the
 * fragment's ViewHolder: avatar, star bar, author name, time, rich content and nine-grid image
 * layout. Each lookup throws if the id is missing or the view has another type, and the quoted
 * text only names the field in that error. unbind nulls those fields, and a second call throws
 * IllegalStateException because target is cleared before the fields.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbsreply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.NineGridView;
import com.rallevel.resourcecenter.R;
import com.seltavex.compentservice.widget.CircleProgressBar;
import com.seltavex.compentservice.widget.RichTextView;
import com.seltavex.compentservice.widget.StarBar;

public class CellBBSReplyFragment$ViewHolder_ViewBinding implements Unbinder {
  private CellBBSReplyFragment.ViewHolder target;

  public CellBBSReplyFragment$ViewHolder_ViewBinding(CellBBSReplyFragment.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvDiscuss = Utils.findRequiredViewAsType(source, R.id.IvDiscuss, "field 'mIvDiscuss'", CircleProgressBar.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", StarBar.class);
    target.mTvAuthorName = Utils.findRequiredViewAsType(source, R.id.tvHeaderDiscuss_AuthorName, "field 'mTvAuthorName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvHeaderDiscussTime, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvHeaderDiscussContent, "field 'mTvContent'", RichTextView.class);
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", NineGridView.class);
  }

  @Override
  public void unbind() {
    CellBBSReplyFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDiscuss = null;
    target.mRatingBar = null;
    target.mTvAuthorName = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mImageLayout = null;
  }
}
