/*
 * Wraps the fragment_study_situation layout, a ConstraintLayout root holding one
 * RefreshRecyclerView under the id mRefreshView. The inflate overloads create the tree and pass it
 * to bind, which builds the instance only if that view is found and otherwise throws.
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

public final class FragmentStudySituationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null in every instance, since bind throws before construction when it is absent.
   */
  @NonNull
  public final RefreshRecyclerView mRefreshView;

  private FragmentStudySituationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshRecyclerView mRefreshView) {
    this.rootView = rootView;
    this.mRefreshView = mRefreshView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudySituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudySituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params; addView then attaches
    // when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_study_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudySituationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view that is not found.
    int id;
    missingId: {
      id = R.id.mRefreshView;
      RefreshRecyclerView mRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentStudySituationBinding((ConstraintLayout) rootView, mRefreshView);
    }
    // Names the missing id in the message through its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
