/*
 * Binds the item_share layout, a LinearLayout root holding thirteen named descendants: an image,
 * three LinearLayout groups, eight text labels and one plain view. The binding only stores
 * references and sets no content. inflate creates the tree and calls bind. bind looks up each id
 * in declaration order and throws on the first absent one, so every public field is non-null once
 * the object exists.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llNoSee;

  @NonNull
  public final LinearLayout llNoUnderstand;

  @NonNull
  public final LinearLayout llUnderstand;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLookTime;

  @NonNull
  public final TextView tvNoSeeNum;

  @NonNull
  public final TextView tvNoUnderstandNum;

  @NonNull
  public final TextView tvShareClass;

  @NonNull
  public final TextView tvShareFrom;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvUnderstandNum;

  @NonNull
  public final View view;

  private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull LinearLayout llNoSee, @NonNull LinearLayout llNoUnderstand,
      @NonNull LinearLayout llUnderstand, @NonNull TextView tvDate, @NonNull TextView tvLookTime,
      @NonNull TextView tvNoSeeNum, @NonNull TextView tvNoUnderstandNum,
      @NonNull TextView tvShareClass, @NonNull TextView tvShareFrom, @NonNull TextView tvShareName,
      @NonNull TextView tvUnderstandNum, @NonNull View view) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llNoSee = llNoSee;
    this.llNoUnderstand = llNoUnderstand;
    this.llUnderstand = llUnderstand;
    this.tvDate = tvDate;
    this.tvLookTime = tvLookTime;
    this.tvNoSeeNum = tvNoSeeNum;
    this.tvNoUnderstandNum = tvNoUnderstandNum;
    this.tvShareClass = tvShareClass;
    this.tvShareFrom = tvShareFrom;
    this.tvShareName = tvShareName;
    this.tvUnderstandNum = tvUnderstandNum;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root stays detached, and the caller must add
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent contributes only layout parameters.
    // Attaching happens through addView and only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all thirteen lookups one shared failure path. Because id is
    // assigned before each search, a layout missing tv_date and view reports tv_date, the earlier
    // of the two.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_no_see;
      LinearLayout llNoSee = ViewBindings.findChildViewById(rootView, id);
      if (llNoSee == null) {
        break missingId;
      }

      id = R.id.ll_no_understand;
      LinearLayout llNoUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (llNoUnderstand == null) {
        break missingId;
      }

      id = R.id.ll_understand;
      LinearLayout llUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (llUnderstand == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_look_time;
      TextView tvLookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTime == null) {
        break missingId;
      }

      id = R.id.tv_no_see_num;
      TextView tvNoSeeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSeeNum == null) {
        break missingId;
      }

      id = R.id.tv_no_understand_num;
      TextView tvNoUnderstandNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUnderstandNum == null) {
        break missingId;
      }

      id = R.id.tv_share_class;
      TextView tvShareClass = ViewBindings.findChildViewById(rootView, id);
      if (tvShareClass == null) {
        break missingId;
      }

      id = R.id.tv_share_from;
      TextView tvShareFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFrom == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_understand_num;
      TextView tvUnderstandNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnderstandNum == null) {
        break missingId;
      }

      // The same app-wide R.id.view is looked up by the item_resource binding. Here it is found
      // only among this root's descendants.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of the root to LinearLayout happens
      // here, after all children are resolved.
      return new ItemShareBinding((LinearLayout) rootView, ivMore, llNoSee, llNoUnderstand,
          llUnderstand, tvDate, tvLookTime, tvNoSeeNum, tvNoUnderstandNum, tvShareClass, tvShareFrom,
          tvShareName, tvUnderstandNum, view);
    }
    // id holds the value whose lookup returned null, and getResourceName turns it into the
    // resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
