/*
 * Gives typed access to the false and true option views of the homework judgment layout. inflate
 * adds the layout's views directly under the supplied parent and binds against that parent, so
 * getRoot returns the caller's own container. bind fails fast if either option view is absent.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ViewLayoutHomeWorkJudgmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SuperTextView stvOptionFalse;

  @NonNull
  public final SuperTextView stvOptionTrue;

  private ViewLayoutHomeWorkJudgmentBinding(@NonNull View rootView,
      @NonNull SuperTextView stvOptionFalse, @NonNull SuperTextView stvOptionTrue) {
    this.rootView = rootView;
    this.stvOptionFalse = stvOptionFalse;
    this.stvOptionTrue = stvOptionTrue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutHomeWorkJudgmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the views are attached to it and it becomes the binding root; a
    // null parent throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_layout_home_work_judgment, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLayoutHomeWorkJudgmentBinding bind(@NonNull View rootView) {
    int id;
    // The false option is looked up before the true option, and the id left in place when the
    // block is exited names the missing view in the exception.
    missingId: {
      id = R.id.stv_option_false;
      SuperTextView stvOptionFalse = ViewBindings.findChildViewById(rootView, id);
      if (stvOptionFalse == null) {
        break missingId;
      }

      id = R.id.stv_option_true;
      SuperTextView stvOptionTrue = ViewBindings.findChildViewById(rootView, id);
      if (stvOptionTrue == null) {
        break missingId;
      }

      return new ViewLayoutHomeWorkJudgmentBinding((View) rootView, stvOptionFalse, stvOptionTrue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
