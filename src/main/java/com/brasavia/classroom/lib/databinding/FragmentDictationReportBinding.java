/*
 * Collects typed references to the views of the fragment_dictation_report layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and delegate to bind, which resolves
 * each required child by id in a fixed order and passes them all to the private constructor. A
 * missing id stops bind with a NullPointerException naming the first id that failed, so a binding
 * object never holds a null view.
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

import com.brasavia.classroom.common.view.ClassRoomHeaderView;
import com.brasavia.classroom.lib.R;

public final class FragmentDictationReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Typed as a plain View, so only View methods are available; bind accepts any view class under
   * this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ClassRoomHeaderView mHeaderView;

  @NonNull
  public final RecyclerView mRecycler;

  /**
   * Despite its name this is declared as a ScrollView; a view under this id that is not a
   * ScrollView makes bind throw ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextView tvAnswerResult;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvCorrectRate;

  /**
   * Only bind calls this, and only after all nine lookups returned non-null.
   */
  private FragmentDictationReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull View line1,
      @NonNull ClassRoomHeaderView mHeaderView, @NonNull RecyclerView mRecycler,
      @NonNull ScrollView nestedScrollView, @NonNull TextView tvAnswerResult,
      @NonNull TextView tvCorrect, @NonNull TextView tvCorrectAnswer,
      @NonNull TextView tvCorrectRate) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.line1 = line1;
    this.mHeaderView = mHeaderView;
    this.mRecycler = mRecycler;
    this.nestedScrollView = nestedScrollView;
    this.tvAnswerResult = tvAnswerResult;
    this.tvCorrect = tvCorrect;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectRate = tvCorrectRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictationReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent-based LayoutParams; the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root rather than the
    // parent, then attaches it by hand below; a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_dictation_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must have every required id among its descendants and must itself be a LinearLayout
   * for the final cast.
   */
  @NonNull
  public static FragmentDictationReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id set to the id that failed, so control
    // reaches the throw instead of the return.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      ClassRoomHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_answer_result;
      TextView tvAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerResult == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tv_correct_answer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_correct_rate;
      TextView tvCorrectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectRate == null) {
        break missingId;
      }

      // The cast here fails with ClassCastException if the root is not a LinearLayout, even after
      // all children were found.
      return new FragmentDictationReportBinding((LinearLayout) rootView, clTitle, line1, mHeaderView,
          mRecycler, nestedScrollView, tvAnswerResult, tvCorrect, tvCorrectAnswer, tvCorrectRate);
    }
    // Converts the id of the failed lookup into its resource name, so the message names the first
    // id checked that was missing, for example cl_title if it and line1 are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
