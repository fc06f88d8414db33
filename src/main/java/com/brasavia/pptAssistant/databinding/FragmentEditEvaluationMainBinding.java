/*
 * Binds the fragment_edit_evaluation_main layout: its root RelativeLayout plus a MagicIndicator, a
 * RecyclerView, a CommonHeaderView, two TextViews and a ConstraintLayout, each held in a final
 * field. The inflate overloads inflate the layout and pass the root to bind. bind finds the six
 * children by id and builds the object only when none is missing; otherwise it throws with the
 * name of the first id that failed.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentEditEvaluationMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final RecyclerView rlEvaluationList;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvEditTip;

  /**
   * Typed as ConstraintLayout, so bind requires the view with id tv_notice to be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout tvNotice;

  @NonNull
  public final TextView tvSave;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private FragmentEditEvaluationMainBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator mMagicIndicator, @NonNull RecyclerView rlEvaluationList,
      @NonNull CommonHeaderView rlTitle, @NonNull TextView tvEditTip,
      @NonNull ConstraintLayout tvNotice, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.mMagicIndicator = mMagicIndicator;
    this.rlEvaluationList = rlEvaluationList;
    this.rlTitle = rlTitle;
    this.tvEditTip = tvEditTip;
    this.tvNotice = tvNotice;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEvaluationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEvaluationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only supplies layout parameters. With attachToParent true it must be
    // non-null, since it receives the addView below.
    View root = inflater.inflate(R.layout.fragment_edit_evaluation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEvaluationMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from mMagicIndicator to tv_save, and the first null jumps out with id still set
    // to it. So a layout missing both tv_notice and tv_save reports tv_notice.
    missingId: {
      id = R.id.mMagicIndicator;
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_evaluation_list;
      RecyclerView rlEvaluationList = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluationList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      TextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      ConstraintLayout tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new FragmentEditEvaluationMainBinding((RelativeLayout) rootView, mMagicIndicator,
          rlEvaluationList, rlTitle, tvEditTip, tvNotice, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
