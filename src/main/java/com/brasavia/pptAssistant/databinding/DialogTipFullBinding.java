/*
 * Inflates dialog_tip_full and binds its confirm text, title text and a plain View named viewH
 * under a FrameLayout root. inflate always hands the new view to bind. bind checks the three ids
 * in order and throws a NullPointerException that names the first one missing.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class DialogTipFullBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a caller that needs widget-specific methods has to cast it.
   */
  @NonNull
  public final View viewH;

  private DialogTipFullBinding(@NonNull FrameLayout rootView, @NonNull TextView confirm,
      @NonNull TextView tvTitle, @NonNull View viewH) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.tvTitle = tvTitle;
    this.viewH = viewH;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and parent serves only for layout params; attaching is
    // done separately below when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tip_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipFullBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run confirm, tv_Title, view_h; only the first missing id reaches the message,
    // even if later ones are also absent.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The id is spelled tv_Title with a capital T, so the layout must use that exact resource
      // name.
      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_h;
      View viewH = ViewBindings.findChildViewById(rootView, id);
      if (viewH == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a FrameLayout.
      return new DialogTipFullBinding((FrameLayout) rootView, confirm, tvTitle, viewH);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
