/*
 * Gives typed access to four text options, move, remove, rename and share, held in a ShadowLayout
 * root. bind checks the four IDs in that order and returns a binding only when every one is
 * present. Both inflate overloads route through it.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.ShadowLayout;
import com.brasavia.pptAssistant.R;

/**
 * A view binding for a layout resource.
 * <p>
 * It serves as a lightweight substitute of findViewById() boilerplate and provides type-safe and
 * null-safe references to views with assigned IDs.
 * <p>
 * The root view is: R.layout.popup_more_func
 */
public final class PopupMoreFuncBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Named with an stv prefix but typed as a plain TextView. The lookup's cast follows this field
   * type, so the layout's view must be a TextView or a subclass.
   */
  @NonNull
  public final TextView stvMove;

  @NonNull
  public final TextView stvRemove;

  @NonNull
  public final TextView stvRename;

  @NonNull
  public final TextView stvShare;

  private PopupMoreFuncBinding(@NonNull ShadowLayout rootView, @NonNull TextView stvMove,
      @NonNull TextView stvRemove, @NonNull TextView stvRename, @NonNull TextView stvShare) {
    this.rootView = rootView;
    this.stvMove = stvMove;
    this.stvRemove = stvRemove;
    this.stvRename = stvRename;
    this.stvShare = stvShare;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. With true the inflater would
    // return parent, and bind would then try to cast parent to ShadowLayout.
    View root = inflater.inflate(R.layout.popup_more_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreFuncBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // On a break id holds the failing lookup. For example, with stv_rename absent, stv_move and
    // stv_remove pass and the message names stv_rename.
    missingId: {
      id = R.id.stv_move;
      TextView stvMove = ViewBindings.findChildViewById(rootView, id);
      if (stvMove == null) {
        break missingId;
      }

      id = R.id.stv_remove;
      TextView stvRemove = ViewBindings.findChildViewById(rootView, id);
      if (stvRemove == null) {
        break missingId;
      }

      id = R.id.stv_rename;
      TextView stvRename = ViewBindings.findChildViewById(rootView, id);
      if (stvRename == null) {
        break missingId;
      }

      id = R.id.stv_share;
      TextView stvShare = ViewBindings.findChildViewById(rootView, id);
      if (stvShare == null) {
        break missingId;
      }

      // The ShadowLayout cast is checked only after all four lookups succeed.
      return new PopupMoreFuncBinding((ShadowLayout) rootView, stvMove, stvRemove, stvRename,
          stvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
