/*
 * Gives typed access to the twelve required child views of the item_word_report layout, whose root
 * is a LinearLayout: one ConstraintLayout, four ImageViews and seven TextViews. Every binding is
 * created through bind, whether the caller inflates with one of the two inflate methods or passes
 * an existing view. bind checks the ids in the order the fields are declared and stops at the
 * first null result, so a layout missing several views reports only the earliest. The private
 * constructor only stores references, and the fields are final.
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

public final class ItemWordReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivChineseSelect;

  @NonNull
  public final ImageView ivEnglishSelect;

  @NonNull
  public final ImageView ivSpellComplete;

  @NonNull
  public final ImageView ivVoiceSelect;

  @NonNull
  public final TextView tvChineseSelect;

  @NonNull
  public final TextView tvEnglishSelect;

  @NonNull
  public final TextView tvErrorSpell;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpellComplete;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvVoiceSelect;

  private ItemWordReportBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull ImageView ivChineseSelect, @NonNull ImageView ivEnglishSelect,
      @NonNull ImageView ivSpellComplete, @NonNull ImageView ivVoiceSelect,
      @NonNull TextView tvChineseSelect, @NonNull TextView tvEnglishSelect,
      @NonNull TextView tvErrorSpell, @NonNull TextView tvName, @NonNull TextView tvSpellComplete,
      @NonNull TextView tvTranslate, @NonNull TextView tvVoiceSelect) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivChineseSelect = ivChineseSelect;
    this.ivEnglishSelect = ivEnglishSelect;
    this.ivSpellComplete = ivSpellComplete;
    this.ivVoiceSelect = ivVoiceSelect;
    this.tvChineseSelect = tvChineseSelect;
    this.tvEnglishSelect = tvEnglishSelect;
    this.tvErrorSpell = tvErrorSpell;
    this.tvName = tvName;
    this.tvSpellComplete = tvSpellComplete;
    this.tvTranslate = tvTranslate;
    this.tvVoiceSelect = tvVoiceSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so its layout_
    // attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so that bind receives the inflated root itself.
    // If the inflater attached the view, it would return the parent instead.
    View root = inflater.inflate(R.layout.item_word_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the view that was not
    // found. For example, if tv_name is missing, the eight views before it were found, id equals
    // R.id.tv_name, and no later lookup runs.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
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

      id = R.id.tv_error_spell;
      TextView tvErrorSpell = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSpell == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_spell_complete;
      TextView tvSpellComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellComplete == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_voice_select;
      TextView tvVoiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceSelect == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views. The cast requires the
      // inflated root to be a LinearLayout; a view of another type throws ClassCastException here.
      return new ItemWordReportBinding((LinearLayout) rootView, clItem, ivChineseSelect,
          ivEnglishSelect, ivSpellComplete, ivVoiceSelect, tvChineseSelect, tvEnglishSelect,
          tvErrorSpell, tvName, tvSpellComplete, tvTranslate, tvVoiceSelect);
    }
    // getResourceName gives the full resource name, so the message names the missing view by its
    // layout id rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
