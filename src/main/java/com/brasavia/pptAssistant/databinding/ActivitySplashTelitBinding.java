/*
 * Binds the activity_splash_telit layout, a ConstraintLayout root with one required ImageView,
 * iv_logo. inflate builds and optionally attaches the tree; bind looks up iv_logo and throws a
 * NullPointerException naming the id when it is absent. The root is cast only after the lookup
 * succeeds.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

/**
 * Use this instance of the inflated binding, for example:
 *   final ActivitySplashTelitBinding binding = ActivitySplashTelitBinding.inflate(...);
 */
public final class ActivitySplashTelitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  private ActivitySplashTelitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashTelitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashTelitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_splash_telit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashTelitBinding bind(@NonNull View rootView) {
    // With a single lookup, id is always R.id.iv_logo when the error path runs.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // Only the root's children are searched; a view with this id of another class fails with
      // ClassCastException.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the child
      // check.
      return new ActivitySplashTelitBinding((ConstraintLayout) rootView, ivLogo);
    }
    // getResourceName gives the id's full name in package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
