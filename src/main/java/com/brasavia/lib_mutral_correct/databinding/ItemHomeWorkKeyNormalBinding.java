/*
 * Wraps a layout with a ConstraintLayout root and one required SuperTextView, tv_key. inflate
 * builds the tree and bind resolves that single child, so a binding exists only when tv_key is
 * found below the root.
 */
package com.brasavia.lib_mutral_correct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.lib_mutral_correct.R;

public final class ItemHomeWorkKeyNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvKey;

  private ItemHomeWorkKeyNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvKey) {
    this.rootView = rootView;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkKeyNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkKeyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked; parent must be non-null in that
    // case or addView throws.
    View root = inflater.inflate(R.layout.item_home_work_key_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkKeyNormalBinding bind(@NonNull View rootView) {
    // With one child the lookup is checked inline instead of through a labeled block, and a miss
    // throws straight away naming tv_key.
    int id = R.id.tv_key;
    SuperTextView tvKey = ViewBindings.findChildViewById(rootView, id);
    if (tvKey == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a ConstraintLayout root, or a ClassCastException is thrown.
    return new ItemHomeWorkKeyNormalBinding((ConstraintLayout) rootView, tvKey);
  }
}
