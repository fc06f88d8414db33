/*
 * Collects the root RelativeLayout of the fragment_edit_evaluation_add layout and thirteen child
 * views into final fields: an EditText, three ImageViews, three LinearLayouts, a RecyclerView, a
 * CommonHeaderView and four TextViews. Both inflate overloads end in bind, which looks up the
 * thirteen ids one by one. It calls the private constructor only when every lookup succeeds;
 * otherwise it throws with the name of the first id it missed. Callers therefore receive either a
 * fully populated binding or an exception.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentEditEvaluationAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtEvaluationName;

  @NonNull
  public final ImageView imgEvaluationAddIcon;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivDropDown;

  /**
   * Typed as LinearLayout, so bind needs the view with id rl_evaluation_classfiy to be a
   * LinearLayout or a subclass. The same holds for the two LinearLayout fields below.
   */
  @NonNull
  public final LinearLayout rlEvaluationClassfiy;

  /**
   * A RecyclerView; bind requires the rl_evaluation_icon_list view to be one.
   */
  @NonNull
  public final RecyclerView rlEvaluationIconList;

  @NonNull
  public final LinearLayout rlEvaluationName;

  @NonNull
  public final LinearLayout rlEvaluationScore;

  @NonNull
  public final CommonHeaderView rlTitle;

  @NonNull
  public final TextView tvEvaluationClassfiy;

  @NonNull
  public final TextView tvEvaluationScore;

  @NonNull
  public final TextView tvEvaluationSelectIcon;

  @NonNull
  public final TextView tvSave;

  /**
   * Private and called only from bind, after all thirteen views were found, so every argument is
   * non-null.
   */
  private FragmentEditEvaluationAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtEvaluationName, @NonNull ImageView imgEvaluationAddIcon,
      @NonNull ImageView ivDown, @NonNull ImageView ivDropDown,
      @NonNull LinearLayout rlEvaluationClassfiy,
      @NonNull RecyclerView rlEvaluationIconList, @NonNull LinearLayout rlEvaluationName,
      @NonNull LinearLayout rlEvaluationScore, @NonNull CommonHeaderView rlTitle,
      @NonNull TextView tvEvaluationClassfiy, @NonNull TextView tvEvaluationScore,
      @NonNull TextView tvEvaluationSelectIcon, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edtEvaluationName = edtEvaluationName;
    this.imgEvaluationAddIcon = imgEvaluationAddIcon;
    this.ivDown = ivDown;
    this.ivDropDown = ivDropDown;
    this.rlEvaluationClassfiy = rlEvaluationClassfiy;
    this.rlEvaluationIconList = rlEvaluationIconList;
    this.rlEvaluationName = rlEvaluationName;
    this.rlEvaluationScore = rlEvaluationScore;
    this.rlTitle = rlTitle;
    this.tvEvaluationClassfiy = tvEvaluationClassfiy;
    this.tvEvaluationScore = tvEvaluationScore;
    this.tvEvaluationSelectIcon = tvEvaluationSelectIcon;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEvaluationAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEvaluationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout parameters from it. Attaching
    // is done separately below, so that bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_edit_evaluation_add, parent, false);
    // Requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEvaluationAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping the return and leaving id on the view
    // that was absent. The order runs from edt_evaluation_name to tv_save, so a layout lacking
    // both iv_down and tv_save reports iv_down.
    missingId: {
      id = R.id.edt_evaluation_name;
      EditText edtEvaluationName = ViewBindings.findChildViewById(rootView, id);
      if (edtEvaluationName == null) {
        break missingId;
      }

      id = R.id.img_evaluation_add_icon;
      ImageView imgEvaluationAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEvaluationAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_drop_down;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.rl_evaluation_classfiy;
      LinearLayout rlEvaluationClassfiy = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluationClassfiy == null) {
        break missingId;
      }

      id = R.id.rl_evaluation_icon_list;
      RecyclerView rlEvaluationIconList = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluationIconList == null) {
        break missingId;
      }

      id = R.id.rl_evaluation_name;
      LinearLayout rlEvaluationName = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluationName == null) {
        break missingId;
      }

      id = R.id.rl_evaluation_score;
      LinearLayout rlEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluationScore == null) {
        break missingId;
      }

      id = R.id.rl_title;
      CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_classfiy;
      TextView tvEvaluationClassfiy = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationClassfiy == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_score;
      TextView tvEvaluationScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationScore == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_select_icon;
      TextView tvEvaluationSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationSelectIcon == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // RelativeLayout.
      return new FragmentEditEvaluationAddBinding((RelativeLayout) rootView, edtEvaluationName,
          imgEvaluationAddIcon, ivDown, ivDropDown, rlEvaluationClassfiy, rlEvaluationIconList,
          rlEvaluationName, rlEvaluationScore, rlTitle, tvEvaluationClassfiy, tvEvaluationScore,
          tvEvaluationSelectIcon, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException comes from this explicit throw rather than from a dereference, so
    // the message is what names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
