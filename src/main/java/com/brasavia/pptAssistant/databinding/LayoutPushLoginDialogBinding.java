/*
 * Binds the login dialog layout: a RelativeLayout root with four TextViews, for cancel, content,
 * confirm and title, plus a plain view. inflate inflates the layout and delegates to bind, and
 * bind may also be called on an existing root. bind checks the five children in a fixed order and
 * throws at the first one missing, so a returned binding always has every field set.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class LayoutPushLoginDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancelToLogin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSureToLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private so every instance passes through bind's null checks first.
   */
  private LayoutPushLoginDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancelToLogin, @NonNull TextView tvContent,
      @NonNull TextView tvSureToLogin, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.tvCancelToLogin = tvCancelToLogin;
    this.tvContent = tvContent;
    this.tvSureToLogin = tvSureToLogin;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself. The optional parent still
    // shapes the LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.layout_push_login_dialog, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it holds the first missing child. If
    // tv_Content and view are both absent, only tv_Content is named.
    missingId: {
      id = R.id.tv_CancelToLogin;
      TextView tvCancelToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelToLogin == null) {
        break missingId;
      }

      id = R.id.tv_Content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_SureToLogin;
      TextView tvSureToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSureToLogin == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after all five children
      // were already found.
      return new LayoutPushLoginDialogBinding((RelativeLayout) rootView, tvCancelToLogin, tvContent,
          tvSureToLogin, tvTitle, view);
    }
    // Turns the failing id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
