/*
 * Binds the sixteen required children of the fragment_evaluation_group_select_stu layout, under a
 * RelativeLayout root, to typed final fields. inflate creates the view tree and hands its root to
 * bind; bind can also be called on its own for a root inflated elsewhere. bind resolves each child
 * by id in a fixed order and stops at the first id with no matching view, turning that id into its
 * resource name for a NullPointerException. Only when every lookup succeeds does it call the
 * private constructor. The resulting fields never change, so each instance reflects the one view
 * tree it was bound from.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentEvaluationGroupSelectStuBinding implements ViewBinding {
    /**
     * This is the layout's top-level view, returned by getRoot. bind casts the root it receives to
     * RelativeLayout only after all sixteen lookups succeed, so a mismatched root type fails at
     * that cast rather than earlier.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox cbChooseAll;

    @NonNull
    public final ConstraintLayout clBottomBar;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivSelectGroup;

    @NonNull
    public final LinearLayout llGroupReport;

    @NonNull
    public final LinearLayout llMultiStudent;

    @NonNull
    public final LinearLayout llSelectGroup;

    @NonNull
    public final RelativeLayout rlFunction;

    /**
     * The same R.id.rl_title is typed RelativeLayout in FragmentEvaluationDialogBinding but
     * CommonHeaderView here. Ids are shared across layouts, while each binding class fixes its own
     * view type for every id it binds.
     */
    @NonNull
    public final CommonHeaderView rlTitle;

    @NonNull
    public final RecyclerView rvStudentList;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView tvEvaluationMulti;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvSelectGroup;

    /**
     * SuperTextView comes from the com.coorchice library, so this binding depends on that library
     * being on the classpath.
     */
    @NonNull
    public final SuperTextView tvSort;

    /**
     * The constructor is private, so instances exist only through bind, which has already
     * confirmed that none of the sixteen arguments is null. The many parameters of the same type,
     * such as the three LinearLayouts and the TextViews, must stay in this exact order to match
     * the call in bind.
     */
    private FragmentEvaluationGroupSelectStuBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox cbChooseAll, @NonNull ConstraintLayout clBottomBar,
            @NonNull ConstraintLayout clEmpty, @NonNull ImageView imageView2,
            @NonNull ImageView ivSelectGroup, @NonNull LinearLayout llGroupReport,
            @NonNull LinearLayout llMultiStudent, @NonNull LinearLayout llSelectGroup,
            @NonNull RelativeLayout rlFunction, @NonNull CommonHeaderView rlTitle,
            @NonNull RecyclerView rvStudentList, @NonNull TextView textView6,
            @NonNull TextView tvEvaluationMulti, @NonNull TextView tvReport,
            @NonNull TextView tvSelectGroup, @NonNull SuperTextView tvSort) {
        this.rootView = rootView;
        this.cbChooseAll = cbChooseAll;
        this.clBottomBar = clBottomBar;
        this.clEmpty = clEmpty;
        this.imageView2 = imageView2;
        this.ivSelectGroup = ivSelectGroup;
        this.llGroupReport = llGroupReport;
        this.llMultiStudent = llMultiStudent;
        this.llSelectGroup = llSelectGroup;
        this.rlFunction = rlFunction;
        this.rlTitle = rlTitle;
        this.rvStudentList = rvStudentList;
        this.textView6 = textView6;
        this.tvEvaluationMulti = tvEvaluationMulti;
        this.tvReport = tvReport;
        this.tvSelectGroup = tvSelectGroup;
        this.tvSort = tvSort;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvaluationGroupSelectStuBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload forwards a null parent and attachToParent false. The root is therefore
        // neither attached to a container nor given layout params by one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvaluationGroupSelectStuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned View is this layout's
        // RelativeLayout rather than the parent, which is what bind needs. The parent, when
        // present, still shapes the root's layout params. Attaching then happens by hand below, so
        // attachToParent true with a null parent is not allowed.
        View root = inflater.inflate(R.layout.fragment_evaluation_group_select_stu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvaluationGroupSelectStuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break out of this labeled block jumps to the error path. id has been set just before
        // each search, so it names the lookup that failed. For example, if cb_choose_all and
        // cl_bottom_bar are found but cl_empty is missing, the exception reports cl_empty and the
        // remaining thirteen ids are never searched.
        missingId: {
            id = R.id.cb_choose_all;
            // The generic lookup casts to the declared type at this assignment. A child with the
            // expected id but a different class, for instance one that is not a CheckBox, throws
            // ClassCastException here instead of taking the missing-id path.
            CheckBox cbChooseAll = ViewBindings.findChildViewById(rootView, id);
            if (cbChooseAll == null) {
                break missingId;
            }

            id = R.id.cl_bottom_bar;
            ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (clBottomBar == null) {
                break missingId;
            }

            id = R.id.cl_empty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.iv_select_group;
            ImageView ivSelectGroup = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectGroup == null) {
                break missingId;
            }

            id = R.id.ll_group_report;
            LinearLayout llGroupReport = ViewBindings.findChildViewById(rootView, id);
            if (llGroupReport == null) {
                break missingId;
            }

            id = R.id.ll_multi_student;
            LinearLayout llMultiStudent = ViewBindings.findChildViewById(rootView, id);
            if (llMultiStudent == null) {
                break missingId;
            }

            id = R.id.ll_select_group;
            LinearLayout llSelectGroup = ViewBindings.findChildViewById(rootView, id);
            if (llSelectGroup == null) {
                break missingId;
            }

            id = R.id.rl_function;
            RelativeLayout rlFunction = ViewBindings.findChildViewById(rootView, id);
            if (rlFunction == null) {
                break missingId;
            }

            id = R.id.rl_title;
            CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_student_list;
            RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentList == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.tv_evaluation_multi;
            TextView tvEvaluationMulti = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluationMulti == null) {
                break missingId;
            }

            id = R.id.tv_report;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tv_select_group;
            TextView tvSelectGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectGroup == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            // tv_sort is the last of the sixteen lookups, so it is reported only when every
            // earlier id was found.
            SuperTextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            // This is reached only when every lookup returned a view. The root cast happens here,
            // after the children have been validated.
            return new FragmentEvaluationGroupSelectStuBinding((RelativeLayout) rootView, cbChooseAll,
                    clBottomBar, clEmpty, imageView2, ivSelectGroup, llGroupReport, llMultiStudent,
                    llSelectGroup, rlFunction, rlTitle, rvStudentList, textView6, tvEvaluationMulti,
                    tvReport, tvSelectGroup, tvSort);
        }
        // The numeric id is resolved to its package:type/entry name, so the thrown message tells a
        // maintainer which required view the inflated layout does not contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
