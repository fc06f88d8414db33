/*
 * Binds the fragment_connect_funtion layout. The inflate overloads build its view tree and pass
 * the root to bind, which finds a CommonHeaderView and a RecyclerView by id and wraps them with
 * the root RelativeLayout. bind either returns an object with all three set or throws, naming the
 * id it could not find.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentConnectFuntionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final RecyclerView rvConnectFunction;

  /**
   * Reached only from bind after both lookups succeed, which keeps the NonNull fields true.
   */
  private FragmentConnectFuntionBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeaderView rlTitle, @NonNull RecyclerView rvConnectFunction) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rvConnectFunction = rvConnectFunction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectFuntionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectFuntionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent serves only to build the root's layout parameters; adding the root to it is left
    // to the check below.
    View root = inflater.inflate(R.layout.fragment_connect_funtion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectFuntionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rl_title is tried before rv_connect_function, and the first null jumps to the throw with id
    // still set to it. So if both are absent, the message names rl_title.
    missingId: {
      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_connect_function;
      RecyclerView rvConnectFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectFunction == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new FragmentConnectFuntionBinding((RelativeLayout) rootView, rlTitle,
          rvConnectFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
