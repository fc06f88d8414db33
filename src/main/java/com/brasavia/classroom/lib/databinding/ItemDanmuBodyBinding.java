/*
 * Binds the item_danmu_body layout, a ConstraintLayout root with two SuperTextView children,
 * stv_danmu_agree and stv_danmu_content, to typed fields. The inflate overloads build the view
 * tree and hand it to bind. bind resolves both ids in order and constructs the instance only when
 * both exist.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.classroom.lib.R;

@SuppressWarnings({"javadoc"})
public final class ItemDanmuBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView stvDanmuAgree;

  @NonNull
  public final SuperTextView stvDanmuContent;

  private ItemDanmuBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvDanmuAgree, @NonNull SuperTextView stvDanmuContent) {
    this.rootView = rootView;
    this.stvDanmuAgree = stvDanmuAgree;
    this.stvDanmuContent = stvDanmuContent;
  }

  @Override
  @NonNull 
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes give no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root, not parent, and addView with a null
    // parent throws when attachToParent is true.
    View root = inflater.inflate(R.layout.item_danmu_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuBodyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Setting id before each lookup means a break reports the view that failed. A missing
    // stv_danmu_agree is reported even if stv_danmu_content is missing too.
    missingId: {
      id = R.id.stv_danmu_agree;
      SuperTextView stvDanmuAgree = ViewBindings.findChildViewById(rootView, id);
      if (stvDanmuAgree == null) {
        break missingId;
      }

      id = R.id.stv_danmu_content;
      SuperTextView stvDanmuContent = ViewBindings.findChildViewById(rootView, id);
      if (stvDanmuContent == null) {
        break missingId;
      }

      return new ItemDanmuBodyBinding((ConstraintLayout) rootView, stvDanmuAgree, stvDanmuContent);
    }
    // The resource name replaces the bare integer in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
