/*
 * Gives typed access to the views of the fragment_study_ques_add layout through ten public final
 * fields plus the root. The private constructor leaves inflate and bind as the only ways to get an
 * instance. inflate builds the tree and passes its root to bind. bind finds each view by id in a
 * fixed order and throws at the first missing one, naming it. The views come as three
 * ConstraintLayout containers, three ImageViews and three TextViews, plus one header view.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;
import com.brasavia.word.view.WordHeaderView;

public final class FragmentStudyQuesAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. Every field below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMeanSelect;

  @NonNull
  public final ConstraintLayout clWordSelect;

  @NonNull
  public final ConstraintLayout clWordSpelling;

  @NonNull
  public final ImageView ivMeanSelect;

  @NonNull
  public final ImageView ivWordSelect;

  @NonNull
  public final ImageView ivWordSpelling;

  @NonNull
  public final WordHeaderView mHeaderView;

  @NonNull
  public final TextView tvMeanSelect;

  @NonNull
  public final TextView tvWordSelect;

  @NonNull
  public final TextView tvWordSpelling;

  /**
   * Called only from bind after all ten lookups succeed. The instance therefore never carries a
   * null reference.
   */
  private FragmentStudyQuesAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMeanSelect, @NonNull ConstraintLayout clWordSelect,
      @NonNull ConstraintLayout clWordSpelling, @NonNull ImageView ivMeanSelect,
      @NonNull ImageView ivWordSelect, @NonNull ImageView ivWordSpelling,
      @NonNull WordHeaderView mHeaderView, @NonNull TextView tvMeanSelect,
      @NonNull TextView tvWordSelect, @NonNull TextView tvWordSpelling) {
    this.rootView = rootView;
    this.clMeanSelect = clMeanSelect;
    this.clWordSelect = clWordSelect;
    this.clWordSpelling = clWordSpelling;
    this.ivMeanSelect = ivMeanSelect;
    this.ivWordSelect = ivWordSelect;
    this.ivWordSpelling = ivWordSpelling;
    this.mHeaderView = mHeaderView;
    this.tvMeanSelect = tvMeanSelect;
    this.tvWordSelect = tvWordSelect;
    this.tvWordSpelling = tvWordSpelling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyQuesAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyQuesAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is the root itself. The parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_study_ques_add, parent, false);
    // Explicit attach. parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyQuesAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still set to
    // that lookup's id.
    missingId: {
      id = R.id.cl_mean_select;
      // Searches rootView's descendants for the id. A null result breaks out. A view of the wrong
      // class throws ClassCastException on assignment instead.
      ConstraintLayout clMeanSelect = ViewBindings.findChildViewById(rootView, id);
      if (clMeanSelect == null) {
        break missingId;
      }

      id = R.id.cl_word_select;
      ConstraintLayout clWordSelect = ViewBindings.findChildViewById(rootView, id);
      if (clWordSelect == null) {
        break missingId;
      }

      id = R.id.cl_word_spelling;
      ConstraintLayout clWordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (clWordSpelling == null) {
        break missingId;
      }

      id = R.id.iv_mean_select;
      ImageView ivMeanSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMeanSelect == null) {
        break missingId;
      }

      id = R.id.iv_word_select;
      ImageView ivWordSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWordSelect == null) {
        break missingId;
      }

      id = R.id.iv_word_spelling;
      ImageView ivWordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (ivWordSpelling == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      // The header view id is shared with other layouts here. Each binding searches only its own
      // root, so the matches never mix.
      WordHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.tv_mean_select;
      TextView tvMeanSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMeanSelect == null) {
        break missingId;
      }

      id = R.id.tv_word_select;
      TextView tvWordSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSelect == null) {
        break missingId;
      }

      id = R.id.tv_word_spelling;
      TextView tvWordSpelling = ViewBindings.findChildViewById(rootView, id);
      if (tvWordSpelling == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. This fails with ClassCastException if the layout's
      // root is another type.
      return new FragmentStudyQuesAddBinding((ConstraintLayout) rootView, clMeanSelect, clWordSelect,
          clWordSpelling, ivMeanSelect, ivWordSelect, ivWordSpelling, mHeaderView, tvMeanSelect,
          tvWordSelect, tvWordSpelling);
    }
    // Turns the missing id into a resource name, such as one ending in id/tv_word_spelling, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so no caller holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
