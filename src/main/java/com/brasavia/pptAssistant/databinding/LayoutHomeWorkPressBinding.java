/*
 * Binds the press layout, whose root is itself one of the bound views: an image, a text, and the
 * root as a ConstraintLayout. inflate creates the layout, adds it to a parent when asked and
 * passes the root to bind; bind may also be called on an existing root. bind finds the image and
 * the text by id, throwing a NullPointerException naming the first one missing, and stores the
 * root under two fields.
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

public final class LayoutHomeWorkPressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPress;

  /**
   * Same object as rootView: bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout llPress;

  @NonNull
  public final TextView tvPress;

  private LayoutHomeWorkPressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPress, @NonNull ConstraintLayout llPress, @NonNull TextView tvPress) {
    this.rootView = rootView;
    this.ivPress = ivPress;
    this.llPress = llPress;
    this.tvPress = tvPress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWorkPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWorkPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the returned view is the layout root; attaching follows
    // separately.
    View root = inflater.inflate(R.layout.layout_home_work_press, parent, false);
    // parent must be non-null when this is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWorkPressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_press;
      ImageView ivPress = ViewBindings.findChildViewById(rootView, id);
      if (ivPress == null) {
        break missingId;
      }

      // The root is taken by casting rather than by lookup, so it needs no null check, but a root
      // that is not a ConstraintLayout throws ClassCastException here, before tv_press is checked.
      ConstraintLayout llPress = (ConstraintLayout) rootView;

      id = R.id.tv_press;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      // rootView is cast again for the root field; both fields end up pointing at the same view.
      return new LayoutHomeWorkPressBinding((ConstraintLayout) rootView, ivPress, llPress, tvPress);
    }
    // id holds iv_press or tv_press, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
