/*
 * Binds a resource list layout made of three included sub-layouts (bound as
 * LayoutResourceEmptyNoDataBinding, LayoutResourceEmptyNetErrorBinding and
 * LayoutResourceEmptySelectBookBinding), a LayoutSchoolResTopFuncBinding, a SwipeRefreshLayout and
 * a RecyclerView. inflate places the layout inside the caller's parent and binds against that
 * parent. bind finds each include as a plain View and at once wraps it with that sub-layout's own
 * binding class, so the result exposes nested bindings rather than raw views. The refresh
 * container and the list are bound directly.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ViewResourceListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nested binding for the view with ID layout_empty_content; its own fields give access to that
   * sub-layout's children.
   */
  @NonNull
  public final LayoutResourceEmptyNoDataBinding layoutEmptyContent;

  @NonNull
  public final LayoutResourceEmptyNetErrorBinding layoutEmptyNetError;

  @NonNull
  public final LayoutResourceEmptySelectBookBinding layoutEmptySelectBook;

  @NonNull
  public final LayoutSchoolResTopFuncBinding layoutTopFunc;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvFile;

  private ViewResourceListBinding(@NonNull View rootView,
      @NonNull LayoutResourceEmptyNoDataBinding layoutEmptyContent,
      @NonNull LayoutResourceEmptyNetErrorBinding layoutEmptyNetError,
      @NonNull LayoutResourceEmptySelectBookBinding layoutEmptySelectBook,
      @NonNull LayoutSchoolResTopFuncBinding layoutTopFunc,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull RecyclerView rvFile) {
    this.rootView = rootView;
    this.layoutEmptyContent = layoutEmptyContent;
    this.layoutEmptyNetError = layoutEmptyNetError;
    this.layoutEmptySelectBook = layoutEmptySelectBook;
    this.layoutTopFunc = layoutTopFunc;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvFile = rvFile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are added under parent, so parent is the root handed to bind and returned by getRoot.
    inflater.inflate(R.layout.view_resource_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResourceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty_content;
      View layoutEmptyContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyContent == null) {
        break missingId;
      }
      // The nested bind runs at once, before later IDs are checked, so a child missing inside this
      // included layout surfaces as that binding's own exception, not as one naming an ID from
      // this list.
      LayoutResourceEmptyNoDataBinding binding_layoutEmptyContent = LayoutResourceEmptyNoDataBinding.bind(layoutEmptyContent);

      id = R.id.layout_empty_net_error;
      View layoutEmptyNetError = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyNetError == null) {
        break missingId;
      }
      LayoutResourceEmptyNetErrorBinding binding_layoutEmptyNetError = LayoutResourceEmptyNetErrorBinding.bind(layoutEmptyNetError);

      id = R.id.layout_empty_select_book;
      View layoutEmptySelectBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptySelectBook == null) {
        break missingId;
      }
      LayoutResourceEmptySelectBookBinding binding_layoutEmptySelectBook = LayoutResourceEmptySelectBookBinding.bind(layoutEmptySelectBook);

      id = R.id.layout_top_func;
      View layoutTopFunc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopFunc == null) {
        break missingId;
      }
      // Each include is bound in the same two steps: find the container view here, then let its
      // binding class resolve the children inside it.
      LayoutSchoolResTopFuncBinding binding_layoutTopFunc = LayoutSchoolResTopFuncBinding.bind(layoutTopFunc);

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView rvFile = ViewBindings.findChildViewById(rootView, id);
      if (rvFile == null) {
        break missingId;
      }

      // rootView is passed without a cast, since this binding keeps the root as a plain View.
      return new ViewResourceListBinding(rootView, binding_layoutEmptyContent,
          binding_layoutEmptyNetError, binding_layoutEmptySelectBook, binding_layoutTopFunc,
          mSwipeRefreshLayout, rvFile);
    }
    // Only IDs from this method's own lookups reach here; exceptions thrown by the nested bind
    // calls propagate unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
