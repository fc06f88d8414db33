/*
 * Binds the sixteen child views of the item_homworklist row layout, plus the root itself, to final
 * fields for direct access. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks children up in a fixed order, stops at the first absent one and throws with its
 * resource name, and otherwise builds the binding. The root LinearLayout is exposed twice, through
 * getRoot and as main. The row mixes platform, AppCompat and SuperTextView widgets, so each
 * lookup's declared type must match the layout's.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.homework.R;

public final class ItemHomworklistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView answerTimeTxt;

    @NonNull
    public final TextView dataTitle;

    @NonNull
    public final ImageView ivWaitcorrect;

    @NonNull
    public final LinearLayout llAnswerPublish;

    @NonNull
    public final LinearLayout llStartTime;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * main is the same object that getRoot returns, not a separate child; both references point at
     * one LinearLayout.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RelativeLayout rlScore;

    @NonNull
    public final AppCompatTextView startTimeTxt;

    @NonNull
    public final AppCompatTextView stateText;

    @NonNull
    public final AppCompatTextView stopTimeTxt;

    /**
     * This is a SuperTextView from an external widget library, not a platform TextView; the layout
     * element must be of that class for bind's assignment to succeed.
     */
    @NonNull
    public final SuperTextView stvCorrectType;

    @NonNull
    public final TextView subjectTxt;

    @NonNull
    public final TextView subjectTxt2;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final TextView tvAutosubmit;

    @NonNull
    public final TextView tvScore;

    /**
     * Called only from bind after every lookup has succeeded, with the root passed twice: once as
     * rootView and once as main.
     */
    private ItemHomworklistBinding(@NonNull LinearLayout rootView, @NonNull TextView answerTimeTxt,
            @NonNull TextView dataTitle, @NonNull ImageView ivWaitcorrect, @NonNull LinearLayout llAnswerPublish,
            @NonNull LinearLayout llStartTime, @NonNull LinearLayout llTitle, @NonNull LinearLayout main,
            @NonNull RelativeLayout rlScore, @NonNull AppCompatTextView startTimeTxt,
            @NonNull AppCompatTextView stateText, @NonNull AppCompatTextView stopTimeTxt,
            @NonNull SuperTextView stvCorrectType, @NonNull TextView subjectTxt, @NonNull TextView subjectTxt2,
            @NonNull TextView titleTxt, @NonNull TextView tvAutosubmit, @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.answerTimeTxt = answerTimeTxt;
        this.dataTitle = dataTitle;
        this.ivWaitcorrect = ivWaitcorrect;
        this.llAnswerPublish = llAnswerPublish;
        this.llStartTime = llStartTime;
        this.llTitle = llTitle;
        this.main = main;
        this.rlScore = rlScore;
        this.startTimeTxt = startTimeTxt;
        this.stateText = stateText;
        this.stopTimeTxt = stopTimeTxt;
        this.stvCorrectType = stvCorrectType;
        this.subjectTxt = subjectTxt;
        this.subjectTxt2 = subjectTxt2;
        this.titleTxt = titleTxt;
        this.tvAutosubmit = tvAutosubmit;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomworklistBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the row's root is inflated without parent-derived layout
        // params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomworklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent goes to the inflater only for layout params. Attachment happens explicitly below,
        // so a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_homworklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomworklistBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // Each break exits here with id set to the view that was not found; falling through to the
        // return means all sixteen lookups succeeded.
        missingId: {
            id = R.id.answer_time_txt;
            TextView answerTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (answerTimeTxt == null) {
                break missingId;
            }

            id = R.id.dataTitle;
            TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
            if (dataTitle == null) {
                break missingId;
            }

            id = R.id.iv_waitcorrect;
            ImageView ivWaitcorrect = ViewBindings.findChildViewById(rootView, id);
            if (ivWaitcorrect == null) {
                break missingId;
            }

            id = R.id.ll_answer_publish;
            LinearLayout llAnswerPublish = ViewBindings.findChildViewById(rootView, id);
            if (llAnswerPublish == null) {
                break missingId;
            }

            id = R.id.ll_start_time;
            LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
            if (llStartTime == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            // main is taken from the root by cast, not looked up, so it needs no ID and can never
            // cause the missing-view error. A root that is not a LinearLayout throws
            // ClassCastException here, before rl_score and later views are searched.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rl_score;
            RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
            if (rlScore == null) {
                break missingId;
            }

            id = R.id.start_time_txt;
            AppCompatTextView startTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (startTimeTxt == null) {
                break missingId;
            }

            id = R.id.stateText;
            AppCompatTextView stateText = ViewBindings.findChildViewById(rootView, id);
            if (stateText == null) {
                break missingId;
            }

            id = R.id.stop_time_txt;
            AppCompatTextView stopTimeTxt = ViewBindings.findChildViewById(rootView, id);
            if (stopTimeTxt == null) {
                break missingId;
            }

            // Lookup results are cast to the declared type on assignment, so a stv_correct_type
            // element of another class throws ClassCastException rather than the missing-view
            // error.
            id = R.id.stv_correct_type;
            SuperTextView stvCorrectType = ViewBindings.findChildViewById(rootView, id);
            if (stvCorrectType == null) {
                break missingId;
            }

            id = R.id.subject_txt;
            TextView subjectTxt = ViewBindings.findChildViewById(rootView, id);
            if (subjectTxt == null) {
                break missingId;
            }

            id = R.id.subject_txt2;
            TextView subjectTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (subjectTxt2 == null) {
                break missingId;
            }

            id = R.id.title_txt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            id = R.id.tv_autosubmit;
            TextView tvAutosubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvAutosubmit == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            return new ItemHomworklistBinding((LinearLayout) rootView, answerTimeTxt, dataTitle, ivWaitcorrect,
                    llAnswerPublish, llStartTime, llTitle, main, rlScore, startTimeTxt, stateText, stopTimeTxt,
                    stvCorrectType, subjectTxt, subjectTxt2, titleTxt, tvAutosubmit, tvScore);
        }
        // Turns the failing ID into its full resource name and reports it as a
        // NullPointerException. For example, it gives package:id/tv_score when only that last
        // lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
