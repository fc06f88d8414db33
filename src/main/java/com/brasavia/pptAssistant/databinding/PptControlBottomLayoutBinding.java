/*
 * Holds the views of ppt_control_bottom_layout: a LinearLayout root and nine LinearLayout
 * children, from close to whiteBoard, each found by id. inflate creates the layout and passes its
 * root to bind. bind fetches each child in a fixed order and either builds the holder with every
 * reference set or throws on the first child it cannot find. The fields are final, so a binding
 * never changes after construction.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class PptControlBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final LinearLayout explain;

  @NonNull
  public final LinearLayout fold;

  @NonNull
  public final LinearLayout input;

  @NonNull
  public final LinearLayout mark;

  @NonNull
  public final LinearLayout physicaPlatform;

  @NonNull
  public final LinearLayout pizhu;

  @NonNull
  public final LinearLayout resource;

  @NonNull
  public final LinearLayout whiteBoard;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PptControlBottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout close,
      @NonNull LinearLayout explain, @NonNull LinearLayout fold, @NonNull LinearLayout input,
      @NonNull LinearLayout mark, @NonNull LinearLayout physicaPlatform,
      @NonNull LinearLayout pizhu, @NonNull LinearLayout resource,
      @NonNull LinearLayout whiteBoard) {
    this.rootView = rootView;
    this.close = close;
    this.explain = explain;
    this.fold = fold;
    this.input = input;
    this.mark = mark;
    this.physicaPlatform = physicaPlatform;
    this.pizhu = pizhu;
    this.resource = resource;
    this.whiteBoard = whiteBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PptControlBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout attributes on the layout's root have no container
    // to turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptControlBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.ppt_control_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptControlBottomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, on any break, it holds the id that was not found and
      // the exception below can name it.
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.explain;
      LinearLayout explain = ViewBindings.findChildViewById(rootView, id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.fold;
      // Lookups run in field order and stop at the first gap. If close and explain exist but fold
      // does not, id is R.id.fold and the message ends with fold, even if later children are
      // missing too.
      LinearLayout fold = ViewBindings.findChildViewById(rootView, id);
      if (fold == null) {
        break missingId;
      }

      id = R.id.input;
      LinearLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.mark;
      LinearLayout mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.physica_platform;
      LinearLayout physicaPlatform = ViewBindings.findChildViewById(rootView, id);
      if (physicaPlatform == null) {
        break missingId;
      }

      id = R.id.pizhu;
      LinearLayout pizhu = ViewBindings.findChildViewById(rootView, id);
      if (pizhu == null) {
        break missingId;
      }

      id = R.id.resource;
      LinearLayout resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      id = R.id.white_board;
      LinearLayout whiteBoard = ViewBindings.findChildViewById(rootView, id);
      if (whiteBoard == null) {
        break missingId;
      }

      return new PptControlBottomLayoutBinding((LinearLayout) rootView, close, explain, fold, input,
          mark, physicaPlatform, pizhu, resource, whiteBoard);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
