/*
 * Wraps the item_answer_card layout, a RelativeLayout root exposed both as rootView and as
 * rlAnswerCard. bind only null-checks and casts the given view.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasavia.classroom.lib.R;

@SuppressWarnings({"javadoc"})
public final class ItemAnswerCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // Holds the same reference as rootView.
  @NonNull
  public final RelativeLayout rlAnswerCard;

  private ItemAnswerCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAnswerCard) {
    this.rootView = rootView;
    this.rlAnswerCard = rlAnswerCard;
  }

  @Override
  @NonNull 
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, and setting attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardBinding bind(@NonNull View rootView) {
    // Guards at run time because @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout rlAnswerCard = (RelativeLayout) rootView;

    return new ItemAnswerCardBinding((RelativeLayout) rootView, rlAnswerCard);
  }
}
