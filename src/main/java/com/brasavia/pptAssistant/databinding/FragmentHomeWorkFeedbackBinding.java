/*
 * Binds the homework feedback layout under a LinearLayout root: an EditText, a TagFlowLayout,
 * three TextViews, an inner LinearLayout, a plain View and a header. The inflate methods pass the
 * freshly inflated root to bind, which looks up the eight required ids one after another. Bind
 * builds the holder only when all eight are present. The first id that finds no view ends the
 * search, and its resource name goes into a NullPointerException.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * All eight public fields are non-null after bind, because any missing view aborts construction
 * before the constructor runs.
 */
public final class FragmentHomeWorkFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOpinion;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TagFlowLayout mTagFlowLayout;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvOpinionCount;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View view1;

  /**
   * Private so that only bind, after checking every view, can create a binding.
   */
  private FragmentHomeWorkFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtOpinion, @NonNull LinearLayout linearLayout,
      @NonNull TagFlowLayout mTagFlowLayout, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvOpinionCount, @NonNull TextView tvRetry, @NonNull TextView tvSubmit,
      @NonNull View view1) {
    this.rootView = rootView;
    this.edtOpinion = edtOpinion;
    this.linearLayout = linearLayout;
    this.mTagFlowLayout = mTagFlowLayout;
    this.rlTitle = rlTitle;
    this.tvOpinionCount = tvOpinionCount;
    this.tvRetry = tvRetry;
    this.tvSubmit = tvSubmit;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind casts to LinearLayout.
    // Attaching is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_work_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Views are checked in order from edt_opinion through view1; for example, a root missing both
    // tv_retry and view1 reports tv_retry.
    missingId: {
      id = R.id.edt_opinion;
      EditText edtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (edtOpinion == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mTagFlowLayout;
      TagFlowLayout mTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_opinion_count;
      TextView tvOpinionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionCount == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentHomeWorkFeedbackBinding((LinearLayout) rootView, edtOpinion, linearLayout,
          mTagFlowLayout, rlTitle, tvOpinionCount, tvRetry, tvSubmit, view1);
    }
    // The failing id is the last value assigned, since each check follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
