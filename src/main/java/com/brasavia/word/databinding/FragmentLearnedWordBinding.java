/*
 * Gives typed access to the views of the fragment_learned_word layout, so callers use final fields
 * instead of their own id lookups. Callers get an instance through inflate, which builds the tree
 * and passes its root to bind, or by calling bind directly on an existing root. bind looks up
 * thirteen descendants in a fixed order and stops at the first one that is absent, reporting its
 * resource name. ConstraintLayout helper objects such as the two Groups and two Guidelines are
 * views too, so they are required like every other field.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;
import com.brasavia.word.view.SortArrowView;
import com.brasavia.word.view.WordHeaderView;

public final class FragmentLearnedWordBinding implements ViewBinding {
  /**
   * Root of the tree all thirteen fields were found in. It is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final RecyclerView emRecyclerView;

  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final WordHeaderView mWordHeaderView;

  @NonNull
  public final SortArrowView saLetterSort;

  @NonNull
  public final SortArrowView saSortTime;

  @NonNull
  public final TextView tvLetterSort;

  @NonNull
  public final TextView tvSortTime;

  /**
   * Private, so the only way to build a binding is through bind. bind calls this only after every
   * lookup returned non-null.
   */
  private FragmentLearnedWordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull RecyclerView emRecyclerView,
      @NonNull Group groupFirst, @NonNull Group groupSecond, @NonNull Guideline guideline1,
      @NonNull Guideline guideline3, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull WordHeaderView mWordHeaderView, @NonNull SortArrowView saLetterSort,
      @NonNull SortArrowView saSortTime, @NonNull TextView tvLetterSort,
      @NonNull TextView tvSortTime) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.emRecyclerView = emRecyclerView;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.mWordHeaderView = mWordHeaderView;
    this.saLetterSort = saLetterSort;
    this.saSortTime = saSortTime;
    this.tvLetterSort = tvLetterSort;
    this.tvSortTime = tvSortTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnedWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnedWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the call returns the layout root. The parent, when
    // given, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_learned_word, parent, false);
    // Manual attach step. It needs a non-null parent, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnedWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for a chain of nested checks. Every failure breaks to the same
    // error path, and id still holds the id of the view that was not found.
    missingId: {
      id = R.id.cl_header;
      // Finds the view by searching rootView's descendants. If a view with this id exists but is
      // of another class, the assignment throws ClassCastException instead of breaking.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.emRecyclerView;
      RecyclerView emRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_first;
      // Group and Guideline take part in the search like ordinary views. A layout that drops
      // either helper fails here even though neither draws anything.
      Group groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.group_second;
      Group groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mWordHeaderView;
      WordHeaderView mWordHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mWordHeaderView == null) {
        break missingId;
      }

      id = R.id.sa_letter_sort;
      // Two SortArrowView fields are resolved separately. A layout keeping only one of them still
      // fails at the missing id.
      SortArrowView saLetterSort = ViewBindings.findChildViewById(rootView, id);
      if (saLetterSort == null) {
        break missingId;
      }

      id = R.id.sa_sort_time;
      SortArrowView saSortTime = ViewBindings.findChildViewById(rootView, id);
      if (saSortTime == null) {
        break missingId;
      }

      id = R.id.tv_letter_sort;
      TextView tvLetterSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterSort == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root throws
      // ClassCastException rather than the missing-view error.
      return new FragmentLearnedWordBinding((ConstraintLayout) rootView, clHeader, emRecyclerView,
          groupFirst, groupSecond, guideline1, guideline3, mSwipeRefreshLayout, mWordHeaderView,
          saLetterSort, saSortTime, tvLetterSort, tvSortTime);
    }
    // Only reached via a break. getResourceName maps the integer id back to a name such as one
    // ending in id/sa_sort_time, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ensures callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
