/*
 * Binds panel_audio_layout, a LinearLayout root containing a single AudioRecordView exposed as
 * mAudioRecordView. inflate creates the root and passes it to bind, which resolves that one child
 * or throws with its resource name when it is absent.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.record.AudioRecordView;
import com.brasavia.lib_schoolmessage.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.panel_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelAudioLayoutBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block; the lookup, check and exception are written
    // inline.
    int id = R.id.mAudioRecordView;
    AudioRecordView mAudioRecordView = ViewBindings.findChildViewById(rootView, id);
    if (mAudioRecordView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
    return new PanelAudioLayoutBinding((LinearLayout) rootView, mAudioRecordView);
  }
}
