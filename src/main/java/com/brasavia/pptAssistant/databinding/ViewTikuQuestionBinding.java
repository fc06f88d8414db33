/*
 * Holds typed references to the sixteen views of the question layout so callers reach them through
 * one object. inflate adds the layout's views straight into a caller's parent and then calls bind
 * on that parent, so the parent becomes the root. bind looks up each view by ID in a fixed order
 * and throws on the first one it cannot find. Once an instance exists, every field is final and
 * non-null.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ViewTikuQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flPlaceholder;

  @NonNull
  public final FrameLayout flWebView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final SuperTextView tvBottomDifficulty;

  @NonNull
  public final SuperTextView tvChoose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvOriginSort;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SuperTextView tvTopDifficulty;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ViewTikuQuestionBinding(@NonNull View rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flPlaceholder, @NonNull FrameLayout flWebView,
      @NonNull RelativeLayout rlBottom, @NonNull ConstraintLayout rlTop,
      @NonNull SuperTextView tvBottomDifficulty, @NonNull SuperTextView tvChoose,
      @NonNull TextView tvDelete, @NonNull TextView tvOriginSort, @NonNull TextView tvScore,
      @NonNull TextView tvSort, @NonNull TextView tvTime, @NonNull SuperTextView tvTopDifficulty,
      @NonNull TextView tvType, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flPlaceholder = flPlaceholder;
    this.flWebView = flWebView;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvBottomDifficulty = tvBottomDifficulty;
    this.tvChoose = tvChoose;
    this.tvDelete = tvDelete;
    this.tvOriginSort = tvOriginSort;
    this.tvScore = tvScore;
    this.tvSort = tvSort;
    this.tvTime = tvTime;
    this.tvTopDifficulty = tvTopDifficulty;
    this.tvType = tvType;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Adds the layout's children into parent instead of creating a separate root, so there is no
   * attachToParent choice and a parent is required.
   */
  @NonNull
  public static ViewTikuQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this check rejects a null parent with the
    // message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent, so the return value is not needed.
    inflater.inflate(R.layout.view_tiku_question, parent);
    // Binds against parent, which makes parent the view that getRoot returns.
    return bind(parent);
  }

  /**
   * Accepts any view whose descendants carry every required ID. ViewBindings.findChildViewById
   * does the search below rootView, and its result is assigned to the declared field type.
   */
  @NonNull
  public static ViewTikuQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single error path below. id is set
    // before each lookup, so it always names the view that was not found. Lookups run in
    // declaration order: if fl_container is present but fl_placeholder is not, the message names
    // fl_placeholder and no later ID is checked.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_placeholder;
      FrameLayout flPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceholder == null) {
        break missingId;
      }

      id = R.id.fl_webView;
      FrameLayout flWebView = ViewBindings.findChildViewById(rootView, id);
      if (flWebView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom_difficulty;
      SuperTextView tvBottomDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      SuperTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_origin_sort;
      TextView tvOriginSort = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginSort == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_difficulty;
      SuperTextView tvTopDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ViewTikuQuestionBinding(rootView, flContainer, flPlaceholder, flWebView, rlBottom,
          rlTop, tvBottomDifficulty, tvChoose, tvDelete, tvOriginSort, tvScore, tvSort, tvTime,
          tvTopDifficulty, tvType, view1, view2);
    }
    // Converts the numeric ID to its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
