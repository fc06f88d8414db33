/*
 * Connects NewAddCellBBSFragment to its layout: the constructor looks up six views by ID and casts
 * them into the fragment's fields. It also gives the add, submit and close views debouncing click
 * listeners that all call onViewClicked, which branches on the view ID. unbind reverses this and
 * may run only once.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.seltavex.compentservice.widget.StarBar;

public class NewAddCellBBSFragment_ViewBinding implements Unbinder {
  private NewAddCellBBSFragment target;

  /**
   * These three views are kept only so that unbind can detach their listeners.
   */
  private View viewIvAdd;
  private View viewTvSubmit;
  private View viewClose;

  /**
   * Each findRequired lookup throws when the view is missing, and its message names the field or
   * method that needed it.
   */
  public NewAddCellBBSFragment_ViewBinding(final NewAddCellBBSFragment target, View source) {
    this.target = target;

    View view;
    target.mEdTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'mEdTitle'", EditText.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", StarBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewAddCellBBSFragment target = this.target;
    // Nulling target first means a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdTitle = null;
    target.mRatingBar = null;
    target.mEtContent = null;
    target.mRvUpload = null;
    target.mTvImgHint = null;
    target.title = null;

    // Clearing the listeners stops the views from holding a reference to the fragment after
    // unbinding.
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
