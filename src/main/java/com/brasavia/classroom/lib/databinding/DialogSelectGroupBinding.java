/*
 * Binds the dialog_select_group layout, a RelativeLayout root with a LinearLayout, a RecyclerView
 * and a TextView, to typed final fields. Inflation and binding are separate steps: inflate builds
 * the tree and can add it to a parent. bind then finds rl_comment_view, rv_group and tv_sure in
 * that order and returns the binding or throws, naming the first id it could not find.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

/**
 * A view binding for the layout declared in <code>dialog_select_group.xml</code>.
 */
public final class DialogSelectGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as LinearLayout, so the view with id rl_comment_view must be a LinearLayout, or the
   * assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlCommentView;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvSure;

  private DialogSelectGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlCommentView, @NonNull RecyclerView rvGroup,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rlCommentView = rlCommentView;
    this.rvGroup = rvGroup;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the call yields the layout root itself; with attachToParent
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGroupBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.rl_comment_view;
      LinearLayout rlCommentView = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentView == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogSelectGroupBinding((RelativeLayout) rootView, rlCommentView, rvGroup,
          tvSure);
    }
    // For example, a tree lacking rv_group leaves id at R.id.rv_group, and the thrown message ends
    // with its package:id/rv_group resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
