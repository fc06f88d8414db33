/*
 * Binds the item_resource_file layout, a ConstraintLayout root with fourteen descendants: three
 * images, a progress bar, five SuperTextView labels, four text views and a bottom line view. Both
 * inflate paths produce the view tree and pass it to bind. bind resolves each descendant by id in
 * declaration order and fails on the first one absent. A layout that drops or renames any of these
 * ids therefore fails at bind time rather than leaving a null field.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemResourceFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivResourceIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * SuperTextView comes from an external library. The found view is assigned to a variable of this
   * type in bind, so the layout element with this id must be a SuperTextView, or that assignment
   * throws ClassCastException.
   */
  @NonNull
  public final SuperTextView stvCancelShare;

  @NonNull
  public final SuperTextView stvDownload;

  @NonNull
  public final SuperTextView stvJoinBook;

  @NonNull
  public final SuperTextView stvOpen;

  @NonNull
  public final SuperTextView stvShare;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvResourceName;

  @NonNull
  public final View viewBottomLine;

  private ItemResourceFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivResourceIcon, @NonNull ImageView ivSelect,
      @NonNull ProgressBar mProgressBar, @NonNull SuperTextView stvCancelShare,
      @NonNull SuperTextView stvDownload, @NonNull SuperTextView stvJoinBook,
      @NonNull SuperTextView stvOpen, @NonNull SuperTextView stvShare, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3, @NonNull TextView tvResourceName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivResourceIcon = ivResourceIcon;
    this.ivSelect = ivSelect;
    this.mProgressBar = mProgressBar;
    this.stvCancelShare = stvCancelShare;
    this.stvDownload = stvDownload;
    this.stvJoinBook = stvJoinBook;
    this.stvOpen = stvOpen;
    this.stvShare = stvShare;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvResourceName = tvResourceName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only shapes the root's layout parameters. addView
    // then attaches the root when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_resource_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourceFileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so the break leaves id naming the first absent child. For
    // example, with stv_download missing, ivMore through stvCancelShare are found, the block exits
    // at stv_download, and the remaining eight ids are never searched.
    missingId: {
      // R.id values are app-wide, so iv_more also appears in the item_resource and item_share
      // bindings. Each search is confined to this root, so those layouts do not interfere.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_ResourceIcon;
      ImageView ivResourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.stv_cancel_share;
      SuperTextView stvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (stvCancelShare == null) {
        break missingId;
      }

      id = R.id.stv_download;
      SuperTextView stvDownload = ViewBindings.findChildViewById(rootView, id);
      if (stvDownload == null) {
        break missingId;
      }

      id = R.id.stv_join_book;
      SuperTextView stvJoinBook = ViewBindings.findChildViewById(rootView, id);
      if (stvJoinBook == null) {
        break missingId;
      }

      id = R.id.stv_open;
      SuperTextView stvOpen = ViewBindings.findChildViewById(rootView, id);
      if (stvOpen == null) {
        break missingId;
      }

      id = R.id.stv_share;
      SuperTextView stvShare = ViewBindings.findChildViewById(rootView, id);
      if (stvShare == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_content_3;
      TextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tv_ResourceName;
      TextView tvResourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvResourceName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups returned non-null. The root is cast to
      // ConstraintLayout here, so a root of another type throws ClassCastException only at this
      // final step.
      return new ItemResourceFileBinding((ConstraintLayout) rootView, ivMore, ivResourceIcon,
          ivSelect, mProgressBar, stvCancelShare, stvDownload, stvJoinBook, stvOpen, stvShare,
          tvContent1, tvContent2, tvContent3, tvResourceName, viewBottomLine);
    }
    // Converts the id left over from the failed lookup into its full resource name, so the
    // exception names the missing child by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
