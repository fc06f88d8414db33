/*
 * Holds typed references to the views of the item_home_work_correct_mark_view layout, which has a
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called directly
 * on a view that already holds this layout. bind looks up the six required children in a fixed
 * order. It either builds the binding or throws a NullPointerException that names the first id it
 * could not find.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCorrectMarkViewBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, handed out by getRoot so callers can add it to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupFunction;

  @NonNull
  public final ImageView imgHalfPair;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgWrong;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final View viewLine;

  private ItemHomeWorkCorrectMarkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupFunction, @NonNull ImageView imgHalfPair, @NonNull ImageView imgRight,
      @NonNull ImageView imgWrong, @NonNull TextView tvCorrect, @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupFunction = groupFunction;
    this.imgHalfPair = imgHalfPair;
    this.imgRight = imgRight;
    this.imgWrong = imgWrong;
    this.tvCorrect = tvCorrect;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCorrectMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached and carries no layout params from a container, so the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCorrectMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself rather than parent,
    // which bind needs to cast to ConstraintLayout. Passing parent still lets the inflater build
    // layout params that fit it.
    View root = inflater.inflate(R.layout.item_home_work_correct_mark_view, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCorrectMarkViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before checking, so a break leaves id naming the missing view. For
    // example, if img_right is absent, the search stops there and img_wrong is never looked up.
    missingId: {
      id = R.id.group_function;
      Group groupFunction = ViewBindings.findChildViewById(rootView, id);
      if (groupFunction == null) {
        break missingId;
      }

      id = R.id.img_half_pair;
      ImageView imgHalfPair = ViewBindings.findChildViewById(rootView, id);
      if (imgHalfPair == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_wrong;
      ImageView imgWrong = ViewBindings.findChildViewById(rootView, id);
      if (imgWrong == null) {
        break missingId;
      }

      id = R.id.tv_correct;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemHomeWorkCorrectMarkViewBinding((ConstraintLayout) rootView, groupFunction,
          imgHalfPair, imgRight, imgWrong, tvCorrect, viewLine);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
