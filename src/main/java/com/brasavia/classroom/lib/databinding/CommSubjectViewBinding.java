/*
 * Binds comm_subject_view: a FrameLayout root with fourteen required children that mix layouts,
 * text views, an ImageView, a RecyclerView, a SuperTextView and a plain View. inflate builds the
 * tree, and bind resolves each child by id in field order; the first id not found aborts the
 * search, and its resource name goes into a NullPointerException. Each field's declared type is
 * also a check, because assigning the generic lookup result casts it. After construction, the
 * binding only hands out these references and the FrameLayout root.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

public final class CommSubjectViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final ImageView ivRepeatImage;

  @NonNull
  public final RelativeLayout rlPanelPhoto;

  @NonNull
  public final LinearLayout rlPanelPic;

  @NonNull
  public final RelativeLayout rlPanelWrite;

  @NonNull
  public final RecyclerView rvQuestionImages;

  /**
   * SuperTextView comes from the com.coorchice library; the layout must declare that class, or a
   * subclass, under stv_image_count.
   */
  @NonNull
  public final SuperTextView stvImageCount;

  @NonNull
  public final LinearLayout subjectPanel;

  @NonNull
  public final TextView tvContinuePhoto;

  @NonNull
  public final TextView tvContinueWrite;

  @NonNull
  public final TextView tvMyAnswerTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * Declared as a plain View, so any view type under view_shadow_bg satisfies bind; only its
   * absence fails.
   */
  @NonNull
  public final View viewShadowBg;

  /**
   * Parameters follow the same order as the lookups in bind and the fields above; all fifteen are
   * stored with no further checks.
   */
  private CommSubjectViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSubmit, @NonNull ImageView ivRepeatImage,
      @NonNull RelativeLayout rlPanelPhoto, @NonNull LinearLayout rlPanelPic,
      @NonNull RelativeLayout rlPanelWrite, @NonNull RecyclerView rvQuestionImages,
      @NonNull SuperTextView stvImageCount, @NonNull LinearLayout subjectPanel,
      @NonNull TextView tvContinuePhoto, @NonNull TextView tvContinueWrite,
      @NonNull TextView tvMyAnswerTitle, @NonNull TextView tvNote, @NonNull TextView tvTakePhoto,
      @NonNull View viewShadowBg) {
    this.rootView = rootView;
    this.clSubmit = clSubmit;
    this.ivRepeatImage = ivRepeatImage;
    this.rlPanelPhoto = rlPanelPhoto;
    this.rlPanelPic = rlPanelPic;
    this.rlPanelWrite = rlPanelWrite;
    this.rvQuestionImages = rvQuestionImages;
    this.stvImageCount = stvImageCount;
    this.subjectPanel = subjectPanel;
    this.tvContinuePhoto = tvContinuePhoto;
    this.tvContinueWrite = tvContinueWrite;
    this.tvMyAnswerTitle = tvMyAnswerTitle;
    this.tvNote = tvNote;
    this.tvTakePhoto = tvTakePhoto;
    this.viewShadowBg = viewShadowBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommSubjectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommSubjectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back from this call; the manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.comm_subject_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommSubjectViewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.cl_submit;
      // The assignment casts the found view, so a different layout class under cl_submit throws
      // ClassCastException here rather than being reported as a missing id.
      ConstraintLayout clSubmit = ViewBindings.findChildViewById(rootView, id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.id.iv_repeat_image;
      ImageView ivRepeatImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeatImage == null) {
        break missingId;
      }

      id = R.id.rl_panel_photo;
      RelativeLayout rlPanelPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPanelPhoto == null) {
        break missingId;
      }

      id = R.id.rl_panel_pic;
      // Requires the view under rl_panel_pic to be a LinearLayout; a RelativeLayout there would
      // throw ClassCastException.
      LinearLayout rlPanelPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPanelPic == null) {
        break missingId;
      }

      id = R.id.rl_panel_write;
      RelativeLayout rlPanelWrite = ViewBindings.findChildViewById(rootView, id);
      if (rlPanelWrite == null) {
        break missingId;
      }

      id = R.id.rv_question_images;
      RecyclerView rvQuestionImages = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionImages == null) {
        break missingId;
      }

      id = R.id.stv_image_count;
      SuperTextView stvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (stvImageCount == null) {
        break missingId;
      }

      id = R.id.subject_panel;
      LinearLayout subjectPanel = ViewBindings.findChildViewById(rootView, id);
      if (subjectPanel == null) {
        break missingId;
      }

      id = R.id.tv_continue_photo;
      TextView tvContinuePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePhoto == null) {
        break missingId;
      }

      id = R.id.tv_continue_write;
      TextView tvContinueWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueWrite == null) {
        break missingId;
      }

      id = R.id.tv_my_answer_title;
      TextView tvMyAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg;
      // This is the last of the fourteen lookups; reaching the constructor below needs every one
      // of them to be non-null.
      View viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      return new CommSubjectViewBinding((FrameLayout) rootView, clSubmit, ivRepeatImage,
          rlPanelPhoto, rlPanelPic, rlPanelWrite, rvQuestionImages, stvImageCount, subjectPanel,
          tvContinuePhoto, tvContinueWrite, tvMyAnswerTitle, tvNote, tvTakePhoto, viewShadowBg);
    }
    // If view_shadow_bg is the only missing view, all thirteen earlier lookups pass and the
    // message ends in the package:id/view_shadow_bg resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
