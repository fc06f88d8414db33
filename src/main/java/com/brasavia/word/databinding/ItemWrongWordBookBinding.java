/*
 * Binds the item_wrong_word_book layout, whose root must be a SwipeLayout. It finds eleven child
 * views by ID and exposes them, with the root, through final fields, so callers do not repeat
 * findViewById. Both inflate overloads end in bind, which resolves the IDs in a fixed order and
 * throws as soon as one is missing.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;
import com.brasavia.word.swipelayout.SwipeLayout;

public final class ItemWrongWordBookBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clWord;

  @NonNull
  public final TextView delete;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Not looked up by ID: bind casts the root itself, so this always refers to the same view as
   * getRoot().
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCountSort;

  @NonNull
  public final TextView tvMean;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvWordMore;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ItemWrongWordBookBinding(@NonNull SwipeLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clWord, @NonNull TextView delete, @NonNull Guideline guideline1,
      @NonNull ImageView ivCount, @NonNull ImageView ivRadio, @NonNull ImageView ivSelect,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView tvCountSort, @NonNull TextView tvMean,
      @NonNull TextView tvWord, @NonNull TextView tvWordMore) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clWord = clWord;
    this.delete = delete;
    this.guideline1 = guideline1;
    this.ivCount = ivCount;
    this.ivRadio = ivRadio;
    this.ivSelect = ivSelect;
    this.swipeLayout = swipeLayout;
    this.tvCountSort = tvCountSort;
    this.tvMean = tvMean;
    this.tvWord = tvWord;
    this.tvWordMore = tvWordMore;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only supplies layout params, and
    // attaching is done by addView below. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_wrong_word_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongWordBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of the
    // labelled block with that ID still set, so the code after the block can name the missing
    // view. Only the first missing view is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_word;
      ConstraintLayout clWord = ViewBindings.findChildViewById(rootView, id);
      if (clWord == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_count;
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a SwipeLayout throws
      // ClassCastException here, before the remaining lookups run.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_count_sort;
      TextView tvCountSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSort == null) {
        break missingId;
      }

      id = R.id.tv_mean;
      TextView tvMean = ViewBindings.findChildViewById(rootView, id);
      if (tvMean == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_more;
      TextView tvWordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWordMore == null) {
        break missingId;
      }

      return new ItemWrongWordBookBinding((SwipeLayout) rootView, clContent, clWord, delete,
          guideline1, ivCount, ivRadio, ivSelect, swipeLayout, tvCountSort, tvMean, tvWord,
          tvWordMore);
    }
    // Turns the numeric ID into its resource name in package:id/name form, e.g. a missing tv_mean
    // ends the message with id/tv_mean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
