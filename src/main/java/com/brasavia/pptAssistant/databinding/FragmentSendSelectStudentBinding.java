/*
 * Wraps the fragment_send_select_student layout, rooted in a LinearLayout, and gives typed access
 * to a RecyclerView, a CommonHeaderView and a TextView. The inflate overloads inflate the layout,
 * attach it only when asked, and pass the root to bind. bind finds each child by id in a fixed
 * order and builds the binding only if all three exist, throwing otherwise.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentSendSelectStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlStudentList;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvCount;

  private FragmentSendSelectStudentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlStudentList, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.rlStudentList = rlStudentList;
    this.rlTitle = rlTitle;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendSelectStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendSelectStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false; the addView below
    // performs any attaching.
    View root = inflater.inflate(R.layout.fragment_send_select_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendSelectStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is rl_student_list, rl_title, tv_count; the first null breaks out, and any later ids
    // are never checked.
    missingId: {
      id = R.id.rl_student_list;
      RecyclerView rlStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // A view under rl_title that is not a CommonHeaderView fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentSendSelectStudentBinding((LinearLayout) rootView, rlStudentList, rlTitle,
          tvCount);
    }
    // Example: if only tv_count is absent, the first two lookups succeed, id still holds
    // R.id.tv_count, and the message ends in id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
