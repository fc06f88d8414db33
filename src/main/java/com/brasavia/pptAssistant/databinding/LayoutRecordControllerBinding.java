/*
 * Binds the record controller layout: a LinearLayout root with one ImageView, img_flashing.
 * inflate inflates the layout and delegates to bind, and bind may also be called on an existing
 * root. Construction succeeds only if img_flashing is found.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class LayoutRecordControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlashing;

  /**
   * Private so instances exist only after bind has found imgFlashing.
   */
  private LayoutRecordControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFlashing) {
    this.rootView = rootView;
    this.imgFlashing = imgFlashing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams are applied to the root at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind. Attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.layout_record_controller, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordControllerBinding bind(@NonNull View rootView) {
    int id;
    // img_flashing is the only lookup, so a break here always reports that id.
    missingId: {
      id = R.id.img_flashing;
      ImageView imgFlashing = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashing == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutRecordControllerBinding((LinearLayout) rootView, imgFlashing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
