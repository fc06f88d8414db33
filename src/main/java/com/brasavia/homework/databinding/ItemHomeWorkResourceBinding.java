/*
 * Binds the resource item, whose views are inflated straight into a parent supplied by the caller
 * rather than under a root of their own. inflate therefore requires a parent, inflates into it
 * with attachment, and binds against that parent, so getRoot returns the parent itself. bind then
 * looks up eight children in a fixed order: hint, the next and pre images, the rotate and save
 * texts, the switch layout, the draft text and the ViewPagerFixed.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.ViewPagerFixed;
import com.brasavia.homework.R;

public final class ItemHomeWorkResourceBinding implements ViewBinding {
  /**
   * Typed only as View because it is whatever view bind received, which after inflate is the
   * caller's parent rather than a layout root owned by this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final TextView rotate;

  @NonNull
  public final TextView save;

  @NonNull
  public final RelativeLayout switchlayout;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final ViewPagerFixed viewPager;

  private ItemHomeWorkResourceBinding(@NonNull View rootView, @NonNull TextView hint,
      @NonNull ImageView next, @NonNull ImageView pre, @NonNull TextView rotate,
      @NonNull TextView save, @NonNull RelativeLayout switchlayout, @NonNull TextView tvDraft,
      @NonNull ViewPagerFixed viewPager) {
    this.rootView = rootView;
    this.hint = hint;
    this.next = next;
    this.pre = pre;
    this.rotate = rotate;
    this.save = save;
    this.switchlayout = switchlayout;
    this.tvDraft = tvDraft;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkResourceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent at run time because the @NonNull annotation alone does not stop a null from
    // being passed. Without this check, the null would reach the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so parent already holds
    // them when bind runs. Calling it again on the same parent adds another set of views each
    // time.
    inflater.inflate(R.layout.item_home_work_resource, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemHomeWorkResourceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.rotate;
      TextView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.switchlayout;
      RelativeLayout switchlayout = ViewBindings.findChildViewById(rootView, id);
      if (switchlayout == null) {
        break missingId;
      }

      id = R.id.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPagerFixed viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No cast here, unlike the other bindings: rootView is stored exactly as given, whatever its
      // class.
      return new ItemHomeWorkResourceBinding(rootView, hint, next, pre, rotate, save, switchlayout,
          tvDraft, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
