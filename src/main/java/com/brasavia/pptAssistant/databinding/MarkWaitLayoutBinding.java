/*
 * Holds typed references to the wait layout's back button, image, tips text and a plain view,
 * under a FrameLayout root. Callers either inflate the layout, which then calls bind, or pass an
 * already inflated root to bind directly. bind finds each child by ID in a fixed order and fails
 * on the first one that is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

/**
 * A view binding for a layout resource.
 * <p>
 * It serves as a lightweight substitute of findViewById() boilerplate and provides type-safe and
 * null-safe references to views with assigned IDs.
 * <p>
 * The root view is: R.layout.mark_wait_layout
 */
public final class MarkWaitLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView tips;

  @NonNull
  public final View view2;

  private MarkWaitLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnBack,
      @NonNull ImageView imageView5, @NonNull TextView tips, @NonNull View view2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imageView5 = imageView5;
    this.tips = tips;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkWaitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params. The
    // root is added only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_wait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkWaitLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a FrameLayout fails
      // with ClassCastException rather than the missing-view error.
      return new MarkWaitLayoutBinding((FrameLayout) rootView, btnBack, imageView5, tips, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
