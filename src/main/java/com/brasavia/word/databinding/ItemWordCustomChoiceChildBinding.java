/*
 * Binds the ConstraintLayout root of item_word_custom_choice_child and its three required
 * children, clItemSpell, option and viewLine, to final fields. inflate creates the views and
 * delegates to bind, which looks up the children by id in that order. It builds the binding only
 * if none is missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class ItemWordCustomChoiceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemSpell;

  @NonNull
  public final TextView option;

  @NonNull
  public final View viewLine;

  private ItemWordCustomChoiceChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemSpell, @NonNull TextView option, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clItemSpell = clItemSpell;
    this.option = option;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCustomChoiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCustomChoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; with a non-null parent it only supplies layout
    // params. addView below attaches the root when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_word_custom_choice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCustomChoiceChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_item_spell;
      ConstraintLayout clItemSpell = ViewBindings.findChildViewById(rootView, id);
      if (clItemSpell == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the cast needs the layout's root to be
      // a ConstraintLayout.
      return new ItemWordCustomChoiceChildBinding((ConstraintLayout) rootView, clItemSpell, option,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
