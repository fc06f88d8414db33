/*
 * Binds the activity_home_work layout: a ConstraintLayout root and one required child, a
 * FrameLayout under the id fl_container. inflate produces the tree and hands its root to bind.
 * bind either finds the child and builds the instance or throws, naming the missing id.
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

public final class ActivityHomeWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityHomeWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind needs. Returning the parent instead, as an attaching inflate
    // would, would make every lookup and the root cast work on the wrong view.
    View root = inflater.inflate(R.layout.activity_home_work, parent, false);
    // parent must be non-null whenever this flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root comes from a layout with a
      // different root type.
      return new ActivityHomeWorkBinding((ConstraintLayout) rootView, flContainer);
    }
    // Only reached through the break above. id still holds R.id.fl_container, the one id this
    // binding checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
