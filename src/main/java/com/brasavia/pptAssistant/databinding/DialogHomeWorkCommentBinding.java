/*
 * Binds dialog_home_work_comment, a FrameLayout root holding four included layouts, each exposed
 * as its own nested binding object rather than as a view. bind finds each include's root view by
 * id, then passes it to that layout's binding class, whose fields give access to the nested
 * children. The four includes are handled one after another, and a missing include id throws
 * naming that id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class DialogHomeWorkCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each of the four fields is a whole binding for an included layout, so its children are reached
   * as layoutAudioComplete.someField rather than by id.
   */
  @NonNull
  public final LayoutHomeWorkCommentAudioCompleteBinding layoutAudioComplete;

  @NonNull
  public final LayoutHomeWorkCommentAudioPrepareBinding layoutAudioPrepare;

  @NonNull
  public final LayoutHomeWorkCommentAudioRecordBinding layoutAudioRecord;

  @NonNull
  public final LayoutHomeWorkCommentWordInputBinding layoutWordInput;

  private DialogHomeWorkCommentBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutHomeWorkCommentAudioCompleteBinding layoutAudioComplete,
      @NonNull LayoutHomeWorkCommentAudioPrepareBinding layoutAudioPrepare,
      @NonNull LayoutHomeWorkCommentAudioRecordBinding layoutAudioRecord,
      @NonNull LayoutHomeWorkCommentWordInputBinding layoutWordInput) {
    this.rootView = rootView;
    this.layoutAudioComplete = layoutAudioComplete;
    this.layoutAudioPrepare = layoutAudioPrepare;
    this.layoutAudioRecord = layoutAudioRecord;
    this.layoutWordInput = layoutWordInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeWorkCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, returning the binding over a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeWorkCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's FrameLayout rather than the parent; attaching
    // happens through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_home_work_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeWorkCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      id = R.id.layout_audio_complete;
      // Looked up as a plain View, since the nested binding's bind, not this method, decides what
      // type the included root must have.
      View layoutAudioComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioComplete == null) {
        break missingId;
      }
      // Called right after each lookup, so the included layout is checked before the next include
      // is looked up. Anything the nested bind throws leaves this method uncaught, with that
      // class's own message rather than the one built at the end here.
      LayoutHomeWorkCommentAudioCompleteBinding binding_layoutAudioComplete = LayoutHomeWorkCommentAudioCompleteBinding.bind(layoutAudioComplete);

      // If layout_audio_prepare is missing, layout_audio_complete has already been found and
      // bound, then the break leaves id at R.id.layout_audio_prepare for the message.
      id = R.id.layout_audio_prepare;
      View layoutAudioPrepare = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioPrepare == null) {
        break missingId;
      }
      LayoutHomeWorkCommentAudioPrepareBinding binding_layoutAudioPrepare = LayoutHomeWorkCommentAudioPrepareBinding.bind(layoutAudioPrepare);

      id = R.id.layout_audio_record;
      View layoutAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioRecord == null) {
        break missingId;
      }
      LayoutHomeWorkCommentAudioRecordBinding binding_layoutAudioRecord = LayoutHomeWorkCommentAudioRecordBinding.bind(layoutAudioRecord);

      id = R.id.layout_word_input;
      View layoutWordInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordInput == null) {
        break missingId;
      }
      LayoutHomeWorkCommentWordInputBinding binding_layoutWordInput = LayoutHomeWorkCommentWordInputBinding.bind(layoutWordInput);

      // Runs only when all four includes were found and bound; a root that is not a FrameLayout
      // fails this cast with ClassCastException.
      return new DialogHomeWorkCommentBinding((FrameLayout) rootView, binding_layoutAudioComplete,
          binding_layoutAudioPrepare, binding_layoutAudioRecord, binding_layoutWordInput);
    }
    // Only lookups in this method reach here; the id names whichever include was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
