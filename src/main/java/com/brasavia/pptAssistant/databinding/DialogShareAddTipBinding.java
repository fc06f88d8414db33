/*
 * Wraps the dialog_share_add_tip layout, whose root is a ShadowLayout. It exposes a TextView named
 * confirm, three ImageViews, three numbered TextViews and a title TextView. inflate builds the
 * views and calls bind, which looks each one up by ID in a fixed order. The binding is constructed
 * only once all eight are found; a missing ID raises a NullPointerException that names it.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.ShadowLayout;
import com.brasavia.pptAssistant.R;

public final class DialogShareAddTipBinding implements ViewBinding {
  /**
   * bind casts the root to ShadowLayout, so the layout's top element has to be that class.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Looked up by R.id.tv_Title with a capital T, unlike the field name, so the layout ID must keep
   * that exact case.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this; its arguments arrive in the same order as the lookups.
   */
  private DialogShareAddTipBinding(@NonNull ShadowLayout rootView, @NonNull TextView confirm,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAddTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAddTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root parent-based layout params without attaching
    // it, and returns the root itself for bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_add_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAddTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path. id
    // keeps the last attempted ID; for example, it holds R.id.img2 if img1 is found but img2 is
    // not.
    missingId: {
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogShareAddTipBinding((ShadowLayout) rootView, confirm, img1, img2, img3, text1,
          text2, text3, tvTitle);
    }
    // Resolves the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
