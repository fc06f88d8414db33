/*
 * Gives typed access to the views of the fragment_pen_home layout, so callers never look them up
 * by id themselves. inflate builds the view tree from that layout resource and hands it to bind.
 * bind resolves each id in a fixed order and wraps the two included tip layouts in
 * LayoutBindPenMicroBinding before it calls the private constructor. An instance holds nothing but
 * these final references, set once at construction. A missing id or a root that is not a
 * LinearLayout ends binding with an exception, so a partly filled object is never returned.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentPenHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out only through getRoot; bind fills it by
   * casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHavePen;

  @NonNull
  public final CommonHeaderView clHeader;

  @NonNull
  public final LinearLayout clUnBindPen;

  @NonNull
  public final View clUnBindPenTip1;

  @NonNull
  public final View clUnBindPenTip2;

  /**
   * Holds a nested binding for an included layout rather than a raw View, so the include's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutBindPenMicroBinding clUnBindPenTip3;

  /**
   * Uses the same include binding type as clUnBindPenTip3 but is bound from a different view, so
   * the two tips expose separate child references.
   */
  @NonNull
  public final LayoutBindPenMicroBinding clUnBindPenTip4;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of every view it references, so hide or show those views through the group.
   */
  @NonNull
  public final Group groupTip2;

  @NonNull
  public final TextView homework;

  @NonNull
  public final ImageView ivHomeWork;

  @NonNull
  public final ImageView ivHw;

  @NonNull
  public final ImageView ivMicroWork;

  @NonNull
  public final ImageView ivPenIcon;

  @NonNull
  public final ConstraintLayout paperPenBindMicro;

  @NonNull
  public final TextView stvConnect;

  @NonNull
  public final ConstraintLayout stvHomework;

  @NonNull
  public final ConstraintLayout stvLesson;

  @NonNull
  public final SuperTextView stvStartSearch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvMicroHomework;

  @NonNull
  public final TextView tvPenMac;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  /**
   * Private so that instances come only from bind, which has already found every view and built
   * both nested bindings; the arguments follow the same order as the lookups there.
   */
  private FragmentPenHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHavePen, @NonNull CommonHeaderView clHeader,
      @NonNull LinearLayout clUnBindPen, @NonNull View clUnBindPenTip1,
      @NonNull View clUnBindPenTip2, @NonNull LayoutBindPenMicroBinding clUnBindPenTip3,
      @NonNull LayoutBindPenMicroBinding clUnBindPenTip4, @NonNull Group groupTip2,
      @NonNull TextView homework, @NonNull ImageView ivHomeWork, @NonNull ImageView ivHw,
      @NonNull ImageView ivMicroWork, @NonNull ImageView ivPenIcon,
      @NonNull ConstraintLayout paperPenBindMicro, @NonNull TextView stvConnect,
      @NonNull ConstraintLayout stvHomework, @NonNull ConstraintLayout stvLesson,
      @NonNull SuperTextView stvStartSearch, @NonNull TextView title, @NonNull TextView tvBattery,
      @NonNull TextView tvMicroHomework, @NonNull TextView tvPenMac, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName, @NonNull View viewLine, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.clHavePen = clHavePen;
    this.clHeader = clHeader;
    this.clUnBindPen = clUnBindPen;
    this.clUnBindPenTip1 = clUnBindPenTip1;
    this.clUnBindPenTip2 = clUnBindPenTip2;
    this.clUnBindPenTip3 = clUnBindPenTip3;
    this.clUnBindPenTip4 = clUnBindPenTip4;
    this.groupTip2 = groupTip2;
    this.homework = homework;
    this.ivHomeWork = ivHomeWork;
    this.ivHw = ivHw;
    this.ivMicroWork = ivMicroWork;
    this.ivPenIcon = ivPenIcon;
    this.paperPenBindMicro = paperPenBindMicro;
    this.stvConnect = stvConnect;
    this.stvHomework = stvHomework;
    this.stvLesson = stvLesson;
    this.stvStartSearch = stvStartSearch;
    this.title = title;
    this.tvBattery = tvBattery;
    this.tvMicroHomework = tvMicroHomework;
    this.tvPenMac = tvPenMac;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's layout
   * attributes get no parent params and the root is attached nowhere.
   */
  @NonNull
  public static FragmentPenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams for the root;
    // attachToRoot stays false and attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pen_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a LinearLayout and every id
   * below exists somewhere beneath it; only the first id not found is reported.
   */
  @NonNull
  public static FragmentPenHomeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    // Each step sets id before it searches, so a break out of this labeled block leaves id naming
    // the view that failed, and reaching the return means every lookup succeeded; for example, if
    // cl_header is absent, cl_have_pen has already passed, id equals R.id.cl_header, and the error
    // names that view.
    missingId: {
      id = R.id.cl_have_pen;
      ConstraintLayout clHavePen = ViewBindings.findChildViewById(rootView, id);
      if (clHavePen == null) {
        break missingId;
      }

      id = R.id.cl_header;
      CommonHeaderView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_un_bind_pen;
      LinearLayout clUnBindPen = ViewBindings.findChildViewById(rootView, id);
      if (clUnBindPen == null) {
        break missingId;
      }

      id = R.id.cl_un_bind_pen_tip1;
      View clUnBindPenTip1 = ViewBindings.findChildViewById(rootView, id);
      if (clUnBindPenTip1 == null) {
        break missingId;
      }

      id = R.id.cl_un_bind_pen_tip2;
      View clUnBindPenTip2 = ViewBindings.findChildViewById(rootView, id);
      if (clUnBindPenTip2 == null) {
        break missingId;
      }

      id = R.id.cl_un_bind_pen_tip3;
      View clUnBindPenTip3 = ViewBindings.findChildViewById(rootView, id);
      if (clUnBindPenTip3 == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found; anything LayoutBindPenMicroBinding.bind
      // throws leaves this method before the later ids are looked up.
      LayoutBindPenMicroBinding binding_clUnBindPenTip3 = LayoutBindPenMicroBinding.bind(clUnBindPenTip3);

      id = R.id.cl_un_bind_pen_tip4;
      View clUnBindPenTip4 = ViewBindings.findChildViewById(rootView, id);
      if (clUnBindPenTip4 == null) {
        break missingId;
      }
      LayoutBindPenMicroBinding binding_clUnBindPenTip4 = LayoutBindPenMicroBinding.bind(clUnBindPenTip4);

      id = R.id.group_tip2;
      Group groupTip2 = ViewBindings.findChildViewById(rootView, id);
      if (groupTip2 == null) {
        break missingId;
      }

      id = R.id.homework;
      TextView homework = ViewBindings.findChildViewById(rootView, id);
      if (homework == null) {
        break missingId;
      }

      id = R.id.iv_home_work;
      ImageView ivHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeWork == null) {
        break missingId;
      }

      id = R.id.iv_hw;
      ImageView ivHw = ViewBindings.findChildViewById(rootView, id);
      if (ivHw == null) {
        break missingId;
      }

      id = R.id.iv_micro_work;
      ImageView ivMicroWork = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroWork == null) {
        break missingId;
      }

      id = R.id.iv_pen_icon;
      ImageView ivPenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPenIcon == null) {
        break missingId;
      }

      id = R.id.paper_pen_bind_micro;
      ConstraintLayout paperPenBindMicro = ViewBindings.findChildViewById(rootView, id);
      if (paperPenBindMicro == null) {
        break missingId;
      }

      id = R.id.stv_connect;
      TextView stvConnect = ViewBindings.findChildViewById(rootView, id);
      if (stvConnect == null) {
        break missingId;
      }

      id = R.id.stv_homework;
      ConstraintLayout stvHomework = ViewBindings.findChildViewById(rootView, id);
      if (stvHomework == null) {
        break missingId;
      }

      id = R.id.stv_lesson;
      ConstraintLayout stvLesson = ViewBindings.findChildViewById(rootView, id);
      if (stvLesson == null) {
        break missingId;
      }

      id = R.id.stv_start_search;
      // A library view is looked up like any platform view; if the view at stv_start_search has
      // another class, the implicit cast on this assignment throws ClassCastException instead of
      // breaking out of the block.
      SuperTextView stvStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (stvStartSearch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_micro_homework;
      TextView tvMicroHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroHomework == null) {
        break missingId;
      }

      id = R.id.tv_pen_mac;
      TextView tvPenMac = ViewBindings.findChildViewById(rootView, id);
      if (tvPenMac == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException, even though every lookup has passed.
      return new FragmentPenHomeBinding((LinearLayout) rootView, clHavePen, clHeader, clUnBindPen,
          clUnBindPenTip1, clUnBindPenTip2, binding_clUnBindPenTip3, binding_clUnBindPenTip4,
          groupTip2, homework, ivHomeWork, ivHw, ivMicroWork, ivPenIcon, paperPenBindMicro,
          stvConnect, stvHomework, stvLesson, stvStartSearch, title, tvBattery, tvMicroHomework,
          tvPenMac, tvTitle, tvUserName, viewLine, viewLine1);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, which ends in id/tv_battery when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException carrying the view name for a layout that lacks a
    // required view; nothing is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
