/*
 * Wraps the fragment_resource_share_2_stu layout, rooted in a NestedScrollView, and gives typed
 * access to seventeen children: one ImageView, one RecyclerView, five SuperTextViews, seven text
 * views and three plain Views. Either inflate overload inflates the layout and passes its root to
 * bind. bind resolves every child id in a fixed order and calls the private constructor only when
 * all of them are found. If any child is absent, it throws instead, so a binding that exists
 * always has every field set.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class FragmentResourceShare2StuBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; callers add this view to their hierarchy, not any of the
   * children.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivSelectSubject;

  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final SuperTextView stvShareAtOnce;

  @NonNull
  public final SuperTextView stvShareAtTime;

  @NonNull
  public final SuperTextView stvShareScenesAfter;

  @NonNull
  public final SuperTextView stvShareScenesBefore;

  @NonNull
  public final SuperTextView stvShareScenesIng;

  /**
   * Declared as AppCompatTextView, so if the view under tv_select_subject is a plain TextView, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSelectSubject;

  @NonNull
  public final TextView tvShareMyClass;

  @NonNull
  public final TextView tvShareScenesTitle;

  @NonNull
  public final TextView tvShareStudentCount;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvShareTimeTile;

  @NonNull
  public final TextView tvSubject;

  /**
   * The three viewDriver fields are typed as plain View, so bind accepts any view class under
   * those ids.
   */
  @NonNull
  public final View viewDriver1;

  @NonNull
  public final View viewDriver2;

  @NonNull
  public final View viewDriver3;

  /**
   * Private, so bind is the only path in; it runs after all seventeen lookups have returned
   * non-null views.
   */
  private FragmentResourceShare2StuBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivSelectSubject, @NonNull RecyclerView rvClassList,
      @NonNull SuperTextView stvShareAtOnce, @NonNull SuperTextView stvShareAtTime,
      @NonNull SuperTextView stvShareScenesAfter, @NonNull SuperTextView stvShareScenesBefore,
      @NonNull SuperTextView stvShareScenesIng, @NonNull AppCompatTextView tvSelectSubject,
      @NonNull TextView tvShareMyClass, @NonNull TextView tvShareScenesTitle,
      @NonNull TextView tvShareStudentCount, @NonNull TextView tvShareTime,
      @NonNull TextView tvShareTimeTile, @NonNull TextView tvSubject, @NonNull View viewDriver1,
      @NonNull View viewDriver2, @NonNull View viewDriver3) {
    this.rootView = rootView;
    this.ivSelectSubject = ivSelectSubject;
    this.rvClassList = rvClassList;
    this.stvShareAtOnce = stvShareAtOnce;
    this.stvShareAtTime = stvShareAtTime;
    this.stvShareScenesAfter = stvShareScenesAfter;
    this.stvShareScenesBefore = stvShareScenesBefore;
    this.stvShareScenesIng = stvShareScenesIng;
    this.tvSelectSubject = tvSelectSubject;
    this.tvShareMyClass = tvShareMyClass;
    this.tvShareScenesTitle = tvShareScenesTitle;
    this.tvShareStudentCount = tvShareStudentCount;
    this.tvShareTime = tvShareTime;
    this.tvShareTimeTile = tvShareTimeTile;
    this.tvSubject = tvSubject;
    this.viewDriver1 = viewDriver1;
    this.viewDriver2 = viewDriver2;
    this.viewDriver3 = viewDriver3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceShare2StuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, which leaves the root
    // with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceShare2StuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved; attachToRoot
    // stays false, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_resource_share_2_stu, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and the root is added before bind checks its
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceShare2StuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seventeen lookups run in field order; the first null jumps past the return with id still
    // holding that lookup's resource, and the remaining ids are never searched.
    missingId: {
      id = R.id.iv_select_subject;
      ImageView ivSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectSubject == null) {
        break missingId;
      }

      // Example: if rv_class_list is absent but iv_select_subject exists, id holds
      // R.id.rv_class_list at the break, and the message names rv_class_list even if later views
      // are also missing.
      id = R.id.rv_class_list;
      RecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.stv_share_at_once;
      SuperTextView stvShareAtOnce = ViewBindings.findChildViewById(rootView, id);
      if (stvShareAtOnce == null) {
        break missingId;
      }

      id = R.id.stv_share_at_time;
      SuperTextView stvShareAtTime = ViewBindings.findChildViewById(rootView, id);
      if (stvShareAtTime == null) {
        break missingId;
      }

      id = R.id.stv_share_scenes_after;
      SuperTextView stvShareScenesAfter = ViewBindings.findChildViewById(rootView, id);
      if (stvShareScenesAfter == null) {
        break missingId;
      }

      id = R.id.stv_share_scenes_before;
      SuperTextView stvShareScenesBefore = ViewBindings.findChildViewById(rootView, id);
      if (stvShareScenesBefore == null) {
        break missingId;
      }

      id = R.id.stv_share_scenes_ing;
      SuperTextView stvShareScenesIng = ViewBindings.findChildViewById(rootView, id);
      if (stvShareScenesIng == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      // The generic lookup casts to the declared variable type here, so a view of the wrong class
      // fails at this assignment rather than returning null.
      AppCompatTextView tvSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      id = R.id.tv_share_my_class;
      TextView tvShareMyClass = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMyClass == null) {
        break missingId;
      }

      id = R.id.tv_share_scenes_title;
      TextView tvShareScenesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareScenesTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_student_count;
      TextView tvShareStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShareStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_share_time_tile;
      TextView tvShareTimeTile = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTimeTile == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.view_driver_1;
      View viewDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver1 == null) {
        break missingId;
      }

      id = R.id.view_driver_2;
      View viewDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver2 == null) {
        break missingId;
      }

      id = R.id.view_driver_3;
      View viewDriver3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDriver3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view whose root is not a
      // NestedScrollView.
      return new FragmentResourceShare2StuBinding((NestedScrollView) rootView, ivSelectSubject,
          rvClassList, stvShareAtOnce, stvShareAtTime, stvShareScenesAfter, stvShareScenesBefore,
          stvShareScenesIng, tvSelectSubject, tvShareMyClass, tvShareScenesTitle,
          tvShareStudentCount, tvShareTime, tvShareTimeTile, tvSubject, viewDriver1, viewDriver2,
          viewDriver3);
    }
    // id here is always the one whose lookup returned null, because every break follows an
    // assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
