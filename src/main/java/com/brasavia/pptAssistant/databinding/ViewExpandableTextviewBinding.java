/*
 * Gives typed access to the expand control and the content text inside the expandable-text layout.
 * Because the layout is inflated straight into the caller's parent, inflate hands the parent
 * itself to bind. bind then looks up both children under that parent before it builds the binding.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ViewExpandableTextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SuperTextView stvExpand;

  @NonNull
  public final TextView tvContent;

  private ViewExpandableTextviewBinding(@NonNull View rootView, @NonNull SuperTextView stvExpand,
      @NonNull TextView tvContent) {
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
  public static ViewExpandableTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent becomes the root
    // that bind searches and that getRoot later returns.
    inflater.inflate(R.layout.view_expandable_textview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewExpandableTextviewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the last lookup, so leaving the block reports the first missing
    // view; for example, if stv_expand is found but tv_content is not, the message names
    // tv_content.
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

      return new ViewExpandableTextviewBinding((View) rootView, stvExpand, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
