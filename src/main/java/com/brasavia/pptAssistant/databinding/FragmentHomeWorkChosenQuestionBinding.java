/*
 * Binds the fragment_home_work_chosen_question layout: a LinearLayout root and ten required
 * children, including two ConstraintLayouts, a header, a RecyclerView and six TextViews. inflate
 * builds the tree, attaches it to the parent if asked, and passes it to bind. bind resolves each
 * child by id in turn and throws NullPointerException naming the first one absent, so a returned
 * instance always has every field set.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkChosenQuestionBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, as the LinearLayout bind was given.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clBottom;

    public final ConstraintLayout clEditTip;

    public final CommonHeaderView mCommonHeaderView;

    public final RecyclerView mRecyclerView;

    public final TextView tvAdd;

    public final TextView tvEditTip;

    public final TextView tvNext;

    public final TextView tvSaveToDraft;

    public final TextView tvSendToStudent;

    public final TextView tvSumScore;

    /**
     * Only bind calls this, after confirming all ten views exist.
     */
    private FragmentHomeWorkChosenQuestionBinding(LinearLayout rootView, ConstraintLayout clBottom,
            ConstraintLayout clEditTip, CommonHeaderView mCommonHeaderView,
            RecyclerView mRecyclerView, TextView tvAdd, TextView tvEditTip, TextView tvNext,
            TextView tvSaveToDraft, TextView tvSendToStudent, TextView tvSumScore) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.clEditTip = clEditTip;
        this.mCommonHeaderView = mCommonHeaderView;
        this.mRecyclerView = mRecyclerView;
        this.tvAdd = tvAdd;
        this.tvEditTip = tvEditTip;
        this.tvNext = tvNext;
        this.tvSaveToDraft = tvSaveToDraft;
        this.tvSendToStudent = tvSendToStudent;
        this.tvSumScore = tvSumScore;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeWorkChosenQuestionBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root carries no parent-built LayoutParams.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeWorkChosenQuestionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false yields the layout's own root with LayoutParams generated
        // from parent, ready for the manual add below.
        View root = inflater.inflate(R.layout.fragment_home_work_chosen_question, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final cast needs rootView to be a LinearLayout. Otherwise ClassCastException is thrown
     * once all lookups have passed.
     */
    public static FragmentHomeWorkChosenQuestionBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // id is updated before every lookup so that the break carries the failing id out of
            // the block. For example, if cl_bottom is absent, the error names cl_bottom and none
            // of the other nine lookups run.
            id = R.id.cl_bottom;
            // The variable's type fixes the lookup's result type, so a view with this id of
            // another class throws ClassCastException here.
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.cl_edit_tip;
            ConstraintLayout clEditTip = ViewBindings.findChildViewById(rootView, id);
            if (clEditTip == null) {
                break missingId;
            }

            id = R.id.mCommonHeaderView;
            CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (mCommonHeaderView == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_edit_tip;
            TextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEditTip == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_save_to_draft;
            TextView tvSaveToDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveToDraft == null) {
                break missingId;
            }

            id = R.id.tv_send_to_student;
            TextView tvSendToStudent = ViewBindings.findChildViewById(rootView, id);
            if (tvSendToStudent == null) {
                break missingId;
            }

            id = R.id.tv_sum_score;
            TextView tvSumScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSumScore == null) {
                break missingId;
            }

            return new FragmentHomeWorkChosenQuestionBinding((LinearLayout) rootView, clBottom,
                    clEditTip, mCommonHeaderView, mRecyclerView, tvAdd, tvEditTip, tvNext,
                    tvSaveToDraft, tvSendToStudent, tvSumScore);
        }
        // getResourceName gives the package-qualified name, such as one ending in ":id/tv_next",
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
