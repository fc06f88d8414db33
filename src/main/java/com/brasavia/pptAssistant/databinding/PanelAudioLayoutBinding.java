package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.record.AudioRecordView;
import com.brasavia.pptAssistant.R;

/**
 * A view binding for a layout resource.
 * <p>
 * It serves as a lightweight substitute of findViewById() boilerplate and provides type-safe and
 * null-safe references to views with assigned IDs.
 * <p>
 * The root view is: R.layout.panel_audio_layout
 */
public final class PanelAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioRecordView mAudioRecordView;

  private PanelAudioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordView mAudioRecordView) {
    this.rootView = rootView;
    this.mAudioRecordView = mAudioRecordView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so its layout params from the XML are not
    // applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. It is added to only when attachToParent is
    // true, and then it must not be null.
    View root = inflater.inflate(R.layout.panel_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelAudioLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error message.
    int id;
    // Only one view is required. If it is absent, the error names its resource ID through
    // getResourceName.
    missingId: {
      id = R.id.mAudioRecordView;
      AudioRecordView mAudioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (mAudioRecordView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException after the lookup
      // has already succeeded.
      return new PanelAudioLayoutBinding((LinearLayout) rootView, mAudioRecordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
