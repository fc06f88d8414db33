/*
 * Binds the views of the fragment_answer layout to typed fields so callers can reach them without
 * looking each one up again. Either inflate overload creates the layout and hands it to bind, and
 * bind can also be called directly on a view tree that already exists. bind looks up each required
 * child by id in a fixed order, wraps the layout_answer_content child in its own
 * LayoutAnswerNormalBinding, and calls the private constructor only when every lookup succeeds.
 * Since no other path builds an instance, every public field of a returned binding holds a
 * non-null view.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.common.view.graffiti.TouchView;
import com.brasavia.classroom.common.view.pentool.PenToolBarView;
import com.brasavia.classroom.interaction.view.PagerIndicatorView;
import com.brasavia.classroom.interaction.view.answergroup.danmu.DanmuAnswerView;
import com.brasavia.classroom.interaction.view.question.QuickQuestionView;
import com.brasavia.classroom.interaction.view.question.RandomQuestionView;
import com.brasavia.classroom.lib.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public final class FragmentAnswerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to FrameLayout, so a layout whose
   * root is another type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRaiseHands;

  @NonNull
  public final ImageView ivCardState;

  /**
   * Holds a nested binding rather than a view, so the children of the included layout are reached
   * through that object's own fields.
   */
  @NonNull
  public final LayoutAnswerNormalBinding layoutAnswerContent;

  @NonNull
  public final FrameLayout leftLayout;

  @NonNull
  public final ConstraintLayout llCardSwitch;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final DanmuAnswerView mDanmuAnswerView;

  @NonNull
  public final QuickQuestionView mQuickQuestionView;

  @NonNull
  public final RandomQuestionView mRandomQuestionView;

  @NonNull
  public final PagerIndicatorView pagerIndicator;

  @NonNull
  public final PenToolBarView pbAnswer;

  @NonNull
  public final TouchView pvDraw;

  @NonNull
  public final FrameLayout rightLayout;

  @NonNull
  public final SuperTextView stvRaiseHands;

  @NonNull
  public final DanmakuView svDanmaku;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvAnswerOrder;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the one route to an instance; it stores its arguments unchanged and
   * runs no checks, relying on bind to have rejected nulls.
   */
  private FragmentAnswerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRaiseHands,
      @NonNull ImageView ivCardState, @NonNull LayoutAnswerNormalBinding layoutAnswerContent,
      @NonNull FrameLayout leftLayout, @NonNull ConstraintLayout llCardSwitch,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llState,
      @NonNull DanmuAnswerView mDanmuAnswerView, @NonNull QuickQuestionView mQuickQuestionView,
      @NonNull RandomQuestionView mRandomQuestionView, @NonNull PagerIndicatorView pagerIndicator,
      @NonNull PenToolBarView pbAnswer, @NonNull TouchView pvDraw, @NonNull FrameLayout rightLayout,
      @NonNull SuperTextView stvRaiseHands, @NonNull DanmakuView svDanmaku,
      @NonNull TextView tvAnswerCard, @NonNull TextView tvAnswerOrder,
      @NonNull TextView tvQuestionType, @NonNull TextView tvTimer, @NonNull View viewLine,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flRaiseHands = flRaiseHands;
    this.ivCardState = ivCardState;
    this.layoutAnswerContent = layoutAnswerContent;
    this.leftLayout = leftLayout;
    this.llCardSwitch = llCardSwitch;
    this.llContainer = llContainer;
    this.llState = llState;
    this.mDanmuAnswerView = mDanmuAnswerView;
    this.mQuickQuestionView = mQuickQuestionView;
    this.mRandomQuestionView = mRandomQuestionView;
    this.pagerIndicator = pagerIndicator;
    this.pbAnswer = pbAnswer;
    this.pvDraw = pvDraw;
    this.rightLayout = rightLayout;
    this.stvRaiseHands = stvRaiseHands;
    this.svDanmaku = svDanmaku;
    this.tvAnswerCard = tvAnswerCard;
    this.tvAnswerOrder = tvAnswerOrder;
    this.tvQuestionType = tvQuestionType;
    this.tvTimer = tvTimer;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object that bind received, so it is also the view that inflate adds to the parent when
    // attaching.
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params suited to
    // parent, yet keeps the view detached and makes inflate return the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the inflated view;
    // when attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the absent view and
    // later lookups are never tried. For example, if everything up to tv_answer_order is found
    // except tv_answer_card, id is R.id.tv_answer_card and the message reads "Missing required
    // view with ID: " followed by a name of the form package:id/tv_answer_card.
    missingId: {
      id = R.id.fl_raiseHands;
      // findChildViewById searches below rootView, not rootView itself, and its result is cast to
      // the declared type, so a view with a matching id but a different class throws
      // ClassCastException here.
      FrameLayout flRaiseHands = ViewBindings.findChildViewById(rootView, id);
      if (flRaiseHands == null) {
        break missingId;
      }

      id = R.id.iv_card_state;
      ImageView ivCardState = ViewBindings.findChildViewById(rootView, id);
      if (ivCardState == null) {
        break missingId;
      }

      id = R.id.layout_answer_content;
      // Kept as a plain View because it is stored through LayoutAnswerNormalBinding below rather
      // than directly.
      View layoutAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerContent == null) {
        break missingId;
      }
      // Runs before the lookups that follow, so the nested bind happens even when a later view of
      // this layout turns out to be missing.
      LayoutAnswerNormalBinding binding_layoutAnswerContent = LayoutAnswerNormalBinding.bind(layoutAnswerContent);

      id = R.id.left_layout;
      FrameLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_card_switch;
      ConstraintLayout llCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llCardSwitch == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_State;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.mDanmuAnswerView;
      DanmuAnswerView mDanmuAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (mDanmuAnswerView == null) {
        break missingId;
      }

      id = R.id.mQuickQuestionView;
      QuickQuestionView mQuickQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (mQuickQuestionView == null) {
        break missingId;
      }

      id = R.id.mRandomQuestionView;
      RandomQuestionView mRandomQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (mRandomQuestionView == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      PagerIndicatorView pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pb_answer;
      PenToolBarView pbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (pbAnswer == null) {
        break missingId;
      }

      id = R.id.pv_draw;
      TouchView pvDraw = ViewBindings.findChildViewById(rootView, id);
      if (pvDraw == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.stv_raiseHands;
      SuperTextView stvRaiseHands = ViewBindings.findChildViewById(rootView, id);
      if (stvRaiseHands == null) {
        break missingId;
      }

      id = R.id.sv_danmaku;
      DanmakuView svDanmaku = ViewBindings.findChildViewById(rootView, id);
      if (svDanmaku == null) {
        break missingId;
      }

      id = R.id.tv_answer_card;
      TextView tvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCard == null) {
        break missingId;
      }

      id = R.id.tv_answer_order;
      TextView tvAnswerOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerOrder == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the FrameLayout cast of rootView happens here,
      // so a missing child is reported before a wrong root type.
      return new FragmentAnswerBinding((FrameLayout) rootView, flRaiseHands, ivCardState,
          binding_layoutAnswerContent, leftLayout, llCardSwitch, llContainer, llState,
          mDanmuAnswerView, mQuickQuestionView, mRandomQuestionView, pagerIndicator, pbAnswer,
          pvDraw, rightLayout, stvRaiseHands, svDanmaku, tvAnswerCard, tvAnswerOrder,
          tvQuestionType, tvTimer, viewLine, viewPager);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
