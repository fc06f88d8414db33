/*
 * Binds the item_word_tag_select layout to a ConstraintLayout root, a clInfo reference, an
 * ImageView, a TextView and a plain View. bind takes clInfo from the root view itself, then looks
 * up img_selected, tv_grade_name and view_line in that order. It constructs the binding only when
 * all three are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.brasavia.word.databinding;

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

import com.brasavia.word.R;

public final class ItemWordTagSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot and clInfo return one view.
   */
  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final TextView tvGradeName;

  @NonNull
  public final View viewLine;

  private ItemWordTagSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView imgSelected,
      @NonNull TextView tvGradeName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clInfo = clInfo;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching is left to the lines below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_word_tag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordTagSelectBinding bind(@NonNull View rootView) {
    // The root view itself is the clInfo layout.
    ConstraintLayout clInfo = (ConstraintLayout) rootView;

    // The cast above runs before any id lookup, so a root that is not a ConstraintLayout fails
    // with ClassCastException before any missing child can be reported.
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
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemWordTagSelectBinding((ConstraintLayout) rootView, clInfo, imgSelected,
          tvGradeName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
