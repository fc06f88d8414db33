/*
 * Binds the shared-content screen's layout to typed fields: a LinearLayout root with a header and
 * a FrameLayout container. inflate loads the layout resource and calls bind. bind requires both
 * children and throws a NullPointerException naming the first missing ID.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

/**
 * @noinspection all
 */
public final class ActivityUnifiedShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Empty container slot found under fl_container; nothing here puts content into it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CommonHeaderView rlTitle;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ActivityUnifiedShareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CommonHeaderView rlTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnifiedShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnifiedShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is added to it below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_unified_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnifiedShareBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // If fl_container is missing, rl_title is never checked and id stays at fl_container for the
    // message.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityUnifiedShareBinding((LinearLayout) rootView, flContainer, rlTitle);
    }
    // Maps the stored ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
