/*
 * Binds the views of the item_word_competition layout to typed, final fields so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, which finds each required child by id in a fixed order. The private constructor runs only
 * when all six children are found; otherwise the first id not found ends the search with a
 * NullPointerException. getRoot returns the LinearLayout root that the fields were found under.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.word.R;

public final class ItemWordCompetitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final AppCompatTextView startTimeTxt;

  @NonNull
  public final AppCompatTextView stopTimeTxt;

  @NonNull
  public final SuperTextView tvOption;

  @NonNull
  public final TextView tvTitle;

  private ItemWordCompetitionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBook, @NonNull LinearLayout llStartTime,
      @NonNull AppCompatTextView startTimeTxt, @NonNull AppCompatTextView stopTimeTxt,
      @NonNull SuperTextView tvOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.llStartTime = llStartTime;
    this.startTimeTxt = startTimeTxt;
    this.stopTimeTxt = stopTimeTxt;
    this.tvOption = tvOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. Adding is done below, and only when asked.
    View root = inflater.inflate(R.layout.item_word_competition, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCompetitionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id just
    // searched, so the error below names that view. For example, if tv_option is absent, the first
    // four lookups pass, id is R.id.tv_option, and the message ends with id/tv_option.
    missingId: {
      id = R.id.cl_book;
      ConstraintLayout clBook = ViewBindings.findChildViewById(rootView, id);
      if (clBook == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.start_time_txt;
      AppCompatTextView startTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTxt == null) {
        break missingId;
      }

      id = R.id.stop_time_txt;
      AppCompatTextView stopTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_option;
      SuperTextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWordCompetitionBinding((LinearLayout) rootView, clBook, llStartTime,
          startTimeTxt, stopTimeTxt, tvOption, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
