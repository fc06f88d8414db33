/*
 * Binds the item_home_work_correct_type layout, whose root is a CardView holding two TextViews.
 * inflate builds that layout and hands it to bind. bind finds tv_name1 and then tv_name2, and
 * throws naming the first one missing.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCorrectTypeBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView rather than a ConstraintLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  private ItemHomeWorkCorrectTypeBinding(@NonNull CardView rootView, @NonNull TextView tvName1,
      @NonNull TextView tvName2) {
    this.rootView = rootView;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the CardView root itself because attachToRoot is false. parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_home_work_correct_type, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      // Any root view that is not a CardView throws ClassCastException here.
      return new ItemHomeWorkCorrectTypeBinding((CardView) rootView, tvName1, tvName2);
    }
    // The message names whichever of the two ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
