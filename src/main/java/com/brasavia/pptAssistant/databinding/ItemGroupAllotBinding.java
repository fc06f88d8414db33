/*
 * Binds item_group_allot, a LinearLayout root containing one EditText, edtGroupName. inflate
 * builds the tree, and bind either returns the binding or throws a NullPointerException naming
 * edt_group_name when it is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemGroupAllotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtGroupName;

  private ItemGroupAllotBinding(@NonNull LinearLayout rootView, @NonNull EditText edtGroupName) {
    this.rootView = rootView;
    this.edtGroupName = edtGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAllotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAllotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the layout root, not the parent, the returned view. Attachment
    // follows if requested, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_allot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAllotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.edt_group_name;
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException even though the
      // EditText was found.
      return new ItemGroupAllotBinding((LinearLayout) rootView, edtGroupName);
    }
    // The only id that can reach this point is edt_group_name, looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
