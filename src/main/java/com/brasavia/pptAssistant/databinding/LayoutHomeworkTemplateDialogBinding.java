/*
 * Binds the homework template dialog layout, whose root is a FrameLayout: cancel and confirm
 * texts, an input field, two line views, a tip, a title and a plain view. inflate creates the
 * layout, adds it to a parent when asked and passes the root to bind; bind can also take a root
 * the caller already has. bind looks up all eight children by id in a fixed order and throws a
 * NullPointerException naming the first id not found. Only after all are found does it cast the
 * root and call the private constructor.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class LayoutHomeworkTemplateDialogBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike the ConstraintLayout roots of the other comment layouts; bind casts to
   * this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private LayoutHomeworkTemplateDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull EditText edtInput,
      @NonNull View line, @NonNull View line1, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.edtInput = edtInput;
    this.line = line;
    this.line1 = line1;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeworkTemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeworkTemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the return value so bind receives the layout itself.
    View root = inflater.inflate(R.layout.layout_homework_template_dialog, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a missing child throws with the root already in parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeworkTemplateDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Lookup order sets which id is reported: with both line1 and tv_tip missing, line1 is named.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      // Ids like line, tv_title and view are searched only under this root, so layouts sharing
      // these names do not clash.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only once all eight children are found; a non-FrameLayout root fails with
      // ClassCastException here.
      return new LayoutHomeworkTemplateDialogBinding((FrameLayout) rootView, cancel, confirm,
          edtInput, line, line1, tvTip, tvTitle, view);
    }
    // Uses the id held at the exit point to build a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
