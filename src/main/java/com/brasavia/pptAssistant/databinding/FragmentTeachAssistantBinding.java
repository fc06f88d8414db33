/*
 * Gives typed access to the fragment_teach_assistant layout, whose root is a LinearLayout holding
 * a CommonHeaderView and a RefreshRecyclerView. The inflate overloads build the tree and pass it
 * to bind, which looks both views up in order and creates the instance only if both exist.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentTeachAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final RefreshRecyclerView teachRecyclerview;

  /**
   * Called only from bind, once both views are known to be non-null.
   */
  private FragmentTeachAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView mCommonHeaderView,
      @NonNull RefreshRecyclerView teachRecyclerview) {
    this.rootView = rootView;
    this.mCommonHeaderView = mCommonHeaderView;
    this.teachRecyclerview = teachRecyclerview;
  }

  /**
   * Typed as LinearLayout to match the layout's root, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so parent only supplies layout params; addView below attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_teach_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachAssistantBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // If mCommonHeaderView is missing, the teach_recyclerview lookup is skipped and only the
    // header's id is reported.
    missingId: {
      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.teach_recyclerview;
      RefreshRecyclerView teachRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (teachRecyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentTeachAssistantBinding((LinearLayout) rootView, mCommonHeaderView,
          teachRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
