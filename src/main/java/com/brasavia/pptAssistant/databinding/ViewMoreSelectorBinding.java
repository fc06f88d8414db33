/*
 * Binds the four SuperTextView children img_album, img_photo, img_ppt and img_white_broad of a
 * layout whose root is a ConstraintLayout. Both inflate overloads create a fresh root, optionally
 * add it to a parent, then pass that root to bind. bind resolves each child in a fixed order and
 * wraps them together with the root. Unlike the bindings that inflate into their parent, getRoot
 * here returns the newly inflated view.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ViewMoreSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView imgAlbum;

  @NonNull
  public final SuperTextView imgPhoto;

  @NonNull
  public final SuperTextView imgPpt;

  @NonNull
  public final SuperTextView imgWhiteBroad;

  private ViewMoreSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView imgAlbum, @NonNull SuperTextView imgPhoto,
      @NonNull SuperTextView imgPpt, @NonNull SuperTextView imgWhiteBroad) {
    this.rootView = rootView;
    this.imgAlbum = imgAlbum;
    this.imgPhoto = imgPhoto;
    this.imgPpt = imgPpt;
    this.imgWhiteBroad = imgWhiteBroad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached,
    // so the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters can be generated, and attaching is
    // left to attachToParent; a true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_more_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_album;
      SuperTextView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
        break missingId;
      }

      id = R.id.img_photo;
      SuperTextView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_ppt;
      SuperTextView imgPpt = ViewBindings.findChildViewById(rootView, id);
      if (imgPpt == null) {
        break missingId;
      }

      id = R.id.img_white_broad;
      SuperTextView imgWhiteBroad = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteBroad == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding any other view throws
      // ClassCastException.
      return new ViewMoreSelectorBinding((ConstraintLayout) rootView, imgAlbum, imgPhoto, imgPpt,
          imgWhiteBroad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
