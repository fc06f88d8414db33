/*
 * Binds the view_upload_wrong layout, which is inflated straight into a caller-supplied parent
 * instead of having a root of its own. After inflation the parent itself is passed to bind, which
 * looks up two RecyclerViews and three TextViews by id under it, so the binding's root is that
 * parent. A missing child ends binding with a NullPointerException naming its id.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ViewUploadWrongBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind was given; through inflate, that is the
     * parent ViewGroup.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rvImageList;

    @NonNull
    public final RecyclerView rvSmallList;

    @NonNull
    public final TextView tvBigTitle;

    @NonNull
    public final TextView tvErrorCount;

    @NonNull
    public final TextView tvUploadTip;

    private ViewUploadWrongBinding(@NonNull View rootView, @NonNull RecyclerView rvImageList,
            @NonNull RecyclerView rvSmallList, @NonNull TextView tvBigTitle,
            @NonNull TextView tvErrorCount, @NonNull TextView tvUploadTip) {
        this.rootView = rootView;
        this.rvImageList = rvImageList;
        this.rvSmallList = rvSmallList;
        this.tvBigTitle = tvBigTitle;
        this.tvErrorCount = tvErrorCount;
        this.tvUploadTip = tvUploadTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent here: the inflated views are always added to the given
     * parent.
     */
    @NonNull
    public static ViewUploadWrongBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this explicit check turns a null parent into a
        // NullPointerException with the message parent before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attachToRoot argument, the inflater attaches the inflated
        // views to parent, so the ids below are searched under parent.
        inflater.inflate(R.layout.view_upload_wrong, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewUploadWrongBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view is reported after the block.
        int id;
        missingId: {
            id = R.id.rv_image_list;
            RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
            if (rvImageList == null) {
                break missingId;
            }

            id = R.id.rv_small_list;
            RecyclerView rvSmallList = ViewBindings.findChildViewById(rootView, id);
            if (rvSmallList == null) {
                break missingId;
            }

            id = R.id.tv_big_title;
            TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBigTitle == null) {
                break missingId;
            }

            id = R.id.tv_error_count;
            TextView tvErrorCount = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorCount == null) {
                break missingId;
            }

            id = R.id.tv_upload_tip;
            TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadTip == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View is accepted as root; through inflate
            // it is the parent that was passed in.
            return new ViewUploadWrongBinding(rootView, rvImageList, rvSmallList, tvBigTitle,
                    tvErrorCount, tvUploadTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
