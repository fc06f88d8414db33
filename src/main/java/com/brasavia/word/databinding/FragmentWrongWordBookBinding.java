/*
 * Holds typed references to the views of the fragment_wrong_word_book layout, so callers reach
 * them without their own lookups. Either inflate overload inflates that layout and passes the root
 * to bind. bind can also take a root inflated elsewhere. It looks up twenty-five children by id in
 * a fixed order, stops at the first one that is absent, and only then builds the instance through
 * the private constructor. Every reference is final and set once, so an instance stays tied to the
 * one view tree it was built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.word.R;
import com.brasavia.word.view.SortArrowView;
import com.brasavia.word.view.WordHeaderView;
import com.brasavia.word.view.WordSearchView;

public final class FragmentWrongWordBookBinding implements ViewBinding {
  /**
   * The root that bind received, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout only after all lookups pass, so a root of another type fails at that cast
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFoot;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clLearned;

  @NonNull
  public final ConstraintLayout clSelectAll;

  @NonNull
  public final RecyclerView emRecyclerView;

  /**
   * Group and Guideline are ConstraintLayout helpers rather than content views, but bind still
   * requires them, so deleting either from the layout makes bind throw.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final WordHeaderView mWordHeaderView;

  @NonNull
  public final SortArrowView saLetterSort;

  @NonNull
  public final SortArrowView saSortTime;

  @NonNull
  public final SuperTextView stvLearnedWord;

  @NonNull
  public final SuperTextView stvLearning;

  @NonNull
  public final SuperTextView stvNewLearning;

  @NonNull
  public final WordSearchView svSearchBar;

  @NonNull
  public final TextView tvDeleteWord;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLetterSort;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSortTime;

  /**
   * Typed as plain View, so any view class carrying the id view_top satisfies its lookup in bind.
   */
  @NonNull
  public final View viewTop;

  private FragmentWrongWordBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFoot, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clLearned, @NonNull ConstraintLayout clSelectAll,
      @NonNull RecyclerView emRecyclerView, @NonNull Group groupFirst, @NonNull Group groupSecond,
      @NonNull Guideline guideline1, @NonNull Guideline guideline3, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSelectAll, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull WordHeaderView mWordHeaderView, @NonNull SortArrowView saLetterSort,
      @NonNull SortArrowView saSortTime, @NonNull SuperTextView stvLearnedWord,
      @NonNull SuperTextView stvLearning, @NonNull SuperTextView stvNewLearning,
      @NonNull WordSearchView svSearchBar, @NonNull TextView tvDeleteWord, @NonNull TextView tvEdit,
      @NonNull TextView tvLetterSort, @NonNull TextView tvSelectAll, @NonNull TextView tvSortTime,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clFoot = clFoot;
    this.clHeader = clHeader;
    this.clLearned = clLearned;
    this.clSelectAll = clSelectAll;
    this.emRecyclerView = emRecyclerView;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.ivSearch = ivSearch;
    this.ivSelectAll = ivSelectAll;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.mWordHeaderView = mWordHeaderView;
    this.saLetterSort = saLetterSort;
    this.saSortTime = saSortTime;
    this.stvLearnedWord = stvLearnedWord;
    this.stvLearning = stvLearning;
    this.stvNewLearning = stvNewLearning;
    this.svSearchBar = svSearchBar;
    this.tvDeleteWord = tvDeleteWord;
    this.tvEdit = tvEdit;
    this.tvLetterSort = tvLetterSort;
    this.tvSelectAll = tvSelectAll;
    this.tvSortTime = tvSortTime;
    this.viewTop = viewTop;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast to reach layout-specific
   * methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentWrongWordBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongWordBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is
    // always left false here and done by addView below. That way the inflater returns the layout's
    // own root rather than the parent, and bind gets the view it expects.
    View root = inflater.inflate(R.layout.fragment_wrong_word_book, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongWordBookBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // The ids are checked in field order, so when several children are missing the error names
      // the first of them. For example, if cl_foot and tv_edit are both absent, it names cl_foot.
      id = R.id.cl_foot;
      // findChildViewById searches beneath rootView and returns null when nothing has the id. Its
      // generic result is assigned to the declared type, so a view of another class under this id
      // fails with a ClassCastException instead of a null.
      ConstraintLayout clFoot = ViewBindings.findChildViewById(rootView, id);
      if (clFoot == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_learned;
      ConstraintLayout clLearned = ViewBindings.findChildViewById(rootView, id);
      if (clLearned == null) {
        break missingId;
      }

      id = R.id.cl_select_all;
      ConstraintLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.emRecyclerView;
      RecyclerView emRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (emRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_first;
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

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_select_all;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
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
      SortArrowView saLetterSort = ViewBindings.findChildViewById(rootView, id);
      if (saLetterSort == null) {
        break missingId;
      }

      id = R.id.sa_sort_time;
      SortArrowView saSortTime = ViewBindings.findChildViewById(rootView, id);
      if (saSortTime == null) {
        break missingId;
      }

      id = R.id.stv_learned_word;
      SuperTextView stvLearnedWord = ViewBindings.findChildViewById(rootView, id);
      if (stvLearnedWord == null) {
        break missingId;
      }

      id = R.id.stv_learning;
      SuperTextView stvLearning = ViewBindings.findChildViewById(rootView, id);
      if (stvLearning == null) {
        break missingId;
      }

      id = R.id.stv_new_learning;
      SuperTextView stvNewLearning = ViewBindings.findChildViewById(rootView, id);
      if (stvNewLearning == null) {
        break missingId;
      }

      id = R.id.sv_search_bar;
      WordSearchView svSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (svSearchBar == null) {
        break missingId;
      }

      id = R.id.tv_delete_word;
      TextView tvDeleteWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteWord == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_letter_sort;
      TextView tvLetterSort = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterSort == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_sort_time;
      TextView tvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null views.
      return new FragmentWrongWordBookBinding((ConstraintLayout) rootView, clFoot, clHeader,
          clLearned, clSelectAll, emRecyclerView, groupFirst, groupSecond, guideline1, guideline3,
          ivSearch, ivSelectAll, mSwipeRefreshLayout, mWordHeaderView, saLetterSort, saSortTime,
          stvLearnedWord, stvLearning, stvNewLearning, svSearchBar, tvDeleteWord, tvEdit,
          tvLetterSort, tvSelectAll, tvSortTime, viewTop);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry. For
    // example, a missing tv_edit gives a name ending in id/tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a half-filled binding. Both
    // inflate overloads let this exception pass through.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
