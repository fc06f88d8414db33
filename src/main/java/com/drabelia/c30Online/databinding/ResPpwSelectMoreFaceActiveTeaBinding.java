/*
 * Binds the teacher's "more options" popup layout: six LinearLayout entries and its FrameLayout
 * root. The inflate methods inflate the layout and pass it to bind, which finds each entry by ID
 * in order and throws naming the first ID it cannot find. The root is exposed twice: privately as
 * root, returned by getRoot, and publicly as rootView. Both refer to the same FrameLayout object.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class ResPpwSelectMoreFaceActiveTeaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llStuPerformance;

  @NonNull
  public final LinearLayout llWhiteboard;

  @NonNull
  public final LinearLayout ppwLiMark;

  /**
   * Holds the same FrameLayout as root, so callers can reach the popup's root through a public
   * field as well as through getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  private ResPpwSelectMoreFaceActiveTeaBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llPhoto, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llStuPerformance, @NonNull LinearLayout llWhiteboard,
      @NonNull LinearLayout ppwLiMark, @NonNull FrameLayout rootView) {
    this.root = root;
    this.llCamera = llCamera;
    this.llPhoto = llPhoto;
    this.llSave = llSave;
    this.llStuPerformance = llStuPerformance;
    this.llWhiteboard = llWhiteboard;
    this.ppwLiMark = ppwLiMark;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ResPpwSelectMoreFaceActiveTeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResPpwSelectMoreFaceActiveTeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached solely when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.res_ppw_select_more_face_active_tea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResPpwSelectMoreFaceActiveTeaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a null result can break out and still report which
    // entry is missing. The order of the six lookups fixes which ID is named when several are
    // absent.
    missingId: {
      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_stu_performance;
      LinearLayout llStuPerformance = ViewBindings.findChildViewById(rootView, id);
      if (llStuPerformance == null) {
        break missingId;
      }

      id = R.id.ll_whiteboard;
      LinearLayout llWhiteboard = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteboard == null) {
        break missingId;
      }

      id = R.id.ppw_li_mark;
      LinearLayout ppwLiMark = ViewBindings.findChildViewById(rootView, id);
      if (ppwLiMark == null) {
        break missingId;
      }

      // The root view itself fills the rootView field, taken by a cast rather than an ID lookup.
      // The cast fails with ClassCastException unless the layout's root element is a FrameLayout.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new ResPpwSelectMoreFaceActiveTeaBinding((FrameLayout) rootView, llCamera, llPhoto,
          llSave, llStuPerformance, llWhiteboard, ppwLiMark, rootView1);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
