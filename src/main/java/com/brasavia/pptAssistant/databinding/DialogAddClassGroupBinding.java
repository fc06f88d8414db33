/*
 * Binds dialog_add_class_group to typed fields: an EditText, a ConstraintLayout, three TextViews
 * and one plain View, under a RelativeLayout root. Both inflate overloads inflate the layout
 * without attaching it through the inflater, optionally add it to the given parent, and pass it to
 * bind. bind checks every child in sequence and throws naming the first missing id, so a returned
 * binding never holds a null field.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class DialogAddClassGroupBinding implements ViewBinding {
  /**
   * Holds the view handed to bind; getRoot returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText dtGroupName;

  @NonNull
  public final ConstraintLayout llGroupName;

  @NonNull
  public final TextView tvGroupCancel;

  @NonNull
  public final TextView tvGroupSure;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final View viewGroup;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private DialogAddClassGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText dtGroupName, @NonNull ConstraintLayout llGroupName,
      @NonNull TextView tvGroupCancel, @NonNull TextView tvGroupSure, @NonNull TextView tvGroupTitle,
      @NonNull View viewGroup) {
    this.rootView = rootView;
    this.dtGroupName = dtGroupName;
    this.llGroupName = llGroupName;
    this.tvGroupCancel = tvGroupCancel;
    this.tvGroupSure = tvGroupSure;
    this.tvGroupTitle = tvGroupTitle;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddClassGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, leaving the root unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddClassGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so root is the layout's top view, not the parent. A given
    // parent only contributes layout params until addView runs below, and addView needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_add_class_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddClassGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      // First of six lookups. If tv_group_sure is absent, the three before it succeed, then the
      // break leaves id at R.id.tv_group_sure and the two after it are never searched.
      id = R.id.dt_group_name;
      EditText dtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (dtGroupName == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      ConstraintLayout llGroupName = ViewBindings.findChildViewById(rootView, id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_cancel;
      TextView tvGroupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCancel == null) {
        break missingId;
      }

      id = R.id.tv_group_sure;
      TextView tvGroupSure = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSure == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.view_group;
      // Declared as View, so the view with this id may be of any class.
      View viewGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup == null) {
        break missingId;
      }

      // Reached only when all six children were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogAddClassGroupBinding((RelativeLayout) rootView, dtGroupName, llGroupName,
          tvGroupCancel, tvGroupSure, tvGroupTitle, viewGroup);
    }
    // The id still holds the failed lookup, so the resource name in the message points at that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
