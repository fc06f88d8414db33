/*
 * Binds the activity_notice layout by finding its CommonHeaderView, NoticeReadPopView,
 * RefreshRecyclerView and SubjectPopView children by id under a LinearLayout root and exposing
 * them as final fields. Callers go through inflate, which delegates to bind, or call bind on an
 * existing view. Either way, each required view is located once, and an instance is returned only
 * when all four are present.
 */
package com.brasavia.lib_schoolmessage.databinding;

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
import com.brasavia.lib_schoolmessage.R;
import com.brasavia.lib_schoolmessage.home.notice.view.NoticeReadPopView;
import com.brasavia.lib_schoolmessage.home.notice.view.SubjectPopView;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView chHeader;

  @NonNull
  public final NoticeReadPopView readPopView;

  @NonNull
  public final RefreshRecyclerView refreshView;

  @NonNull
  public final SubjectPopView subjectPopView;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView, @NonNull CommonHeaderView chHeader,
      @NonNull NoticeReadPopView readPopView, @NonNull RefreshRecyclerView refreshView,
      @NonNull SubjectPopView subjectPopView) {
    this.rootView = rootView;
    this.chHeader = chHeader;
    this.readPopView = readPopView;
    this.refreshView = refreshView;
    this.subjectPopView = subjectPopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView so that bind sees the inflated root rather
    // than parent. A true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // at the first missing view. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.ch_header;
      CommonHeaderView chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.read_pop_view;
      NoticeReadPopView readPopView = ViewBindings.findChildViewById(rootView, id);
      if (readPopView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      RefreshRecyclerView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.subject_pop_view;
      SubjectPopView subjectPopView = ViewBindings.findChildViewById(rootView, id);
      if (subjectPopView == null) {
        break missingId;
      }

      return new ActivityNoticeBinding((LinearLayout) rootView, chHeader, readPopView, refreshView,
          subjectPopView);
    }
    // Turns the numeric id into its resource name. For example, a missing read_pop_view is
    // reported by its package-qualified name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
