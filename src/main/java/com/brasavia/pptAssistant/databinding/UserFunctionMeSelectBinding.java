/*
 * Binds the user_function_me_select layout: a ConstraintLayout root exposed as clMyClass, plus an
 * arrow image and two text views looked up beneath it. Both inflate overloads reach bind, which
 * checks img_arrow, tv_info and tv_title in that order. A binding is returned only when all three
 * are found; the first missing one ends the block and is reported by resource name in a
 * NullPointerException.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class UserFunctionMeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyClass;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private UserFunctionMeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyClass, @NonNull ImageView imgArrow, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMyClass = clMyClass;
    this.imgArrow = imgArrow;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionMeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionMeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching, when asked for, happens in the next
    // step and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_function_me_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionMeSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Order matters for the error: with both img_arrow and tv_title missing, the break comes at
    // img_arrow, so only that id is named.
    missingId: {
      // The root doubles as clMyClass; a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup.
      ConstraintLayout clMyClass = (ConstraintLayout) rootView;

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserFunctionMeSelectBinding((ConstraintLayout) rootView, clMyClass, imgArrow,
          tvInfo, tvTitle);
    }
    // id is always set to the failing lookup, since the block only exits this way through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
