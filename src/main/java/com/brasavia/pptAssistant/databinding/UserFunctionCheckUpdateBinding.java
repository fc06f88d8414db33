/*
 * Holds the views of user_function_check_update: a ConstraintLayout root, also exposed as
 * clCheckUpdate, and the tvVersionName TextView. inflate creates the layout and passes its root to
 * bind, which performs a single lookup and throws if it fails.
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

public final class UserFunctionCheckUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the root view, not a child; bind copies it from the cast root.
   */
  @NonNull
  public final ConstraintLayout clCheckUpdate;

  @NonNull
  public final TextView tvVersionName;

  private UserFunctionCheckUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheckUpdate, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.clCheckUpdate = clCheckUpdate;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and stays detached; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind expects. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.user_function_check_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionCheckUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout clCheckUpdate = (ConstraintLayout) rootView;

      // This is the only lookup that can fail, so whenever the exception is thrown id is
      // R.id.tv_versionName.
      id = R.id.tv_versionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new UserFunctionCheckUpdateBinding((ConstraintLayout) rootView, clCheckUpdate,
          tvVersionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
