/*
 * Connects the fragment's two view fields to views found by id under a root view, and clears them
 * again on unbind. The constructor assigns the fields; unbind nulls both them and the stored
 * target, so it can run only once.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsreply;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class AddCellBBSReplyFragment_ViewBinding implements Unbinder {
  private AddCellBBSReplyFragment target;

  public AddCellBBSReplyFragment_ViewBinding(AddCellBBSReplyFragment target, View source) {
    this.target = target;


    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // field name appears in that error.
    target.mReplyContent = Utils.findRequiredViewAsType(source, R.id.reply_discussion_content, "field 'mReplyContent'", EditText.class);
    target.mRvImageList = Utils.findRequiredViewAsType(source, R.id.rv_image_list, "field 'mRvImageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddCellBBSReplyFragment target = this.target;
    // A second call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    target.mReplyContent = null;
    target.mRvImageList = null;

  }
}
