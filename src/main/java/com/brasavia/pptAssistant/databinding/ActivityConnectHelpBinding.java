/*
 * Binds the activity_connect_help layout to typed fields. inflate builds the tree and calls bind,
 * which finds the image, header, scroll view and text view children in that order and stores them
 * with the LinearLayout root. The first lookup that finds nothing ends the search, and bind throws
 * a NullPointerException naming that id, so later views are never looked up.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;
import com.github.piasy.biv.view.BigImageView;

public final class ActivityConnectHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BigImageView image;

  @NonNull
  public final CommonHeaderView mCommonHeaderView;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvToUse;

  private ActivityConnectHelpBinding(@NonNull LinearLayout rootView, @NonNull BigImageView image,
      @NonNull CommonHeaderView mCommonHeaderView, @NonNull ScrollView scrollView2,
      @NonNull TextView tvToUse) {
    this.rootView = rootView;
    this.image = image;
    this.mCommonHeaderView = mCommonHeaderView;
    this.scrollView2 = scrollView2;
    this.tvToUse = tvToUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so bind receives the layout root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_connect_help, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectHelpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    missingId: {
      id = R.id.image;
      BigImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mCommonHeaderView;
      CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mCommonHeaderView == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_to_use;
      TextView tvToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvToUse == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityConnectHelpBinding((LinearLayout) rootView, image, mCommonHeaderView,
          scrollView2, tvToUse);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
