/*
 * Binds the view_question_quick layout: a ConstraintLayout root holding a nested ConstraintLayout
 * cl_quick and three TextViews. inflate builds the tree, optionally adds it to parent, and hands
 * the root to bind. bind finds the four children in turn and either returns the holder or throws,
 * naming the first one it could not find.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ViewQuestionQuickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a second ConstraintLayout, distinct from the root: the root is reached through getRoot
   * and this one through the field.
   */
  @NonNull
  public final ConstraintLayout clQuick;

  @NonNull
  public final TextView tvMineQuick;

  @NonNull
  public final TextView tvQuickAnswer;

  @NonNull
  public final TextView tvShowMini;

  private ViewQuestionQuickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQuick, @NonNull TextView tvMineQuick,
      @NonNull TextView tvQuickAnswer, @NonNull TextView tvShowMini) {
    this.rootView = rootView;
    this.clQuick = clQuick;
    this.tvMineQuick = tvMineQuick;
    this.tvQuickAnswer = tvQuickAnswer;
    this.tvShowMini = tvShowMini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true. As a result inflate returns the
    // layout root rather than parent, and the layout root is what bind expects.
    View root = inflater.inflate(R.layout.view_question_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionQuickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches every descendant of the root, so each view is found whether it
    // sits directly under the root or deeper.
    missingId: {
      id = R.id.cl_quick;
      ConstraintLayout clQuick = ViewBindings.findChildViewById(rootView, id);
      if (clQuick == null) {
        break missingId;
      }

      id = R.id.tv_mine_quick;
      TextView tvMineQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvMineQuick == null) {
        break missingId;
      }

      id = R.id.tv_quick_answer;
      TextView tvQuickAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickAnswer == null) {
        break missingId;
      }

      id = R.id.tv_show_mini;
      TextView tvShowMini = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMini == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ViewQuestionQuickBinding((ConstraintLayout) rootView, clQuick, tvMineQuick,
          tvQuickAnswer, tvShowMini);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
