/*
 * Binds the picker top bar layout, exposing its children as public typed fields. The
 * RelativeLayout root holds three ImageViews, a LinearLayout, three RelativeLayouts and three
 * TextViews. bind resolves all ten children in the order of the fields and throws a
 * NullPointerException naming the first missing ID. inflate inflates the layout, attaches it if
 * asked and delegates to bind. PickerVwActivityImagePickBinding.bind also calls this bind on its
 * included top bar, so the same checks apply there.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class PickerVwLayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivRecAud;

  @NonNull
  public final LinearLayout llFolder;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final RelativeLayout rlRecAud;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvFolder;

  /**
   * Every one of the ten children is required. Because the constructor is private, instances come
   * only from bind, after each lookup has succeeded.
   */
  private PickerVwLayoutTopBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFolder, @NonNull ImageView ivRecAud, @NonNull LinearLayout llFolder,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlDone,
      @NonNull RelativeLayout rlRecAud, @NonNull TextView tvCount, @NonNull TextView tvDone,
      @NonNull TextView tvFolder) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFolder = ivFolder;
    this.ivRecAud = ivRecAud;
    this.llFolder = llFolder;
    this.rlBack = rlBack;
    this.rlDone = rlDone;
    this.rlRecAud = rlRecAud;
    this.tvCount = tvCount;
    this.tvDone = tvDone;
    this.tvFolder = tvFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerVwLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerVwLayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching through addView means parent may be null only when
    // attachToParent is false; otherwise addView is called on null.
    View root = inflater.inflate(R.layout.picker_vw_layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerVwLayoutTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If, say, iv_back through rl_done are found but rl_rec_aud is
    // not, id holds rl_rec_aud's ID when the block breaks, and tv_count, tv_done and tv_folder are
    // never searched for.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_rec_aud;
      ImageView ivRecAud = ViewBindings.findChildViewById(rootView, id);
      if (ivRecAud == null) {
        break missingId;
      }

      id = R.id.ll_folder;
      LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_done;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.rl_rec_aud;
      RelativeLayout rlRecAud = ViewBindings.findChildViewById(rootView, id);
      if (rlRecAud == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_folder;
      TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new PickerVwLayoutTopBarBinding((RelativeLayout) rootView, ivBack, ivFolder, ivRecAud,
          llFolder, rlBack, rlDone, rlRecAud, tvCount, tvDone, tvFolder);
    }
    // The numeric ID is turned into its resource name, so the message identifies the missing view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
