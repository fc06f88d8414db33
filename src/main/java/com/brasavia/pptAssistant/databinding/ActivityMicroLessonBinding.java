/*
 * Binds the activity_micro_lesson layout: a LinearLayout root with three required children, a
 * RecyclerView, a ResourceSearchView and a CommonHeaderView title. inflate creates the tree and
 * delegates to bind. bind resolves the children in a fixed order and either returns an instance
 * with all fields set or throws, naming the first id it could not find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.main.view.ResourceSearchView;

public final class ActivityMicroLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after its id, mRecyclerView. It is a public final field set once in the constructor.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Typed as the app's ResourceSearchView. A view of another class under resource_search fails
   * with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final ResourceSearchView resourceSearch;

  @NonNull
  public final CommonHeaderView rlTitle;

  private ActivityMicroLessonBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull ResourceSearchView resourceSearch,
      @NonNull CommonHeaderView rlTitle) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.resourceSearch = resourceSearch;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMicroLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMicroLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the LinearLayout root. An attaching call would return the
    // parent, and the root cast in bind would then be applied to the wrong view.
    View root = inflater.inflate(R.layout.activity_micro_lesson, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMicroLessonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first. If it and the title were both absent, the message would name
      // mRecyclerView.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.resource_search;
      ResourceSearchView resourceSearch = ViewBindings.findChildViewById(rootView, id);
      if (resourceSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new ActivityMicroLessonBinding((LinearLayout) rootView, mRecyclerView, resourceSearch,
          rlTitle);
    }
    // id holds the resource that was not found. getResourceName expands it into the readable
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
