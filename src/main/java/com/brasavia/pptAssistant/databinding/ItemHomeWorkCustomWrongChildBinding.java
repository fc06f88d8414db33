/*
 * Binds the item_home_work_custom_wrong_child layout: a ConstraintLayout root with a TextView
 * questitle and a view viewSmallBg. inflate creates the tree and passes its root to bind. bind
 * looks up both children by id and returns the holder, or throws a NullPointerException naming the
 * first missing one.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCustomWrongChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questitle;

  @NonNull
  public final View viewSmallBg;

  private ItemHomeWorkCustomWrongChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questitle, @NonNull View viewSmallBg) {
    this.rootView = rootView;
    this.questitle = questitle;
    this.viewSmallBg = viewSmallBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCustomWrongChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCustomWrongChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below attaches the view, not inflate, and only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_work_custom_wrong_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCustomWrongChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // questitle is checked before view_small_bg, so if both are absent the error names questitle.
    missingId: {
      id = R.id.questitle;
      TextView questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }

      id = R.id.view_small_bg;
      View viewSmallBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSmallBg == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ConstraintLayout or this cast throws.
      return new ItemHomeWorkCustomWrongChildBinding((ConstraintLayout) rootView, questitle,
          viewSmallBg);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
