/*
 * Binds the fragment_word_learing layout to typed fields: three containers, a guideline, three
 * images, a linear layout and seven text views. inflate builds the tree from that layout and
 * passes its root to bind. bind looks up 15 child views in a fixed order and, once all are found,
 * builds the object through the private constructor. The first lookup that returns null ends the
 * search with a NullPointerException that names the missing resource. So the public fields of any
 * instance are set once and are non-null.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class FragmentWordLearingBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind obtains it by casting the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLearn;

  @NonNull
  public final ConstraintLayout clWordCompetition;

  @NonNull
  public final ConstraintLayout clWordReport;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivWordCompetition;

  @NonNull
  public final ImageView ivWordReport;

  @NonNull
  public final LinearLayout llSelectUnit;

  @NonNull
  public final TextView tvAllLearn;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvLearned;

  @NonNull
  public final TextView tvLearnedCount;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvWordListen;

  @NonNull
  public final TextView tvWordReport;

  /**
   * Private and reached only from bind, which supplies 15 checked views plus the root. It only
   * stores them.
   */
  private FragmentWordLearingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLearn, @NonNull ConstraintLayout clWordCompetition,
      @NonNull ConstraintLayout clWordReport, @NonNull Guideline guideline1,
      @NonNull ImageView ivTag, @NonNull ImageView ivWordCompetition,
      @NonNull ImageView ivWordReport, @NonNull LinearLayout llSelectUnit,
      @NonNull TextView tvAllLearn, @NonNull TextView tvAllSelect, @NonNull TextView tvLearned,
      @NonNull TextView tvLearnedCount, @NonNull TextView tvStart, @NonNull TextView tvWordListen,
      @NonNull TextView tvWordReport) {
    this.rootView = rootView;
    this.clLearn = clLearn;
    this.clWordCompetition = clWordCompetition;
    this.clWordReport = clWordReport;
    this.guideline1 = guideline1;
    this.ivTag = ivTag;
    this.ivWordCompetition = ivWordCompetition;
    this.ivWordReport = ivWordReport;
    this.llSelectUnit = llSelectUnit;
    this.tvAllLearn = tvAllLearn;
    this.tvAllSelect = tvAllSelect;
    this.tvLearned = tvLearned;
    this.tvLearnedCount = tvLearnedCount;
    this.tvStart = tvStart;
    this.tvWordListen = tvWordListen;
    this.tvWordReport = tvWordReport;
  }

  /**
   * Returns the same root object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given container layout params.
   * The caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentWordLearingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordLearingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is left to the next step
    // so that this call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_word_learing, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers pair true with a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordLearingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    // The labeled block lets any failed check jump straight past the return to the error code
    // below, while id still holds the value last assigned.
    missingId: {
      // Order matters for the message. For example, with tv_start and iv_tag both missing, iv_tag
      // is reported because it is the fifth check and tv_start is the thirteenth.
      id = R.id.cl_learn;
      ConstraintLayout clLearn = ViewBindings.findChildViewById(rootView, id);
      if (clLearn == null) {
        break missingId;
      }

      id = R.id.cl_word_competition;
      ConstraintLayout clWordCompetition = ViewBindings.findChildViewById(rootView, id);
      if (clWordCompetition == null) {
        break missingId;
      }

      id = R.id.cl_word_report;
      ConstraintLayout clWordReport = ViewBindings.findChildViewById(rootView, id);
      if (clWordReport == null) {
        break missingId;
      }

      // guideline_1 is also an id in the error report layout. findChildViewById searches only
      // beneath rootView, so it returns the guideline of the tree passed in here.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_word_competition;
      ImageView ivWordCompetition = ViewBindings.findChildViewById(rootView, id);
      if (ivWordCompetition == null) {
        break missingId;
      }

      id = R.id.iv_word_report;
      ImageView ivWordReport = ViewBindings.findChildViewById(rootView, id);
      if (ivWordReport == null) {
        break missingId;
      }

      id = R.id.ll_select_unit;
      LinearLayout llSelectUnit = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUnit == null) {
        break missingId;
      }

      id = R.id.tv_all_learn;
      TextView tvAllLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLearn == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      TextView tvLearned = ViewBindings.findChildViewById(rootView, id);
      if (tvLearned == null) {
        break missingId;
      }

      id = R.id.tv_learned_count;
      TextView tvLearnedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedCount == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_word_listen;
      TextView tvWordListen = ViewBindings.findChildViewById(rootView, id);
      if (tvWordListen == null) {
        break missingId;
      }

      id = R.id.tv_word_report;
      TextView tvWordReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWordReport == null) {
        break missingId;
      }

      // Runs only when all 15 lookups returned views. A root that is not a ConstraintLayout makes
      // this cast throw a ClassCastException.
      return new FragmentWordLearingBinding((ConstraintLayout) rootView, clLearn,
          clWordCompetition, clWordReport, guideline1, ivTag, ivWordCompetition, ivWordReport,
          llSelectUnit, tvAllLearn, tvAllSelect, tvLearned, tvLearnedCount, tvStart, tvWordListen,
          tvWordReport);
    }
    // For example, the message ends in "com.brasavia.word:id/guideline_1" when the three containers
    // exist but the guideline does not.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned with a null field; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
