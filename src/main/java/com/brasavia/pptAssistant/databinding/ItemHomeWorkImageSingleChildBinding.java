/*
 * Inflates and binds the item_home_work_image_single_child layout: a ConstraintLayout root with
 * four ImageViews and one TextView. inflate builds the view tree and passes it to bind. bind looks
 * up img_del, img_pic, img_resource, iv_add and tv_pic_num in that order, stops at the first one
 * absent, and throws with its resource name. When all five are found, bind returns a holder whose
 * public final fields callers use to show the picture and count and to handle taps. getRoot
 * returns the root for placing the item in its container.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkImageSingleChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgDel;

    @NonNull
    public final ImageView imgPic;

    @NonNull
    public final ImageView imgResource;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final TextView tvPicNum;

    /**
     * Private, so every instance comes from bind, and none of the five children can be absent.
     */
    private ItemHomeWorkImageSingleChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
                                                @NonNull ImageView imgPic, @NonNull ImageView imgResource,
                                                @NonNull ImageView ivAdd, @NonNull TextView tvPicNum) {
        this.rootView = rootView;
        this.imgDel = imgDel;
        this.imgPic = imgPic;
        this.imgResource = imgResource;
        this.ivAdd = ivAdd;
        this.tvPicNum = tvPicNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkImageSingleChildBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are built from the root's XML attributes, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkImageSingleChildBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; parent only provides layout parameters. When
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_home_work_image_single_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkImageSingleChildBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            // The lookup order decides which id is reported; if both img_del and tv_pic_num are
            // missing, only img_del appears in the message.
            id = R.id.img_del;
            // The result is cast to this variable's type, so a view with this id that is not an
            // ImageView throws ClassCastException.
            ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
            if (imgDel == null) {
                break missingId;
            }

            id = R.id.img_pic;
            ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
            if (imgPic == null) {
                break missingId;
            }

            id = R.id.img_resource;
            ImageView imgResource = ViewBindings.findChildViewById(rootView, id);
            if (imgResource == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.tv_pic_num;
            TextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPicNum == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the cast throws
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new ItemHomeWorkImageSingleChildBinding((ConstraintLayout) rootView, imgDel, imgPic, imgResource,
                    ivAdd, tvPicNum);
        }
        // If the four images are found but tv_pic_num is not, id still holds R.id.tv_pic_num, and
        // getResourceName turns it into the readable name in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
