/*
 * Inflates the view_student_like layout's views directly into a caller's parent and keeps a
 * reference to the TextView stv_image_count found there. The parent serves as the root returned by
 * getRoot, and bind requires that text view to be present under it.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ViewStudentLikeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView stvImageCount;

  private ViewStudentLikeBinding(@NonNull View rootView, @NonNull TextView stvImageCount) {
    this.rootView = rootView;
    this.stvImageCount = stvImageCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so no separate addView is needed and the new
    // views become children of parent.
    inflater.inflate(R.layout.view_student_like, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStudentLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.stv_image_count;
      TextView stvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (stvImageCount == null) {
        break missingId;
      }

      return new ViewStudentLikeBinding(rootView, stvImageCount);
    }
    // If stv_image_count is absent, the message names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
