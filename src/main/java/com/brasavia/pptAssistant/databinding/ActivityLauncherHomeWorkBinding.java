/*
 * Binds the activity_launcher_home_work layout: a ConstraintLayout root and one required child
 * under the id fl_container. Here that child is typed as a ProgressBar, while
 * ActivityHomeWorkBinding types the same id name as a FrameLayout. Each binding searches only
 * beneath the root it is given, so the two do not interfere. inflate builds the tree and passes
 * its root to bind, which throws if the child is missing.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ActivityLauncherHomeWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a ProgressBar despite the field name. The ProgressBar API applies, and the FrameLayout
   * API does not.
   */
  @NonNull
  public final ProgressBar flContainer;

  private ActivityLauncherHomeWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value as the layout root, which the lookup and the
    // cast below rely on.
    View root = inflater.inflate(R.layout.activity_launcher_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherHomeWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_container;
      // The lookup is limited to this root's tree. The same id used in another layout resolves
      // separately there.
      ProgressBar flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityLauncherHomeWorkBinding((ConstraintLayout) rootView, flContainer);
    }
    // Reached only when fl_container is absent. The message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
