/*
 * Wraps the picker bottom bar layout in typed fields: a RelativeLayout root holding a preview
 * TextView, two RelativeLayouts and a second TextView. inflate inflates the layout, attaches it to
 * parent if asked and passes the root to bind. bind resolves btn_preview, footer_bar, ll_dir and
 * tv_dir in that order and throws a NullPointerException naming the first one absent. It also
 * exposes the root a second time as pickerBottom.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class PickerLayoutBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final RelativeLayout footerBar;

  @NonNull
  public final RelativeLayout llDir;

  /**
   * Holds the same object as the root returned by getRoot, under its own field name.
   */
  @NonNull
  public final RelativeLayout pickerBottom;

  @NonNull
  public final TextView tvDir;

  private PickerLayoutBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnPreview,
      @NonNull RelativeLayout footerBar, @NonNull RelativeLayout llDir,
      @NonNull RelativeLayout pickerBottom, @NonNull TextView tvDir) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.footerBar = footerBar;
    this.llDir = llDir;
    this.pickerBottom = pickerBottom;
    this.tvDir = tvDir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerLayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params; attaching is left to the addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.picker_layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerLayoutBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_preview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.footer_bar;
      RelativeLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.ll_dir;
      RelativeLayout llDir = ViewBindings.findChildViewById(rootView, id);
      if (llDir == null) {
        break missingId;
      }

      // The root itself becomes pickerBottom, so no lookup happens here and id keeps ll_dir's ID
      // until tv_dir is tried next.
      RelativeLayout pickerBottom = (RelativeLayout) rootView;

      id = R.id.tv_dir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new PickerLayoutBottomBinding((RelativeLayout) rootView, btnPreview, footerBar, llDir,
          pickerBottom, tvDir);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
