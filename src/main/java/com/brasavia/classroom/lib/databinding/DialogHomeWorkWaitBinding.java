/*
 * Binds the dialog_home_work_wait layout, a ConstraintLayout root holding one ImageView and one
 * TextView, to typed fields. The inflate overloads create the view tree and pass its root to bind,
 * which looks up iv_wait_icon and then tv_name and throws, naming the first missing id, if either
 * is absent.
 */
package com.brasavia.classroom.lib.databinding;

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

import com.brasavia.classroom.lib.R;

/**
 * A view binding for the layout declared in <code>dialog_home_work_wait.xml</code>.
 */
public final class DialogHomeWorkWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWaitIcon;

  @NonNull
  public final TextView tvName;

  private DialogHomeWorkWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWaitIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivWaitIcon = ivWaitIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeWorkWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeWorkWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root rather than the parent, which is why attaching is
    // left until after inflation; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_work_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeWorkWaitBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.iv_wait_icon;
      ImageView ivWaitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If iv_wait_icon is present but tv_name is not, control never reaches here and the error
      // message names tv_name; a root that is not a ConstraintLayout fails this cast instead.
      return new DialogHomeWorkWaitBinding((ConstraintLayout) rootView, ivWaitIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
