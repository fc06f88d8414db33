/*
 * Holds typed references to the views of the fragment_dictation_phone layout, whose root must be a
 * LinearLayout. Callers either inflate the layout with one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every required child by id
 * and hands all of them to the private constructor. The result keeps only final fields, so its
 * references stay fixed for as long as the object lives. If any listed id is absent, no binding is
 * built and a NullPointerException names the first missing id.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.common.view.ClassRoomHeaderView;
import com.brasavia.classroom.lib.R;

public final class FragmentDictationPhoneBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete LinearLayout type, so callers can use
   * layout methods on it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Declared as a TextView despite its prefix, so ImageView methods are not available on it; a
   * view of an unrelated class under this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final TextView ivTakephoto;

  /**
   * Typed as the custom ClassRoomHeaderView; the generic lookup in bind casts to this type, so the
   * layout must use that class or a subclass for this id.
   */
  @NonNull
  public final ClassRoomHeaderView mHeaderView;

  @NonNull
  public final TextView tvAnswerDemonstration;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvNeedAttention;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoLimit;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReadTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final TextView tvWordsNumber;

  @NonNull
  public final TextView tvWrite;

  @NonNull
  public final TextView tvWriteLimit;

  @NonNull
  public final TextView tvWriteTime;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned non-null; no field can therefore be null.
   */
  private FragmentDictationPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clTitle,
      @NonNull TextView ivTakephoto, @NonNull ClassRoomHeaderView mHeaderView,
      @NonNull TextView tvAnswerDemonstration, @NonNull TextView tvLimit,
      @NonNull TextView tvNeedAttention, @NonNull TextView tvPhoto, @NonNull TextView tvPhotoLimit,
      @NonNull TextView tvRead, @NonNull TextView tvReadTimes, @NonNull TextView tvTitle,
      @NonNull TextView tvWords, @NonNull TextView tvWordsNumber, @NonNull TextView tvWrite,
      @NonNull TextView tvWriteLimit, @NonNull TextView tvWriteTime) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clHead = clHead;
    this.clTitle = clTitle;
    this.ivTakephoto = ivTakephoto;
    this.mHeaderView = mHeaderView;
    this.tvAnswerDemonstration = tvAnswerDemonstration;
    this.tvLimit = tvLimit;
    this.tvNeedAttention = tvNeedAttention;
    this.tvPhoto = tvPhoto;
    this.tvPhotoLimit = tvPhotoLimit;
    this.tvRead = tvRead;
    this.tvReadTimes = tvReadTimes;
    this.tvTitle = tvTitle;
    this.tvWords = tvWords;
    this.tvWordsNumber = tvWordsNumber;
    this.tvWrite = tvWrite;
    this.tvWriteLimit = tvWriteLimit;
    this.tvWriteTime = tvWriteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, which is the top of the inflated tree, not
    // the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentDictationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no parent to build LayoutParams from and drops the
    // root's layout_ attributes; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when the caller asks to attach: with true, LayoutInflater
    // would return the parent instead of the layout root, and bind needs the root. The parent is
    // still given so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dictation_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants hold all the required ids, whether freshly inflated or
   * already on screen; the cast in the return step further requires rootView itself to be a
   * LinearLayout.
   */
  @NonNull
  public static FragmentDictationPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves its id in id and breaks out of this labeled block, skipping the
    // return and falling through to the throw; only when all lookups succeed does the method
    // return from inside the block.
    missingId: {
      // The order of these lookups decides which id is reported: if both tv_limit and tv_photo
      // were missing, the message would name tv_limit, because it is checked first.
      id = R.id.cl_bottom;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view carries the id, which is what the null check after it relies on.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_takephoto;
      TextView ivTakephoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakephoto == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      ClassRoomHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.tv_answer_demonstration;
      TextView tvAnswerDemonstration = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerDemonstration == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_need_attention;
      TextView tvNeedAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedAttention == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_limit;
      TextView tvPhotoLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLimit == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_read_times;
      TextView tvReadTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.tv_words_number;
      TextView tvWordsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNumber == null) {
        break missingId;
      }

      id = R.id.tv_write;
      TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvWrite == null) {
        break missingId;
      }

      id = R.id.tv_write_limit;
      TextView tvWriteLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteLimit == null) {
        break missingId;
      }

      id = R.id.tv_write_time;
      TextView tvWriteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteTime == null) {
        break missingId;
      }

      // Reached only after every lookup matched; the cast throws ClassCastException if the root is
      // not a LinearLayout, even when all children were found.
      return new FragmentDictationPhoneBinding((LinearLayout) rootView, clBottom, clContent, clHead,
          clTitle, ivTakephoto, mHeaderView, tvAnswerDemonstration, tvLimit, tvNeedAttention,
          tvPhoto, tvPhotoLimit, tvRead, tvReadTimes, tvTitle, tvWords, tvWordsNumber, tvWrite,
          tvWriteLimit, tvWriteTime);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
