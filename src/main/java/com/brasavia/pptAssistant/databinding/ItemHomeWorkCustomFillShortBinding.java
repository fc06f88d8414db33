/*
 * Binds the item_home_work_custom_fill_short layout, rooted at a ConstraintLayout, and exposes
 * eight children, among them a nested ConstraintLayout clPhoto and an ImageView. inflate produces
 * the view tree and passes its root to bind. bind resolves every child by id and returns a fully
 * populated holder, or throws NullPointerException with the resource name of the first missing id.
 * A holder never changes after construction.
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

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCustomFillShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView questitle;

  @NonNull
  public final SuperTextView tvAddSmall;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final View viewSmallBg;

  private ItemHomeWorkCustomFillShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout clPhoto, @NonNull ImageView image,
      @NonNull TextView questitle, @NonNull SuperTextView tvAddSmall, @NonNull TextView tvPhoto,
      @NonNull TextView tvScore, @NonNull View viewSmallBg) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.clPhoto = clPhoto;
    this.image = image;
    this.questitle = questitle;
    this.tvAddSmall = tvAddSmall;
    this.tvPhoto = tvPhoto;
    this.tvScore = tvScore;
    this.viewSmallBg = viewSmallBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCustomFillShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCustomFillShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. If attachToParent is true, addView does so
    // below, and a null parent would throw there.
    View root = inflater.inflate(R.layout.item_home_work_custom_fill_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCustomFillShortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as an early exit. Any null lookup breaks out with id still set to the
    // view just sought, skipping construction and going straight to the throw.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView but not rootView itself, so an id
      // placed on the root would not be found.
      id = R.id.cl_photo;
      ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.questitle;
      TextView questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }

      id = R.id.tv_add_small;
      SuperTextView tvAddSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSmall == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.view_small_bg;
      View viewSmallBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallBg == null) {
        break missingId;
      }

      // All eight lookups passed. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemHomeWorkCustomFillShortBinding((ConstraintLayout) rootView, bottomLine, clPhoto,
          image, questitle, tvAddSmall, tvPhoto, tvScore, viewSmallBg);
    }
    // Example: with image missing, bottomLine and cl_photo are found, id is left at R.id.image,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
