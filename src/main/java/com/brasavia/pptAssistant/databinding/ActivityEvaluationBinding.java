/*
 * Binds the activity_evaluation layout, whose ConstraintLayout root must contain a
 * fragment_content FrameLayout. inflate builds the tree and passes it to bind, which returns a
 * holder with final fields or throws a NullPointerException naming the missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ActivityEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  private ActivityEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by hand below, so root stays the layout's top view
    // when it reaches bind.
    View root = inflater.inflate(R.layout.activity_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ActivityEvaluationBinding((ConstraintLayout) rootView, fragmentContent);
    }
    // Reached only through the break, with id still set to fragment_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
