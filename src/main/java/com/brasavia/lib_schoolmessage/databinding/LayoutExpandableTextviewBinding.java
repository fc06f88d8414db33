/*
 * Binds the layout_expandable_textview layout, whose children are added directly into a caller's
 * parent, and exposes its expand toggle and content text view. Its single inflate overload
 * requires a parent, inflates into it and binds that parent as the root. bind looks up stv_expand
 * and then tv_content and throws naming the first one missing.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.lib_schoolmessage.R;

public final class LayoutExpandableTextviewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view bind receives, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SuperTextView stvExpand;

  @NonNull
  public final TextView tvContent;

  private LayoutExpandableTextviewBinding(@NonNull View rootView,
      @NonNull SuperTextView stvExpand, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.stvExpand = stvExpand;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandableTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks at runtime despite the NonNull annotation, throwing a NullPointerException whose
    // message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent immediately, so there is no separate addView step.
    inflater.inflate(R.layout.layout_expandable_textview, parent);
    // Binds the parent, not the inflated view, so the lookups search the parent and getRoot later
    // returns it.
    return bind(parent);
  }

  @NonNull
  public static LayoutExpandableTextviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id set to the missing view's id; with both children absent only stv_expand is
    // reported.
    missingId: {
      id = R.id.stv_expand;
      SuperTextView stvExpand = ViewBindings.findChildViewById(rootView, id);
      if (stvExpand == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is stored uncast, so any View containing both children is accepted.
      return new LayoutExpandableTextviewBinding(rootView, stvExpand, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
