/*
 * Binds the item_mirco_lesson layout. Either inflate overload inflates the layout, or a caller
 * passes an already inflated view, and the root then goes to bind. bind looks up two image views
 * and three text views by ID and keeps them as final fields next to the ConstraintLayout root.
 * Because every path to an instance goes through bind, construction either finds all five views or
 * fails with a NullPointerException naming the first ID it could not find.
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

public final class ItemMircoLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvMicroCreateTime;

  @NonNull
  public final TextView tvTeaName;

  @NonNull
  public final TextView tvWorkTitle;

  private ItemMircoLessonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNext, @NonNull TextView tvMicroCreateTime, @NonNull TextView tvTeaName,
      @NonNull TextView tvWorkTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.tvMicroCreateTime = tvMicroCreateTime;
    this.tvTeaName = tvTeaName;
    this.tvWorkTitle = tvWorkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMircoLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMircoLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the root takes
    // its layout parameters from parent and is added once, on the next line; a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_mirco_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMircoLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on exactly the ID
    // that failed; the lookups run in this fixed order, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_micro_create_time;
      TextView tvMicroCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      TextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      TextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      return new ItemMircoLessonBinding((ConstraintLayout) rootView, ivIcon, ivNext,
          tvMicroCreateTime, tvTeaName, tvWorkTitle);
    }
    // getResourceName turns the numeric ID into its package:id/name form, e.g. a missing iv_next
    // gives a message ending in id/iv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
