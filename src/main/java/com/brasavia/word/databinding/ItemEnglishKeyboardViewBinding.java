/*
 * Binds the item_english_keyboard_view layout, whose ten required children are six key fields,
 * three RecyclerViews and viewTopBg. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves each child by id in field order and throws for the first one missing, so
 * only a full set reaches the private constructor. Two keys are typed as SuperTextView and the
 * other four as TextView, and callers get exactly those types from the fields.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.word.R;

public final class ItemEnglishKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyDash;

  /**
   * Typed as SuperTextView, as is keyShift, so the layout must declare those two ids with that
   * class. A plain TextView under either id would make bind fail with a ClassCastException.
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
   * The three RecyclerViews are only bound here. This class sets no adapter or layout manager on
   * them, so each needs both from its caller before it shows any items.
   */
  @NonNull
  public final RecyclerView rvLevel1;

  @NonNull
  public final RecyclerView rvLevel2;

  @NonNull
  public final RecyclerView rvLevel3;

  @NonNull
  public final View viewTopBg;

  private ItemEnglishKeyboardViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView keyDash,
      @NonNull SuperTextView keyDelete, @NonNull TextView keyDone, @NonNull SuperTextView keyShift,
      @NonNull TextView keySpace, @NonNull TextView keyToggle, @NonNull RecyclerView rvLevel1,
      @NonNull RecyclerView rvLevel2, @NonNull RecyclerView rvLevel3, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.keyDash = keyDash;
    this.keyDelete = keyDelete;
    this.keyDone = keyDone;
    this.keyShift = keyShift;
    this.keySpace = keySpace;
    this.keyToggle = keyToggle;
    this.rvLevel1 = rvLevel1;
    this.rvLevel2 = rvLevel2;
    this.rvLevel3 = rvLevel3;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnglishKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnglishKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_english_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnglishKeyboardViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.key_dash;
      TextView keyDash = ViewBindings.findChildViewById(rootView, id);
      if (keyDash == null) {
        break missingId;
      }

      id = R.id.key_delete;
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

      // Bound as plain View, so any view class with the id view_top_bg satisfies this lookup.
      id = R.id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemEnglishKeyboardViewBinding((ConstraintLayout) rootView, keyDash, keyDelete,
          keyDone, keyShift, keySpace, keyToggle, rvLevel1, rvLevel2, rvLevel3, viewTopBg);
    }
    // If key_shift is the first absent id, the message ends with id/key_shift, and the later ids
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
