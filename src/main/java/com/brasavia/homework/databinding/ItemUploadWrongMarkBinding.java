/*
 * Binds the item_upload_wrong_mark layout, whose ConstraintLayout root doubles as the
 * stvSmallTitle field, plus two TextViews found by ID. Inflation goes through bind, which needs no
 * lookup for stvSmallTitle and throws a NullPointerException naming whichever of the two TextView
 * IDs is missing first.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemUploadWrongMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to it; changes made through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout stvSmallTitle;

  @NonNull
  public final TextView tvWrongCount;

  @NonNull
  public final TextView tvWrongTopic;

  private ItemUploadWrongMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stvSmallTitle, @NonNull TextView tvWrongCount,
      @NonNull TextView tvWrongTopic) {
    this.rootView = rootView;
    this.stvSmallTitle = stvSmallTitle;
    this.tvWrongCount = tvWrongCount;
    this.tvWrongTopic = tvWrongTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadWrongMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadWrongMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_wrong_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadWrongMarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned from the root itself, so unlike the lookups below it can never break out to the
      // missing-ID path; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout stvSmallTitle = (ConstraintLayout) rootView;

      // From here id tracks the view being searched for, so the throw reports tv_wrong_count or
      // tv_wrong_topic by name.
      id = R.id.tv_wrong_count;
      TextView tvWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongCount == null) {
        break missingId;
      }

      id = R.id.tv_wrong_topic;
      TextView tvWrongTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongTopic == null) {
        break missingId;
      }

      return new ItemUploadWrongMarkBinding((ConstraintLayout) rootView, stvSmallTitle,
          tvWrongCount, tvWrongTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
