/*
 * Exposes the views of the alpha_popwindow layout as final fields of an immutable binding. The
 * inflate overloads build the tree and delegate to bind, which finds the five required children in
 * order. bind throws NullPointerException naming the first id it cannot find.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class AlphaPopwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout rlArrow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvLprogress;

  @NonNull
  public final TextView tvRprogress;

  private AlphaPopwindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull RelativeLayout rlArrow, @NonNull SeekBar seekBar, @NonNull TextView tvLprogress,
      @NonNull TextView tvRprogress) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.rlArrow = rlArrow;
    this.seekBar = seekBar;
    this.tvLprogress = tvLprogress;
    this.tvRprogress = tvRprogress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlphaPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlphaPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so that the inflater returns the
    // layout root for bind. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.alpha_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlphaPopwindowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // rl_arrow is looked up as a child like the others, so it must sit below the root. An
      // element with this id but another view type throws ClassCastException at this assignment.
      id = R.id.rl_arrow;
      RelativeLayout rlArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlArrow == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_lprogress;
      TextView tvLprogress = ViewBindings.findChildViewById(rootView, id);
      if (tvLprogress == null) {
        break missingId;
      }

      id = R.id.tv_rprogress;
      TextView tvRprogress = ViewBindings.findChildViewById(rootView, id);
      if (tvRprogress == null) {
        break missingId;
      }

      return new AlphaPopwindowBinding((RelativeLayout) rootView, arrow, rlArrow, seekBar,
          tvLprogress, tvRprogress);
    }
    // For example, if only tv_rprogress is missing, the first four checks pass and id ends as
    // R.id.tv_rprogress, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
