/*
 * Maps the class-choice item, a ConstraintLayout with a title, a class-names text and a report
 * label that is a SuperTextView. inflate produces the detached root, optionally adds it to the
 * given parent, and binds it. bind resolves the three children in the order tv_class_names,
 * tv_report, tv_title and throws at the first missing one with its resource name.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemClassChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassNames;

  @NonNull
  public final SuperTextView tvReport;

  @NonNull
  public final TextView tvTitle;

  private ItemClassChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClassNames, @NonNull SuperTextView tvReport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvClassNames = tvClassNames;
    this.tvReport = tvReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_class_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassChooseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_class_names;
      TextView tvClassNames = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNames == null) {
        break missingId;
      }

      id = R.id.tv_report;
      // The result is cast to the variable's type, so a view under tv_report that is not a
      // SuperTextView fails with ClassCastException instead of the missing-view error.
      SuperTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemClassChooseBinding((ConstraintLayout) rootView, tvClassNames, tvReport,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
