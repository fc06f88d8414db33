/*
 * Binds the activity_feedback_land layout with the same six child ids and field types as the
 * activity_feedback binding, so this layout must declare all of them too. inflate builds the tree
 * and calls bind, which finds an EditText, a CommonHeaderView, a RecyclerView and three TextViews
 * under the LinearLayout root. bind stops at the first absent id and throws a NullPointerException
 * that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class ActivityFeedbackLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtOpinion;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvOpinionCount;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedbackLandBinding(@NonNull LinearLayout rootView, @NonNull EditText edtOpinion,
      @NonNull CommonHeaderView mCommonHeaderView, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView tvImageCount, @NonNull TextView tvOpinionCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edtOpinion = edtOpinion;
    this.mCommonHeaderView = mCommonHeaderView;
    this.mRecyclerView = mRecyclerView;
    this.tvImageCount = tvImageCount;
    this.tvOpinionCount = tvOpinionCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root; a non-null parent still
    // lends its layout params.
    View root = inflater.inflate(R.layout.activity_feedback_land, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackLandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Each lookup sets id first. If edt_opinion and tv_submit were both absent, the break at the
    // first lookup leaves id as edt_opinion, so only that name is reported.
    missingId: {
      id = R.id.edt_opinion;
      EditText edtOpinion = ViewBindings.findChildViewById(rootView, id);
      if (edtOpinion == null) {
        break missingId;
      }

      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_opinion_count;
      TextView tvOpinionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinionCount == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the layout root is not a LinearLayout.
      return new ActivityFeedbackLandBinding((LinearLayout) rootView, edtOpinion, mCommonHeaderView,
          mRecyclerView, tvImageCount, tvOpinionCount, tvSubmit);
    }
    // getResourceName resolves the id to a full name in package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
