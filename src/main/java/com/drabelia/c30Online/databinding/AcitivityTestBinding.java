/*
 * Wraps the acitivity_test layout so its button and text view can be read as typed fields instead
 * of by repeated id lookups. Callers either inflate a fresh layout through one of the two inflate
 * methods, which both end in bind, or call bind on a view tree that already exists. bind checks
 * each required child and builds the holder only when all of them are present.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class AcitivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btLocation;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private AcitivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btLocation,
      @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btLocation = btLocation;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent. Parent still supplies layout params, and addView attaches the view afterwards when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.acitivity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bt_location;
      Button btLocation = ViewBindings.findChildViewById(rootView, id);
      if (btLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new AcitivityTestBinding((ConstraintLayout) rootView, btLocation, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
