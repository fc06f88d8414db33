/*
 * Binds the item_book_select layout. inflate builds the view tree and passes its root to bind.
 * bind requires the cl_book, iv_book and tv_name children and wraps them together with the
 * LinearLayout root, throwing when any of the three is absent rather than returning a partly
 * filled binding.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class ItemBookSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final TextView tvName;

  private ItemBookSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBook, @NonNull ImageView ivBook, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.ivBook = ivBook;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the returned view is the LinearLayout root
    // and not the parent, which bind then casts.
    View root = inflater.inflate(R.layout.item_book_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Lookup order cl_book, iv_book, tv_name decides which id the error names when more than one
      // is missing.
      id = R.id.cl_book;
      ConstraintLayout clBook = ViewBindings.findChildViewById(rootView, id);
      if (clBook == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type fails this cast, even after all three
      // lookups pass.
      return new ItemBookSelectBinding((LinearLayout) rootView, clBook, ivBook, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
