/*
 * Binds the two RecyclerViews of the fragment_micro_lesson_double layout, whose root is a
 * NestedScrollView. inflate builds the tree and delegates to bind. bind finds mRecyclerView_common
 * and then mRecyclerView_student, and the first one not found aborts construction with a
 * NullPointerException naming its id.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class FragmentMicroLessonDoubleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView mRecyclerViewCommon;

  @NonNull
  public final RecyclerView mRecyclerViewStudent;

  private FragmentMicroLessonDoubleBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView mRecyclerViewCommon, @NonNull RecyclerView mRecyclerViewStudent) {
    this.rootView = rootView;
    this.mRecyclerViewCommon = mRecyclerViewCommon;
    this.mRecyclerViewStudent = mRecyclerViewStudent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicroLessonDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicroLessonDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. When attachToParent is true the root is
    // added by hand, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_micro_lesson_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicroLessonDoubleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mRecyclerView_common;
      RecyclerView mRecyclerViewCommon = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewCommon == null) {
        break missingId;
      }

      id = R.id.mRecyclerView_student;
      RecyclerView mRecyclerViewStudent = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerViewStudent == null) {
        break missingId;
      }

      // The cast requires the passed view to be a NestedScrollView. Both lists are known to be
      // non-null here.
      return new FragmentMicroLessonDoubleBinding((NestedScrollView) rootView, 
          mRecyclerViewCommon, mRecyclerViewStudent);
    }
    // If the common list is missing, id still holds mRecyclerView_common and the student list is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
