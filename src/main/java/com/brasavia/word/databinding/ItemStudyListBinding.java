/*
 * Binds the item_study_list layout to typed, non-null references for its root ConstraintLayout and
 * for 41 views found by ID below that root. The two inflate methods create the view tree and hand
 * its root to bind. bind can also be called on a tree inflated elsewhere. It looks up every ID
 * below the root and, only if all are found, passes them in one call to the private constructor. A
 * failed lookup aborts the whole bind with a NullPointerException that names the first missing ID
 * in lookup order, so no partly filled binding is ever returned. Instances hold no other state,
 * and the fields never change after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.word.R;
import com.brasavia.word.view.EnglishKeyboardView;
import com.brasavia.word.view.SpellingView;

public final class ItemStudyListBinding implements ViewBinding {
  /**
   * The view that bind received, kept private and exposed only through getRoot; every public field
   * below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor from a successful lookup in bind,
   * so callers can use it without a null check for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clEnglishSelection;

  @NonNull
  public final ConstraintLayout clFollowRead;

  @NonNull
  public final ConstraintLayout clPronunciation;

  @NonNull
  public final ConstraintLayout clRipple;

  @NonNull
  public final ConstraintLayout clSpell;

  @NonNull
  public final EnglishKeyboardView customKeyboard;

  /**
   * A ConstraintLayout helper rather than a drawn view, whose visibility applies to the views it
   * references; bind still requires it to be present.
   */
  @NonNull
  public final Group groupSpellRecord;

  /**
   * A Guideline only positions other views and draws nothing, but bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivMyRecord;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final ImageView ivSpellListen;

  @NonNull
  public final ImageView ivSpellScore;

  @NonNull
  public final ImageView ivSpellWord;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout llHeadInfo;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final SuperTextView stvFirstWrong;

  @NonNull
  public final SuperTextView stvSpeex;

  @NonNull
  public final SuperTextView stvWrong;

  @NonNull
  public final SpellingView svSpell;

  @NonNull
  public final TextView tvFirstMean;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvFollowWords;

  @NonNull
  public final TextView tvMyRecord;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPronunciation;

  @NonNull
  public final TextView tvRecordClick;

  @NonNull
  public final TextView tvRecordNext;

  @NonNull
  public final TextView tvSecondMean;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvSpellMean;

  @NonNull
  public final TextView tvSpellPronunciation;

  @NonNull
  public final TextView tvSpellScore;

  @NonNull
  public final TextView tvStopRipple;

  @NonNull
  public final TextView tvWords;

  @NonNull
  public final View viewNext;

  @NonNull
  public final View viewRecord;

  @NonNull
  public final ImageView viewRipple;

  @NonNull
  public final View viewSpellAnim;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null;
   * the parameters come in the same order as the fields are declared.
   */
  private ItemStudyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEnglishSelection, @NonNull ConstraintLayout clFollowRead,
      @NonNull ConstraintLayout clPronunciation, @NonNull ConstraintLayout clRipple,
      @NonNull ConstraintLayout clSpell, @NonNull EnglishKeyboardView customKeyboard,
      @NonNull Group groupSpellRecord, @NonNull Guideline guideline1, @NonNull ImageView ivListen,
      @NonNull ImageView ivMyRecord, @NonNull ImageView ivRadio, @NonNull ImageView ivSpellListen,
      @NonNull ImageView ivSpellScore, @NonNull ImageView ivSpellWord, @NonNull View line1,
      @NonNull ConstraintLayout llHeadInfo, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull RecyclerView rvRecyclerView, @NonNull SuperTextView stvFirstWrong,
      @NonNull SuperTextView stvSpeex, @NonNull SuperTextView stvWrong,
      @NonNull SpellingView svSpell, @NonNull TextView tvFirstMean, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvFollowWords, @NonNull TextView tvMyRecord, @NonNull TextView tvNext,
      @NonNull TextView tvPronunciation, @NonNull TextView tvRecordClick,
      @NonNull TextView tvRecordNext, @NonNull TextView tvSecondMean,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvSpellMean,
      @NonNull TextView tvSpellPronunciation, @NonNull TextView tvSpellScore,
      @NonNull TextView tvStopRipple, @NonNull TextView tvWords, @NonNull View viewNext,
      @NonNull View viewRecord, @NonNull ImageView viewRipple, @NonNull View viewSpellAnim) {
    this.rootView = rootView;
    this.clEnglishSelection = clEnglishSelection;
    this.clFollowRead = clFollowRead;
    this.clPronunciation = clPronunciation;
    this.clRipple = clRipple;
    this.clSpell = clSpell;
    this.customKeyboard = customKeyboard;
    this.groupSpellRecord = groupSpellRecord;
    this.guideline1 = guideline1;
    this.ivListen = ivListen;
    this.ivMyRecord = ivMyRecord;
    this.ivRadio = ivRadio;
    this.ivSpellListen = ivSpellListen;
    this.ivSpellScore = ivSpellScore;
    this.ivSpellWord = ivSpellWord;
    this.line1 = line1;
    this.llHeadInfo = llHeadInfo;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvRecyclerView = rvRecyclerView;
    this.stvFirstWrong = stvFirstWrong;
    this.stvSpeex = stvSpeex;
    this.stvWrong = stvWrong;
    this.svSpell = svSpell;
    this.tvFirstMean = tvFirstMean;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFollowWords = tvFollowWords;
    this.tvMyRecord = tvMyRecord;
    this.tvNext = tvNext;
    this.tvPronunciation = tvPronunciation;
    this.tvRecordClick = tvRecordClick;
    this.tvRecordNext = tvRecordNext;
    this.tvSecondMean = tvSecondMean;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSpellMean = tvSpellMean;
    this.tvSpellPronunciation = tvSpellPronunciation;
    this.tvSpellScore = tvSpellScore;
    this.tvStopRipple = tvStopRipple;
    this.tvWords = tvWords;
    this.viewNext = viewNext;
    this.viewRecord = viewRecord;
    this.viewRipple = viewRipple;
    this.viewSpellAnim = viewSpellAnim;
  }

  /**
   * Returns the same view that bind received, typed as ConstraintLayout because bind casts it to
   * that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. Without a parent the inflater cannot
   * build layout params for the root, so layout_ attributes on the root are dropped until the
   * caller adds it to a container.
   */
  @NonNull
  public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. A non-null parent is used to create the root's layout params
   * even when attachToParent is false. attachToParent set to true needs a non-null parent, because
   * the root is then added to it.
   */
  @NonNull
  public static ItemStudyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the inflater returns the layout root itself rather than the
    // parent, which bind needs; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_study_list, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the layout params created during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view below rootView by ID, in declaration order, and fails on the first
   * absent one. rootView must be the layout's top ConstraintLayout, or the cast when the instance
   * is built throws ClassCastException.
   */
  @NonNull
  public static ItemStudyListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; it is assigned before each lookup, so after a break it still
    // names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception; only a run where all lookups succeed reaches the constructor call.
    missingId: {
      id = R.id.cl_english_selection;
      // findChildViewById searches the views beneath rootView, not rootView itself, so an ID
      // placed on the root would not be found here.
      ConstraintLayout clEnglishSelection = ViewBindings.findChildViewById(rootView, id);
      if (clEnglishSelection == null) {
        break missingId;
      }

      id = R.id.cl_follow_read;
      ConstraintLayout clFollowRead = ViewBindings.findChildViewById(rootView, id);
      if (clFollowRead == null) {
        break missingId;
      }

      id = R.id.cl_pronunciation;
      ConstraintLayout clPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (clPronunciation == null) {
        break missingId;
      }

      id = R.id.cl_ripple;
      ConstraintLayout clRipple = ViewBindings.findChildViewById(rootView, id);
      if (clRipple == null) {
        break missingId;
      }

      id = R.id.cl_spell;
      ConstraintLayout clSpell = ViewBindings.findChildViewById(rootView, id);
      if (clSpell == null) {
        break missingId;
      }

      id = R.id.custom_keyboard;
      // The found view is cast to the declared type on assignment, so a view with this ID but of
      // another class fails with ClassCastException rather than the missing-view exception.
      EnglishKeyboardView customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.group_spell_record;
      Group groupSpellRecord = ViewBindings.findChildViewById(rootView, id);
      if (groupSpellRecord == null) {
        break missingId;
      }

      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_my_record;
      ImageView ivMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRecord == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.iv_spell_listen;
      ImageView ivSpellListen = ViewBindings.findChildViewById(rootView, id);
      if (ivSpellListen == null) {
        break missingId;
      }

      id = R.id.iv_spell_score;
      ImageView ivSpellScore = ViewBindings.findChildViewById(rootView, id);
      if (ivSpellScore == null) {
        break missingId;
      }

      id = R.id.iv_spell_word;
      ImageView ivSpellWord = ViewBindings.findChildViewById(rootView, id);
      if (ivSpellWord == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_head_info;
      ConstraintLayout llHeadInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHeadInfo == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      // Lookups reach any depth under rootView, so a view nested inside another container is found
      // the same way as a direct child.
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_recyclerView;
      // The RecyclerView is only bound here; this class sets no adapter or layout manager on it.
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.stv_first_wrong;
      SuperTextView stvFirstWrong = ViewBindings.findChildViewById(rootView, id);
      if (stvFirstWrong == null) {
        break missingId;
      }

      id = R.id.stv_speex;
      SuperTextView stvSpeex = ViewBindings.findChildViewById(rootView, id);
      if (stvSpeex == null) {
        break missingId;
      }

      id = R.id.stv_wrong;
      SuperTextView stvWrong = ViewBindings.findChildViewById(rootView, id);
      if (stvWrong == null) {
        break missingId;
      }

      id = R.id.sv_spell;
      SpellingView svSpell = ViewBindings.findChildViewById(rootView, id);
      if (svSpell == null) {
        break missingId;
      }

      id = R.id.tv_first_mean;
      TextView tvFirstMean = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMean == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow_words;
      TextView tvFollowWords = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowWords == null) {
        break missingId;
      }

      id = R.id.tv_my_record;
      TextView tvMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecord == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pronunciation;
      TextView tvPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (tvPronunciation == null) {
        break missingId;
      }

      id = R.id.tv_record_click;
      TextView tvRecordClick = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordClick == null) {
        break missingId;
      }

      id = R.id.tv_record_next;
      TextView tvRecordNext = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNext == null) {
        break missingId;
      }

      id = R.id.tv_second_mean;
      TextView tvSecondMean = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondMean == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_spell_mean;
      TextView tvSpellMean = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellMean == null) {
        break missingId;
      }

      id = R.id.tv_spell_pronunciation;
      TextView tvSpellPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellPronunciation == null) {
        break missingId;
      }

      id = R.id.tv_spell_score;
      TextView tvSpellScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSpellScore == null) {
        break missingId;
      }

      id = R.id.tv_stop_ripple;
      TextView tvStopRipple = ViewBindings.findChildViewById(rootView, id);
      if (tvStopRipple == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = ViewBindings.findChildViewById(rootView, id);
      if (tvWords == null) {
        break missingId;
      }

      id = R.id.view_next;
      View viewNext = ViewBindings.findChildViewById(rootView, id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.view_record;
      View viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.view_ripple;
      ImageView viewRipple = ViewBindings.findChildViewById(rootView, id);
      if (viewRipple == null) {
        break missingId;
      }

      id = R.id.view_spell_anim;
      // This is the last lookup; reaching the end of the block means all 41 views were found.
      View viewSpellAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewSpellAnim == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share the type
      // TextView or ImageView, so two swapped here would still compile and would silently bind
      // each field to the other's view.
      return new ItemStudyListBinding((ConstraintLayout) rootView, clEnglishSelection, clFollowRead,
          clPronunciation, clRipple, clSpell, customKeyboard, groupSpellRecord, guideline1, ivListen,
          ivMyRecord, ivRadio, ivSpellListen, ivSpellScore, ivSpellWord, line1, llHeadInfo,
          mSwipeRefreshLayout, rvRecyclerView, stvFirstWrong, stvSpeex, stvWrong, svSpell,
          tvFirstMean, tvFirstTitle, tvFollowWords, tvMyRecord, tvNext, tvPronunciation,
          tvRecordClick, tvRecordNext, tvSecondMean, tvSecondTitle, tvSpellMean,
          tvSpellPronunciation, tvSpellScore, tvStopRipple, tvWords, viewNext, viewRecord,
          viewRipple, viewSpellAnim);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch by type must catch that class;
    // nothing is returned for a layout that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
