/*
 * Binds the image-pick screen layout: a RelativeLayout holding a RecyclerView, a divider View and
 * an included top bar. bind finds the RecyclerView and the divider by ID. It then finds the top
 * bar's root and binds it with PickerVwLayoutTopBarBinding.bind, so tbPick exposes the top bar's
 * own children. inflate inflates the layout, attaches it if asked and delegates to bind.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class PickerVwActivityImagePickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvImagePick;

  @NonNull
  public final View rvTopDivider;

  /**
   * Nested binding for the included top bar. Its public fields are the bar's children, and its
   * getRoot returns the bar itself.
   */
  @NonNull
  public final PickerVwLayoutTopBarBinding tbPick;

  private PickerVwActivityImagePickBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvImagePick, @NonNull View rvTopDivider,
      @NonNull PickerVwLayoutTopBarBinding tbPick) {
    this.rootView = rootView;
    this.rvImagePick = rvImagePick;
    this.rvTopDivider = rvTopDivider;
    this.tbPick = tbPick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerVwActivityImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerVwActivityImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.picker_vw_activity_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerVwActivityImagePickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_image_pick;
      RecyclerView rvImagePick = ViewBindings.findChildViewById(rootView, id);
      if (rvImagePick == null) {
        break missingId;
      }

      id = R.id.rv_top_divider;
      View rvTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (rvTopDivider == null) {
        break missingId;
      }

      id = R.id.tb_pick;
      // This is looked up as a plain View because only its presence is checked here. Its typed
      // children are resolved by the nested bind below.
      View tbPick = ViewBindings.findChildViewById(rootView, id);
      if (tbPick == null) {
        break missingId;
      }
      // The nested bind runs only after tb_pick is found. If a view inside the top bar is missing,
      // that call throws its own NullPointerException naming the inner ID, and this method's error
      // path is not used.
      PickerVwLayoutTopBarBinding binding_tbPick = PickerVwLayoutTopBarBinding.bind(tbPick);

      return new PickerVwActivityImagePickBinding((RelativeLayout) rootView, rvImagePick,
          rvTopDivider, binding_tbPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
