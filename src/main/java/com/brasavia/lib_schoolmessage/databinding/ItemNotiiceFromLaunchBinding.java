/*
 * Binds the item_notiice_from_launch layout to typed fields: notice title, type, time, expandable
 * text, teacher image, audio player, link views and two lists for files and images. Both inflate
 * overloads create the root and end in bind, which can also wrap a view inflated elsewhere. bind
 * looks up twelve children in a fixed order and stops at the first missing one with an exception
 * naming its id. Unlike the similar child binding, all fields are required, tv_browser is typed as
 * SuperTextView, and relativeLayout is the root itself.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.lib_schoolmessage.R;
import com.brasavia.lib_schoolmessage.view.ExpandableTextView;

public final class ItemNotiiceFromLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNet;

  @NonNull
  public final ExpandableTextView etvContent;

  @NonNull
  public final ImageView ivTeacherHeader;

  @NonNull
  public final HorAudioPlayView mAudioPlayView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final SuperTextView stvLink;

  /**
   * Typed as SuperTextView, so the tv_browser view in this layout has to be one or binding fails
   * with a ClassCastException.
   */
  @NonNull
  public final SuperTextView tvBrowser;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final SuperTextView tvMessageType;

  private ItemNotiiceFromLaunchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNet, @NonNull ExpandableTextView etvContent,
      @NonNull ImageView ivTeacherHeader, @NonNull HorAudioPlayView mAudioPlayView,
      @NonNull ConstraintLayout relativeLayout, @NonNull RecyclerView rvFile,
      @NonNull RecyclerView rvImage, @NonNull SuperTextView stvLink,
      @NonNull SuperTextView tvBrowser, @NonNull TextView tvLink,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle,
      @NonNull SuperTextView tvMessageType) {
    this.rootView = rootView;
    this.clNet = clNet;
    this.etvContent = etvContent;
    this.ivTeacherHeader = ivTeacherHeader;
    this.mAudioPlayView = mAudioPlayView;
    this.relativeLayout = relativeLayout;
    this.rvFile = rvFile;
    this.rvImage = rvImage;
    this.stvLink = stvLink;
    this.tvBrowser = tvBrowser;
    this.tvLink = tvLink;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageType = tvMessageType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiiceFromLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiiceFromLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps layout parameters from the parent but defers attaching to the addView
    // call below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notiice_from_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiiceFromLaunchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this block skips the constructor and reaches the exception code with id set
    // to the view that was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so if cl_net and tv_link
      // were both absent only cl_net would be reported.
      id = R.id.cl_net;
      ConstraintLayout clNet = ViewBindings.findChildViewById(rootView, id);
      if (clNet == null) {
        break missingId;
      }
      id = R.id.etv_content;
      ExpandableTextView etvContent = ViewBindings.findChildViewById(rootView, id);
      if (etvContent == null) {
        break missingId;
      }
      id = R.id.iv_teacher_header;
      ImageView ivTeacherHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherHeader == null) {
        break missingId;
      }
      id = R.id.mAudioPlayView;
      HorAudioPlayView mAudioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (mAudioPlayView == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if bind receives a root that is not a
      // ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;
      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }
      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }
      id = R.id.stv_link;
      SuperTextView stvLink = ViewBindings.findChildViewById(rootView, id);
      if (stvLink == null) {
        break missingId;
      }
      id = R.id.tv_browser;
      SuperTextView tvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser == null) {
        break missingId;
      }
      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }
      id = R.id.tv_message_time;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }
      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }
      id = R.id.tv_message_type;
      SuperTextView tvMessageType = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageType == null) {
        break missingId;
      }

      // Reached only when all twelve required children were found, so no field is null.
      return new ItemNotiiceFromLaunchBinding((ConstraintLayout) rootView, clNet, etvContent,
          ivTeacherHeader, mAudioPlayView, relativeLayout, rvFile, rvImage, stvLink, tvBrowser,
          tvLink, tvMessageTime, tvMessageTitle, tvMessageType);
    }
    // The numeric id becomes a package:id/name string so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
