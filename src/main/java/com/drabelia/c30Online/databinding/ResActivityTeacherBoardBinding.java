/*
 * Binds the teacher whiteboard layout to typed references for its ten required child views and its
 * RelativeLayout root. The inflate methods inflate the layout and pass the new root to bind. bind
 * can also be called on a tree inflated elsewhere. bind looks up each view by ID in a fixed order
 * and builds the object only if all of them are found; otherwise it throws and names the first
 * missing ID. All fields are final and set once in the private constructor, so any instance holds
 * a complete set of views.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.widge.ImagePaintView;
import com.drabelia.c30Online.screen.widge.OnTouchRelativeLayout;
import com.drabelia.c30Online.screen.widge.PaintViewSected;

public final class ResActivityTeacherBoardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PaintViewSected addPhoto;

  @NonNull
  public final PaintViewSected eraser;

  @NonNull
  public final PaintViewSected esc;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final PaintViewSected pen;

  @NonNull
  public final OnTouchRelativeLayout rlDocConsol;

  @NonNull
  public final PaintViewSected rotate;

  @NonNull
  public final PaintViewSected save;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final ImagePaintView whiteBoardView;

  private ResActivityTeacherBoardBinding(@NonNull RelativeLayout rootView,
      @NonNull PaintViewSected addPhoto, @NonNull PaintViewSected eraser,
      @NonNull PaintViewSected esc, @NonNull LinearLayout imgBack, @NonNull PaintViewSected pen,
      @NonNull OnTouchRelativeLayout rlDocConsol, @NonNull PaintViewSected rotate,
      @NonNull PaintViewSected save, @NonNull TextView tvPercentage,
      @NonNull ImagePaintView whiteBoardView) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.eraser = eraser;
    this.esc = esc;
    this.imgBack = imgBack;
    this.pen = pen;
    this.rlDocConsol = rlDocConsol;
    this.rotate = rotate;
    this.save = save;
    this.tvPercentage = tvPercentage;
    this.whiteBoardView = whiteBoardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResActivityTeacherBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToParent false, so the root's layout parameters are
   * resolved against that parent without attaching it. The view is then added here only when
   * asked. If attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ResActivityTeacherBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.res_activity_teacher_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResActivityTeacherBoardBinding bind(@NonNull View rootView) {
    // id is set before each search so that, when a search returns null, it still names the view
    // that was not found.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor and falling
    // through to the exception below; reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.addPhoto;
      PaintViewSected addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.eraser;
      PaintViewSected eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.esc;
      PaintViewSected esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.img_back;
      LinearLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pen;
      PaintViewSected pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.rl_docConsol;
      OnTouchRelativeLayout rlDocConsol = ViewBindings.findChildViewById(rootView, id);
      if (rlDocConsol == null) {
        break missingId;
      }

      id = R.id.rotate;
      PaintViewSected rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.save;
      PaintViewSected save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.whiteBoardView;
      ImagePaintView whiteBoardView = ViewBindings.findChildViewById(rootView, id);
      if (whiteBoardView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root fails
      // here with ClassCastException.
      return new ResActivityTeacherBoardBinding((RelativeLayout) rootView, addPhoto, eraser, esc,
          imgBack, pen, rlDocConsol, rotate, save, tvPercentage, whiteBoardView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if the layout lacks the pen view, the first four lookups succeed, id holds R.id.pen
    // at the break, and the message ends with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
