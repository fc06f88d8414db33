/*
 * Keeps final references to the root RelativeLayout and four child views of
 * item_evaluation_edit_main. Both inflate overloads end in bind, which can also be called directly
 * on an already inflated root. bind resolves every child by id and returns a binding only when all
 * of them are present.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemEvaluationEditMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEvaluationIcon;

  @NonNull
  public final TextView tvEvaluationName;

  @NonNull
  public final TextView tvEvaluationScore;

  private ItemEvaluationEditMainBinding(@NonNull RelativeLayout rootView,
                                        @NonNull ImageView imgDelete,
                                        @NonNull ImageView imgEvaluationIcon,
                                        @NonNull TextView tvEvaluationName,
                                        @NonNull TextView tvEvaluationScore) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEvaluationIcon = imgEvaluationIcon;
    this.tvEvaluationName = tvEvaluationName;
    this.tvEvaluationScore = tvEvaluationScore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationEditMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationEditMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off during inflation and done by hand below, so the parent only supplies
    // layout params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_evaluation_edit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationEditMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block. When several views
    // are missing, only the earliest, starting from img_delete, is reported.
    missingId: {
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

      // Reached only when all four lookups succeeded; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ItemEvaluationEditMainBinding((RelativeLayout) rootView, imgDelete,
          imgEvaluationIcon, tvEvaluationName, tvEvaluationScore);
    }
    // The numeric id is turned into its resource name, so the error says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
