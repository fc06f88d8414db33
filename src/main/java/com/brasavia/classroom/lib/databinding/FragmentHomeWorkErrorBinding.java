/*
 * Binds the fragment_home_work_error layout, whose root is a ConstraintLayout, to typed references
 * for its four required children. The inflate overloads inflate the layout and delegate to bind,
 * which looks up each child by id and calls the private constructor only when all four are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

public final class FragmentHomeWorkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBottomTip;

  @NonNull
  public final AppCompatImageView ivError;

  /**
   * Typed as SuperTextView from the com.coorchice library, so the view under this id in the layout
   * must be of that class for the cast in bind to succeed.
   */
  @NonNull
  public final SuperTextView stvRefresh;

  @NonNull
  public final TextView tvClassNeed;

  /**
   * Private so that instances come only from bind, which guarantees none of the four references is
   * null.
   */
  private FragmentHomeWorkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBottomTip, @NonNull AppCompatImageView ivError,
      @NonNull SuperTextView stvRefresh, @NonNull TextView tvClassNeed) {
    this.rootView = rootView;
    this.ivBottomTip = ivBottomTip;
    this.ivError = ivError;
    this.stvRefresh = stvRefresh;
    this.tvClassNeed = tvClassNeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, comes back for bind;
    // attaching is done by hand, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_work_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the four ids among the descendants of rootView and requires rootView itself to be a
   * ConstraintLayout because of the final cast.
   */
  @NonNull
  public static FragmentHomeWorkErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out here with id left at the failed id, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.iv_bottom_tip;
      AppCompatImageView ivBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTip == null) {
        break missingId;
      }

      id = R.id.iv_error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.stv_refresh;
      SuperTextView stvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (stvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_class_need;
      TextView tvClassNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNeed == null) {
        break missingId;
      }

      return new FragmentHomeWorkErrorBinding((ConstraintLayout) rootView, ivBottomTip, ivError,
          stvRefresh, tvClassNeed);
    }
    // With iv_bottom_tip checked first, a layout missing both it and iv_error reports
    // iv_bottom_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
