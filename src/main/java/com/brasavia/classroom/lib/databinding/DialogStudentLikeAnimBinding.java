/*
 * Binds the dialog_student_like_anim layout, a ConstraintLayout root holding one Lottie
 * LottieAnimationView, to a typed field. inflate builds the tree and passes its root to bind. With
 * only one view to find, bind checks it directly instead of using the labeled block that the
 * multi-view bindings use.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brasavia.classroom.lib.R;

/**
 * A view binding for the layout declared in <code>dialog_student_like_anim.xml</code>.
 */
public final class DialogStudentLikeAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  private DialogStudentLikeAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentLikeAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentLikeAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root; addView afterwards requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_student_like_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentLikeAnimBinding bind(@NonNull View rootView) {
    int id = R.id.animation_view;
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
    // If animation_view is absent, the exception names it by its full resource name, such as
    // package:id/animation_view, and no binding is built.
    if (animationView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new DialogStudentLikeAnimBinding((ConstraintLayout) rootView, animationView);
  }
}
