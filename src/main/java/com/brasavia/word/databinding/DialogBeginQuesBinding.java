/*
 * View binding for the begin-questions dialog layout, holding its root ConstraintLayout and 18
 * required child views. bind looks up each child by id in a fixed order and builds the binding
 * only when all of them are found. The first missing view ends the search and is reported by name
 * in a NullPointerException. inflate creates the view tree detached and, when asked, adds it to
 * the parent before binding.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

/**
 * @noinspection ALL
 */
public final class DialogBeginQuesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is not looked up by id, since it is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container found through the cl_select id.
   */
  @NonNull
  public final ConstraintLayout clSelect;

  /**
   * The four ImageView fields share their suffixes with the LinearLayout and TextView fields
   * below: Chinese select, English select, spell complete and voice select.
   */
  @NonNull
  public final ImageView ivChineseSelect;

  @NonNull
  public final ImageView ivEnglishSelect;

  @NonNull
  public final ImageView ivSpellComplete;

  @NonNull
  public final ImageView ivVoiceSelect;

  @NonNull
  public final LinearLayout llChineseSelect;

  @NonNull
  public final LinearLayout llEnglishSelect;

  @NonNull
  public final LinearLayout llSpellComplete;

  @NonNull
  public final LinearLayout llVoiceSelect;

  /**
   * Each text field follows its id, so tvCancle keeps the spelling of tv_cancle.
   */
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvChineseSelect;

  @NonNull
  public final TextView tvEnglishSelect;

  @NonNull
  public final TextView tvLearnMessage;

  @NonNull
  public final TextView tvLearnTitle;

  @NonNull
  public final TextView tvSelectQues;

  @NonNull
  public final TextView tvSpellComplete;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVoiceSelect;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private DialogBeginQuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelect, @NonNull ImageView ivChineseSelect,
      @NonNull ImageView ivEnglishSelect, @NonNull ImageView ivSpellComplete,
      @NonNull ImageView ivVoiceSelect, @NonNull LinearLayout llChineseSelect,
      @NonNull LinearLayout llEnglishSelect, @NonNull LinearLayout llSpellComplete,
      @NonNull LinearLayout llVoiceSelect, @NonNull TextView tvCancle,
      @NonNull TextView tvChineseSelect, @NonNull TextView tvEnglishSelect,
      @NonNull TextView tvLearnMessage, @NonNull TextView tvLearnTitle,
      @NonNull TextView tvSelectQues, @NonNull TextView tvSpellComplete, @NonNull TextView tvSure,
      @NonNull TextView tvVoiceSelect) {
    this.rootView = rootView;
    this.clSelect = clSelect;
    this.ivChineseSelect = ivChineseSelect;
    this.ivEnglishSelect = ivEnglishSelect;
    this.ivSpellComplete = ivSpellComplete;
    this.ivVoiceSelect = ivVoiceSelect;
    this.llChineseSelect = llChineseSelect;
    this.llEnglishSelect = llEnglishSelect;
    this.llSpellComplete = llSpellComplete;
    this.llVoiceSelect = llVoiceSelect;
    this.tvCancle = tvCancle;
    this.tvChineseSelect = tvChineseSelect;
    this.tvEnglishSelect = tvEnglishSelect;
    this.tvLearnMessage = tvLearnMessage;
    this.tvLearnTitle = tvLearnTitle;
    this.tvSelectQues = tvSelectQues;
    this.tvSpellComplete = tvSpellComplete;
    this.tvSure = tvSure;
    this.tvVoiceSelect = tvVoiceSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeginQuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeginQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterward, so passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_begin_ques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeginQuesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves the block with id set to the view that was not found; the code after the
    // block runs only on that path.
    missingId: {
      id = R.id.cl_select;
      // ViewBindings.findChildViewById searches below rootView, so an id placed on the root itself
      // would not be found here.
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.iv_chinese_select;
      ImageView ivChineseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivChineseSelect == null) {
        break missingId;
      }

      id = R.id.iv_english_select;
      ImageView ivEnglishSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishSelect == null) {
        break missingId;
      }

      id = R.id.iv_spell_complete;
      ImageView ivSpellComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivSpellComplete == null) {
        break missingId;
      }

      id = R.id.iv_voice_select;
      ImageView ivVoiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSelect == null) {
        break missingId;
      }

      id = R.id.ll_chinese_select;
      LinearLayout llChineseSelect = ViewBindings.findChildViewById(rootView, id);
      if (llChineseSelect == null) {
        break missingId;
      }

      id = R.id.ll_english_select;
      LinearLayout llEnglishSelect = ViewBindings.findChildViewById(rootView, id);
      if (llEnglishSelect == null) {
        break missingId;
      }

      id = R.id.ll_spell_complete;
      LinearLayout llSpellComplete = ViewBindings.findChildViewById(rootView, id);
      if (llSpellComplete == null) {
        break missingId;
      }

      id = R.id.ll_voice_select;
      LinearLayout llVoiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceSelect == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order. For example, if iv_english_select and tv_sure are
      // both missing, only iv_english_select is reported, because the search stops at the first
      // gap.
      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_chinese_select;
      TextView tvChineseSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvChineseSelect == null) {
        break missingId;
      }

      id = R.id.tv_english_select;
      TextView tvEnglishSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishSelect == null) {
        break missingId;
      }

      id = R.id.tv_learn_message;
      TextView tvLearnMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMessage == null) {
        break missingId;
      }

      id = R.id.tv_learn_title;
      TextView tvLearnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_ques;
      TextView tvSelectQues = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectQues == null) {
        break missingId;
      }

      id = R.id.tv_spell_complete;
      TextView tvSpellComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellComplete == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_voice_select;
      TextView tvVoiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSelect == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order; swapping two
      // views of the same type would still compile.
      return new DialogBeginQuesBinding((ConstraintLayout) rootView, clSelect, ivChineseSelect,
          ivEnglishSelect, ivSpellComplete, ivVoiceSelect, llChineseSelect, llEnglishSelect,
          llSpellComplete, llVoiceSelect, tvCancle, tvChineseSelect, tvEnglishSelect,
          tvLearnMessage, tvLearnTitle, tvSelectQues, tvSpellComplete, tvSure, tvVoiceSelect);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
