/*
 * Binds the views of the item_image_recycler_homework_question layout, including a RecyclerView
 * and an included title section, to final fields. The inflate overloads build the layout and hand
 * its root to bind, which looks children up in order and throws naming the first one missing. The
 * included section is itself bound by ItemQuesOrderBinding.bind, so this binding holds a nested
 * binding rather than a raw view for it.
 */
package com.brasavia.homework.databinding;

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

import com.brasavia.homework.R;

public final class ItemImageRecyclerHomeworkQuestionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final ConstraintLayout clFunction;

    @NonNull
    public final RecyclerView ques45RecyclerView;

    /**
     * A nested binding for the included title layout, giving access to its own views rather than
     * only its root.
     */
    @NonNull
    public final ItemQuesOrderBinding questitle;

    @NonNull
    public final TextView tvCommentMark;

    @NonNull
    public final TextView tvHistoryAnswer;

    /**
     * Only bind calls this, with every view already found and the nested title binding already
     * built.
     */
    private ItemImageRecyclerHomeworkQuestionBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine,
            @NonNull ConstraintLayout clFunction, @NonNull RecyclerView ques45RecyclerView,
            @NonNull ItemQuesOrderBinding questitle, @NonNull TextView tvCommentMark,
            @NonNull TextView tvHistoryAnswer) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.clFunction = clFunction;
        this.ques45RecyclerView = ques45RecyclerView;
        this.questitle = questitle;
        this.tvCommentMark = tvCommentMark;
        this.tvHistoryAnswer = tvHistoryAnswer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is done separately, so a true flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_image_recycler_homework_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageRecyclerHomeworkQuestionBinding bind(@NonNull View rootView) {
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

            id = R.id.ques45RecyclerView;
            RecyclerView ques45RecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (ques45RecyclerView == null) {
                break missingId;
            }

            id = R.id.questitle;
            // Found as a plain View because only the included layout's root is needed here; its
            // children are resolved by the nested bind below.
            View questitle = ViewBindings.findChildViewById(rootView, id);
            if (questitle == null) {
                break missingId;
            }
            // Called as soon as the included root is found, so it runs before tv_comment_mark and
            // tv_history_answer are looked up.
            ItemQuesOrderBinding binding_questitle = ItemQuesOrderBinding.bind(questitle);

            id = R.id.tv_comment_mark;
            TextView tvCommentMark = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentMark == null) {
                break missingId;
            }

            id = R.id.tv_history_answer;
            TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryAnswer == null) {
                break missingId;
            }

            // Requires the layout root to be a RelativeLayout; another root type throws
            // ClassCastException.
            return new ItemImageRecyclerHomeworkQuestionBinding((RelativeLayout) rootView, bottomLine, clFunction,
                    ques45RecyclerView, binding_questitle, tvCommentMark, tvHistoryAnswer);
        }
        // id names the first failed lookup. For example, a missing ques45RecyclerView is reported
        // as package:id/ques45RecyclerView, and the later lookups are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
