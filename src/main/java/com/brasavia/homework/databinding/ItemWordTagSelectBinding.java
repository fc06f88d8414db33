/*
 * Binds the item_word_tag_select layout, a ConstraintLayout root with an ImageView, a TextView and
 * a plain View found by ID. Both inflate overloads end in bind, which looks the three up in order
 * and fails with a NullPointerException that names the first missing ID.
 */
package com.brasavia.homework.databinding;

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

import com.brasavia.homework.R;

public final class ItemWordTagSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final View viewLine;

  private ItemWordTagSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelected, @NonNull TextView tvGradeName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgSelected = imgSelected;
    this.tvGradeName = tvGradeName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordTagSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item whose root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_word_tag_select, parent, false);
    // Done after inflation with attachToParent false so the root is added only once; parent must
    // be non-null when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTagSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.tv_grade_name;
      TextView tvGradeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeName == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Fetched as a plain View, so any view class may carry view_line in the layout.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemWordTagSelectBinding((ConstraintLayout) rootView, imgSelected, tvGradeName,
          viewLine);
    }
    // Reached only through a break, with id on the lookup that returned null; e.g. if img_selected
    // is present but tv_grade_name is not, the message ends with id/tv_grade_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
