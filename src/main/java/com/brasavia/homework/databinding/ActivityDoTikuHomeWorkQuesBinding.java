/*
 * Binds the activity_do_tiku_home_work_ques layout, a RelativeLayout root holding a FrameLayout
 * with the id fl_container. The inflate methods inflate the layout and hand the root to bind,
 * which finds that child and builds the binding. If the child is missing, bind throws instead of
 * returning a partial binding.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ActivityDoTikuHomeWorkQuesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityDoTikuHomeWorkQuesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoTikuHomeWorkQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoTikuHomeWorkQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_do_tiku_home_work_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoTikuHomeWorkQuesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one shared error path. id always holds the id
    // tried last, so the message names the view that was not found.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityDoTikuHomeWorkQuesBinding((RelativeLayout) rootView, flContainer);
    }
    // The numeric id is turned into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
