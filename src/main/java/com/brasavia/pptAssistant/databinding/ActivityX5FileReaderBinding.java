/*
 * Binds the file-reader screen's layout. Its RelativeLayout root also serves as rlRoot, and the
 * layout requires one child, a SuperTextView found under tv_open_with_system. inflate loads the
 * resource and passes the root to bind, which throws a NullPointerException naming that ID when
 * the child is missing.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

/**
 * @noinspection all
 */
public final class ActivityX5FileReaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a separate child, so both references reach one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SuperTextView tvOpenWithSystem;

  /**
   * Private; bind calls it only once the single lookup has succeeded.
   */
  private ActivityX5FileReaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull SuperTextView tvOpenWithSystem) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvOpenWithSystem = tvOpenWithSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5FileReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5FileReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. The view is added below when requested, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_x5_file_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5FileReaderBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before the child is checked.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    // Holds the ID being looked up, so the error path can name it.
    int id;
    missingId: {
      id = R.id.tv_open_with_system;
      SuperTextView tvOpenWithSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWithSystem == null) {
        break missingId;
      }

      // rlRoot and the root argument are the same view here.
      return new ActivityX5FileReaderBinding((RelativeLayout) rootView, rlRoot, tvOpenWithSystem);
    }
    // Reached only when tv_open_with_system was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
