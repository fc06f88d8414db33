/*
 * Binds the layout_homework_load_more_view layout, a FrameLayout root holding two FrameLayout
 * containers, a LinearLayout container, a ProgressBar and two TextViews. inflate builds the view,
 * and bind finds all six children in order, throwing on the first one that is missing. The private
 * constructor is reached only after every lookup succeeds. The class only exposes these views;
 * nothing in it shows or hides them.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class LayoutHomeworkLoadMoreViewBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, and it must be a FrameLayout, since the lookup result is cast to
   * that type on assignment.
   */
  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  @NonNull
  public final FrameLayout loadMoreLoadFailView;

  /**
   * Must be a LinearLayout, unlike the two FrameLayout containers; a view of another class with
   * this id fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout loadMoreLoadingView;

  /**
   * Required like the other children, and it must be a ProgressBar or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView tvPrompt;

  private LayoutHomeworkLoadMoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreLoadEndView, @NonNull FrameLayout loadMoreLoadFailView,
      @NonNull LinearLayout loadMoreLoadingView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
    this.loadMoreLoadFailView = loadMoreLoadFailView;
    this.loadMoreLoadingView = loadMoreLoadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeworkLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the root's XML layout params have no parent type to be built for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeworkLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The view is added by hand afterwards, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_homework_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeworkLoadMoreViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first absent id. If load_more_loading_view is
    // missing, for example, id stays R.id.load_more_loading_view, and loading_progress,
    // loading_text and tv_prompt are never searched.
    missingId: {
      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadMoreLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadMoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadingView == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_text;
      // A view with id loading_text that is not a TextView raises ClassCastException on this
      // assignment rather than reaching the missing-view message.
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, such as when bind is given a
      // view from another layout.
      return new LayoutHomeworkLoadMoreViewBinding((FrameLayout) rootView, loadMoreLoadEndView,
          loadMoreLoadFailView, loadMoreLoadingView, loadingProgress, loadingText, tvPrompt);
    }
    // getResourceName turns the id of the first failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
