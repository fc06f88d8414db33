/*
 * Turns the answer-details layout into one object of typed view references. inflate builds the
 * view tree from the layout resource and passes it to bind; bind can also be called directly on a
 * tree that was inflated elsewhere. bind looks up six required child views by id and keeps them
 * together with the LinearLayout root, so both paths fail the same way when a view is missing.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.dotikuhomework.view.ExtendedWebView;

/**
 * All references are final and set once in the constructor, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class FragmentAnswerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bigRecyclerView;

  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final CommonHeaderView mHeaderView;

  @NonNull
  public final RecyclerView rlvResource;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final ExtendedWebView webview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAnswerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bigRecyclerView, @NonNull ConstraintLayout clChange,
      @NonNull CommonHeaderView mHeaderView, @NonNull RecyclerView rlvResource,
      @NonNull TextView tvQuestionTitle, @NonNull ExtendedWebView webview) {
    this.rootView = rootView;
    this.bigRecyclerView = bigRecyclerView;
    this.clChange = clChange;
    this.mHeaderView = mHeaderView;
    this.rlvResource = rlvResource;
    this.tvQuestionTitle = tvQuestionTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout params do not come from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params suited to that
    // parent; attaching happens on the next lines only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_answer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view; its id is reported below.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.bigRecyclerView;
      RecyclerView bigRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bigRecyclerView == null) {
        break missingId;
      }

      id = R.id.cl_change;
      ConstraintLayout clChange = ViewBindings.findChildViewById(rootView, id);
      if (clChange == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      CommonHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.rlv_resource;
      RecyclerView rlvResource = ViewBindings.findChildViewById(rootView, id);
      if (rlvResource == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      ExtendedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentAnswerDetailsBinding((LinearLayout) rootView, bigRecyclerView, clChange,
          mHeaderView, rlvResource, tvQuestionTitle, webview);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
