/*
 * Binds the views of the item_judgment_recycler_homework_question layout to final fields under a
 * RelativeLayout root: two LinearLayouts with two TextViews, an included title section, and
 * supporting views. The inflate overloads build the layout and pass its root to bind. bind looks
 * up each view in a fixed order, throws naming the first one missing, and wraps the included title
 * in an ItemQuesOrderBinding. getRoot returns that root.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemJudgmentRecyclerHomeworkQuestionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ConstraintLayout clFunction;

    @NonNull
    public final LinearLayout llOptionFalse;

    @NonNull
    public final LinearLayout llOptionTrue;

    /**
     * Holds the nested binding built from the included title root, not the raw view.
     */
    @NonNull
    public final ItemQuesOrderBinding questitle;

    @NonNull
    public final TextView tvHistoryAnswer;

    @NonNull
    public final TextView tvOptionFalse;

    @NonNull
    public final TextView tvOptionTrue;

    /**
     * Only bind calls this, after all eight lookups and the nested title bind have succeeded.
     */
    private ItemJudgmentRecyclerHomeworkQuestionBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
            @NonNull ConstraintLayout clFunction, @NonNull LinearLayout llOptionFalse,
            @NonNull LinearLayout llOptionTrue, @NonNull ItemQuesOrderBinding questitle,
            @NonNull TextView tvHistoryAnswer, @NonNull TextView tvOptionFalse, @NonNull TextView tvOptionTrue) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.clFunction = clFunction;
        this.llOptionFalse = llOptionFalse;
        this.llOptionTrue = llOptionTrue;
        this.questitle = questitle;
        this.tvHistoryAnswer = tvHistoryAnswer;
        this.tvOptionFalse = tvOptionFalse;
        this.tvOptionTrue = tvOptionTrue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemJudgmentRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemJudgmentRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent with a null parent fails
        // at addView below.
        View root = inflater.inflate(R.layout.item_judgment_recycler_homework_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemJudgmentRecyclerHomeworkQuestionBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.bottomLine;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.cl_function;
            ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
            if (clFunction == null) {
                break missingId;
            }

            id = R.id.ll_option_false;
            LinearLayout llOptionFalse = ViewBindings.findChildViewById(rootView, id);
            if (llOptionFalse == null) {
                break missingId;
            }

            id = R.id.ll_option_true;
            LinearLayout llOptionTrue = ViewBindings.findChildViewById(rootView, id);
            if (llOptionTrue == null) {
                break missingId;
            }

            id = R.id.questitle;
            // The included layout's root is found as a plain View, since its own children are
            // resolved by the nested bind.
            View questitle = ViewBindings.findChildViewById(rootView, id);
            if (questitle == null) {
                break missingId;
            }
            // Called right after the included root is found, before tv_history_answer and the
            // option labels are looked up.
            ItemQuesOrderBinding binding_questitle = ItemQuesOrderBinding.bind(questitle);

            id = R.id.tv_history_answer;
            TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryAnswer == null) {
                break missingId;
            }

            id = R.id.tv_option_false;
            TextView tvOptionFalse = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionFalse == null) {
                break missingId;
            }

            id = R.id.tv_option_true;
            TextView tvOptionTrue = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionTrue == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root type throws
            // ClassCastException.
            return new ItemJudgmentRecyclerHomeworkQuestionBinding((RelativeLayout) rootView, bottomLine, clFunction,
                    llOptionFalse, llOptionTrue, binding_questitle, tvHistoryAnswer, tvOptionFalse, tvOptionTrue);
        }
        // Only the first missing ID is reported: if ll_option_true is absent, the message names
        // it, and questitle and the later views are never examined.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
