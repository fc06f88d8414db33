/*
 * Binds the background image and the send-first-notice text of the notice empty-state layout,
 * which is rooted at a FrameLayout. The inflate overloads produce a new root that is attached to a
 * parent only on request. bind resolves bg before tvSendFirstNotice and wraps both together with
 * the root.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ViewNoticeEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final SuperTextView tvSendFirstNotice;

  private ViewNoticeEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull SuperTextView tvSendFirstNotice) {
    this.rootView = rootView;
    this.bg = bg;
    this.tvSendFirstNotice = tvSendFirstNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so the later addView is the only attach
    // and it happens at most once.
    View root = inflater.inflate(R.layout.view_notice_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A missing bg ends the block with id still set to bg, so the error names bg even when the
    // second view is also absent.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.tv_send_first_notice;
      SuperTextView tvSendFirstNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFirstNotice == null) {
        break missingId;
      }

      // Requires rootView to be a FrameLayout; any other root type throws ClassCastException.
      return new ViewNoticeEmptyBinding((FrameLayout) rootView, bg, tvSendFirstNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
