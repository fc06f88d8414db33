/*
 * Binds the thumbnail popup layout: a LinearLayout root holding one RecyclerView. Instances come
 * from inflate, which inflates and passes the root to bind, or from bind directly. bind throws if
 * mRecyclerView is absent. It exposes the root twice, as rootView through getRoot and as the
 * public scrollView field.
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

import com.brasavia.pptAssistant.R;

public final class LayoutPptThumbnailPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Same instance as rootView, obtained by casting the root, so its type is LinearLayout.
   */
  @NonNull
  public final LinearLayout scrollView;

  private LayoutPptThumbnailPopupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout scrollView) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPptThumbnailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent LayoutParams applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPptThumbnailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams. Attaching is deferred so the inflater
    // returns the layout root for bind.
    View root = inflater.inflate(R.layout.layout_ppt_thumbnail_popup, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPptThumbnailPopupBinding bind(@NonNull View rootView) {
    int id;
    // mRecyclerView is the only looked-up child, so any break out of this block reports its id.
    missingId: {
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; no null check
      // is needed since it is the root itself.
      LinearLayout scrollView = (LinearLayout) rootView;

      return new LayoutPptThumbnailPopupBinding((LinearLayout) rootView, mRecyclerView,
          scrollView);
    }
    // Maps the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
