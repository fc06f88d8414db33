/*
 * Binds the three views of the pen shutdown time dialog layout (a time field plus cancel and
 * confirm labels) to final fields. Both inflate paths end in bind, which looks up each view by id
 * and throws as soon as one is absent.
 */
package com.drabelia.paperpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.paperpen.R;

/**
 * View binding for layout_pen_shutdown_time_dialog.
 */
public final class LayoutPenShutdownTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtShutdownTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private LayoutPenShutdownTimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtShutdownTime, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edtShutdownTime = edtShutdownTime;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPenShutdownTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPenShutdownTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_pen_shutdown_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPenShutdownTimeDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the missing view in the
    // exception.
    missingId: {
      id = R.id.edt_shutdown_time;
      EditText edtShutdownTime = ViewBindings.findChildViewById(rootView, id);
      if (edtShutdownTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type fails this cast.
      return new LayoutPenShutdownTimeDialogBinding((LinearLayout) rootView, edtShutdownTime,
          tvCancel, tvSure);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
