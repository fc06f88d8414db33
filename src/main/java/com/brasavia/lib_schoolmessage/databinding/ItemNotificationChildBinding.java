/*
 * Binds the item_notification_child layout, which holds a notice with title, type, time,
 * expandable text, audio player, link area and two lists for files and images, to typed fields.
 * The inflate overloads produce the root and pass it to bind, which looks up each child by id in a
 * fixed order. Twelve views are required, and the first missing one aborts with an exception
 * naming it. cl_content and view are optional and may be null, and relativeLayout is the root
 * itself, not a child.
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

public final class ItemNotificationChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null because bind looks it up without a null check; callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clNet;

  @NonNull
  public final ExpandableTextView etvContent;

  @NonNull
  public final ImageView ivTeacherHeader;

  @NonNull
  public final HorAudioPlayView mAudioPlayView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root here rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final SuperTextView stvLink;

  @NonNull
  public final TextView tvBrowser;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final SuperTextView tvMessageType;

  /**
   * Optional like clContent: bind stores whatever the lookup of R.id.view returns, null included.
   */
  @Nullable
  public final View view;

  private ItemNotificationChildBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout clContent, @NonNull ConstraintLayout clNet,
      @NonNull ExpandableTextView etvContent, @NonNull ImageView ivTeacherHeader,
      @NonNull HorAudioPlayView mAudioPlayView, @NonNull ConstraintLayout relativeLayout,
      @NonNull RecyclerView rvFile, @NonNull RecyclerView rvImage, @NonNull SuperTextView stvLink,
      @NonNull TextView tvBrowser, @NonNull TextView tvLink, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTitle, @NonNull SuperTextView tvMessageType,
      @Nullable View view) {
    this.rootView = rootView;
    this.clContent = clContent;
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
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means a required view was missing, and id then holds the last id
    // tried.
    missingId: {
      // This lookup does not update id and is not checked, so an absent cl_content neither stops
      // binding nor shows up in the error message.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.id.cl_content);
      // From here on each required lookup first sets id, so if for example etv_content is absent
      // the break happens with id equal to R.id.etv_content and later views are never searched.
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
      // Reuses the root instead of searching for a child; the cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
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
      // The declared type must match the view in the layout, because findChildViewById returns it
      // typed to the variable; a mismatch surfaces as a ClassCastException.
      SuperTextView stvLink = ViewBindings.findChildViewById(rootView, id);
      if (stvLink == null) {
        break missingId;
      }
      id = R.id.tv_browser;
      TextView tvBrowser = ViewBindings.findChildViewById(rootView, id);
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
      // Looked up without setting id or checking for null, so the holder may carry a null view.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);

      // Reached only after all twelve required lookups succeeded, so every non-null field is
      // filled.
      return new ItemNotificationChildBinding((ConstraintLayout) rootView, clContent, clNet,
          etvContent, ivTeacherHeader, mAudioPlayView, relativeLayout, rvFile, rvImage, stvLink,
          tvBrowser, tvLink, tvMessageTime, tvMessageTitle, tvMessageType, view);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
