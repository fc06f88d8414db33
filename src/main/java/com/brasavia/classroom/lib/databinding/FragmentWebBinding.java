/*
 * Binds the fragment_web layout, rooted in a RelativeLayout, to a retry button, a text view, a
 * ContentLoadingProgressBar and the root itself exposed as content. Both inflate overloads funnel
 * into bind, which checks the three child ids in order and throws on the first one missing.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

@SuppressWarnings({"javadoc"})
public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRetry;

  // Refers to the same object as rootView, because bind takes it from the root rather than from a
  // child lookup.
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView installtip;

  @NonNull
  public final ContentLoadingProgressBar mProgressbar;

  private FragmentWebBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRetry,
      @NonNull RelativeLayout content, @NonNull TextView installtip,
      @NonNull ContentLoadingProgressBar mProgressbar) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.content = content;
    this.installtip = installtip;
    this.mProgressbar = mProgressbar;
  }

  @Override
  @NonNull 
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, and setting attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id records the current lookup, so a break leaves it on the failed view, such as installtip
    // when only that child is absent.
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // No lookup and no change to id, since the root itself fills the content role. A root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.installtip;
      TextView installtip = ViewBindings.findChildViewById(rootView, id);
      if (installtip == null) {
        break missingId;
      }

      id = R.id.mProgressbar;
      ContentLoadingProgressBar mProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressbar == null) {
        break missingId;
      }

      return new FragmentWebBinding((RelativeLayout) rootView, btnRetry, content, installtip,
          mProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
