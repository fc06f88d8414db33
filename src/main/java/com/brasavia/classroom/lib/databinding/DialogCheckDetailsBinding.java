/*
 * Binds dialog_check_details, whose root is a LinearLayout rather than the FrameLayout used by the
 * other bindings here, so getRoot and the private constructor take that type. inflate builds the
 * tree, and bind resolves nine children by id in field order, constructing the binding only when
 * all of them are found; otherwise it throws a NullPointerException naming the first missing id.
 * The fields give callers direct access to two ConstraintLayouts, a RecyclerView, a ScrollView, a
 * SuperTextView, three TextViews and a plain View under line1.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

public final class DialogCheckDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView mARecycler;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final SuperTextView stvKnow;

  @NonNull
  public final TextView tvAnswerResult;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvTitle;

  private DialogCheckDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clShare, @NonNull ConstraintLayout clTitle, @NonNull View line1,
      @NonNull RecyclerView mARecycler, @NonNull ScrollView nestedScrollView,
      @NonNull SuperTextView stvKnow, @NonNull TextView tvAnswerResult,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clShare = clShare;
    this.clTitle = clTitle;
    this.line1 = line1;
    this.mARecycler = mARecycler;
    this.nestedScrollView = nestedScrollView;
    this.stvKnow = stvKnow;
    this.tvAnswerResult = tvAnswerResult;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvTitle = tvTitle;
  }

  /**
   * This covariant return lets callers get the LinearLayout without a cast; it is the same object
   * that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; with attachToParent true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_check_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckDetailsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is typed as View, so any view class under that id is accepted; only its absence
      // fails.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mARecycler;
      RecyclerView mARecycler = ViewBindings.findChildViewById(rootView, id);
      if (mARecycler == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // The view under nestedScrollView must be a ScrollView or a subclass; the assignment casts
      // it and throws ClassCastException otherwise.
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.stv_know;
      SuperTextView stvKnow = ViewBindings.findChildViewById(rootView, id);
      if (stvKnow == null) {
        break missingId;
      }

      id = R.id.tv_answer_result;
      TextView tvAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerResult == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all nine
      // lookups have succeeded.
      return new DialogCheckDetailsBinding((LinearLayout) rootView, clShare, clTitle, line1,
          mARecycler, nestedScrollView, stvKnow, tvAnswerResult, tvCorrectAnswer, tvTitle);
    }
    // For example, with tv_title missing and the eight earlier ids present, the message is
    // "Missing required view with ID: " followed by the package:id/tv_title name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
