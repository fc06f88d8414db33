/*
 * Gives typed access to the views in the item_teach_function_2 layout. Both inflate overloads
 * finish in bind, which needs iv_icon, tv_name and view_new below the root and builds the holder
 * only when all three are found. The root must be a ConstraintLayout, which a cast checks only
 * after the lookups succeed.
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

public final class ItemTeachFunction2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView viewNew;

  private ItemTeachFunction2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName, @NonNull ImageView viewNew) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.viewNew = viewNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachFunction2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachFunction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the layout root the returned view. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_teach_function_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachFunction2Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in 'id' for the error message.
    int id;
    // Checks run in the order iv_icon, tv_name, view_new. The first one missing ends the block,
    // and its id goes into the message.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_new;
      ImageView viewNew = ViewBindings.findChildViewById(rootView, id);
      if (viewNew == null) {
        break missingId;
      }

      return new ItemTeachFunction2Binding((ConstraintLayout) rootView, ivIcon, tvName, viewNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
