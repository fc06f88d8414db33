/*
 * Binds the dialog_student_correction layout, a ConstraintLayout root containing stv_correction
 * and view_bg, to typed fields. inflate builds the tree and passes its root to bind, which looks
 * up both ids in order and either builds the binding or throws, naming the first one that is
 * missing.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

/**
 * A view binding for the layout declared in <code>dialog_student_correction.xml</code>.
 */
public final class DialogStudentCorrectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvCorrection;

  /**
   * Typed as ImageView, so the view with id view_bg must be an ImageView or a subclass of it, or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView viewBg;

  private DialogStudentCorrectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvCorrection, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.stvCorrection = stvCorrection;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root for bind; attaching by hand afterwards needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_student_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentCorrectionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.stv_correction;
      SuperTextView stvCorrection = ViewBindings.findChildViewById(rootView, id);
      if (stvCorrection == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogStudentCorrectionBinding((ConstraintLayout) rootView, stvCorrection, viewBg);
    }
    // Reached only after a break; with stv_correction found and view_bg absent, id is R.id.view_bg
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
