/*
 * Binds the item_null_recycler_homework_question layout, whose RelativeLayout root holds a plain
 * View and a TextView found by ID. Either inflate overload inflates the layout and hands the root
 * to bind, which resolves both children in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemNullRecyclerHomeworkQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView questitle;

  private ItemNullRecyclerHomeworkQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView questitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.questitle = questitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNullRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root is inflated without a container and gets no
    // layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNullRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_null_recycler_homework_question, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNullRecyclerHomeworkQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looked up as a plain View, so the layout may use any view class for this ID, while
      // questitle below must be a TextView.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.questitle;
      TextView questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }

      return new ItemNullRecyclerHomeworkQuestionBinding((RelativeLayout) rootView, bottomLine,
          questitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
