/*
 * Binds the popup_danmu_prompt layout, a RelativeLayout root with one ImageView child found by id
 * iv_image. The inflate overloads create the tree and pass its root to bind. bind looks up the
 * image and reuses the root as rlPrompt, so rlPrompt and getRoot return the same object.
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

public final class PopupDanmuPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlPrompt;

  private PopupDanmuPromptBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull RelativeLayout rlPrompt) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlPrompt = rlPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDanmuPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation that gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDanmuPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself. A requested attach is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_danmu_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDanmuPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root view itself is the prompt container.
      RelativeLayout rlPrompt = (RelativeLayout) rootView;

      // The root is cast twice, once for rlPrompt and once here. A root that is not a
      // RelativeLayout fails at the first cast with ClassCastException, and only after iv_image
      // was found.
      return new PopupDanmuPromptBinding((RelativeLayout) rootView, ivImage, rlPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
