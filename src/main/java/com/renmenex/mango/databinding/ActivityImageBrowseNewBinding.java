/*
 * Typed view holder for the activity_image_browse_new layout. inflate expands the layout, and bind
 * looks up eleven required child views by id. When all of them are found, bind stores them in
 * final fields beside the RelativeLayout root. The lookup stops at the first absent id and throws
 * a NullPointerException naming that resource, so ids removed or renamed in the layout must also
 * change here.
 */
package com.renmenex.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmenex.mango.R;

public final class ActivityImageBrowseNewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ViewPager2 mViewPager2;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pre;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView rotate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityImageBrowseNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hint, @NonNull ImageView ivBack, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull ViewPager2 mViewPager2, @NonNull ImageView next,
      @NonNull ImageView pre, @NonNull TextView refresh, @NonNull ConstraintLayout rlTitle,
      @NonNull TextView rotate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hint = hint;
    this.ivBack = ivBack;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.mViewPager2 = mViewPager2;
    this.next = next;
    this.pre = pre;
    this.refresh = refresh;
    this.rlTitle = rlTitle;
    this.rotate = rotate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBrowseNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the XML root are not applied; use the
    // three-argument form when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBrowseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so root is the layout's own view and
    // not the parent; attachToParent true with a null parent fails with NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_image_browse_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBrowseNewBinding bind(@NonNull View rootView) {
    // Each child is required; the first missing id is reported in the exception.
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the id just searched, and the
    // code after the block turns that id into a resource name.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Example: if the layout lacked this pager, the four lookups above succeed, id is left as
      // R.id.mViewPager2 and the exception message ends with that entry's name.
      id = R.id.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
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

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rotate;
      TextView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // raises ClassCastException.
      return new ActivityImageBrowseNewBinding((RelativeLayout) rootView, hint, ivBack, llLeft,
          llRight, mViewPager2, next, pre, refresh, rlTitle, rotate, tvTitle);
    }
    // getResourceName gives the package:type/name form, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
