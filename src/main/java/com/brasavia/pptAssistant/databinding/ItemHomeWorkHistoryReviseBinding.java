/*
 * Inflates and binds the item_home_work_history_revise layout, which places a HorAudioPlayView and
 * an ImageView under a ConstraintLayout root. inflate creates the tree and calls bind. bind finds
 * both children by id and throws a NullPointerException naming the first one that is absent;
 * otherwise it returns a holder with the root and both children.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkHistoryReviseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Its type comes from com.brasavia.common.audio.play; this class only finds the view by id and
     * exposes it.
     */
    @NonNull
    public final HorAudioPlayView hwapPlayView;

    @NonNull
    public final ImageView imgStuAnswer;

    /**
     * Private, so every instance comes from bind after both lookups have succeeded.
     */
    private ItemHomeWorkHistoryReviseBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull HorAudioPlayView hwapPlayView, @NonNull ImageView imgStuAnswer) {
        this.rootView = rootView;
        this.hwapPlayView = hwapPlayView;
        this.imgStuAnswer = imgStuAnswer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkHistoryReviseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are ignored, and the view is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkHistoryReviseBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; when attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_home_work_history_revise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkHistoryReviseBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.hwap_play_view;
            // The result is typed to HorAudioPlayView, so a view with this id of another type
            // throws ClassCastException.
            HorAudioPlayView hwapPlayView = ViewBindings.findChildViewById(rootView, id);
            if (hwapPlayView == null) {
                break missingId;
            }

            id = R.id.img_stu_answer;
            ImageView imgStuAnswer = ViewBindings.findChildViewById(rootView, id);
            if (imgStuAnswer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ItemHomeWorkHistoryReviseBinding((ConstraintLayout) rootView, hwapPlayView, imgStuAnswer);
        }
        // If the player is present but img_stu_answer is not, id equals R.id.img_stu_answer, so
        // the message names the image view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
