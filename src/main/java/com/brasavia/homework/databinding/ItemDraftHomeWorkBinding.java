/*
 * Binds the item_draft_home_work layout: a ConstraintLayout root holding one required TouchView.
 * inflate creates the views and bind finds mTouchView by id, throwing with the id's resource name
 * if it is absent.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.graffiti2.TouchView;
import com.brasavia.homework.R;

public final class ItemDraftHomeWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TouchView mTouchView;

  private ItemDraftHomeWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchView mTouchView) {
    this.rootView = rootView;
    this.mTouchView = mTouchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes stay
    // unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_draft_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftHomeWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup, so reaching the code after this block means mTouchView is missing.
    missingId: {
      id = R.id.mTouchView;
      TouchView mTouchView = ViewBindings.findChildViewById(rootView, id);
      if (mTouchView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type passed to bind throws
      // ClassCastException.
      return new ItemDraftHomeWorkBinding((ConstraintLayout) rootView, mTouchView);
    }
    // The message ends in id/mTouchView, the only id checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
