/*
 * View binding for the audio dialog layout, with five SuperTextView children and one SwitchCompat
 * under a ConstraintLayout root. bind checks the numbered stv_speex ids from 1 to 5 and then
 * sw_state, and builds the binding only when all six exist. Otherwise it throws a
 * NullPointerException naming the first missing id. inflate creates the tree detached and adds it
 * to a parent only on request.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.word.R;

/**
 * @noinspection ALL
 */
public final class DialogSpeexAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five SuperTextView fields map one to one onto the ids stv_speex_1 through stv_speex_5.
   */
  @NonNull
  public final SuperTextView stvSpeex1;

  @NonNull
  public final SuperTextView stvSpeex2;

  @NonNull
  public final SuperTextView stvSpeex3;

  @NonNull
  public final SuperTextView stvSpeex4;

  @NonNull
  public final SuperTextView stvSpeex5;

  /**
   * The only SwitchCompat in the binding, looked up last.
   */
  @NonNull
  public final SwitchCompat swState;

  private DialogSpeexAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvSpeex1, @NonNull SuperTextView stvSpeex2,
      @NonNull SuperTextView stvSpeex3, @NonNull SuperTextView stvSpeex4,
      @NonNull SuperTextView stvSpeex5, @NonNull SwitchCompat swState) {
    this.rootView = rootView;
    this.stvSpeex1 = stvSpeex1;
    this.stvSpeex2 = stvSpeex2;
    this.stvSpeex3 = stvSpeex3;
    this.stvSpeex4 = stvSpeex4;
    this.stvSpeex5 = stvSpeex5;
    this.swState = swState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeexAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeexAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on the parent, so passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_speex_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeexAudioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // For example, if stv_speex_3 is missing, ids 1 and 2 are found, the break leaves id at
      // stv_speex_3, and stv_speex_4, stv_speex_5 and sw_state are never looked up.
      id = R.id.stv_speex_1;
      SuperTextView stvSpeex1 = ViewBindings.findChildViewById(rootView, id);
      if (stvSpeex1 == null) {
        break missingId;
      }

      id = R.id.stv_speex_2;
      SuperTextView stvSpeex2 = ViewBindings.findChildViewById(rootView, id);
      if (stvSpeex2 == null) {
        break missingId;
      }

      id = R.id.stv_speex_3;
      SuperTextView stvSpeex3 = ViewBindings.findChildViewById(rootView, id);
      if (stvSpeex3 == null) {
        break missingId;
      }

      id = R.id.stv_speex_4;
      SuperTextView stvSpeex4 = ViewBindings.findChildViewById(rootView, id);
      if (stvSpeex4 == null) {
        break missingId;
      }

      id = R.id.stv_speex_5;
      SuperTextView stvSpeex5 = ViewBindings.findChildViewById(rootView, id);
      if (stvSpeex5 == null) {
        break missingId;
      }

      id = R.id.sw_state;
      SwitchCompat swState = ViewBindings.findChildViewById(rootView, id);
      if (swState == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new DialogSpeexAudioBinding((ConstraintLayout) rootView, stvSpeex1, stvSpeex2,
          stvSpeex3, stvSpeex4, stvSpeex5, swState);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
