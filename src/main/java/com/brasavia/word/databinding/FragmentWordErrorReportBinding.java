/*
 * Binds the fragment_word_error_report layout to typed fields: a list, two guidelines, a header
 * and three text views. inflate produces the view tree and delegates to bind. bind checks seven
 * ids in order, then hands the views and the root to the private constructor. If a lookup returns
 * null, it throws a NullPointerException naming the resource of the first missing id, so no
 * instance exists with a missing view.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;
import com.brasavia.word.view.WordHeaderView;

public final class FragmentWordErrorReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eRecyclerView;

  /**
   * Guidelines are views inside a ConstraintLayout, so bind looks them up and requires them like
   * any other child, even though they draw nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final WordHeaderView mWordHeaderView;

  @NonNull
  public final TextView tvErrorSubmit;

  @NonNull
  public final TextView tvWrongInfo;

  @NonNull
  public final TextView tvWrongWord;

  /**
   * Only bind calls this constructor, and only with non-null values.
   */
  private FragmentWordErrorReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eRecyclerView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull WordHeaderView mWordHeaderView,
      @NonNull TextView tvErrorSubmit, @NonNull TextView tvWrongInfo,
      @NonNull TextView tvWrongWord) {
    this.rootView = rootView;
    this.eRecyclerView = eRecyclerView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.mWordHeaderView = mWordHeaderView;
    this.tvErrorSubmit = tvErrorSubmit;
    this.tvWrongInfo = tvWrongInfo;
    this.tvWrongWord = tvWrongWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container,
    // while still returning the root itself for bind to search.
    View root = inflater.inflate(R.layout.fragment_word_error_report, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordErrorReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id for the error.
    int id;
    missingId: {
      // Checks run from eRecyclerView to tv_wrong_word. For example, if guideline_2 and
      // tv_error_submit are both missing, the message names guideline_2, the third check.
      id = R.id.eRecyclerView;
      RecyclerView eRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      // Declared as Guideline, so a view with this id of another class makes the typed assignment
      // throw a ClassCastException.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.mWordHeaderView;
      WordHeaderView mWordHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mWordHeaderView == null) {
        break missingId;
      }

      id = R.id.tv_error_submit;
      TextView tvErrorSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubmit == null) {
        break missingId;
      }

      id = R.id.tv_wrong_info;
      TextView tvWrongInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongInfo == null) {
        break missingId;
      }

      id = R.id.tv_wrong_word;
      TextView tvWrongWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongWord == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the given root to be a
      // ConstraintLayout.
      return new FragmentWordErrorReportBinding((ConstraintLayout) rootView, eRecyclerView,
          guideline1, guideline2, mWordHeaderView, tvErrorSubmit, tvWrongInfo, tvWrongWord);
    }
    // For example, the message ends in "com.brasavia.word:id/tv_wrong_info" when that is the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so a caller that gets a binding can use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
