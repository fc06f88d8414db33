/*
 * Wraps the item_answer_view_parent layout, whose root is a RelativeLayout holding one required
 * RecyclerView. inflate creates the tree and passes it to bind, which checks for that child and
 * fails fast with the missing id's resource name.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemAnswerViewParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rlAnswerParent;

  private ItemAnswerViewParentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rlAnswerParent) {
    this.rootView = rootView;
    this.rlAnswerParent = rlAnswerParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerViewParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerViewParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_answer_view_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerViewParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rl_answer_parent;
      RecyclerView rlAnswerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerParent == null) {
        break missingId;
      }

      // The cast expects bind to receive the root of this layout; any other view type here throws
      // ClassCastException, even when rl_answer_parent was found.
      return new ItemAnswerViewParentBinding((RelativeLayout) rootView, rlAnswerParent);
    }
    // Reached only when rl_answer_parent is missing. getResourceName gives the package:type/entry
    // form, so the message ends in id/rl_answer_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
