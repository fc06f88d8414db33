/*
 * Holds the views of user_function_clear_cache: a ConstraintLayout root, exposed again as
 * clClearCache, and the tvCacheSize TextView. Both inflate overloads go through bind, which casts
 * the root, finds tvCacheSize by id, and either builds the holder or throws.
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

public final class UserFunctionClearCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView; both refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clClearCache;

  @NonNull
  public final TextView tvCacheSize;

  private UserFunctionClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClearCache, @NonNull TextView tvCacheSize) {
    this.rootView = rootView;
    this.clClearCache = clClearCache;
    this.tvCacheSize = tvCacheSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives it rather than parent. Attaching happens
    // by addView only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_function_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionClearCacheBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Throws ClassCastException here if the root is not a ConstraintLayout. This failure is not
      // reported through the missing-view message.
      ConstraintLayout clClearCache = (ConstraintLayout) rootView;

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      return new UserFunctionClearCacheBinding((ConstraintLayout) rootView, clClearCache,
          tvCacheSize);
    }
    // With only one lookup, the message can only name tv_cache_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
