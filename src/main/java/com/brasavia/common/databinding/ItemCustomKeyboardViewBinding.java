/*
 * Binds the full custom keyboard layout under a ConstraintLayout root: an input field, three
 * RecyclerView rows and dedicated apostrophe, dash, delete, done, shift, space and toggle keys. It
 * also binds a hide control and two plain views. Both inflate methods inflate detached and pass
 * the root to bind, which can also take a root inflated elsewhere. bind resolves the fourteen
 * children once, in the order the fields are declared, and the first child not found ends binding
 * with a NullPointerException naming its resource. Three of the children are SuperTextView, so the
 * layout must give those ids that widget type.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.R;

public final class ItemCustomKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyApostrophe;

  @NonNull
  public final TextView keyDash;

  /**
   * Typed as SuperTextView rather than a plain TextView. keyShift and stvHideBoard share this
   * type, and bind casts to it on assignment.
   */
  @NonNull
  public final SuperTextView keyDelete;

  @NonNull
  public final TextView keyDone;

  @NonNull
  public final SuperTextView keyShift;

  @NonNull
  public final TextView keySpace;

  @NonNull
  public final TextView keyToggle;

  /**
   * The three RecyclerViews are separate required children. bind sets no adapter or layout manager
   * on them, so the caller must do that.
   */
  @NonNull
  public final RecyclerView rvLevel1;

  @NonNull
  public final RecyclerView rvLevel2;

  @NonNull
  public final RecyclerView rvLevel3;

  @NonNull
  public final SuperTextView stvHideBoard;

  /**
   * Typed as EditText, so its text can be edited and read back through getText.
   */
  @NonNull
  public final EditText tvInput;

  /**
   * A plain View: bind only checks that it exists and needs no widget type.
   */
  @NonNull
  public final View viewLineV;

  @NonNull
  public final View viewTopBg;

  private ItemCustomKeyboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyApostrophe, @NonNull TextView keyDash,
      @NonNull SuperTextView keyDelete, @NonNull TextView keyDone, @NonNull SuperTextView keyShift,
      @NonNull TextView keySpace, @NonNull TextView keyToggle, @NonNull RecyclerView rvLevel1,
      @NonNull RecyclerView rvLevel2, @NonNull RecyclerView rvLevel3,
      @NonNull SuperTextView stvHideBoard, @NonNull EditText tvInput, @NonNull View viewLineV,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.keyApostrophe = keyApostrophe;
    this.keyDash = keyDash;
    this.keyDelete = keyDelete;
    this.keyDone = keyDone;
    this.keyShift = keyShift;
    this.keySpace = keySpace;
    this.keyToggle = keyToggle;
    this.rvLevel1 = rvLevel1;
    this.rvLevel2 = rvLevel2;
    this.rvLevel3 = rvLevel3;
    this.stvHideBoard = stvHideBoard;
    this.tvInput = tvInput;
    this.viewLineV = viewLineV;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params until the caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent with a
    // null parent throws at addView below.
    View root = inflater.inflate(R.layout.item_custom_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomKeyboardViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id and is reported below.
    int id;
    // Fourteen lookups run in declaration order, and the first null breaks out. For example, a
    // layout lacking both key_space and rv_level_2 is reported as key_space, because it is checked
    // first.
    missingId: {
      id = R.id.key_apostrophe;
      TextView keyApostrophe = ViewBindings.findChildViewById(rootView, id);
      if (keyApostrophe == null) {
        break missingId;
      }

      id = R.id.key_dash;
      TextView keyDash = ViewBindings.findChildViewById(rootView, id);
      if (keyDash == null) {
        break missingId;
      }

      id = R.id.key_delete;
      // findChildViewById is generic, so this assignment casts to SuperTextView. A plain TextView
      // under key_delete throws ClassCastException here instead of the missing-view error.
      SuperTextView keyDelete = ViewBindings.findChildViewById(rootView, id);
      if (keyDelete == null) {
        break missingId;
      }

      id = R.id.key_done;
      TextView keyDone = ViewBindings.findChildViewById(rootView, id);
      if (keyDone == null) {
        break missingId;
      }

      id = R.id.key_shift;
      SuperTextView keyShift = ViewBindings.findChildViewById(rootView, id);
      if (keyShift == null) {
        break missingId;
      }

      id = R.id.key_space;
      TextView keySpace = ViewBindings.findChildViewById(rootView, id);
      if (keySpace == null) {
        break missingId;
      }

      id = R.id.key_toggle;
      TextView keyToggle = ViewBindings.findChildViewById(rootView, id);
      if (keyToggle == null) {
        break missingId;
      }

      id = R.id.rv_level_1;
      RecyclerView rvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel1 == null) {
        break missingId;
      }

      id = R.id.rv_level_2;
      RecyclerView rvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel2 == null) {
        break missingId;
      }

      id = R.id.rv_level_3;
      RecyclerView rvLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel3 == null) {
        break missingId;
      }

      id = R.id.stv_hide_board;
      SuperTextView stvHideBoard = ViewBindings.findChildViewById(rootView, id);
      if (stvHideBoard == null) {
        break missingId;
      }

      id = R.id.tv_input;
      // A view under tv_input that is not an EditText fails this assignment with
      // ClassCastException.
      EditText tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.view_line_v;
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would
      // be.
      return new ItemCustomKeyboardViewBinding((ConstraintLayout) rootView, keyApostrophe, keyDash,
          keyDelete, keyDone, keyShift, keySpace, keyToggle, rvLevel1, rvLevel2, rvLevel3,
          stvHideBoard, tvInput, viewLineV, viewTopBg);
    }
    // getResourceName returns the full package:type/name form, so the message identifies the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
