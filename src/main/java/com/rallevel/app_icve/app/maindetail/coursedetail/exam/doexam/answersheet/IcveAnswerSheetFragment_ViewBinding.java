/*
 * Connects IcveAnswerSheetFragment to its inflated layout. The constructor looks up the list, the
 * refresh layout and the submit button by id, assigns them to the fragment's fields, and routes
 * submit clicks through a debouncing listener to onViewClicked. unbind() clears those fields and
 * the click listener, and a second call throws IllegalStateException because the target is already
 * cleared.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.answersheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveAnswerSheetFragment_ViewBinding implements Unbinder {
  private IcveAnswerSheetFragment target;

  private View btnSubmitView;

  @UiThread
  public IcveAnswerSheetFragment_ViewBinding(final IcveAnswerSheetFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs, so a quick double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IcveAnswerSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.btn_submit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
