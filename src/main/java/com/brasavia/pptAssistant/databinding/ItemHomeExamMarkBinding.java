/*
 * Binds the item_home_exam_mark layout, pairing a HorAudioPlayView and a TouchView with the
 * ConstraintLayout root that holds them. bind requires hwap_play_view and then mTouchView to be
 * present, and throws NullPointerException naming the first missing one. inflate creates the tree
 * and passes it on.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.common.view.graffiti2.TouchView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeExamMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorAudioPlayView hwapPlayView;

  @NonNull
  public final TouchView mTouchView;

  /**
   * Holds the root view itself, assigned in bind from rootView, so this field and getRoot return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  private ItemHomeExamMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorAudioPlayView hwapPlayView, @NonNull TouchView mTouchView,
      @NonNull ConstraintLayout relativeLayout2) {
    this.rootView = rootView;
    this.hwapPlayView = hwapPlayView;
    this.mTouchView = mTouchView;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeExamMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeExamMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_exam_mark, parent, false);
    // A true attachToParent needs a non-null parent for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeExamMarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.hwap_play_view;
      // The generic lookup is assigned straight to the custom view type, so a different view class
      // under this id fails with ClassCastException rather than the missing-view error.
      HorAudioPlayView hwapPlayView = ViewBindings.findChildViewById(rootView, id);
      if (hwapPlayView == null) {
        break missingId;
      }

      id = R.id.mTouchView;
      TouchView mTouchView = ViewBindings.findChildViewById(rootView, id);
      if (mTouchView == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type would throw ClassCastException.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      return new ItemHomeExamMarkBinding((ConstraintLayout) rootView, hwapPlayView, mTouchView,
          relativeLayout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
