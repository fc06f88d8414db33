/*
 * Binds the fragment_interactive_message_list layout, whose root is a ConstraintLayout, to six
 * typed view fields. inflate builds the tree and, if asked, adds it to a parent before handing the
 * root to bind. bind looks up each view by id in field order and builds the binding when all six
 * are found; otherwise it throws, naming the first missing id. The constructor is private, so bind
 * is the only way to get an instance, and each field is set once there.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class FragmentInteractiveMessageListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it is given to ConstraintLayout, so the layout's
   * top view must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clForbidden;

  /**
   * mRecyclerView and rvLetter come from different ids and are separate RecyclerViews. The
   * mRecyclerView id also appears in other layouts, but this lookup stays within this root.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvLetter;

  @NonNull
  public final SuperTextView stForbiddenWord;

  @NonNull
  public final TextView tvStudentMember;

  private FragmentInteractiveMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clForbidden, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvLetter,
      @NonNull SuperTextView stForbiddenWord, @NonNull TextView tvStudentMember) {
    this.rootView = rootView;
    this.clForbidden = clForbidden;
    this.mRecyclerView = mRecyclerView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvLetter = rvLetter;
    this.stForbiddenWord = stForbiddenWord;
    this.tvStudentMember = tvStudentMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams. Attaching happens in the next step, so the
    // returned view is always the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_interactive_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveMessageListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    // Lookups run in field order and stop at the first null, so each call reports at most one
    // missing id.
    missingId: {
      id = R.id.cl_forbidden;
      ConstraintLayout clForbidden = ViewBindings.findChildViewById(rootView, id);
      if (clForbidden == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_letter;
      RecyclerView rvLetter = ViewBindings.findChildViewById(rootView, id);
      if (rvLetter == null) {
        break missingId;
      }

      id = R.id.st_forbidden_word;
      SuperTextView stForbiddenWord = ViewBindings.findChildViewById(rootView, id);
      if (stForbiddenWord == null) {
        break missingId;
      }

      id = R.id.tv_student_member;
      TextView tvStudentMember = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentMember == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a ConstraintLayout fails
      // at this cast.
      return new FragmentInteractiveMessageListBinding((ConstraintLayout) rootView, clForbidden,
          mRecyclerView, mSwipeRefreshLayout, rvLetter, stForbiddenWord, tvStudentMember);
    }
    // The message uses the resource entry name of the id left by the last step that ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
