/*
 * Connects AnnexHomeworkFragment to its layout. The constructor looks up five required views by
 * id, casts them into the fragment's fields, and wires the add and submit views to onViewClicked
 * through debouncing listeners. unbind reverses this once, clearing the fields and detaching the
 * listeners.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.app_icve.R;

public class AnnexHomeworkFragment_ViewBinding implements Unbinder {
  private AnnexHomeworkFragment target;

  /**
   * Kept so unbind can detach the listener from the add view; submitView serves the same purpose
   * for the submit view.
   */
  private View addView;

  private View submitView;

  @UiThread
  public AnnexHomeworkFragment_ViewBinding(final AnnexHomeworkFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is absent or the view is of
    // another type.
    target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", LinearLayout.class);
    target.mEtAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'mEtAnswer'", EditText.class);
    target.mRvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'mRvUpload'", RecyclerView.class);
    target.mTvHomeworkScore = Utils.findRequiredViewAsType(source, R.id.tv_homework_score, "field 'mTvHomeworkScore'", TextView.class);
    target.mAssignmentConten = Utils.findRequiredViewAsType(source, R.id.assignmentConten, "field 'mAssignmentConten'", HtmlView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    addView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid repeat taps
    // do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second call throw instead of working on fields that are
    // already null.
    AnnexHomeworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageLayout = null;
    target.mEtAnswer = null;
    target.mRvUpload = null;
    target.mTvHomeworkScore = null;
    target.mAssignmentConten = null;

    addView.setOnClickListener(null);
    addView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
