/*
 * Inflates the item_danmu_my_send layout, or wraps a view already inflated from it, and keeps
 * typed references to its ConstraintLayout root and the children stv_danmu_agree and
 * tv_danmu_text. Both inflate overloads end in bind, which is the only place an instance is built.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

public final class ItemDanmuMySendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvDanmuAgree;

  @NonNull
  public final TextView tvDanmuText;

  private ItemDanmuMySendBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvDanmuAgree, @NonNull TextView tvDanmuText) {
    this.rootView = rootView;
    this.stvDanmuAgree = stvDanmuAgree;
    this.tvDanmuText = tvDanmuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuMySendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuMySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached here. When attachToParent is
    // true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_danmu_my_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuMySendBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it still names the missing view. For
    // example, if stv_danmu_agree is found but tv_danmu_text is not, the message names
    // tv_danmu_text.
    missingId: {
      id = R.id.stv_danmu_agree;
      SuperTextView stvDanmuAgree = ViewBindings.findChildViewById(rootView, id);
      if (stvDanmuAgree == null) {
        break missingId;
      }

      id = R.id.tv_danmu_text;
      TextView tvDanmuText = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuText == null) {
        break missingId;
      }

      return new ItemDanmuMySendBinding((ConstraintLayout) rootView, stvDanmuAgree, tvDanmuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
