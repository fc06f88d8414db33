/*
 * Binds the quick-search keyboard layout, which is inflated straight into a caller-supplied parent
 * rather than into a root of its own. The only inflate overload requires that parent. It inflates
 * the layout into it, then binds against the parent itself, so getRoot returns the container the
 * caller passed in. bind looks up the four children in order and throws at the first missing one.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class LayoutQuickSearchKeyboardBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed to inflate, not a fixed
   * layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvKeyboard;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View view;

  private LayoutQuickSearchKeyboardBinding(@NonNull View rootView,
      @NonNull RecyclerView rvKeyboard, @NonNull TextView tvBack, @NonNull TextView tvContent,
      @NonNull View view) {
    this.rootView = rootView;
    this.rvKeyboard = rvKeyboard;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, there is no overload without a parent and no attach flag, because
   * the layout's views must be placed inside an existing container.
   */
  @NonNull
  public static LayoutQuickSearchKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check rejects a null parent up front with a NullPointerException whose message
    // is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's children end up inside parent.
    inflater.inflate(R.layout.layout_quick_search_keyboard, parent);
    // Binds against parent, not the inflated view, so the child lookups search the container that
    // now holds the layout's views.
    return bind(parent);
  }

  @NonNull
  public static LayoutQuickSearchKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break the exception below reports the first of
    // rv_keyboard, tv_back, tv_content and view that was not found.
    missingId: {
      id = R.id.rv_keyboard;
      RecyclerView rvKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyboard == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // No cast is applied, so any View root is accepted here.
      return new LayoutQuickSearchKeyboardBinding(rootView, rvKeyboard, tvBack, tvContent, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
