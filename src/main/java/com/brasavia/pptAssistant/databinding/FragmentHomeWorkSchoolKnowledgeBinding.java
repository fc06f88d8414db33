/*
 * Binds the fragment_home_work_school_knowledge layout, which exposes a single RefreshRecyclerView
 * named mKnowledgeRefreshView under a ConstraintLayout root. inflate creates the tree and calls
 * bind. bind either wraps the found view together with the root or throws with the id's resource
 * name.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkSchoolKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshRecyclerView mKnowledgeRefreshView;

  /**
   * Private, so bind is the only caller, and it passes a view that has already been found.
   */
  private FragmentHomeWorkSchoolKnowledgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshRecyclerView mKnowledgeRefreshView) {
    this.rootView = rootView;
    this.mKnowledgeRefreshView = mKnowledgeRefreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkSchoolKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. attachToRoot stays false so bind sees the
   * layout's own root.
   */
  @NonNull
  public static FragmentHomeWorkSchoolKnowledgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_work_school_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkSchoolKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // With one view, the labeled block has one exit: a missing mKnowledgeRefreshView leads
    // straight to the throw below.
    missingId: {
      id = R.id.mKnowledgeRefreshView;
      RefreshRecyclerView mKnowledgeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mKnowledgeRefreshView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, otherwise a
      // ClassCastException is thrown.
      return new FragmentHomeWorkSchoolKnowledgeBinding((ConstraintLayout) rootView,
          mKnowledgeRefreshView);
    }
    // getResourceName turns the stored id into its package:id/mKnowledgeRefreshView form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
