/*
 * Binds the item_home_work_custom_choice_child layout, a RelativeLayout root holding one TextView,
 * option. inflate creates the view and passes it to bind, which finds option by id and returns the
 * holder or throws naming the missing id.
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

public final class ItemHomeWorkCustomChoiceChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView option;

  private ItemHomeWorkCustomChoiceChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCustomChoiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCustomChoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. addView below attaches the view, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_work_custom_choice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCustomChoiceChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHomeWorkCustomChoiceChildBinding((RelativeLayout) rootView, option);
    }
    // Converts the numeric id to its resource name in package:type/entry form, so the exception
    // message names the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
