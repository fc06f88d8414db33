/*
 * Wraps the item_home_work_create_set_answer_type layout in a typed holder; the layout's root is a
 * single SuperTextView. inflate builds the view and passes it to bind, and bind also accepts a
 * view that is already inflated.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkCreateSetAnswerTypeBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final SuperTextView stvPhoto;

  private ItemHomeWorkCreateSetAnswerTypeBinding(@NonNull SuperTextView rootView,
      @NonNull SuperTextView stvPhoto) {
    this.rootView = rootView;
    this.stvPhoto = stvPhoto;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCreateSetAnswerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCreateSetAnswerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_home_work_create_set_answer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCreateSetAnswerTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the root itself is stvPhoto, so both fields hold the same object.
    // A root of any other type fails this cast.
    SuperTextView stvPhoto = (SuperTextView) rootView;

    return new ItemHomeWorkCreateSetAnswerTypeBinding((SuperTextView) rootView, stvPhoto);
  }
}
