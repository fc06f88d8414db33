/*
 * Binds the view_cheerview layout, whose RelativeLayout root holds the ImageView img_cheerview.
 * inflate builds the tree and calls bind, which finds the image and builds the holder.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ViewCheerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCheerview;

  /**
   * This is the same object as the root view: bind fills it from a cast of rootView, not from a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout rootview;

  private ViewCheerviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCheerview,
      @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.imgCheerview = imgCheerview;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cheerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_cheerview;
      ImageView imgCheerview = ViewBindings.findChildViewById(rootView, id);
      if (imgCheerview == null) {
        break missingId;
      }

      // There is no findChildViewById call here because the root itself serves as rootview. This
      // step can only fail with a ClassCastException, if the root is not a RelativeLayout.
      RelativeLayout rootview = (RelativeLayout) rootView;

      return new ViewCheerviewBinding((RelativeLayout) rootView, imgCheerview, rootview);
    }
    // This point is reached only when img_cheerview is absent, since that is the one lookup that
    // can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
