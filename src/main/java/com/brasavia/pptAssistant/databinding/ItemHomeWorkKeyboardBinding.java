/*
 * Binds the item_home_work_keyboard layout, whose views are inflated straight into a caller's
 * parent, so the binding's root is that parent rather than a view of its own. inflate adds the
 * layout's children to the parent and then runs bind on the parent. bind looks up six views that
 * must exist and eight that may be absent, and throws for the first missing required one. Fields
 * marked @Nullable may be null at run time, so callers must check them before use.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

/**
 * View binding for the item_home_work_keyboard layout.
 */
public final class ItemHomeWorkKeyboardBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate that is the parent itself, which is why it is
   * typed as View and not as a layout class.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final Group group;

  @Nullable
  public final Group groupInPaper;

  @NonNull
  public final Group groupInWork;

  @Nullable
  public final Group groupManager;

  @Nullable
  public final Guideline guideline;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SuperTextView tvMarkExcellent;

  @NonNull
  public final SuperTextView tvMarkRevise;

  @NonNull
  public final SuperTextView tvMarkWrong;

  /**
   * The four paper views below are optional like the groups and the guideline, so each may be null
   * independently of the others.
   */
  @Nullable
  public final SuperTextView tvPaperMarkExcellent;

  @Nullable
  public final SuperTextView tvPaperMarkWrong;

  @Nullable
  public final SuperTextView tvPaperMicro;

  @Nullable
  public final SuperTextView tvPaperSpeak;

  @NonNull
  public final SuperTextView tvReturnHw;

  private ItemHomeWorkKeyboardBinding(@NonNull View rootView, @Nullable Group group,
      @Nullable Group groupInPaper, @NonNull Group groupInWork, @Nullable Group groupManager,
      @Nullable Guideline guideline, @NonNull RecyclerView mRecyclerView,
      @NonNull SuperTextView tvMarkExcellent, @NonNull SuperTextView tvMarkRevise,
      @NonNull SuperTextView tvMarkWrong, @Nullable SuperTextView tvPaperMarkExcellent,
      @Nullable SuperTextView tvPaperMarkWrong, @Nullable SuperTextView tvPaperMicro,
      @Nullable SuperTextView tvPaperSpeak, @NonNull SuperTextView tvReturnHw) {
    this.rootView = rootView;
    this.group = group;
    this.groupInPaper = groupInPaper;
    this.groupInWork = groupInWork;
    this.groupManager = groupManager;
    this.guideline = guideline;
    this.mRecyclerView = mRecyclerView;
    this.tvMarkExcellent = tvMarkExcellent;
    this.tvMarkRevise = tvMarkRevise;
    this.tvMarkWrong = tvMarkWrong;
    this.tvPaperMarkExcellent = tvPaperMarkExcellent;
    this.tvPaperMarkWrong = tvPaperMarkWrong;
    this.tvPaperMicro = tvPaperMicro;
    this.tvPaperSpeak = tvPaperSpeak;
    this.tvReturnHw = tvReturnHw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag because the layout's views always end up inside parent.
   */
  @NonNull
  public static ItemHomeWorkKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent before any inflation, since the two-argument inflate
    // below needs a real parent to add into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root the inflater adds the views to parent and returns parent, so the return
    // value is ignored and bind searches parent instead.
    inflater.inflate(R.layout.item_home_work_keyboard, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHomeWorkKeyboardBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then names it in the exception.
    // Views that exist only in some layout variants are looked up without a check.
    int id;
    missingId: {
      // Optional lookups leave id untouched, so a missing optional view can never reach the throw
      // below.
      Group group = ViewBindings.findChildViewById(rootView, R.id.group);

      Group groupInPaper = ViewBindings.findChildViewById(rootView, R.id.group_in_paper);

      id = R.id.group_in_work;
      Group groupInWork = ViewBindings.findChildViewById(rootView, id);
      if (groupInWork == null) {
        break missingId;
      }

      Group groupManager = ViewBindings.findChildViewById(rootView, R.id.group_manager);

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      id = R.id.mRecyclerView;
      // The generic result is cast on assignment, so a view with this id of another type throws
      // ClassCastException instead of being treated as missing.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_mark_excellent;
      SuperTextView tvMarkExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkExcellent == null) {
        break missingId;
      }

      id = R.id.tv_mark_revise;
      SuperTextView tvMarkRevise = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkRevise == null) {
        break missingId;
      }

      id = R.id.tv_mark_wrong;
      SuperTextView tvMarkWrong = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkWrong == null) {
        break missingId;
      }

      SuperTextView tvPaperMarkExcellent = ViewBindings.findChildViewById(rootView,
          R.id.tv_paper_mark_excellent);

      SuperTextView tvPaperMarkWrong = ViewBindings.findChildViewById(rootView,
          R.id.tv_paper_mark_wrong);

      SuperTextView tvPaperMicro = ViewBindings.findChildViewById(rootView, R.id.tv_paper_micro);

      SuperTextView tvPaperSpeak = ViewBindings.findChildViewById(rootView, R.id.tv_paper_speak);

      id = R.id.tv_return_hw;
      SuperTextView tvReturnHw = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnHw == null) {
        break missingId;
      }

      // Unlike the layouts with a ConstraintLayout root, rootView is stored without a cast, so any
      // View is accepted as root.
      return new ItemHomeWorkKeyboardBinding(rootView, group, groupInPaper, groupInWork,
          groupManager, guideline, mRecyclerView, tvMarkExcellent, tvMarkRevise, tvMarkWrong,
          tvPaperMarkExcellent, tvPaperMarkWrong, tvPaperMicro, tvPaperSpeak, tvReturnHw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
