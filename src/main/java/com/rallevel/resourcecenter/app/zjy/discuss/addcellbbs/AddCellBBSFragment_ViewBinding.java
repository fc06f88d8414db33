/*
 * Binds AddCellBBSFragment's views and click handlers. The constructor assigns the five view
 * fields, then finds iv_add and tv_submit and gives each a debouncing listener. Both listeners
 * forward to onViewClicked, which tells the two apart by view id. Each lookup fails if the view is
 * missing or has the wrong type. unbind clears the fields, removes both listeners and may be
 * called only once.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbs;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;
import com.seltavex.compentservice.widget.StarBar;

public class AddCellBBSFragment_ViewBinding implements Unbinder {
  private AddCellBBSFragment target;

  /**
   * The clickable views are kept in fields so that unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View ivAddView;

  private View tvSubmitView;

  public AddCellBBSFragment_ViewBinding(final AddCellBBSFragment target, View source) {
    this.target = target;

    target.mEdTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'mEdTitle'", EditText.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", StarBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mTvImgHint = Utils.findRequiredViewAsType(source, R.id.tv_img_hint, "field 'mTvImgHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked, for example
    // a double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCellBBSFragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdTitle = null;
    target.mRatingBar = null;
    target.mEtContent = null;
    target.mRvUpload = null;
    target.mTvImgHint = null;

    // The listeners are removed because they capture the fragment and would otherwise keep it
    // reachable from the views.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
