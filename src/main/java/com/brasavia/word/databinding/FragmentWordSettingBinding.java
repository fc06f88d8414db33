/*
 * Binds the fragment_word_setting layout to typed fields holding its root and fifteen child views.
 * The inflate overloads inflate the layout and pass the root to bind; bind can also be applied to
 * an already inflated root. bind looks up each view in a fixed order and builds the binding only
 * when all are found, otherwise it throws naming the first missing id. The object holds only these
 * references.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class FragmentWordSettingBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and fixed at bind time, so it keeps pointing at the view found
   * then.
   */
  @NonNull
  public final ConstraintLayout clCollectWord;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout clWrongWord;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCollectArrow;

  @NonNull
  public final ImageView ivCollectWord;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivWrongWord;

  @NonNull
  public final TextView tvCollectTitle;

  @NonNull
  public final TextView tvLearnDay;

  @NonNull
  public final TextView tvLearnWord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so only bind creates instances, after every argument has been checked for null.
   */
  private FragmentWordSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCollectWord, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clUserInfo, @NonNull ConstraintLayout clWrongWord,
      @NonNull ImageView imgArrow, @NonNull ImageView imgCollectArrow,
      @NonNull ImageView ivCollectWord, @NonNull ImageView ivHeader, @NonNull ImageView ivWrongWord,
      @NonNull TextView tvCollectTitle, @NonNull TextView tvLearnDay, @NonNull TextView tvLearnWord,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.clCollectWord = clCollectWord;
    this.clHeader = clHeader;
    this.clUserInfo = clUserInfo;
    this.clWrongWord = clWrongWord;
    this.imgArrow = imgArrow;
    this.imgCollectArrow = imgCollectArrow;
    this.ivCollectWord = ivCollectWord;
    this.ivHeader = ivHeader;
    this.ivWrongWord = ivWrongWord;
    this.tvCollectTitle = tvCollectTitle;
    this.tvLearnDay = tvLearnDay;
    this.tvLearnWord = tvLearnWord;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and keeps the
    // returned view the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_word_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If cl_collect_word is found but cl_header is not, id still holds R.id.cl_header at the
    // break, so the exception names cl_header and the later thirteen lookups are skipped.
    missingId: {
      id = R.id.cl_collect_word;
      ConstraintLayout clCollectWord = ViewBindings.findChildViewById(rootView, id);
      if (clCollectWord == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_userInfo;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.cl_wrong_word;
      ConstraintLayout clWrongWord = ViewBindings.findChildViewById(rootView, id);
      if (clWrongWord == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      // A view found under this id but of another class fails the typed assignment with a
      // ClassCastException instead of being reported as missing.
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_collect_arrow;
      ImageView imgCollectArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectArrow == null) {
        break missingId;
      }

      id = R.id.iv_collect_word;
      ImageView ivCollectWord = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectWord == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_wrong_word;
      ImageView ivWrongWord = ViewBindings.findChildViewById(rootView, id);
      if (ivWrongWord == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      TextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      id = R.id.tv_learn_day;
      TextView tvLearnDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnDay == null) {
        break missingId;
      }

      id = R.id.tv_learn_word;
      TextView tvLearnWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnWord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentWordSettingBinding((ConstraintLayout) rootView, clCollectWord, clHeader,
          clUserInfo, clWrongWord, imgArrow, imgCollectArrow, ivCollectWord, ivHeader, ivWrongWord,
          tvCollectTitle, tvLearnDay, tvLearnWord, tvName, tvTitle, view1);
    }
    // For example, a missing view1 is reported as "com.brasavia.word:id/view1".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully bound object or this exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
