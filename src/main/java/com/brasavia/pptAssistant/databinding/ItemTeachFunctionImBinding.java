/*
 * Gives typed access to the image and two text views of the item_teach_function_im layout. Both
 * inflate overloads finish in bind, which looks up iv_im, tv_im and tv_im_tip in that order below
 * the root and builds the holder only when all three exist. A missing view is reported by its
 * resource name.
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

import com.brasavia.pptAssistant.R;

public final class ItemTeachFunctionImBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIm;

  @NonNull
  public final TextView tvIm;

  @NonNull
  public final TextView tvImTip;

  private ItemTeachFunctionImBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIm,
      @NonNull TextView tvIm, @NonNull TextView tvImTip) {
    this.rootView = rootView;
    this.ivIm = ivIm;
    this.tvIm = tvIm;
    this.tvImTip = tvImTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachFunctionImBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and gets no layout params built by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachFunctionImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view. The addView call below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_teach_function_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachFunctionImBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in 'id' for the error message.
    int id;
    missingId: {
      id = R.id.iv_im;
      ImageView ivIm = ViewBindings.findChildViewById(rootView, id);
      if (ivIm == null) {
        break missingId;
      }

      id = R.id.tv_im;
      TextView tvIm = ViewBindings.findChildViewById(rootView, id);
      if (tvIm == null) {
        break missingId;
      }

      id = R.id.tv_im_tip;
      TextView tvImTip = ViewBindings.findChildViewById(rootView, id);
      if (tvImTip == null) {
        break missingId;
      }

      return new ItemTeachFunctionImBinding((ConstraintLayout) rootView, ivIm, tvIm, tvImTip);
    }
    // Turns the id of the first failed lookup into its resource name. For example, when only
    // tv_im_tip is missing, the message carries tv_im_tip's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
