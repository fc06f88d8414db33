/*
 * Holds the single audio player view of the resource_vp_item_audio layout, with a FrameLayout
 * root. Either inflate overload builds the tree and hands it to bind. bind returns a binding only
 * if a HorAudioPlayView with id audioview sits beneath the root.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.homework.R;

public final class ResourceVpItemAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorAudioPlayView audioview;

  private ResourceVpItemAudioBinding(@NonNull FrameLayout rootView,
      @NonNull HorAudioPlayView audioview) {
    this.rootView = rootView;
    this.audioview = audioview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceVpItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceVpItemAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so that the
    // returned view is always the item root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.resource_vp_item_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceVpItemAudioBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, any break from this block means audioview was not found, and
    // the exception names it.
    missingId: {
      id = R.id.audioview;
      HorAudioPlayView audioview = ViewBindings.findChildViewById(rootView, id);
      if (audioview == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws for any other type.
      return new ResourceVpItemAudioBinding((FrameLayout) rootView, audioview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
