/*
 * Binds the item_evaluation_create layout. Its ConstraintLayout root contains a nested
 * ConstraintLayout clBody, a delete ImageView, an icon ImageView and two TextViews for name and
 * score. inflate builds the tree and hands its root to bind, which finds the five children in a
 * fixed order and returns them with the root. A missing child ends in a NullPointerException
 * naming the first missing id, so a partly filled binding is never returned.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

public final class ItemEvaluationCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root. It is a different object from rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEvaluationIcon;

  @NonNull
  public final TextView tvEvaluationName;

  @NonNull
  public final TextView tvEvaluationScore;

  private ItemEvaluationCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEvaluationIcon, @NonNull TextView tvEvaluationName,
      @NonNull TextView tvEvaluationScore) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.imgDelete = imgDelete;
    this.imgEvaluationIcon = imgEvaluationIcon;
    this.tvEvaluationName = tvEvaluationName;
    this.tvEvaluationScore = tvEvaluationScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluation_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // cl_body is checked first, so if it is missing it is reported before any other missing id.
    missingId: {
      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_evaluation_icon;
      ImageView imgEvaluationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEvaluationIcon == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_name;
      TextView tvEvaluationName = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationName == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_score;
      TextView tvEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationScore == null) {
        break missingId;
      }

      // The root cast runs last. If the layout's root is not a ConstraintLayout, this throws
      // ClassCastException even though all five children exist.
      return new ItemEvaluationCreateBinding((ConstraintLayout) rootView, clBody, imgDelete,
          imgEvaluationIcon, tvEvaluationName, tvEvaluationScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
