/*
 * Binds the fragment_web_jsbridge layout, rooted in a FrameLayout, to four child views: a content
 * container, a ContentLoadingProgressBar, a PenToolBarView and a TouchView. The inflate overloads
 * create the view tree and pass it to bind. bind looks up each child by id in a fixed order and
 * builds the instance only when all four are found.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.common.view.graffiti.TouchView;
import com.brasavia.classroom.common.view.pentool.PenToolBarView;
import com.brasavia.classroom.lib.R;

@SuppressWarnings({"javadoc"})
public final class FragmentWebJsbridgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ContentLoadingProgressBar mProgressbar;

  @NonNull
  public final PenToolBarView penToolBar;

  @NonNull
  public final TouchView tvDraw;

  private FragmentWebJsbridgeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ContentLoadingProgressBar mProgressbar, @NonNull PenToolBarView penToolBar,
      @NonNull TouchView tvDraw) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mProgressbar = mProgressbar;
    this.penToolBar = penToolBar;
    this.tvDraw = tvDraw;
  }

  @Override
  @NonNull 
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebJsbridgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebJsbridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, and with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_web_jsbridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebJsbridgeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set to the view sought before each lookup, so breaking out leaves the failing id. If
    // fl_content exists but mProgressbar does not, the exception names mProgressbar.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.mProgressbar;
      ContentLoadingProgressBar mProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressbar == null) {
        break missingId;
      }

      id = R.id.pen_tool_bar;
      PenToolBarView penToolBar = ViewBindings.findChildViewById(rootView, id);
      if (penToolBar == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TouchView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root is not a FrameLayout.
      return new FragmentWebJsbridgeBinding((FrameLayout) rootView, flContent, mProgressbar,
          penToolBar, tvDraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
