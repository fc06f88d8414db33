/*
 * Binds the comment word-input layout: an edit field, a switch-to-audio image, cancel and confirm
 * texts and two line views. inflate builds the layout, attaches it to a parent when asked and
 * hands the root to bind, which callers can also use on a root they already hold. bind fetches the
 * six children by id in a fixed order, stopping at the first one not found and throwing a
 * NullPointerException with its resource name. Once all are present, the private constructor
 * stores them, and getRoot returns the root.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class LayoutHomeWorkCommentWordInputBinding implements ViewBinding {
  /**
   * Root of the layout; bind requires it to be a ConstraintLayout and casts it only after all
   * children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtCommentInput;

  @NonNull
  public final ImageView ivToAudio;

  @NonNull
  public final TextView tvWordCancel;

  @NonNull
  public final TextView tvWordConfirm;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineV;

  private LayoutHomeWorkCommentWordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtCommentInput, @NonNull ImageView ivToAudio,
      @NonNull TextView tvWordCancel, @NonNull TextView tvWordConfirm, @NonNull View viewLine,
      @NonNull View viewLineV) {
    this.rootView = rootView;
    this.edtCommentInput = edtCommentInput;
    this.ivToAudio = ivToAudio;
    this.tvWordCancel = tvWordCancel;
    this.tvWordConfirm = tvWordConfirm;
    this.viewLine = viewLine;
    this.viewLineV = viewLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWorkCommentWordInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attach, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWorkCommentWordInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the method controls attaching itself and always gets the
    // layout's own root back.
    View root = inflater.inflate(R.layout.layout_home_work_comment_word_input, parent, false);
    // A true flag with a null parent reaches addView on null, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached; a missing child then throws after the
    // addView.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWorkCommentWordInputBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Each step sets id before looking it up, so if edt_comment_input is found but iv_to_audio is
    // not, id holds iv_to_audio when the block exits.
    missingId: {
      id = R.id.edt_comment_input;
      EditText edtCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (edtCommentInput == null) {
        break missingId;
      }

      id = R.id.iv_to_audio;
      ImageView ivToAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivToAudio == null) {
        break missingId;
      }

      id = R.id.tv_word_cancel;
      TextView tvWordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvWordCancel == null) {
        break missingId;
      }

      id = R.id.tv_word_confirm;
      TextView tvWordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvWordConfirm == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up within this root only, so an id of the same name in another layout does not
      // clash here.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_v;
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new LayoutHomeWorkCommentWordInputBinding((ConstraintLayout) rootView, edtCommentInput,
          ivToAudio, tvWordCancel, tvWordConfirm, viewLine, viewLineV);
    }
    // The message uses the resource name, which has the form package:id/entry, rather than the
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
