/*
 * Binds the item_home_work_correction_question layout, a ConstraintLayout root with one TextView,
 * tv_question_name. inflate inflates it and delegates to bind, which either returns the binding or
 * throws naming that id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCorrectionQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child field. bind fails unless a TextView, or a subclass of it, with this id exists
   * under the root.
   */
  @NonNull
  public final TextView tvQuestionName;

  private ItemHomeWorkCorrectionQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuestionName) {
    this.rootView = rootView;
    this.tvQuestionName = tvQuestionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent, which keeps the
    // cast in bind valid.
    View root = inflater.inflate(R.layout.item_home_work_correction_question, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectionQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_question_name;
      TextView tvQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHomeWorkCorrectionQuestionBinding((ConstraintLayout) rootView, tvQuestionName);
    }
    // With a single lookup, id here is always R.id.tv_question_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
