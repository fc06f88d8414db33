/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent rather than a view the layout creates. inflate adds the views to the parent,
 * and bind then searches the parent for a Group and three SuperTextViews. If any is absent, bind
 * throws with the first missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCorrectExamToolBarViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given directly.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group, whose visibility is applied to the views it references.
   */
  @NonNull
  public final Group groupDelete;

  @NonNull
  public final SuperTextView stvDelete;

  @NonNull
  public final SuperTextView stvRotate;

  @NonNull
  public final SuperTextView stvUndo;

  private ItemHomeWorkCorrectExamToolBarViewBinding(@NonNull View rootView,
      @NonNull Group groupDelete, @NonNull SuperTextView stvDelete, @NonNull SuperTextView stvRotate,
      @NonNull SuperTextView stvUndo) {
    this.rootView = rootView;
    this.groupDelete = groupDelete;
    this.stvDelete = stvDelete;
    this.stvRotate = stvRotate;
    this.stvUndo = stvUndo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because the inflated views must be added to a parent.
   */
  @NonNull
  public static ItemHomeWorkCorrectExamToolBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so calling this twice on one
    // parent adds the views twice.
    inflater.inflate(R.layout.item_home_work_correct_exam_tool_bar_view, parent);
    // Binding the parent makes getRoot return the caller's own container.
    return bind(parent);
  }

  @NonNull
  public static ItemHomeWorkCorrectExamToolBarViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.group_delete;
      Group groupDelete = ViewBindings.findChildViewById(rootView, id);
      if (groupDelete == null) {
        break missingId;
      }

      id = R.id.stv_delete;
      SuperTextView stvDelete = ViewBindings.findChildViewById(rootView, id);
      if (stvDelete == null) {
        break missingId;
      }

      id = R.id.stv_rotate;
      SuperTextView stvRotate = ViewBindings.findChildViewById(rootView, id);
      if (stvRotate == null) {
        break missingId;
      }

      id = R.id.stv_undo;
      SuperTextView stvUndo = ViewBindings.findChildViewById(rootView, id);
      if (stvUndo == null) {
        break missingId;
      }

      return new ItemHomeWorkCorrectExamToolBarViewBinding(rootView, groupDelete, stvDelete,
          stvRotate, stvUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
