/*
 * Wraps the fragment_smart_book_setting layout, exposing the btn_sure text view, the header, the
 * receive-class list and the select-class text view under a ConstraintLayout root. inflate builds
 * the tree and calls bind. bind checks that all four views exist before the private constructor
 * runs, and throws with the missing view's name otherwise. A binding therefore never has a null
 * field, and filling the list or handling taps is left to its users.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentSmartBookSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final CommonHeaderView chHeader;

  @NonNull
  public final RecyclerView rvReceiveClass;

  @NonNull
  public final TextView tvSelectClass;

  /**
   * Reached only from bind, once all four views have been found.
   */
  private FragmentSmartBookSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSure, @NonNull CommonHeaderView chHeader,
      @NonNull RecyclerView rvReceiveClass, @NonNull TextView tvSelectClass) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.chHeader = chHeader;
    this.rvReceiveClass = rvReceiveClass;
    this.tvSelectClass = tvSelectClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartBookSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartBookSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here; attaching is done separately, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_smart_book_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartBookSettingBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource ID.
    int id;
    // Lookups follow the order btn_sure, ch_header, rv_receive_class, tv_select_class and stop at
    // the first miss; if only rv_receive_class is absent, id ends as R.id.rv_receive_class and
    // tv_select_class is never looked up.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ch_header;
      CommonHeaderView chHeader = ViewBindings.findChildViewById(rootView, id);
      if (chHeader == null) {
        break missingId;
      }

      id = R.id.rv_receive_class;
      RecyclerView rvReceiveClass = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiveClass == null) {
        break missingId;
      }

      id = R.id.tv_select_class;
      TextView tvSelectClass = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectClass == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's top-level view; any other type throws
      // ClassCastException.
      return new FragmentSmartBookSettingBinding((ConstraintLayout) rootView, btnSure, chHeader,
          rvReceiveClass, tvSelectClass);
    }
    // id names the view that triggered the break, written out as package:type/name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
