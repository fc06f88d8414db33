/*
 * View binding for the initial-guide dialog layout. Its root ConstraintLayout is exposed both as
 * the private rootView and as the public clContent, so both refer to the same object. The other
 * four views are looked up by id, and the first missing one is reported in a NullPointerException.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

/**
 * @noinspection ALL
 */
public final class DialogInitialGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final TextView tvLearnTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Typed as a plain View, so a view of any type carrying the view1 id is accepted.
   */
  @NonNull
  public final View view1;

  private DialogInitialGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clGuide,
      @NonNull TextView tvLearnTitle, @NonNull TextView tvSure, @NonNull View view1) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clGuide = clGuide;
    this.tvLearnTitle = tvLearnTitle;
    this.tvSure = tvSure;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInitialGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInitialGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_initial_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInitialGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here and never reaches the missing-id message; no id is ever checked
      // for it.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // From here on, each lookup sets id first, so that a break reports the right name.
      id = R.id.cl_guide;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.tv_learn_title;
      TextView tvLearnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root ends up in two places: once cast as rootView and once as clContent.
      return new DialogInitialGuideBinding((ConstraintLayout) rootView, clContent, clGuide,
          tvLearnTitle, tvSure, view1);
    }
    // Reached only when one of the four looked-up views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
