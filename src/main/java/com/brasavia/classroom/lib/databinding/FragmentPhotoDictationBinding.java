/*
 * Gives typed access to the views of the fragment_photo_dictation layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and delegate to bind, which looks up
 * the fourteen required children one by one and builds the binding through the private constructor
 * only if all are found. A missing id stops the process with a NullPointerException naming the
 * first id in lookup order that failed. Several fields carry prefixes that do not match their
 * declared types, so the types below, not the names, decide which methods callers may use.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.common.view.ClassRoomHeaderView;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.view.graffiti2.TouchView;

public final class FragmentPhotoDictationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clShowImage;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Declared as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ClassRoomHeaderView mHeaderView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Declared as a ConstraintLayout regardless of its prefix; the view under this id must be a
   * ConstraintLayout for bind's cast to succeed.
   */
  @NonNull
  public final ConstraintLayout rlBottom;

  /**
   * A plain TextView, unlike stvExpand and stvPickUp, which are SuperTextView;
   * SuperTextView-specific methods are not available through this field.
   */
  @NonNull
  public final TextView stvDetails;

  @NonNull
  public final SuperTextView stvExpand;

  @NonNull
  public final SuperTextView stvPickUp;

  @NonNull
  public final TextView stvRefreshPhoto;

  @NonNull
  public final TextView stvSubmitFinish;

  /**
   * Typed as the custom TouchView; the layout must use that class or a subclass for this id or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TouchView touchView;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so the only instances come from bind after all fourteen lookups succeed, and no field
   * is null.
   */
  private FragmentPhotoDictationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clShowImage,
      @NonNull ImageView ivLoading, @NonNull View line,
      @NonNull ClassRoomHeaderView mHeaderView, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rlBottom, @NonNull TextView stvDetails,
      @NonNull SuperTextView stvExpand, @NonNull SuperTextView stvPickUp,
      @NonNull TextView stvRefreshPhoto, @NonNull TextView stvSubmitFinish,
      @NonNull TouchView touchView, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clShowImage = clShowImage;
    this.ivLoading = ivLoading;
    this.line = line;
    this.mHeaderView = mHeaderView;
    this.recycler = recycler;
    this.rlBottom = rlBottom;
    this.stvDetails = stvDetails;
    this.stvExpand = stvExpand;
    this.stvPickUp = stvPickUp;
    this.stvRefreshPhoto = stvRefreshPhoto;
    this.stvSubmitFinish = stvSubmitFinish;
    this.touchView = touchView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDictationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no parent-based LayoutParams, so its
    // layout_ attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDictationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root instead of the parent; the parent is
    // used only so the root receives matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_photo_dictation, parent, false);
    // A true attachToParent needs a non-null parent because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects every required id among the descendants of rootView and expects rootView itself to be
   * a ConstraintLayout for the final cast.
   */
  @NonNull
  public static FragmentPhotoDictationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this labeled block with id holding the failed id, so the
    // return below is skipped and the method ends in the throw.
    missingId: {
      // The lookups run in this fixed order, which decides the reported id: if both line and
      // recycler were missing, the message would name line, since it is checked earlier.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_show_image;
      ConstraintLayout clShowImage = ViewBindings.findChildViewById(rootView, id);
      if (clShowImage == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mHeaderView;
      ClassRoomHeaderView mHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (mHeaderView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      ConstraintLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.stv_details;
      TextView stvDetails = ViewBindings.findChildViewById(rootView, id);
      if (stvDetails == null) {
        break missingId;
      }

      id = R.id.stv_expand;
      SuperTextView stvExpand = ViewBindings.findChildViewById(rootView, id);
      if (stvExpand == null) {
        break missingId;
      }

      id = R.id.stv_pick_up;
      SuperTextView stvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (stvPickUp == null) {
        break missingId;
      }

      id = R.id.stv_refresh_photo;
      TextView stvRefreshPhoto = ViewBindings.findChildViewById(rootView, id);
      if (stvRefreshPhoto == null) {
        break missingId;
      }

      id = R.id.stv_submit_finish;
      TextView stvSubmitFinish = ViewBindings.findChildViewById(rootView, id);
      if (stvSubmitFinish == null) {
        break missingId;
      }

      id = R.id.touchView;
      TouchView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      // The id name mixes case as written in the layout; lookup depends only on the numeric id,
      // not on the spelling.
      id = R.id.tv_subTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when every lookup matched; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentPhotoDictationBinding((ConstraintLayout) rootView, clBottom, clShowImage,
          ivLoading, line, mHeaderView, recycler, rlBottom, stvDetails, stvExpand, stvPickUp,
          stvRefreshPhoto, stvSubmitFinish, touchView, tvSubTitle);
    }
    // Turns the id left by the failed lookup into its package:id/name form so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
