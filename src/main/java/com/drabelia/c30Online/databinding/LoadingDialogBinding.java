/*
 * Binds the loading dialog layout to typed fields: a FrameLayout holding a TextView and a
 * RotateLoading view. inflate inflates the layout, attaches it if asked and calls bind. bind looks
 * up loading_text and then loading_view, and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.widge.RotateLoading;

public final class LoadingDialogBinding implements ViewBinding {
  /**
   * Backing field for getRoot. It refers to the same FrameLayout object as the public rootView
   * field.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RotateLoading loadingView;

  /**
   * Public alias of the root, set from the same view as root, so callers reach an identical object
   * here or through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  private LoadingDialogBinding(@NonNull FrameLayout root, @NonNull TextView loadingText,
      @NonNull RotateLoading loadingView, @NonNull FrameLayout rootView) {
    this.root = root;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RotateLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This field is the root itself, not a descendant, so it needs no ID lookup or null check.
      // The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new LoadingDialogBinding((FrameLayout) rootView, loadingText, loadingView, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
