/*
 * Binds the four ImageViews of the item_image_view_recycler_homework_question layout to final
 * fields under a RelativeLayout root. The inflate overloads build the layout and pass the root to
 * bind. bind finds each image in order, throws naming the first one absent, and otherwise
 * constructs the binding that getRoot exposes.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemImageViewRecyclerHomeworkQuestionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView dele;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView ivCommentMark;

    @NonNull
    public final ImageView tipimg;

    /**
     * Reached only from bind after all four lookups returned non-null views.
     */
    private ItemImageViewRecyclerHomeworkQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dele,
            @NonNull ImageView img, @NonNull ImageView ivCommentMark, @NonNull ImageView tipimg) {
        this.rootView = rootView;
        this.dele = dele;
        this.img = img;
        this.ivCommentMark = ivCommentMark;
        this.tipimg = tipimg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageViewRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageViewRecyclerHomeworkQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so passing true with a null parent
        // fails at addView rather than in the inflater.
        View root = inflater.inflate(R.layout.item_image_view_recycler_homework_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageViewRecyclerHomeworkQuestionBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // All four lookups must succeed; the return inside this block is the only success path.
        missingId: {
            id = R.id.dele;
            ImageView dele = ViewBindings.findChildViewById(rootView, id);
            if (dele == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.iv_comment_mark;
            ImageView ivCommentMark = ViewBindings.findChildViewById(rootView, id);
            if (ivCommentMark == null) {
                break missingId;
            }

            id = R.id.tipimg;
            ImageView tipimg = ViewBindings.findChildViewById(rootView, id);
            if (tipimg == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; otherwise it throws
            // ClassCastException.
            return new ItemImageViewRecyclerHomeworkQuestionBinding((RelativeLayout) rootView, dele, img, ivCommentMark,
                    tipimg);
        }
        // For example, if dele and img are found but iv_comment_mark is not, the message names
        // iv_comment_mark and tipimg is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
