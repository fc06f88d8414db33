/*
 * Binds the item_evaluation_dialog layout, a RelativeLayout root holding an icon ImageView and
 * TextViews for the evaluation name and score. The inflate overloads create the tree, optionally
 * add it to a parent, and pass the root to bind. bind resolves img_evaluation_icon,
 * tv_evaluation_name and tv_evaluation_score in order. ItemEvaluationCreateBinding uses the same
 * three ids, but each binding searches only below its own root.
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

public final class ItemEvaluationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEvaluationIcon;

  @NonNull
  public final TextView tvEvaluationName;

  @NonNull
  public final TextView tvEvaluationScore;

  private ItemEvaluationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEvaluationIcon, @NonNull TextView tvEvaluationName,
      @NonNull TextView tvEvaluationScore) {
    this.rootView = rootView;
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
  public static ItemEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only shapes the layout params. When it is true, the root
   * is also appended with addView, so parent must then be non-null.
   */
  @NonNull
  public static ItemEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Example: a root missing only tv_evaluation_score passes the first two checks and breaks at
    // the third, so the message names tv_evaluation_score.
    missingId: {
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

      // The RelativeLayout cast comes after all lookups succeed, so a root of another type fails
      // with ClassCastException rather than the missing-view error.
      return new ItemEvaluationDialogBinding((RelativeLayout) rootView, imgEvaluationIcon,
          tvEvaluationName, tvEvaluationScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
