/*
 * Gives typed access to the user-select item layout, a FrameLayout root with one SuperTextView
 * from com.coorchice.library. inflate inflates the layout without attaching it, adds the root to
 * parent if asked, and delegates to bind. bind throws a NullPointerException naming tv_choose if
 * that view is absent.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.drabelia.c30Online.R;

public final class ItemUserSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperTextView tvChoose;

  private ItemUserSelectBinding(@NonNull FrameLayout rootView, @NonNull SuperTextView tvChoose) {
    this.rootView = rootView;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means that, when attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_choose;
      SuperTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new ItemUserSelectBinding((FrameLayout) rootView, tvChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
