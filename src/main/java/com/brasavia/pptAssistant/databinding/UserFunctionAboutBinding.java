/*
 * Holds the views of user_function_about: a ConstraintLayout root and the tvItem TextView inside
 * it. bind fills clAbout with the root itself and finds tvItem by id, so only one lookup can fail.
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

public final class UserFunctionAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final TextView tvItem;

  private UserFunctionAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAbout, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView. Because attachToRoot is
    // false, the parent otherwise only supplies LayoutParams.
    View root = inflater.inflate(R.layout.user_function_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, the cast throws ClassCastException before any id is
      // set. This step never breaks out of the block.
      ConstraintLayout clAbout = (ConstraintLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new UserFunctionAboutBinding((ConstraintLayout) rootView, clAbout, tvItem);
    }
    // Reached only when tv_item is absent, so the message always names tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
