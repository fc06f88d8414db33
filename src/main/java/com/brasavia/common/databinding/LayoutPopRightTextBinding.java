/*
 * Wraps a layout made of a ConstraintLayout root and one content text view. inflate builds the
 * tree and passes it to bind. bind treats the root itself as clRoot and looks up only tv_content,
 * so a returned binding holds exactly those two views.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;

public final class LayoutPopRightTextBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvContent;

  private LayoutPopRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.layout_pop_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopRightTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched for, because findChildViewById looks only among
      // descendants. This cast runs before id is set, but every break follows the assignment
      // below, so id is always assigned when the error path reads it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutPopRightTextBinding((ConstraintLayout) rootView, clRoot, tvContent);
    }
    // Builds "Missing required view with ID: package:id/tv_content" when the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
