/*
 * Binds the children of the fragment_evaluation_classify layout to typed final fields, so callers
 * can reach them without repeated id lookups. Both inflate overloads end in bind, and a caller
 * holding an already inflated root can call bind directly. bind finds each of the eight required
 * children by id and builds the object only when every one is present; otherwise it throws, naming
 * the first id it could not find. The fields are final, so each instance stays tied to the one
 * view tree it was bound from.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.recyclerview.RefreshRecyclerView;
import com.brasavia.pptAssistant.R;

public final class FragmentEvaluationClassifyBinding implements ViewBinding {
    /**
     * This is the layout's top-level view, returned by getRoot. bind casts its argument to
     * ConstraintLayout only after all child lookups succeed, so a root of another type fails with
     * a ClassCastException at that point.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAdd;

    @NonNull
    public final ConstraintLayout clEmpty;

    @NonNull
    public final Button createClassify;

    @NonNull
    public final CommonHeaderView cvTitle;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RefreshRecyclerView rvClassifyList;

    @NonNull
    public final TextView tvAddGroupName;

    @NonNull
    public final TextView tvEmptyNotice;

    /**
     * The constructor is private, so instances come only from bind, which has already rejected
     * every null child before calling it.
     */
    private FragmentEvaluationClassifyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAdd, @NonNull ConstraintLayout clEmpty,
            @NonNull Button createClassify, @NonNull CommonHeaderView cvTitle,
            @NonNull ImageView ivEmpty, @NonNull RefreshRecyclerView rvClassifyList,
            @NonNull TextView tvAddGroupName, @NonNull TextView tvEmptyNotice) {
        this.rootView = rootView;
        this.clAdd = clAdd;
        this.clEmpty = clEmpty;
        this.createClassify = createClassify;
        this.cvTitle = cvTitle;
        this.ivEmpty = ivEmpty;
        this.rvClassifyList = rvClassifyList;
        this.tvAddGroupName = tvAddGroupName;
        this.tvEmptyNotice = tvEmptyNotice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvaluationClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a container, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvaluationClassifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, while a non-null parent still supplies layout params. Attaching is then done
        // by hand below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_evaluation_classify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvaluationClassifyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching, so a break leaves id holding the first child
        // that was not found. Lookups run in a fixed order: a layout lacking both cl_add and
        // tv_empty_notice reports cl_add, because the search stops at the first gap.
        missingId: {
            id = R.id.cl_add;
            ConstraintLayout clAdd = ViewBindings.findChildViewById(rootView, id);
            if (clAdd == null) {
                break missingId;
            }

            id = R.id.cl_empty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.create_classify;
            Button createClassify = ViewBindings.findChildViewById(rootView, id);
            if (createClassify == null) {
                break missingId;
            }

            id = R.id.cv_title;
            CommonHeaderView cvTitle = ViewBindings.findChildViewById(rootView, id);
            if (cvTitle == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.rv_classify_list;
            RefreshRecyclerView rvClassifyList = ViewBindings.findChildViewById(rootView, id);
            if (rvClassifyList == null) {
                break missingId;
            }

            id = R.id.tv_add_group_name;
            TextView tvAddGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvAddGroupName == null) {
                break missingId;
            }

            id = R.id.tv_empty_notice;
            TextView tvEmptyNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyNotice == null) {
                break missingId;
            }

            // This is reached only when all eight lookups returned non-null views.
            return new FragmentEvaluationClassifyBinding((ConstraintLayout) rootView, clAdd,
                    clEmpty, createClassify, cvTitle, ivEmpty, rvClassifyList, tvAddGroupName,
                    tvEmptyNotice);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the exception
        // message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
