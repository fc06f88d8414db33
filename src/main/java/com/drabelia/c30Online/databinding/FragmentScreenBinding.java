/*
 * Holds typed references to the screen-casting page's header, course list and action texts (close,
 * picture, scan, state, white board), taken from a layout rooted in a LinearLayout. Either inflate
 * overload hands the root to bind. bind checks each required child in a fixed order and either
 * builds the binding or throws, naming the first child it could not find. Callers display getRoot
 * and reach children through the public fields.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.drabelia.c30Online.R;

/**
 * Binding for fragment_screen (the screen-casting console). All seven fields are required.
 */
public final class FragmentScreenBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the root it is given to this type, and a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RefreshRecyclerView rrvCourse;

  @NonNull
  public final TextView tvCloseScreen;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvScreenState;

  @NonNull
  public final TextView tvWhiteBoard;

  private FragmentScreenBinding(@NonNull LinearLayout rootView, @NonNull CommonHeaderView rlTitle,
      @NonNull RefreshRecyclerView rrvCourse, @NonNull TextView tvCloseScreen,
      @NonNull TextView tvPicture, @NonNull TextView tvScan, @NonNull TextView tvScreenState,
      @NonNull TextView tvWhiteBoard) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rrvCourse = rrvCourse;
    this.tvCloseScreen = tvCloseScreen;
    this.tvPicture = tvPicture;
    this.tvScan = tvScan;
    this.tvScreenState = tvScreenState;
    this.tvWhiteBoard = tvWhiteBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflate: the root's layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view to parent by hand when asked. A true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block straight to the throw below, with id
    // still set to the missing view. Reaching the return means all seven views were found.
    missingId: {
      // The lookup order decides which id is reported when several are missing. With rl_title and
      // tv_scan both absent, only rl_title is named.
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rrv_course;
      RefreshRecyclerView rrvCourse = ViewBindings.findChildViewById(rootView, id);
      if (rrvCourse == null) {
        break missingId;
      }

      id = R.id.tv_close_screen;
      TextView tvCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseScreen == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_screen_state;
      TextView tvScreenState = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenState == null) {
        break missingId;
      }

      id = R.id.tv_white_board;
      TextView tvWhiteBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBoard == null) {
        break missingId;
      }

      return new FragmentScreenBinding((LinearLayout) rootView, rlTitle, rrvCourse, tvCloseScreen,
          tvPicture, tvScan, tvScreenState, tvWhiteBoard);
    }
    // getResourceName gives the full name, for example package:id/tv_white_board, which points
    // straight at the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
