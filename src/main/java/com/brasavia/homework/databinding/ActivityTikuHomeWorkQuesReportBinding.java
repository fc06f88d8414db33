/*
 * Binds the activity_tiku_home_work_ques_report layout, holding its RelativeLayout root and the
 * single required FrameLayout fl_container. Both inflate overloads end in bind, which throws if
 * that container is missing.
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

public final class ActivityTikuHomeWorkQuesReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityTikuHomeWorkQuesReportBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTikuHomeWorkQuesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTikuHomeWorkQuesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tiku_home_work_ques_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTikuHomeWorkQuesReportBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_container;
      // findChildViewById searches below the root, so an fl_container id placed on the root itself
      // would not be found and bind would throw.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityTikuHomeWorkQuesReportBinding((RelativeLayout) rootView, flContainer);
    }
    // Only reached when fl_container is absent, so id still holds R.id.fl_container and
    // getResourceName renders its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
